/*
 * Shows the signed-in user's level screen, with their avatar, nickname, a level badge and an
 * experience progress bar. initView fills the avatar and nickname from UserManager, and initData
 * asks UserLevelVm for experience data. When userExp emits, the observer sets the badge, the texts
 * and the bar's two weights. The info button opens a dimmed popup that explains levels.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityUserLevelBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.viewmodel.UserLevelVm
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ImageUtils
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class UserLevelActivity : BaseKtActivity<ActivityUserLevelBinding, UserLevelVm>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, UserLevelActivity::class.java))
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.userExp.observe(this) {
            binding.levelNum.text = it.ordinaryLevel.toString()
            // Badge thresholds are checked from highest down: level 45 gets level_icon_41, 60 gets
            // level_icon_61 and 19 gets level_icon_low.
            if (it.ordinaryLevel >= 60)
                binding.level.setBackgroundResource(R.drawable.level_icon_61)
            else if (it.ordinaryLevel >= 40)
                binding.level.setBackgroundResource(R.drawable.level_icon_41)
            else if (it.ordinaryLevel >= 20)
                binding.level.setBackgroundResource(R.drawable.level_icon_21)
            else
                binding.level.setBackgroundResource(R.drawable.level_icon_low)

            binding.levelText.text = "当前等级：Lv${it.ordinaryLevel}"
            // expLine is the experience still needed for the next level; expLine2 is how far the
            // next-level threshold is above the current level's start.
            val expLine = it.ordinaryNextExp-it.ordinaryExp
            val expLine2 = it.ordinaryNextExp-it.ordinaryCurrentExp
            // The progress line is split by weight: the right part is the experience still missing
            val layout1 = binding.levelLineLeft.layoutParams as LinearLayout.LayoutParams
            val layout2 = binding.levelLineRight.layoutParams as LinearLayout.LayoutParams
            // From level 100 up, the bar is drawn full and the text shows only the total
            // experience.
            if (it.ordinaryLevel >= 100){
                binding.nextLevel.text = "经验值${it.ordinaryExp}"
                layout2.weight = 0f
                layout1.weight = 1f
            }else{
                // Example: current-level start 100, exp 150, next 200 gives expLine 50 and
                // expLine2 100, so both weights are 50 and the bar is half filled.
                layout2.weight = expLine.toFloat()
                layout1.weight = (expLine2 - expLine).toFloat()
                binding.nextLevel.text =
                    "经验值${it.ordinaryExp}，还需$expLine" + "升至Lv${it.ordinaryNextLevel}"
            }
            // The params are assigned back so the changed weights are applied to the layout.
            binding.levelLineLeft.layoutParams = layout1
            binding.levelLineRight.layoutParams = layout2
        }
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    override fun getViewBinding(): ActivityUserLevelBinding {
        return ActivityUserLevelBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        fullToolBar()
        ImageUtils.loadHead(UserManager.getUser()?.photo, binding.head)
        binding.nickname.text = UserManager.getUser()?.nickname
    }

    override fun initData() {
        super.initData()
        viewModel.getExp()
    }

    override fun initEvent() {
        super.initEvent()
        binding.levelInfo.noDoubleClicks {
            // The popup is 288dp wide, converted to pixels, and is anchored to the window's decor
            // view.
            QMUIPopups.popup(this, Tools.dip2px(288f))
                .view(R.layout.level_info)
                .arrow(false)
                .shadow(true)
                .dimAmount(0.5f)
                .animStyle(3)
                .show(window.decorView)
        }
    }
}
