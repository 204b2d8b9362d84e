/*
 * Shows each BlackBean as a row with its nickname and an avatar loaded through
 * ImageUtils.loadHead. Implementing LoadMoreModule enables the base adapter's load-more support;
 * there is no other logic.
 */
package com.net.yuesejiaoyou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.BlackBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

public class BlackAdapter extends BaseQuickAdapter<BlackBean, BaseViewHolder> implements LoadMoreModule {

    public BlackAdapter() {
        super(R.layout.item_black);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BlackBean blackBean) {
        // Both the name and the avatar are set on every bind, so a recycled row never keeps a
        // previous entry's name.
        baseViewHolder.setText(R.id.name, blackBean.getNickName());
        ImageUtils.loadHead(blackBean.getHeadUrl(), baseViewHolder.getView(R.id.touxiang));
    }
}
