/*
 * Binds user cards showing an online status icon, nickname, price and answer rate, plus a cover
 * picked from the user's pictures. Two settings are fixed per adapter: isFree from the
 * constructor, and control, read once from the Acitivity preferences. A later change to that
 * preference therefore reaches only adapters built afterwards.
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
import com.net.yuesejiaoyou.bean.PhotoBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.util.List;

public class Find2Adapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements LoadMoreModule {
    Context context;
    private final SharedPreferences sharedPreferences;
    private final String control;
    boolean isFree = false;

    public Find2Adapter(Context context, List<UserBean> mUserList, boolean isFree) {
        super(R.layout.listvie_item_01066);
        this.context = context;
        this.isFree = isFree;
        sharedPreferences = context.getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        // Defaults to an empty string, which is not "0", so price and rating stay visible when the
        // key is absent.
        control = sharedPreferences.getString("control", "");
        setNewInstance(mUserList);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean userBean) {




            // Online values 1, 2 and 3 each get their own icon; any other value, including 0, gets
            // icon_ckzl_lx.
            if (userBean.getOnline() == 1) {
                holder.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_zx);
            } else if (userBean.getOnline() == 2) {
                holder.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_ml);
            } else if (userBean.getOnline() == 3) {
                holder.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_wr);
            } else {
                holder.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_lx);
            }

            holder.setText(R.id.tv_home_nickname,userBean.getNickname());  //昵称


            // Free mode replaces the per-minute price with a free-call label and blanks the
            // rating.
            if (isFree) {
                holder.setText(R.id.tv_price, ("免费通话"));
                holder.setText(R.id.tv_rating, (""));


            } else {
                holder.setText(R.id.tv_price, ("每分钟" + userBean.getPrice() + "币"));
                holder.setText(R.id.tv_rating, ("接通率" + userBean.getJieting()));
            }

            if (userBean.getPics() != null && userBean.getPics().size() != 0) {
                // prefer the last picture with status 3, otherwise the first one
                String photoUrl = "";
                // Every picture is checked, so with statuses 1, 3, 3 the third picture's URL wins.
                // If the matching status-3 picture has an empty URL, the first picture is used as
                // well.
                for (PhotoBean bean : userBean.getPics()) {
                    if (bean.getStatus() == 3) {
                        photoUrl = bean.getPicUrl();
                    }
                }
                if (TextUtils.isEmpty(photoUrl)) {
                    photoUrl = userBean.getPics().get(0).getPicUrl();
                }
                ImageUtils.loadImage(photoUrl, (ImageView) holder.getView(R.id.sd_home_avatar_img));


            } else {
                ImageUtils.loadImage(userBean.getPhoto(), (ImageView) holder.getView(R.id.sd_home_avatar_img));
            }


            // This runs after the texts are set, so control "0" hides price and rating in both
            // free and paid modes.
            if (control.equals("0")) {
                holder.setVisible(R.id.tv_rating, false);
                holder.setVisible(R.id.tv_price, false);
            }


    }
}
