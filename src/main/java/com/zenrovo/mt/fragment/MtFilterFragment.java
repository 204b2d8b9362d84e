/*
 * Lists every MtFilter constant in a horizontal strip, with the filter saved in
 * MtSharedPreferences preselected. After binding, it scrolls to that saved position and posts the
 * selected filter's name on RxBus under ACTION_FILTER_SELECTION.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtFilterAdapter;
import com.zenrovo.mt.model.MtFilter;
import com.zenrovo.mt.utils.MtSharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MtFilterFragment extends LazyFragment {

    private final List<MtFilter> filterList = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_recyclerview);

        filterList.clear();
        filterList.addAll(Arrays.asList(MtFilter.values()));

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The saved position must be a valid index into the MtFilter constants, because
        // filterList.get below throws for any other value.
        MtFilterAdapter filterAdapter = new MtFilterAdapter(filterList, MtSharedPreferences.getInstance().getFilterSelectedPosition());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(filterAdapter);
        // Smooth scrolling brings the preselected item into view; with position 0 the strip stays
        // at its start.
        recyclerView.smoothScrollToPosition(MtSharedPreferences.getInstance().getFilterSelectedPosition());

        RxBus.get().post("ACTION_FILTER_SELECTION", filterList.get(MtSharedPreferences.getInstance().getFilterSelectedPosition()).getFilterName(getContext()));
    }

}
