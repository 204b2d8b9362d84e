/*
 * Lists VIP packages, shows the user's current VIP status and lets the user buy a package by one
 * of five routes: the Alipay SDK, the WeChat SDK, two web payment pages, or an exchange of account
 * points. onCreate loads the package list, the payment options the server allows and the points
 * balance. onResume refreshes the VIP status, which also runs on first start. Tapping a package
 * opens a bottom popup; its option rows set payType, and its confirm button sends the package to
 * the matching payment method. The fields score, rechargeShow and payType are shared between the
 * network callbacks and the popup. Alipay results come back from a worker thread through mHandler,
 * and VIP status is written to both sp and MMKV.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.PayResult;
import com.net.yuesejiaoyou.bean.VipBean;
import com.net.yuesejiaoyou.bean.VipListResult;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.LogUtil;
import com.net.yuesejiaoyou.utils.Tools;
import com.network.OnError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

import rxhttp.wrapper.param.RxHttp;

public class VipActivity extends BaseActivity {
    /**
     * Used as Message.what when the Alipay worker thread posts its result to mHandler;
     * handleMessage only reacts to this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_zhubo)
    LinearLayout llZhubo;
    private VipAdater adapter;
    /**
     * Account points balance, filled in only by getScore. It stays 0 until that response arrives,
     * so a popup opened earlier shows 0 points and blocks the points exchange.
     */
    private int score;
    /**
     * Server-supplied string of option digits '1' to '4' that decides which payment rows the popup
     * shows. It stays null if the request or its parsing fails.
     */
    String rechargeShow;
    /**
     * Selected payment route: 1 Alipay app, 2 WeChat app, 3 the pop_wxcode web payment, 4 the
     * pop_wxh5 web payment, 5 points exchange. showPay resets it to 1 on each opening.
     */
    int payType = 1;
    /**
     * WeChat API handle created and registered in onCreate; wxPay sends its PayReq through it, so
     * it must exist before any WeChat app payment.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The bound views are used right after super.onCreate, so they must already be bound by
        // the time it returns.
        tvName.setText(sp.getString("user_nick", ""));
        ImageUtils.loadImage(sp.getString("user_head", ""), ivHead);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipAdater();
        recyclerView.setAdapter(adapter);
        // A tap on a list row opens the payment popup for that row's VipBean. Rows exist only
        // after getDatas has filled the adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            showPay(adapter.getItem(position));
        });
        // Exactly one of the two header layouts is visible: llZhubo when isZhubo() is true, llUser
        // otherwise.
        llZhubo.setVisibility(isZhubo() ? View.VISIBLE:View.GONE);
        llUser.setVisibility(isZhubo() ? View.GONE:View.VISIBLE);

        // Both loads run in parallel and do not depend on each other. VIP status is loaded from
        // onResume, which runs after onCreate.
        getDatas();
        getScore();
    }

    private void getScore() {
        OkHttpUtils.get(this)
                .url("https://203.0.113.10:8197/yuese.external/adv/watch/last")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(HttpBean response) {
                        // Only code "0" updates score. Any other code, or a network error, leaves
                        // the previous value (0 at first).
                        if (response.getCode().equals("0")) {
                            JSONObject jsonObject = JSON.parseObject(response.getData());
                            score = jsonObject.getIntValue("score");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    private void getDatas() {
        // Package list request. setDomainToUrl5IfAbsent picks the base domain for the relative
        // path.
        RxHttp.get("/sys_vip/list")
                .setDomainToUrl5IfAbsent()
                .asResult(VipListResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null or empty list counts as a failure and leaves the adapter unchanged. A
                    // non-empty list replaces the adapter's data entirely.
                    if (response.getList() != null && response.getList().size() > 0) {
                        adapter.setNewData(response.getList());
                    } else {
                        MyToastUtils.showErr("加载失败");
                    }
                }, (OnError) error -> {
                    MyToastUtils.showErr(error.getErrorMsg());
                });

        // The property request asks for the single key recharge_show, sent as a JSON array of
        // keys.
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("recharge_show");
        OkHttpUtils.postJson(this)
                .url("https://203.0.113.10:8097/yuese-appserver-new/property/getPropertyByKey")
                .addParams("myKeys", jsonArray)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(HttpBean response) {
                        super.onResponse(response);
                        if (response.getCode().equals("0")) {
                            try {
                                // The data holds a recharge_show entry that is itself parsed as
                                // JSON, and its myValue is the option string. Any parse failure
                                // lands in the empty catch and leaves rechargeShow as it was.
                                String maxprice = JSON.parseObject(JSON.parseObject(response.getData()).getString("recharge_show")).getString("myValue");
                                rechargeShow = maxprice;
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip;
    }

    @Override
    public boolean statusBarFont() {
        return false;
    }

    @Override
    public int statusBarColor() {
        return R.color.text_color_1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so VIP status is re-read after returning from a
        // payment web page or the WeChat or Alipay app.
        getVipData();
    }

    @OnClick(R.id.btn_back)
    public void backClick() {
        finish();
    }

    private void showPay(VipBean vipBean) {
        // Starts each popup on the Alipay route, so confirming without picking a row pays by
        // Alipay.
        payType = 1;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_pay, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv = view.findViewById(R.id.pop_text);
        TextView tv2 = view.findViewById(R.id.pop_text2);
        TextView tv3 = view.findViewById(R.id.pop_zfb);
        TextView tv4 = view.findViewById(R.id.pop_wx);
        TextView tv5 = view.findViewById(R.id.pop_wxcode);
        TextView tv6 = view.findViewById(R.id.pop_wxh5);
        TextView score1 = view.findViewById(R.id.pop_score);
        TextView tvScore = view.findViewById(R.id.tv_score_info);
        TextView btn = view.findViewById(R.id.btn_confirm);

        // Text reads as required points versus the current balance, e.g. 300 required and 120
        // held. It stays hidden until the points row is chosen.
        tvScore.setText("需要  " + vipBean.getScore() + "  积分，账户  " + score + "  积分");

        // Each digit found anywhere in rechargeShow turns one row on; missing digits hide it. For
        // example, "1,3" shows the Alipay row and pop_wxh5 and hides pop_wx and pop_wxcode. With
        // an empty or null string, the rows keep their layout visibility.
        if (!TextUtils.isEmpty(rechargeShow)) {
            tv3.setVisibility(rechargeShow.contains("1") ? View.VISIBLE : View.GONE);
            tv4.setVisibility(rechargeShow.contains("2") ? View.VISIBLE : View.GONE);
            tv6.setVisibility(rechargeShow.contains("3") ? View.VISIBLE : View.GONE);
            tv5.setVisibility(rechargeShow.contains("4") ? View.VISIBLE : View.GONE);
        }
        tvScore.setVisibility(View.INVISIBLE);
        // Adds a red "  推荐" suffix to the Alipay row's existing text.
        SpannableString spannableString = new SpannableString("  推荐");
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv3.append(spannableString);
        tv.setText(vipBean.getVipDesc());
        view.findViewById(R.id.pop_dismiss).setOnClickListener((v) -> {
            popupWindow.dismiss();
        });

        // Each money-route row re-enables the button and restores its text, because choosing the
        // points row may have disabled it with the 账户积分不足 text. Each row also sets payType and
        // marks only itself as checked.
        tv3.setOnClickListener((v) -> {
            btn.setEnabled(true);
            btn.setText("确定支付");
            tvScore.setVisibility(View.INVISIBLE);
            payType = 1;
            Tools.setDrawable(tv3, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_checked);
            Tools.setDrawable(tv4, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv6, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(score1, R.mipmap.logo_jf, R.mipmap.ic_vip_nocheck);
        });
        tv4.setOnClickListener((v) -> {
            btn.setEnabled(true);
            btn.setText("确定支付");
            tvScore.setVisibility(View.INVISIBLE);
            payType = 2;
            Tools.setDrawable(tv3, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv4, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_checked);
            Tools.setDrawable(tv5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv6, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(score1, R.mipmap.logo_jf, R.mipmap.ic_vip_nocheck);
        });
        // Note the pairing: pop_wxcode (tv5) sets payType 3, and pop_wxh5 (tv6) sets payType 4.
        // rechargeShow shows them with digits '4' and '3' respectively.
        tv5.setOnClickListener((v) -> {
            btn.setEnabled(true);
            btn.setText("确定支付");
            tvScore.setVisibility(View.INVISIBLE);
            payType = 3;
            Tools.setDrawable(tv3, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv4, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_checked);
            Tools.setDrawable(tv6, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(score1, R.mipmap.logo_jf, R.mipmap.ic_vip_nocheck);
        });
        tv6.setOnClickListener((v) -> {
            btn.setEnabled(true);
            btn.setText("确定支付");
            tvScore.setVisibility(View.INVISIBLE);
            payType = 4;
            Tools.setDrawable(tv3, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv4, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv6, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_checked);
            Tools.setDrawable(score1, R.mipmap.logo_jf, R.mipmap.ic_vip_nocheck);
        });
        // The points route enables confirm only when the balance covers the package. For example,
        // score 120 against a package needing 300 disables the button; score 300 or more enables
        // it as 确定兑换.
        score1.setOnClickListener((v) -> {
            payType = 5;
            Tools.setDrawable(tv3, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv4, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(tv6, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck);
            Tools.setDrawable(score1, R.mipmap.logo_jf, R.mipmap.ic_vip_checked);
            if (score < vipBean.getScore()) {
                btn.setEnabled(false);
                btn.setText("账户积分不足");
            } else {
                btn.setEnabled(true);
                btn.setText("确定兑换");
            }
            tvScore.setVisibility(View.VISIBLE);
        });
        // Dispatches on payType and then always closes the popup, whichever route ran.
        btn.setOnClickListener((v) -> {
            if (payType == 1) {
                alipayClick(vipBean);
            } else if (payType == 2) {
                wexinClick(vipBean);
            } else if (payType == 3) {
                wxcodeClick(vipBean);
            } else if (payType == 4) {
                wxH5Click(vipBean);
            } else if (payType == 5) {
                scorePay(vipBean);
            }
            popupWindow.dismiss();
        });
        // A focusable popup with a transparent background and outside touch enabled can be closed
        // by tapping outside it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // backgroundAlpha is set to 0.6 while the popup shows, and the dismiss listener sets it
        // back to 1. This covers both the confirm button and the pop_dismiss close.
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        backgroundAlpha(0.6f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Exchanges points for the package by its id. On code "0" it re-reads VIP status so the header
     * shows the new end date; otherwise it shows the server message.
     */
    private void scorePay(VipBean vipBean) {
        OkHttpUtils.get(this)
                .url("https://203.0.113.10:8197/yuese.external/adv/exchange/vip")
                .addParams("vipId", vipBean.getId())
                .build()
                .execute(new DialogCallback(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean bean) {
                        if (bean.getCode().equals("0")) {
                            showToast("兑换成功");
                            getVipData();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void wexinClick(VipBean vipBean) {
        // Cost is divided by 100 as a float and turned into a string. For example, cost 1990 gives
        // "19.9", which is sent as both price and amount.
        wxPay(vipBean.getCost() / 100f + "", vipBean.getCost() / 100f + "");
    }

    public void alipayClick(VipBean vipBean) {
        alipay(vipBean.getCost() / 100f + "", vipBean.getCost() / 100f + "");
    }

    public void wxcodeClick(VipBean vipBean) {
        // Unlike the other money routes, this one sends the raw cost (e.g. "1990"), not the cost
        // divided by 100.
        OkHttpUtils.postJson(this)
                .url("https://203.0.113.10:8097/yuese-appserver-new/codepay/pay")
                .addParams("price", vipBean.getCost() + "")
                .build()
                .execute(new DialogCallback(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        super.onResponse(response);
                        if (response.getCode().equals("0")) {
                            JSONObject jsconDataObject = JSON.parseObject(response.getData());
                            // Joins the response fields into a form-style string in a fixed order.
                            // WebViewActivity receives it as POST params for the payment page. A
                            // missing field becomes the text "null".
                            String orderuid = "orderuid=" + jsconDataObject.getString("orderuid");
                            orderuid += "&uid=" + jsconDataObject.getString("uid");
                            orderuid += "&istype=" + jsconDataObject.getString("istype");
                            orderuid += "&orderid=" + jsconDataObject.getString("orderid");
                            orderuid += "&price=" + jsconDataObject.getString("price");
                            orderuid += "&return_url=" + jsconDataObject.getString("return_url");
                            orderuid += "&goodsname=" + jsconDataObject.getString("goodsname");
                            orderuid += "&notify_url=" + jsconDataObject.getString("notify_url");
                            orderuid += "&key=" + jsconDataObject.getString("key");

                            Intent intent = new Intent(VipActivity.this, WebViewActivity.class);
                            intent.putExtra("url", "https://pay.example/pay");
                            intent.putExtra("type", "POST");
                            intent.putExtra("params", orderuid);

                            startActivity(intent);

                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the raw-string onResponse rather than HttpBean because the body is parsed directly as
     * the WeChat order.
     */
    private void wxPay(String price, String amount) {
        OkHttpUtils.post(this)
                .url("https://203.0.113.10:8095/yuesejiaoyou/uiface/rp?mode=A-vip-order-add&mode2=wxpaymj03")
                .addParams("param1", getUid())
                .addParams("param2", "购买贵族")
                .addParams("param3", price)
                .addParams("param4", "微信")
                .addParams("param5", amount)
                .build()
                .execute(new DialogCallback(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("充值失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            showToast("网络异常,请稍后重试");
                        } else {
                            JSONObject jsonObject = JSON.parseObject(response);
                            // A body with a retcode key means no order was created, and nothing is
                            // shown in that case. Otherwise every PayReq field comes from the
                            // response, except packageValue and extData, which are fixed.
                            if (!jsonObject.containsKey("retcode")) {
                                PayReq request = new PayReq();
                                request.appId = jsonObject.getString("appId");
                                request.partnerId = jsonObject.getString("partnerid");
                                request.prepayId = jsonObject.getString("prepayid");
                                request.nonceStr = jsonObject.getString("nonceStr");
                                request.timeStamp = jsonObject.getString("timeStamp");
                                request.packageValue = "Sign=WXPay";
                                request.sign = jsonObject.getString("sign");
                                request.extData = "app data"; // optional
                                showToast("正常调起支付");
                                // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                                api.sendReq(request);
                            }
                        }
                    }
                });
    }

    public void wxH5Click(VipBean vipBean) {
        OkHttpUtils.postJson(VipActivity.this)
                .url("https://203.0.113.10:8197/yuese.external/h5/wxpay_vip")
                .addParams("payValue", String.valueOf(vipBean.getCost() / 100f))
                .addParams("payPrice", String.valueOf(vipBean.getCost() / 100f))
                .addParams("type", "1")
                .build().execute(new DialogCallback(this) {
            @Override
            public void onError(Call arg0, Exception arg1, int arg2) {
                showToast("网络异常");
            }

            @Override
            public void onResponse(HttpBean response) {
                super.onResponse(response);
                if (response.getCode().equals("0")) {
                    JSONObject object = JSON.parseObject(response.getData());

                    Intent intent = new Intent(VipActivity.this, WebRechargeActivity.class);
                    intent.putExtra("url", object.getString("mweb_url"));
                    // Uses the server's referer when the response has one, otherwise a fixed
                    // fallback; the page gets mweb_url as its address.
                    intent.putExtra("referer", object.containsKey("referer") ? object.getString("referer") : "http://www.referer.example");
                    intent.putExtra("title", "微信支付");
                    startActivity(intent);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Like wxPay, it posts the user id and amounts as param1 to param5 and reads the raw body.
     * Here the body must hold an orderInfo string for the Alipay SDK.
     */
    private void alipay(String payPrice, String payValue) {
        OkHttpUtils.post(this)
                .url("https://203.0.113.10:8095/yuesejiaoyou/uiface/rp?mode=A-vip-order-add&mode2=zfbpay")
                .addParams("param1", getUid())
                .addParams("param2", "购买贵族")
                .addParams("param3", payPrice)
                .addParams("param4", "支付宝")
                .addParams("param5", payValue)
                .build()
                .execute(new DialogCallback(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("充值失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            showToast("网络异常,请稍后重试");
                        } else {
                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                                // org.json's getString throws JSONException when orderInfo is
                                // missing; that is caught below, so the payment is simply not
                                // started.
                                final String orderInfo = jsonObject.getString("orderInfo");
                                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a
                                // new thread. Its result map is passed back to the main thread as
                                // an SDK_PAY_FLAG message.
                                Runnable payRunnable = () -> {
                                    PayTask alipay = new PayTask(VipActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler uses the main
     * Looper and the toasts in handleMessage run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.i("ttt", "---" + payResult.getResult());
                    // Only the status "9000" counts as success. Any other status, including null,
                    // shows 支付失败, and VIP status is refreshed only later by onResume.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
            }
        }
    };

    private void getVipData() {
        OkHttpUtils.get(this)
                .url("https://203.0.113.10:8197/yuese.external/user_vip/vip_info")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(HttpBean response) {
                        // Code "0" marks the user as VIP in both sp ("1") and MMKV (true) and
                        // fills the header. Any other code or a network error stores "0" and false
                        // but leaves the header text as it was.
                        if (response.getCode().equals("0")) {
                            sp.edit().putString("user_vip", "1").apply();
                            MMKV.defaultMMKV().putBoolean("vip", true);
                            JSONObject jsonObject = JSON.parseObject(response.getData());
                            tvInfo.setText("您已获得贵族特权");
                            // Shows the first ten characters of endTime, so endTime must be at
                            // least ten characters long.
                            tvTime.setText("有效期至: " + jsonObject.getString("endTime").substring(0, 10));
                        } else {
                            sp.edit().putString("user_vip", "0").apply();
                            MMKV.defaultMMKV().putBoolean("vip", false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        sp.edit().putString("user_vip", "0").apply();
                        MMKV.defaultMMKV().putBoolean("vip", false);
                    }
                });
    }

    /**
     * Binds each VipBean to item_vip. Prices are stored in hundredths and shown with two decimals,
     * e.g. cost 1990 becomes "现价  ￥19.90".
     */
    public class VipAdater extends BaseQuickAdapter<VipBean, BaseViewHolder> {

        public VipAdater() {
            super(R.layout.item_vip);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipBean item) {
            helper.setText(R.id.tv_name, item.getVipDesc());
            DecimalFormat df = new DecimalFormat("#0.00");
            helper.setText(R.id.tv_newprice, "现价  ￥" + df.format(item.getCost() / 100f));
            // A give of 0 hides tv_other; a non-zero give only sets its text, e.g. give 50 gives
            // 额外赠送50悦币.
            if (item.getGive() == 0) {
                helper.setVisible(R.id.tv_other, false);
            } else {
                helper.setText(R.id.tv_other, "额外赠送" + item.getGive() + "悦币");
            }
            // A recommend value of 0 puts icon18_tj to the right of the name; any other value
            // clears the name's drawables.
            if (item.getRecommend() == 0) {
                Tools.setDrawableRight((TextView) helper.getView(R.id.tv_name), R.mipmap.icon18_tj);
            } else {
                Tools.setNullDrawable((TextView) helper.getView(R.id.tv_name));
            }
            // The original price, formatted like the current one, is struck through across its
            // whole text.
            SpannableString spannableString = new SpannableString("原价  ￥" + df.format(item.getOriginCost() / 100f));
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_oldprice, spannableString);
        }
    }
}
