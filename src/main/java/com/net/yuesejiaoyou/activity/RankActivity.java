/*
 * Shows a ranking screen with four board types and three date ranges. It fetches ranked users from
 * a server, shows the first three in a header podium and the full list in a RecyclerView. Each
 * board tab click sets topType, restyles the tabs, then re-runs the handler for the current date
 * range, which sets dateType and calls getDatas. A successful response with at least three users
 * replaces list, refills the adapter and redraws the podium through initView. A scroll listener on
 * the app bar swaps the tabs and back icon between a light and a dark style and records the active
 * one in isBlack, so later tab clicks match it.
 */
package com.net.yuesejiaoyou.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.RankAdapter;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;

import java.util.List;

import okhttp3.Call;

public class RankActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    ImageView ivBack;

    @BindView(R.id.toolbar)
    Toolbar commonTitleTb;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    /**
     * Podium slots 1, 2 and 3 show list entries at index 0, 1 and 2; the matching head, name, id
     * and count views are filled together in initView.
     */
    @BindView(R.id.iv_head_1)
    ImageView ivHead1;

    @BindView(R.id.iv_head_2)
    ImageView ivHead2;

    @BindView(R.id.iv_head_3)
    ImageView ivHead3;

    @BindView(R.id.tv_name_1)
    TextView tvName1;

    @BindView(R.id.tv_name_2)
    TextView tvName2;

    @BindView(R.id.tv_name_3)
    TextView tvName3;

    @BindView(R.id.tv_id_1)
    TextView tvId1;

    @BindView(R.id.tv_id_2)
    TextView tvId2;

    @BindView(R.id.tv_id_3)
    TextView tvId3;

    @BindView(R.id.tv_count_1)
    TextView tvCount1;

    @BindView(R.id.tv_count_2)
    TextView tvCount2;

    @BindView(R.id.tv_count_3)
    TextView tvCount3;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The four board tabs; the board-tab click handlers below style the selected one and switch
     * topType.
     */
    @BindView(R.id.tv_meili)
    TextView tvBeaty;

    @BindView(R.id.tv_tuhao)
    TextView tvMoney;

    @BindView(R.id.tv_hot)
    TextView tvHot;

    @BindView(R.id.tv_score)
    TextView tvScore;

    /**
     * The three date-range tabs; the date-tab click handlers below set dateType and reload.
     */
    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * Built in onCreate and refilled by getDatas on each successful load.
     */
    RankAdapter adapter;

    /**
     * Besides choosing the board, topType picks the request in getDatas, the podium count text in
     * initView and what a tap on a user opens.
     */
    int topType = 3;    //1：魅力 2：财富 3：最热 4:魅力值

    /**
     * Sent as the "mold" parameter, or appended to the request path for board 4.
     */
    int dateType = 1;     //1：日榜 2：月榜 4；总榜

    /**
     * Written only by the app bar offset listener and read by the board tab handlers, so a newly
     * chosen tab gets the style of the current scroll state.
     */
    boolean isBlack = false;    //当前是否是深色字体

    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }

    @Override
    public boolean statusBarFont() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Vertical list with light grey dividers between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F2F2F2"))
                .build());
        // The adapter starts with the initial board type 3; later loads pass the current type
        // through setDatas.
        adapter = new RankAdapter(topType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Rows on board 4 do not respond to taps.
                if(topType == 4){
                    return;
                }
                if (topType == 2) {
                    // On board 2 a tap opens a conversation only when isZhubo() returns true;
                    // otherwise it is ignored.
                    if (isZhubo()) {
                        UserBean userBean = adapter.getItem(position);
                        ConversationActivity.startAction(getContent(), userBean.getNickname(), "" + userBean.getUid());
                    }
                } else {
                    // The uid is concatenated with an empty string to pass it as a String.
                    UserActivity.startAction(RankActivity.this, "" + adapter.getItem(position).getUid());
                }
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 changes nothing, so the tabs keep the style set by the last
                // non-zero offset or tab click.
                if (verticalOffset == 0) {

                } else if (verticalOffset > -700) {
                    ivBack.setImageResource(R.mipmap.btn_fh_white);
                    // Only the tab matching topType gets white text and the light underline
                    // drawable; the other three get translucent white text.
                    if (topType == 1) {
                        tvBeaty.setTextColor(Color.parseColor("#FFFFFF"));
                        Tools.setDrawableBottom(tvBeaty, R.mipmap.icon3_phb_bg);

                        tvMoney.setTextColor(Color.parseColor("#99FFFFFF"));
                        tvHot.setTextColor(Color.parseColor("#99FFFFFF"));
                        tvScore.setTextColor(Color.parseColor("#99FFFFFF"));
                    } else if (topType == 2) {
                        tvMoney.setTextColor(Color.parseColor("#FFFFFF"));
                        Tools.setDrawableBottom(tvMoney, R.mipmap.icon3_phb_bg);

                        tvBeaty.setTextColor(Color.parseColor("#99FFFFFF"));
                        tvHot.setTextColor(Color.parseColor("#99FFFFFF"));
                        tvScore.setTextColor(Color.parseColor("#99FFFFFF"));
                    } else if (topType == 3) {
                        tvHot.setTextColor(Color.parseColor("#FFFFFF"));
                        Tools.setDrawableBottom(tvHot, R.mipmap.icon3_phb_bg);

                        tvBeaty.setTextColor(Color.parseColor("#99FFFFFF"));
                        tvMoney.setTextColor(Color.parseColor("#99FFFFFF"));
                        tvScore.setTextColor(Color.parseColor("#99FFFFFF"));
                    } else if (topType == 4) {
                        tvScore.setTextColor(Color.parseColor("#FFFFFF"));
                        Tools.setDrawableBottom(tvScore, R.mipmap.icon3_phb_bg);

                        tvBeaty.setTextColor(Color.parseColor("#99FFFFFF"));
                        tvHot.setTextColor(Color.parseColor("#99FFFFFF"));
                        tvMoney.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    // Recorded so board tab clicks pick the light colours.
                    isBlack = false;
                } else {
                    // Dark style for a bar scrolled past the threshold: dark back icon, dark text
                    // and the dark underline on the selected tab, grey on the rest.
                    ivBack.setImageResource(R.mipmap.btn_fh_black);
                    if (topType == 1) {
                        tvBeaty.setTextColor(Color.parseColor("#333333"));
                        Tools.setDrawableBottom(tvBeaty, R.mipmap.icon3_phb_bg2);

                        tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
                        tvHot.setTextColor(Color.parseColor("#BBBBBB"));
                        tvScore.setTextColor(Color.parseColor("#BBBBBB"));
                    } else if (topType == 2) {
                        tvMoney.setTextColor(Color.parseColor("#333333"));
                        Tools.setDrawableBottom(tvMoney, R.mipmap.icon3_phb_bg2);

                        tvBeaty.setTextColor(Color.parseColor("#BBBBBB"));
                        tvHot.setTextColor(Color.parseColor("#BBBBBB"));
                        tvScore.setTextColor(Color.parseColor("#BBBBBB"));
                    } else if (topType == 3) {
                        tvHot.setTextColor(Color.parseColor("#333333"));
                        Tools.setDrawableBottom(tvHot, R.mipmap.icon3_phb_bg2);

                        tvBeaty.setTextColor(Color.parseColor("#BBBBBB"));
                        tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
                        tvScore.setTextColor(Color.parseColor("#BBBBBB"));
                    } else if (topType == 4) {
                        tvScore.setTextColor(Color.parseColor("#333333"));
                        Tools.setDrawableBottom(tvScore, R.mipmap.icon3_phb_bg2);

                        tvBeaty.setTextColor(Color.parseColor("#BBBBBB"));
                        tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
                        tvHot.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                    // Recorded so board tab clicks pick the dark colours.
                    isBlack = true;
                }
            }
        });
        // The first load uses the initial values, board 3 and date range 1.
        getDatas();
    }

    /**
     * Loads the ranking for the current topType and dateType; both callbacks update state only
     * when the server returns code "0" and at least three users.
     */
    public void getDatas() {
        // Board 4 is fetched with a GET whose path ends in dateType; the other boards POST JSON
        // with type and mold.
        if (topType == 4) {
            OkHttpUtils
                    .get(this)
                    .url("https://203.0.113.10:8197/yuese.external/adv/score/census/" + dateType)
                    .build()
                    .execute(new DialogCallback(this) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常");
                        }

                        @Override
                        public void onResponse(HttpBean response) {
                            // The code is compared as the string "0"; any other code shows the
                            // server's message and leaves the screen unchanged.
                            if (response.getCode().equals("0")) {
                                // For this request the data field is parsed directly as an array
                                // of users.
                                List<UserBean> data = JSON.parseArray(response.getData(), UserBean.class);
                                // A null result or fewer than three users returns silently,
                                // leaving the previous list, adapter rows and podium on screen;
                                // for example a day board with two users keeps showing the earlier
                                // board.
                                if(data == null || data.size() < 3){
                                    return;
                                }
                                // The field is set before initView, which reads it.
                                list = data;
                                adapter.setDatas(list, topType);
                                initView();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    });
        } else {
            OkHttpUtils
                    .postJson(this)
                    .url("https://203.0.113.10:8097/yuese-appserver-new/census/getInfo")
                    .addParams("type", topType)
                    .addParams("mold", dateType)
                    .build()
                    .execute(new DialogCallback(this) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常");
                        }

                        @Override
                        public void onResponse(HttpBean response) {
                            if (response.getCode().equals("0")) {
                                // For this request the data field is an object whose "list" member
                                // holds the user array.
                                List<UserBean> data = JSON.parseArray(JSON.parseObject(response.getData()).getString("list"), UserBean.class);
                                // Same rule as the other request: fewer than three users keeps the
                                // earlier results shown.
                                if(data == null || data.size() < 3){
                                    return;
                                }
                                list = data;
                                adapter.setDatas(list, topType);
                                initView();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Stays null until the first successful load, which is why the head click handlers check it.
     */
    private List<UserBean> list;

    /**
     * Fills the three podium slots from the first entries of list; each slot is guarded by a size
     * check and is left as it was if list is shorter.
     */
    private void initView() {
        if (list.size() > 0) {
            UserBean userBean = list.get(0);
            ImageUtils.loadHead(userBean.getPhoto(), ivHead1);
            tvName1.setText(userBean.getNickname());
            tvId1.setText("ID:" + userBean.getUid());

            // The count is shown only for boards 3 and 4; for boards 1 and 2 it is INVISIBLE,
            // which keeps its layout space.
            tvCount1.setVisibility(topType == 1 || topType == 2 ? View.INVISIBLE : View.VISIBLE);
            // Board 4 shows the numeric score converted to text; other boards show the money
            // string.
            tvCount1.setText(topType == 4 ? String.valueOf(userBean.getScore()) : userBean.getMoney());
            // Board 2 gets one left icon and every other board the other.
            Tools.setDrawableLeft(tvCount1, topType == 2 ? R.mipmap.icon14_phb_thz1 : R.mipmap.icon14_phb_ml2);
        }
        if (list.size() > 1) {
            UserBean userBean = list.get(1);
            ImageUtils.loadHead(userBean.getPhoto(), ivHead2);
            tvName2.setText(userBean.getNickname());
            tvId2.setText("ID:" + userBean.getUid());

            tvCount2.setVisibility(topType == 1 || topType == 2 ? View.INVISIBLE : View.VISIBLE);
            tvCount2.setText(topType == 4 ? String.valueOf(userBean.getScore()) : userBean.getMoney());
            Tools.setDrawableLeft(tvCount2, topType == 2 ? R.mipmap.icon14_phb_thz1 : R.mipmap.icon14_phb_ml2);
        }
        if (list.size() > 2) {
            UserBean userBean = list.get(2);
            ImageUtils.loadHead(userBean.getPhoto(), ivHead3);
            tvName3.setText(userBean.getNickname());
            tvId3.setText("ID:" + userBean.getUid());

            tvCount3.setVisibility(topType == 1 || topType == 2 ? View.INVISIBLE : View.VISIBLE);
            tvCount3.setText(topType == 4 ? String.valueOf(userBean.getScore()) : userBean.getMoney());
            Tools.setDrawableLeft(tvCount3, topType == 2 ? R.mipmap.icon14_phb_thz1 : R.mipmap.icon14_phb_ml2);
        }
    }

    @OnClick(R.id.bt_back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.iv_head_1)
    public void head1Click() {
        // Ignores taps before the first load or when there is no first entry.
        if(list == null || list.size() < 1){
            return;
        }
        // Podium taps on board 4 do nothing, matching the list rows.
        if(topType == 4){
            return;
        }
        // Same routing as a list row: board 2 opens a conversation only when isZhubo() is true,
        // other boards open the user page.
        if (topType == 2) {
            if (isZhubo()) {
                UserBean userBean = list.get(0);
                ConversationActivity.startAction(getContent(), userBean.getNickname(), "" + userBean.getUid());
            }
        } else {
            UserActivity.startAction(this, "" + list.get(0).getUid());
        }
    }

    @OnClick(R.id.iv_head_2)
    public void head2Click() {
        // Needs at least two entries for slot 2.
        if(list == null || list.size() < 2){
            return;
        }
        if(topType == 4){
            return;
        }
        if (topType == 2) {
            if (isZhubo()) {
                UserBean userBean = list.get(1);
                ConversationActivity.startAction(this, userBean.getNickname(), "" + userBean.getUid());
            }
        } else {
            UserActivity.startAction(this, "" + list.get(1).getUid());
        }
    }

    @OnClick(R.id.iv_head_3)
    public void head3Click() {
        // Needs at least three entries for slot 3.
        if(list == null || list.size() < 3){
            return;
        }
        if(topType == 4){
            return;
        }
        if (topType == 2) {
            if (isZhubo()) {
                UserBean userBean = list.get(2);
                ConversationActivity.startAction(getContent(), userBean.getNickname(), "" + userBean.getUid());
            }
        } else {
            UserActivity.startAction(this, "" + list.get(2).getUid());
        }
    }

    /**
     * Selects the hot board (type 3), styling its tab to match the current light or dark state.
     */
    @OnClick(R.id.tv_hot)
    public void hotClick() {
        if (isBlack) {
            tvHot.setTextColor(Color.parseColor("#333333"));
            Tools.setDrawableBottom(tvHot, R.mipmap.icon3_phb_bg2);

            tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
            tvScore.setTextColor(Color.parseColor("#BBBBBB"));
            tvBeaty.setTextColor(Color.parseColor("#BBBBBB"));
        } else {
            tvHot.setTextColor(Color.parseColor("#FFFFFF"));
            Tools.setDrawableBottom(tvHot, R.mipmap.icon3_phb_bg);

            tvMoney.setTextColor(Color.parseColor("#99FFFFFF"));
            tvScore.setTextColor(Color.parseColor("#99FFFFFF"));
            tvBeaty.setTextColor(Color.parseColor("#99FFFFFF"));
        }
        // Clears the underline drawable from the other three tabs so only the selected one keeps
        // it.
        Tools.setNullDrawable(tvMoney);
        Tools.setNullDrawable(tvScore);
        Tools.setNullDrawable(tvBeaty);
        // Boards 1, 3 and 4 share this header background; board 2 uses its own.
        mAppBarLayout.setBackgroundResource(R.mipmap.bg_mlb2);
        // topType must be set before the date handler runs, since that handler uses it for the
        // highlight background and getDatas uses it to choose the request.
        topType = 3;
        // Re-runs the handler of the current date range so the range is kept and the data
        // reloaded; for example dateType 2 calls monthClick, which fetches board 3 with mold 2.
        if (dateType == 1) {
            dayClick();
        } else if (dateType == 2) {
            monthClick();
        } else {
            allClick();
        }
    }


    /**
     * Selects board 4, which getDatas loads with the GET request and whose rows and podium ignore
     * taps.
     */
    @OnClick(R.id.tv_score)
    public void scoreClick() {
        if (isBlack) {
            tvScore.setTextColor(Color.parseColor("#333333"));
            Tools.setDrawableBottom(tvScore, R.mipmap.icon3_phb_bg2);

            tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
            tvHot.setTextColor(Color.parseColor("#BBBBBB"));
            tvBeaty.setTextColor(Color.parseColor("#BBBBBB"));
        } else {
            tvScore.setTextColor(Color.parseColor("#FFFFFF"));
            Tools.setDrawableBottom(tvScore, R.mipmap.icon3_phb_bg);

            tvMoney.setTextColor(Color.parseColor("#99FFFFFF"));
            tvHot.setTextColor(Color.parseColor("#99FFFFFF"));
            tvBeaty.setTextColor(Color.parseColor("#99FFFFFF"));
        }
        // Clears the underline from the other three tabs.
        Tools.setNullDrawable(tvMoney);
        Tools.setNullDrawable(tvHot);
        Tools.setNullDrawable(tvBeaty);
        mAppBarLayout.setBackgroundResource(R.mipmap.bg_mlb2);
        // Set before the date handler for the same reason as in hotClick.
        topType = 4;
        if (dateType == 1) {
            dayClick();
        } else if (dateType == 2) {
            monthClick();
        } else {
            allClick();
        }
    }


    /**
     * Selects board 1; its podium counts are hidden by initView.
     */
    @OnClick(R.id.tv_meili)
    public void beatyClick() {
        if (isBlack) {
            tvBeaty.setTextColor(Color.parseColor("#333333"));
            Tools.setDrawableBottom(tvBeaty, R.mipmap.icon3_phb_bg2);

            tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
            tvHot.setTextColor(Color.parseColor("#BBBBBB"));
            tvScore.setTextColor(Color.parseColor("#BBBBBB"));
        } else {
            tvBeaty.setTextColor(Color.parseColor("#FFFFFF"));
            Tools.setDrawableBottom(tvBeaty, R.mipmap.icon3_phb_bg);

            tvMoney.setTextColor(Color.parseColor("#99FFFFFF"));
            tvHot.setTextColor(Color.parseColor("#99FFFFFF"));
            tvScore.setTextColor(Color.parseColor("#99FFFFFF"));
        }
        // Clears the underline from the other three tabs.
        Tools.setNullDrawable(tvMoney);
        Tools.setNullDrawable(tvHot);
        Tools.setNullDrawable(tvScore);
        mAppBarLayout.setBackgroundResource(R.mipmap.bg_mlb2);
        // Set before the date handler re-runs and reloads.
        topType = 1;
        if (dateType == 1) {
            dayClick();
        } else if (dateType == 2) {
            monthClick();
        } else {
            allClick();
        }
    }

    /**
     * Selects board 2, whose date-tab highlight and header background differ from the other
     * boards.
     */
    @OnClick(R.id.tv_tuhao)
    public void montyClick() {
        if (isBlack) {
            tvMoney.setTextColor(Color.parseColor("#333333"));
            Tools.setDrawableBottom(tvMoney, R.mipmap.icon3_phb_bg2);

            tvBeaty.setTextColor(Color.parseColor("#BBBBBB"));
            tvHot.setTextColor(Color.parseColor("#BBBBBB"));
            tvScore.setTextColor(Color.parseColor("#BBBBBB"));
        } else {
            tvMoney.setTextColor(Color.parseColor("#FFFFFF"));
            Tools.setDrawableBottom(tvMoney, R.mipmap.icon3_phb_bg);

            tvBeaty.setTextColor(Color.parseColor("#99FFFFFF"));
            tvHot.setTextColor(Color.parseColor("#99FFFFFF"));
            tvScore.setTextColor(Color.parseColor("#99FFFFFF"));
        }
        Tools.setNullDrawable(tvBeaty);
        Tools.setNullDrawable(tvHot);
        Tools.setNullDrawable(tvScore);

        // Header background used only by board 2.
        mAppBarLayout.setBackgroundResource(R.mipmap.bg_thb2);
        // Set before the date handler so it picks the board 2 highlight drawable.
        topType = 2;
        if (dateType == 1) {
            dayClick();
        } else if (dateType == 2) {
            monthClick();
        } else {
            allClick();
        }
    }


    /**
     * Highlights the day tab and reloads; the highlight drawable depends on topType, so board
     * handlers call this after changing it.
     */
    @OnClick(R.id.tv_day)
    public void dayClick() {
        tvDay.setTextColor(Color.WHITE);
        tvMonth.setTextColor(Color.parseColor("#BBBBBB"));
        tvAll.setTextColor(Color.parseColor("#BBBBBB"));
        tvDay.setBackgroundResource(topType == 2 ? R.drawable.bg_blue2 : R.drawable.bg_ract_red);
        tvMonth.setBackgroundColor(Color.WHITE);
        tvAll.setBackgroundColor(Color.WHITE);
        // Written before getDatas, which sends it with the request.
        dateType = 1;
        getDatas();
    }

    /**
     * Highlights the month tab with the board-dependent drawable and reloads with range 2.
     */
    @OnClick(R.id.tv_month)
    public void monthClick() {
        tvMonth.setTextColor(Color.WHITE);
        tvDay.setTextColor(Color.parseColor("#BBBBBB"));
        tvAll.setTextColor(Color.parseColor("#BBBBBB"));
        tvMonth.setBackgroundResource(topType == 2 ? R.drawable.bg_blue2 : R.drawable.bg_ract_red);
        tvDay.setBackgroundColor(Color.WHITE);
        tvAll.setBackgroundColor(Color.WHITE);
        dateType = 2;
        getDatas();
    }

    /**
     * Highlights the all-time tab and reloads.
     */
    @OnClick(R.id.tv_all)
    public void allClick() {
        tvAll.setTextColor(Color.WHITE);
        tvMonth.setTextColor(Color.parseColor("#BBBBBB"));
        tvDay.setTextColor(Color.parseColor("#BBBBBB"));
        tvAll.setBackgroundResource(topType == 2 ? R.drawable.bg_blue2 : R.drawable.bg_ract_red);
        tvMonth.setBackgroundColor(Color.WHITE);
        tvDay.setBackgroundColor(Color.WHITE);
        // The all-time range is sent as 4, not 3.
        dateType = 4;
        getDatas();
    }
}
