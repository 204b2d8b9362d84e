// Stand-in for the project's VideoUploadUtil (missing from the source), which puts a video on Aliyun VOD, an outside
// server, with the upload address and auth from CreateUploadVideo. That server cannot be reached from here, so the
// upload reports failure to the caller's handler at once (message 4; 3 would mean done).
package com.net.yuesejiaoyou.redirect.ResolverB.interface4.util;

import android.content.Context;
import android.os.Handler;

public class VideoUploadUtil {

    public static void uploadVideo(Context context, Handler handler, String path, String uploadAddress, String uploadAuth) {
        handler.obtainMessage(4).sendToTarget();
    }
}
