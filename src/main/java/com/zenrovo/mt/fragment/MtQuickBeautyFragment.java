/*
 * Shows every quick-beauty preset in a horizontal list. The selection is seeded from the position
 * saved in shared preferences, and the preset's default is then posted on RxBus so that listeners
 * start in the same state as the list.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtQuickBeautyAdapter;
import com.zenrovo.mt.model.MtQuickBeauty;
import com.zenrovo.mt.utils.MtSharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MtQuickBeautyFragment extends LazyFragment {

    private final List<MtQuickBeauty> quickBeautyList = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);

        quickBeautyList.clear();
        // The list follows the declaration order of MtQuickBeauty, so a saved position of 0
        // selects values()[0].
        quickBeautyList.addAll(Arrays.asList(MtQuickBeauty.values()));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        MtQuickBeautyAdapter adapter =
                new MtQuickBeautyAdapter(quickBeautyList, MtSharedPreferences.getInstance().getQuickBeautyPosition());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The saved position must lie within 0 to size minus 1, or get throws
        // IndexOutOfBoundsException. Subscribers bound to this tag receive the default for the
        // item the adapter shows as selected.
        RxBus.get().post("ACTION_QUICK_BEAUTY_SELECTION",
                quickBeautyList.get(MtSharedPreferences.getInstance().getQuickBeautyPosition()).getQuickBeautyDefault());
    }
}
