/*
 * Builds a five-column grid of portraits when the lazy fragment creates its view. It takes the
 * parser's already loaded portraits, or asks the parser for them through a callback when that list
 * is null or empty. showPortrait binds the fragment's own list to a new adapter, and
 * cancelPortrait passes a deselect to it.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtPortraitAdapter;
import com.zenrovo.mt.model.MtPortrait;
import com.zenrovo.mt.utils.MtCallback;
import com.zenrovo.mt.utils.MtJsonParser;

import java.util.ArrayList;
import java.util.List;

public class MtPortraitFragment extends LazyFragment {

    private List<MtPortrait> list = new ArrayList<>();
    MtPortraitAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sticker_recyclerview);

        try {
            // requireContext throws IllegalStateException when no context is attached, so the
            // catch makes this an early return that leaves only the empty layout.
            requireContext();
        } catch (IllegalStateException e) {
            return;
        }

        // Clearing keeps a second view creation on this instance from doubling the entries.
        list.clear();
        List<MtPortrait> portraits = MtJsonParser.getInstance().getAllPortrait();
        if (portraits == null || portraits.size() == 0) {
            MtJsonParser.getInstance().getPortraits(new MtCallback<List<MtPortrait>>() {
                @Override
                public void callback(List<MtPortrait> portraits) {
                    // A null callback result skips showPortrait, so the grid stays without an
                    // adapter.
                    if (portraits != null) {
                        list.addAll(portraits);
                        showPortrait();
                    }
                }
            });
        } else {
            list.addAll(portraits);
            showPortrait();
        }
    }

    /**
     * Each call makes a fresh adapter over the same list and replaces the one stored in adapter.
     */
    public void showPortrait(){
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new MtPortraitAdapter(list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * No effect before showPortrait has set adapter.
     */
    public void cancelPortrait(){
        if (adapter != null) {
            adapter.cancelSelected();
        }
    }
}
