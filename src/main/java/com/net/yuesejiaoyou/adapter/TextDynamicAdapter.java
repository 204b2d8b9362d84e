/*
 * Binds a feed of text posts with optional photo grids. It supports paging through LoadMoreModule.
 * Clicks on the delete, avatar, like, comment, share and video views go to the adapter's child
 * click listener, which the host supplies. Tapping a photo opens PictureViewActivity at that
 * photo. Type 0 turns rows into an own-posts view, with delete shown and the social actions
 * hidden.
 */
package com.net.yuesejiaoyou.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.PictureViewActivity;
import com.net.yuesejiaoyou.bean.DynamicBean;
import com.net.yuesejiaoyou.bean.FeedPhotoModel;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.widget.FeedGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextDynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 0 selects the own-posts layout; any other value keeps the default row layout.
     */
    int type = 1;
    Context context;

    public TextDynamicAdapter(Context context, List<DynamicBean> data,int type) {
        super(R.layout.item_textdynamic);
        this.context = context;
        this.type = type;
        setNewData(data);
        // Registers which child views report clicks to the adapter's child click listener, before
        // the first row is made (a row takes them when it is created).
        addChildClickViewIds(R.id.item_delete,R.id.item_head,R.id.item_dianzan,R.id.item_pinlun,R.id.item_share,R.id.item_shipin);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicBean bean) {

        ImageUtils.loadHead(bean.getHeadUrl(), holder.getView(R.id.item_head));
        holder.setText(R.id.item_nick, bean.getNickName());
        // The creation time goes to Tools.dataStrToOtherFormat with the given pattern, followed by
        // the author's ID.
        holder.setText(R.id.item_id, Tools.dataStrToOtherFormat("yyyy-MM-dd HH:mm:ss", bean.getCreateTime()) + "  ID:" + bean.getUserId());
        holder.setText(R.id.item_content, bean.getContent());
        holder.setText(R.id.item_pinlun, bean.getCommentNum() + "");
        holder.setText(R.id.item_dianzan, bean.getZanNum() + "");
        // Shown when isVip is 0 and hidden otherwise. The INVISIBLE state keeps the name line's
        // layout fixed.
        holder.setVisible(R.id.item_vip,bean.getIsVip()==0);
        // isZan 0 picks the first like icon and any other value picks the second.
        Tools.setDrawableLeft((TextView) holder.getView(R.id.item_dianzan),bean.getIsZan()==0? R.mipmap.btn20_ck_dz:R.mipmap.btn20_ck_dz2);

        if (TextUtils.isEmpty(bean.getPicUrl())) {
            // GONE removes the grid's space for posts with no pictures.
            holder.setGone(R.id.item_dynamic_photo, true);
        } else {
            FeedGridView feedGridView = holder.getView(R.id.item_dynamic_photo);
            feedGridView.setVisibility(View.VISIBLE);
            List<FeedPhotoModel> feedPhotoModels = new ArrayList<>();
            // A comma-separated list gives one photo per entry, for example "a,b" gives two cells.
            // Trailing empty entries are dropped by String.split.
            String[] split = bean.getPicUrl().split(",");
            for (int i = 0; i < split.length; i++) {
                feedPhotoModels.add(new FeedPhotoModel(split[i]));
            }
            feedGridView.setPhotoAdapter(feedPhotoModels);
            // Set again on each bind so the listener captures this row's URL array, not one from a
            // recycled row.
            feedGridView.setOnItemClickLishener((AdapterView<?> parent, View view, int position, long id) -> {
                Intent intent = new Intent(context, PictureViewActivity.class);
                // A String[] is Serializable, so the whole array goes as one extra, along with the
                // tapped index.
                intent.putExtra("images", (Serializable) split);
                intent.putExtra("position", position);
                context.startActivity(intent);
            });

        }
        // Only type 0 changes these views. For other types the layout's own visibility applies.
        if (type == 0) {
            holder.setVisible(R.id.item_delete, true);
            holder.setVisible(R.id.item_focus, false);
            holder.setVisible(R.id.item_shipin, false);
            holder.setVisible(R.id.item_dianzan, false);
            holder.setVisible(R.id.item_pinlun, false);
            holder.setVisible(R.id.item_share, false);
        }
        // Runs after the type-0 block, so the video icon ends up GONE unless isV is 1. When isV is
        // 1 it is VISIBLE, even in type 0.
        holder.setGone(R.id.item_shipin,bean.getIsV()==1?false:true);
    }
}
