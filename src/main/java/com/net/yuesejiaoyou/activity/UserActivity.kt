/*
 * Shows one host's page and routes its taps to the view model or to other screens. `initData`
 * first puts the intent's `user` bean into `viewModel.user`, then asks the server for the host.
 * Each value of that live data goes through `show`, which fills the header. Once a bean with
 * `isguanzhu` set arrives, `show` also builds the two-page pager. The "id" extra, kept in
 * `userId`, is used by chat, gift, call, report and the follow-button check. `info` tracks the
 * attached info tab so the weixin button reaches the fragment on screen. The report button only
 * queries the block state; the answer, through `isBlack`, opens `menu`.
 */
package com.net.yuesejiaoyou.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.base.Util
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.databinding.ActivityUserBinding
import com.net.yuesejiaoyou.fragment.UserInfoFragment
import com.net.yuesejiaoyou.fragment.VideoFragment
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity
import com.net.yuesejiaoyou.mvvm.user.view.UserHomePageActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.MeVm
import com.net.yuesejiaoyou.mvvm.user.viewmodel.UserHomePageVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.ShareManager
import com.net.yuesejiaoyou.widget.GiftDialog

/**
 * A host's page: profile, follow, video and voice call, chat, gift, report/block, and the info and video tabs
 * (UserInfoFragment, VideoFragment). Extras: `id` (host id), optionally `user` (the bean from the list, shown first).
 */
class UserActivity : BaseKtActivity<ActivityUserBinding, UserHomePageVm>() {
    /**
     * Host id as text. It is empty when the extra is missing, and then `toIntOrNull` gives the
     * view model a null id.
     */
    private var userId: String = ""
    /**
     * Stays null until `show` builds the pager, so a weixin tap before then does nothing.
     */
    private var info: UserInfoFragment? = null

