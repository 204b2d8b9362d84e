/*
 * Shared helpers for money tests. fromMeTab walks the real UI from sign-in to a me-tab entry.
 * signIn rebuilds the session and preference state a login leaves, so a screen can be launched
 * directly. post sends authenticated requests straight to the local backend, to set up data as
 * another device would. signIn works only for accounts created with the password pw123456.
 */
package com.net.yuesejiaoyou.activity;

import android.app.Activity;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Money screens, reached from the launcher through the me tab or opened directly, and requests made as a user's own device would. */
public abstract class MoneyTestBase extends AppTestBase {

    /** Starts the app signed in as this user and taps an entry of the me tab; answers the screen it opens. */
    protected <T extends Activity> T fromMeTab(String phone, int entry, Class<T> screen) throws Exception {
        MainActivity main = startSignedIn(phone);
        main.findViewById(R.id.tab_mine).performClick();
        // Index 3 is the me tab, whose views are looked up only after it has resumed.
        waitFor(() -> main.getFragments().get(3).isResumed());
        main.getFragments().get(3).requireView().findViewById(entry).performClick();
        return launch(screen, waitForStart(screen));
    }

    /** Signs the user in as the app's login leaves it (session and preferences), for a screen opened directly. */
    protected void signIn(String phone) throws Exception {
        String json = serverLogin(phone, "pw123456");
        JSONObject user = new JSONObject(json);
        UserManager.setUser(json);
        UserManager.setToken(user.getString("token"));
        // commit writes synchronously, so a screen launched right afterwards reads these values.
        // isV is stored in string form, so 1 is saved as "1".
        YhApplication.getApplication().getSharedPreferences("Acitivity", 0).edit()
                .putString("user_uid", user.getString("id"))
                .putString("user_zhubo", String.valueOf(user.getInt("isV")))
                .putString("user_invite", user.getString("inviteNum")).commit();
    }

    /** Posts JSON to the backend with a user's token. */
    protected String post(String token, String path, String json) throws Exception {
        // The path is appended straight after the server prefix, so callers pass paths that begin
        // with a slash.
        Request request = new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new" + path).header("token", token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read in full inside try-with-resources, which then closes the response.
            // An error status comes back as its body rather than as an exception.
            return response.body().string();
        }
    }
}
