/*
 * Shows withdrawal records with their status, time and amount. The amount is appended in colour
 * after a fixed label.
 */
package com.net.yuesejiaoyou.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.BillBean;
import com.net.yuesejiaoyou.utils.Tools;

public class TixianAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> {

    public TixianAdapter() {
        super(R.layout.item_tixian);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillBean item) {
        holder.setText(R.id.item_status, "提现状态：" + item.getStatus() );
        holder.setText(R.id.item_time, item.getTime() );
        // The label is set first, replacing any recycled text, so the coloured amount from
        // Tools.appendText follows it.
        holder.setText(R.id.item_num,"提现金额：" );
        Tools.appendText((TextView) holder.getView(R.id.item_num),item.getCash()+"悦币","#EE82EE");
    }

}
