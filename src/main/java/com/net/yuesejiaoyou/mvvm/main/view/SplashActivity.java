/*
 * Entry screen that routes the user to login, registration or the main screen. When
 * UserManager.getIsLogined() is false, onCreate opens PrivateActivity and waits for its result;
 * otherwise, or once that result is RESULT_OK, checkLogin initialises the SDKs a single time. With
 * a stored user and token the user goes to registration or MainActivity, depending on the
 * nickname. Without them, SplashVm is created and one-key login opens: its token goes to the view
 * model, and the outcome comes back through the getLoginSuc LiveData. Every failure of one-key
 * login falls back to PhoneLoginActivity.
 */
package com.net.yuesejiaoyou.mvvm.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.base.TTAdManagerHolder;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.viewmodel.SplashVm;
import com.net.yuesejiaoyou.mvvm.user.view.BindPhoneActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PhoneLoginActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PrivateActivity;
import com.net.yuesejiaoyou.mvvm.user.view.RegisterActivity;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.utils.ChannelUtil;
import com.net.yuesejiaoyou.utils.Constants;
import com.net.yuesejiaoyou.widget.ShanYanUtil;
import com.taobao.sophix.SophixManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Static, so it outlives this activity and is shared by all instances; it starts from
     * getIsLogined() when the class loads, and onCreate recreates it if it has been set to null.
     */
    public static MutableLiveData<Boolean> isPriceChecked = new MutableLiveData<>(UserManager.getIsLogined());

    public static void startAction(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK needs NEW_TASK and wipes the existing task, so the splash becomes the only
        // activity; NEW_TASK also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManager.setLoginFinish(false);
        if (isPriceChecked == null) {
            isPriceChecked = new MutableLiveData<>(UserManager.getIsLogined());
        }
        if (UserManager.getIsLogined()) {
            checkLogin();
        } else {
            PrivateActivity.startAction(this, PrivateActivity.PRIVATE);
        }

    }
    /**
     * Set on the first run, so repeated calls from onActivityResult don't create the directory,
     * initialise the SDKs or open login again.
     */
    private boolean checkLogin = false;

    private void checkLogin() {
        if (checkLogin) {
            return;
        }

        File file = new File(Constants.ROOT_FILE + File.separator + "voice");
        if (!file.exists()) {
            // mkdir creates only the last directory level and its result is ignored, so this
            // relies on Constants.ROOT_FILE already existing.
            file.mkdir();
        }
        checkLogin = true;
        initSDK();
        if (UserManager.getUser() == null || TextUtils.isEmpty(UserManager.getToken())) {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(this).setShareConfig(config);
            // vm is created only in this branch; openShanyan, dataProcessing and authListener all
            // use it and need this branch to have run first.
            vm = new ViewModelProvider(this).get(SplashVm.class);
            openShanyan();
        } else {
            // The stored token is copied into the static OkHttpUtils.token before leaving the
            // splash.
            OkHttpUtils.token = UserManager.getToken();
            // An empty nickname sends the user to RegisterActivity instead of the main screen.
            if (TextUtils.isEmpty(UserManager.getUser().getNickname())) {
                RegisterActivity.startAction(this);
                finish();
            } else {
                startMain();

            }

        }


    }

    private void initSDK() {
        //设置policy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //闪验
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(com.net.yuesejiaoyou.base.YhApplication.getApplication(), "YOUR_SHANYAN_APP_ID", (code, result) -> {
            // Initialisation and the phone pre-fetch below only log their codes and results.
            Log.e("ttt", "初始化code=" + code + "result==" + result);
        });
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setDebug(false);
        //预取号
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo((i, result) -> {

            Log.e("ttt", "预取号code=" + i + "result=" + result);

        });
        TTAdManagerHolder.init(com.net.yuesejiaoyou.base.YhApplication.getApplication());
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(com.net.yuesejiaoyou.base.YhApplication.getApplication(), UMConfigure.DEVICE_TYPE_PHONE, "");

        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    private void openShanyan() {
        // The app channel is set first as the default; the install-link callback below may replace
        // it.
        vm.setChannelCode(ChannelUtil.getChannel(getApplication()));
            MobclickLink.getInstallParams(this, true, new UMLinkListener() {
                @Override
                public void onInstall(HashMap<String, String> hashMap, Uri uri) {
                    MobclickLink.handleUMLinkURI(SplashActivity.this.getApplication(), uri, new UMLinkListener() {
                        @Override
                        public void onLink(String s, HashMap<String, String> hashMap) {
                            if (hashMap != null) {
                                // When the link's parameter map is present, its "code" becomes the
                                // share code. A non-empty code switches the channel to
                                // official_share (code "a1" gives official_share), while a missing
                                // code restores the app channel. A null map keeps the default from
                                // above.
                                vm.setShareCode(hashMap.get("code"));
                                if (TextUtils.isEmpty(vm.getShareCode())) {
                                    vm.setChannelCode(ChannelUtil.getChannel(SplashActivity.this.getApplication()));
                                } else {
                                    vm.setChannelCode("official_share");
                                }
                            }
                        }

                        public void onError(String s) {
                            //获取失败

                        }

                        @Override
                        public void onInstall(HashMap<String, String> hashMap, Uri uri) {
                            //do nothing
                        }
                    });

                }

                public void onError(String s) {
                    //获取失败
                }

                @Override
                public void onLink(String s, HashMap<String, String> hashMap) {
                }
            });
        vm.getLoginSuc().observe(this, loginStatus -> {
            // The status may arrive after another path has already finished the activity, and it
            // is ignored then; statuses other than the three handled below leave the splash as it
            // is.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (loginStatus == SplashVm.LoginStatus.SUC) {
                startMain();
            } else if (loginStatus == SplashVm.LoginStatus.NO_PHONE) {
                BindPhoneActivity.startAction(this);
                finish();
            } else if (loginStatus == SplashVm.LoginStatus.NO_NAME) {
                RegisterActivity.startAction(this);
                finish();
            }
        });
        //设置授权页的参数配置
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setAuthThemeConfig(new ShanYanUtil().getUiConfig(this));
        //调起授权登录页
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false, (i, s) -> {
            Log.e("ttt", "getAuthCode=" + i + "result=" + s);
            // This first callback reports the opening of the authorisation page, and any code
            // other than 1000 falls back to phone login; the second callback carries the login
            // result.
            if (i != 1000) {
                PhoneLoginActivity.startAction(this, false);
                finish();
            }
        }, (code, result) -> {
            dataProcessing(code, result);
        });
    }

    /**
     * 授权页登录结果回调
     *
     * @param code   返回码
     * @param result 返回的数据
     */
    private void dataProcessing(int code, String result) {
        // Only code 1000 counts as success: the token is read from the JSON result and sent to the
        // view model, whose outcome reaches the getLoginSuc observer. A parse failure or any other
        // code opens phone login, finishes the splash and closes the authorisation page; only the
        // parse failure shows an error toast.
        if (code == 1000) {
            try {
                JSONObject obj = new JSONObject(result);
                String token = obj.optString("token");
                vm.shanYanLogin(token);
            } catch (Exception e) {
                PhoneLoginActivity.startAction(this, false);
                finish();
                e.printStackTrace();
                MyToastUtils.showErr("网络异常");
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
            }

        } else {
            PhoneLoginActivity.startAction(this, false);
            finish();
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
        }
    }

    private SplashVm vm;


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void startMain() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // Finishing keeps the splash out of the back stack.
        finish();

    }

    /**
     * Third-party login callback in which only onComplete acts, passing the profile fields to
     * vm.login. When unionid is empty the uid fills both ids, so uid "42" with no unionid becomes
     * login("42", "42", ...); the other callbacks only log.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("TAG", "onStart: ");

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            String uid = map.get("uid");
            String unionId = map.get("unionid");
            String name = map.get("name");
            String gender = map.get("gender");
            String iconurl = map.get("iconurl");
            vm.login(uid, TextUtils.isEmpty(unionId) ? uid : unionId, name, gender, iconurl);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("TAG", "onError: ");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("TAG", "onCancel: ");

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("tttt", "onActivityResult");
        // PRIVATE is the request started in onCreate: RESULT_OK continues to checkLogin and any
        // other result finishes the splash. Request code 1001 continues whatever its result, and
        // all other results go to UMShareAPI so its third-party authorisation can complete.
        if (requestCode == PrivateActivity.PRIVATE) {
            if (resultCode == Activity.RESULT_OK) {
                checkLogin();
            } else {
                finish();
            }
        } else if (requestCode == 1001) {
            checkLogin();
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        }


    }

    public void loginQQ() {
        // Switches to PhoneLoginActivity's QQ entry and closes the splash.
        PhoneLoginActivity.startActionQQ(this);
        finish();
    }
}
