/*
 * A base class for ListView adapters. It serves count, item and id from one list given at
 * construction. Subclasses read rows through getItem or getDatas, and mContext lets them inflate
 * views.
 */
package com.net.yuesejiaoyou.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListAdapter over a list of items; subclasses supply getView.
 */
public abstract class BaseWeiBoAdapter<T> extends BaseAdapter {
    protected Activity mContext;
    /**
     * Kept by reference and never copied. Changes made to the caller's list appear after
     * notifyDataSetChanged.
     */
    private final List<T> mDatas;

    public BaseWeiBoAdapter(Activity context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Does not check for null. The view calls it only for positions below getCount.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }
}
