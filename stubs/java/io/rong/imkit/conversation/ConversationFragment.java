// Stand-in for io.rong.imkit.conversation.ConversationFragment of the RongCloud IMKit SDK (with the locally modified
// kit's giftView: a bar with the buttons named btn_call and btn_gift, hidden until the app shows it). Built in code:
// the conversation's messages (drawn by the providers of RongConfigCenter.conversationConfig(), others as text;
// read while shown: opening the chat clears its unread count), the gift bar and the input (RongExtension). The
// conversation comes from the activity's intent extras "targetId" and "ConversationType" (see RouteUtils).
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    protected View giftView;
    private RongExtension rongExtension;
    private RecyclerView messageList;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<UiMessage> items = new ArrayList<>();
    private final Runnable refresher = this::refresh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        conversationType = type == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(type.toUpperCase());

        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new RecyclerView(c);
        messageList.setLayoutManager(new LinearLayoutManager(c));
        messageList.setAdapter(new MessageAdapter());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.END);
        bar.addView(button(c, "btn_call", "视频通话"));
        bar.addView(button(c, "btn_gift", "礼物"));
        bar.setVisibility(View.GONE);
        giftView = bar;
        root.addView(bar);

        rongExtension = new RongExtension(c);
        rongExtension.bind(this, conversationType, targetId);
        root.addView(rongExtension);
        return root;
    }

    private static Button button(Context c, String idName, String text) {
        Button b = new Button(c);
        b.setId(ViewHolder.idByName(c, idName));
        b.setText(text);
        return b;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rongExtension.getSendBtn().setOnClickListener(v -> sendText());
    }

    private void sendText() {
        String text = rongExtension.getInputEditText().getText().toString();
        if (text.trim().isEmpty()) return;
        rongExtension.getInputEditText().setText("");
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        for (IExtensionEventWatcher watcher : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
            watcher.onSendToggleClick(message);
        }
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    public RongExtension getRongExtension() {
        return rongExtension;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addMessageChangeListener(refresher);
        RongIMClient.getInstance().setShownConversation(conversationType, targetId);
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().setShownConversation(conversationType, null);
        RongIMClient.getInstance().removeMessageChangeListener(refresher);
        super.onStop();
    }

    private void refresh() {
        items.clear();
        // The whole history is reloaded and every row redrawn on each change, where IMKit loads
        // history in pages.
        for (Message m : RongIMClient.getInstance().getHistoryMessages(conversationType, targetId)) items.add(new UiMessage(m));
        if (messageList == null) return;
        messageList.getAdapter().notifyDataSetChanged();
        if (!items.isEmpty()) messageList.scrollToPosition(items.size() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (rongExtension != null) rongExtension.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (rongExtension != null) rongExtension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /** View type: index of the message provider, or -1 for the plain text row. */
    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<BaseMessageItemProvider<?>> providers() {
            return RongConfigCenter.conversationConfig().getMessageProviders();
        }

        @Override
        public int getItemViewType(int position) {
            return RongConfigCenter.conversationConfig().providerIndexOf(items.get(position).getMessage().getContent());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= 0) return providers().get(viewType).onCreateViewHolder(parent, viewType);
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            TextView text = new TextView(parent.getContext());
            text.setPadding(pad, pad, pad, pad);
            row.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(parent.getContext(), row);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UiMessage ui = items.get(position);
            int type = holder.getItemViewType();
            if (type >= 0) {
                providers().get(type).bindViewHolder(holder, ui, position, items, null);
            } else {
                TextView text = (TextView) ((FrameLayout) holder.itemView).getChildAt(0);
                boolean sent = ui.getMessageDirection() == Message.MessageDirection.SEND;
                ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = sent ? Gravity.END : Gravity.START;
                text.setBackgroundColor(sent ? 0xFF9EEA6A : 0xFFFFFFFF);
                text.setText(RongConfigCenter.conversationConfig().getSummary(holder.getContext(), ui.getMessage().getContent()));
            }
            // Only onMessageClick is ever called. The stub has no portraits, long clicks, links or
            // read-receipt states, which IMKit reports through the listener's other methods.
            holder.itemView.setOnClickListener(v -> {
                ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
                if (l != null && l.onMessageClick(v.getContext(), v, ui.getMessage())) return;
                if (type >= 0) providers().get(type).handleClick(holder, ui, holder.getBindingAdapterPosition(), items, null);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
