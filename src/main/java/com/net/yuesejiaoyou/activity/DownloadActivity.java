/*
 * Downloads an APK with OkHttp's shared client and installs it. buttonClick starts one call and
 * stores it in call so btnClick can cancel it. The body is streamed to a fixed cache file while
 * percentages are posted to the UI thread, and when the stream ends the installer is launched on
 * the UI thread.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.utils.ApkInstallUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.net.yuesejiaoyou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * APK download (views bound by DownloadActivity_ViewBinding): extras "url" and "name"; the button
 * downloads into the cache with progress and installs; button1 cancels.
 */
public class DownloadActivity extends BaseActivity {
    TextView text;
    TextView apkname;
    ProgressBar load;
    Button button;
    /**
     * Null until the first download starts; btnClick checks for that.
     */
    private Call call;

    @Override
    protected int getContentView() {
        return R.layout.activity_download;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apkname.setText(getIntent().getStringExtra("name"));
        button.setText("下载");
        load.setMax(100);
    }

    void buttonClick() {
        // Disabled so a second tap cannot start a parallel download into the same file; only the
        // failure path turns it back on.
        button.setEnabled(false);
        // The external cache is used when available, otherwise the internal one. The fixed name
        // means each download overwrites the previous file.
        File apk = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "update.apk");
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(getIntent().getStringExtra("url")).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                runOnUiThread(() -> {
                    button.setEnabled(true);
                    text.setText("下载失败");
                });
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) throws IOException {
                // A non-2xx answer closes the response and goes through the failure path, so the
                // button comes back and the failure text shows.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(c, new IOException("HTTP " + response.code()));
                    return;
                }
                long total = response.body().contentLength();
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // Computed in long so done * 100 cannot overflow. With total 2,000,000 and
                        // done 500,000 this gives 25; when the length is unknown (contentLength
                        // -1) it stays 0.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // The callback runs on OkHttp's worker thread, so each view update is
                        // posted to the UI thread, once per chunk of up to 8192 bytes.
                        runOnUiThread(() -> {
                            load.setProgress(percent);
                            text.setText(percent + "%");
                        });
                    }
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                runOnUiThread(() -> {
                    try {
                        ApkInstallUtils.install(DownloadActivity.this, apk);
                    } catch (IOException e) {
                        text.setText("安装失败");
                    }
                });
            }
        });
    }

    void btnClick() {
        if (call != null) call.cancel();
        finish();
    }
}
