// Stand-in for io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider of the RongCloud IMKit SDK:
// draws one kind of message in the chat list. Subclasses give the content view; the stand-in wraps it in a row
// aligned by direction (right: sent, left: received). The public methods are what the stand-in's chat list calls.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent content);

    public abstract Spannable getSummarySpannable(Context context, T content);

    public boolean isItemViewType(MessageContent content) {
        return isMessageViewType(content);
    }

    @SuppressWarnings("unchecked")
    public CharSequence getSummary(Context context, MessageContent content) {
        return getSummarySpannable(context, (T) content);
    }

    /** The row holder; its tag is the content holder. */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No portrait, nickname or time is drawn around the content, unlike IMKit's message rows.
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        ViewHolder content = onCreateMessageContentViewHolder(row, viewType);
        row.addView(content.itemView);
        ViewHolder holder = new ViewHolder(parent.getContext(), row);
        holder.itemView.setTag(content);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewHolder content = (ViewHolder) holder.itemView.getTag();
        View view = content.itemView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(view.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : view.getLayoutParams().width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = uiMessage.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
        view.setLayoutParams(lp);
        bindMessageContentViewHolder(content, holder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }

    @SuppressWarnings("unchecked")
    public boolean handleClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return onItemClick((ViewHolder) holder.itemView.getTag(), (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }

    /** What the kit draws around the content view (the stand-in draws no bubble, progress or read state itself). */
    public static class MessageItemProviderConfig {
        public boolean showProgress = true;
        public boolean showReadState = false;
        public boolean showContentBubble = true;
    }
}
