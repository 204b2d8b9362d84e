/*
 * Lists every MtBeauty constant, in declaration order, in a horizontal strip that is built in one
 * step with no loading, since the items come straight from the enum.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtBeautyAdapter;
import com.zenrovo.mt.model.MtBeauty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MtBeautyFragment extends LazyFragment {

    private final List<MtBeauty> beautyList = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);

        // Clearing first keeps a repeated view creation from doubling the list before values()
        // refills it.
        beautyList.clear();
        beautyList.addAll(Arrays.asList(MtBeauty.values()));

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        MtBeautyAdapter beautyAdapter = new MtBeautyAdapter(beautyList);

        // Passing false keeps the first constant at the start edge instead of reversing the order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(beautyAdapter);
    }

}
