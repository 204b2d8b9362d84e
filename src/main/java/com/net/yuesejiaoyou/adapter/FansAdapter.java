/*
 * Shows each fan's nickname and avatar, and makes the VIP badge visible only when getIs_vip() is
 * 0; when hidden, setVisible still keeps the badge's space.
 */
package com.net.yuesejiaoyou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.FansBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansBean item) {
        holder.setText(R.id.name, item.getNickname());
        ImageUtils.loadHead(item.getPhoto(), (ImageView) holder.getView(R.id.touxiang));
        holder.setVisible(R.id.iv_vip, item.getIs_vip() == 0);
    }
}
