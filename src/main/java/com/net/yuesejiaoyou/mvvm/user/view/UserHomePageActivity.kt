/*
 * Shows another user's profile: a header with name, ID, city, level badge, VIP icon, online status
 * and follow counts, and a tabbed pager holding that user's moments list. The user arrives either
 * as a serialized UserBean in the intent, which is posted straight to the view model, or as a bare
 * "userId" that the view model loads through getUserBean. LiveData observers then drive the
 * screen: user fills the header through setUser, starResult updates the follow button after
 * star(), and isBlack opens the report/block popup. The pager's fragment reads viewModel.userId
 * when it is first created.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.base.Tools.dip2px
import com.base.Tools.getStatusHeight
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.ReportActivity
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.databinding.ActivityUserHomePageBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.bean.message.InviteCallMessage
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.MeVm
import com.net.yuesejiaoyou.mvvm.user.viewmodel.UserHomePageVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.ShareManager
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.math.abs

class UserHomePageActivity : BaseKtActivity<ActivityUserHomePageBinding, UserHomePageVm>() {

    /**
     * Drives both the tab count and the tab labels, so one entry yields exactly one page.
     */
    var titles = arrayOf("动态")

    /**
     * Per-position fragment cache that getItem fills lazily, so a page asked for again gets the
     * same instance back.
     */
    var fragments = mutableMapOf<Int, Fragment>()

    override fun initObserver() {
        super.initObserver()
        viewModel.user.observe(this) {
            setUser(it)
        }
        // A null or any nonzero result counts as followed and only 0 as not followed; the star
        // count is then re-read from the currently held user bean.
        viewModel.starResult.observe(this) {
            if (it == null || it != 0) {
                binding.tvFocus.text = "已关注"
            } else {
                binding.tvFocus.text = "关注"
            }
            viewModel.user.value?.let {
                binding.starNum.text = it.isguanzhu
            }
        }
        // The popup is rebuilt on every emission so its second entry matches the latest block
        // state.
        viewModel.isBlack.observe(this) {
            jubao(it)
        }
    }

    override fun initView() {
        super.initView()
        setBar()

        // Defaults to 0 when no "userId" extra is present; initData overwrites it when a full bean
        // was passed instead.
        viewModel.userId = intent.getIntExtra("userId", 0)

        // With this behavior only the visible page is moved to RESUMED; the others stop at
        // STARTED.
        binding.viewpager.adapter = TabPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        binding.tabLayout.setupWithViewPager(binding.viewpager)

        // The call button is only ever made visible here, for the current user when isZhuBo is
        // true.
        if (UserManager.isZhuBo()) {
            binding.callView.isVisible = true
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.fanhui.setOnClickListener { finish() }
        binding.tvFocus.noDoubleClicks { viewModel.star() }
        // The menu is not opened directly: this asks the view model for the block state, and the
        // isBlack observer shows the popup once it arrives.
        binding.ivJubao.setOnClickListener { viewModel.getIsBlack() }
        binding.erweima.noDoubleClicks { ShareManager(this).showSharePop() }

        binding.chat.noDoubleClicks {
            // Does nothing until a user has been loaded.
            viewModel.user.value?.apply {
                ConversationActivity.startAction(this@UserHomePageActivity, nickname, id.toString())
            }
        }
        binding.call.noDoubleClicks {
            viewModel.user.value?.apply {
                // An isBlack of 1 refuses the call; otherwise an InviteCallMessage is sent as a
                // private RongIM message addressed to the user's id. With all callbacks null,
                // delivery is not checked, so the toast shows as soon as the send is issued.
                if (isBlack == 1) {
                    MyToastUtils.showErr("您已被该用户拉黑")
                } else {
                    val inviteCallMessage = InviteCallMessage()
                    RongIM.getInstance().sendMessage(Message.obtain(id.toString(), Conversation.ConversationType.PRIVATE, inviteCallMessage), null, null, null)
                    ToastUtils.show("已发送邀请")
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        // A passed bean is used as-is and its id replaces the intent id; without one, the user is
        // fetched by id. addStep runs in both cases.
        intent.getSerializableExtra("user")?.apply {
            this as UserBean
            // postValue hands the value to the observer asynchronously on the main thread, not
            // during this call.
            viewModel.user.postValue(this)
            viewModel.userId = this.id
        } ?: viewModel.getUserBean()
        viewModel.addStep()
    }

    private var popupWindow: QMUIPopup? = null
    private fun jubao(isBlack: Boolean) {
        // The second entry toggles between block and unblock, following the state the view model
        // reported.
        val adapter: ArrayAdapter<*> = ArrayAdapter(this, R.layout.conversation_pop_item, listOf("举报", if (isBlack) "取消拉黑" else "拉黑"))
        // Sized 120dp wide and 174dp tall, which is two rows of 87dp for the two entries.
        popupWindow = QMUIPopups.listPopup(this,
            Tools.dip2px(120F),
            Tools.dip2px(87F * 2),
            adapter,
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    when (position) {
                        // Passes the viewed user's id under "user"; it is null if no user has been
                        // loaded.
                        0 -> {
                            Intent(context, ReportActivity::class.java).apply {
                                val user = viewModel.user.value
                                this.putExtra("user", user?.id)
                                startActivity(this)
                            }
                        }
                        1 -> viewModel.black()
                    }
                    // Dismissed after either choice, and also on a tap at any other position.
                    popupWindow?.dismiss()
                }
            })
            .dimAmount(0.6f)
            .show(binding.ivJubao)
    }

    /**
     * A null user leaves every view unchanged.
     */
    private fun setUser(it: UserBean?) {
        it?.let {
            binding.tvName.text = it.nickname
            binding.tvId.text = "ID: | ${it.id}"
            binding.city.text = it.city
            binding.levelNum.text = it.ordinaryLevel.toString()

            // Badges step at 20, 40 and 60; for example, level 45 fails the 60 check and takes
            // level_icon_41, while 19 falls through to level_icon_low.
            if (it.ordinaryLevel >= 60) {
                binding.levelNum.setBackgroundResource(R.drawable.level_icon_61)
            } else if (it.ordinaryLevel >= 40) {
                binding.levelNum.setBackgroundResource(R.drawable.level_icon_41)
            } else if (it.ordinaryLevel >= 20) {
                binding.levelNum.setBackgroundResource(R.drawable.level_icon_21)
            } else {
                binding.levelNum.setBackgroundResource(R.drawable.level_icon_low)
            }

            // Zero VIP experience hides the icon. Otherwise vipIcon is indexed by vipLevel - 1,
            // and the level is raised to at least 1 first, so level 0 maps to index 0 just like
            // level 1, and level 3 maps to index 2.
            if (it.vipExp == 0.0) {
                binding.vipNum.isVisible = false
            } else {
                binding.vipNum.isVisible = true
                binding.vipNum.setImageResource(MeVm.vipIcon[it.vipLevel.coerceAtLeast(1) - 1])
            }


            // A null or empty signature leaves whatever text the view already had.
            if (!it.signature.isNullOrEmpty()) {
                binding.signature.text = it.signature

            }
            ImageUtils.loadHead(it.photo, binding.head)

            binding.focusNum.text = it.isFocus
            binding.starNum.text = it.isguanzhu
            if (it.user_is_guanzhu == 0) {
                binding.tvFocus.text = "关注"
            } else {
                binding.tvFocus.text = "已关注"
            }

            // Codes 1, 2 and 3 mean online, chatting and do-not-disturb; any other value is shown
            // as offline.
            when (it.online) {
                1 -> {
                    binding.ivStatusPoint.setImageResource(R.drawable.zt_zaixian)
                    binding.tvStatus.text = "在线"
                }
                2 -> {
                    binding.ivStatusPoint.setImageResource(R.drawable.zt_zailiao)
                    binding.tvStatus.text = "在聊"
                }
                3 -> {
                    binding.ivStatusPoint.setImageResource(R.drawable.zt_wurao)
                    binding.tvStatus.text = "勿扰"
                }
                else -> {
                    binding.ivStatusPoint.setImageResource(R.drawable.zt_lixian)
                    binding.tvStatus.text = "离线"
                }
            }

            // Hides the follow button on the user's own page; INVISIBLE keeps its space so the
            // layout doesn't shift.
            if (viewModel.userId == UserManager.user?.id) {
                binding.tvFocus.visibility = View.INVISIBLE
            } else {
                binding.tvFocus.visibility = View.VISIBLE
            }
        }

    }


    private fun setBar() {
        // Makes the toolbar the status bar height plus 50dp, so its content sits below the
        // transparent status bar.
        val height = getStatusHeight(this)
        val layoutParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.height = height + dip2px(50F)
        binding.toolbar.layoutParams = layoutParams

        immersionBar {
            transparentStatusBar()
            keyboardEnable(false)
            statusBarDarkFont(isDarkFont())
        }

        // Fade the toolbar background in as the app bar collapses
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val colorDrawable = ColorDrawable(Color.WHITE)
            // i runs from 0 when fully expanded to -totalScrollRange when collapsed, so f runs
            // 0..1 and alpha becomes 255·f; halfway gives f = 0.5 and alpha 127.
            val f = abs(1 * i) * 1f / appBarLayout.totalScrollRange
            colorDrawable.alpha = (colorDrawable.alpha * f).toInt()
            // The icons switch to their alternate set once alpha reaches 200, which is about 78%
            // collapsed (200/255).
            if (colorDrawable.alpha >= 200) {
                binding.fanhui.setImageResource(R.mipmap.btn30_ty_fh1)
                binding.erweima.setImageResource(R.mipmap.btn30_ty_fx1)
                binding.ivJubao.setImageResource(R.mipmap.btn30_ty_gd1)

            } else {
                binding.fanhui.setImageResource(R.mipmap.btn30_ty_fh)
                binding.erweima.setImageResource(R.mipmap.btn30_ty_fx)
                binding.ivJubao.setImageResource(R.mipmap.btn30_ty_gd)
            }
            // A fresh drawable is assigned on every offset change.
            binding.toolbar.background = colorDrawable
        })
    }

    inner class TabPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

        override fun getCount(): Int {
            return titles.size
        }

        /**
         * A cached fragment is returned if present; otherwise both branches build a moments list
         * for viewModel.userId (0 if null), and the result is cached under its position.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position] ?: when (position) {
                0 -> {
                    UserMomentsListFragment.newInstance(viewModel.userId ?: 0)
                }
                else -> {
                    UserMomentsListFragment.newInstance(viewModel.userId ?: 0)
                }
            }.apply {
                fragments[position] = this
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    /**
     * Inflates the layout binding that the base activity uses for this screen.
     */
    override fun getViewBinding(): ActivityUserHomePageBinding {
        return ActivityUserHomePageBinding.inflate(layoutInflater)
    }

    companion object {

        @JvmStatic
        fun starAction(context: Context, userId: Int) {
            Intent(context, UserHomePageActivity::class.java).apply {
                putExtra("userId", userId)
                context.startActivity(this)
            }
        }

        /**
         * Opens the page with a full bean, skipping the fetch. initData reads the bean back with
         * getSerializableExtra, so UserBean has to arrive as a Serializable.
         */
        fun starAction(context: Activity, user: UserBean) {
            Intent(context, UserHomePageActivity::class.java).apply {
                putExtra("user", user)
                context.startActivity(this)
            }
        }
    }
}
