// Stand-in for the project's DianboUtil (missing from the source), which signs CreateUploadVideo requests to Aliyun's
// VOD OpenAPI, an outside server, with access keys the source does not hold. As in VideoInfoUtil, the OpenAPI is the
// local backend named by the app's backend setting, with no signature; it answers the new video's VideoId, and
// UploadAddress and UploadAuth (Base64 JSON) for VideoUploadUtil.
package com.net.yuesejiaoyou.redirect.ResolverB.interface4.util;

public class DianboUtil {

    public static String getUploadUrl() {
        return VideoInfoUtil.openApi().appendQueryParameter("Action", "CreateUploadVideo").build().toString();
    }
}
