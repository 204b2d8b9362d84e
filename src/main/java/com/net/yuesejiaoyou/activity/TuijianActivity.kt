/*
 * Lets the user cash out invite rewards. initData fetches the reward balance for the logged-in
 * user and shows the money field of the first JSON row. The confirm button posts the typed amount
 * as a cash-out request, and a successful request runs initData again so the balance is re-read
 * from the server. The detail link opens TuiguangActivity.
 */
package com.net.yuesejiaoyou.activity

import com.alibaba.fastjson.JSON
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.databinding.ActivityTuijianBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.network.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/** Withdraws invite rewards (extra type 1): shows the reward balance and applies for a cash-out. */
class TuijianActivity : BaseActivity<ActivityTuijianBinding>() {

    override fun getViewBinding(): ActivityTuijianBinding = ActivityTuijianBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvTitle.text = "奖励提现"
        binding.btBack.setOnClickListener { finish() }
        binding.tvDetail.setOnClickListener { startActivity(android.content.Intent(this, TuiguangActivity::class.java)) }
        binding.btnConfirm.setOnClickListener { apply() }
    }

    override fun initData() {
        // The reply is read as a JSON array, and only the money field of its first object is
        // shown; param1 carries the current user's id.
        RxHttp.postForm("/memberC01178?mode=A-user-search&mode2=vliao_zongjine").setDomainToBaseUrlIfAbsent()
            .add("param1", UserManager.getUser()?.id)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.tvMoney.text = JSON.parseArray(it).getJSONObject(0).getString("money") },
                OnError { ToastUtils.show(it.errorMsg) })
    }

    private fun apply() {
        val money = binding.tvNum.text.toString()
        // An empty field stops here with a prompt. Any other text is sent as the money value
        // without being checked or converted.
        if (money.isEmpty()) return ToastUtils.show("请输入提现金额")
        RxHttp.postJson("/cashwithdrawl/tuijianrenApplyForCash").add("money", money)
            .asResult(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.show("提现申请已提交")
                // Re-reads the balance after a submitted request; the amount field keeps its text.
                initData()
            }, OnError { ToastUtils.show(it.errorMsg) })
    }
}
