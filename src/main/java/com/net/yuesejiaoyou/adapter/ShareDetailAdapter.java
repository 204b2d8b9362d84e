/*
 * Lists invited users with their avatar, nickname and the reward each earned.
 */
package com.net.yuesejiaoyou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.ArrayList;

public class ShareDetailAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public ShareDetailAdapter() {
        super(R.layout.item_sharedetail);
        // Starts with an empty list, so getData() has a list before any server data arrives.
        setNewData(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean userBean) {
        holder.setText(R.id.tv_name, userBean.getNickname());
        holder.setText(R.id.tv_money, "奖励" + userBean.getAbleMoney() + "悦币");
        ImageUtils.loadHead(userBean.getPhoto(), holder.getView(R.id.touxiang));
    }

}
