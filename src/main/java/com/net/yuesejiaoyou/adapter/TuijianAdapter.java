/*
 * Binds recommended users with their online status icon, city and ID, answer rate, price per
 * minute and a cover picture. Clicks on the chat, call and video buttons go to the adapter's child
 * click listener. A "control" flag is read once from shared preferences in the constructor. When
 * that flag is "0", every row hides its rating, price, call and video views.
 */
package com.net.yuesejiaoyou.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.List;

public class TuijianAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements LoadMoreModule {

    Context context;
    private final SharedPreferences sharedPreferences;
    /**
     * Read only at construction, so a later change to the stored preference has no effect on this
     * adapter. An absent value gives an empty string, which leaves all views shown.
     */
    private final String control;

    public TuijianAdapter(Context context, List<UserBean> data) {
        super(R.layout.item_tuijian);
        this.context = context;
        sharedPreferences  = context.getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        control = sharedPreferences.getString("control", "");
        setNewData(data);
        addChildClickViewIds(R.id.iv_chat,R.id.iv_call,R.id.iv_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        // Online values 1, 2 and 3 each have their own icon. Any other value falls back to the
        // fourth icon.
        if (item.getOnline() == 1) {
            holder.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_zx);
        } else if (item.getOnline() == 2) {
            holder.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_ml);
        } else if (item.getOnline() == 3){
            holder.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_wr);
        }else {
            holder.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_lx);
        }
        holder.setText(R.id.tv_home_nickname, item.getNickname());
        // Without a city, the line is just "ID:" and the id.
        if (TextUtils.isEmpty(item.getCity())) {
            holder.setText(R.id.tv_id, "ID:" + item.getId());
        }else {
            holder.setText(R.id.tv_id, item.getCity() + " ID:" + item.getId());
        }
        holder.setText(R.id.tv_rating, "接通率"+item.getJieting());
        holder.setText(R.id.tv_price, "每分钟"+item.getPrice()+"币");
        if (TextUtils.isEmpty(item.getPictures())){
            ImageUtils.loadImage(item.getPhoto(), holder.getView(R.id.sd_home_avatar_img));
        }else {
            // Only the first comma-separated picture is used as the cover. With no pictures, the
            // profile photo is used instead.
            ImageUtils.loadImage(item.getPictures().split(",")[0], holder.getView(R.id.sd_home_avatar_img));
        }
        // The flag is fixed for the adapter's lifetime, so every row is hidden or shown alike and
        // no else branch is needed.
        if (control.equals("0")){
            holder.setVisible(R.id.tv_rating, false);
            holder.setVisible(R.id.tv_price, false);
            holder.setVisible(R.id.iv_call, false);
            holder.setVisible(R.id.iv_video, false);
        }
    }

}
