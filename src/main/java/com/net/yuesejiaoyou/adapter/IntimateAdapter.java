/*
 * Binds an intimacy ranking list. Each row shows a 1-based rank, the fan's nickname, an intimacy
 * value and an avatar. The first three rows get their own text and border colors.
 */
package com.net.yuesejiaoyou.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.FansBean;
import com.net.yuesejiaoyou.utils.ImageUtils;

import java.text.DecimalFormat;

public class IntimateAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> implements LoadMoreModule {


    public IntimateAdapter() {
        super(R.layout.item_intimate);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansBean item) {
        // The rank comes from indexOf over the whole list, a linear search by equals. Its cost
        // grows with list length, and two equal items both get the first one's rank.
        int position = getData().indexOf(item);
        RoundedImageView touxiang = ((RoundedImageView) holder.getView(R.id.touxiang));

        if (position == 0) {
            holder.setText(R.id.numbertext, "" + (position + 1));
            holder.setTextColor(R.id.numbertext, Color.parseColor("#FFCC00"));
            touxiang.setBorderColor(Color.parseColor("#FFCC00"));
        } else if (position == 1) {
            holder.setText(R.id.numbertext, "" + (position + 1));
            holder.setTextColor(R.id.numbertext, Color.parseColor("#E9B489"));
            touxiang.setBorderColor(Color.parseColor("#E9B489"));
        } else if (position == 2) {
            holder.setText(R.id.numbertext, "" + (position + 1));
            holder.setTextColor(R.id.numbertext, Color.parseColor("#A9A9A9"));
            touxiang.setBorderColor(Color.parseColor("#A9A9A9"));
        } else {
            holder.setText(R.id.numbertext, "" + (position + 1));
            holder.setTextColor(R.id.numbertext, Color.parseColor("#A9A9A9"));
            touxiang.setBorderColor(Color.parseColor("#FFFFFF"));
        }
        holder.setText(R.id.name, item.getNickname());

        // Empty or "-1" values leave the text untouched. DecimalFormat("#") rounds to a whole
        // number with half-even rounding, so "87.6" shows 88 and "12.5" shows 12.
        if (!TextUtils.isEmpty(item.getQinmvalue()) && !"-1".equals(item.getQinmvalue())) {
            holder.setText(R.id.shuoming, "亲密值：" + new DecimalFormat("#").format(Double.parseDouble(item.getQinmvalue())));
        }

        ImageUtils.loadHead(item.getPhoto(), (ImageView) holder.getView(R.id.touxiang));
    }
}
