/*
 * Data loads in a chain. initData and each onRestart call getVipInfo, and its userVipInfo result
 * sets the end time and button text and then calls getExp. userExp then draws the badge, the
 * progress bar and the icon states. vipLevel is the state shared with IconAdapter, so the grid is
 * rebound after each change.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityUserVipBinding
import com.net.yuesejiaoyou.databinding.VipIconItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.VipIcon
import com.net.yuesejiaoyou.mvvm.user.viewmodel.MeVm
import com.net.yuesejiaoyou.mvvm.user.viewmodel.UserVipVm
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ImageUtils
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * 贵族特权: the user's VIP level and progress, the privileges it unlocks, and the way to buy or
 * renew (VipIntroductionActivity). A privilege shows unlocked only while the VIP status holds.
 */
class UserVipActivity : BaseKtActivity<ActivityUserVipBinding, UserVipVm>() {

    /**
     * The level used both for the badge and for unlocking icons; it is 0 whenever the user isn't a
     * VIP.
     */
    private var vipLevel = 0
    /**
     * Passed to the purchase screen; it stays null until the VIP info arrives.
     */
    private var endTime: String? = null
    private val iconAdapter = IconAdapter()

    override fun getViewBinding(): ActivityUserVipBinding = ActivityUserVipBinding.inflate(layoutInflater)

    override fun isDarkFont(): Boolean = false

    override fun initView() {
        super.initView()
        fullToolBar()
        setTitle("贵族特权")
        UserManager.user?.let {
            ImageUtils.loadHead(it.photo, binding.head)
            binding.nickname.text = it.nickname
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = iconAdapter
        // Anchors and other users get different privilege lists.
        iconAdapter.setList(if (UserManager.isZhuBo()) viewModel.zhuboIconList else viewModel.iconList)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.userExp.observe(this) {
            // A server level counts only while UserManager.isVip holds; otherwise every icon shows
            // as locked.
            vipLevel = if (UserManager.isVip) it.vipLevel else 0
            // The badge is set only for levels that have an icon, so V0 keeps the layout's own
            // image.
            if (vipLevel in 1..MeVm.vipIcon.size) binding.level.setImageResource(MeVm.vipIcon[vipLevel - 1])
            binding.levelText.text = "当前等级：V$vipLevel"
            val layout1 = binding.levelLineLeft.layoutParams as LinearLayout.LayoutParams
            val layout2 = binding.levelLineRight.layoutParams as LinearLayout.LayoutParams
            // The points still needed to reach the next level.
            val expLine = it.vipNextExp - it.vipExp
            // This branch is decided by the server's level, not by vipLevel. From V10 on, the bar
            // is full and no next level is named.
            if (it.vipLevel >= 10) {
                binding.nextLevel.text = "贵族值${it.vipExp}"
                layout1.weight = 1f
                layout2.weight = 0f
            } else {
                // The two weights split the bar by progress within the current level. With
                // vipCurrentExp 1000, vipNextExp 3000 and vipExp 1800, expLine is 1200, so the
                // left weight is 800 and the right is 1200. The filled part is then 40%.
                layout1.weight = (it.vipNextExp - it.vipCurrentExp - expLine).toFloat()
                layout2.weight = expLine.toFloat()
                binding.nextLevel.text = "贵族值${it.vipExp}，还需$expLine" + "升至V${it.vipNextLevel}"
            }
            // Assigning the params back makes the rows lay out again with the new weights.
            binding.levelLineLeft.layoutParams = layout1
            binding.levelLineRight.layoutParams = layout2
            // Rebinds every icon against the new vipLevel.
            iconAdapter.notifyDataSetChanged()
        }
        viewModel.userVipInfo.observe(this) {
            endTime = it?.endTime
            // The renewal wording needs both an active VIP and a known end time.
            binding.add.text = if (UserManager.isVip && endTime != null) "立即续费" else "立即开通"
            // Experience is requested only after the VIP info has arrived, which keeps the two
            // results in this order.
            viewModel.getExp()
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getVipInfo()
    }

    override fun initEvent() {
        super.initEvent()
        // Opens the purchase screen with 0 and the end time known so far.
        binding.add.noDoubleClicks { VipIntroductionActivity.startAction(this, 0, endTime) }
        binding.levelInfo.noDoubleClicks {
            // Shows the level explanation as a popup 288 dp wide, anchored on the whole window.
            QMUIPopups.popup(this, Tools.dip2px(288f))
                .view(R.layout.vip_level_info)
                .arrow(false)
                .shadow(true)
                .dimAmount(0.5f)
                .animStyle(3)
                .show(window.decorView)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // back from buying: the VIP status may have changed
        viewModel.getVipInfo()
    }

    inner class IconAdapter : BaseVBQuickAdapter<VipIcon, VipIconItemBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): VipIconItemBinding =
            VipIconItemBinding.inflate(inflater, parent, false)

        override fun convert(holder: BaseVBViewHolder<VipIconItemBinding>, item: VipIcon) {
            // An icon is unlocked once vipLevel reaches its level; for example, level 3 unlocks
            // the icons of levels 1 to 3.
            holder.binding.icon.setImageResource(if (vipLevel >= item.level) item.unlock else item.lock)
        }
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context) {
            context.startActivity(Intent(context, UserVipActivity::class.java))
        }
    }
}
