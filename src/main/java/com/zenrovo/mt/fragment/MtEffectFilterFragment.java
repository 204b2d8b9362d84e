/*
 * Lists every MtEffectFilterEnum constant in a horizontal strip, rebuilding the list from the enum
 * each time the view is created.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtEffectFilterAdapter;
import com.zenrovo.mt.model.MtEffectFilterEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MtEffectFilterFragment extends LazyFragment {

    private final List<MtEffectFilterEnum> filterList = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);

        // Without this clear, a second view creation would leave each constant in the list twice.
        filterList.clear();
        filterList.addAll(Arrays.asList(MtEffectFilterEnum.values()));

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        MtEffectFilterAdapter filterAdapter = new MtEffectFilterAdapter(filterList);

        // A horizontal, non-reversed layout shows the constants from left to right in declaration
        // order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(filterAdapter);
    }

}
