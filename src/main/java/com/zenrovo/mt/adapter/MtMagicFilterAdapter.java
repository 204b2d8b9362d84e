/*
 * Shows the magic-filter choices, each row with a label and an image from its enum entry. The
 * highlighted row is the one whose index equals selectedPosition. That index starts from the
 * static MtSharedPrefKey.selectedPositionMagicFilter, so a new adapter resumes the last choice
 * made in this process. Tapping a row moves the highlight, writes the new index back to that
 * static field and passes the entry's magic filter to the SDK.
 */
package com.zenrovo.mt.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtMagicFilterEnum;
import com.zenrovo.mt.model.MtSharedPrefKey;
import com.zenrovo.sdk.MtSDK;

import java.util.List;

public class MtMagicFilterAdapter extends RecyclerView.Adapter<MtDesViewHolder> {
    private List<MtMagicFilterEnum> list;
    /**
     * Index of the highlighted row, copied once from the static field when the adapter is built.
     * Later changes to that field do not reach an existing adapter.
     */
    private int selectedPosition = MtSharedPrefKey.selectedPositionMagicFilter;

    public MtMagicFilterAdapter(List<MtMagicFilterEnum> list) {
        this.list = list;
    }

    @Override
    public MtDesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mt_filter, viewGroup, false);

        return new MtDesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MtDesViewHolder holder, final int position) {
        // Only the first row gets a leading margin. The else branch sets the margins to zero again
        // because a recycled view keeps the params from an earlier bind.
        if(position == 0){
            ViewGroup.MarginLayoutParams params =  (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            DisplayMetrics dm = holder.itemView.getContext().getResources().getDisplayMetrics();
            // Converts 24 dp to pixels, rounded to the nearest whole pixel. At density 3.0 this is
            // 72 + 0.5 = 72.5, truncated to 72; at density 1.5 it is 36.5, giving 36.
            int margin = (int) ((24 * dm.density) + 0.5f);
            params.setMargins(margin, 0, 0, 0);
            holder.itemView.requestLayout();
        }else{
            ViewGroup.MarginLayoutParams params =  (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            holder.itemView.requestLayout();
        }
        holder.textTV.setText(list.get(position).getString(holder.itemView.getContext()));
        holder.imageIV.setImageDrawable((list.get(position).getImageDrawable(holder.itemView.getContext())));
        // The selected row gets the selected state on its label and image and shows the cover. The
        // other rows have all three reset, since views are recycled.
        if(selectedPosition == position){
            holder.textTV.setSelected(true);
            holder.imageIV.setSelected(true);
            holder.coverIV.setVisibility(View.VISIBLE);
        }else{
            holder.textTV.setSelected(false);
            holder.imageIV.setSelected(false);
            holder.coverIV.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous index is saved first so that both it and the new index are rebound,
                // moving the highlight in a single tap.
                int last = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                MtSharedPrefKey.selectedPositionMagicFilter = holder.getAdapterPosition();
                notifyItemChanged(last);
                notifyItemChanged(selectedPosition);
                MtSDK.get().setMagicFilterType(list.get(selectedPosition).getMagicFilter());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
