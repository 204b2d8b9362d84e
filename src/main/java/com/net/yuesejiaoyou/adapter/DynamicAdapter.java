/*
 * Binds one video tile per Videoinfo. Each tile has a cover whose lock badge and loading style
 * follow the pay flag, an under-review overlay, and the poster's avatar, nickname and like count.
 * The type given at construction applies to every row, and the initial list goes straight to
 * setNewData.
 */
package com.net.yuesejiaoyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Videoinfo;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<Videoinfo, BaseViewHolder> implements LoadMoreModule {

   Context context;
   /**
    * Set by the constructor; convert only acts on the value 0.
    */
   int type = 1;

    public DynamicAdapter(Context context, List<Videoinfo> videoinfoList,int type) {
        super(R.layout.item_dynamic);
        this.context=context;
        this.type = type;
        setNewData(videoinfoList);
    }

    @Override
    protected void convert(BaseViewHolder holder, Videoinfo item) {

                // Pay flag 0 hides the lock and loads the cover plainly. Flag 1 shows the locked
                // icon and loads through loadTransformImage. Any other value shows the unlocked
                // icon over a plain cover.
                if (item.getIspay() ==0) {
                            holder.setGone(R.id.iv_lock, true);
                            ImageUtils.loadImage(item.getVideoPhoto(), (ImageView) holder.getView(R.id.iv_cover));
                        } else {
                            if (item.getIspay() == 1) {
                                holder.setGone(R.id.iv_lock, false);
                                holder.setImageResource(R.id.iv_lock, R.drawable.videopay_lock);
                                ImageUtils.loadTransformImage(item.getVideoPhoto(), (ImageView) holder.getView(R.id.iv_cover));
                            } else {
                                holder.setGone(R.id.iv_lock, false);
                                holder.setImageResource(R.id.iv_lock, R.drawable.videopay_unlock);
                                ImageUtils.loadImage(item.getVideoPhoto(), (ImageView) holder.getView(R.id.iv_cover));

                            }
                        }
                // When there is no video cover, the poster's photo replaces whatever the branch
                // above loaded, always through loadTransformImage, whatever the pay flag.
                if (TextUtils.isEmpty(item.getVideoPhoto())) {
                    ImageUtils.loadTransformImage(item.getPhoto(), (ImageView) holder.getView(R.id.iv_cover));
                }

                // Status 0 shows the review overlay. setVisible keeps the overlay's space when it
                // is hidden, unlike setGone.
                if (item.getStatus() == 0) {
                    holder.setVisible(R.id.findpage_list_item_examine_rl, true);
                } else {
                    holder.setVisible(R.id.findpage_list_item_examine_rl, false);
                }
                ImageUtils.loadHead(item.getPhoto(), (ImageView) holder.getView(R.id.iv_headIcon));
                holder.setText(R.id.tv_v_name, item.getNickname());
                holder.setText(R.id.follow_tv, item.getLikeNum());

                // Type 0 (one's own videos) hides the like count and shows the delete control,
                // which the layout hides for the other types.
                if (type == 0) {
                    holder.setGone(R.id.follow_tv,true);
                    holder.setGone(R.id.item_delete, false);
                }

    }
}
