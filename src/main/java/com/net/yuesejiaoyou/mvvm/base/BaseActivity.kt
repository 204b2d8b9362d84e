/*
 * Base activity that inflates a ViewBinding layout, runs a fixed chain of setup hooks and routes
 * tips, dialogs, list paging and login prompts through a BaseView helper. onCreate creates the
 * binding and the BaseView before any subclass hook runs, so the hooks can use both. The list
 * helpers share the defadapter state that setListAdapter fills, so that call must come before the
 * short setList overload. It also locks orientation, styles the status bar through ImmersionBar,
 * hides the keyboard on back, finish and destroy, and unregisters from EventBus on destroy.
 */
package com.net.yuesejiaoyou.mvvm.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), BaseView.BaseViewCallBack {
    /**
     * Assigned in onCreate before doBefore runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set
    /**
     * Null until onCreate, so helpers that use safe calls do nothing before then.
     */
    var baseView: BaseView? = null
    /**
     * Holds the refresh layout and adapter that the short setList overload reads; created on first
     * setListAdapter call.
     */
    var defadapter: DefList? = null

    /**
     * The provider is scoped to the given activity, so the same class returns the same instance
     * for that activity.
     */
    fun <T : ViewModel> createViewModel(activity: FragmentActivity, cls: Class<T>): T {
        return ViewModelProvider(activity).get(cls)
    }

    open fun showSucIcon(msg: String?) {
        // The int passed to showTipDialog picks the tip kind: in this class 1 goes with loading, 2
        // with success and 3 with error.
        baseView?.showTipDialog(2, msg, false, null)
    }

    @JvmOverloads
    open fun showErrIcon(msg: String?, finish: Boolean = false) {
        baseView?.showTipDialog(3, msg, finish, null)
    }

    open fun showSucIcon(msg: String?, isClose: Boolean) {
        baseView?.showTipDialog(2, msg, isClose, null)
    }

    private fun setAdapterEmptyView(empty: LoadingTip.LoadStatus) {
        baseView?.setAdapterEmptyView(empty)
    }

    private fun setAdapterEmptyView(empty: LoadingTip.LoadStatus, listener: LoadingTip.onReloadListener) {
        baseView?.setAdapterEmptyView(empty, listener)
    }

    @JvmOverloads
    open fun showMsg(
        content: String = "加载失败",
        title: String = "提示",
        isAutoClose: Boolean = false,
        isShowCancel: Boolean = false,
        isClose: Boolean = false,
        isInitData: Boolean = false,
        btnStr: String = "确定",
    ) {
        // Message takes isClose before isShowCancel, which is not the order of this method's
        // parameters.
        baseView?.showMsg(
            Message(
                HintStatus.MSG, isAutoClose, isClose,
                isShowCancel, isInitData, content, title
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getOrientation defaults to true, so every subclass is portrait unless it overrides it.
        if (getOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = getViewBinding()
        baseView = BaseView(this, this)
        // Runs before setContentView so a subclass can adjust the window before content is
        // attached.
        doBefore()
        setContentView(binding.root)
        initView()
        // Observers are set up before events and initData, so data loaded in initData reaches
        // them.
        initObserver()
        initEvent()
        initData()
    }

    fun showDialogErrRetry(
        title: String? = "提示",
        msg: String? = "获取信息失败，是否重新获取?",
        listener: ((QMUIDialog) -> Unit)
    ) {
        QMUIDialog.MessageDialogBuilder(context)
            .setTitle(title)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setMessage(msg)
            .addAction(
                "取消"
            ) { dialog, _ ->
                dialog.dismiss()
                // Cancel leaves the screen, since the dialog cannot be dismissed any other way.
                finish()
            }
            .addAction(
                "重试"
            ) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first, then handed to the retry callback.
                listener.invoke(dialog)
            }.show()
    }

    fun <T> setMore(
        list: List<T>?,
        refreshLayout: RefreshLayout?,
        adapter: BaseQuickAdapter<*, *>?
    ) {
        // Throws if called before onCreate; page size is fixed at 10.
        baseView!!.setMore(list, refreshLayout, adapter, 10)
    }

    @JvmOverloads
    fun showDialogLoading(text: String? = "请稍后") {
        baseView?.showTipDialog(1, text, false, null)
    }

    fun closeDialogLoading() {
        baseView?.closeTipDialog()
    }

    override fun onDestroy() {
        baseView?.onDestroy()
        // Every subclass is unregistered here, so subclasses that register need not unregister
        // themselves.
        EventBus.getDefault().unregister(this)
        hideKeyboard()
        super.onDestroy()
    }

    /**
     * Each read calls Glide.with(this), tying requests to this activity's lifecycle.
     */
    val glide: RequestManager
        get() = Glide.with(this)

    fun setTitle(title: String?) {
        // Does nothing if the layout has no title view.
        val view = findViewById<TextView>(R.id.actionbar_title)
        view?.text = title
    }

    override fun isLife(): Boolean {
        // Counts as alive only while the activity is neither finishing nor destroyed.
        return context != null && !context!!.isFinishing && !context!!.isDestroyed
    }

    //默认标题栏
    fun defaultToolBar() {
        back()
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    fun back() {
        // Goes through the overridden setRequestedOrientation below.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val view = findViewById<View>(R.id.actionbar_left_image)
        view?.setOnClickListener {
            hideKeyboard()
            onBackPressed()
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Android 8.0 throws when a translucent or floating activity requests a fixed orientation,
        // so on that version the request is dropped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    private fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            // Reads a hidden platform styleable by reflection; any failure is caught and leaves
            // result false, so the orientation request goes ahead.
            val styleableRes =
                Class.forName("com.android.internal.R\$styleable").getField("Window")[null] as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating", TypedArray::class.java
            )
            m.isAccessible = true
            // The method is static, so it is invoked with a null receiver.
            result = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun fullToolBar() {
        back()
        setStatus()
    }

    /**
     * Subclasses inflate and return their binding here; called once per onCreate.
     */
    protected abstract fun getViewBinding(): T
    val context: FragmentActivity get() = this

    /** 是否锁定竖屏 */
    open fun getOrientation(): Boolean = true

    /** 设置布局前调用 */
    open fun doBefore() {}


    open fun initView() {}

    /** 初始化数据 */
    override fun initData() {}

    /** 创建监听 */
    open fun initEvent() {}

    /** 创建订阅者 */
    open fun initObserver() {}
    /**
     * Lets BaseView reach the list and refresh layout stored by setListAdapter.
     */
    override fun getDefList(): DefList? = defadapter

    @JvmOverloads
    fun <T> setList(
        page: Int,
        list: List<T>?,
        size: Int = 10,
        builder: LoadingTip.Builder? = null
    ) {
        // Throws a NullPointerException if setListAdapter was never called.
        setList(
            page,
            list,
            getDefList()!!.smartRefresh,
            getDefList()!!.baseQuickAdapter,
            size,
            builder
        )
    }

    @JvmOverloads
    fun setListAdapter(
        refreshLayout: SmartRefreshLayout? = null,
        adapter: BaseQuickAdapter<*, *>? = null
    ) {
        // Reuses an existing DefList, but each call overwrites both fields, including with the
        // null defaults.
        if (defadapter == null) defadapter = DefList()
        defadapter!!.baseQuickAdapter = adapter
        defadapter!!.smartRefresh = refreshLayout
    }

    private fun <T> setList(
        page: Int,
        list: List<T>?,
        refreshLayout: RefreshLayout?,
        adapter: BaseQuickAdapter<*, *>?,
        size: Int,
        builder: LoadingTip.Builder? = null,
    ) {
        // Page 1 refreshes the list and may use builder for the empty view; any other page, e.g.
        // 3, appends via setMore and ignores builder.
        if (page == 1) {
            baseView?.setRefresh(list, refreshLayout, adapter, builder, size)
        } else {
            baseView?.setMore(list, refreshLayout, adapter, size)
        }
    }

    fun showErr(msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    /** 状态栏字体是否为深色 */
    open fun isDarkFont(): Boolean = true

    open fun setStatus() {
        // An optional view with id status is stretched to the status bar height so content sits
        // below the transparent bar.
        val view = binding.root.findViewById<View>(R.id.status)
        if (view != null) {
            val layoutParams = view.layoutParams
            layoutParams.height = Tools.getStatusHeight(this)
            view.layoutParams = layoutParams
        }
        ImmersionBar
            .with(this)
            .transparentStatusBar()
            .keyboardEnable(false)
            .statusBarDarkFont(isDarkFont())
            .init()
    }

    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    protected open fun startActivity(cls: Class<*>) {
        // Calls the framework startActivity(Intent) overload, not itself.
        context?.let { startActivity(Intent(it, cls)) }
    }

    fun setStatusNoStatus() {
        ImmersionBar.with(this)
            .transparentBar() //透明状态栏和导航栏
            .fitsSystemWindows(true) //解决状态栏和布局重叠问题
            .statusBarColor("#ff6600")
            .init()
    }

    fun hideKeyboard() {
        // Only the focused view has a window token to close the keyboard with; with no focus
        // nothing happens.
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    open fun openLogin() {
        if (baseView == null) {
            baseView = BaseView(this, this)
        } else baseView!!.openLogin()
    }

    fun isLogin(): Boolean {
        // No user or an empty token counts as logged out, and opening login is a side effect of
        // the check.
        return if (UserManager.user == null || TextUtils.isEmpty(UserManager.getToken())) {
            openLogin()
            false
        } else {
            true
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    open fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        // Dims what is behind the window; for example 0.5f makes it half see-through, and this
        // class never clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }

    open fun showLoading() {
        // Shows the loading hint through BaseView; no effect before onCreate.
        baseView?.showLoading(HintMessage(HintStatus.LOADING))
    }
}
