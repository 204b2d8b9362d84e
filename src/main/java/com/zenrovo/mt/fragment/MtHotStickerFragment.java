/*
 * Shows only the dynamic stickers whose category is "default", in a five-column grid. It takes the
 * sticker list from MtJsonParser's cache, or from a callback request when the cache is null or
 * empty. addSticker filters that list into the field, and showSticker binds an adapter over it.
 * The adapter is dropped when the lazy view is destroyed, so cancelSticker works only while a
 * built grid exists.
 */
package com.zenrovo.mt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.zenrovo.mt.R;
import com.zenrovo.mt.adapter.MtHotStickerAdapter;
import com.zenrovo.mt.model.MtDynamicSticker;
import com.zenrovo.mt.utils.MtCallback;
import com.zenrovo.mt.utils.MtJsonParser;

import java.util.ArrayList;
import java.util.List;

public class MtHotStickerFragment extends LazyFragment {

    private MtHotStickerAdapter adapter;
    private final List<MtDynamicSticker> list = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sticker_recyclerview);

        if (getContext() == null){
            return;
        }
        // Emptied first, so that repeated view creation does not stack stickers from an earlier
        // pass.
        list.clear();
        List<MtDynamicSticker> stickers = MtJsonParser.getInstance().getAllDynamicStickers();
        if (stickers == null || stickers.size() == 0){
            MtJsonParser.getInstance().getDynamicStickers(new MtCallback<List<MtDynamicSticker>>() {
                @Override
                public void callback(List<MtDynamicSticker> result) {
                    if (result != null) {
                        addSticker(result);
                        showSticker();
                    }
                }
            });
        }else {
            addSticker(stickers);
            showSticker();
        }
    }

    /**
     * Appends the non-null stickers whose category is "default"; any non-null sticker must carry a
     * non-null category, since equals is called on it. Of four stickers where one is "default",
     * one is kept.
     */
    private void addSticker(List<MtDynamicSticker> mtDynamicStickers) {
        for (MtDynamicSticker mtDynamicSticker : mtDynamicStickers){
            if (mtDynamicSticker != null && mtDynamicSticker.getCategory().equals("default")){
                list.add(mtDynamicSticker);
            }
        }
    }

    private void showSticker() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new MtHotStickerAdapter(list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void cancelSticker(){
        if (adapter!=null) {
            adapter.cancelSelected();
        }
    }

    /**
     * Clearing the adapter reference makes a later cancelSticker call a no-op instead of reaching
     * an adapter whose view is gone.
     */
    @Override
    protected void onDestroyViewLazy() {
        adapter = null;
    }
}
