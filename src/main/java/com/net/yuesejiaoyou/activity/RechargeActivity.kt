/*
 * Top-up screen: loads price tiers for the current user into a three-column grid, keeps exactly
 * one tier selected and starts a payment for it. For Alipay, the server returns an order string;
 * PayTask runs it on a worker thread, and the status is handed back to the main thread. For
 * WeChat, the server returns the fields of a PayReq, which is sent to the WeChat app; that outcome
 * is not handled in this class. A successful Alipay payment posts a RECHARGE event and finishes
 * with RESULT_OK.
 */
package com.net.yuesejiaoyou.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.net.yuesejiaoyou.adapter.RechargeAdapter
import com.net.yuesejiaoyou.bean.PayResult
import com.net.yuesejiaoyou.bean.RechargeBean
import com.net.yuesejiaoyou.databinding.ActivityRechargeBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.net.yuesejiaoyou.mvvm.base.EventMessage
import com.net.yuesejiaoyou.mvvm.base.EventType
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.rxjava.rxlife.life
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

/** Coin top-up: price list, then an Alipay or WeChat order from the server; coins are credited by the server. */
class RechargeActivity : BaseActivity<ActivityRechargeBinding>() {
    private val adapter = RechargeAdapter()
    /**
     * Read on every use rather than once, so it follows the current session. With no signed-in
     * user, Kotlin's toString of null yields the text null.
     */
    private val uid get() = UserManager.getUser()?.id.toString()

    override fun getViewBinding() = ActivityRechargeBinding.inflate(layoutInflater)

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
    }

    override fun initEvent() {
        binding.btBack.setOnClickListener { finish() }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, item -> item.isSelect = i == position }
            adapter.notifyDataSetChanged()
        }
        // When nothing is selected, e.g. the price list is empty, both payment buttons do nothing.
        binding.btnAlipay.setOnClickListener { selected()?.let { goAlipay(it) } }
        binding.btnWx.setOnClickListener { selected()?.let { wxPay(it) } }
    }

    override fun initData() {
        RxHttp.postForm("/rp?mode=A-user-search&mode2=payprice").add("param1", uid).setDomainToBaseUrlIfAbsent()
            .asList(RechargeBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({
                // The first tier is preselected so a payment button works without a tap.
                if (it.isNotEmpty()) it[0].isSelect = true
                adapter.setNewInstance(it.toMutableList())
            }, { MyToastUtils.showErr("获取充值列表失败") })
    }

    private fun selected(): RechargeBean? = adapter.data.firstOrNull { it.isSelect }

    private fun goAlipay(item: RechargeBean) {
        RxHttp.postForm("/rp?mode=A-user-add&mode2=zfbpay")
            .add("param1", uid).add("param2", "充值").add("param3", item.price).add("param4", "支付宝")
            .add("param5", item.v_num)
            .setDomainToBaseUrlIfAbsent().asString()
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({ res ->
                val orderInfo = JSONObject(res).optString("orderInfo")
                // A reply without orderInfo, or with an empty one, stops before the payment SDK is
                // started.
                if (TextUtils.isEmpty(orderInfo)) {
                    MyToastUtils.showErr("支付失败")
                    return@subscribe
                }
                // PayTask.payV2 blocks until the payment flow ends
                Thread {
                    val payResult = PayResult(PayTask(this).payV2(orderInfo, true))
                    // The status is posted back to the main looper because onPayResult shows
                    // toasts and finishes the activity.
                    Handler(Looper.getMainLooper()).post { onPayResult(payResult.resultStatus) }
                }.start()
            }, { MyToastUtils.showErr("网络异常,请稍后重试") })
    }

    private fun onPayResult(status: String?) {
        // Only status 9000 counts as success; every other code, or a null status, shows the
        // failure toast.
        if (TextUtils.equals(status, "9000")) {
            EventBus.getDefault().post(EventMessage(EventType.RECHARGE, null, true))
            MyToastUtils.showErr("支付成功")
            setResult(RESULT_OK)
            finish()
        } else {
            MyToastUtils.showErr("支付失败")
        }
    }

    private fun wxPay(item: RechargeBean) {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        RxHttp.postForm("/rp?mode=A-user-add&mode2=wxpaymj03").add("userid", uid).add("type", "充值")
            .add("price", item.price).add("wz", "微信").add("num", item.v_num)
            .setDomainToBaseUrlIfAbsent().asString()
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({ s ->
                val json = JSONObject(s)
                // An error reply carries retcode, and a reply without prepayid cannot form a
                // request, so both stop with the server's retmsg or the default text.
                if (json.has("retcode") || !json.has("prepayid")) {
                    MyToastUtils.showErr(json.optString("retmsg", "支付失败"))
                    return@subscribe
                }
                val req = PayReq()
                req.appId = json.getString("appId")
                req.partnerId = json.getString("partnerid")
                req.prepayId = json.getString("prepayid")
                req.nonceStr = json.getString("nonceStr")
                req.timeStamp = json.getString("timeStamp")
                // packageValue is fixed text rather than a server field; every other PayReq field
                // is copied from the reply.
                req.packageValue = "Sign=WXPay"
                req.sign = json.getString("sign")
                api.sendReq(req)
            }, { MyToastUtils.showErr("网络异常,请稍后重试") })
    }
}
