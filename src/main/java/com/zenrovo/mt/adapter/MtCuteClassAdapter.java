/*
 * Shows a row of category icons from drawable resource ids and reuses the sticker item layout with
 * its download and loading marks hidden. It keeps no selection. A tap only posts the position
 * under ACTION_CUTE_CLASS_SELECTED, and the subscriber decides what follows.
 */
package com.zenrovo.mt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zenrovo.mt.R;

import java.util.List;

/**
 * Row of cute-category icons; a tap posts the category position to MtBeautyPanel.
 */
public class MtCuteClassAdapter extends RecyclerView.Adapter<MtStickerViewHolder> {
    private final List<Integer> list;

    public MtCuteClassAdapter(List<Integer> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MtStickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mt_sticker, parent, false);
        return new MtStickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MtStickerViewHolder holder, int position) {
        // Each list entry is a drawable resource id, not a URL.
        holder.thumbIV.setImageResource(list.get(position));
        // The shared sticker layout has download marks, but these icons have nothing to download,
        // so both marks are hidden on every bind.
        holder.downloadIV.setVisibility(View.GONE);
        holder.loadingIV.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without an adapter position, for example one being removed, posts nothing.
                if (holder.getAdapterPosition() == -1) {
                    return;
                }
                // The position is boxed explicitly so the event carries an Integer alongside its
                // tag.
                RxBus.get().post("ACTION_CUTE_CLASS_SELECTED", Integer.valueOf(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
