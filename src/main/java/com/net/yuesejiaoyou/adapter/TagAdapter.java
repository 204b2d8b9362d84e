/*
 * Shows tags as rounded chips whose fill colour comes from each tag's colour string.
 */
package com.net.yuesejiaoyou.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Tag;

public class TagAdapter extends BaseQuickAdapter<Tag, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tag item) {
        // The text is the record followed by a space and its count.
        holder.setText(R.id.tag_item, item.getRecord() + " " + item.getCount());
        // A new drawable for each bind, so rows never share one mutable background.
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException on an unknown or malformed colour
        // string.
        drawable.setColor(Color.parseColor(item.getColor()));
        drawable.setShape(GradientDrawable.RECTANGLE);
        // A 100px radius gives a pill shape for any chip shorter than 200px.
        drawable.setCornerRadius(100);
        holder.getView(R.id.tag_item).setBackground(drawable);
    }


}
