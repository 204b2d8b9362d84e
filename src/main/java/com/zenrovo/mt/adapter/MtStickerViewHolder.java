/*
 * Holds the three image views of one sticker-style grid cell and spins the loading view; adapters
 * fill the thumbnail and show or hide the download and loading icons.
 */
package com.zenrovo.mt.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.mt.R;

public class MtStickerViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbIV;
    public ImageView downloadIV;
    public ImageView loadingIV;

    public MtStickerViewHolder(View itemView) {
        super(itemView);
        thumbIV = (ImageView) itemView.findViewById(R.id.thumbIV);
        downloadIV = (ImageView) itemView.findViewById(R.id.downloadIV);
        loadingIV = (ImageView) itemView.findViewById(R.id.loadingIV);
    }

    public void startLoadingAnimation() {
        // A fresh Animation is loaded from the resource on every call, and clearAnimation in
        // stopLoadingAnimation stops it.
        Animation rotateAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.loading_animation);
        loadingIV.startAnimation(rotateAnimation);
    }

    public void stopLoadingAnimation() {
        loadingIV.clearAnimation();
    }
}
