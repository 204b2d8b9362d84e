/*
 * Base for view-binding fragments. onCreateView inflates the binding, runs initParameters and
 * initObserver, and marks the view ready. The first onResume after that runs initView, creates a
 * BaseView helper, then initEvent and initData once. Dialogs, tips, empty views and paged list
 * updates are forwarded to that BaseView, which gets this fragment as its callback and reads the
 * refresh layout and adapter stored by setListAdapter. onDestroyView resets the first-load flag so
 * a recreated view is set up again, and both destroy callbacks unregister from EventBus and hide
 * the keyboard.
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
import java.util.Objects
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<T : ViewBinding> : Fragment(),BaseView.BaseViewCallBack{
    /**
     * Assigned in onCreateView, so setTitle, setStatus or back called before that throw because it
     * is uninitialized.
     */
    protected lateinit var binding: T

    //初始化View
    open fun initView(){}

    //初始化事件
    open fun initEvent(){}

    //初始化数据
    override fun initData(){}

    //初始化对象
    protected open fun initParameters(){}
    protected abstract fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): T
    open fun initObserver() {}

    protected var TAG: String = javaClass.simpleName // Log tag
    /**
     * Stays false after the one-time setup and goes back to true in onDestroyView.
     */
    protected var isFirst = true //是否第一次进入
    var defadapter: DefList?=null
    //初次执行onResume  和isOk
    private var isOk = false
    //初次加载View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // Set here so the next onResume knows a view exists and may run initLoadData's setup.
        isOk=true
        binding =getViewBinding(inflater, container)
        initParameters()
        initObserver()
        return binding.root
    }

    //默认glide
    val glide: RequestManager
        get() = Glide.with(this)

    override fun onResume() {
        super.onResume()
        //第一次加载 onResume  执行就行
        initLoadData()
    }

    //删除当前布局
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // With the flag reset, the next view's first onResume runs initView, initEvent and
        // initData again against the new binding.
        isFirst=true
        baseView?.onDestroy()
        hideKeyboard()
        super.onDestroyView()
    }

    //    加载控件的 初始化
    fun setListAdapter() {
        setListAdapter(null, null)
    }
    fun setListAdapter(smartRefresh: SmartRefreshLayout?) {
        setListAdapter(smartRefresh, null)
    }
     /**
      * One DefList is reused and both fields are overwritten on every call, so passing null clears
      * a refresh layout or adapter stored earlier.
      */
     fun setListAdapter(smartRefresh: SmartRefreshLayout?, baseQuickAdapter: BaseQuickAdapter<*, *>?) {
        if (defadapter==null){
            defadapter= DefList()
        }
        defadapter!!.baseQuickAdapter=baseQuickAdapter
        defadapter!!.smartRefresh=smartRefresh
    }

    override fun getDefList(): DefList? {
        return defadapter
    }
    open fun openLogin(){
        // The first call only creates a BaseView and does not call openLogin on it; later calls
        // forward to the existing one.
        if (baseView==null){
            baseView=BaseView(activity,this)
        }else{
            baseView?.openLogin()
        }
    }
    //判断是否已经登录
    fun isLogin(): Boolean {
        // Logged in only when both a user and a non-empty token exist; otherwise the login screen
        // is opened and false is returned.
        if ( UserManager.getUser() != null && !TextUtils.isEmpty(  UserManager.getToken())) return true
        openLogin()
        return false
    }
    //第一次初始化加载数据
    private fun initLoadData() {
        // For example, coming back from another screen calls onResume again but skips this,
        // because isFirst is already false.
        if (isOk&&isFirst){
            initView()
            // Created after initView, so tip, loading or list calls made inside initView find
            // baseView null and do nothing.
            baseView=BaseView(context,this)
            initEvent()
            initData()
            isFirst=false
        }
    }

    fun showErrIcon(msg: String?) {
        showErrIcon(msg,false)
    }
    private fun setAdapterEmptyView(emptyView: LoadingTip.LoadStatus) {
        baseView?.setAdapterEmptyView(emptyView)
    }
    private fun setAdapterEmptyView(emptyView: LoadingTip.LoadStatus, listener: LoadingTip.onReloadListener) {
        baseView?.setAdapterEmptyView(emptyView, listener)
    }

    open fun setStatus() {
        // Applies only when the layout has an R.id.status view; its height is set to the status
        // bar height before the bar is made transparent.
        binding.root.findViewById<View>(R.id.status)?.let {
            val parames = it.layoutParams
            parames.height = Tools.getStatusHeight(activity)
            it.layoutParams = parames
            ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init()
        }

    }
    //透明状态栏，状态栏颜色为橙色
    fun setStatusNoStatus() {
        ImmersionBar.with(this)
            .transparentBar()
            .fitsSystemWindows(true)
            .statusBarColor("#ff6600")
            .init()
    }
    var baseView: BaseView?=null
    override fun finish() {
        hideKeyboard()
        // The host activity is finished only while isLife holds.
        if (isLife()){
            activity?.finish()
        }
    }

    protected open fun startActivity(cls: Class<*>) {
        context?.let {
            startActivity(Intent(it, cls))
        }

    }

    open fun showSucIcon(msg:String?) {
        // In this class the first argument of showTipDialog is 1 for loading, 2 for success and 3
        // for error.
        baseView?.showTipDialog(2,msg,false,null)
    }
    open fun showSucIcon(msg:String?, isClose:Boolean) {
        baseView?.showTipDialog(2,msg,isClose,null)
    }
    open fun showErrIcon(msg:String?, isClose:Boolean) {
        baseView?.showTipDialog(3,msg,isClose,null)
    }

    @JvmOverloads
    open fun showMsg(content:String = "加载失败",
                         title:String = "提示",
                         isAutoClose:Boolean = false,
                         isShowCancel:Boolean = false,
                         isClose:Boolean = false,
                         isInitData:Boolean = false,
                         btnStr:String = "确定"){
        baseView?.showMsg(Message(HintStatus.MSG,isAutoClose,isClose,isShowCancel,isInitData,content,title))

    }

    @JvmOverloads
    fun showDialogLoading(msg:String? = "请稍后"){
        baseView?.showTipDialog(1,msg,false,null)
    }
    fun closeLoading(){
        baseView?.closeTipDialog()
    }

    override fun onDestroy() {
        // Repeats the cleanup of onDestroyView, so it also runs if the view was never torn down
        // separately.
        EventBus.getDefault().unregister(this)
        baseView?.onDestroy()
        hideKeyboard()
        super.onDestroy()
    }
    open fun backgroundAlpha(bgAlpha: Float) {
        // The alpha is set on the whole activity window, and FLAG_DIM_BEHIND is added again on
        // each call.
        val lp: WindowManager.LayoutParams? = activity?.window?.getAttributes()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        lp?.alpha = bgAlpha //1.0完全不透明，0.0f完全透明
        activity?.window?.attributes = lp
    }

    open fun showLoading() {
        baseView?.showLoading(HintMessage(HintStatus.LOADING))
    }
    fun setTitle(title:String? ){
        binding.root.findViewById<TextView>(R.id.actionbar_title)?.text=title
    }

    fun defaultToolBar() {
        back()
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    private fun back() {
        binding.root.findViewById<View>(R.id.actionbar_left_image)?.setOnClickListener {
            hideKeyboard()
            activity?.finish() }
    }
    fun fullToolBar() {
        back()
        setStatus()
    }
    fun <T> setList(page:Int , list:List<T>? ){
        // Uses a page size of 10.
        setList(page,list,10)
    }
    fun<T> setList( page:Int , list:List<T>?,size:Int ){
        // Throws a NullPointerException if setListAdapter was never called, because defadapter is
        // then still null.
        Objects.requireNonNull(getDefList())
        setList(page,list,getDefList()?.smartRefresh as RefreshLayout?,getDefList()?.baseQuickAdapter,size)
    }
    fun<T> setList( page:Int , list:List<T>?,refresh:RefreshLayout? , adapter:BaseQuickAdapter<*,  *>?,size:Int){
        // Page 1 goes to BaseView.setRefresh; every other page number, including 0 or negative
        // values, goes to setMore.
        if (page == 1) {
            baseView?.setRefresh(list,refresh,adapter,null,size)
        } else {
           setMore(list,refresh,adapter,size)
        }
    }
    fun showErr( msg:String?) {
        ToastUtils.show(msg)
    }
    override fun isLife(): Boolean {
        // Live only while attached to a host activity that is neither finishing nor destroyed.
        return !(activity == null || activity?.isFinishing == true || activity?.isDestroyed == true || !isAdded)
    }
    /**
     * Uses the focused view's window token; if nothing has focus, nothing happens.
     */
    fun hideKeyboard() {
        (activity)?.currentFocus?.apply {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
        }

    }
    fun <T> setMore(
        list:List<T>?,
        refreshLayout:RefreshLayout?,
        adapter:BaseQuickAdapter<*,*>?,
                    size:Int ){
        baseView?.setMore(list,refreshLayout,adapter,size)
    }
}
