/*
 * Fills the tab from two sources. UserManager's shared user stream drives the name, avatar, switch
 * and which entries show. MeVm's LiveData and a per-visit user-info request fill the points, tips,
 * counts, level and wallet. load runs on every resume and on pull-to-refresh. The switch and the
 * ad and VIP checks read values from the stored user and the "Acitivity" preferences.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.base.MyObserver
import com.gongwen.marqueen.SimpleMF
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.AnchorGuideActivity
import com.net.yuesejiaoyou.activity.EditActivity
import com.net.yuesejiaoyou.activity.FansActivity
import com.net.yuesejiaoyou.activity.FocusActivity
import com.net.yuesejiaoyou.activity.GuardActivity
import com.net.yuesejiaoyou.activity.ModifyAvatarActivity
import com.net.yuesejiaoyou.activity.MyVideoActivity
import com.net.yuesejiaoyou.activity.PhotoActivity
import com.net.yuesejiaoyou.activity.SettingActivity
import com.net.yuesejiaoyou.activity.ShareActivity
import com.net.yuesejiaoyou.activity.StepActivity
import com.net.yuesejiaoyou.activity.VideoChargeActivity
import com.net.yuesejiaoyou.activity.VipActivity
import com.net.yuesejiaoyou.activity.WalletActivity
import com.net.yuesejiaoyou.base.TTAdManagerHolder
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.databinding.FragmentMeBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.User
import com.net.yuesejiaoyou.mvvm.user.viewmodel.MeVm
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.utils.AdUtils
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.YDDialog

/**
 * The "me" tab: the signed-in user's card (MeVm: user info, points and free calls, online switch,
 * tips; the user page's counts and levels) and an entry for each of the user's screens. Each visit
 * of the tab reloads, so changes made on those screens show on return.
 */
