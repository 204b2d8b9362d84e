/*
 * Shows a three-column grid of one user's videos and loads them page by page. The user is given
 * either as a UserBean or as an id string. Each constructor also stores its value in the arguments
 * bundle, so onViewCreated can restore it when the fragment is recreated. getData posts the page
 * number and id and appends the reply to the articles list, which the adapter and the play screen
 * both read.
 */
package com.net.yuesejiaoyou.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.UserDynamicAdapter;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.bean.Videoinfo;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.moments.bean.VideoResult;
import com.net.yuesejiaoyou.mvvm.moments.view.VideoPlayActivity;
import com.net.yuesejiaoyou.utils.MyLoadMoreView;
import com.network.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class VideoFragment extends BaseFragment {
    private RecyclerView gridView;


    /**
     * Shared with the adapter and passed to the play screen, so it is only changed in place.
     */
    private ArrayList<Videoinfo> articles = new ArrayList<>();
    /**
     * Reset to 1 on view creation and incremented by load-more before each request.
     */
    private int pageno = 1;
    private UserBean userinfo;
    UserDynamicAdapter adapter;
    String zhubo_id;

    public VideoFragment(UserBean userinfo) {
        this.userinfo = userinfo;
        Bundle args = new Bundle();
        args.putSerializable("user", userinfo);
        setArguments(args);
    }
    public VideoFragment(String userinfo) {
        this.zhubo_id = userinfo;
        Bundle args = new Bundle();
        args.putString("id", userinfo);
        setArguments(args);
    }
    public VideoFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (RecyclerView) view.findViewById(R.id.theme_grre);
        // a fragment the system recreates takes its user or id back from its arguments
        if (userinfo == null && zhubo_id == null && getArguments() != null) {
            userinfo = (UserBean) getArguments().getSerializable("user");
            zhubo_id = getArguments().getString("id");
        }
        // A UserBean, when present, wins: its id replaces any id string.
        if (userinfo != null){
            zhubo_id = userinfo.getId() + "";
        }
        pageno = 1;
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        adapter = new UserDynamicAdapter(articles);
        gridView.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new MyLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageno++;
            getData();
        });
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Playback gets the list, the position, the list size divided by ten, -1 as the type,
            // and the logged-in user's id.
            VideoPlayActivity.startAction(getContext(), position,
                    articles, articles.size() / 10, -1, UserManager.getUser().getId());
        });
        getData();
    }

    private void getData() {
        // Without an id, no request is sent and the load-more view shows a failure.
        if (TextUtils.isEmpty(zhubo_id)){
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        RxHttp.postForm("/ar?mode=A-user-search&mode2=videolist")
                .add("param1", 13)
                .add("param2", pageno)
                .add("param3", zhubo_id)
                .asResult(VideoResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .as(RxLife.as(this))
                .subscribe(data -> {
                            // A null result is treated as the end of paging.
                            if (data == null) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                                return;
                            }

                            List<Videoinfo> layouts = data.getList();
                            // One entry or fewer ends paging and leaves the list unchanged; for
                            // example, 10 entries add 9 items and keep load-more enabled.
                            if (layouts == null || layouts.size() <= 1) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                                return;
                            }
                            // The first page replaces earlier items; later pages append.
                            if (pageno == 1) {
                                articles.clear();
                            }

                            // the last entry of the response is not shown
                            articles.addAll(layouts.subList(0, layouts.size() - 1));
                            adapter.notifyDataSetChanged();
                            adapter.getLoadMoreModule().loadMoreComplete();

                        }
                        , (OnError) errorInfo -> adapter.getLoadMoreModule().loadMoreFail());
    }

    @Override
    protected int getContentView() {
        return R.layout.videofragment1_01066;
    }
}
