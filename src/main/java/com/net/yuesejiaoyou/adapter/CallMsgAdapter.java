/*
 * Lists chat messages as text rows and adds a gift picture when a message mentions a known gift as
 * "[name]". The gift list passed to setGift also lets getPrice look up a gift's price by its exact
 * name.
 */
package com.net.yuesejiaoyou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.GiftBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.List;

public class CallMsgAdapter extends BaseQuickAdapter<CharSequence, BaseViewHolder> implements LoadMoreModule {

    /**
     * Stays null until setGift is called; until then no gift icons appear and getPrice returns 0.
     */
    List<GiftBean> giftBeans;

    public CallMsgAdapter() {
        super(R.layout.item_callmsg);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CharSequence sequence) {
        baseViewHolder.setText(R.id.item_text, sequence);
        String url = hasGift(sequence.toString());
        if (TextUtils.isEmpty(url)) {
            baseViewHolder.setGone(R.id.item_img, true);
        } else {
            baseViewHolder.setGone(R.id.item_img, false);
            ImageUtils.loadHead(url, baseViewHolder.getView(R.id.item_img));
        }
    }

    /**
     * Returns the photo of the first gift whose bracketed name appears anywhere in the text, or an
     * empty string when none matches.
     */
    private String hasGift(String sequence) {
        if (giftBeans != null && giftBeans.size() != 0) {
            for (GiftBean giftBean : giftBeans) {
                if (sequence.contains("[" + giftBean.getName() + "]")) {
                    return giftBean.getPhoto();
                }
            }
        }
        return "";
    }

    /**
     * Takes the bare gift name, not the bracketed form. Returns 0 when nothing matches, when msg
     * is empty, or when the price is not a whole number.
     */
    public int getPrice(String msg) {
        if (giftBeans != null && giftBeans.size() != 0 && !TextUtils.isEmpty(msg)) {
            try {
                for (GiftBean giftBean : giftBeans) {
                    if (msg.equals(giftBean.getName())) {
                        return Integer.parseInt(giftBean.getPrice());
                    }
                }
            } catch (Exception e) {

            }
        }
        return 0;
    }

    public void setGift(List<GiftBean> data) {
        this.giftBeans = data;
    }

}
