/*
 * Runs the called side of a call. callFromGuke starts the screen only while
 * YhApplication.isCalling is false, and sets the flag first. onCreate sets the flag again and
 * onDestroy clears it, so it stays set from launch until the screen is destroyed. The screen first
 * shows FromCallingFragment, and startVideo swaps in the video or audio call fragment. All
 * IUserInfoHandler getters read from the GukeInfo extra. postHuangup reports the end of the call
 * to the free or paid endpoint at most once per activity.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.bean.GukeInfo;
import com.net.yuesejiaoyou.fragment.FromCallingFragment;
import com.net.yuesejiaoyou.fragment.ZhuboAudioFragment;
import com.net.yuesejiaoyou.fragment.ZhuboVideoFragment;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.agora.IUserInfoHandler;
import com.network.OnError;

import rxhttp.wrapper.param.RxHttp;

/**
 * Call screen for the called side: shows the incoming call (FromCallingFragment) for the GukeInfo
 * in extra "guke", and once accepted the host's video or audio call fragment.
 */
public class ZhuboActivity extends BaseActivity implements IUserInfoHandler {

    private GukeInfo gukeInfo;

    public static void callFromGuke(Context context, GukeInfo info) {
        // A second incoming call is dropped without notice while a call screen is active.
        if (YhApplication.isCalling) {
            return;
        }
        YhApplication.isCalling = true;
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity.
        context.startActivity(new Intent(context, ZhuboActivity.class).putExtra("guke", info)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zhubo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also set here, so the flag holds however the activity was started.
        YhApplication.isCalling = true;
        // Keeps the screen on, wakes it, and shows the call over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        gukeInfo = (GukeInfo) getIntent().getSerializableExtra("guke");
        // Without a GukeInfo the getters would have nothing to read, so the screen closes;
        // onDestroy still clears isCalling.
        if (gukeInfo == null) {
            finish();
            return;
        }
        show(new FromCallingFragment());
    }

    private void show(Fragment fragment) {
        // runOnUiThread lets startVideo be called from any thread. commitAllowingStateLoss lets
        // the swap go through even after the activity's state has been saved.
        runOnUiThread(() -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.lay_content, fragment).commitAllowingStateLoss());
    }

    /**
     * Accepting the call: the video fragment for a video call, the audio one otherwise.
     */
    public void startVideo() {
        show(isVideo() ? new ZhuboVideoFragment() : new ZhuboAudioFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YhApplication.isCalling = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showToast("正在通话中...");
            // Back never closes the screen during a call. Returning false without calling super
            // skips the default finish.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getFromUserId() {
        return gukeInfo.getGukeId();
    }

    @Override
    public String getFromUserName() {
        return gukeInfo.getGukeName();
    }

    @Override
    public String getFromUserHeadpic() {
        return gukeInfo.getGukeHeadpic();
    }

    @Override
    public String getRoomid() {
        return gukeInfo.getRoomid();
    }

    @Override
    public int getDirect() {
        return gukeInfo.getDirect();
    }

    @Override
    public String getYuyue() {
        return gukeInfo.getYuyue();
    }

    @Override
    public boolean isVideo() {
        return gukeInfo.isVideo();
    }

    @Override
    public boolean isFree() {
        return gukeInfo.isFree();
    }

    @Override
    public void sendCommandMsg(int stype) {
    }

    /**
     * Per activity instance, so each new call screen can report its own hangup.
     */
    private boolean huangupPosted;

    /** Reports the end of the call once (refusing, timing out and the disconnect event all end it). */
    @Override
    public void postHuangup(int type) {
        if (huangupPosted) return;
        huangupPosted = true;
        // isFree chooses between the free-call and paid-call hangup endpoints.
        String path = isFree() ? "/freevideooraudionew/offForVideoOrAudio" : "/videooraudio/offForVideoOrAudio";
        // The result is only logged. The flag stays set whether the post succeeds or fails.
        RxHttp.postJson(path)
                .add("status", type)
                .setDomainToUrl2IfAbsent()
                .asResult(String.class)
                .subscribe(s -> Log.i("ZhuboActivity", "hangup " + s),
                        (OnError) error -> Log.i("ZhuboActivity", "hangup failed " + error.getErrorMsg()));
    }

    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }

    @Override
    public boolean statusBarFont() {
        return false;
    }
}
