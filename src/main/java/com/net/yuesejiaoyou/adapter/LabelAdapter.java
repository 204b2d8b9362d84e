/*
 * Shows selectable tags. A checked tag gets a rounded fill in its own color with white text, and
 * an unchecked one gets a grey background with grey text. getChecked collects the checked tags in
 * list order.
 */
package com.net.yuesejiaoyou.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<Tag, BaseViewHolder> {

    public LabelAdapter() {
        super(R.layout.item_label);
    }


    @Override
    protected void convert(BaseViewHolder holder, Tag item) {
        holder.setText(R.id.tag_item, item.getRecord());
        if (item.isIs_check()) {
            GradientDrawable drawable = new GradientDrawable();
            // getColor() must return a string that Color.parseColor accepts, such as #RRGGBB;
            // otherwise the bind throws IllegalArgumentException.
            drawable.setColor(Color.parseColor(item.getColor()));

            drawable.setShape(GradientDrawable.RECTANGLE);
            // GradientDrawable caps the radius at half the shortest side, so any tag up to 200
            // pixels tall gets fully rounded ends.
            drawable.setCornerRadius(100);

            holder.getView(R.id.tag_item).setBackground(drawable);
            holder.setTextColor(R.id.tag_item, Color.WHITE);
        } else {
            holder.getView(R.id.tag_item).setBackgroundResource(R.drawable.bg_gray3);
            holder.setTextColor(R.id.tag_item, Color.parseColor("#BBBBBB"));
        }
    }

    /**
     * Returns a new list, empty when nothing is checked, and leaves the adapter's data unchanged.
     */
    public List<Tag> getChecked() {
        List<Tag> selects = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isIs_check()) {
                selects.add(getData().get(i));
            }
        }
        return selects;
    }

}
