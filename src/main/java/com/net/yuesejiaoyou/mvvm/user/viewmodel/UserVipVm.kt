/*
 * Drives a membership purchase screen. It loads the VIP plan list, the user's VIP status,
 * experience level, redeemable points and allowed payment methods, and publishes them through
 * LiveData fields for a view to observe. The view sets payType, money and vipId, then calls pay().
 * pay() sends the purchase down one of five paths: an Alipay order string posted to alipay, a
 * WeChat app payment request, two web-page payments opened in a new activity, or a points
 * exchange. Failures are shown as toasts, and VIP status is also saved to SharedPreferences and
 * MMKV.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.base.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.bean.VipBean
import com.net.yuesejiaoyou.bean.VipListResult
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.main.bean.ChargeWay
import com.net.yuesejiaoyou.mvvm.user.bean.FreeNumAndPoints
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp
import com.net.yuesejiaoyou.mvvm.user.bean.UserVipInfo
import com.net.yuesejiaoyou.mvvm.user.bean.VipIcon
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError
import com.rxjava.rxlife.life
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.DialogCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject
import com.alibaba.fastjson.JSON
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.activity.WebRechargeActivity
import com.net.yuesejiaoyou.bean.HttpBean
import android.content.Intent

/**
 * Holds the purchase inputs (payType, money, vipId) as mutable state that pay() and the payment
 * methods read when they run, so they must be set before pay() is invoked.
 */
class UserVipVm(application: Application) : BaseViewModel(application) {

    //可用积分
    var score = 0

    /**
     * Created lazily on first access; filled by getExp(), which also mirrors the same value into
     * UserManager.userExp.
     */
    val userExp: MutableLiveData<UserExp> by lazy {
        MutableLiveData<UserExp>()
    }

    /**
     * Receives the parsed data when the status call returns code 0, an empty UserVipInfo for any
     * other code, and null when the request fails after its retries, so observers can tell a
     * failure apart from a non-member.
     */
    val userVipInfo: MutableLiveData<UserVipInfo> by lazy {
        MutableLiveData<UserVipInfo>()
    }

    /**
     * Acts as a cache: getVipList() only requests the plan list while this is null or empty.
     */
    val list: MutableLiveData<List<VipBean>> by lazy {
        MutableLiveData<List<VipBean>>()
    }
    //1-支付宝，2-微信App，3-码支付，4-微信H5，5-积分兑换
    var payType = 1 //默认为1
    /**
     * Passed through toString() into every cash payment request; pay() returns early when it is
     * null unless payType is 5.
     */
    var money: String? = null //金额
    /**
     * Only read by scorePay(); a null id makes the points exchange do nothing.
     */
    var vipId: Int? = null //会员ID

    /**
     * Carries the Alipay order string returned by alipay() for an observer to consume.
     */
    val alipay = MutableLiveData<String>()
    /**
     * Created and registered in pay() just before wxPay() runs, so it stays null until payType 2
     * has been used.
     */
    private var api: IWXAPI? = null

