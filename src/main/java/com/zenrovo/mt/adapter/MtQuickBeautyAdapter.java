/*
 * Shows a row of quick-beauty presets using the filter item layout. The starting selection comes
 * from the caller. A tap saves the new index to preferences, posts the item's default preset under
 * ACTION_QUICK_BEAUTY, and rebinds only the old and new rows. A selected row shows its text and
 * icon in the selected state, with coverIV visible.
 */
package com.zenrovo.mt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtQuickBeauty;
import com.zenrovo.mt.utils.MtSharedPreferences;

import java.util.List;

public class MtQuickBeautyAdapter extends RecyclerView.Adapter<MtDesViewHolder> {
    private final List<MtQuickBeauty> list;
    private int selectedPosition;

    /**
     * selectedPosition may be -1, in which case no row starts highlighted.
     */
    public MtQuickBeautyAdapter(List<MtQuickBeauty> list, int selectedPosition) {
        this.list = list;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public MtDesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mt_filter, parent, false);
        return new MtDesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MtDesViewHolder holder, int position) {
        // Only the first item gets a 24dp left inset; the others reset to 0 because recycled views
        // keep their old margins. At density 2.0 the inset is (int)(48 + 0.5) = 48px, and the +0.5
        // rounds to the nearest pixel.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins((int) (24 * holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
            holder.itemView.requestLayout();
        }

        holder.textTV.setText(list.get(position).getString(holder.itemView.getContext()));
        holder.imageIV.setImageDrawable(list.get(position).getImageDrawable(holder.itemView.getContext()));
        holder.textTV.setSelected(selectedPosition == position);
        holder.imageIV.setSelected(selectedPosition == position);
        // The cover is shown only on the selected row, and it is hidden everywhere else because
        // rows are recycled.
        holder.coverIV.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tempPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                // Saved before posting, so a subscriber that reads the preferences sees the new
                // index.
                MtSharedPreferences.getInstance().setQuickBeautyPosition(selectedPosition);
                // The event carries the preset's default value, not the index, so subscribers
                // apply it without looking up this list.
                RxBus.get().post("ACTION_QUICK_BEAUTY", list.get(selectedPosition).getQuickBeautyDefault());

                // Only two rows change, so two item notifications replace a full rebind. Tapping
                // the selected item again rebinds that one row twice and posts its preset again.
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
