/*
 * Shows a two-column grid of short videos with pull-to-refresh and paged loading. Type 0 loads the
 * current user's own videos, and any other type loads a list filtered by that type. A refresh sets
 * page to 1 and a load-more asks for the page after loadedPage; both go through getVideoData. When
 * a response arrives, the code clears datas on page 1, appends the new items, and tells the
 * adapter's load-more module whether more pages exist. Tapping an item opens playback over the
 * same list, and the delete button opens a popup that deletes the video and then refreshes.
 */
package com.net.yuesejiaoyou.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.DynamicAdapter;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.Videoinfo;
import com.net.yuesejiaoyou.mvvm.moments.view.VideoPlayActivity;
import com.net.yuesejiaoyou.utils.MyLoadMoreView;
import com.net.yuesejiaoyou.utils.Tools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态 视屏 分类
 */
public class VideoDynamicFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Built in onViewCreated over datas; its load-more module shows the paging state (complete,
     * end or fail) that the callbacks report.
     */
    DynamicAdapter adapter;
    /**
     * The same list instance is handed to the adapter and to the play screen, so it is only
     * changed in place with clear and addAll, each followed by notifyDataSetChanged.
     */
    ArrayList<Videoinfo> datas = new ArrayList<>();
    /**
     * Page number for the next request: refresh sets it to 1, and load-more sets it to loadedPage
     * + 1 before calling getVideoData.
     */
    int page = 1;
    /**
     * Changes only when a response is accepted; for example, after pages 1 and 2 load and page 3
     * fails, it stays at 2.
     */
    private int loadedPage = 0;
    String url = "https://203.0.113.1:8095/yuesejiaoyou/uiface/ar?mode=A-user-search&mode2=newvideolist";
    /**
     * 0 routes loading to getMyVideo; any other value is sent as the type parameter of the video
     * list request.
     */
    int type = 1;
    /**
     * Kept in a field so the popup's own delete listener can dismiss it.
     */
    private PopupWindow popupWindow;

    protected int getContentView() {
        return R.layout.fragment_videodynamic;
    }

    /**
     * Only takes effect if called before onViewCreated, which reads the flag to show or hide the
     * tab row llType.
     */
    public void setTypeVisible(boolean typeVisible) {
        this.typeVisible = typeVisible;
    }

    boolean typeVisible = false;

    public VideoDynamicFragment() {
    }

    public VideoDynamicFragment(int type) {
        this.type = type;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new DynamicAdapter(getContext(), datas, type);
        adapter.addChildClickViewIds(R.id.item_delete);
        recyclerView.setAdapter(adapter);
        // Paging is driven by the adapter's load-more module, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getVideoData();
        });
        adapter.getLoadMoreModule().setLoadMoreView(new MyLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The next page follows the last page that loaded, so a retry after a failure asks for
            // the same page again.
            page = loadedPage + 1;
            getVideoData();

        });

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Passes the shared list, the tapped position, the list size divided by ten (25 items
            // give 2), -1 in place of type 0, and the uid parsed as an int, which throws if getUid
            // is not numeric.
            VideoPlayActivity.startAction(getContext(), position, datas, datas.size() / 10, type == 0 ? -1 : type, Integer.parseInt(getUid()));

        });
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            if (view1.getId() == R.id.item_delete) {
                //删除
                showPopupspWindow2(adapter.getItem(position));
            }
        });
        llType.setVisibility(typeVisible ? View.VISIBLE : View.GONE);

        // The first load happens here: changeType calls autoRefresh, which runs the refresh
        // listener for page 1.
        changeType(type);
    }


    public void changeType(int type) {
        this.type = type;
        // autoRefresh fires the refresh listener set in onViewCreated, so page goes back to 1 and
        // the list is replaced, not appended.
        refreshLayout.autoRefresh();
    }

    /**
     * Loads one page of the current user's videos, sending the user id and the current page, and
     * expects a bare JSON array of videos in the reply.
     */
    private void getMyVideo() {
        OkHttpUtils.post(this).url("https://203.0.113.1:8095/yuesejiaoyou/uiface/ar?mode=A-user-search&mode2=videolist")
                .addParams("param1", "13")
                .addParams("param2", page)
                .addParams("param3", getUid())
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The refresh indicator is stopped on every outcome, so a pull never keeps
                // spinning after a failure.
                refreshLayout.finishRefresh();
                (adapter.getLoadMoreModule()).loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                if (TextUtils.isEmpty(response)) {

                    (adapter.getLoadMoreModule()).loadMoreFail();
                    return;
                }
                try {
                    List<Videoinfo> parseArray = JSON.parseArray(response, Videoinfo.class);

                    if (parseArray == null) {
                        (adapter.getLoadMoreModule()).loadMoreFail();
                        return;
                    }

                    // Page 1 replaces the old items; later pages append to them.
                    if (page == 1) {
                        datas.clear();
                    }
                    loadedPage = page;
                    // the last entry of the response is not shown
                    datas.addAll(parseArray.subList(0, parseArray.size() - 1));
                    adapter.notifyDataSetChanged();
                    // A reply with one entry or fewer adds nothing visible, so paging ends; for
                    // example, 11 entries add 10 items and leave load-more enabled.
                    if (parseArray.size() <= 1) {
                        (adapter.getLoadMoreModule()).loadMoreEnd();
                    } else {
                        (adapter.getLoadMoreModule()).loadMoreComplete();
                    }
                } catch (Exception e) {

                    (adapter.getLoadMoreModule()).loadMoreFail();
                }

            }
        });
    }

    /**
     * Type 0 uses the older array endpoint; all other types post page and type as JSON and read
     * the videos from the list field inside the result's data string.
     */
    private void getVideoData() {
        if (type == 0) {//我的
            getMyVideo();
            return;
        }
        OkHttpUtils.postJson(this).url("https://203.0.113.1:8097/yuese-appserver-new/videotable/getVideos")
                .addParams("page", page)
                .addParams("type", type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishRefresh();
                (adapter.getLoadMoreModule()).loadMoreFail();
            }

            @Override
            public void onResponse(HttpBean response) {
                refreshLayout.finishRefresh();
                // Only code "0" is accepted; any other code reports a load failure so the module
                // offers a retry.
                if (response.getCode().equals("0")) {
                    String data = response.getData();
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data);
                    String list = jsonObject.getString("list");
                    List<Videoinfo> videolist = JSON.parseArray(list, Videoinfo.class);
                    if (page == 1) {
                        datas.clear();
                    }
                    // loadedPage moves forward even when the page comes back empty; that case then
                    // ends paging through loadMoreEnd.
                    loadedPage = page;
                    if (videolist != null && videolist.size() > 0) {
                        datas.addAll(videolist);
                        adapter.notifyDataSetChanged();
                        (adapter.getLoadMoreModule()).loadMoreComplete();

                    } else {
                        (adapter.getLoadMoreModule()).loadMoreEnd();

                    }
                } else {
                    (adapter.getLoadMoreModule()).loadMoreFail();

                }
            }
        });
    }

    /**
     * Shows a centered, focusable popup 520 pixels wide with the owner's nickname and a single
     * delete action; the window behind is dimmed to 0.4 and set back to 1 by the dismiss listener.
     */
    public void showPopupspWindow2(Videoinfo videoinfo) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_del_01160,
                null);

        TextView itemName = (TextView) contentView.findViewById(R.id.eat);
        itemName.setText(videoinfo.getNickname());

        final TextView quxiao = (TextView) contentView.findViewById(R.id.quxiao);
        quxiao.setText("删除短视频");
        quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delete request starts before the popup closes, and its result arrives later
                // in deleteVideo's callback.
                deleteVideo(videoinfo.getVideoId());
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView,
                520, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        Tools.backgroundAlpha(getActivity(), 0.4f);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                Tools.backgroundAlpha(getActivity(), 1f);
            }
        });

    }

    /**
     * Sends the uid and video id. A JSON reply with success "1" shows a toast and reloads the list
     * from page 1. Other success values show nothing, an unparsable reply is only logged, and an
     * empty reply shows a failure toast.
     */
    private void deleteVideo(String vid) {

        OkHttpUtils.post(this).url("https://203.0.113.1:8095/yuesejiaoyou/uiface/xiaoxi?mode=A-user-del&mode2=del_video")
                .addParams("param1", getUid())
                .addParams("param2", vid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常");
            }

            @Override
            public void onResponse(String respose, int id) {
                if (!TextUtils.isEmpty(respose)) {
                    try {
                        JSONObject jsonObject = new JSONObject(respose);
                        String success = jsonObject.getString("success");
                        if (success.equals("1")) {
                            showToast("删除成功");
                            refreshLayout.autoRefresh();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast("删除失败");
                }
            }
        });
    }

    /**
     * Highlights this tab in white on red and greys the other two, then reloads through
     * changeType, whose argument becomes the type used by getVideoData.
     */
    @OnClick(R.id.tv_new)
    public void newClick() {
        tvNew.setTextColor(getColor(R.color.white));
        tvHot.setTextColor(getColor(R.color.text_color_4));
        tvFocus.setTextColor(getColor(R.color.text_color_4));
        tvNew.setBackgroundResource(R.drawable.bg_red3);
        tvHot.setBackgroundResource(R.drawable.bg_gray3);
        tvFocus.setBackgroundResource(R.drawable.bg_gray3);
        type = 2;
        changeType(1);
    }

    /**
     * Same styling pattern as newClick, with the hot tab highlighted; the value passed to
     * changeType is the type that is loaded.
     */
    @OnClick(R.id.tv_hot)
    public void hotClick() {
        tvHot.setTextColor(getColor(R.color.white));
        tvNew.setTextColor(getColor(R.color.text_color_4));
        tvFocus.setTextColor(getColor(R.color.text_color_4));
        tvHot.setBackgroundResource(R.drawable.bg_red3);
        tvNew.setBackgroundResource(R.drawable.bg_gray3);
        tvFocus.setBackgroundResource(R.drawable.bg_gray3);
        type = 1;
        changeType(2);
    }

    /**
     * Highlights the focus tab and reloads with type 3 through changeType.
     */
    @OnClick(R.id.tv_focus)
    public void focusClick() {
        tvFocus.setTextColor(getColor(R.color.white));
        tvHot.setTextColor(getColor(R.color.text_color_4));
        tvNew.setTextColor(getColor(R.color.text_color_4));
        tvFocus.setBackgroundResource(R.drawable.bg_red3);
        tvHot.setBackgroundResource(R.drawable.bg_gray3);
        tvNew.setBackgroundResource(R.drawable.bg_gray3);
        type = 3;
        changeType(3);
    }
}
