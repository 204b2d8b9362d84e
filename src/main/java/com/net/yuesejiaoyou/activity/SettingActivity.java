/*
 * Settings screen whose fields and click methods are wired from outside the class; onCreate uses
 * the fields straight after super.onCreate, so the binding must have run by then. onCreate fills
 * the version label, shows mass messaging only to hosts and mirrors the recommendation switch into
 * UserManager. Each click method opens another screen, opens a web page through web, or confirms
 * in a dialog before acting. Sign-out and account deletion both end in PojoLoginManager.loginout.
 */
package com.net.yuesejiaoyou.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.ModifyPwdActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PermissionSetActivity;
import com.net.yuesejiaoyou.mvvm.user.view.UserPrivacyActivity;
import com.net.yuesejiaoyou.mvvm.util.UpdateUtils;
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity;
import com.net.yuesejiaoyou.utils.PojoLoginManager;
import com.net.yuesejiaoyou.utils.URL;
import com.net.yuesejiaoyou.utils.YDDialog;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;

import okhttp3.Call;

/**
 * Settings of the "mine" tab (views bound by SettingActivity_ViewBinding): mass message (hosts),
 * blacklist, recommendation switch, permissions, privacy, password, youth mode, customer service,
 * cache, agreements, update check, account deletion and sign-out.
 */
public class SettingActivity extends BaseActivity {
    TextView tvQunfa;
    TextView tvCollect;
    TextView tvBlack;
    TextView tvVersion;
    TextView tvPrivacyPro;
    View more;
    SwitchButton switchButton;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label shows the installed app's version name prefixed with v; aboutClick reads it
        // through the same library call.
        tvVersion.setText("v" + com.xuexiang.xupdate.utils.UpdateUtils.getVersionName(this));
        tvQunfa.setVisibility(isZhubo() ? View.VISIBLE : View.GONE);
        // No favourites screen exists in this build.
        tvCollect.setVisibility(View.GONE);
        switchButton.setChecked(UserManager.getRecom());
        // Each toggle is stored at once through UserManager, with no server call; the initial
        // state is read back from the same store.
        switchButton.setOnCheckedChangeListener((b, checked) -> UserManager.setRecom(checked));
    }

    /**
     * The dialog sends the typed text as it is, empty text included, with the user id as param1.
     * Any reply body counts as success.
     */
    void qunfaClick() {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle("群发消息").setView(input)
                .setPositiveButton("发送", (d, w) -> OkHttpUtils.post(this)
                        .url(URL.URL_GROUP_MESSAGE)
                        .addParams("param1", getUid())
                        .addParams("param2", input.getText().toString())
                        .build()
                        .execute(new DialogCallback(SettingActivity.this) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("网络异常");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                showToast("发送成功");
                            }
                        }))
                .setNegativeButton("取消", null).show();
    }

    void collectClick() {
    }

    void blackClick() {
        startActivity(BlackActivity.class);
    }

    /**
     * Both privacy entries open the same policy page in the in-app web view.
     */
    void privacyProClick() {
        web("隐私政策", "http://www.site.example/yinsi/index.html");
    }

    void backClick() {
        finish();
    }

    void qClick() {
        startActivity(PermissionSetActivity.class);
    }

    /**
     * Help reuses the customer-service link rather than having a screen of its own.
     */
    void helpClick() {
        kefuClick();
    }

    void quanxianClick() {
        UserPrivacyActivity.Companion.startAction(this);
    }

    void exitClick() {
        new YDDialog.Builder(this).setMessage("确定退出登录吗？")
                .setPositiveButton("确定", (d, w) -> PojoLoginManager.getInstance().loginout(this))
                .setNegativeButton("取消", null).show();
    }

    /**
     * Glide's disk cache may be cleared only off the main thread, hence the worker, while memory
     * clearing runs on the main thread. The toast therefore appears before the disk clear has
     * finished.
     */
    void clearCache() {
        new Thread(() -> Glide.get(getApplicationContext()).clearDiskCache()).start();
        Glide.get(this).clearMemory();
        showToast("清除成功");
    }

    void privacyClick() {
        web("隐私政策", "http://www.site.example/yinsi/index.html");
    }

    void xieyiClick() {
        web("用户协议", "http://www.site.example/yhxy/index.html");
    }

    void aboutClick() {
        new YDDialog.Builder(this).setTitle(getString(R.string.app_name))
                .setMessage("版本 " + com.xuexiang.xupdate.utils.UpdateUtils.getVersionName(this)).setPositiveButton("确定", null).show();
    }

    void checkUpdate() {
        new UpdateUtils().checkUpdate(this, true);
    }

    void zhuxiaoClick() {
        new YDDialog.Builder(this).setMessage("注销后账号数据将被清除，确定注销吗？")
                .setPositiveButton("注销", (d, w) -> OkHttpUtils.postJson(this)
                        .url(URL.URL_DISTORY_ACCOUNT)
                        .build()
                        .execute(new DialogCallback(SettingActivity.this) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("网络异常");
                            }

                            @Override
                            public void onResponse(HttpBean response) {
                                // Only code 0 signs the user out, through the same path as
                                // sign-out; any other reply keeps the account and shows the server
                                // message.
                                if ("0".equals(response.getCode())) {
                                    PojoLoginManager.getInstance().loginout(SettingActivity.this);
                                } else {
                                    showToast(response.getMsg());
                                }
                            }
                        }))
                .setNegativeButton("取消", null).show();
    }

    void safeClick() {
        ModifyPwdActivity.Companion.startAction(this);
    }

    void childrenClick() {
        // The current mode is read when the dialog opens and confirm stores its opposite, so each
        // confirm flips youth mode once.
        boolean on = UserManager.isChildrenMode();
        new YDDialog.Builder(this).setMessage(on ? "关闭青少年模式？" : "开启青少年模式？")
                .setPositiveButton("确定", (d, w) -> UserManager.setChildrenMode(!on))
                .setNegativeButton("取消", null).show();
    }

    void kefuClick() {
        // Opens the customer-service link in whichever app handles a view intent, outside this
        // app.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID")));
    }

    /**
     * Shared helper for agreement pages: passes the title and url to WebViewActivity as extras.
     */
    private void web(String title, String url) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }
}
