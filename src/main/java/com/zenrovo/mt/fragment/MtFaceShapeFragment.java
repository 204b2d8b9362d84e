/*
 * Lists every MtFaceShape constant in a horizontal strip, taking the items straight from the enum
 * with no loading step.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtFaceShapeAdapter;
import com.zenrovo.mt.model.MtFaceShape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MtFaceShapeFragment extends LazyFragment {

    private final List<MtFaceShape> faceTrimList = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);

        // Clearing keeps a repeated view creation from listing each shape twice.
        faceTrimList.clear();
        faceTrimList.addAll(Arrays.asList(MtFaceShape.values()));

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter receives the field list, filled in the order values() returns the constants.
        MtFaceShapeAdapter faceTrimAdapter = new MtFaceShapeAdapter(faceTrimList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(faceTrimAdapter);
    }
}
