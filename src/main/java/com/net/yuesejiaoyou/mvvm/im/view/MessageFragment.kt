/*
 * Hosts the message screen: a tab pager with a conversation list and a call list, plus a toolbar
 * whose buttons open the rank screen, clear private chats, open a customer-service link, start an
 * ad or open a record screen. The ad button tvZjf is gated by a five-minute cooldown read from the
 * "user_last_ad_time" preference. checkAdTime runs on every resume, compares that time with now,
 * and either shows a ticking countdown on tvZjf or restores its idle look. The single
 * countDownTimer is cancelled on pause, on destroy and before each new check, so at most one timer
 * is held by this field.
 */
package com.net.yuesejiaoyou.mvvm.im.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.StepActivity
import com.net.yuesejiaoyou.base.TTAdManagerHolder
import com.net.yuesejiaoyou.databinding.FragmentMessageBinding
import com.net.yuesejiaoyou.fragment.CallFragment
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.EventMessage
import com.net.yuesejiaoyou.mvvm.base.EventType
import com.net.yuesejiaoyou.mvvm.main.view.RankActivity
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.AdUtils
import com.net.yuesejiaoyou.utils.Tools
import com.net.yuesejiaoyou.utils.YDDialog
import io.rong.imkit.IMCenter
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus

class MessageFragment : BaseKtFragment<FragmentMessageBinding, BaseViewModel>() {

    /**
     * Holds the running cooldown timer, or null when none runs; onFinish clears it too.
     */
    var countDownTimer: CountDownTimer? = null

