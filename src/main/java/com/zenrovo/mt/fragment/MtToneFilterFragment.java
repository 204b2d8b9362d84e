/*
 * Lists every tone filter in a horizontal row, in enum declaration order, each time the lazy
 * fragment creates its view. No adapter reference is kept, so there is nothing here to reset a
 * selection later.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtToneFilterAdapter;
import com.zenrovo.mt.model.MtToneFilterEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MtToneFilterFragment extends LazyFragment {

    private final List<MtToneFilterEnum> filterList = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);

        // Clearing before adding keeps a repeated view creation from listing each filter twice.
        filterList.clear();
        filterList.addAll(Arrays.asList(MtToneFilterEnum.values()));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter receives the fragment's own list, not a copy made here.
        MtToneFilterAdapter adapter = new MtToneFilterAdapter(filterList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
