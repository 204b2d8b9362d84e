/*
 * Draws one bill row per BillBean and picks the layout by whether payType is set. Recharge entries
 * show payment type, time and a price in "元". Other entries show a label, time, avatar and an
 * amount in "积分" or "悦币".
 */
package com.net.yuesejiaoyou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.BillBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

public class BillAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> implements LoadMoreModule {

    public BillAdapter() {
        super(R.layout.item_bill);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillBean billBean) {
        // Without payType the row is an account record. The label is the first non-empty value of
        // type, status and nickname, and it is left unchanged if all three are empty.
        if (TextUtils.isEmpty(billBean.getPayType())) {
            if (!TextUtils.isEmpty(billBean.getType())) {
                baseViewHolder.setText(R.id.tujing, billBean.getType());
            } else if (!TextUtils.isEmpty(billBean.getStatus())) {
                baseViewHolder.setText(R.id.tujing, billBean.getStatus());
            } else if (!TextUtils.isEmpty(billBean.getNickname())) {
                baseViewHolder.setText(R.id.tujing, billBean.getNickname());
            }

            if (!TextUtils.isEmpty(billBean.getTime())) {
                baseViewHolder.setText(R.id.shijian, billBean.getTime());
            }
            ImageUtils.loadHead(billBean.getPhoto(), baseViewHolder.getView(R.id.touxiang));
            // The amount is the first non-empty value of num, money and cash. The unit is "积分"
            // when type contains "积分" and "悦币" otherwise, so type "积分奖励" with num "30" shows
            // "30积分".
            if (!TextUtils.isEmpty(billBean.getNum())) {
                if (!TextUtils.isEmpty(billBean.getType())&&billBean.getType().contains("积分")){
                    baseViewHolder.setText(R.id.jine, billBean.getNum() + "积分");
                }else {
                    baseViewHolder.setText(R.id.jine, billBean.getNum() + "悦币");
                }
            } else if (!TextUtils.isEmpty(billBean.getMoney())) {
                if (!TextUtils.isEmpty(billBean.getType())&&billBean.getType().contains("积分")){
                    baseViewHolder.setText(R.id.jine, billBean.getMoney() + "积分");
                }else {
                    baseViewHolder.setText(R.id.jine, billBean.getMoney() + "悦币");
                }
            } else if (!TextUtils.isEmpty(billBean.getCash())) {
                if (!TextUtils.isEmpty(billBean.getType())&&billBean.getType().contains("积分")){
                    baseViewHolder.setText(R.id.jine, billBean.getCash() + "积分");
                }else {
                    baseViewHolder.setText(R.id.jine, billBean.getCash() + "悦币");
                }
            }
        } else {
            // Recharge rows hide the avatar and prefix the time with "充值时间：".
            baseViewHolder.setGone(R.id.touxiang, true);
            // payType and payWhat are joined with no separator.
            baseViewHolder.setText(R.id.tujing, billBean.getPayType() + billBean.getPayWhat());
            baseViewHolder.setText(R.id.shijian, "充值时间：" + billBean.getPayTime());
            baseViewHolder.setText(R.id.jine, billBean.getPayPrice() + "元");
        }


    }
}
