/*
 * Binds referral records in two layouts chosen by the type field. Type 0 shows each invitee's
 * avatar, nickname and ID. Any other type shows a one-line event text built from the record's own
 * type. setData sets the layout type before the list so that the rebind uses it. Paging comes from
 * LoadMoreModule.
 */
package com.net.yuesejiaoyou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.ShareInfoBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.List;

public class TuiguangAdapter extends BaseQuickAdapter<ShareInfoBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 selects the invitee layout; any other value selects the event-text layout.
     */
    int type=0;
    public TuiguangAdapter() {
        super(R.layout.item_tuiguang);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareInfoBean item) {
        // Each branch sets the visibility of all four views it toggles, so a recycled row switches
        // layouts cleanly.
        if (type==0) {
            holder.setGone(R.id.touxiang, false);
            holder.setGone(R.id.tv_id, false);
            holder.setGone(R.id.tv_content, true);
            holder.setGone(R.id.nicheng, false);
            ImageUtils.loadImage(item.getTargetHead(), holder.getView(R.id.touxiang));
            holder.setText(R.id.nicheng, item.getTargetNick());
            holder.setText(R.id.tv_id, "ID:"+item.getTargetId());
            holder.setText(R.id.tv_info, item.getMemo());
            try {
                // Drops the first five and last three characters; a "yyyy-MM-dd HH:mm:ss" string
                // becomes "MM-dd HH:mm". If the string is null or too short, the exception is
                // swallowed and tv_time keeps its earlier text.
                holder.setText(R.id.tv_time, "邀请时间："+item.getCreateTime().substring(5, item.getCreateTime().length() - 3));
            } catch (Exception e) {

            }

        } else {
            holder.setGone(R.id.touxiang, true);
            holder.setGone(R.id.tv_id, true);
            holder.setGone(R.id.nicheng, true);
            holder.setGone(R.id.tv_content, false);
            // Record type 1 is a registration and 2 is a recharge. Any other value is shown as a
            // withdrawal, each with the amount in yuan.
            if (item.getType() == 1) {
                holder.setText(R.id.tv_content, "邀请 “用户："+item.getTargetId()+"” 成功注册");
            } else if (item.getType() == 2){
                holder.setText(R.id.tv_content, "邀请 “用户："+item.getTargetId()+"” 成功充值"+item.getNum()+"元");
            }else {
                holder.setText(R.id.tv_content, "邀请 “用户："+item.getTargetId()+"” 成功提现"+item.getNum()+"元");
            }
            holder.setText(R.id.tv_info, item.getMemo());
            try {
                holder.setText(R.id.tv_time, item.getCreateTime().substring(5, item.getCreateTime().length() - 3)+"");
            } catch (Exception e) {

            }
        }
    }

    public void setData(List<ShareInfoBean> data, int type) {
        this.type = type;
        setNewData(data);
    }

}
