/*
 * Looks up the three child views of the icon-and-label item once per holder, so binding never
 * searches the tree. coverIV is kept as a plain View; MtQuickBeautyAdapter toggles it, and
 * MtBeautyAdapter leaves it as inflated.
 */
package com.zenrovo.mt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.mt.R;

/**
 * Icon + label item of the beauty, face-shape and filter rows; coverIV marks the selected item.
 */
public class MtDesViewHolder extends RecyclerView.ViewHolder {
    public TextView textTV;
    public ImageView imageIV;
    public View coverIV;

    public MtDesViewHolder(View itemView) {
        super(itemView);
        textTV = (TextView) itemView.findViewById(R.id.desTV);
        imageIV = (ImageView) itemView.findViewById(R.id.thumbIV);
        coverIV = itemView.findViewById(R.id.coverIV);
    }
}