    override fun getViewBinding(): ActivityUserBinding = ActivityUserBinding.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()
        viewModel.user.observe(this) { show(it) }
        // 0 means not followed and any other value means followed. `show` sets the same text from
        // `user_is_guanzhu`, so whichever arrives last wins.
        viewModel.starResult.observe(this) { binding.tvFocus.text = if (it == 0) "关注" else "已关注" }
        // The menu is built only from the server's answer, so its second item matches the current
        // block state.
        viewModel.isBlack.observe(this) { menu(it) }
    }

    override fun initView() {
        userId = intent.getStringExtra("id") ?: ""
        // For example, "12" gives 12, and "" or "abc" gives null.
        viewModel.userId = userId.toIntOrNull()
        binding.fanhui.setOnClickListener { finish() }
        onTap(binding.ivChat) { ConversationActivity.startAction(this, binding.tvName.text.toString(), userId) }
        onTap(binding.tvCall) { call(true) }
        onTap(binding.tvVoice) { call(false) }
        onTap(binding.ivGift) { GiftDialog(this, userId).setLishener { _, _, _, _, _ -> }.show() }
        // `toInt` throws on a non-numeric id, unlike the `toIntOrNull` assignment in `initView`.
        onTap(binding.ivHome) { UserHomePageActivity.starAction(this, userId.toInt()) }
        onTap(binding.ivWeixin) { info?.showWeixin() }
        binding.tvFocus.setOnClickListener { viewModel.star() }
        // This only asks the server; `menu` opens when `isBlack` answers.
        binding.ivJubao.setOnClickListener { viewModel.getIsBlack() }
        binding.erweima.setOnClickListener { ShareManager(this).showSharePop() }
        binding.wodeqianbao.setOnClickListener { startActivity(WalletActivity::class.java) }
    }

    override fun initData() {
        (intent.getSerializableExtra("user") as UserBean?)?.let { viewModel.user.value = it }
        // The answer replaces the value and passes through `show` again.
        viewModel.getUserBean()
        viewModel.addStep()
    }

    /** Called by the info tab after guarding, with the host as the server now answers. */
    fun setUserInfo(user: UserBean) = viewModel.user.postValue(user)

    /** An image button and its label below share the tap. */
    private fun onTap(view: View, action: () -> Unit) {
        // The parent is cast to `View`, so the tapped view must sit inside another view.
        listOf(view, view.parent as View).forEach { it.setOnClickListener { action() } }
    }

    private fun show(user: UserBean) {
        binding.tvName.text = user.nickname
        binding.tvId.text = "ID:$userId"
        ImageUtils.loadHead(user.photo, binding.ivAvater)
        binding.tvSign.text = if (user.signature.isNullOrEmpty()) "这个人很懒，什么都没写" else user.signature
        binding.levelNum.text = "Lv${user.ordinaryLevel}"
        binding.itemVip.isVisible = user.isVip == 1
        binding.vipNum.isVisible = user.vipExp > 0
        // The level is clamped to 1..10, then 1 is taken off to index `vipIcon`. Level 0 gives
        // index 0 and level 12 gives index 9.
        if (user.vipExp > 0) binding.vipNum.setImageResource(MeVm.vipIcon[user.vipLevel.coerceIn(1, 10) - 1])
        binding.tvFocus.text = if (user.user_is_guanzhu == 0) "关注" else "已关注"
        // With no signed-in user, the right side is the text "null", which never equals a numeric
        // id, so the button shows.
        binding.tvFocus.isVisible = userId != UserManager.getUser()?.id.toString()
        // A null price shows as 0. Video and voice both show the same `price`.
        binding.tvVideoCharge.text = "视频 ${user.price ?: 0}悦币/分钟"
        binding.tvVoiceCharge.text = "语音 ${user.price ?: 0}悦币/分钟"
        // Online codes 1, 2 and 3 have their own icon and label; every other code shows as
        // offline.
        val (icon, status) = when (user.online) {
            1 -> R.drawable.zt_zaixian to "在线"
            2 -> R.drawable.zt_zailiao to "在聊"
            3 -> R.drawable.zt_wurao to "勿扰"
            else -> R.drawable.zt_lixian to "离线"
        }
        binding.ivStatusPoint.setImageResource(icon)
        binding.tvStatus.text = status
        // the info tab is built once, from the host as the server answers it (the list's bean lacks the profile)
        if (info == null && user.isguanzhu != null) {
            info = UserInfoFragment(user)
            // Page order is info then video, matching the tab order in `tabs`.
            val pages = listOf(info!!, VideoFragment(user))
            // Only the page on screen is resumed; the other stays at most started.
            binding.viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size
                override fun getItem(position: Int) = pages[position]
                // a recreated screen's pager shows the restored tab, not the new one: the weixin button acts on that
                override fun instantiateItem(container: ViewGroup, position: Int) =
                    super.instantiateItem(container, position).also { if (it is UserInfoFragment) info = it }
            }
            val tabs = listOf(binding.tvZiliao, binding.tvShipin)
            // The selected tab takes the accent colour and the other the default. The colours
            // before the first page change come from the layout.
            binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = tabs.forEachIndexed { i, tab ->
                    tab.setTextColor(getColor(if (i == position) R.color.colorAccent else R.color.text_color_1))
                }
            })
            // Setting `currentItem` fires `onPageSelected`, which recolours the tabs.
            tabs.forEachIndexed { i, tab -> tab.setOnClickListener { binding.viewpager.currentItem = i } }
        }
    }

    private fun call(video: Boolean) {
        // A tap before any bean has arrived is ignored.
        val user = viewModel.user.value ?: return
        // The checks run in order: caller is a host, caller is the host, caller is blocked. The
        // first that matches shows its error and no call is placed.
        when {
            UserManager.isZhuBo() -> MyToastUtils.showErr("主播不能跟主播通话")
            userId == UserManager.getUser()?.id.toString() -> MyToastUtils.showErr("不能跟自己通话")
            user.isBlack == 1 -> MyToastUtils.showErr("您已被该用户拉黑")
            else -> Util.startCall(this, userId, user.nickname, user.photo, video, user.price)
        }
    }

    /** Report, and block or unblock as the server says this host stands. */
    private fun menu(isBlack: Boolean) {
        // Item 0 opens the report screen and item 1 asks the view model to toggle the block.
        AlertDialog.Builder(this).setItems(arrayOf("举报", if (isBlack) "取消拉黑" else "拉黑")) { _, which ->
            if (which == 0) startActivity(Intent(this, ReportActivity::class.java).putExtra("user", userId.toInt()))
            else viewModel.black()
        }.show()
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context, id: String) {
            context.startActivity(Intent(context, UserActivity::class.java).putExtra("id", id))
        }

        /**
         * The view argument is ignored.
         */
        @JvmStatic
        fun startAction(context: Context, id: String, view: View?) = startAction(context, id)

        /**
         * The bean travels as the "user" extra, which `initData` reads.
         */
        @JvmStatic
        fun startAction(activity: Activity, user: UserBean) {
            activity.startActivity(
                Intent(activity, UserActivity::class.java).putExtra("id", user.id.toString()).putExtra("user", user)
            )
        }
    }
}
