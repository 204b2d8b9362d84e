/*
 * Binds each rating label into an item_userlabel row: the name goes in item_name and the count in
 * item_count. The rows come from the base adapter's list.
 */
package com.net.yuesejiaoyou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.LabelBean;

/** Rating labels of a host (item_userlabel): name and count. */
public class UserLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public UserLabelAdapter() {
        // Every row inflates item_userlabel.
        super(R.layout.item_userlabel);
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelBean item) {
        holder.setText(R.id.item_name, item.getName());
        // The count is turned into text before display. For example, 12 is shown as "12".
        holder.setText(R.id.item_count, String.valueOf(item.getNum()));
    }
}
