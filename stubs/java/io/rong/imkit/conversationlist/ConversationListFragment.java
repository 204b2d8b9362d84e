// Stand-in for io.rong.imkit.conversationlist.ConversationListFragment of the RongCloud IMKit SDK: the list of the
// current user's conversations (newest first), drawn by the providers of RongConfigCenter.conversationListConfig().
// Built in code; refreshed whenever the message store changes.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    private final List<BaseUiConversation> items = new ArrayList<>();
    private final Runnable refresher = this::refresh;
    private RecyclerView.Adapter<ViewHolder> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<ViewHolder>() {
            private List<BaseConversationProvider> providers() {
                return RongConfigCenter.conversationListConfig().getProviderManager().getProviders();
            }

            @Override
            public int getItemViewType(int position) {
                return RongConfigCenter.conversationListConfig().getProviderManager().indexOf(items.get(position));
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return providers().get(viewType).onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                providers().get(holder.getItemViewType()).bindViewHolder(holder, items.get(position), position, items, null);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addMessageChangeListener(refresher);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeMessageChangeListener(refresher);
        super.onStop();
    }

    private void refresh() {
        items.clear();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            BaseUiConversation ui = new BaseUiConversation(c);
            if (RongConfigCenter.conversationListConfig().getProviderManager().indexOf(ui) >= 0) items.add(ui);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
