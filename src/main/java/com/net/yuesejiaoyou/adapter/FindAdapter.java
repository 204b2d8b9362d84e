/*
 * Binds user rows with VIP and level badges, an online icon beside the nickname, a greeting
 * background and a last-login time. The greeting background depends on two things: the viewer's
 * own user_vip preference, read on every bind, and the listed user's total recharge.
 * dataStrToOtherFormat is a static helper that turns the login timestamp into a relative label or
 * a month-day label.
 */
package com.net.yuesejiaoyou.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FindAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements LoadMoreModule {
    Context context;
    private final SharedPreferences sp;

    public FindAdapter(Context context, List<UserBean> mUserList) {
        super(R.layout.item_man_01066);
        this.context=context;
        sp=context.getSharedPreferences("Acitivity",Context.MODE_PRIVATE);
        setNewInstance(mUserList);
    }
    /**
     * Indexed by VIP level minus one, so level 1 maps to vip_icon1 and level 10 to vip_icon10;
     * levels outside 1 to 10 have no entry.
     */
    private int[] vipIcon = {
            R.drawable.vip_icon1,
            R.drawable.vip_icon2,
            R.drawable.vip_icon3,
            R.drawable.vip_icon4,
            R.drawable.vip_icon5,
            R.drawable.vip_icon6,
            R.drawable.vip_icon7,
            R.drawable.vip_icon8,
            R.drawable.vip_icon9,
            R.drawable.vip_icon10,
    };

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        holder.setVisible(R.id.item_vip,item.getIsVip() == 0);
        // A viewer whose user_vip is missing or "0" always sees hello_0. Otherwise, a recharge
        // above 500 picks hello_2 and above 0 picks hello_1, so exactly 500 gives hello_1 and 0
        // gives hello_0.
        if (sp.getString("user_vip", "0").equals("0")){
            holder.setBackgroundResource(R.id.zhichi,R.mipmap.hello_0);
        }else {
            if (item.getRechargeAll() > 500){
                holder.setBackgroundResource(R.id.zhichi,R.mipmap.hello_2);
            }else if (item.getRechargeAll() > 0){
                holder.setBackgroundResource(R.id.zhichi,R.mipmap.hello_1);
            }else {
                holder.setBackgroundResource(R.id.zhichi,R.mipmap.hello_0);
            }
        }

        // The status icon is set as the nickname's right-hand drawable through
        // Tools.setDrawableRight. Values 1, 2 and 3 have their own icons, and every other value
        // uses icon_ckzl_lx.
        if (item.getOnline() == 1){
            Tools.setDrawableRight(((TextView)holder.getView(R.id.nickname)),R.mipmap.icon_ckzl_zx);
        }else if (item.getOnline() == 2){
            Tools.setDrawableRight(((TextView)holder.getView(R.id.nickname)),R.mipmap.icon_ckzl_ml);
        }else if (item.getOnline() == 3){
            Tools.setDrawableRight(((TextView)holder.getView(R.id.nickname)),R.mipmap.icon_ckzl_wr);
        }else {
            Tools.setDrawableRight(((TextView)holder.getView(R.id.nickname)),R.mipmap.icon_ckzl_lx);
        }

        holder.setText(R.id.nickname,item.getNickname());
        holder.setText(R.id.tv_id,"ID:"+item.getId());

        holder.setText(R.id.tv_time,"最后登录："+dataStrToOtherFormat(item.getLoginTime()));
        ImageUtils.loadImage(item.getPhoto(), (ImageView) holder.getView(R.id.headpic));
        int levelNum = item.getOrdinaryLevel();
        holder.setText(R.id.levelNum,""+levelNum);

        // Thresholds are checked from the highest down, so 45 gets level_icon_41, 20 gets
        // level_icon_21 and 19 gets level_icon_low.
        if (levelNum >= 60){
            holder.setBackgroundResource(R.id.levelNum,R.drawable.level_icon_61);
        }else if (levelNum >= 40){
            holder.setBackgroundResource(R.id.levelNum,R.drawable.level_icon_41);
        }else if (levelNum >= 20){
            holder.setBackgroundResource(R.id.levelNum,R.drawable.level_icon_21);
        }else {
            holder.setBackgroundResource(R.id.levelNum,R.drawable.level_icon_low);
        }

        // A VIP experience of 0 hides the badge. Any other value shows the icon for getVipLevel(),
        // which must then be 1 to 10.
        if (item.getVipExp() == 0){
            holder.setGone(R.id.vipNum, true);
        }else {
            holder.setGone(R.id.vipNum, false);
            holder.setImageResource(R.id.vipNum,vipIcon[item.getVipLevel() - 1]);
        }
    }

    /**
     * Expects text in yyyy-MM-dd HH:mm:ss form. Within the current year and month it compares day
     * numbers. A difference of 0 gives 今天 plus hour and minute, 1 or 2 gives a fixed 1天前 or 2天前,
     * and any other difference, including a later day in the month, gives MM月dd日. A different
     * month, even yesterday across a month boundary, also gives MM月dd日. Text that cannot be parsed
     * is returned unchanged.
     */
    public static String dataStrToOtherFormat(String dataStr) {
        //待转换的时间的格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatRet = "";
        try {
            //待转换的时间
            Date date = formatter.parse(dataStr);
            long mDay = date.getTime();
            long mMonth = date.getTime();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Calendar calendar1 = Calendar.getInstance();
            int year1 = calendar1.get(Calendar.YEAR);
            int month1 = calendar1.get(Calendar.MONTH);
            int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
            if (year == year1 && month == month1) {
                int dayCha = day1 - day;
                SimpleDateFormat mySimpleDateFormat;
                if (dayCha == 0) {
                    // Non-ASCII characters are not pattern letters, so these patterns emit the
                    // Chinese text as is and replace only HH, mm, MM and dd.
                    mySimpleDateFormat = new SimpleDateFormat("今天 HH:mm");
                } else if (dayCha == 1) {
                    mySimpleDateFormat = new SimpleDateFormat("1天前");
                } else if (dayCha == 2) {
                    mySimpleDateFormat = new SimpleDateFormat("2天前");
                } else {
                    mySimpleDateFormat = new SimpleDateFormat("MM月dd日");
                }
                formatRet = mySimpleDateFormat.format(mDay);
            } else {
                SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("MM月dd日");
                formatRet = mySimpleDateFormat.format(mMonth);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            formatRet = dataStr;
        }
        return formatRet;
    }
}
