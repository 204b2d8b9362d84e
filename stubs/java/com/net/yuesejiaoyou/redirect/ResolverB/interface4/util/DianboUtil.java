// Stand-in for the project's DianboUtil (missing from the source), which signs CreateUploadVideo requests to Aliyun's
// VOD OpenAPI, an outside server, with access keys the source does not hold. As in VideoInfoUtil, no service host or
// signature can be given, so the URL has no host: the request fails before it is sent and the video upload reports
// failure.
package com.net.yuesejiaoyou.redirect.ResolverB.interface4.util;

import android.net.Uri;

public class DianboUtil {

    public static String getUploadUrl() {
        return new Uri.Builder().scheme("https").authority("").appendQueryParameter("Action", "CreateUploadVideo")
                .build().toString();
    }
}
