/*
 * initView builds the tabs and hooks, then initData asks MainVm to log in with the stored token.
 * The loginSuc observer then either calls imLogin, getAndroidVersion and getVipInfo, or opens the
 * login screen. A separate observer opens login whenever isLogin turns false, and
 * UserManager.noticeMsg text appears in a bar that a tap hides. The unread observer is registered
 * in initView and removed in onDestroy, so it does not outlive the activity.
 */
package com.net.yuesejiaoyou.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.net.yuesejiaoyou.databinding.ActivityMainMvvmBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.view.MessageFragment
import com.net.yuesejiaoyou.mvvm.im.data.RongManager
import com.net.yuesejiaoyou.mvvm.im.viewmodel.MainVm
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryActivity
import com.net.yuesejiaoyou.mvvm.main.view.HomeFragment
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsFragment
import com.net.yuesejiaoyou.mvvm.user.view.MeFragment
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imlib.model.Conversation

/**
 * The screen a signed-in user lands on: checks the stored session with the server, signs in to
 * chat and reads the review switch, and hosts the home tabs.
 */
class MainActivity : BaseActivity<ActivityMainMvvmBinding>() {
    lateinit var viewModel: MainVm
    /** The home tabs, in the order of the radio buttons. */
    val fragments = ArrayList<Fragment>()
    /** Shows the total of unread chat messages on the message tab (and the launcher badge). */
    private val unreadObserver = UnReadMessageManager.IUnReadMessageObserver { count ->
        binding.unread.text = if (count > 99) "99+" else count.toString()
        // The text above caps counts over 99, so 150 shows "99+". A count of 0 hides the badge,
        // while the raw count still goes to setBrage.
        binding.unread.visibility = if (count > 0) View.VISIBLE else View.GONE
        RongManager.setBrage(count)
    }

    override fun getViewBinding(): ActivityMainMvvmBinding = ActivityMainMvvmBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel = ViewModelProvider(this).get(MainVm::class.java)
        fragments.add(HomeFragment())
        fragments.add(MomentsFragment())
        fragments.add(MessageFragment())
        fragments.add(MeFragment())
        binding.lottery.setOnClickListener { startActivity(Intent(this, LotteryActivity::class.java)) }
        RongManager.init(this)
        // Only PRIVATE conversations are counted.
        UnReadMessageManager.getInstance().addObserver(arrayOf(Conversation.ConversationType.PRIVATE), unreadObserver)
        binding.llNotice.setOnClickListener { it.visibility = View.GONE }
        // With this behavior only the visible tab's fragment is resumed; the others stay at a
        // lower lifecycle state.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        // The tab is found by the checked button's position among the group's children, so the
        // buttons must be the group's only children, in tab order. A lookup that finds nothing
        // gives -1, which the range check ignores.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            // Passing false switches pages without the swipe animation.
            if (index in fragments.indices) binding.viewPager.setCurrentItem(index, false)
        }
    }

    override fun initObserver() {
        viewModel.loginSuc.observe(this) { ok ->
            if (ok) {
                viewModel.imLogin()
                viewModel.getAndroidVersion()
                viewModel.getVipInfo()
            } else {
                openLogin()
            }
        }
        viewModel.isLogin.observe(this) { if (!it) openLogin() }
        UserManager.noticeMsg.observe(this) {
            binding.tvNoticeText.text = it.data
            binding.llNotice.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        viewModel.loginByToken()
    }

    override fun onDestroy() {
        UnReadMessageManager.getInstance().removeObserver(unreadObserver)
        super.onDestroy()
    }
}
