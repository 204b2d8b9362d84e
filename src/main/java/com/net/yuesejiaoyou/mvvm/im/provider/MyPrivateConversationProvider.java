/*
 * Customises private-chat rows in the Rong IM conversation list. The framework uses it for every
 * conversation whose type is PRIVATE. The base provider binds the standard row first, and this
 * class then sets the read-receipt mark and a VIP badge beside the title. The badge comes from a
 * JSON UserBean cached in the MMKV store "userInfo2" under the conversation's target id.
 */
package com.net.yuesejiaoyou.mvvm.im.provider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.UserBean;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

/**
 * 单聊会话列表自定义样式
 */
public class MyPrivateConversationProvider extends BaseConversationProvider {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int xmlId = R.layout.rc_conversationlist_item;

        View v = LayoutInflater.from(parent.getContext()).inflate(xmlId, parent, false);

        return ViewHolder.createViewHolder(parent.getContext(), v);
    }

    /**
     * Badges for VIP levels 1 to 10, looked up as vipLevel - 1; level 3, for example, picks
     * vip_icon3 at index 2.
     */
    private int[] vipIcon = new int[]{R.drawable.vip_icon1, R.drawable.vip_icon2, R.drawable.vip_icon3, R.drawable.vip_icon4, R.drawable.vip_icon5, R.drawable.vip_icon6, R.drawable.vip_icon7, R.drawable.vip_icon8, R.drawable.vip_icon9, R.drawable.vip_icon10};

    @Override
    public boolean isItemViewType(BaseUiConversation data) {
        if (Conversation.ConversationType.PRIVATE.equals(data.mCore.getConversationType())) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation data, int pos, List<BaseUiConversation> conversations, IViewProviderListener<BaseUiConversation> listener) {
        // The base binding runs first so the lines below can override its read-receipt visibility
        // and title drawables.
        super.bindViewHolder(holder, data, pos, conversations, listener);
        // config: 判断是否是消息回执会话
        if (RongConfigCenter.featureConfig().isReadReceiptConversationType(Conversation.ConversationType.PRIVATE) &&
                data.mCore.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId()) &&
                data.mCore.getSentStatus().getValue() == Message.SentStatus.READ.getValue() &&
                !(data.mCore.getLatestMessage() instanceof RecallNotificationMessage)) {
            // The mark shows only when read receipts are on for private chats, the last message
            // was sent by the current user, its status equals READ and it is not a recall notice;
            // every other case hides it, which also resets recycled rows.
            holder.setVisible(R.id.rc_conversation_read_receipt, true);
        } else {
            holder.setVisible(R.id.rc_conversation_read_receipt, false);
        }
        MMKV mmkv = MMKV.mmkvWithID("userInfo2");
        // A missing entry yields the empty default, which leads to the no-badge branch.
        String s = mmkv.decodeString(data.mCore.getTargetId(), "");
        TextView rc_title = (TextView) holder.getView(R.id.rc_conversation_title);
        if (!TextUtils.isEmpty(s)) {
            UserBean userBean = new Gson().fromJson(s, UserBean.class);

            // A positive vipExp puts the level's badge at the right of the title; otherwise, and
            // when nothing is cached, all compound drawables are cleared so a recycled row doesn't
            // keep a previous user's badge.
            if (userBean.getVipExp() > 0) {
                rc_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, vipIcon[userBean.getVipLevel() - 1], 0);
            } else {
                rc_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }else{
            rc_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
