// Stand-in for the project's VideoInfoUtil (missing from the source), which signs GetPlayInfo requests to Aliyun's
// VOD OpenAPI, an outside server, with access keys the source does not hold. The parameters are kept, but no
// service host or signature can be given, so the URL has no host: every play-info request fails before it is
// sent and the video screens get no play info; getVideoInfo (a video's cover) reports failure for the same reason.
package com.net.yuesejiaoyou.redirect.ResolverB.interface4.util;

import android.net.Uri;

import com.net.yuesejiaoyou.mvvm.moments.bean.VideoPlayInfo;

import java.util.LinkedHashMap;
import java.util.Map;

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
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("");
        for (Map.Entry<String, String> e : publicParams.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : privateParams.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        return builder.build().toString();
    }

    public interface VideoPlayInfoCallback {
        void onGetCoverSuccess(VideoPlayInfo videoPlayInfo);

        void onGetCoverFail(String errcode);
    }

    public static void getVideoInfo(String videoId, VideoPlayInfoCallback callback) {
        callback.onGetCoverFail("no service");
    }
}