    private lateinit var adapter: MessageAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, viewGroup, false)
    }

    override fun initView() {
        super.initView()
        // tvZjf is hidden whenever Tools.isTest() is true, so its cooldown display is then never
        // seen.
        binding.tvZjf.visibility = if (Tools.isTest()) View.GONE else View.VISIBLE

        // Uses childFragmentManager so the pages' fragments belong to this fragment's lifecycle.
        adapter = MessageAdapter(childFragmentManager)
        binding.viewpager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewpager)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvPhb.noDoubleClicks {
            rankClick()
        }
        binding.tvClear.noDoubleClicks {
            clearClick()
        }
        binding.tvKf.noDoubleClicks {
            kefuClick()
        }
        binding.tvZjf.noDoubleClicks {
            zjfClick()
        }
        binding.tvRecord.noDoubleClicks {
            recordClick()
        }
    }


    private fun clearClick() {
        YDDialog.Builder(context)
            .setTitle("提示")
            .setMessage("是否清除全部聊天会话？")
            .setPositiveButton(
                "清空"
            ) { dialog, which ->
                IMCenter.getInstance().clearConversations(
                    object : RongIMClient.ResultCallback<Any?>() {
                        override fun onError(e: RongIMClient.ErrorCode) {
                            ToastUtils.show("清除失败")
                        }

                        override fun onSuccess(conversations: Any?) {
                            EventBus.getDefault().post(EventMessage(EventType.CLEAR_ALL_MSG))
                            ToastUtils.show("清除成功")
                        }
                    }, Conversation.ConversationType.PRIVATE
                )
            }
            .setNegativeButton(
                "取消",
                null
            )
            .show()
    }

    private fun rankClick() {
        activity?.let { RankActivity.startAction(it) }
    }

    private fun zjfClick() {
        // The preference file name must match the one that writes "user_last_ad_time" elsewhere,
        // or the cooldown reads the default 0.
        val sha = activity?.getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
        sha?.getLong("user_last_ad_time", 0)?.let {
            // Same five-minute rule as checkAdTime: a tap within 300000 ms of the last ad does
            // nothing. A missing time reads 0, so the elapsed value is the full epoch millis and
            // the ad starts.
            if (System.currentTimeMillis() - it >= 5 * 60 * 1000) {
                TTAdManagerHolder.start(this)
            }
        }
    }

    private fun recordClick() {
        val sha = activity?.getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
        // A missing preference file gives null, which is not "0", so the record screen opens
        // without the prompt.
        val vip = sha?.getString("user_vip", "0")
        if (vip == "0") {
            YDDialog.Builder(context)
                .setMessage("领取贵族免费查看")
                .setTitle("贵族专属特权")
                .setPositiveButton(
                    "领取贵族"
                ) { dialog, which ->
                    startActivity(Intent(activity, UserVipActivity::class.java))
                }
                .setNegativeButton(
                    "我再想想", null
                )
                .show()
        } else {
            startActivity(Intent(activity, StepActivity::class.java))
        }
    }

    private fun kefuClick() {
        // startActivity throws if no app can handle the link; the catch turns that into an error
        // toast.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            MyToastUtils.showErr("请检测是否安装QQ")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 887 are passed on to AdUtils.onEnd.
        if (requestCode == 887) {
            Log.i("ttt", "---$resultCode")
            AdUtils.onEnd(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so the label reflects time spent away, such as while the ad
        // was showing.
        checkAdTime()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    override fun onDestroy() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    private fun checkAdTime() {
        // Cancels any earlier timer first so two timers never write to tvZjf at once.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        val sha = activity?.getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
        sha?.getLong("user_last_ad_time", 0)?.let {
            // Despite its name this is elapsed time since the last ad. Example: an ad 60000 ms ago
            // gives 60000, under 300000, so the label starts at getTimerStr(240) and a 240000 ms
            // timer runs.
            val remainTime = System.currentTimeMillis() - it
            Log.i("ttt", "--remainTime:$remainTime")
            if (remainTime < 5 * 60 * 1000) {
                binding.tvZjf.setTextColor(Color.parseColor("#BBBBBB"))
                Tools.setDrawableTop(binding.tvZjf, R.mipmap.btn30_xx_gg2)
                binding.tvZjf.text =
                    Tools.getTimerStr(((5 * 60 * 1000 - remainTime) / 1000).toInt())

                // Ticks every 1000 ms for the rest of the five minutes.
                countDownTimer = object : CountDownTimer(
                    (5 * 60 * 1000 - remainTime),
                    1000
                ) {
                    // 计时过程显示
                    override fun onTick(millisUntilFinished: Long) {
                        // millisUntilFinished is cut to whole seconds, so 239600 ms shows as 239.
                        binding.tvZjf.text =
                            Tools.getTimerStr((millisUntilFinished / 1000.0).toInt())
                    }

                    // 计时完毕的方法
                    override fun onFinish() {
                        Tools.setDrawableTop(binding.tvZjf, R.mipmap.btn30_xx_gg)
                        binding.tvZjf.setTextColor(Color.parseColor("#333333"))
                        binding.tvZjf.text = "赚积分"
                        // Clearing the field here lets onPause and onDestroy skip cancelling a
                        // timer that has already finished.
                        countDownTimer = null
                    }
                }.start()
            } else {
                // Cooldown already passed, so the idle icon, colour and text are set without a
                // timer.
                Tools.setDrawableTop(binding.tvZjf, R.mipmap.btn30_xx_gg)
                binding.tvZjf.setTextColor(Color.parseColor("#333333"))
                binding.tvZjf.text = "赚积分"
            }
        }
    }

    /**
     * Builds its page list once in init, so getCount is 2 and positions 0 and 1 map to the
     * conversation list and the call list.
     */
    class MessageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        private val mFragments: MutableList<Fragment> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles follow the order in init: 0 is the message list, 1 the call records.
            return when (position) {
                0 -> {
                    "消息"
                }
                1 -> {
                    "通话记录"
                }
                else -> {
                    "推荐"
                }

            }
        }

        /**
         * The order of these adds sets the tab order and must stay in step with getPageTitle.
         */
        init {
            mFragments.add(ConversationListFragment())
            mFragments.add(CallFragment())
        }
    }
}
