// Stand-in for io.rong.imkit.conversationlist.provider.BaseConversationProvider of the RongCloud IMKit SDK: draws a
// conversation-list row. bindViewHolder fills the views named rc_conversation_title/_content/_date/_portrait and
// the unread count (rc_conversation_unread_count in rc_conversation_unread, shown when above 0) (from
// the app's own row layout, or the plain row built here) and wires row and portrait clicks.
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public abstract class BaseConversationProvider {
    public abstract boolean isItemViewType(BaseUiConversation data);

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(c);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView portrait = new ImageView(c);
        portrait.setId(ViewHolder.idByName(c, "rc_conversation_portrait"));
        row.addView(portrait, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView title = new TextView(c);
        title.setId(ViewHolder.idByName(c, "rc_conversation_title"));
        TextView content = new TextView(c);
        content.setId(ViewHolder.idByName(c, "rc_conversation_content"));
        content.setSingleLine(true);
        texts.addView(title);
        texts.addView(content);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView date = new TextView(c);
        date.setId(ViewHolder.idByName(c, "rc_conversation_date"));
        row.addView(date);
        return ViewHolder.createViewHolder(c, row);
    }

    public void bindViewHolder(ViewHolder holder, BaseUiConversation data, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        Context c = holder.getContext();
        Conversation core = data.mCore;
        UserInfo user = RongIM.getInstance().getUserInfo(core.getTargetId());
        holder.setText(ViewHolder.idByName(c, "rc_conversation_title"), user != null && user.getName() != null ? user.getName() : core.getTargetId());
        holder.setText(ViewHolder.idByName(c, "rc_conversation_content"),
                String.valueOf(RongConfigCenter.conversationConfig().getSummary(c, core.getLatestMessage())));
        holder.setText(ViewHolder.idByName(c, "rc_conversation_date"), DateFormat.format("MM-dd HH:mm", core.getSentTime()).toString());
        int unread = core.getUnreadMessageCount();
        holder.setText(ViewHolder.idByName(c, "rc_conversation_unread_count"), unread > 99 ? "99+" : String.valueOf(unread));
        holder.setVisible(ViewHolder.idByName(c, "rc_conversation_unread"), unread > 0);
        holder.setVisible(ViewHolder.idByName(c, "rc_conversation_unread_count"), unread > 0);
        ImageView portrait = holder.getView(ViewHolder.idByName(c, "rc_conversation_portrait"));
        if (portrait != null) {
            if (user != null && user.getPortraitUri() != null) Glide.with(c).load(user.getPortraitUri()).into(portrait);
            portrait.setOnClickListener(v -> {
                ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
                if (l != null) l.onConversationPortraitClick(v.getContext(), core.getConversationType(), core.getTargetId(), v);
            });
        }
        holder.itemView.setOnClickListener(v -> {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            if (l == null || !l.onConversationClick(v.getContext(), v, data)) {
                RouteUtils.routeToConversationActivity(v.getContext(), core.getConversationType(), core.getTargetId(), null);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            return l != null && l.onConversationLongClick(v.getContext(), v, data);
        });
    }
}
