/*
 * Shows atmosphere items from MtJsonParser in a five-column grid. When the view is created, it
 * copies the parser's cached list into the field list. If the cache is null or empty, it requests
 * the list through a callback instead and builds the grid only once a non-null result arrives.
 * showAtmosphere binds a new adapter over that same list, and cancelAtmosphere forwards to that
 * adapter, so it does nothing until the grid exists.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtAtmosphereAdapter;
import com.zenrovo.mt.model.MtAtmosphere;
import com.zenrovo.mt.utils.MtCallback;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

import java.util.ArrayList;
import java.util.List;

public class MtAtmosphereFragment extends LazyFragment {

    private MtSDK mtSDK;
    private List<MtAtmosphere> list = new ArrayList<>();
    private MtAtmosphereAdapter adapter;

    /**
     * Stores the SDK and returns this, so the call can be chained right after construction.
     */
    public MtAtmosphereFragment setMtSDK(MtSDK mtSDK) {
        this.mtSDK = mtSDK;
        return this;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sticker_recyclerview);

        if (getContext() == null){
            return;
        }
        // The field outlives a single view, so clearing it stops a repeated view creation from
        // appending a second copy of every item.
        list.clear();

        List<MtAtmosphere> atmosphereList = MtJsonParser.getInstance().getAllAtmospheres();
        if (atmosphereList == null || atmosphereList.size() == 0){
            MtJsonParser.getInstance().getAtmospheres(new MtCallback<List<MtAtmosphere>>() {
                @Override
                public void callback(List<MtAtmosphere> result) {
                    if (result!=null) {
                        list.addAll(result);
                        showAtmosphere();
                    }
                }
            });
        }else {
            list.addAll(atmosphereList);
            showAtmosphere();
        }
    }

    private void showAtmosphere() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new MtAtmosphereAdapter(list);
        // Five items per row: 12 atmospheres, for example, lay out as rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void cancelAtmosphere(){
        if (adapter!=null) {
            adapter.cancelSelected();
        }
    }
}
