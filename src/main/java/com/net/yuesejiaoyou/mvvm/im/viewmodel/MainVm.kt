/*
 * Drives the main screen's background work: it logs into the Rong IM service, loads server
 * settings, VIP and privacy state, and the review flag, and restores a session from the saved
 * token. Connecting to IM is a chain: imLogin fetches a sign from the server, connect hands it to
 * RongIM, and the error callback retries according to the error code, sharing connectNum as the
 * attempt count. The IM outcome goes out only as EventBus events. The other results are written to
 * the "Acitivity" SharedPreferences file and to MMKV, or posted to the LiveData fields. getVipInfo
 * calls getPrivacy on success, and getAndroidVersion may call changeSwitch.
 */
package com.net.yuesejiaoyou.mvvm.im.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.base.Result
import com.google.gson.Gson
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.bean.NoticeBean
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.EventMessage
import com.net.yuesejiaoyou.mvvm.base.EventType
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.User
import com.net.yuesejiaoyou.mvvm.im.bean.RongSign
import com.net.yuesejiaoyou.mvvm.main.bean.GirlOtherInfo
import com.net.yuesejiaoyou.mvvm.user.bean.MeTips
import com.net.yuesejiaoyou.mvvm.user.bean.OnlineStatus
import com.net.yuesejiaoyou.mvvm.user.bean.UserPrivacy
import com.net.yuesejiaoyou.utils.ChannelUtil
import com.network.ErrorInfo
import com.network.OnError
import com.rxjava.rxlife.life
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imlib.RongIMClient

import org.greenrobot.eventbus.EventBus

class MainVm(application: Application) : BaseViewModel(application) {
    /**
     * Posted true once the token login has stored the user, and false when the response has no
     * user or the request fails.
     */
    val loginSuc = MutableLiveData<Boolean>()
    /**
     * Counts connect calls and is never reset. Each connect call adds one after handing the token
     * to RongIM. After two calls it is 3, so a later token or timeout error stops retrying and
     * reports failure.
     */
    var connectNum = 1
    var noticeList: List<NoticeBean>? = null
    /**
     * Set true when the privacy, VIP or version request fails.
     */
    val msgErr: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted true after getAndroidVersion has stored the control type.
     */
    val control: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives the GirlOtherInfo returned by getGirlOtherInfo.
     */
    val videoAndLocation: MutableLiveData<GirlOtherInfo> = MutableLiveData()

    /**
     * Failed requests are resubscribed up to 3 times before OnError runs. The sign in the response
     * is used as the RongIM connect token.
     */
    fun imLogin() {
        postJson("/message/getRongYunUserSign")
            .setDomainToUrl2IfAbsent()
            .asResult(RongSign::class.java)
            .retry(3)
            .subscribe({ rongSign ->
                if (rongSign == null) {
                    // No sign means there is nothing to connect with, so failure is reported at
                    // once.
                    connectImErr()
                } else {
                    connect(rongSign.sign)
                }
            }, OnError { error ->
                if (isLogin(error.errorCode)) {
                    // Only error codes accepted by isLogin produce the IM failure event. Other
                    // errors end silently.
                    connectImErr()
                }
            })
    }

    fun getProperty() {
        // Asks for the single key check_jh_interval, whose value is a comma-separated string.
        val rxHttpJsonParam = postJson("/property/getPropertyByKey")
            .add("myKeys", arrayOf("check_jh_interval"))
        post(rxHttpJsonParam, MeTips::class.java)
            .subscribe({ meTips ->
                //每日第一次检测 间隔时间
                val checkJhInterval = meTips.check_jh_interval
                if (checkJhInterval == null || checkJhInterval
                        .myValue == null
                ) {
                    return@subscribe
                }
                // The value must split into exactly three parts, and only the first two are
                // stored. For example, "1,30,5" writes JH_FIRST=1 and JH_INTERVAL=30 and ignores
                // 5.
                val jh = checkJhInterval.myValue!!.split(",")
                if (jh.size != 3) {
                    return@subscribe
                }
                // 每日第一次检测
                MMKV.defaultMMKV().putInt("JH_FIRST", jh[0].toInt())
                // 间隔时间
                MMKV.defaultMMKV().putInt("JH_INTERVAL", jh[1].toInt())
            }, object : OnErrorCheckLogin(this) {
                // Errors get only the base class handling, and the stored values stay unchanged.
                override fun onError(it: ErrorInfo) {}
            })
    }


