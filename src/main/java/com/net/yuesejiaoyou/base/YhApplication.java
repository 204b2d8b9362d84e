/*
 * Sets up the whole process in onCreate, in order: storage, toasts, refresh defaults, one shared
 * HTTP client, uploads, chat, then the beauty SDK. Every request passes through the client's
 * interceptor, which adds the stored token and sends the app's servers to the backend setting when
 * it is set. logout clears the session state the rest of the app reads, and restarts at sign-in
 * only if a token was present.
 */
package com.net.yuesejiaoyou.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity;
import com.net.yuesejiaoyou.mvvm.main.view.SplashActivity;
import com.net.yuesejiaoyou.mvvm.util.Constants;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.zenrovo.sdk.MtSDK;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.RxHttpPlugins;

/**
 * The app's process: sets up storage, toasts and the HTTP clients before the first screen runs.
 */
public class YhApplication extends Application {
    /** Where the app's servers are reached instead of the addresses in the code (a base url), if set. */
    public static final String BACKEND_PROPERTY = "yuese.backend";

    /**
     * Set first in onCreate. logout and getApplication depend on it, so they must not run before
     * the application is created.
     */
    private static YhApplication application;

    /** True while a call screen is up. */
    public static boolean isCalling;

    public static YhApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Storage is set up before anything below that might read or write it.
        MMKV.initialize(this);
        ToastUtils.init(this);
        // pull to refresh and load more report to the lists' listeners only through a header and a footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // Both HTTP libraries share this one client, so the timeouts, the token header and the
        // backend rewrite apply to every request from either.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on every request, so signing in or out takes effect
                    // without rebuilding the client.
                    String token = UserManager.getToken();
                    // With no token, the header is left out entirely rather than sent empty.
                    if (!TextUtils.isEmpty(token)) request.header("token", token);
                    // The rewrite is applied to the outgoing url, after the header is set. Other
                    // hosts pass through unchanged.
                    return chain.proceed(request.url(backend(chain.request().url())).build());
                })
                .build();
        RxHttpPlugins.init(client);
        OkHttpUtils.initClient(client);
        // The uploader gets its context here, before any upload can start.
        OSSManager.getInstance().Init(this);
        RongIM.init(this, Constants.RongAppKey);
        // Opening a conversation from the chat SDK shows the app's own ConversationActivity.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        // The beauty SDK: no licence key ships with the app, so its licence check refuses and the
        // app goes on with the engine unlicensed (the status stays in MtSDK.get().initInfo).
        MtSDK.get().initSDKNative(this, "");
    }

    /** The app's servers (203.0.113.x) are reached at the backend setting's address when one is set. */
    static HttpUrl backend(HttpUrl url) {
        // Read from the system properties on every call, so a value set later still affects new
        // requests.
        String backend = System.getProperty(BACKEND_PROPERTY);
        // Unset, empty or another host leaves the url untouched.
        if (TextUtils.isEmpty(backend) || !url.host().startsWith("203.0.113.")) return url;
        HttpUrl base = HttpUrl.get(backend);
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /**
     * Ends the session: the stored user, token and login state are cleared. When a user was signed
     * in, the app starts again at sign-in.
     */
    public static void logout() {
        // Read before the token is cleared on the next line.
        boolean signedIn = !TextUtils.isEmpty(UserManager.getToken());
        UserManager.setToken("");
        UserManager.setUser("");
        UserManager.setLoginFinish(false);
        OkHttpUtils.token = null;
        // The preferences file name is used as it stands, and every key in it is removed.
        application.getSharedPreferences("Acitivity", Context.MODE_PRIVATE).edit().clear().apply();
        RongIM.getInstance().logout();
        // With no earlier sign-in, only the state is cleared and the open screens stay.
        if (signedIn) {
            Intent intent = new Intent(application, SplashActivity.class);
            // NEW_TASK is required when starting from the application context. CLEAR_TASK removes
            // every screen below, so back cannot return to a signed-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(intent);
        }
    }
}
