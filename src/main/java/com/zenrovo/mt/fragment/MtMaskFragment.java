/*
 * Builds a five-column grid of masks when the lazy fragment creates its view. The fragment's list
 * is filled from the parser's already loaded masks, or from the parser's callback when that result
 * is null or empty. showMask then hands that list to a new adapter, and cancelMask passes a
 * deselect to that adapter.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtMaskAdapter;
import com.zenrovo.mt.model.MtMask;
import com.zenrovo.mt.utils.MtCallback;
import com.zenrovo.mt.utils.MtJsonParser;

import java.util.ArrayList;
import java.util.List;

public class MtMaskFragment extends LazyFragment {

    private List<MtMask> list = new ArrayList<>();
    private MtMaskAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sticker_recyclerview);

        // setContentView has already run, so a fragment with no context keeps its empty layout and
        // never gets an adapter.
        if (getContext() == null) {
            return;
        }
        // Clearing first stops a repeated view creation on the same instance from adding the masks
        // twice.
        list.clear();
        List<MtMask> masks = MtJsonParser.getInstance().getAllMasks();
        if (masks == null || masks.size() == 0) {
            MtJsonParser.getInstance().getMasks(new MtCallback<List<MtMask>>() {
                @Override
                public void callback(List<MtMask> masks) {
                    // A null result leaves the grid with no adapter at all.
                    if (masks != null) {
                        list.addAll(masks);
                        showMask();
                    }
                }
            });
        } else {
            list.addAll(masks);
            showMask();
        }
    }

    private void showMask(){
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new MtMaskAdapter(list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing until showMask has run, because adapter is null before then.
     */
    public void cancelMask(){
        if (adapter != null) {
            adapter.cancelSelected();
        }
    }
}
