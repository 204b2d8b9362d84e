/*
 * Runs a first-recharge purchase screen. The user picks one of three packages from a radio group
 * and a payment method (WeChat or Alipay), and both choices are written into FirstChargeVm. The
 * add button calls viewModel.pay(). When viewModel.alipay emits an order string, the order is paid
 * on a worker thread. The result comes back through mHandler on the main thread, which posts a
 * RECHARGE event and closes on success or shows a failure toast.
 */
package com.net.yuesejiaoyou.mvvm.main.view

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.bean.PayResult
import com.net.yuesejiaoyou.databinding.ActivityFirstChargeBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.EventMessage
import com.net.yuesejiaoyou.mvvm.base.EventType
import com.net.yuesejiaoyou.mvvm.main.viewmodel.FirstChargeVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import org.greenrobot.eventbus.EventBus

class FirstChargeActivity : BaseKtActivity<ActivityFirstChargeBinding, FirstChargeVm>() {
    override fun getViewBinding(): ActivityFirstChargeBinding {
        return ActivityFirstChargeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        // The two choose methods toggle only when payType is the other method, so this initial
        // highlight has to agree with the view model's starting payType.
        binding.weichatPay.isSelected = true
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.alipay.observe(this, Observer {

            val payRunnable = Runnable {
                val alipay = PayTask(this@FirstChargeActivity)
                // payV2 blocks until the Alipay flow ends, so it must not run on the main thread;
                // true asks the SDK to show its loading view.
                val result = alipay.payV2(it, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                // The handler was created on the main thread with the activity, so handleMessage,
                // and with it the toasts and finish(), runs there and not on the worker thread.
                mHandler.sendMessage(msg)
            }

            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()

        })
    }

    /**
     * Tags messages as Alipay results; mHandler handles only this value.
     */
    private val SDK_PAY_FLAG = 1


    /**
     * alipay pay result
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The unchecked cast relies on payV2 returning a string-to-string map.
                    val result = msg.obj as Map<String?, String?>
                    /**
                     * wrap the alipay result map in PayResult
                     */
                    val payResult = PayResult(result)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus

                    // judge resultStatus is "9000" if pay successful, pay failed otherwise
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //pay successful
                        EventBus.getDefault().post(EventMessage(EventType.RECHARGE, null, true))
                        // The success path notifies RECHARGE subscribers through EventBus before
                        // closing the screen.
                        MyToastUtils.showErr("支付成功")
                        finish()
                    } else {
                        //pay failed
                        MyToastUtils.showErr("支付失败")
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        val rb: RadioButton = binding.radioGroup.getChildAt(0) as RadioButton
        // Unchecks first for the same reason as elsewhere: re-checking must be a real change so
        // the listener calls settValueChoose(0), which fills the ITEM1 texts and sets payValue and
        // payPrice.
        if (rb.isChecked) {
            rb.isChecked = false
        }
        rb.isChecked = true
        // Runs after the default package has been applied.
        viewModel.getPayWay()
    }

    override fun initEvent() {
        super.initEvent()
        binding.alipay.setOnClickListener {
            //choose alipay
            chooseAlipay()
        }
        binding.weichatPay.setOnClickListener {
            //choose wechat pay
            chooseWeichatPay()
        }
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton? = group?.findViewById(checkedId)
            // A tag must be the ordinal of a PayValue, e.g. tag "1" selects ITEM2 with payPrice
            // 50.
            val pos = radioButton?.tag.toString().toInt()
            settValueChoose(pos)
        }
        // Alipay payment goes ahead only when viewModel.alipay emits, which initObserver handles.
        binding.add.noDoubleClicks {
            viewModel.pay()
        }
    }

    /**
     * choose alipay
     * */
    private fun chooseAlipay() {
        // The guard makes a tap on the method that is already selected a no-op.
        if (viewModel.payType == FirstChargeVm.PayType.WEICHATPAY) {
            binding.alipay.isSelected = true
            binding.weichatPay.isSelected = false
            binding.weichatIcon.visibility = View.INVISIBLE
            binding.alipayIcon.visibility = View.VISIBLE
            viewModel.payType = FirstChargeVm.PayType.ALIYPAY
        }
    }

    /**
     * choose weichat pay
     * */
    private fun chooseWeichatPay() {
        if (viewModel.payType == FirstChargeVm.PayType.ALIYPAY) {
            binding.alipay.isSelected = false
            binding.weichatPay.isSelected = true
            binding.weichatIcon.visibility = View.VISIBLE
            binding.alipayIcon.visibility = View.INVISIBLE
            viewModel.payType = FirstChargeVm.PayType.WEICHATPAY
        }
    }

    /**
     * set data info
     * */
    private fun settValueChoose(pos: Int) {
        // pos is matched against enum ordinals, so 0, 1 and 2 map to ITEM1, ITEM2 and ITEM3 with
        // payPrice 28, 50 and 100; any other pos leaves the texts and the view model unchanged.
        if (pos == FirstChargeVm.PayValue.ITEM1.ordinal) {
            binding.allValue.text = getString(R.string.activity_first_charge_1)
            binding.valTop1.text = getString(R.string.activity_first_charge_worth_28_yuan)
            binding.valTop2.text = getString(R.string.activity_first_charge_worth_10_yuan)
            binding.valTop3.text = getString(R.string.activity_first_charge_worth_15_yuan)
            binding.valBottom1.text = getString(R.string.activity_first_charge_28_yue_coins)
            binding.valBottom2.text =
                getString(R.string.activity_first_charge_2_free_calling_cards)
            binding.valBottom3.text = getString(R.string.activity_first_charge_7_days_noble_vip)
            viewModel.payValue = FirstChargeVm.PayValue.ITEM1
            viewModel.payPrice = 28
        } else if (pos == FirstChargeVm.PayValue.ITEM2.ordinal) {
            binding.allValue.text = getString(R.string.activity_first_charge_2)
            binding.valTop1.text = getString(R.string.activity_first_charge_worth_50_yuan)
            binding.valTop2.text = getString(R.string.activity_first_charge_worth_25_yuan)
            binding.valTop3.text = getString(R.string.activity_first_charge_worth_25_yuan)
            binding.valBottom1.text = getString(R.string.activity_first_charge_50_yue_coins)
            binding.valBottom2.text =
                getString(R.string.activity_first_charge_5_free_calling_cards)
            binding.valBottom3.text = getString(R.string.activity_first_charge_15_days_noble_vip)
            viewModel.payValue = FirstChargeVm.PayValue.ITEM2
            viewModel.payPrice = 50
        } else if (pos == FirstChargeVm.PayValue.ITEM3.ordinal) {
            binding.allValue.text = getString(R.string.activity_first_charge_3)
            binding.valTop1.text = getString(R.string.activity_first_charge_worth_100_yuan)
            binding.valTop2.text = getString(R.string.activity_first_charge_worth_50_yuan)
            binding.valTop3.text = getString(R.string.activity_first_charge_worth_45_yuan)
            binding.valBottom1.text = getString(R.string.activity_first_charge_100_yue_coins)
            binding.valBottom2.text =
                getString(R.string.activity_first_charge_10_free_calling_cards)
            binding.valBottom3.text = getString(R.string.activity_first_charge_30_days_noble_vip)
            viewModel.payValue = FirstChargeVm.PayValue.ITEM3
            viewModel.payPrice = 100
        }

    }

    override fun getOrientation(): Boolean {
        // Answers the base class's orientation hook with false.
        return false
    }

}
