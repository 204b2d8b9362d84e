/*
 * Shows the signed-in host's album in a three-column grid and keeps it matched to the server. load
 * fills the adapter from the list endpoint. The header's right text opens a single-image gallery
 * picker; upload sends the chosen file to storage through OSSManager, then registers the returned
 * url. The delete button posts that picture's url for removal. Add and delete both call load again
 * whatever the reply code, so the grid is always rebuilt from the server rather than patched
 * locally.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.OSSManager;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.utils.GlideEngine;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/** My album (hosts): URL_GET_PHOTO data.pictures {picUrl, status}; "上传" picks an image, uploads it and adds it (URL_ADD_PHOTO); a picture's delete button removes it (URL_DELETE_PHOTO). */
public class PhotoActivity extends BaseActivity {
    /**
     * Rows are the raw JSON objects from the server. Only picUrl is bound here, so status stays on
     * the item but is not displayed.
     */
    private final BaseQuickAdapter<JSONObject, BaseViewHolder> adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_photo) {
        @Override
        protected void convert(BaseViewHolder holder, JSONObject item) {
            ImageUtils.loadImage(item.getString("picUrl"), (ImageView) holder.getView(R.id.item_image));
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("我的相册");
        ((TextView) findViewById(R.id.tv_detail)).setText("上传");
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_detail).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first entry is used because the picker runs in single mode; an
                        // empty result uploads nothing.
                        if (result.size() > 0) {
                            upload(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // The delete view must be registered as a child click target before the listener below
        // receives it. The row is looked up through the adapter at click time, so it matches the
        // list as it stands after reloads.
        adapter.addChildClickViewIds(R.id.item_delete);
        adapter.setOnItemChildClickListener((a, view, position) -> delete(adapter.getItem(position).getString("picUrl")));
        load();
    }

    private void load() {
        OkHttpUtils.postJson(this).url(URL.URL_GET_PHOTO).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常");
            }

            @Override
            public void onResponse(HttpBean resp) {
                // Any code other than the string 0 is a refusal: its message is toasted and the
                // current grid is left unchanged.
                if (!"0".equals(resp.getCode())) {
                    showToast(resp.getMsg());
                    return;
                }
                // Replaces the whole list with data.pictures, so a reload after add or delete
                // drops stale rows instead of duplicating them.
                adapter.setList(JSON.parseObject(resp.getData()).getJSONArray("pictures").toJavaList(JSONObject.class));
            }
        });
    }

    private void delete(String url) {
        // The picture is identified by its url, sent under the key pictures; adding uses the same
        // key name.
        OkHttpUtils.postJson(this).url(URL.URL_DELETE_PHOTO).addParams("pictures", url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常");
            }

            @Override
            public void onResponse(HttpBean resp) {
                showToast("0".equals(resp.getCode()) ? "删除成功" : resp.getMsg());
                load();
            }
        });
    }

    private void upload(String path) {
        OSSManager.getInstance().uploadImage(this, path, new OSSManager.UploadLishener() {
            @Override
            public void onSuccess(String url) {
                // Registration with the server happens only after the storage upload succeeds,
                // using the url that upload produced; status is always sent as 1.
                OkHttpUtils.postJson(PhotoActivity.this).url(URL.URL_ADD_PHOTO).addParams("pictures", url)
                        .addParams("status", 1).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean resp) {
                        showToast("0".equals(resp.getCode()) ? "上传成功" : resp.getMsg());
                        load();
                    }
                });
            }

            @Override
            public void onFailure() {
                // A failed storage upload stops here: nothing is posted to the server and the grid
                // is not reloaded.
                showToast("上传失败");
            }
        });
    }
}
