/*
 * Binds the watermarks into sticker cells with the download and loading icons hidden, and keeps
 * one cell highlighted. A tap sends the watermark's file, position and ratio to MtSDK, stores its
 * constant name and position in MtSharedPreferences, moves the highlight and posts
 * "ACTION_ENABLE_CANCEL". cancelSelected resets the SDK, the preferences and the highlight.
 */
package com.zenrovo.mt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtWatermark;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;

import java.util.List;

/**
 * Grid of the built-in watermarks; nothing to download, a tap applies the watermark.
 */
public class MtWatermarkAdapter extends RecyclerView.Adapter<MtStickerViewHolder> {
    private final List<MtWatermark> list;
    /**
     * Starts from the stored watermark position; -1 matches no row, so nothing is highlighted.
     */
    private int selectedPosition;

    public MtWatermarkAdapter(List<MtWatermark> list) {
        this.list = list;
        selectedPosition = MtSharedPreferences.getInstance().getWatermarkPosition();
    }

    @NonNull
    @Override
    public MtStickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mt_sticker, parent, false);
        return new MtStickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MtStickerViewHolder holder, int position) {
        holder.itemView.setSelected(selectedPosition == position);
        holder.thumbIV.setImageDrawable(list.get(position).getImageDrawable(holder.itemView.getContext()));
        holder.downloadIV.setVisibility(View.GONE);
        holder.loadingIV.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition answers -1 (NO_POSITION) while the item is being removed or
                // the data is changing; reading the list with it would throw.
                if (holder.getAdapterPosition() == -1) {
                    return;
                }
                MtWatermark watermark = list.get(holder.getAdapterPosition());
                MtSDK.get().setWatermark(watermark.getName(), watermark.getX(), watermark.getY(), watermark.getRatio());
                // name() is saved rather than getName(), because every constant has the same file
                // name and only the constant name tells them apart.
                MtSharedPreferences.getInstance().setWatermarkName(watermark.name(), holder.getAdapterPosition());

                int tmpPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                notifyItemChanged(tmpPosition);
                RxBus.get().post("ACTION_ENABLE_CANCEL", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void cancelSelected() {
        // -1 highlights no row. notifyDataSetChanged rebinds every cell, since the previous
        // highlight position is not kept.
        selectedPosition = -1;
        MtSDK.get().setWatermark("", 0, 0, 0);
        MtSharedPreferences.getInstance().setWatermarkName("", selectedPosition);
        notifyDataSetChanged();
    }
}