class MeFragment : BaseKtFragment<FragmentMeBinding, MeVm>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMeBinding.inflate(inflater, container, false)

    /**
     * Read again on each access, so a click always sees the latest values written to this
     * preferences file elsewhere.
     */
    private val prefs get() = requireContext().getSharedPreferences("Acitivity", Context.MODE_PRIVATE)

    override fun initObserver() {
        UserManager.userObserver.observe(viewLifecycleOwner) { showUser(it) }
        // A null result shows zero free calls and zero points.
        viewModel.freeNumAndPoints.observe(viewLifecycleOwner) {
            binding.freeCall.setRightString("剩余${it?.freeNum ?: 0}张")
            binding.getPoints.setRightString("${it?.score ?: 0} 积分")
        }
        // When changing the online state fails, the switch goes back to the stored videoSwitch.
        // The change listener then sees the stored value and sends no second request.
        viewModel.onlineStatus.observe(viewLifecycleOwner) { ok ->
            if (!ok) binding.switchBtn.isChecked = UserManager.getUser()?.videoSwitch == 1
        }
        viewModel.meTips.observe(viewLifecycleOwner) { tips ->
            val news = tips?.rotary_news?.myValue
            // The marquee is hidden when there is no news; when it shows, a fresh one-item factory
            // replaces the previous text.
            binding.simpleMarqueeView.isVisible = !news.isNullOrEmpty()
            if (!news.isNullOrEmpty()) {
                binding.simpleMarqueeView.setMarqueeFactory(SimpleMF(context).apply { setData(listOf(news)) })
                binding.simpleMarqueeView.startFlipping()
            }
        }
    }

    override fun initView() {
        // The status view takes the system status bar height, or 0 when the platform defines none.
        binding.status.layoutParams = binding.status.layoutParams.apply { height = Tools.getStatusHeight(context) }
        // The spinner closes after 500 ms whether or not the reloads have finished.
        binding.refreshLayout.setOnRefreshListener { load(); it.finishRefresh(500) }
        // Only a value that differs from the stored videoSwitch is sent. Setting isChecked from
        // showUser or from the failure path matches the stored value and is ignored.
        binding.switchBtn.setOnCheckedChangeListener { _, checked ->
            if (checked != (UserManager.getUser()?.videoSwitch == 1)) viewModel.changeSwitch(checked)
        }
    }

    override fun initEvent() {
        val b = binding
        // Anchors edit their whole profile; other users change only the avatar.
        b.head.setOnClickListener { startActivity(if (UserManager.isZhuBo()) EditActivity::class.java else ModifyAvatarActivity::class.java) }
        // Both views open the settings screen.
        listOf<View>(b.setting, b.root.findViewById(R.id.settingView)).forEach { it.setOnClickListener { startActivity(SettingActivity::class.java) } }
        b.level.setOnClickListener { UserLevelActivity.startAction(requireContext()) }
        b.levelNum.setOnClickListener { UserLevelActivity.startAction(requireContext()) }
        b.vip.setOnClickListener { UserVipActivity.startAction(requireContext()) }
        b.starView.setOnClickListener { startActivity(FocusActivity::class.java) }
        b.fansView.setOnClickListener { startActivity(FansActivity::class.java) }
        b.visitor.setOnClickListener { visitorClick() }
        b.moments.setOnClickListener { UserHomePageActivity.starAction(requireContext(), UserManager.getUser()?.id ?: 0) }
        b.meVip.setOnClickListener { startActivity(VipActivity::class.java) }
        b.privilege.setOnClickListener { UserVipActivity.startAction(requireContext()) }
        b.pointsShop.setOnClickListener { startActivity(PointStoreActivity::class.java) }
        b.wallet.setOnClickListener { startActivity(WalletActivity::class.java) }
        b.share.setOnClickListener { startActivity(ShareActivity::class.java) }
        b.freeCall.setOnClickListener { info("免费通话", "免费通话只能在首页免费栏目使用。") }
        b.getPoints.setOnClickListener {
            // A rewarded video starts only when at least 300000 ms (five minutes) have passed
            // since the time that AdUtils.onEnd stored. A missing value counts as 0, so the first
            // click always starts one. For example, with 1000000 stored and a current time of
            // 1200000, only 200000 ms have passed, so the click does nothing.
            if (System.currentTimeMillis() - prefs.getLong("user_last_ad_time", 0) >= 300000) TTAdManagerHolder.start(this)
        }
        b.photo.setOnClickListener { startActivity(PhotoActivity::class.java) }
        b.root.findViewById<View>(R.id.ll_video).setOnClickListener { startActivity(MyVideoActivity::class.java) }
        b.guard.setOnClickListener { startActivity(GuardActivity::class.java) }
        b.auth.setOnClickListener {
            // A stored renzhen above 0 shows a dialog instead of opening the anchor guide.
            if (prefs.getInt("renzhen", 0) > 0) info("认证", "如需认证，请加微信：wxid_example")
            else startActivity(AnchorGuideActivity::class.java)
        }
        b.videoPrice.setOnClickListener { startActivity(VideoChargeActivity::class.java) }
        b.beauty.setOnClickListener { startActivity(BeautyActivity::class.java) }
        b.userHome.setOnClickListener { startActivity(SetHomeActivity::class.java) }
        b.me.setOnClickListener { UserPrivacyActivity.startAction(requireContext()) }
        b.service.setOnClickListener {
            // Opens the link in whatever app handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID")))
        }
        b.youth.setOnClickListener {
            // The mode is read at click time, so the dialog offers the opposite of the current
            // mode and confirming sets exactly that.
            val on = UserManager.isChildrenMode()
            YDDialog.Builder(context).setMessage(if (on) "关闭青少年模式？" else "开启青少年模式？")
                .setPositiveButton("确定") { _, _ -> UserManager.setChildrenMode(!on) }
                .setNegativeButton("取消", null).show()
        }
        b.accountSecurity.setOnClickListener { ModifyPwdActivity.startAction(requireContext()) }
    }

    override fun onResume() {
        super.onResume()
        // This also runs when the tab first shows, so initView needs no load of its own.
        load()
    }

    private fun load() {
        viewModel.getData()
        viewModel.getScore()
        viewModel.getTips()
        // Counts and levels need a user id; with no stored user, only the three MeVm requests run.
        val id = UserManager.getUser()?.id ?: return
        UserManager.getUserInfo(id.toString(), object : MyObserver<UserBean>() {
            // The view check drops a reply that arrives after this fragment's view was destroyed.
            override fun onPost(result: UserBean?) {
                if (result != null && view != null) showCounts(result)
            }
        }, true, viewLifecycleOwner)
    }

    private fun showUser(user: User?) {
        user ?: return
        // isV() of 1 marks an anchor. Anchors see photos, video price and fans, and others see
        // guard and free calls. The auth entry shows only for non-anchors whose gender is 女.
        val anchor = user.isV() == 1
        binding.name.text = user.nickname
        binding.id.text = "ID:${user.id}"
        ImageUtils.loadHead(user.photo, binding.head)
        binding.switchBtn.isChecked = user.videoSwitch == 1
        binding.photo.isVisible = anchor
        binding.videoPrice.isVisible = anchor
        binding.fansView.isVisible = anchor
        binding.guard.isVisible = !anchor
        binding.freeCall.isVisible = !anchor
        binding.auth.isVisible = !anchor && user.gender == "女"
    }

    private fun showCounts(user: UserBean) {
        // Missing follow and fan counts show as 0.
        binding.starNum.text = user.isFocus ?: "0"
        binding.fansNum.text = user.isguanzhu ?: "0"
        binding.visitorNum.text = user.visitorNum.toString()
        binding.momentsNum.text = user.momentsNum.toString()
        binding.levelNum.text = "Lv${user.ordinaryLevel}"
        // The icon follows the level band: Lv45 is below 60 but at least 40, so it gets
        // level_icon_41. Anything below 20 gets level_icon_low.
        binding.level.setImageResource(when {
            user.ordinaryLevel >= 60 -> R.drawable.level_icon_61
            user.ordinaryLevel >= 40 -> R.drawable.level_icon_41
            user.ordinaryLevel >= 20 -> R.drawable.level_icon_21
            else -> R.drawable.level_icon_low
        })
        binding.vip.isVisible = user.isVip == 1
        // vipLevel is clamped to 1..10 before the zero-based lookup, so 0 uses the first icon and
        // 12 uses the tenth.
        if (user.isVip == 1) binding.vip.setImageResource(MeVm.vipIcon[user.vipLevel.coerceIn(1, 10) - 1])
        // A null money value shows as 0.
        binding.wallet.text = "钱包 ${user.money ?: 0} 悦币"
    }

    /** Visitors are a VIP privilege, as on the message tab. */
    private fun visitorClick() {
        // Only the stored string "1" counts as VIP; a missing value reads as "0".
        if (prefs.getString("user_vip", "0") == "1") {
            startActivity(StepActivity::class.java)
        } else {
            YDDialog.Builder(context).setMessage("领取贵族免费查看").setTitle("贵族专属特权")
                .setPositiveButton("领取贵族") { _, _ -> UserVipActivity.startAction(requireContext()) }
                .setNegativeButton("我再想想", null).show()
        }
    }

    private fun info(title: String, message: String) {
        YDDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 887 records the watched video through AdUtils.onEnd and
        // reloads the points once the reward is granted.
        if (requestCode == 887) AdUtils.onEnd(activity) { viewModel.getScore() }
    }
}
