/*
 * Shows every watermark in a five-column grid, taken straight from the enum with no loading step.
 * The adapter is kept so that cancelWatermark can clear its selection.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtWatermarkAdapter;
import com.zenrovo.mt.model.MtWatermark;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MtWatermarkFragment extends LazyFragment {

    private final List<MtWatermark> list = new ArrayList<>();
    private MtWatermarkAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sticker_recyclerview);

        // Clearing prevents duplicate entries if the view is created again on this instance.
        list.clear();
        list.addAll(Arrays.asList(MtWatermark.values()));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new MtWatermarkAdapter(list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Has no effect before the view has been created, while adapter is still null.
     */
    public void cancelWatermark() {
        if (adapter != null) {
            adapter.cancelSelected();
        }
    }
}
