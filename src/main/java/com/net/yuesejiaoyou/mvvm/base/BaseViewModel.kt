/*
 * Base ViewModel that turns loading, error, message and login events into LiveData posts and wraps
 * RxHttp requests in observables. Subclasses build a request with postJson, postForm or get, then
 * pass it through the post, get or list helpers. Those helpers deliver results on the main thread,
 * resubscribe on error and end with the ViewModel scope. Failures are reported through showListErr
 * or showCodeErr. The three LiveData fields carry these events out, and every post uses postValue,
 * so any thread may call them.
 */
package com.net.yuesejiaoyou.mvvm.base

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.param.RxHttpJsonParam
import rxhttp.wrapper.param.RxHttpNoBodyParam

open class BaseViewModel(application: Application) : ScopeViewModel(application) {
    /**
     * Read on the instance, so it holds the runtime subclass's simple name rather than
     * BaseViewModel.
     */
    protected var TAG: String = javaClass.simpleName
    /**
     * The JVM getter is renamed because the default isLogin() getter would clash with the
     * no-argument isLogin() function below. openLogin posts false here when a response carries
     * code 401.
     */
    @get:JvmName("getIsLogin")
    val isLogin: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * One channel for all page states (loading, empty, error, dialog, close), created lazily on
     * first access.
     */
    val hintMessage: MutableLiveData<HintMessage> by lazy { MutableLiveData<HintMessage>() }
    /**
     * Carries the dialog-style messages built by showMsg, kept apart from hintMessage.
     */
    val msg: MutableLiveData<Message> by lazy { MutableLiveData<Message>() }

    //接口返回码错误
    protected fun showCodeErr(code: Int, msg: String) {
        // Code 0 posts EMPTY with the no-data text, ErrorInfo.NETWORK_ERROR posts LOADING_NET_ERR,
        // and any other code shows the server message; for example code 500 with message X posts
        // LOADING_ERR, isClose false, X.
        when (code) {
            0 -> {//无数据
                hintMessage.postValue(HintMessage(HintStatus.EMPTY, false, "暂无数据"))
            }
            ErrorInfo.NETWORK_ERROR -> {//网络错误
                showErr("网络错误", HintStatus.LOADING_NET_ERR)
            }
            else -> {
                showErr(msg = msg)
            }
        }
    }

    /**
     * Only code 401 returns false and posts false to isLogin; every other code, including 0,
     * counts as logged in.
     */
    fun isLogin(code: Int): Boolean {
        return if (code == 401) {
            openLogin()
            false
        } else {
            true
        }
    }

    /**
     * Always true; no state is checked.
     */
    fun isLogin(): Boolean {
        return true
    }

    /**
     * A Kotlin call naming only msg picks the two-parameter overload below, since it leaves fewer
     * defaults unfilled; both give the same LOADING_ERR hint.
     */
    @JvmOverloads
    open fun showErr(
        msg: String? = "加载失败",
        type: HintStatus = HintStatus.LOADING_ERR,
        isClose: Boolean = false
    ) {
        hintMessage.postValue(HintMessage(type, isClose, msg))
    }

    open fun showErr(msg: String? = "加载失败", isClose: Boolean = false) {
        hintMessage.postValue(HintMessage(HintStatus.LOADING_ERR, isClose, msg))
    }

    @JvmOverloads
    open fun showMsg(
        content: String = "加载失败",
        title: String = "提示",
        isAutoClose: Boolean = false,
        isShowCancel: Boolean = false,
        isClose: Boolean = false,
        isInitData: Boolean = false,
        btnStr: String = "确定"
    ) {
        // Always tagged HintStatus.MSG and posted to msg, not hintMessage.
        msg.postValue(
            Message(
                HintStatus.MSG,
                isAutoClose,
                isClose,
                isShowCancel,
                isInitData,
                content,
                title
            )
        )
    }

    @JvmOverloads
    open fun showTipErr(msg: String? = "加载失败", isClose: Boolean = false) {
        hintMessage.postValue(HintMessage(HintStatus.DIALOG_ERR, isClose, msg))
    }

    open fun showTipSuc(msg: String? = "加载成功", isClose: Boolean = false) {
        hintMessage.postValue(HintMessage(HintStatus.DIALOG_SUC, isClose, msg))
    }

    //展示加载中
    protected fun showLoading(msg: String = "请稍后") {
        // Uses the HintMessage constructor without isClose; closeLoading ends this state by
        // posting LOADING_END.
        hintMessage.postValue(HintMessage(HintStatus.LOADING, msg))
    }

    open fun showErrRetry(msg: String? = "加载失败", isClose: Boolean = false) {
        hintMessage.postValue(HintMessage(HintStatus.DIALOG_ERR_RETRY, isClose, msg))
    }

    /**
     * End this with closeDialogLoading, not closeLoading, because the two loading statuses differ.
     */
    protected fun showDialogLoading(msg: String = "请稍后") {
        hintMessage.postValue(HintMessage(HintStatus.DIALOG_LOADING, msg))
    }

    protected fun closeLoading() {
        hintMessage.postValue(HintMessage(HintStatus.LOADING_END, ""))
    }

