/*
 * Starts a first-recharge payment for the current user through one of four routes: Alipay, the
 * WeChat SDK, a WeChat H5 page, or a code-pay web page. getPayWay should run first, because it
 * creates the WeChat API handle and loads the recharge_show setting into chargeWay. pay then reads
 * payType, payPrice and chargeWay to pick a route. The Alipay route passes its order string to
 * observers through the alipay LiveData. The other routes either send a request to WeChat or start
 * an activity from the application context. Server and parsing failures end in a toast rather than
 * an exception.
 */
package com.net.yuesejiaoyou.mvvm.main.viewmodel

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.activity.WebRechargeActivity
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.bean.HttpBean
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.main.bean.ChargeWay
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.rxjava.rxlife.life
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.DialogCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

class FirstChargeVm(application: Application) : BaseViewModel(application) {
    /**
     * Filled asynchronously by getPayWay. While it is null, or its myValue is null, pay takes the
     * native WeChat SDK route.
     */
    var chargeWay: ChargeWay? = null
    var payType = PayType.WEICHATPAY
    var payValue = PayValue.ITEM1
    /**
     * Sent as the amount on every route; the SDK route also sends it as num.
     */
    var payPrice = 28
    /**
     * Carries the Alipay orderInfo string from goAlipay to its observers. It is set with
     * postValue, so observers receive it on the main thread.
     */
    val alipay = MutableLiveData<String>()

    /**
     * Chooses by payType first; for WeChat it then chooses by the digits found in recharge_show.
     */
    fun pay() {
        // Teen mode blocks every route before any request is made.
        if (UserManager.isChildrenMode()) {
            MyToastUtils.showErr("青少年模式无法充值")
            return
        }
        // With no logged-in user, the safe call yields null and toString turns it into the text
        // "null", which is then sent as the user id.
        val uid = UserManager.getUser()?.id.toString()
        if (payType == PayType.ALIYPAY) {
            goAlipay(uid)
        } else {
            if (chargeWay == null) {
                wxPay(uid)
            } else {
                val str: String? = chargeWay?.recharge_show?.myValue
                if (str == null) {
                    wxPay(uid)
                } else {
                    // The digits are tested in a fixed order, so a value naming several routes
                    // takes the first match: "23" picks the SDK route and "34" picks H5. A value
                    // with none of 2, 3 or 4 only shows a toast.
                    if (str.contains("2")) {
                        wxPay(uid)
                    } else if (str.contains("3")) {
                        wxH5Click()
                    } else if (str.contains("4")) {
                        wxcodeClick()
                    } else MyToastUtils.showErr("请使用支付宝支付")
                }
            }
        }
    }


