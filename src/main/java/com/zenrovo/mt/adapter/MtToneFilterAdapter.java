/*
 * Shows the tone filters as tappable items and keeps one of them highlighted. The highlight starts
 * from the static MtSharedPrefKey.selectedPositionToneFilter. A tap writes the new position back
 * there, posts the chosen enum on RxBus under "ACTION_TONE_FILTER" and rebinds only the old and
 * new items.
 */
package com.zenrovo.mt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtToneFilterEnum;
import com.zenrovo.mt.model.MtSharedPrefKey;

import java.util.List;

public class MtToneFilterAdapter extends RecyclerView.Adapter<MtDesViewHolder> {
    private final List<MtToneFilterEnum> list;
    /**
     * Adapter position of the highlighted item. It is mirrored in the static key, so a new adapter
     * opens on the last choice.
     */
    private int selectedPosition;

    public MtToneFilterAdapter(List<MtToneFilterEnum> list) {
        this.list = list;
        selectedPosition = MtSharedPrefKey.selectedPositionToneFilter;
    }

    @NonNull
    @Override
    public MtDesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mt_filter, parent, false);
        return new MtDesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MtDesViewHolder holder, int position) {
        // Only the first item gets a 24 dp left margin, rounded to pixels: at density 2.75 that is
        // 24 * 2.75 + 0.5 = 66.5, cast to 66. Other positions set 0 explicitly, because a recycled
        // holder keeps the margin from its last binding.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins((int) (24 * holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
            holder.itemView.requestLayout();
        }

        holder.textTV.setText(list.get(position).getString(holder.itemView.getContext()));
        holder.imageIV.setImageDrawable(list.get(position).getImageDrawable(holder.itemView.getContext()));
        if (selectedPosition == position) {
            holder.textTV.setSelected(true);
            holder.imageIV.setSelected(true);
            holder.coverIV.setVisibility(View.VISIBLE);
        } else {
            holder.textTV.setSelected(false);
            holder.imageIV.setSelected(false);
            holder.coverIV.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old position is kept so that only it and the new one are rebound, which
                // clears one highlight and draws the other.
                int tempPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                MtSharedPrefKey.selectedPositionToneFilter = holder.getAdapterPosition();
                RxBus.get().post("ACTION_TONE_FILTER", list.get(holder.getAdapterPosition()));

                notifyItemChanged(tempPosition);
                notifyItemChanged(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