    /**
     * The callback chooses by error code how to retry, reusing the same token or fetching a new
     * sign through imLogin.
     */
    private fun connect(token: String) {
        RongIM.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(s: String?) {
                connectImSuc()
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                // A rejected token is useless, so imLogin fetches a new sign, as long as fewer
                // than three attempts have been counted.
                if (RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT == errorCode) {
                    if (connectNum < 3) {
                        imLogin()
                    } else {
                        connectImErr()
                    }
                } else if (RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT == errorCode) {
                    // A timeout retries with the same token, under the same attempt limit.
                    if (connectNum < 3) {
                        connect(token)
                    } else {
                        connectImErr()
                    }
                } else if (RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST == errorCode) {
                    // An existing connection is logged out and the same token reconnected. This
                    // branch does not check connectNum.
                    RongIM.getInstance()?.logout()
                    connect(token)
                } else {
                    connectImErr()
                }
            }

            override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {}
        })
        // Runs right after RongIM.connect is called, so every attempt is counted, retries
        // included.
        connectNum++
    }



    /**
     * Sends the platform and app details as a form. The response and any error are ignored, and
     * life(this) ties the request to this ViewModel.
     */
    fun updatePlatform() {
        postForm("/ar?mode=A-user-mod&mode2=update_platform")
            .add("param1", 1)
            .add("param2","android")
            .add("version", "3.7.1")
            .add("appid","com.net.yuesejiaoyou.redirect.ResolverD.interface4")
            .setDomainToBaseUrlIfAbsent()
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe(
                { str->

                }, OnError { _ -> }
            )
    }
    /**
     * 私信查看权限
     */
    fun getPrivacy() {
        // Non-VIP users always have read receipts enabled. For VIP users, messageRead == 1 turns
        // read receipts off and any other value turns them on. The request is retried up to 5
        // times.
        if (UserManager.getIsVip()) {
            get("/userExp/level/queryPrivacy")
                .asResult(UserPrivacy::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .retry(5)
                .life(this)
                .subscribe({ privacy: UserPrivacy ->
                    if (privacy.messageRead == 1) {
                        RongConfigCenter.conversationConfig()
                            .setEnableReadReceipt(false)
                    } else {
                        RongConfigCenter.conversationConfig()
                            .setEnableReadReceipt(true)
                    }
                }, object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {
                        // On failure the read-receipt setting is left as it was.
                        msgErr.postValue(true)
                    }
                })
        } else {
            RongConfigCenter.conversationConfig()
                .setEnableReadReceipt(true)
        }
    }

    /**
     * 启用 1 关闭 0.
     */
    fun changeSwitch(isCheck: Boolean) {
        // The switch is sent as 1 or 0 with type 1.
        val rxHttpJsonParam = postJson("/userext/changeSwitch")
            .add("switchStatus", if (isCheck) 1 else 0)
            .add("type", 1)
        post(rxHttpJsonParam,OnlineStatus::class.java)
            .subscribe({
                // After the server accepts the change, the cached user's videoSwitch is set to
                // match and saved back through UserManager.
                val user = UserManager.getUser()
                if (isCheck) {
                    user?.videoSwitch = 1
                } else {
                    user?.videoSwitch = 0
                }
                UserManager.setUser(user)
            }, OnError { _ -> })
    }

    /**
     * 拉取VIP信息
     */
    fun getVipInfo() {
        // VIP status is kept in two stores, "user_vip" as "1" or "0" in SharedPreferences and
        // "vip" as a boolean in MMKV, and every branch writes both.
        val sp = getApplication<YhApplication>().getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
        val mmkv = MMKV.defaultMMKV()
        get("/user_vip/vip_info")
            .setDomainToUrl5IfAbsent()
            .add("phoneModel", Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE)
            .asClass(Result::class.java)
            .retry(3)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({ result ->
                if (result.code == 0) {
                    // A result code of 0 means the user is a VIP.
                    sp.edit().putString("user_vip", "1").apply()
                    mmkv?.putBoolean("vip", true)
                    // 拉取vip 权限
                    getPrivacy()
                } else {
                    sp.edit().putString("user_vip", "0").apply()
                    mmkv?.putBoolean("vip", false)
                }
            }, object : OnErrorCheckLogin(this) {
                // A failed request counts as non-VIP and also raises msgErr.
                override fun onError(e: ErrorInfo) {
                    sp.edit().putString("user_vip", "0").apply()
                    mmkv?.putBoolean("vip", false)
                    msgErr.postValue(true)
                }
            })
    }

    /**
     * 检查包是否审核过
     */
    fun getAndroidVersion() {
        get("/ar?mode=A-user-search&mode2=android_version")
            .add("channel", ChannelUtil.getChannel(getApplication<Application>()))
            .add("version", "3.7.1")
            .add("appid","com.net.yuesejiaoyou.redirect.ResolverD.interface4")
            .setDomainToBaseUrlIfAbsent()
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3)
            .life(this)
            .subscribe({ result: String ->
                val sp = getApplication<YhApplication>().getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
                // Only the "type" field of the raw JSON response is used. It is stored under
                // "control" in both MMKV and SharedPreferences before any listener is told.
                val type = JSON.parseObject(result).getString("type")
                val mmkv = MMKV.defaultMMKV()
                mmkv?.putString("control", type)
                sp.edit().putString("control", type).apply()
                // The TEST event and the control LiveData are both sent after the type has been
                // stored, so their receivers can read it.
                EventBus.getDefault().post(EventMessage(EventType.TEST, true))
                control.postValue(true)
                // In test mode the video switch is turned on on the server.
                if (UserManager.isTest()) {
                    changeSwitch(true)
                }
            }, object : OnErrorCheckLogin(this) {
                override fun onError(it: ErrorInfo) {
                    msgErr.postValue(true)
                }
            })
    }



    fun getGirlOtherInfo() {
        // The first get builds the request parameters, and the second runs the request and parses
        // it into GirlOtherInfo. Errors are ignored.
        val parmes = get("/process/userdata/getGirlOtherInfo")
        get(parmes, GirlOtherInfo::class.java)
            .subscribe(
                {
                    videoAndLocation.postValue(it)
                }, OnError { _ -> }
            )
    }

    /**
     * Refreshes the current user's info through UserManager and then announces that IM is
     * connected.
     */
    private fun connectImSuc() {
        val user = UserManager.getUser()
        UserManager.getUserInfo(user?.id.toString(), null, true)
        EventBus.getDefault().post(EventMessage(EventType.IM_CONNECT_SUC))
    }

    fun connectImErr() {
        EventBus.getDefault().post(EventMessage(EventType.IM_CONNECT_ERR))
    }

    /**
     * Restores a session using the token already held by UserManager. The loading indicator is
     * shown first and closed on the success-with-user path and on error.
     */
    fun loginByToken() {
        showLoading()
        val rxHttpJsonParam = get("/process/userdata/getInfo")
        get(rxHttpJsonParam,User::class.java)
            .subscribe({ user: User? ->
                if (user != null) {
                    // The token is taken from UserManager and attached to the user before anything
                    // is persisted, so every store below gets the same value.
                    user.token = UserManager.getToken().toString()
                    closeLoading()
                    val sp = getApplication<YhApplication>().getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
                    // Writes one set of keys prefixed with "user_" to the "Acitivity" file.
                    sp.edit().putString("user_uid", user.id.toString())
                        .putString("user_nick", user.nickname)
                        .putString("user_head", user.photo)
                        .putString("user_sex", user.gender)
                        .putString("user_price", user.price)
                        .putString("user_token", user.token)
                        .putString("user_zhubo", user.isV.toString())
                        .putString("user_agent", user.isAgent.toString())
                        .putString("user_phone", user.phonenum)
                        .putString("user_invite", user.inviteNum)
                        .putString("user_city", user.city)
                        .putString("user_registerTime", user.registerTime)
                        .apply()
                    // Writes a second set of keys with a different naming to the same file, and
                    // also sets FIRST to false.
                    sp.edit().putString("username", user.username)
                        .putString("userid", user.id.toString())
                        .putString("nickname", user.nickname)
                        .putString("headpic", user.photo)
                        .putString("price", user.price)
                        .putString("sex", user.gender)
                        .putString("zhubo_bk", user.isV.toString())
                        .putString("token", user.token)
                        .putBoolean("FIRST", false)
                        .apply()
                    // The token is copied to OkHttpUtils and the user is stored as JSON in
                    // UserManager before the sign-in is recorded and loginSuc is posted.
                    OkHttpUtils.token = user.token
                    UserManager.setUser(Gson().toJson(user))
                    // 统计用户活动
                    MobclickAgent.onProfileSignIn(user.id.toString())
                    loginSuc.postValue(true)
                } else {
                    loginSuc.postValue(false)
                }
            }, OnError { _ ->
                closeLoading()
                loginSuc.postValue(false)
            })
    }
}
