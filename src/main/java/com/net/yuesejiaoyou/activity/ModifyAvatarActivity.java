/*
 * Changes the avatar in three asynchronous steps. PictureSelector returns a picked or shot image
 * to the picked listener, upload() sends that file to OSSManager, and save() posts the returned
 * url to the profile. Only after the server accepts it is the url cached as "user_head" and
 * RESULT_OK set.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.OSSManager;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.utils.GlideEngine;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Change my avatar: pick from the album or take a photo, upload it through OSSManager, then save it with
 * URL_UPDATEUSER {photo}. Returns RESULT_OK so the mine tab reloads.
 */
public class ModifyAvatarActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.modify_photo_01152;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.t2)).setText("修改头像");
        ((TextView) findViewById(R.id.xiangce)).setText("相册");
        ((TextView) findViewById(R.id.xiangji)).setText("拍照");
        // The album opens in single-select mode with the Glide engine. The camera path below sets
        // no engine, and both deliver to the same listener.
        findViewById(R.id.xiangce).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(picked));
        findViewById(R.id.xiangji).setOnClickListener(v -> PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(picked));
    }

    /**
     * An instance field, so it is initialised during construction, before onCreate's click
     * listeners can use it.
     */
    private final OnResultCallbackListener<LocalMedia> picked = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Only the first item is used; an empty result, like a cancel, does nothing.
            if (result.size() > 0) {
                upload(result.get(0).getRealPath());
            }
        }

        @Override
        public void onCancel() {
        }
    };

    private void upload(String path) {
        OSSManager.getInstance().uploadImage(this, path, new OSSManager.UploadLishener() {
            @Override
            public void onSuccess(String url) {
                save(url);
            }

            @Override
            public void onFailure() {
                // A failed upload stops here, and the profile is not changed.
                showToast("上传失败");
            }
        });
    }

    private void save(String url) {
        OkHttpUtils.postJson(this).url(URL.URL_UPDATEUSER).addParams("photo", url).build()
                .execute(new DialogCallback(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean resp) {
                        // The base callback's response handling runs before the code check.
                        super.onResponse(resp);
                        if (!"0".equals(resp.getCode())) {
                            showToast(resp.getMsg());
                            return;
                        }
                        // Cached only after code "0", so a rejected photo leaves the stored avatar
                        // url unchanged. On failure the screen stays open for another try.
                        sp.edit().putString("user_head", url).apply();
                        showToast("修改成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
