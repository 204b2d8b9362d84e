/*
 * Uploads a local picture and gives back its public url. uploadImage queues the work on one
 * background thread. upload first asks the app server for upload credentials, then puts the file
 * into the object store under a random key. The result or failure is posted to the main thread.
 * Init must run before any upload, because the client needs a context.
 */
package com.net.yuesejiaoyou.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.utils.URL;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uploads pictures to the object store with keys the app server hands out (/aliyunOSS/getOSSKey),
 * and answers the picture's public url.
 */
public class OSSManager {
    private static final OSSManager INSTANCE = new OSSManager();
    /**
     * Uploads run on one thread, one at a time and in the order requested, so the blocking calls
     * in upload never touch the main thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Both listener callbacks are posted here, so they always run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Null until Init runs. An upload before that would hand null to the storage client.
     */
    private Context context;

    public interface UploadLishener {
        void onSuccess(String url);

        void onFailure();
    }

    public static OSSManager getInstance() {
        return INSTANCE;
    }

    /**
     * The application context is kept, so this singleton never holds on to an activity.
     */
    public void Init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void uploadImage(Activity activity, String localPath, UploadLishener listener) {
        // Returns at once. Later, exactly one of the listener's two methods runs.
        executor.execute(() -> {
            try {
                String url = upload(localPath);
                main.post(() -> listener.onSuccess(url));
            } catch (Exception e) {
                // Any failure ends here with no detail: network, a non-zero code, missing fields,
                // or the put itself.
                main.post(listener::onFailure);
            }
        });
    }

    /** Fetches upload keys from the app server, then puts the file under images/. */
    private String upload(String localPath) throws Exception {
        Request request = new Request.Builder()
                .url(YhApplication.backend(HttpUrl.get(URL.URL_OSS)))
                .header("token", String.valueOf(UserManager.getToken()))
                .build();
        JSONObject data;
        // try-with-resources closes the response even if the body fails to parse.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject body = JSONObject.parseObject(response.body().string());
            // A non-zero code stops the upload. The server's msg reaches only the catch in
            // uploadImage.
            if (body.getIntValue("code") != 0) throw new IllegalStateException(body.getString("msg"));
            data = body.getJSONObject("data");
        }
        String endpoint = data.getString("endpoint");
        String bucket = data.getString("bucket");
        // The random UUID keeps keys unique, and the file's extension is kept. For example,
        // /sdcard/a.jpg becomes images/<uuid>.jpg.
        String key = "images/" + UUID.randomUUID() + suffix(localPath);
        // The temporary credentials from the reply sign this one client. A new client and a new
        // set of credentials are used for every upload.
        OSSClient oss = new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider(
                data.getString("AccessKeyId"), data.getString("AccessKeySecret"), data.getString("SecurityToken")));
        oss.putObject(new PutObjectRequest(bucket, key, localPath));
        // The url joins endpoint, bucket and key with slashes. For example, endpoint E and bucket
        // B give E/B/images/<uuid>.jpg.
        return endpoint + "/" + bucket + "/" + key;
    }

    private static String suffix(String path) {
        // The last dot is used, so a.b.png gives ".png". A name with no dot gives an empty suffix.
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot);
    }
}
