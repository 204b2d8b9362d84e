/*
 * Shows a post's photos in a GridView fixed at three columns; each cell is a square one third of
 * the screen width, loaded by Glide. onMeasure asks for an effectively unbounded height, so the
 * grid lays out every row instead of scrolling, which lets it sit inside a scrolling parent.
 * Nothing shows until setPhotoAdapter is called, and the adapter reads the given list directly on
 * every call.
 */
package com.net.yuesejiaoyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.net.yuesejiaoyou.bean.FeedPhotoModel;

import java.util.List;

/**
 * Three-column grid of a post's photos, as tall as its rows so it can sit inside a list.
 */
public class FeedGridView extends GridView {
    private static final int COLUMNS = 3;

    public FeedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(COLUMNS);
    }

    public void setPhotoAdapter(List<FeedPhotoModel> photos) {
        // The cell size is based on the full screen width, not on the grid's own width or spacing;
        // for example 1080 px gives 360 px squares.
        int cell = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled ImageView when one is offered; otherwise creates a new one.
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(view).load(photos.get(position).getOriginalurl()).into(view);
                return view;
            }
        });
    }

    public void setOnItemClickLishener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a size large enough for any content that still fits in a
        // MeasureSpec's size bits. With AT_MOST, the grid measures to the full height of all its
        // rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
