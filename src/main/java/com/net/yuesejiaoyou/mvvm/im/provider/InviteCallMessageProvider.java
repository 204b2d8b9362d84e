/*
 * Renders video-invitation messages in the Rong IM chat list. The layout holds separate send and
 * receive views, and binding shows exactly one of them according to the message direction. That
 * view's own text field gets the message text, or a default phrase when the text is empty. Taps
 * have no action, and the conversation list shows a fixed summary.
 */
package com.net.yuesejiaoyou.mvvm.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.im.bean.message.InviteCallMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class InviteCallMessageProvider extends BaseMessageItemProvider<InviteCallMessage> {

    public InviteCallMessageProvider() {
        // As in the gift provider, the default bubble and progress are off because the layout
        // supplies its own look, while the read state stays visible.
        mConfig.showProgress = false;
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int type) {

        View v = LayoutInflater.from(group.getContext()).inflate(R.layout.item_invite_call_message, group, false);
        return new ViewHolder(v.getContext(), v);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parent, InviteCallMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        LinearLayout rootView = holder.getView(R.id.rootView);
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            // Sent invitations write to tv_price1 and received ones to tv_price, so each text view
            // belongs to one of the two direction views; null or empty text falls back to the
            // default phrase through TextUtils.isEmpty.
            if (TextUtils.isEmpty(content.getText())) {
                holder.setText(R.id.tv_price1, "给他发出一条视频邀请");
            } else {
                holder.setText(R.id.tv_price1, content.getText());
            }
            // Both visibilities are set on every bind so that a recycled holder which last showed
            // the other direction is switched over.
            holder.setVisible(R.id.receive, false);
            holder.setVisible(R.id.send, true);
        } else {
            if (TextUtils.isEmpty(content.getText())) {
                holder.setText(R.id.tv_price, "给你发来一条视频邀请");
            } else {
                holder.setText(R.id.tv_price, content.getText());
            }
            holder.setVisible(R.id.send, false);
            holder.setVisible(R.id.receive, true);
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, InviteCallMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        // Tapping an invitation does nothing here.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof InviteCallMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, InviteCallMessage payMessage) {

        return new SpannableString("[视频邀请]");
    }
}