    /**
     * Set by getPayWay() on success and left unchanged on any error, so it is null until the first
     * successful load.
     */
    var chargeWay: ChargeWay? = null
    /**
     * Each entry pairs two drawables under a numeric first argument, and the entries are ordered
     * by that argument from 1 up to 10.
     */
    val iconList = mutableListOf(
            VipIcon(1, R.drawable.vip_privilege_id_to_unlock, R.drawable.vip_privilege_logo),
            VipIcon(1, R.drawable.vip_private_pictures_to_unlock, R.drawable.vip_private_pictures),
            VipIcon(1, R.drawable.vip_visitors_record_unlock, R.drawable.vip_visitors_to_record),
            VipIcon(1, R.drawable.vip_unlocked_voice, R.drawable.vip_unlock_the_voice),
            VipIcon(1, R.drawable.vip_unlocked_dms, R.drawable.vip_unlock_the_dms),
            VipIcon(1, R.drawable.vip_unlocked_pictures, R.drawable.vip_unlock_the_pictures),
            VipIcon(1, R.drawable.vip_private_video_unlock, R.drawable.vip_private_video),

            VipIcon(5, R.drawable.vip_discount_on_the_phone_unlocked, R.drawable.vip_discount_on_the_phone),

            VipIcon(7, R.drawable.vip_online_notification_to_unlock, R.drawable.vip_online_notice),
            VipIcon(7, R.drawable.vip_head_box_to_unlock, R.drawable.vip_picture_frame),
            VipIcon(7, R.drawable.vip_8_fold_the_phone_unlocked, R.drawable.vip_8_fold_the_call),

            VipIcon(8, R.drawable.vip_privacy_protection_to_unlock, R.drawable.vip_privacy_protection),
            VipIcon(8, R.drawable.vip_unlock_the_chat_bubbles, R.drawable.vip_chat_bubble),

            VipIcon(9, R.drawable.vip_free_advertising_to_unlock, R.drawable.vip_free_of_advertising),

            VipIcon(10, R.drawable.vip_dynamic_set_top_unlock, R.drawable.vip_dynamic_set_top)
    )

    /**
     * Same structure as iconList with a different selection, adding two entries under 1 and a
     * second entry under 10.
     */
    val zhuboIconList = mutableListOf(
            //1-尊贵身份标识
            VipIcon(1, R.drawable.vip_privilege_id_to_unlock, R.drawable.vip_privilege_logo),
            VipIcon(1, R.drawable.vip_visitors_record_unlock, R.drawable.vip_visitors_to_record),
            VipIcon(1, R.drawable.vip_unlocked_voice, R.drawable.vip_unlock_the_voice),
            VipIcon(1, R.drawable.vip_unlocked_dms, R.drawable.vip_unlock_the_dms),
            VipIcon(1, R.drawable.vip_unlocked_pictures, R.drawable.vip_unlock_the_pictures),
            VipIcon(1, R.drawable.vip_charged_user_lock, R.drawable.vip_charged_user_unlock),//只看付费用户
            VipIcon(1, R.drawable.vip_say_hello_lock, R.drawable.vip_say_hello_unlock),//允许打招呼的人

            //图标显示
            VipIcon(7, R.drawable.vip_online_notification_to_unlock, R.drawable.vip_online_notice),
            VipIcon(7, R.drawable.vip_head_box_to_unlock, R.drawable.vip_picture_frame),
            VipIcon(8, R.drawable.vip_privacy_protection_to_unlock, R.drawable.vip_privacy_protection),
            VipIcon(8, R.drawable.vip_unlock_the_chat_bubbles, R.drawable.vip_chat_bubble),
            //置顶
            VipIcon(10, R.drawable.vip_dynamic_set_top_unlock, R.drawable.vip_dynamic_set_top),
            VipIcon(10, R.drawable.vip_the_homepage_set_top_unlock, R.drawable.vip_home_page_top)
    )

    /**
     * Requests the property stored under the key recharge_show and maps it to ChargeWay; the
     * overridden onError is empty, so on failure nothing runs beyond what OnErrorCheckLogin itself
     * does.
     */
    fun getPayWay() {
        post(postJson("/property/getPropertyByKey")
                .add("myKeys", arrayOf("recharge_show")), ChargeWay::class.java).subscribe({
            chargeWay = it
        }, object : OnErrorCheckLogin(this@UserVipVm) {
            override fun onError(error: ErrorInfo) {
            }
        })
    }

    /**
     * Fetches the latest watch record and copies only its score field into score; errors are
     * ignored apart from the OnErrorCheckLogin base handling.
     */
    fun loadScore() {
        get(get("/adv/watch/last").setDomainToUrl5IfAbsent(), FreeNumAndPoints::class.java)
                .subscribe({
                    it?.score?.let {
                        score = it
                    }
                }, object : OnErrorCheckLogin(this@UserVipVm) {
                    override fun onError(error: ErrorInfo) {
                    }
                })
    }

