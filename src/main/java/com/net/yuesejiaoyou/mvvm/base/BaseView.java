/*
 * Binds feedback UI to one screen through a BaseViewCallBack: loading, failure and success tips in
 * a QMUITipDialog, confirm-style messages in a QMUIDialog, and loading, error, empty or no-network
 * states as an adapter empty view. handleHintMessage routes a HintMessage to those paths by its
 * HintStatus, and setRefresh and setMore feed paged lists into a BaseQuickAdapter while steering a
 * refresh layout. One tip dialog and one message dialog are tracked at a time, and their timed
 * dismissals run on a shared Handler. Several display paths check callBack.isLife() first, and
 * onDestroy clears pending Handler posts.
 */
package com.net.yuesejiaoyou.mvvm.base;

import android.content.Context;
import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.yuesejiaoyou.utils.PojoLoginManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class BaseView {
    protected BaseViewCallBack callBack;
    public Context mContent;

    /**
     * Supplies the host screen's side: isLife gates UI work, finish closes the screen, getDefList
     * names the default list for empty views, and initData is run by the main button of a retry
     * message dialog.
     */
    public interface BaseViewCallBack {
        boolean isLife();
        void finish();
        DefList getDefList();
        void initData();
    }

    public BaseView(Context context, BaseViewCallBack callBack) {
        this.mContent = context;
        this.callBack = callBack;
        init();
    }

    private void init() {
    }

    /**
     * Created lazily by getHandler; the no-argument Handler binds to the calling thread's Looper,
     * and onDestroy nulls it so a later call creates a fresh one.
     */
    protected Handler handler;

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    public Context getContext() {
        return this.mContent;
    }

    public void openLogin() {
        PojoLoginManager.getInstance().loginout(mContent);
    }

    /**
     * The tip dialog currently shown, or null; showTipDialog replaces it and its timed dismissal
     * resets it to null.
     */
    public QMUITipDialog tipDialog;

    /**
     * Does nothing once the screen is no longer alive, so no dialog is created for a finished
     * screen.
     */
    public void showTipDialog(@QMUITipDialog.Builder.IconType int iconType, String tipWord, boolean close, final DialogAction action) {
        if (!callBack.isLife()) return;
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(iconType)
                    .setTipWord(tipWord)
                    .create();
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.show();
            // A loading tip stays up until closed or replaced; any other icon is dismissed after
            // 1500 ms, e.g. a fail tip with close true and no action is dismissed and then
            // finishes the screen.
            if (iconType != QMUITipDialog.Builder.ICON_TYPE_LOADING) {
                getHandler().postDelayed(() -> {
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                        tipDialog = null;
                    }
                    // When action is set it runs instead, and close is ignored.
                    if (action != null) {
                        action.onCancle();
                    } else  if (close) {
                        if (callBack.isLife()) {
                            callBack.finish();
                        }
                    }
                }, 1500);
            }
        } else {
            // The existing tip is dismissed and cleared first, so the recursive call takes the
            // creation branch and recurses only once.
            tipDialog.dismiss();
            tipDialog = null;
            showTipDialog(iconType, tipWord, close, action);
        }
    }

    //分页
    public <T> void  setRefresh(List<T> listBase, RefreshLayout sr, BaseQuickAdapter adapter, LoadingTip.Builder builder, int num) {
        // Loads a first page; num is the page size and a shorter list means the last page. With
        // num 10, a list of 10 replaces the adapter data and leaves load-more open, a list of 4
        // replaces it and marks no more data, and an empty or null list shows the empty view,
        // whose reload calls autoRefresh on sr.
        if (callBack == null || !callBack.isLife() || adapter == null) {
            return;
        }
        if (listBase == null || listBase.size() < num) {
            if (sr != null) {
                sr.finishRefresh(true);
                sr.setNoMoreData(true);
                sr.setEnableLoadMore(true);
            }
            // Empty results go through setAdapterEmptyView, which clears the adapter and, when it
            // is the DefList's adapter, disables load-more again.
            if (listBase == null || listBase.size() == 0) {
                if (sr != null) {
                    setAdapterEmptyView(adapter, LoadingTip.LoadStatus.empty, new LoadingTip.onReloadListener() {
                        @Override
                        public void onReload() {
                            sr.autoRefresh();
                        }
                    }, builder);
                } else {
                    setAdapterEmptyView(adapter, LoadingTip.LoadStatus.empty, null, builder);
                }
                return;
            } else {
                adapter.setNewInstance(listBase);
            }
        } else {
            adapter.setNewInstance(listBase);
            if (sr != null) {
                sr.setNoMoreData(false);
                sr.finishRefresh(true);
                sr.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Appends a further page. A null list ends load-more as failed; a list shorter than num is
     * appended and ends load-more with no more data; a full page is appended and leaves load-more
     * open.
     */
    public <T> void setMore(List<T> listBase, RefreshLayout sr, BaseQuickAdapter adapter, int num) {
        if (!callBack.isLife() || adapter == null) {
            return;
        }
        if (listBase == null) {
            if (sr != null) {
                sr.finishLoadMore(false);
            }
        } else if (listBase.size() < num) {
            adapter.addData(listBase);
            if (sr != null) {
                // Arguments are delay, success and noMoreData.
                sr.finishLoadMore(0, true, true);
            }
        } else {
            if (adapter != null) {
                adapter.addData(listBase);
            }
            if (sr != null) {
                sr.finishLoadMore(0);
            }
        }
    }

    public void setAdapterEmptyView(LoadingTip.LoadStatus loadStatus) {
        setAdapterEmptyView(loadStatus, null, null);
    }

    public void setAdapterEmptyView(LoadingTip.LoadStatus loadStatus, LoadingTip.onReloadListener listener) {
        setAdapterEmptyView(loadStatus, listener, null);
    }

    public void setAdapterEmptyView(LoadingTip.LoadStatus loadStatus, LoadingTip.Builder builder) {
        setAdapterEmptyView(loadStatus, null, builder);
    }

    /**
     * Does nothing when the screen has no DefList; otherwise targets that DefList's adapter.
     */
    public void setAdapterEmptyView(LoadingTip.LoadStatus loadStatus, LoadingTip.onReloadListener listener, LoadingTip.Builder builder) {
        if (callBack.getDefList() == null) return;
        setAdapterEmptyView(callBack.getDefList().getBaseQuickAdapter(), loadStatus, listener, builder);
    }

    /** As above for the given list's adapter; the refresh layout is stopped only when it is the DefList's list. */
    private void setAdapterEmptyView(BaseQuickAdapter baseQuickAdapter, LoadingTip.LoadStatus loadStatus, LoadingTip.onReloadListener listener, LoadingTip.Builder builder) {
        // Clears the adapter's items so the empty view becomes visible, then installs a new
        // LoadingTip in the given status; the builder is applied only for the empty status.
        if (baseQuickAdapter != null) {
            if (baseQuickAdapter.getData() != null && baseQuickAdapter.getData().size() > 0) {
                baseQuickAdapter.getData().clear();
            }
            baseQuickAdapter.notifyDataSetChanged();
            LoadingTip loadingTip = new LoadingTip(getContext());
            if (listener != null) {
                loadingTip.setOnReloadListener(listener);
            }
            if (loadStatus == LoadingTip.LoadStatus.empty && builder != null) {
                loadingTip.setBuilder(builder);
            }
            loadingTip.setLoadingTip(loadStatus);
            baseQuickAdapter.setEmptyView(loadingTip);
        }
        if (callBack.getDefList() == null) return;
        SmartRefreshLayout smartRefreshLayout = callBack.getDefList().getSmartRefresh();
        // Stopping refresh and load-more as failed and disabling load-more applies only to the
        // DefList's own adapter; other adapters passed from setRefresh leave this layout alone.
        if (smartRefreshLayout != null && baseQuickAdapter == callBack.getDefList().getBaseQuickAdapter()) {
            smartRefreshLayout.finishRefresh(false);
            smartRefreshLayout.finishLoadMore(false);
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Removing every pending Handler post keeps timed tip and message-dialog dismissals, and their
     * finish or action steps, from running after destruction.
     */
    public void onDestroy() {
        closeTipDialog();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
    }

    public void closeTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /**
     * The message dialog currently shown; showMsg dismisses the previous one before building a new
     * one.
     */
    public QMUIDialog msgDialog;


    /**
     * Inline statuses (LOADING, LOADING_ERR, LOADING_NET_ERR, EMPTY) update the list's empty view,
     * dialog statuses show or close tips, CLOSE finishes a live screen and DIALOG_ERR_RETRY opens
     * a retry dialog; MSG and any other status are ignored.
     */
    public void handleHintMessage(HintMessage message) {
        switch (message.type) {
            case LOADING:
            case DIALOG_LOADING:
                showLoading(message);
                break;
            case LOADING_END:
            case DIALOG_LOADING_END:
                closeTipDialog();
                break;
            case LOADING_ERR:
            case DIALOG_ERR:
                showErr(message);
                break;
            case DIALOG_SUC:
                showSuc(message);
                break;
            case CLOSE:
                if (callBack.isLife()) {
                    callBack.finish();
                }
                break;
            case LOADING_NET_ERR:
                showNetErr();
                break;
            case EMPTY:
                showEmpty();
                break;
            case DIALOG_ERR_RETRY:
                showErrRetry(message.msg, message.bol);
                break;
            default:
                break;
        }
    }

    /**
     * The main button reruns initData; when close is true a cancel button is added that finishes
     * the screen.
     */
    public void showErrRetry(String str, boolean close) {
        Message message = new Message();
        message.setClose(close);
        message.setInitData(true);
        message.setBtnStr("重试");
        message.setMsg(str);
        if (close) {
            message.setShowCancel(true);
        }
        showMsg(message);
    }

    public void showLoading() {
        showLoading(new HintMessage(HintStatus.LOADING));
    }

    /**
     * DIALOG_LOADING shows a loading tip dialog; every other type, such as LOADING, puts the list
     * into its loading empty view.
     */
    public void showLoading(HintMessage message) {
        if (message.type == HintStatus.DIALOG_LOADING) {
            createLoading();
        } else {
            setAdapterEmptyView(LoadingTip.LoadStatus.loading);
        }
    }

    public void createLoading() {
        createLoading("请稍后");
    }

    public void createLoading(String str) {
        showTipDialog(QMUITipDialog.Builder.ICON_TYPE_LOADING, str, false, null);
    }

    /**
     * LOADING_ERR shows the error empty view; any other type shows a fail tip that finishes the
     * screen after 1500 ms when message.bol is true.
     */
    public void showErr(HintMessage message) {
        if (message.type == HintStatus.LOADING_ERR) {
            setAdapterEmptyView(LoadingTip.LoadStatus.error);
        } else {
            showTipDialog(QMUITipDialog.Builder.ICON_TYPE_FAIL, message.msg, message.bol, null);
        }
    }

    public void showSuc(HintMessage message) {
        showTipDialog(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message.msg, message.bol, null);
    }

    public void showEmpty() {
        setAdapterEmptyView(LoadingTip.LoadStatus.empty);
    }

    public void showNetErr() {
        setAdapterEmptyView(LoadingTip.LoadStatus.noWifi);
    }

    /**
     * The dialog cannot be dismissed by touching outside. Cancel appears only with isShowCancel
     * and finishes if isClose; the main button reruns initData when isInitData, otherwise finishes
     * if isClose. With isAutoClose it is dismissed after 1500 ms and the screen finished when
     * isClose and still alive.
     */
    public void showMsg(Message message) {
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage(message.getMsg())
                .setCanceledOnTouchOutside(false)
                .setTitle(message.getTitle());
        if (message.isShowCancel()) {
            messageDialogBuilder.addAction("取消", (dialog, index) -> {
                dialog.dismiss();
                if (message.isClose()) {
                    callBack.finish();
                }
            });
        }
        messageDialogBuilder.addAction(message.getBtnStr(), (dialog, index) -> {
            dialog.dismiss();
            if (message.isInitData()) {
                callBack.initData();
            } else if (message.isClose()) {
                callBack.finish();
            }
        });
        if (message.isAutoClose()) {
            getHandler().postDelayed(() -> {
                if (msgDialog != null && msgDialog.isShowing()) {
                    msgDialog.dismiss();
                    msgDialog = null;
                }
                if (message.isClose()) {
                    if (callBack.isLife()){
                        callBack.finish();
                    }
                }
            }, 1500);
        }
        // Assigned right after show, before the delayed dismissal can run and read it.
        msgDialog = messageDialogBuilder.show();
    }
}
