package com.net.yuesejiaoyou.activity;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Wallet and sharing screens: a user signed in as the app leaves it, and requests made as another device would. */
abstract class MoneyTestBase extends AppTestBase {

    /** Signs in the user (registered with pw123456) as the app does at login; answers the token. */
    protected String signIn(String phone) throws Exception {
        String json = serverLogin(phone, "pw123456");
        JSONObject user = new JSONObject(json);
        UserManager.setUser(json);
        UserManager.setToken(user.getString("token"));
        YhApplication.getApplication().getSharedPreferences("Acitivity", 0).edit()
                .putString("user_uid", user.getString("id"))
                .putString("user_zhubo", String.valueOf(user.getInt("isV")))
                .putString("user_invite", user.getString("inviteNum")).commit();
        return user.getString("token");
    }

    /** Posts JSON to the backend with a user's token (as that user's own device would). */
    protected String post(String token, String path, String json) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new" + path).header("token", token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