    /**
     * Loads the level record for the current user id. A null result is ignored, any other result
     * goes to both this ViewModel and UserManager, and errors are swallowed.
     */
    fun getExp() {
        get(get("/userExp/level/selectOne").add("userId", UserManager.user?.id), UserExp::class.java)
                .subscribe({ exp ->
                    if (exp != null) {
                        userExp.postValue(exp)
                        UserManager.userExp.postValue(exp)
                    }
                }, OnError { })
    }

    /**
     * Chooses the payment path from payType, and a value outside 1 to 5 does nothing. For example,
     * payType 2 with money "30" creates the WeChat API and then calls wxPay(). payType 5 with
     * money null still proceeds, because a points exchange needs no amount.
     */
    fun pay() {
        //除积分兑换外都需要金额
        if (payType != 5 && money == null) return
        when (payType) {
            1 -> {
                alipay()
            }
            2 -> {
                // The API object must exist and be registered before wxPay() runs, because wxPay()
                // sends its request through it in the response callback.
                api = WXAPIFactory.createWXAPI(getApplication<Application>(), "YOUR_WECHAT_APP_ID")
                api?.registerApp("YOUR_WECHAT_APP_ID")
                wxPay()
            }
            3, 4 -> {
                if (payType == 3) {
                    wxcodeClick()
                } else {
                    wxH5Click()
                }
            }
            5 -> {
                scorePay()
            }
        }
    }

    /**
     * Fetches the raw response as a string and parses it with Gson into Result<UserVipInfo>, so
     * the code field decides membership rather than the HTTP status.
     */
    fun getVipInfo() {
        val vip = getApplication<YhApplication>().getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
        val mmkv = MMKV.defaultMMKV()
        // retry(3) resubscribes up to three more times on error before onError is reached; results
        // are then delivered on the main thread.
        val observable = get("/user_vip/vip_info").setDomainToUrl5IfAbsent().asString()
                .retry(3)
                .observeOn(AndroidSchedulers.mainThread())
        // life(this) ties the subscription to this ViewModel's lifetime.
        observable.life(this)
                .subscribe({
                    val vipBean: Result<UserVipInfo> = Gson().fromJson(it, object : TypeToken<Result<UserVipInfo>>() {}.type)
                    // Code 0 means an active membership: the flag is stored as the string "1"
                    // under user_vip and as true under vip in MMKV. Any other code, and any
                    // failure, writes the non-member values instead.
                    if (vipBean.code == 0) {
                        vip.edit()?.putString("user_vip", "1")?.apply()
                        mmkv?.putBoolean("vip", true)
                        userVipInfo.postValue(vipBean.data)
                    } else {
                        vip.edit()?.putString("user_vip", "0")?.apply()
                        mmkv?.putBoolean("vip", false)
                        userVipInfo.postValue(UserVipInfo())
                    }
                }, object : OnErrorCheckLogin(this) {
                    override fun onError(error: ErrorInfo) {
                        vip.edit()?.putString("user_vip", "0")?.apply()
                        mmkv?.putBoolean("vip", false)
                        userVipInfo.postValue(null)
                    }
                })
    }

