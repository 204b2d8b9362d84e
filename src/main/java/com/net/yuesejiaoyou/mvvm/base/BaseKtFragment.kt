/*
 * Supplies a base Fragment that inflates a view binding, resolves its view model from the
 * subclass's second type argument, and routes that model's login and hint events to a BaseView
 * helper. onCreateView builds the binding and the view model, registers their observers, then
 * calls initObserver. The first onResume after each view creation runs initView, creates the
 * BaseView, then runs initEvent and initData. Dialogs, empty views and paged list updates all go
 * through the nullable baseView, so such calls made before that first onResume do nothing.
 * onDestroyView resets isFirst so that a recreated view repeats the setup.
 */
package com.net.yuesejiaoyou.mvvm.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.fragment.app.Fragment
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import org.greenrobot.eventbus.EventBus

abstract class BaseKtFragment<T : ViewBinding, VM : BaseViewModel> : Fragment(), BaseView.BaseViewCallBack {
    /**
     * Holds the refresh layout and adapter that the short setList overloads use; it stays null
     * until setListAdapter is called.
     */
    var defadapter: DefList? = null

    fun getGlide(): RequestManager {
        return Glide.with(this)
    }

    lateinit var viewModel: VM
    protected lateinit var binding: T

    protected var TAG: String = this.javaClass.simpleName
    /**
     * True until the one-time setup in initLoadData runs; onDestroyView sets it back so that the
     * next view is set up again.
     */
    protected var isFirst: Boolean = true
    /**
     * Set once onCreateView has run, so initLoadData never runs setup for a fragment that has not
     * built its view.
     */
    private var isOk = false
    var baseView: BaseView? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isOk = true
        binding = getViewBinding(inflater, container)
        // initParameters must run after the binding exists and before initObserver, so subclass
        // observers can already use viewModel.
        initParameters()
        initObserver()
        return binding.root
    }

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    override fun onResume() {
        super.onResume()
        // Setup is deferred to resume, so baseView is still null while onCreateView and
        // initObserver run.
        initLoadData()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        isFirst = true
        if (baseView != null && baseView != null) {
            baseView!!.onDestroy()
        }
        hideKeyboard()
        super.onDestroyView()
    }

    private fun initParameters() {
        // With no activity, viewModel stays uninitialized, and any later access to it throws
        // UninitializedPropertyAccessException.
        if (activity == null) {
            return
        }
        // Reads the direct superclass of the concrete subclass: for class X :
        // BaseKtFragment<XBinding, XViewModel>, argument 1 is XViewModel. A superclass without
        // type arguments falls back to a plain BaseViewModel.
        val type: Type? = javaClass.genericSuperclass
        viewModel = if (type is ParameterizedType) {
            createViewModel(type.actualTypeArguments[1] as Class<BaseViewModel>) as VM
        } else {
            createViewModel(BaseViewModel::class.java) as VM
        }
        // A false login state asks baseView to open login; before the first onResume, baseView is
        // null and the event is dropped.
        viewModel.isLogin.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            if (!aBoolean) {
                baseView?.openLogin()
            }
        }
        viewModel.hintMessage
            .observe(viewLifecycleOwner) { hintMessage: HintMessage ->
                if (isLife())
                    baseView?.handleHintMessage(hintMessage)
            }
    }

    private fun <VMT : ViewModel> createViewModel(cls: Class<VMT>): VMT {

        // Scoped to this fragment, so the instance survives configuration changes but is not
        // shared with the activity or with sibling fragments.
        return ViewModelProvider(this)[cls]
    }

    open fun showSucIcon(msg: String?) {
        baseView?.showTipDialog(2, msg, false, null)
    }

    open fun showErrIcon(msg: String?, is_finish: Boolean = false) {
        baseView?.showTipDialog(3, msg, is_finish, null)
    }

    fun showErrIcon(msg: String?) {
        showErrIcon(msg, false)
    }

    open fun showSucIcon(msg: String?, is_finish: Boolean) {
        baseView?.showTipDialog(2, msg, is_finish, null)
    }

    private fun setAdapterEmptyView(loadStatus: LoadingTip.LoadStatus) {
        baseView?.setAdapterEmptyView(loadStatus)
    }

    private fun setAdapterEmptyView(
        loadStatus: LoadingTip.LoadStatus, onReloadListener: LoadingTip.onReloadListener
    ) {
        baseView?.setAdapterEmptyView(loadStatus, onReloadListener)
    }

    fun setListAdapter(
        smartRefreshLayout: SmartRefreshLayout? = null,
        adapter: BaseQuickAdapter<*, *>? = null
    ) {
        // Created once; each later call replaces both the adapter and the refresh layout, with
        // null wherever an argument is omitted.
        if (defadapter == null) {
            defadapter = DefList()
        }
        defadapter?.setBaseQuickAdapter(adapter)
        defadapter?.setSmartRefresh(smartRefreshLayout)

    }

    fun setListAdapter() {
        setListAdapter(null,null)
    }
    fun setListAdapter(smartRefreshLayout: SmartRefreshLayout?) {
        setListAdapter(smartRefreshLayout,null)
    }

    override fun getDefList(): DefList? {
        return defadapter
    }

    private fun initLoadData() {
        if (isOk && isFirst) {
            initView()
            // This fragment is passed in as the BaseViewCallBack for the helper.
            baseView = BaseView(context, this)
            initEvent()
            initData()
            isFirst = false
        }
    }

    fun <T> setMore(
        list: List<T>?,
        refreshLayout: RefreshLayout?,
        adapter: BaseQuickAdapter<*, *>?,
        pageSize: Int
    ) {
        baseView?.setMore<T>(list, refreshLayout, adapter, pageSize)
    }

    fun showDialogLoading(text: String? = "请稍后") {
        baseView?.showTipDialog(
            1,
            text, false, null
        )
    }

    fun showDialogLoading() {
        showDialogLoading("请稍后")
    }

    fun closeLoading() {
        baseView?.closeTipDialog()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        baseView?.onDestroy()
        hideKeyboard()
        super.onDestroy()
    }

    fun setTitle(titel: String?) {
        val tvTitle: View? = binding.root.findViewById(R.id.actionbar_title)
        // Layouts without actionbar_title are left unchanged.
        if (tvTitle != null) (tvTitle as TextView).text = titel
    }

    open fun initView() {}
    open fun initEvent() {}
    open fun initObserver() {}
    open override fun initData() {}
    override fun isLife(): Boolean {
        // activity is checked first because requireActivity throws when the fragment has no host
        // activity.
        return (activity != null) && !requireActivity().isFinishing && !requireActivity().isDestroyed && isAdded
    }

    fun defaultToolBar() {
        back()
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

    }

    private fun back() {
        // The back image closes the whole host activity, not just this fragment.
        binding.root.findViewById<View?>(R.id.actionbar_left_image)?.setOnClickListener {
            hideKeyboard()
            activity?.finish()
        }
    }

    fun fullToolBar() {
        back()
        setStatus()
    }

    fun <T> setList(
        page: Int,
        list: List<T>?,
        pageSize: Int = 10,
        builder: LoadingTip.Builder? = null
    ) {
        // Does nothing until setListAdapter has created defadapter; the stored refresh layout and
        // adapter may still be null.
        if (getDefList() != null)
            setList<T>(page, list, getDefList()?.smartRefresh, getDefList()?.baseQuickAdapter, pageSize,builder)
    }

    fun <T> setList(page: Int, list: List<T>?) {
        setList<T>(page, list, 10,null)
    }

    fun <T> setList(page: Int, list: List<T>?, pageSize: Int) {
        setList<T>(page, list, pageSize,null)
    }

    fun <T> setList(
        page: Int,
        list: List<T>?,
        refreshLayout: RefreshLayout?,
        adapter: BaseQuickAdapter<*, *>?,
        pageSize: Int,
        builder: LoadingTip.Builder? = null
    ) {
        // Page 1 replaces the list through setRefresh; any other page appends through setMore. For
        // example, page 3 with pageSize 10 goes to setMore with pageSize 10.
        if (page == 1) baseView?.setRefresh<T>(list, refreshLayout, adapter, builder, pageSize) else setMore<T>(
            list,
            refreshLayout,
            adapter,
            pageSize
        )
    }

     open fun showLoading() {
            baseView?.showLoading(
                HintMessage(
                    HintStatus.LOADING
                )
            )
    }

     protected open fun startActivity(cls: Class<*>?) {
         context?.let { startActivity(Intent(it,cls)) }
     }

    fun showErr(msg: String?) {
        ToastUtils.show(msg)

    }

    open fun setStatus() {
        // Only layouts that contain a view with the id status are changed: that view's height is
        // set to the status bar height from Tools, leaving room under the transparent status bar.
        val status: View? = binding.root.findViewById(R.id.status)
        if (status != null) {
            val params = status.layoutParams
            params.height = Tools.getStatusHeight(activity)
            status.layoutParams = params
            ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init()
        }
    }

    override fun finish() {
        hideKeyboard()
        // The keyboard is hidden first, while the focused view still exists; the activity is
        // finished only if it is still alive.
        if (isLife())
            activity?.finish()
    }

    fun setStatusNoStatus() {
        ImmersionBar.with(this)
            .transparentBar()
            .fitsSystemWindows(true)
            .statusBarColor("#ff6600").init()
    }

    fun hideKeyboard() {
        // Only the activity's currently focused view is used; with no focus, nothing is hidden.
        val view = activity?.currentFocus
        if (view != null) {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    open fun openLogin() {
        if (baseView == null) {
            baseView = BaseView(activity, this)
        } else {
            baseView?.openLogin()
        }
    }

    fun isLogin(): Boolean {
        // A missing user or an empty token counts as logged out and triggers openLogin before
        // false is returned.
        return if (UserManager.user == null || TextUtils.isEmpty(UserManager.getToken())) {
            openLogin()
            false
        } else {
            true
        }
    }

    open fun backgroundAlpha(bgAlpha: Float) {
        // alpha applies to the whole activity window; FLAG_DIM_BEHIND is added on every call and
        // is not cleared here.
        val lp = activity?.window?.attributes
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        lp?.alpha = bgAlpha
        activity?.window?.attributes = lp
    }
}
