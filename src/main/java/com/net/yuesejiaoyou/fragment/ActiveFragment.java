/*
 * Shows a two-column grid of user entries loaded page by page from a server, with the url field
 * deciding which request is sent: "one" to "five" pick a star list with that number as type,
 * "free" picks a separate list, and any other value sends a type code derived from it.
 * onViewCreated wires pull-to-refresh and load-more to getDatas and fills the grid from the cached
 * first page. It then either refreshes at once or first loads a banner whose response starts the
 * refresh. All loaders share pageno and articles: page 1 replaces the list and rewrites the cache,
 * and later pages append to it.
 */
package com.net.yuesejiaoyou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.ShareActivity;
import com.net.yuesejiaoyou.activity.UserActivity;
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity;
import com.net.yuesejiaoyou.adapter.Find2Adapter;
import com.net.yuesejiaoyou.bean.BannerBean;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity;
import com.net.yuesejiaoyou.mvvm.main.view.RankActivity;
import com.net.yuesejiaoyou.utils.MyLoadMoreView;
import com.net.yuesejiaoyou.widget.YDBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActiveFragment extends BaseFragment {


    private RecyclerView themeRecyelerView;
    /**
     * Backing list handed to Find2Adapter; loaders change it and then call notifyDataSetChanged to
     * update the grid, and the non-test click path indexes it by position.
     */
    private List<UserBean> articles = new ArrayList<>();
    /**
     * Page counter starting at 1; refresh resets it to 1 and load-more increments it before the
     * request, so a response seen with pageno 1 replaces the list instead of appending.
     */
    private int pageno = 1;
    Find2Adapter adapter;
    /**
     * Acts both as a mode selector in getDatas and as the suffix of the SharedPreferences cache
     * key, so each mode keeps its own cached page.
     */
    String url = "https://203.0.113.10:8095/yuesejiaoyou/uiface/ar?mode=A-user-search&mode2=activity_v";
    SmartRefreshLayout refreshLayout;

    public ActiveFragment() {
    }

    /**
     * A null or empty argument keeps the default url, which getDatas maps to type 1.
     */
    public ActiveFragment(String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        this.url = url;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_focus;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes the response clear articles and rewrite the
                // cache rather than append.
                pageno = 1;
                getDatas();
            }
        });
        themeRecyelerView = (RecyclerView) view.findViewById(R.id.theme_grre);
        pageno = 1;
        themeRecyelerView = (RecyclerView) view.findViewById(R.id.theme_grre);
        themeRecyelerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The third argument is true only in free mode.
        adapter = new Find2Adapter(getContext(), articles,url.equals("free"));
        themeRecyelerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new MyLoadMoreView());
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before the request so the loader asks for the following page; e.g. after
            // page 1, this sends page 2.
            pageno++;
            getDatas();
        });
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if(isTest()){
                // Test mode opens a conversation using the tapped entry's nickname and id instead
                // of the profile screen.
                UserBean data = ((UserBean) (ActiveFragment.this.adapter.getData().get(position)));
                ConversationActivity.startAction(getActivity(), data.getNickname(), data.getId() + "");
            }else {
                Intent intent = new Intent(getContext(), UserActivity.class);
                Bundle bundle=new Bundle();
                // The id is turned into a string by concatenation; the "free" flag tells the
                // profile screen which mode the tap came from.
                bundle.putString("id",articles.get(position).getId()+"");
                bundle.putBoolean("free",url.equals("free"));
                intent.putExtras(bundle);
                startActivity(intent);

            }

        });
        // Runs after the adapter exists because it calls adapter.notifyDataSetChanged; it shows
        // the last saved page while the network request is still pending.
        getCacheData();
        // Test and free modes skip the banner; in other modes the banner callback itself calls
        // autoRefresh, so the list load happens in both branches.
        if(isTest()||url.equals("free")){
            refreshLayout.autoRefresh();
        }else {
            getBanner();
        }

    }

    private void getCacheData(){
        // Key is "FIND_CACHE" followed by url, e.g. "FIND_CACHEfree" in free mode; the loaders
        // write the same key when they receive page 1.
        String data = sharedPreferences.getString("FIND_CACHE" + url,"");
        if(TextUtils.isEmpty(data)){
            return;
        }
       // The stored value is the raw "list" JSON array the loaders saved, so it parses directly
       // into UserBean objects.
       List<UserBean> bannerBeans= JSON.parseArray(data,UserBean.class);
        if (bannerBeans==null||bannerBeans.size()==0){
            return;
        }
        // Cached entries are shown only until page 1 arrives, because that response clears
        // articles before adding the fresh entries.
        articles.addAll(bannerBeans);
        adapter.notifyDataSetChanged();
    }

    private void getBanner() {
        OkHttpUtils
                .post(ActiveFragment.this)
                .url("https://203.0.113.10:8095/yuesejiaoyou/uiface/ar?mode=A-user-search&mode2=activity_search")
                .addParams("param1", "")
                .addParams("param2",pageno)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed banner request still starts the list refresh, so the grid loads
                        // without a banner.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Called before the checks below, so every response starts the list load
                        // even when no banner is built.
                        refreshLayout.autoRefresh();
                        if(TextUtils.isEmpty(s)){
                            return;
                        }
                        // Once the fragment is detached there is no activity to inflate the header
                        // with or start screens from.
                        if(getActivity()==null){
                            return;
                        }
                        List<BannerBean> bannerBeans= JSON.parseArray(s,BannerBean.class);
                        if (bannerBeans==null||bannerBeans.size()==0){
                            return;
                        }
                        List<String> data1 = new ArrayList<>();
                        // The banner layout is inflated without a parent because the adapter
                        // places it as a header above the grid items.
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.activity_banner, null);
                        YDBanner banner = inflate.findViewById(R.id.banner);
                        for (int j = 0; j < bannerBeans.size(); j++) {
                            data1.add(bannerBeans.get(j).getPhoto());
                        }
                        banner.setImagesUrl(data1);
                        banner.setOnItemClickListener(position -> {
                            // photo_item "2" opens the share screen and "3" opens the ranking
                            // screen; any other value is passed to the web view as its url.
                            if(bannerBeans.get(position).getPhoto_item().equals("2")){
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), ShareActivity.class);
                                getActivity().startActivity(intent);
                            }else if (bannerBeans.get(position).getPhoto_item().equals("3")){
                                RankActivity.startAction(getActivity());
                            }
                            else{
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url",bannerBeans.get(position).getPhoto_item());
                                startActivity(intent);
                            }
                        });
                        // Adds the banner above the grid; it is added each time this callback
                        // builds a banner.
                        adapter.addHeaderView(inflate);

                    }
                });

    }

    /**
     * Dispatches on url: the five word values go to getStarDatas with the matching number, e.g.
     * "three" calls getStarDatas(3), "free" goes to getFreeData, and anything else falls through
     * to the request below.
     */
    public void getDatas() {

        if(url.equals("one")){
            getStarDatas(1);
            return;
        }
        if(url.equals("two")){
            getStarDatas(2);
            return;
        }

        if(url.equals("three")){
            getStarDatas(3);
            return;
        }
        if(url.equals("four")){
            getStarDatas(4);
            return;
        }
        if(url.equals("five")){
            getStarDatas(5);
            return;
        }
        if(url.equals("free")){
            getFreeData();
            return;
        }
        // Type 1 applies to the default url and any unmatched value; three specific urls map to
        // types 4, 3 and 5.
        int type = 1;
        if(url.equals("https://203.0.113.10:8095/yuesejiaoyou/uiface/ar?mode=A-user-search&mode2=attend")){
            type = 4;
        }else if(url.equals("https://203.0.113.10:8095/yuesejiaoyou/uiface/ar?mode=A-user-search&mode2=xinru")){
            type = 3;
        }
        else if(url.equals("https://203.0.113.10:8095/yuesejiaoyou/uiface/ar?mode=A-user-search&mode2=xunyuan")){
            type = 5;
        }



        // isTest() picks between two endpoints; both receive the derived type and the current
        // page.
        OkHttpUtils.
                postJson(this).
                url(isTest() ? "https://203.0.113.10:8099/yuese-appserver-new/usinessbaudit/getZhubo" : "https://203.0.113.10:8097/yuese-appserver-new/process/userdata/getZhubo").
                addParams("type", type).
                addParams("page", pageno).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Stops the pull-to-refresh indicator and marks load-more as failed, so
                        // the user can try loading more again.
                        refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    @Override
                    public void onResponse(HttpBean data) {
                        super.onResponse(data);
                        refreshLayout.finishRefresh();
                        // Code "0" marks success; the data field then holds a JSON object whose
                        // "list" entry is the page of users.
                        if (data.getCode().equals("0")) {
                            //获取并解析数据
                            JSONObject info = JSON.parseObject(data.getData());
                            List<UserBean> articlesTemp =
                            JSON.parseArray(info.getString("list"), UserBean.class);
                            // An empty page ends load-more. On a refresh this returns before
                            // clearing, so the entries already shown stay visible.
                            if (articlesTemp == null || articlesTemp.size() == 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                                return;
                            }
                            if (pageno == 1) {
                                // Only page 1 is cached, stored as the raw list string that
                                // getCacheData parses on the next start.
                                sharedPreferences.edit().putString("FIND_CACHE"+url,info.getString("list")).apply();

                                articles.clear();
                            }
                            articles.addAll(articlesTemp);
                            adapter.notifyDataSetChanged();
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }
    /**
     * Loads the free-mode list the same way getDatas does, but sends only the page number and uses
     * a separate endpoint.
     */
    private void getFreeData(){
        OkHttpUtils.
                postJson(this).
                url("https://203.0.113.10:8098/yuese-appserver-new/freevideooraudio/getFreeZhubo").
                addParams("page", pageno).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResponse(HttpBean data2) {
                        super.onResponse(data2);
                        refreshLayout.finishRefresh();
                        // Same success handling as in getDatas: page 1 replaces articles and the
                        // cache, later pages append, and an empty page ends load-more.
                        if (data2.getCode().equals("0")) {
                            //获取并解析数据
                            JSONObject info = JSON.parseObject(data2.getData());
                            List<UserBean> articlesTemp =
                            JSON.parseArray(info.getString("list"), UserBean.class);
                            if (articlesTemp == null || articlesTemp.size() == 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                                return;
                            }
                            if (pageno == 1) {
                                sharedPreferences.edit().putString("FIND_CACHE"+url,info.getString("list")).apply();
                                articles.clear();
                            }
                            articles.addAll(articlesTemp);
                            adapter.notifyDataSetChanged();
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });


    }

    /**
     * Receives type 1 to 5 from getDatas and sends it with the page number; isTest() picks the
     * endpoint.
     */
    public void getStarDatas(int type) {
        OkHttpUtils.
                postJson(this).
                url(isTest()?"https://203.0.113.10:8099/yuese-appserver-new/usinessbaudit/getStarZhubo":"https://203.0.113.10:8097/yuese-appserver-new/process/userdata/getStarZhubo2").
                addParams("type", type).
                addParams("page", pageno).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResponse(HttpBean data2) {
                        super.onResponse(data2);
                        refreshLayout.finishRefresh();
                        if (data2.getCode().equals("0")) {
                            //获取并解析数据
                            JSONObject infos =
                                    JSON.parseObject(data2.getData());
                            List<UserBean> articlesTemp =
                                    JSON.parseArray(infos.getString("list"), UserBean.class);
                            if (articlesTemp == null || articlesTemp.size() == 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                                return;
                            }
                            if (pageno == 1) {
                                // Because url is one of "one" to "five" here, each star level
                                // caches under its own key, e.g. "FIND_CACHEone".
                                sharedPreferences.edit().putString("FIND_CACHE"+url,infos.getString("list")).apply();
                                articles.clear();
                            }
                            articles.addAll(articlesTemp);
                            adapter.notifyDataSetChanged();
                            // Marks this page finished so the load-more listener can fire again
                            // for the next page.
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