    fun closeDialogLoading() {
        hintMessage.postValue(HintMessage(HintStatus.DIALOG_LOADING_END, ""))
    }

    //关闭当前页面
    protected fun close() {
        hintMessage.postValue(HintMessage(HintStatus.CLOSE, ""))
    }

    //未登录跳 登录页面
    private fun openLogin() {
        isLogin.postValue(false)
    }

    /**
     * Each helper parses with asResult, switches to the main thread, resubscribes up to retry
     * times on error (default 3, so up to 4 attempts) and ends with this ViewModel's scope through
     * rxlife. Since retry follows observeOn, a retry re-runs the whole request.
     */
    fun <T : Any> RxHttpJsonParam.post(
        type: Class<T>, retry: Long = 3,
    ): ObservableLife<T> = this
        .asResult(type)
        .observeOn(AndroidSchedulers.mainThread())
        .retry(retry)
        .life(this@BaseViewModel)

    fun <T : Any> RxHttpJsonParam.postList(
        type: Class<T>, retry: Long = 3,
    ): ObservableLife<List<T>> = this
        .asResultList(type)
        .observeOn(AndroidSchedulers.mainThread())
        .retry(retry)
        .life(this@BaseViewModel)

    fun <T : Any> RxHttpFormParam.post(
        type: Class<T>, retry: Long = 3,
    ): ObservableLife<T> = this
        .asResult(type)
        .observeOn(AndroidSchedulers.mainThread())
        .retry(retry)
        .life(this@BaseViewModel)


    fun <T : Any> RxHttpNoBodyParam.get(
        type: Class<T>, retry: Long = 3,
    ): ObservableLife<T> = this
        .asResult(type)
        .observeOn(AndroidSchedulers.mainThread())
        .retry(retry)
        .life(this@BaseViewModel)


    fun <T : Any> RxHttpNoBodyParam.getList(
        type: Class<T>, retry: Long = 3,
    ): ObservableLife<List<T>> = this
        .asResultList(type)
        .observeOn(AndroidSchedulers.mainThread())
        .retry(retry)
        .life(this@BaseViewModel)

    /**
     * Plain-call forms of the extensions above, fixed at the default retry of 3.
     */
    fun <T : Any> post(param: RxHttpJsonParam, type: Class<T>): ObservableLife<T> = param.post(type)

    fun <T : Any> post(param: RxHttpFormParam, type: Class<T>): ObservableLife<T> = param.post(type)

    fun <T : Any> get(param: RxHttpNoBodyParam, type: Class<T>): ObservableLife<T> = param.get(type)

    /**
     * Builds the chain directly instead of calling getList, giving a MutableList result with retry
     * fixed at 3.
     */
    fun <T : Any> getList(param: RxHttpNoBodyParam, type: Class<T>): ObservableLife<MutableList<T>> = param
        .asResultList(type)
        .observeOn(AndroidSchedulers.mainThread())
        .retry(3)
        .life(this)

    fun <T : Any> RxHttpFormParam.postList(
        type: Class<T>, retry: Long = 3,
    ): ObservableLife<List<T>> = this
        .asResultList(type)
        .observeOn(AndroidSchedulers.mainThread())
        .retry(retry)
        .life(this@BaseViewModel)

    /**
     * 添加请求数据 Json
     * @param url 请求链接
     * @param params 请求参数
     */
    @JvmOverloads
    fun postJson(url: String, params: MutableMap<String, Any>? = null): RxHttpJsonParam {
        // With null params the request carries only the URL; otherwise every map entry becomes a
        // JSON field.
        val json = RxHttp.postJson(url)
        if (params != null) {
            json.addAll(params)
        }
        return json
    }

    /**
     * 添加请求参数 Form
     * @param url 请求链接
     * @param params 请求参数
     */
    @JvmOverloads
    fun postForm(url: String, params: MutableMap<String, Any>? = null): RxHttpFormParam {
        // Same null handling as postJson, with entries added as form fields.
        val form = RxHttp.postForm(url)
        if (params != null) {
            form.addAll(params)
        }
        return form
    }

    /**
     * 添加请求参数 Get
     * @param url 请求链接
     * @param params 请求参数
     */
    @JvmOverloads
    fun get(url: String, params: MutableMap<String, Any>? = null): RxHttpNoBodyParam {
        // Same null handling, with entries added as query parameters.
        val get = RxHttp.get(url)
        if (params != null) {
            get.addAll(params)
        }
        return get
    }

    /**
     * 展示 列表 错误信息
     */
    fun showListErr(
        error: ErrorInfo,
        isFirstPage: Boolean,
    ) {
        // The first page reports through showCodeErr on hintMessage; later pages only show a toast
        // and post nothing, so page state stays as it was.
        if (isFirstPage) {
            showCodeErr(error.errorCode, error.errorMsg)
        } else {
            MyToastUtils.showErr(error.errorMsg)
        }
    }

    fun showListErr(
        errorCode: Int,
        errorMsg: String,
        isFirstPage: Boolean,
    ) {
        if (isFirstPage) {
            showCodeErr(errorCode, errorMsg)
        } else {
            MyToastUtils.showErr(errorMsg)
        }
    }
}
