/*
 * Binds each gift a host received into an item_usergift row. It loads the gift picture into
 * item_image and shows the count with an x in front in item_text. Rows are supplied through the
 * base adapter's list methods.
 */
package com.net.yuesejiaoyou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.UserGiftBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

/** Gifts a host received (item_usergift): picture and count. */
public class UserGiftAdapter extends BaseQuickAdapter<UserGiftBean, BaseViewHolder> {

    public UserGiftAdapter() {
        // The base adapter inflates this layout for every row.
        super(R.layout.item_usergift);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserGiftBean item) {
        // ImageUtils does the loading, so placeholders and caching follow its rules.
        ImageUtils.loadImage(item.getImg(), holder.getView(R.id.item_image));
        // For example, num 3 is shown as "x3".
        holder.setText(R.id.item_text, "x" + item.getNum());
    }
}
