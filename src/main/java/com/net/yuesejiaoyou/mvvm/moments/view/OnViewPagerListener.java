/*
 * Callback contract a paging view uses to report that setup is done, that a page was released and
 * that a page was selected.
 */
package com.net.yuesejiaoyou.mvvm.moments.view;

public interface OnViewPagerListener {
    //初始化
    void onInitComplete();
    //释放
    void onPageRelease(boolean isNext, int position);
    //选中，可用于加载数据
    void onPageSelected(int position, boolean isBottomPage);
}
