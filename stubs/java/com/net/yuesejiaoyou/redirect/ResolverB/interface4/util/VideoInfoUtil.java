// Stand-in for the project's VideoInfoUtil (missing from the source), which signs GetPlayInfo requests to Aliyun's
// VOD OpenAPI, an outside server, with access keys the source does not hold. Here the OpenAPI is the local backend
// named by the app's backend setting (YhApplication.BACKEND_PROPERTY), with no signature; with no setting the URL
// has no host and every play-info request fails before it is sent. getVideoInfo (a video's cover) asks the same
// GetPlayInfo and hands its answer on.
package com.net.yuesejiaoyou.redirect.ResolverB.interface4.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.moments.bean.VideoPlayInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoInfoUtil {

    public static Map<String, String> generatePublicParamters() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Format", "JSON");
        return map;
    }

    public static Map<String, String> generatePrivateParamters2(String videoId) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Action", "GetPlayInfo");
        map.put("VideoId", videoId);
        return map;
    }

    public static String generateOpenAPIURL(Map<String, String> publicParams, Map<String, String> privateParams) {
        Uri.Builder builder = openApi();
        for (Map.Entry<String, String> e : publicParams.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : privateParams.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        return builder.build().toString();
    }

    /** The VOD OpenAPI's root at the backend setting's address (no host when there is none). */
    static Uri.Builder openApi() {
        String backend = System.getProperty(YhApplication.BACKEND_PROPERTY);
        Uri base = Uri.parse(TextUtils.isEmpty(backend) ? "https://" : backend);
        return new Uri.Builder().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).path("/");
    }

    public interface VideoPlayInfoCallback {
        void onGetCoverSuccess(VideoPlayInfo videoPlayInfo);

        void onGetCoverFail(String errcode);
    }

    /** Asks GetPlayInfo on a worker thread; the callback runs there. */
    public static void getVideoInfo(String videoId, VideoPlayInfoCallback callback) {
        String url = generateOpenAPIURL(generatePublicParamters(), generatePrivateParamters2(videoId));
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    callback.onGetCoverFail(String.valueOf(response.code()));
                    return;
                }
                callback.onGetCoverSuccess(new Gson().fromJson(body, VideoPlayInfo.class));
            } catch (Exception e) {
                callback.onGetCoverFail(String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
