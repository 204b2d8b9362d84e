/*
 * Shows one dynamic post passed in through the intent as a header above a paged list of its
 * comments, and lets the user like or unlike the post, comment on it, share it or open a gift
 * dialog. onCreate reads the post, builds the adapter with load-more paging, builds the header in
 * initHead, then requests page 1 through getDatas. Each load-more advances curPage and calls
 * getDatas again, which fills the shared datas list. The post object is shared state: the like
 * handler flips its isZan flag and count after the server confirms, so the next click goes to the
 * opposite endpoint.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.CommentAdapter;
import com.net.yuesejiaoyou.bean.CommentBean;
import com.net.yuesejiaoyou.bean.DynamicBean;
import com.net.yuesejiaoyou.bean.FeedPhotoModel;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.ShareManager;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.widget.FeedGridView;
import com.net.yuesejiaoyou.widget.GiftDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DynamicDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pop_edit)
    EditText editText;

    /**
     * The post shown in the header, read from the "dynamic" intent extra; every request uses its
     * id, so it must be non-null before initHead or getDatas run.
     */
    DynamicBean dynamicBean;

    /**
     * Page number sent as "page", starting at 1; a response while it is 1 replaces the list
     * instead of appending.
     */
    int curPage = 1;
    /**
     * Backing list handed to CommentAdapter, so responses change it in place and then notify the
     * adapter.
     */
    List<CommentBean> datas = new ArrayList<>();
    private CommentAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initHead and getDatas, both of which dereference dynamicBean.
        dynamicBean = (DynamicBean) getIntent().getSerializableExtra("dynamic");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //初始化recyclerview
        adapter = new CommentAdapter(datas);
        adapter.addChildClickViewIds(R.id.head);
        recyclerView.setAdapter(adapter);
        // Fires when the user reaches the end of the list while more is expected; the page
        // advances before the fetch, so after page 1 loads the next call asks for page 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                curPage++;
                getDatas();
            }
        });
        // Runs after the adapter exists because initHead attaches the header to it.
        initHead();

        getDatas();
    }

    private void initHead() {
        View view = View.inflate(this, R.layout.item_textdynamic, null);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        ImageUtils.loadImage(dynamicBean.getHeadUrl(), (ImageView) baseViewHolder.getView(R.id.item_head));
        baseViewHolder.setText(R.id.item_nick, dynamicBean.getNickName());
        // The line under the nickname joins the creation time, reformatted with the given pattern,
        // and the poster's user id.
        baseViewHolder.setText(R.id.item_id, Tools.dataStrToOtherFormat("yyyy-MM-dd HH:mm:ss", dynamicBean.getCreateTime()) + "  ID:" + dynamicBean.getUserId());
        baseViewHolder.setText(R.id.item_content, dynamicBean.getContent());
        baseViewHolder.setText(R.id.item_pinlun, String.valueOf(dynamicBean.getCommentNum()));
        baseViewHolder.setText(R.id.item_dianzan, String.valueOf(dynamicBean.getZanNum()));
        baseViewHolder.setVisible(R.id.ll_comment, true);
        // isZan 0 means the current user has not liked the post; it picks which icon sits left of
        // the like count.
        Tools.setDrawableLeft(((TextView) baseViewHolder.getView(R.id.item_dianzan)), dynamicBean.getIsZan() == 0 ? R.mipmap.btn20_ck_dz : R.mipmap.btn20_ck_dz2);
        if (TextUtils.isEmpty(dynamicBean.getPicUrl())) {
            baseViewHolder.setGone(R.id.item_dynamic_photo, false);
        } else {
            FeedGridView gridView = (FeedGridView) baseViewHolder.getView(R.id.item_dynamic_photo);
            gridView.setVisibility(View.VISIBLE);
            List<FeedPhotoModel> photoModels = new ArrayList<>();
            // picUrl holds image URLs separated by commas; for example "a.jpg,b.jpg" gives two
            // grid cells and both URLs go to the viewer.
            String[] photos = dynamicBean.getPicUrl().split(",");
            for (int i = 0; i < photos.length; i++) {
                photoModels.add(new FeedPhotoModel(photos[i]));
            }
            gridView.setPhotoAdapter(photoModels);
            // The tapped grid position indexes the same photos array passed to
            // PictureViewActivity, so the viewer opens on the tapped image.
            gridView.setOnItemClickLishener((parent, view1, position, id) -> {
                Intent intent = new Intent(DynamicDetailActivity.this, PictureViewActivity.class);
                intent.putExtra("images", (Serializable) photos);
                intent.putExtra("position", position);
                startActivity(intent);
            });
        }
        // The clicked view is the like-count TextView itself, which dianzanClick rewrites in place
        // after a successful request.
        view.findViewById(R.id.item_dianzan).setOnClickListener(v -> {
            dianzanClick(v);
        });
        view.findViewById(R.id.item_share).setOnClickListener(v -> {
            new ShareManager(this).showSharePop();
        });
        view.findViewById(R.id.item_shipin).setOnClickListener(v -> {
            // The selection listener has an empty body, so picking a gift triggers nothing in this
            // activity.
            new GiftDialog(DynamicDetailActivity.this, dynamicBean.getUserId())
                    .setLishener((anchorId, anchorName, userId, giftId, giftName) -> {
                    }).show();
        });
        // The header sits above the comments and is not one of the entries in datas.
        adapter.addHeaderView(view);
    }

    /**
     * Fetches the comments of this post for curPage and merges them into datas, driving the
     * load-more state from the outcome.
     */
    private void getDatas() {
        OkHttpUtils.get(this)
                .url("https://203.0.113.10:8097/yuese-appserver-new/userdynamiccomment/getListByDynamicId")
                .addParams("dynamicId", dynamicBean.getId())
                .addParams("page", curPage)
                .build()
                .execute(new DialogCallback(this) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("网络异常");
                        // Marks the page as failed so the load-more footer can offer a retry;
                        // curPage keeps its advanced value.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResponse(HttpBean httpBean) {
                        // Code "0" means success; any other code shows the server message and
                        // marks the load as failed.
                        if (httpBean.getCode().equals("0")) {
                            List<CommentBean> dataList = JSON.parseArray(httpBean.getData(), CommentBean.class);
                            // A first-page load drops earlier comments so the list is not
                            // duplicated.
                            if (curPage == 1) {
                                datas.clear();
                            }
                            // A non-empty page is appended and paging stays open; a null or empty
                            // page ends paging, so page 3 returning [] stops further onLoadMore
                            // calls.
                            if (dataList != null && dataList.size() > 0) {
                                datas.addAll(dataList);
                                adapter.notifyDataSetChanged();
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.notifyDataSetChanged();
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } else {
                            showToast(httpBean.getMsg());
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @OnClick(R.id.bt_back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.pop_send)
    public void commentClick() {
        // Only an empty string is rejected; text made of spaces is still sent.
        String comment = editText.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            showToast("请输入评论信息");
            return;
        }
        OkHttpUtils.postJson(this)
                .url("https://203.0.113.10:8097/yuese-appserver-new/userdynamiccomment/save")
                .addParams("dynamicId", dynamicBean.getId())
                .addParams("content", comment)
                .build()
                .execute(new DialogCallback(this) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean httpBean) {
                        // On success the input is cleared, but the comment list is not reloaded
                        // here.
                        if (httpBean.getCode().equals("0")) {
                            showToast(httpBean.getMsg());
                            editText.setText("");
                        } else {
                            showToast(httpBean.getMsg());
                        }
                    }
                });
    }

    private void dianzanClick(View v) {
        // The endpoint follows the current isZan: 0 sends a like, any other value cancels one.
        OkHttpUtils.postJson(this)
                .url(dynamicBean.getIsZan() == 0 ? "https://203.0.113.10:8097/yuese-appserver-new/userdynamiczan/dianZan" : "https://203.0.113.10:8097/yuese-appserver-new/userdynamiczan/cancelZan")
                .addParams("dynamicId", dynamicBean.getId())
                .build()
                .execute(new DialogCallback(this) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean httpBean) {
                        if (httpBean.getCode().equals("0")) {
                            showToast(httpBean.getMsg());
                            // The flag flips first, so the count line reads the new state: liking
                            // with isZan 0 and 5 likes gives isZan 1 and 6, and cancelling from
                            // there gives 0 and 5.
                            dynamicBean.setIsZan(dynamicBean.getIsZan() == 0 ? 1 : 0);
                            dynamicBean.setZanNum(dynamicBean.getIsZan() == 0 ? dynamicBean.getZanNum() - 1 : dynamicBean.getZanNum() + 1);
                            ((TextView) v).setText(String.valueOf(dynamicBean.getZanNum()));
                            // The icon follows the new state, filled after a like and plain after
                            // a cancel.
                            Tools.setDrawableLeft(((TextView) v), dynamicBean.getIsZan() == 0 ? R.mipmap.ic_dianzan : R.mipmap.ic_dianzan_d);
                        } else {
                            showToast(httpBean.getMsg());
                        }
                    }
                });
    }
}
