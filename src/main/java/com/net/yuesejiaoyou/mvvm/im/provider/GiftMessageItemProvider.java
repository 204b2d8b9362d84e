/*
 * Renders gift messages in the Rong IM chat list and turns a tap on one into a gift-animation
 * event. The framework picks this provider for any content that is a GiftMessage and inflates the
 * gift layout once per holder. Each message is then bound by loading its image with Glide and
 * styling its text by direction. A tap posts the message's svga value on the default EventBus
 * under PLAY_GIFT, and the conversation list shows a fixed summary instead of the gift text.
 */
package com.net.yuesejiaoyou.mvvm.im.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.base.EventMessage;
import com.net.yuesejiaoyou.mvvm.base.EventType;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftMessageItemProvider extends BaseMessageItemProvider<GiftMessage> {

    public GiftMessageItemProvider() {
        // The framework's own bubble and progress indicator are turned off because the inflated
        // layout draws its own background; the read state is still shown.
        mConfig.showProgress = false;
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int type) {

        View v = LayoutInflater.from(group.getContext()).inflate(R.layout.item_send_gift_message, group, false);
        return new ViewHolder(v.getContext(), v);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parent, GiftMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView iv_gift = viewHolder.getView(R.id.iv_gift);
        // Glide loads content.img into iv_gift, so the gift picture comes from the message itself
        // rather than from the layout.
        Glide.with(viewHolder.getContext()).load(content.img).into(iv_gift);
        LinearLayout rootView = viewHolder.getView(R.id.rootView);
        // Each branch sets background, text colour, gravity and text together, so a recycled
        // holder never keeps the other direction's styling: sent gifts sit at the end in blue with
        // white text, received ones at the start in white with black text.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.setBackgroundRes(R.id.rl_content, R.drawable.normal_bg_bule_custom);
            viewHolder.setTextColor(R.id.jmui_msg_content, Color.WHITE);
            rootView.setGravity(Gravity.END);
            viewHolder.setText(R.id.jmui_msg_content, "你赠送TA一个[" + content.text + "]");
        } else {
            viewHolder.setText(R.id.jmui_msg_content, "TA赠送你一个[" + content.text + "]");
            viewHolder.setBackgroundRes(R.id.rl_content, R.drawable.normal_bg_white_custom);
            viewHolder.setTextColor(R.id.jmui_msg_content, Color.BLACK);
            rootView.setGravity(Gravity.START);

        }
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, GiftMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        // The event carries only content.svga; whatever subscribes to PLAY_GIFT plays it, and
        // nothing else happens on the tap here.
        EventBus.getDefault().post(new EventMessage(EventType.PLAY_GIFT,content.svga));

        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GiftMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftMessage giftMessage) {

        // The summary does not depend on the gift, so every gift looks the same in the
        // conversation list.
        return new SpannableString("[礼物]");
    }
}
