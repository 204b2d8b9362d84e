/*
 * In onCreate it opens the "Acitivity" preferences, inflates the subclass layout, styles the
 * status bar and binds ButterKnife fields; on destroy it cancels this activity's OkHttp requests.
 * Subclasses give the layout id and may override the status bar color and font, and read the user
 * id and anchor flag from the preferences.
 */
package com.net.yuesejiaoyou.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Base of the older, ButterKnife-bound screens: sets the layout from getContentView(), binds its
 * views and gives the signed-in user's id and role from the "Acitivity" preferences.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public SharedPreferences sp;
    public ProgressDialog pdialog;

    protected abstract int getContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sp is set first so getUid and isZhubo work from here on; calling them before onCreate
        // finds sp still null.
        sp = getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        setContentView(getContentView());
        ImmersionBar.with(this).statusBarColor(statusBarColor()).statusBarDarkFont(statusBarFont()).init();
        // Binding runs after setContentView because ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Returns a color resource id, not a color value.
     */
    public int statusBarColor() {
        return R.color.white;
    }

    public boolean statusBarFont() {
        return true;
    }

    public String getUid() {
        return sp.getString("user_uid", "");
    }

    /**
     * Only the exact string 1 counts; a missing value reads as 0.
     */
    public boolean isZhubo() {
        return sp.getString("user_zhubo", "0").equals("1");
    }

    public Context getContent() {
        return this;
    }

    public void backgroundAlpha(float alpha) {
        Tools.backgroundAlpha(this, alpha);
    }

    protected void startActivity(Class<?> tClass) {
        startActivity(new Intent(this, tClass));
    }

    protected void startActivityForResult(Class<?> tClass, int requestCode) {
        startActivityForResult(new Intent(this, tClass), requestCode);
    }

    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