    /**
     * Stays null until getPayWay runs. wxPay calls sendReq through a safe call, so before then the
     * payment request is skipped without a message.
     */
    private var api: IWXAPI? = null
    /**
     * Asks the server for code-pay order fields and opens them in WebViewActivity.
     */
    fun wxcodeClick() {
        OkHttpUtils.postJson(this)
            .url("https://203.0.113.10:8097/yuese-appserver-new/codepay/pay")
            .addParams("price", payPrice)
            .build()
            .execute(object : DialogCallback(getApplication()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    MyToastUtils.showErr("网络异常")
                }

                override fun onResponse(resultBean: HttpBean) {
                    super.onResponse(resultBean)
                    if ("0" == resultBean.code) {
                        val data = JSON.parseObject(resultBean.data)
                        // The fields are joined as key=value pairs separated by & in this fixed
                        // order, then passed as the params extra with type POST. A key missing
                        // from the response gives null from fastjson's getString, which appears as
                        // "null" in the string.
                        var params = "orderuid=" + data.getString("orderuid")
                        params += "&uid=" + data.getString("uid")
                        params += "&istype=" + data.getString("istype")
                        params += "&orderid=" + data.getString("orderid")
                        params += "&price=" + data.getString("price")
                        params += "&return_url=" + data.getString("return_url")
                        params += "&goodsname=" + data.getString("goodsname")
                        params += "&notify_url=" + data.getString("notify_url")
                        params += "&key=" + data.getString("key")
                        val intent = Intent(getApplication(), WebViewActivity::class.java).apply {
                            putExtra("url", ("https://pay.example/pay"))
                            putExtra("type", "POST")
                            putExtra("params", params)
                        }
                        (getApplication<YhApplication>()).startActivity(intent)
                    } else {
                        MyToastUtils.showErr(resultBean.msg)
                    }
                }
            })
    }

    /**
     * Asks the server for a WeChat H5 payment page and opens it in WebRechargeActivity.
     */
    fun wxH5Click() {
        // Both sides of the first comparison are the same literal, so type is always "1" and the
        // other branches are never reached.
        val type = if ("-p".equals("-p")) "1" else if ("-p".equals("-m")) "3" else "2"
        OkHttpUtils.postJson(this)
            .url("https://203.0.113.10:8097/yuese-appserver-new/h5/wxpay")
            .addParams("price", payPrice)
            .addParams("type", type)
            .build()
            .execute(object : DialogCallback(getApplication()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    MyToastUtils.showErr("网络异常")
                }

                override fun onResponse(resultBean: HttpBean) {
                    super.onResponse(resultBean)
                    if ("0" == resultBean.code) {
                        val data = JSON.parseObject(resultBean.data)
                        val intent = Intent(getApplication<Application>(),
                            WebRechargeActivity::class.java).apply {
                            // The page loaded is mweb_url from the response; referer falls back to
                            // a fixed address when the server omits it.
                            putExtra("url", data.getString("mweb_url"))
                            putExtra("referer",
                                if (data.containsKey("referer")) data.getString("referer") else "http://www.referer.example")
                            putExtra("title", "微信支付")
                        }
                        (getApplication<YhApplication>()).startActivity(intent)
                    } else {
                        MyToastUtils.showErr(resultBean.msg)
                    }

                }
            })
    }

    //调用微信支付
    private fun wxPay(uid: String) {

        MyToastUtils.showHint("获取订单中...")
        // The subject of when is the literal "-p", which matches none of "-u", "-a" or "-m", so
        // the else branch always builds the URL with mode2 set to wxpaymj03. For example, with uid
        // 7 and payPrice 28 the URL ends in &userid=7&type=充值&price=28&wz=微信&num=28.
        val wxurl: String = when ("-p") {
            "-u" ->
                "/rp" +
                        "?mode=A-user-add" +
                        "&mode2=" + "wxpaymj01" +
                        "&userid=$uid" +
                        "&type=充值" +
                        "&price=" + payPrice +
                        "&wz=微信" +
                        "&num=" + payPrice
            "-a" ->
                "/rp" +
                        "?mode=A-user-add" +
                        "&mode2=" + "wxpayTx" +
                        "&userid=$uid" +
                        "&type=充值" +
                        "&price=" + payPrice +
                        "&wz=微信" +
                        "&num=" + payPrice
            "-m" ->
                "/rp" +
                        "?mode=A-user-add" +
                        "&mode2=" + "wxpayMl" +
                        "&userid=$uid" +
                        "&type=充值" +
                        "&price=" + payPrice +
                        "&wz=微信" +
                        "&num=" + payPrice
            else ->
                "/rp" +
                        "?mode=A-user-add" +
                        "&mode2=" + "wxpaymj03" +
                        "&userid=$uid" +
                        "&type=充值" +
                        "&price=" + payPrice +
                        "&wz=微信" +
                        "&num=" + payPrice
        }

        // The relative path is resolved against the base URL. The result is handled on the main
        // thread and tied to this view model's lifecycle through life(this).
        postForm(wxurl).setDomainToBaseUrlIfAbsent().asString()
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({ s ->
                if (TextUtils.isEmpty(s)) {
                    MyToastUtils.showErr("网络异常,请稍后重试")
                } else {
                    try {
                        val jsonObject = JSONObject(s)
                        // A body that carries retcode is dropped without a message; only bodies
                        // without it are turned into a PayReq.
                        if (!jsonObject.has("retcode")) {
                            //正常返回
                            val req = PayReq()
                            // getString throws JSONException when a key is absent, which leads to
                            // the catch below and the failure toast.
                            req.appId = jsonObject.getString("appId")
                            req.partnerId = jsonObject.getString("partnerid")
                            req.prepayId = jsonObject.getString("prepayid")
                            req.nonceStr = jsonObject.getString("nonceStr")
                            req.timeStamp = jsonObject.getString("timeStamp")
                            req.packageValue = "Sign=WXPay"//固定值
                            req.sign = jsonObject.getString("sign")
                            req.extData = "app data"
                            MyToastUtils.showHint("正常调起支付")
                            api?.sendReq(req)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        MyToastUtils.showErr("支付失败")
                    }
                }
            }, object : OnErrorCheckLogin(this) {
                override fun onError(it: ErrorInfo) {
                    MyToastUtils.showErr(it.errorMsg)
                }
            })
    }


    //调用支付宝支付
    private fun goAlipay(uid: String) {
        // Unlike wxPay, the order details go as form fields param1 to param5 instead of query
        // parameters; param5 carries the chosen PayValue.
        postForm("/rp?mode=A-user-add&mode2=zfbpay")
            .add("param1", uid)
            .add("param2", "充值")
            .add("param3", payPrice)
            .add("param4", "支付宝")
            .add("param5", payValue)
            .setDomainToBaseUrlIfAbsent()
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({ res ->
                if (TextUtils.isEmpty(res)) {
                    MyToastUtils.showErr("网络异常,请稍后重试")
                } else {
                    try {
                        val jsonObject = JSONObject(res)
                        // Only orderInfo is read. A body without it throws JSONException and ends
                        // in the failure toast.
                        val orderInfo = jsonObject.getString("orderInfo")
                        alipay.postValue(orderInfo)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        MyToastUtils.showErr("支付失败")
                    }
                }
            }, object : OnErrorCheckLogin(this) {
                override fun onError(it: ErrorInfo) {
                    MyToastUtils.showErr(it.errorMsg)
                }
            })
    }


    /**
     * Read only in pay: ALIYPAY leads to goAlipay, and WEICHATPAY leads to one of the three WeChat
     * routes.
     */
    enum class PayType {
        WEICHATPAY, ALIYPAY
    }

    /**
     * Read only by goAlipay, which sends it as param5.
     */
    enum class PayValue {
        ITEM1, ITEM2, ITEM3
    }

    fun getPayWay() {
        // Creates and registers the handle that wxPay uses to send PayReq; calling this again
        // replaces the handle.
        api = WXAPIFactory.createWXAPI(getApplication<Application>(), "YOUR_WECHAT_APP_ID")
        api?.registerApp("YOUR_WECHAT_APP_ID")

        // Loads the recharge_show property into chargeWay. The result arrives later, so a pay call
        // made before it arrives still sees the old value.
        post(postJson("/property/getPropertyByKey").add("myKeys", arrayOf("recharge_show")),
            ChargeWay::class.java)
            .subscribe({ result: ChargeWay? -> chargeWay = result }, object : OnErrorCheckLogin(this) {
                // Errors are ignored and chargeWay is left unchanged, so pay keeps falling back to
                // the SDK route.
                override fun onError(it: ErrorInfo) {
                }
            })
    }


}
