/*
 * Binds recharge packages to a grid of options, showing the coin amount and price. It highlights
 * the package whose select flag is set. Four exact price strings get an extra bonus label. Nothing
 * here changes the select flag, so callers must set it on the beans and refresh the rows.
 */
package com.net.yuesejiaoyou.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.RechargeBean;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    public RechargeAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        helper.setText(R.id.item_coin, item.getV_num() + "悦币");
        helper.setText(R.id.item_money, item.getPrice() + "元");
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the previous package's highlight.
        if (item.isSelect()) {
            //选中状态
            helper.setBackgroundResource(R.id.item_bg, R.drawable.bg_red4);
            helper.setTextColor(R.id.item_coin, Color.WHITE);
            // ARGB value: white with alpha AA, so the price reads dimmer than the white coin text.
            helper.setTextColor(R.id.item_money, Color.parseColor("#AAFFFFFF"));
        } else {
            helper.setBackgroundResource(R.id.item_bg, R.drawable.bg_gray4);
            helper.setTextColor(R.id.item_coin, Color.parseColor("#111111"));
            helper.setTextColor(R.id.item_money, Color.parseColor("#BBBBBB"));
        }
        // Exact string comparison, so a price such as "100.00" gets no bonus label. The price must
        // be non-null or this call throws.
        if (item.getPrice().equals("100")){
            helper.setText(R.id.item_zhengsong,"赠送1个月贵族");
            helper.setVisible(R.id.item_zhengsong, true);
        }else if (item.getPrice().equals("200")){
            helper.setText(R.id.item_zhengsong,"赠送3个月贵族");
            helper.setVisible(R.id.item_zhengsong, true);
        }else if (item.getPrice().equals("520")){
            helper.setText(R.id.item_zhengsong,"赠送12个月贵族");
            helper.setVisible(R.id.item_zhengsong, true);
        }else if (item.getPrice().equals("888")){
            helper.setText(R.id.item_zhengsong,"赠送24个月贵族");
            helper.setVisible(R.id.item_zhengsong, true);
        }else {
            // INVISIBLE, not GONE, so cells without a bonus keep the same height as cells with
            // one.
            helper.setVisible(R.id.item_zhengsong, false);
        }
    }

}