    /**
     * 微信支付
     */
    private fun wxPay() {
        // Places a form-encoded order with the user id in param1 and the amount in both param3 and
        // param5; the response is expected to be JSON holding the WeChat prepay fields.
        val observable = postForm(when ("-p") {
            "-u" -> "https://203.0.113.10:8095/yuesejiaoyou/uiface/rp?mode=A-vip-order-add&mode2=wxpaymj01"
            "-a" -> "https://203.0.113.10:8095/yuesejiaoyou/uiface/rp?mode=A-vip-order-add&mode2=wxpayTx"
            "-m" -> "https://203.0.113.10:8095/yuesejiaoyou/uiface/rp?mode=A-vip-order-add&mode2=wxpayMl"
            else -> "https://203.0.113.10:8095/yuesejiaoyou/uiface/rp?mode=A-vip-order-add&mode2=wxpaymj03"
        })
                .add("param1", UserManager.user?.id)
                .add("param2", "购买贵族")
                .add("param3", money.toString())
                .add("param4", "微信")
                .add("param5", money.toString())
                .asString().observeOn(AndroidSchedulers.mainThread())
        observable.life(this)
                .subscribe({
                    if (TextUtils.isEmpty(it)) {
                        MyToastUtils.showErr("网络异常,请稍后重试")
                    } else {
                        try {
                            val json = JSONObject(it)
                            // A retcode key marks a server-side failure, so only responses without
                            // it become a PayReq. When retcode is present, retmsg is shown if the
                            // server sent one, otherwise a default failure message.
                            if (!json.has("retcode")) {
                                val req = PayReq()
                                req.appId = json.getString("appId")
                                req.partnerId = json.getString("partnerid")
                                req.prepayId = json.getString("prepayid")
                                req.nonceStr = json.getString("nonceStr")
                                req.timeStamp = json.getString("timeStamp")
                                // Fixed package value that the WeChat SDK expects for app
                                // payments.
                                req.packageValue = "Sign=WXPay"
                                req.sign = json.getString("sign")
                                req.extData = "app data"
                                MyToastUtils.showHint("正常调起支付")
                                // The safe call means nothing is sent when api is null.
                                api?.sendReq(req)
                            } else {
                                MyToastUtils.showErr(json.optString("retmsg", "支付失败"))
                            }
                        } catch (e: JSONException) {
                            // Reached when the body is not JSON or a required field such as
                            // prepayid or sign is missing.
                            e.printStackTrace()
                            MyToastUtils.showErr("支付失败")
                        }
                    }
                }, object : OnErrorCheckLogin(this@UserVipVm) {
                    override fun onError(error: ErrorInfo) {
                        MyToastUtils.showErr(error.errorMsg)
                    }
                })
    }

    /**
     * 积分兑换贵族
     */
    private fun scorePay() {
        // Runs only when vipId is set. On success the response body is ignored, and VIP status and
        // experience are reloaded so the new membership shows.
        vipId?.let {
            get(get("/adv/exchange/vip").add("vipId", vipId).setDomainToUrl5IfAbsent(), String::class.java).subscribe({
                getVipInfo()
                getExp()
                MyToastUtils.showSuc("购买成功")
            }, OnError { err ->
                MyToastUtils.showErr(err.errorMsg)
            })
        }
    }

