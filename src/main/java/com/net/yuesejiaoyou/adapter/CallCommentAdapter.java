/*
 * Shows a list of Tag labels. A checked tag is drawn as a rounded chip in its own color with white
 * text, and an unchecked one is drawn in gray. getCheckTag collects the checked tags for the
 * caller.
 */
package com.net.yuesejiaoyou.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class CallCommentAdapter extends BaseQuickAdapter<Tag, BaseViewHolder> implements LoadMoreModule {

    public CallCommentAdapter(List<Tag> data) {
        super(R.layout.item_label);
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tag tag) {
        TextView textView = baseViewHolder.getView(R.id.tag_item);
        textView.setText(tag.getRecord());
        // A new drawable on each bind lets every chip take its own tag's color. A corner radius of
        // 100 px fully rounds both ends of any chip up to 200 px tall.
        if (tag.isIs_check()) {
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setColor(Color.parseColor(tag.getColor()));
            normalDrawable.setShape(GradientDrawable.RECTANGLE);
            normalDrawable.setCornerRadius(100);
            textView.setBackground(normalDrawable);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.bg_gray3);
            textView.setTextColor(Color.parseColor("#BBBBBB"));
        }
    }

    /**
     * Returns a new list of the checked tags in display order, or an empty list when none are
     * checked.
     */
    public List<Tag> getCheckTag() {
        List<Tag> tags = new ArrayList<>();
        for (Tag tag : getData()) {
            if (tag.isIs_check()) {
                tags.add(tag);
            }
        }
        return tags;
    }
}
