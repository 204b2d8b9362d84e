/*
 * Shows the funny-filter choices, each row with a label and an image from its enum entry. The
 * highlighted row is the one whose index equals selectedPosition. That index starts from the
 * static MtSharedPrefKey.selectedPositionFunnyFilter, so a new adapter resumes the last choice
 * made in this process. Tapping a row moves the highlight, writes the new index back to that
 * static field and hands the entry's filter to the SDK.
 */
package com.zenrovo.mt.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.mt.R;
import com.zenrovo.mt.model.MtFunnyFilterEnum;
import com.zenrovo.mt.model.MtSharedPrefKey;
import com.zenrovo.sdk.MtSDK;

import java.util.List;

public class MtFunnyFilterAdapter extends RecyclerView.Adapter<MtDesViewHolder> {
    private final List<MtFunnyFilterEnum> list;
    /**
     * Index of the highlighted row, read once from the static field when the adapter is built.
     * Later writes to that field by other code do not reach an existing adapter.
     */
    private int selectedPosition = MtSharedPrefKey.selectedPositionFunnyFilter;

    public MtFunnyFilterAdapter(List<MtFunnyFilterEnum> list) {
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
        // because a recycled view keeps the layout params from an earlier bind.
        if(position == 0){
            ViewGroup.MarginLayoutParams params =  (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            DisplayMetrics dm = holder.itemView.getContext().getResources().getDisplayMetrics();
            // Converts 24 dp to pixels, rounded to the nearest whole pixel. At density 2.0 this is
            // 48 + 0.5 = 48.5, truncated to 48; at density 2.75 it is 66.5, giving 66.
            int margin = (int) ((24 * dm.density) + 0.5f);
            params.setMargins(margin, 0, 0, 0);
            holder.itemView.requestLayout();
        }else{
            ViewGroup.MarginLayoutParams params =  (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            holder.itemView.requestLayout();
        }
        holder.textTV.setText(list.get(position).getString(holder.itemView.getContext()));
        holder.imageIV.setImageDrawable(list.get(position).getImageDrawable(holder.itemView.getContext()));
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
                // The old index is kept before it is overwritten so both rows are rebound: the old
                // row loses its selected state and cover, and the new row gains them.
                int last = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                MtSharedPrefKey.selectedPositionFunnyFilter = holder.getAdapterPosition();
                notifyItemChanged(last);
                notifyItemChanged(selectedPosition);
                MtSDK.get().setFunnyFilterType(list.get(selectedPosition).getFunnyFilter());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
