package com.net.yuesejiaoyou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.GuardBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.List;

public class GuardListAdapter extends BaseQuickAdapter<GuardBean, BaseViewHolder> implements LoadMoreModule {

    String id;

    public GuardListAdapter(List<GuardBean> list,String id) {
        super(R.layout.item_guard);
        this.id = id;
        setNewInstance(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuardBean item) {
        ImageUtils.loadHead(item.getHeadUrl(),(ImageView) holder.getView(R.id.item_head));
        holder.setText(R.id.item_nick,item.getNickName());
        holder.setText(R.id.item_id,"(ID:"+(TextUtils.isEmpty(id)?item.getZhuboId():item.getKehuId())+")");
        holder.setText(R.id.item_info,""+item.getGuardNum());

        // The rank comes from the item's index in the full list. The first shown row is index 3,
        // which displays 4.
        holder.setText(R.id.item_num,String.valueOf(getData().indexOf(item) + 1));
    }

    // the first three entries are not shown by this list
    @Override
    public GuardBean getItem(int position) {
        return getData().get(position + 3);
    }

    @Override
    public int getItemCount() {
        // This assumes at least three entries are in the list. With fewer, the count would be
        // negative.
        return getData().size() - 3;
    }


}
