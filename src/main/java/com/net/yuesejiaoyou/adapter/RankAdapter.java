/*
 * Shows leaderboard rows from the fourth list entry onward, which suggests the first three entries
 * are displayed elsewhere. getItem and getItemCount skip the first three entries, while convert
 * recovers each row's rank from the entry's index in the full list. The type field picks which
 * value the count label shows, and its icon and colour, and whether that label is shown at all.
 * setDatas sets the type before the new list, so the rebind uses the new type.
 */
package com.net.yuesejiaoyou.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    /**
     * Mode of the count label: 2 shows money in one style, 4 shows score, any other value shows
     * money in a second style. Modes 1 and 2 hide the label.
     */
    int type = 1;

    public RankAdapter(int type) {
        super(R.layout.item_rank);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        // Index in the full list, not the row position, so the rank shown is index + 1. If an item
        // equals an earlier entry, the first match's index is used.
        int position= getData().indexOf(item);
        if (position == 0) {
            holder.setGone(R.id.numbertext, true);
            holder.setGone(R.id.numberimg, false);
            holder.setImageResource(R.id.numberimg, R.mipmap.icon30_phba_1);
        } else if(position == 1) {
            holder.setGone(R.id.numbertext, true);
            holder.setGone(R.id.numberimg, false);
            holder.setImageResource(R.id.numberimg, R.mipmap.icon30_phba_2);
        }else if(position == 2) {
            holder.setGone(R.id.numbertext, true);
            holder.setGone(R.id.numberimg, false);
            holder.setImageResource(R.id.numberimg, R.mipmap.icon30_phba_3);
        }else {
            // Past the medal indices the rank is plain text, for example index 5 shows "6".
            holder.setGone(R.id.numbertext, false);
            holder.setGone(R.id.numberimg, true);
            holder.setText(R.id.numbertext, position+1 + "");
        }
        holder.setText(R.id.name, item.getNickname());
        holder.setText(R.id.item_id, "(ID:" + item.getUid() + ")");
        TextView tv_count = holder.getView(R.id.tv_count);
        if (type == 2) {
            holder.setText(R.id.tv_count, item.getMoney());
            Tools.setDrawableLeft(tv_count, R.mipmap.icon14_phb_thz1);
            tv_count.setTextColor(Color.parseColor("#FFC826"));
        } else {
            String score = type == 4 ? String.valueOf(item.getScore()) : item.getMoney();
            holder.setText(R.id.tv_count, score);
            Tools.setDrawableLeft(tv_count, R.mipmap.icon14_phb_ml1);
            tv_count.setTextColor(Color.parseColor("#FF86BE"));
        }
        // INVISIBLE rather than GONE, so the label keeps its space in modes 1 and 2 even though
        // its text was set above.
        tv_count.setVisibility(type == 1 || type==2 ? View.INVISIBLE : View.VISIBLE);

        ImageUtils.loadHead(item.getPhoto(), holder.getView(R.id.touxiang));
    }

    @Override
    public UserBean getItem(int position) {
        // Row position 0 maps to list index 3, so with 10 entries rows 0–6 read indices 3–9.
        return getData().get(position+3);
    }

    @Override
    public int getItemCount() {
        // Clamped so that a list of fewer than three entries gives zero rows instead of a negative
        // count.
        return Math.max(0, getData().size()-3);
    }

    public void setDatas(List<UserBean> data,int type) {
        this.type=type;
        setNewInstance(data);
    }


}
