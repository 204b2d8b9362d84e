/*
 * Fills one review row per Bills_01165 record: nickname, time and status text, a like or dislike
 * marker, and up to four colored tag chips parsed from one encoded string. The adapter only draws
 * rows; the data comes from the base adapter's list.
 */
package com.net.yuesejiaoyou.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Bills_01165;

public class AppariseAdapter extends BaseQuickAdapter<Bills_01165, BaseViewHolder> {

    public AppariseAdapter() {
        super(R.layout.my_pingjia_yanshi_01165);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Bills_01165 bills_01165) {
        baseViewHolder.setText(R.id.nickname,bills_01165.getNickname());
        baseViewHolder.setText(R.id.time,bills_01165.getTime());
        baseViewHolder.setText(R.id.duration,bills_01165.getStatus());
        // Any value other than exactly "dislike" shows the like icon and text. Both pairs are set
        // in each branch because recycled rows keep the previous row's visibility.
        if(bills_01165.getIsLike().equals("dislike")){
            baseViewHolder.setGone(R.id.love_img,true);
            baseViewHolder.setGone(R.id.love,true);
            baseViewHolder.setGone(R.id.no_love_img,false);
            baseViewHolder.setGone(R.id.no_love,false);
        }else{
            baseViewHolder.setGone(R.id.love_img,false);
            baseViewHolder.setGone(R.id.love,false);
            baseViewHolder.setGone(R.id.no_love_img,true);
            baseViewHolder.setGone(R.id.no_love,true);
        }

        // Tags are separated by "卍", and each one has the form "text@color". For example,
        // "Kind@#FF8800卍卍Calm@#3366FF" gives lable1 "Kind" on #FF8800, leaves lable2 hidden, and
        // gives lable3 "Calm" on #3366FF.
        String[] strings=bills_01165.getPl_value().split("卍");
        // All four chips start hidden so a recycled row never shows tags left over from an earlier
        // item.
        baseViewHolder.setGone(R.id.lable1,true);
        baseViewHolder.setGone(R.id.lable2,true);
        baseViewHolder.setGone(R.id.lable3,true);
        baseViewHolder.setGone(R.id.lable4,true);
        for (int i = 0; i < strings.length; i++) {
            // An empty entry still uses up its position, so a later tag lands in the next chip
            // rather than moving up.
            if(strings[i].isEmpty()){
                continue;
            }
            // Only positions 0 to 3 have a chip; a fifth or later entry is ignored.
            if(i==0){
                baseViewHolder.setGone(R.id.lable1,false);
                String[] record=strings[i].split("@");
                baseViewHolder.setText(R.id.lable1,record[0]);
                // mutate() gives this chip its own drawable state, so recoloring it does not
                // change other views that share the same background resource.
                GradientDrawable  lableDrawable= (GradientDrawable) baseViewHolder.getView(R.id.lable1).getBackground().mutate();
                lableDrawable.setColor(Color.parseColor(record[1]));
            }else if(i==1){
                baseViewHolder.setGone(R.id.lable2,false);
                String[] record=strings[i].split("@");
                baseViewHolder.setText(R.id.lable2,record[0]);
                GradientDrawable  lableDrawable= (GradientDrawable) baseViewHolder.getView(R.id.lable2).getBackground().mutate();
                lableDrawable.setColor(Color.parseColor(record[1]));
            }else if(i==2){
                baseViewHolder.setGone(R.id.lable3,false);
                String[] record=strings[i].split("@");
                baseViewHolder.setText(R.id.lable3,record[0]);
                GradientDrawable  lableDrawable= (GradientDrawable) baseViewHolder.getView(R.id.lable3).getBackground().mutate();
                lableDrawable.setColor(Color.parseColor(record[1]));
            }else if(i==3){
                baseViewHolder.setGone(R.id.lable4,false);
                String[] record=strings[i].split("@");
                baseViewHolder.setText(R.id.lable4,record[0]);
                GradientDrawable  lableDrawable= (GradientDrawable) baseViewHolder.getView(R.id.lable4).getBackground().mutate();
                lableDrawable.setColor(Color.parseColor(record[1]));
            }
        }

    }
}
