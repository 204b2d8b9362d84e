// Stand-in for the project's VideoUploadUtil (missing from the source), which puts a video on Aliyun VOD, an outside
// server, with the upload address and auth from CreateUploadVideo. Here both are Base64 JSON from the local backend
// (DianboUtil): the address names the object store's endpoint, bucket and file name, the auth a temporary key, and
// the file is put there through the served OSS SDK. The caller's handler gets message 3 when the video is stored,
// 4 when the upload fails.
package com.net.yuesejiaoyou.redirect.ResolverB.interface4.util;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class VideoUploadUtil {

    public static void uploadVideo(Context context, Handler handler, String path, String uploadAddress, String uploadAuth) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                JSONObject address = decode(uploadAddress), auth = decode(uploadAuth);
                OSSClient oss = new OSSClient(app, address.getString("Endpoint"), new OSSStsTokenCredentialProvider(
                        auth.getString("AccessKeyId"), auth.getString("AccessKeySecret"), auth.getString("SecurityToken")));
                oss.putObject(new PutObjectRequest(address.getString("Bucket"), address.getString("FileName"), path));
                handler.obtainMessage(3).sendToTarget();
            } catch (Exception e) {
                handler.obtainMessage(4).sendToTarget();
            }
        }).start();
    }

    private static JSONObject decode(String base64) throws Exception {
        return new JSONObject(new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
