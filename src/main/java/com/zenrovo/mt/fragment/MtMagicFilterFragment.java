/*
 * Lists every MtMagicFilterEnum constant in a horizontal strip, refilling the list from the enum
 * whenever the view is created.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtMagicFilterAdapter;
import com.zenrovo.mt.model.MtMagicFilterEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MtMagicFilterFragment extends LazyFragment {

    private List<MtMagicFilterEnum> list = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);

        // Clearing keeps the constants from being appended a second time on a later view creation.
        list.clear();
        list.addAll(Arrays.asList(MtMagicFilterEnum.values()));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        MtMagicFilterAdapter magicFilterAdapter = new MtMagicFilterAdapter(list);

        // Horizontal and not reversed, so the first declared constant appears at the left edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(magicFilterAdapter);
    }

}
