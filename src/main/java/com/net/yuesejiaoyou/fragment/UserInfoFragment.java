/*
 * Shows a host user's profile inside a UserActivity. onViewCreated takes the UserBean from the
 * constructor field or the saved arguments, fills the tags, stats and rating from it, then starts
 * requests for evaluations, gifts and guards; their callbacks fill the lists and the top-three
 * avatars. Guarding runs from a popup to a confirm dialog to a POST, and on success it reloads the
 * guards and re-fetches the user data. showWeixin shows the weixin number only to a vip viewer of
 * a guarded host, and otherwise falls back to the guard prompt. zhubo_id, set in onViewCreated, is
 * the id every request sends.
 */
package com.net.yuesejiaoyou.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.GiftDetailActivity;
import com.net.yuesejiaoyou.activity.GuardActivity;
import com.net.yuesejiaoyou.activity.GuardInfoActivity;
import com.net.yuesejiaoyou.activity.UserActivity;
import com.net.yuesejiaoyou.adapter.UserGiftAdapter;
import com.net.yuesejiaoyou.adapter.UserLabelAdapter;
import com.net.yuesejiaoyou.adapter.UserQinmiAdapter;
import com.net.yuesejiaoyou.bean.GuardBean;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.LabelBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.bean.UserGiftBean;
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.utils.YDDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class UserInfoFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView1;
    private UserGiftAdapter userGiftAdapter;
    private UserLabelAdapter userLabelAdapter;
    @BindView(R.id.pj1)
    TextView tvPj1;
    @BindView(R.id.pj2)
    TextView tvPj2;
    @BindView(R.id.pj3)
    TextView tvPj3;
    @BindView(R.id.text_view_evaluate_good)
    TextView tvGood;
    @BindView(R.id.text_view_evaluate_difference)
    TextView tvBad;
    @BindView(R.id.tv_gift)
    TextView tvGiftCount;
    @BindView(R.id.recycler_qinmi)
    RecyclerView qinmiRecycler;
    @BindView(R.id.iv_guard_top1)
    ImageView ivTop1;
    @BindView(R.id.iv_guard_top2)
    ImageView ivTop2;
    @BindView(R.id.iv_guard_top3)
    ImageView ivTop3;

    @BindView(R.id.tv_guard)
    TextView tvGuard;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_callrate)
    TextView tvCallRate;
    @BindView(R.id.tv_logintime)
    TextView tvLoginTime;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_star)
    TextView tvStar;
    /**
     * Set by the one-argument constructor or restored from the arguments in onViewCreated;
     * guardListClick returns early when it is null.
     */
    private UserBean userinfo;
    /**
     * Replaced on every successful guard-list response; only its first three entries are shown.
     */
    private List<GuardBean> guardBeans;

    /**
     * The user id as text, or "0" when there is no user. getGuard, evaluate, getGiftDatas and the
     * guard POST pass it through Integer.parseInt, so it must hold a decimal integer.
     */
    String zhubo_id;
    /**
     * Keeps the user both in the field and in the arguments under "user", so a copy the system
     * rebuilds through the no-argument constructor can still find it. UserBean must be
     * Serializable to go into the Bundle.
     */
    public UserInfoFragment(UserBean userinfo) {
        this.userinfo=userinfo;
        Bundle args = new Bundle();
        args.putSerializable("user", userinfo);
        setArguments(args);
    }
    /**
     * Used when the system recreates the fragment; userinfo is then null until onViewCreated reads
     * the arguments.
     */
    public UserInfoFragment( ) {
    }



    @Override
    protected int getContentView() {
        return R.layout.fragment_userinfo;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // a fragment the system recreates takes its user back from its arguments
        if(userinfo==null&&getArguments()!=null){
            userinfo=(UserBean) getArguments().getSerializable("user");
        }
        // With no user it returns before any adapter is set or request is sent, so every list
        // stays empty.
        if(userinfo==null){
            zhubo_id = "0";
            return;
        }else{
            zhubo_id = userinfo.getId() + "";
        }
          // Four columns match getGiftDatas cutting the list to four items, so the gifts fill one
          // row.
          GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        userGiftAdapter = new UserGiftAdapter();
        recyclerView.setAdapter(userGiftAdapter);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        userLabelAdapter = new UserLabelAdapter();
        recyclerView1.setAdapter(userLabelAdapter);
        // likep is comma-separated, so "a,b,c" gives three horizontal items. The adapter is
        // attached only when the field is non-empty.
        if(!TextUtils.isEmpty(userinfo.getLikep())){
            String[] qinmis=userinfo.getLikep().split(",");
            qinmiRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
            qinmiRecycler.setAdapter(new UserQinmiAdapter(qinmis));
        }

        // image_label holds entries split by 卍, each shaped "text@color". For example,
        // "Sweet@#FF6699卍Tall@#3399FF" gives tvPj1 "Sweet" on pink and tvPj2 "Tall" on blue.
        // Entries past the second are ignored. Each entry needs an "@" and a parseable color, or
        // indexing ss[1] or Color.parseColor throws.
        if(!TextUtils.isEmpty(userinfo.getImage_label())){
            String[] strings = userinfo.getImage_label().split("卍");
            for(int index = 0;index <strings.length;index++){
                if(index == 0){
                    String[] ss = strings[index].split("@");
                    tvPj1.setVisibility(View.VISIBLE);
                    // mutate() gives this view its own drawable state, so the color change does
                    // not spread to other views that share the same background resource.
                    GradientDrawable drawable = (GradientDrawable) tvPj1.getBackground().mutate();
                    drawable.setColor(Color.parseColor(ss[1]));

                    // This one label is cut to its first two characters; every other label is
                    // shown as sent.
                    if("性感女神".equals(ss[0])){
                        tvPj1.setText("性感");
                    }else{
                        tvPj1.setText(ss[0]);
                    }

                }else if(index == 1){
                    String[] ss = strings[index].split("@");
                    tvPj2.setVisibility(View.VISIBLE);
                    GradientDrawable drawable = (GradientDrawable) tvPj2.getBackground().mutate();
                    drawable.setColor(Color.parseColor(ss[1]));
                    if("性感女神".equals(ss[0])){
                        tvPj2.setText("性感");
                    }else{
                        tvPj2.setText(ss[0]);
                    }

                }
            }
        }
        // Each profile field goes to its own view in the same dark grey #333333.
        Tools.appendText(tvCallRate,userinfo.getJieting(),"#333333");
        Tools.appendText(tvLoginTime,userinfo.getLoginTime(),"#333333");

        Tools.appendText(tvHeight,userinfo.getHeight(),"#333333");
        Tools.appendText(tvWeight,userinfo.getWeight(),"#333333");

        Tools.appendText(tvStar,userinfo.getConstellation(),"#333333");
        Tools.appendText(tvCity,userinfo.getCity(),"#333333");
        // The star value is in tenths, so 45 becomes "* 4.5". The leading "*" is only a slot that
        // the ImageSpan over index 0 to 1 draws as the star icon. The color span then tints the
        // rest, from index 1 to the end.
        SpannableString sb = new SpannableString("* "+String.valueOf(userinfo.getStar() / 10f));
        ImageSpan imageSpan = new ImageSpan(getContext(),R.mipmap.icon_xj, ImageSpan.ALIGN_BASELINE);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFBF3D"));
        sb.setSpan(colorSpan, 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appends instead of replacing, so any text already in the view stays in front of the
        // rating.
        tvRating.append(sb);

        // Each of these three checks can hide the guard button; INVISIBLE keeps its space in the
        // layout.
        if(userinfo.getIs_guard()==1){
            tvGuard.setVisibility(View.INVISIBLE);
        }
        if(userinfo.equals(getUid())){
            tvGuard.setVisibility(View.INVISIBLE);
        }
        if(isZhubo()){
            tvGuard.setVisibility(View.INVISIBLE);
        }

        // Counts from the bean show at once; evaluate later overwrites them with the server's
        // counts.
        tvBad.setText(userinfo.getBad_num());
        tvGood.setText(userinfo.getGood_num());
        // In test mode the label list is hidden and the evaluation and gift requests are skipped.
        // The guard list is still fetched.
        if(!isTest()){
            evaluate();
            getGiftDatas();
        }else{
            recyclerView1.setVisibility(View.GONE);
        }

        getGuard();
    }

    /**
     * Posts zhuboId with page 1. On code "0" it parses data.list into guardBeans and loads up to
     * three heads into ivTop1 to ivTop3 in order. With two guards, for example, ivTop3 keeps
     * whatever it showed before. Errors are silently ignored.
     */
    private void getGuard() {
        OkHttpUtils.postJson(this)
                .url("https://203.0.113.10:8097/yuese-appserver-new/guard/list")
                .addParams("zhuboId", Integer.parseInt(zhubo_id))
                .addParams("page", 1)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(HttpBean httpBean) {
                super.onResponse(httpBean);
                if(httpBean.getCode().equals("0")){
                    String list = JSON.parseObject(httpBean.getData()).getString("list");
                    guardBeans = JSON.parseArray(list, GuardBean.class);
                    if(guardBeans!=null&&guardBeans.size()>0){
                        if(guardBeans.size()>0){
                            ImageUtils.loadHead(guardBeans.get(0).getHeadUrl(), ivTop1);
                        }
                        if(guardBeans.size()>1){
                            ImageUtils.loadHead(guardBeans.get(1).getHeadUrl(), ivTop2);
                        }
                        if(guardBeans.size()>2){
                            ImageUtils.loadHead(guardBeans.get(2).getHeadUrl(), ivTop3);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
    }

    /**
     * Fetches the host's current data and copies weixin_num and is_guard into userinfo, so a later
     * showWeixin sees the new values. It then hands the whole bean to the activity, which must be
     * a UserActivity or the cast fails.
     */
    public void getUserData() {
        OkHttpUtils.postJson(this)
                .url("https://203.0.113.10:8097/yuese-appserver-new/process/userdata/getZhuboInfo")
                .addParams("zhuboId", userinfo.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                            showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean httpBean) {
                        super.onResponse(httpBean);
                        if (httpBean.getCode().equals("0")) {
                            JSONObject data = JSON.parseObject(httpBean.getData());
                            UserBean userBean = JSON.parseObject(data.getString("result"), UserBean.class);
                            userinfo.setWeixin_num(userBean.getWeixin_num());
                            userinfo.setIs_guard(userBean.getIs_guard());
                            ((UserActivity) getActivity()).setUserInfo(userBean);

                        }

                    }
                });
    }

    /**
     * Opens the full guard list, passing the user id as a String extra "id".
     */
    @OnClick(R.id.ll_guard)
    public void guardListClick() {
        if(userinfo==null){
            return;
        }
        Intent intent=new Intent(getContext(), GuardActivity.class);
        intent.putExtra("id",""+userinfo.getId());
        startActivity(intent);
    }

    /**
     * Always opens the guard popup with the fixed price text "188".
     */
    @OnClick(R.id.tv_guard)
    public void guardClick() {

        showGuard("188");
    }

    /**
     * coint only feeds the price text, so "188" gives "守护值+188(188悦币)". The guard request itself
     * sends only zhuboId. The popup is the screen width minus 40dp.
     */
    private void showGuard(String coint) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_guard, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,Tools.getScreenWidth(getActivity())-Tools.dp2px(getActivity(),40), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView popHelp = contentView.findViewById(R.id.pop_help);
        popHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        popHelp.getPaint().setAntiAlias(true);//抗锯齿

        TextView tvPrice = contentView.findViewById(R.id.tv_price);
        tvPrice.setText("守护值+"+coint+"("+coint+"悦币)");
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        String title="送出[守护之心]即可成为她的守护";
        SpannableString sb = new SpannableString(title);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3C95"));
        // Indices 2 to 8 cover exactly the bracketed part "[守护之心]" of the title; changing the
        // title text means moving these bounds too.
        sb.setSpan(colorSpan, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(sb);
        // Confirming closes the popup first, then asks again in a YDDialog; only its positive
        // button sends the guard request.
        contentView.findViewById(R.id.pop_btn).setOnClickListener(v->{
            popupWindow.dismiss();
            new YDDialog.Builder(getActivity()).setMessage("是否守护该主播？").setTitle("温馨提示").setPositiveButton("确定",(d,i)->{
                OkHttpUtils.postJson()
                        .url("https://203.0.113.10:8097/yuese-appserver-new/guard/guardZhubo")
                        .addParams("zhuboId",Integer.parseInt(zhubo_id))
                        .build().execute(new DialogCallback(getContext()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean httpBean) {
                        super.onResponse(httpBean);
                        // Code "0" marks the host as guarded and refreshes both the guard avatars
                        // and the user data. Code "500" goes to Tools.showCharge, and any other
                        // code shows the server message.
                        if(httpBean.getCode().equals("0")){
                            showToast("守护成功");
                            // Set locally at once; getUserData then overwrites it with the
                            // server's value when it returns.
                            userinfo.setIs_guard(1);
                            getGuard();
                            getUserData();
                        }else if(httpBean.getCode().equals("500")){
                            Tools.showCharge(getContext());
                        }else{
                            showToast(httpBean.getMsg());
                        }
                    }
                });

            }).setNegativeButton("取消",null).show();

        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v->{
            popupWindow.dismiss();
        });
        popHelp.setOnClickListener(v->{
            startActivity(GuardInfoActivity.class);
        });
        // Focusable and outside-touchable, together with a non-null background drawable, let a tap
        // outside the popup dismiss it. The transparent color keeps that background invisible.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // The window is dimmed to 0.6 just before showing and set back to 1 in the dismiss
        // listener. Every way of closing the popup (cancel, confirm or an outside tap) therefore
        // clears the dim.
        popupWindow.setOnDismissListener(() -> {
            Tools.backgroundAlpha(getActivity(),1f); //弹出框消失时调用
        });
        Tools.backgroundAlpha(getActivity(),0.6f); //设置背景颜色变半透明
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Shown by showWeixin when the host is not guarded. It displays the host photo, and its
     * confirm button leads into guardClick, so the user goes from this dialog to the guard popup.
     * It is the screen width minus 52dp.
     */
    private void showGuardDialog() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guard, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,Tools.getScreenWidth(getContext())-Tools.dp2px(getContext(),52), ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView ivHead = contentView.findViewById(R.id.iv_head);
        ImageUtils.loadHead(userinfo.getPhoto(), ivHead);
        contentView.findViewById(R.id.cancel).setOnClickListener(v->{
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(v->{
            popupWindow.dismiss();
            guardClick();
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.setOnDismissListener(() -> {
            Tools.backgroundAlpha(getActivity(),1f); //弹出框消失时调用
        });
        Tools.backgroundAlpha(getActivity(),0.6f); //设置背景颜色变半透明
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Both the gift grid and the gift-count label open the gift detail screen, passing zhubo_id as
     * the extra "userid".
     */
    @OnClick({R.id.recyclerView,R.id.tv_gift})
    public void giftDetailClick() {
        Intent intent = new Intent(getContext(), GiftDetailActivity.class);
        intent.putExtra("userid", zhubo_id);
        startActivity(intent);
    }

    /**
     * Replaces the good and bad counts from the server. It fills the label list only when the list
     * is non-empty, so an empty reply leaves the adapter as it was.
     */
    public  void evaluate() {
        OkHttpUtils.postJson(this).url("https://203.0.113.10:8097/yuese-appserver-new/userext/getZhuboLabAll")
                .addParams("zhuboId", Integer.parseInt(zhubo_id))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(HttpBean httpBean) {
                super.onResponse(httpBean);
                if (httpBean.getCode().equals("0")) {
                    JSONObject jsonObject = JSON.parseObject(httpBean.getData());
                    tvBad.setText(jsonObject.getString("badNum"));
                    tvGood.setText(jsonObject.getString("goodNum"));

                    List<LabelBean> list = JSON.parseArray(jsonObject.getString("list"), LabelBean.class);
                    if(list!=null&&list.size()>0){
                        userLabelAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
    }

    /**
     * The label shows the server's total "count", while the grid shows at most four items. With
     * ten gifts, for example, it reads "收到的礼物(10)" and the grid shows the first four.
     */
    public void getGiftDatas() {
        OkHttpUtils.postJson(this).url("https://203.0.113.10:8097/yuese-appserver-new/userext/queryZhuboGiftInfo")
                .addParams("zhuboId", Integer.parseInt(zhubo_id))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(HttpBean httpBean) {
                super.onResponse(httpBean);
                if (httpBean.getCode().equals("0")) {
                    JSONObject jsonObject = JSON.parseObject(httpBean.getData());
                    tvGiftCount.setText("收到的礼物("+jsonObject.getString("count")+")");
                    List<UserGiftBean> list = JSON.parseArray(jsonObject.getString("list"), UserGiftBean.class);
                    if(list!=null&&list.size()>0){
                        if(list.size()>4){
                            list = list.subList(0,4);
                        }
                        userGiftAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
    }

    //微信号
    public void showWeixin() {
        // Loads the preferences file named "Acitivity" into the inherited field when it is not yet
        // set.
        if(sharedPreferences==null){
            sharedPreferences=getActivity().getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        }
        if(sharedPreferences==null){
            return;
        }
        // A missing or "0" user_vip value blocks the weixin number and offers the vip screen
        // instead.
        if (sharedPreferences.getString("user_vip", "0").equals("0")){
            new YDDialog.Builder(getActivity()).setMessage("贵族才有查看权限").setTitle("贵族专属特权").setPositiveButton("领取贵族",
                    (d,i)->startActivity(UserVipActivity.class))
                    .setNegativeButton("继续单身",null).show();
            return;
        }

        // Only a guarded host's number is shown, with a copy button. Otherwise the guard prompt
        // opens, whose flow ends by refreshing is_guard through getUserData.
        if (userinfo.getIs_guard()==1) {
            new YDDialog.Builder(getActivity()).setMessage("微信号："+userinfo.getWeixin_num()).setTitle("查看微信")
                    .setPositiveButton("复制",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Puts the same weixin_num shown in the message onto the system
                            // clipboard.
                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(userinfo.getWeixin_num());
                            showToast("已复制");
                        }
                    }).setNegativeButton("取消",null).show();
        }else{
           showGuardDialog();
        }
    }



}
