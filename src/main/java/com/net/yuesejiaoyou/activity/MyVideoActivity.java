/*
 * Builds three tabs and swaps a fresh fragment into fl_content each time a tab is selected.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.fragment.BuyFragment;
import com.net.yuesejiaoyou.fragment.VideoDynamicFragment;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

/** My videos: tabs for the signed-in user's own videos (VideoDynamicFragment type 0), the liked and the bought ones
 *  (BuyFragment 1 and 2); anchors get the upload button. */
public class MyVideoActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.myvideo_158;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        View upload = findViewById(R.id.myvideoupload);
        // Only users for whom UserManager.isZhuBo() is true see the upload button.
        upload.setVisibility(UserManager.isZhuBo() ? View.VISIBLE : View.GONE);
        upload.setOnClickListener(v -> startActivity(UpVideoActivity.class));
        TabLayout tabs = findViewById(R.id.tabs);
        for (int title : new int[]{R.string.myvideo_mine, R.string.myvideo_liked, R.string.myvideo_bought}) {
            // Tabs are added unselected, so none is selected until selectTab below, after the
            // listener is in place; the first page is loaded through that call.
            tabs.addTab(tabs.newTab().setText(title), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                // Position 0 gives VideoDynamicFragment(0); positions 1 and 2 go to BuyFragment
                // with the same number.
                Fragment page = i == 0 ? new VideoDynamicFragment(0) : new BuyFragment(i);
                // replace discards the previous page, so switching back recreates it. Reselecting
                // the current tab does nothing.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabs.selectTab(tabs.getTabAt(0));
    }
}
