/*
 * Shows a user's videos as a grid of covers. Each cover has a paid, locked or unlocked marker and
 * an under-review overlay, and shows the like count. Paging comes from LoadMoreModule.
 */
package com.net.yuesejiaoyou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Videoinfo;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.List;

public class UserDynamicAdapter extends BaseQuickAdapter<Videoinfo, BaseViewHolder> implements LoadMoreModule {

    public UserDynamicAdapter(List<Videoinfo> data) {
        super(R.layout.item_userdynamic);
        setNewData(data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Videoinfo item) {
        // ispay 0 hides the marker and loads a plain cover. Value 1 shows the locked icon and
        // loads the cover through loadTransformImage. Any other value shows the unlocked icon over
        // a plain cover.
        if (item.getIspay()==0) {
            holder.setGone(R.id.iv_lock, true);
            ImageUtils.loadImage(item.getVideoPhoto(),(ImageView) holder.getView(R.id.iv_cover));
        } else if (item.getIspay()==1) {
            holder.setGone(R.id.iv_lock, false);
            holder.setImageResource(R.id.iv_lock, R.drawable.videopay_lock);
            ImageUtils.loadTransformImage(item.getVideoPhoto(),(ImageView) holder.getView(R.id.iv_cover));
        }else {
            holder.setGone(R.id.iv_lock, false);
            holder.setImageResource(R.id.iv_lock, R.drawable.videopay_unlock);
            ImageUtils.loadImage(item.getVideoPhoto(),(ImageView) holder.getView(R.id.iv_cover));
        }

        // Runs after the branch above. When there is no video cover, the user's photo replaces it
        // through loadTransformImage, whatever the ispay value.
        if (TextUtils.isEmpty(item.getVideoPhoto())) {
            ImageUtils.loadTransformImage(item.getPhoto(),(ImageView) holder.getView(R.id.iv_cover));
        }
        // Status 0 shows the review overlay. Any other status hides it, keeping its space because
        // of INVISIBLE.
        if (item.getStatus()==0) {
            holder.setVisible(R.id.findpage_list_item_examine_rl,true);
        }else {
            holder.setVisible(R.id.findpage_list_item_examine_rl,false);
        }

        holder.setText(R.id.follow_tv,item.getLikeNum());
    }

}