    /**
     * Asks the code-pay backend for an order and, on code "0", opens the pay page in
     * WebViewActivity as a POST carrying the returned order fields.
     */
    fun wxcodeClick() {
        OkHttpUtils
                .postJson(this)
                .url("https://203.0.113.10:8097/yuese-appserver-new/codepay/pay")
                .addParams("price", money.toString())
                .build()
                .execute(object : DialogCallback(getApplication<Application>()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        MyToastUtils.showErr("网络异常")
                    }

                    override fun onResponse(resultBean: HttpBean) {
                        super.onResponse(resultBean)
                        if (resultBean.code == "0") {
                            val json = JSON.parseObject(resultBean.data)
                            // Joins nine fields from the returned data into one
                            // ampersand-separated body in a fixed order, for example
                            // orderuid=a&uid=b&istype=c and so on through key.
                            var postUrl = "orderuid=" + json.getString("orderuid")
                            postUrl += "&uid=" + json.getString("uid")
                            postUrl += "&istype=" + json.getString("istype")
                            postUrl += "&orderid=" + json.getString("orderid")
                            postUrl += "&price=" + json.getString("price")
                            postUrl += "&return_url=" + json.getString("return_url")
                            postUrl += "&goodsname=" + json.getString("goodsname")
                            postUrl += "&notify_url=" + json.getString("notify_url")
                            postUrl += "&key=" + json.getString("key")
                            val intent = Intent(getApplication<Application>(), WebViewActivity::class.java)
                            intent.putExtra("url", "https://pay.example/pay")
                            intent.putExtra("type", "POST")
                            intent.putExtra("params", postUrl)
                            // The flag is required because the activity is started from the
                            // application context rather than from an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            getApplication<YhApplication>().startActivity(intent)
                        } else {
                            MyToastUtils.showErr(resultBean.msg)
                        }
                    }
                })
    }


    /**
     * Requests a WeChat H5 payment, sending the amount as both payValue and payPrice; on code "0"
     * it opens the returned mweb_url in WebRechargeActivity.
     */
    fun wxH5Click() {
        OkHttpUtils
                .postJson(this)
                .url("https://203.0.113.10:8197/yuese.external/h5/wxpay_vip")
                .addParams("payValue", money.toString())
                .addParams("payPrice", money.toString())
                .addParams("type", if ("-p" == "-p") "1" else "2")
                .build()
                .execute(object : DialogCallback(getApplication<Application>()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        MyToastUtils.showErr("网络异常")
                    }

                    override fun onResponse(resultBean: HttpBean) {
                        super.onResponse(resultBean)
                        if (resultBean.code == "0") {
                            val json = JSON.parseObject(resultBean.data)
                            val intent = Intent(getApplication<Application>(), WebRechargeActivity::class.java)
                            intent.putExtra("url", json.getString("mweb_url"))
                            // Uses the referer from the server when the data contains one,
                            // otherwise a fixed fallback.
                            intent.putExtra("referer", if (json.containsKey("referer")) json.getString("referer") else "http://www.shop.example")
                            intent.putExtra("title", "微信支付")
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            getApplication<YhApplication>().startActivity(intent)
                        } else {
                            MyToastUtils.showErr(resultBean.msg)
                        }
                    }
                })
    }

    /**
     * 请求支付宝后台
     */
    private fun alipay() {
        // Relative path that setDomainToBaseUrlIfAbsent() completes; the parameters match wxPay()
        // except for param4.
        val observable = postForm("/rp?mode=A-vip-order-add&mode2=zfbpay")
                .add("param1", UserManager.user?.id)
                .add("param2", "购买贵族")
                .add("param3", money.toString())
                .add("param4", "支付宝")
                .add("param5", money.toString())
                .setDomainToBaseUrlIfAbsent()
                .asString().observeOn(AndroidSchedulers.mainThread())
        observable.life(this)
                .subscribe({
                    if (TextUtils.isEmpty(it)) {
                        MyToastUtils.showErr("网络异常,请稍后重试")
                    } else {
                        try {
                            val json = JSONObject(it)
                            // A missing orderInfo key throws JSONException, which is reported to
                            // the user as a payment failure.
                            val orderInfo = json.getString("orderInfo")
                            alipay.postValue(orderInfo)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            MyToastUtils.showErr("支付失败")
                        }
                    }
                }, object : OnErrorCheckLogin(this@UserVipVm) {
                    override fun onError(error: ErrorInfo) {
                        MyToastUtils.showErr(error.errorMsg)
                    }
                })
    }

    /**
     * Shows a loading dialog only when a request is actually made; with a cached list it re-posts
     * the same value so observers receive it again.
     */
    fun getVipList() {
        //请求列表
        if (list.value.isNullOrEmpty()) {
            showDialogLoading()
            get(get("/sys_vip/list").setDomainToUrl5IfAbsent(), VipListResult::class.java)
                    .subscribe({
                        list.postValue(it.list)
                        closeDialogLoading()
                    }, OnError {
                        // Posting null empties the cache, so the next call requests the list
                        // again.
                        list.postValue(null)
                        closeDialogLoading()
                        MyToastUtils.showErr(it.errorMsg)
                    })
        } else
            list.postValue(list.value)
    }
}
