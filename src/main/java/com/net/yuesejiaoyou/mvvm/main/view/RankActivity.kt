/*
 * Shows a leaderboard screen: the view model loads rankings for the selected tab (topType) and
 * date filter (dateType). This activity renders the first entries in a three-slot podium and the
 * full list in a RecyclerView. The tab and radio-group listeners write topType and dateType into
 * the view model and trigger getData, and the observers in initObserver render the resulting
 * rankList, topList and awardResult updates. For topType 1, users for whom UserManager.isZhuBo()
 * is true also see an award panel with their own entry and can claim through getAward. Scrolling
 * the app bar fades in the toolbar and switches between a light and a dark look.
 */
package com.net.yuesejiaoyou.mvvm.main.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.databinding.ActivityRankNewBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity
import com.net.yuesejiaoyou.mvvm.main.adapter.RankAdapter
import com.net.yuesejiaoyou.mvvm.main.bean.RankItem
import com.net.yuesejiaoyou.mvvm.main.viewmodel.RankVm
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.Tools

class RankActivity : BaseKtActivity<ActivityRankNewBinding, RankVm>() {

    /**
     * Lazy, so viewModel is read only on first use; the adapter starts with the view model's
     * current topType and dateType, and the rankList observer refreshes both before each new list.
     */
    private val mAdapter: RankAdapter by lazy {
        RankAdapter(viewModel.topType, viewModel.dateType)
    }

    companion object {
        /**
         * Lets Java callers use RankActivity.startAction(context) without going through the
         * companion.
         */
        @JvmStatic
        fun startAction(content: Context) {
            val intent = Intent(content, RankActivity::class.java)
            content.startActivity(intent)
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.rankList.observe(this) {
            // The filters are copied into the adapter before the list is set, so rows bind with
            // the filters that were current when the data arrived.
            mAdapter.type = viewModel.topType
            mAdapter.dateType = viewModel.dateType
            setList(1, it, 100)
        }
        viewModel.topList.observe(this) {
            // A null or empty top list returns early, so the podium keeps whatever it showed
            // before.
            if (it.isNullOrEmpty()) return@observe
            // Types 1 to 3 fill the podium in mode 1 (money text), and every other type uses mode
            // 2 (score); for example, topType 4 shows it[0].score.toString() in value1.
            when (viewModel.topType) {
                1 -> {
                    showMoneyIcon()
                    setTopUser(it, 1)
                }
                2 -> {
                    noIcon()
                    setTopUser(it, 1)
                }
                3 -> {
                    showIcon()
                    setTopUser(it, 1)
                }
                else -> {
                    setTopUser(it, 2)
                    showIcon()
                }
            }
        }

        viewModel.awardResult.observe(this, {
            if (it == null) {
                binding.apply {
                    awardView.visibility = View.GONE
                }
            } else {
                binding.apply {
                    score.text = it.money.toString()
                    name.text = it.nickname
                    // Only the exact strings "0" and "0.00" count as no reward. Any other amount,
                    // such as "12.50", is shown with the coin icon and the received or unget
                    // image, chosen by receiveStatus == 1.
                    if (it.rewardAmount != "0" && it.rewardAmount != "0.00") {
                        award.text = it.rewardAmount.toString()
                        coinIcon.visibility = View.VISIBLE
                        if (it.receiveStatus == 1) {
                            btn.setImageResource(R.drawable.rank_received)
                        } else {
                            btn.setImageResource(R.drawable.rank_unget)
                        }
                    } else {
                        btn.setImageResource(R.drawable.rank_noaward)
                        coinIcon.visibility = View.GONE
                        award.text = ""
                    }
                    ImageUtils.loadHead(it.photo, head)
                    // For dateType 1 and 2 the claim button is hidden whatever the award state.
                    if (viewModel.dateType == 1 || viewModel.dateType == 2) {
                        btn.visibility = View.GONE
                    } else {
                        btn.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding.btn.noDoubleClicks {
            // getAward is called only when a result exists, rewardAmount is not exactly "0", and
            // receiveStatus is 0; otherwise the tap does nothing.
            if (viewModel.awardResult.value == null) return@noDoubleClicks
            if (viewModel.awardResult.value!!.rewardAmount == "0") return@noDoubleClicks
            if (viewModel.awardResult.value!!.receiveStatus == 0) {
                viewModel.getAward()
            }
        }
        binding.rule.noDoubleClicks {
            WebViewActivity.startAction(this, "规则", "http://www.app.example/mlys/yinsi")
        }
    }

    /**
     * Slot 1 is always filled, because the caller has already rejected an empty list. Slots 2 and
     * 3 are filled only when the list has that many entries, so with one entry they keep their
     * earlier text. When i == 1 the money string is shown, otherwise the score. Reward counts are
     * written only for topType 1.
     */
    private fun setTopUser(it: List<RankItem>, i: Int) {
        binding.value1.text = if (i == 1) it[0].money else it[0].score.toString()
        binding.name1.text = it[0].nickname
        binding.levelNum1
        ImageUtils.loadHead(it[0].photo, binding.head1)
        if (viewModel.topType == 1) {
            binding.count1.text = it[0].rewardAmount
        }
        if (it.size > 1) {
            binding.value2.text = if (i == 1) it[1].money else it[1].score.toString()
            binding.name2.text = it[1].nickname
            ImageUtils.loadHead(it[1].photo, binding.head2)
            if (viewModel.topType == 1) {
                binding.count2.text = it[1].rewardAmount
            }
        }
        if (it.size > 2) {
            binding.value3.text = if (i == 1) it[2].money else it[2].score.toString()
            binding.name3.text = it[2].nickname
            ImageUtils.loadHead(it[2].photo, binding.head3)
            if (viewModel.topType == 1) {
                binding.count3.text = it[2].rewardAmount
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the views' space, so the podium layout does not shift
     * between tab types.
     */
    private fun noIcon() {
        binding.apply {
            numView1.visibility = View.INVISIBLE
            numView2.visibility = View.INVISIBLE
            numView3.visibility = View.INVISIBLE
            awardView1.visibility = View.INVISIBLE
            awardView2.visibility = View.INVISIBLE
            awardView3.visibility = View.INVISIBLE
        }
    }

    /**
     * The number views are shown while the award views stay invisible.
     */
    private fun showIcon() {
        binding.apply {
            numView1.visibility = View.VISIBLE
            numView2.visibility = View.VISIBLE
            numView3.visibility = View.VISIBLE
            awardView1.visibility = View.INVISIBLE
            awardView2.visibility = View.INVISIBLE
            awardView3.visibility = View.INVISIBLE
        }
    }

    private fun showMoneyIcon() {
        binding.apply {
            numView1.visibility = View.VISIBLE
            numView2.visibility = View.VISIBLE
            numView3.visibility = View.VISIBLE
            awardView1.visibility = View.INVISIBLE
            awardView2.visibility = View.INVISIBLE
            awardView3.visibility = View.INVISIBLE
        }
    }

    override fun initView() {
        super.initView()
        fullToolBar()
        // The same adapter instance that the observers update is attached here and passed to the
        // base-class list helper.
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        setListAdapter(null, mAdapter)
        setBar()
    }

    override fun initData() {
        super.initData()
        viewModel.getData()
        // Marks today as the selected date filter for the first load.
        binding.today.isChecked = true
    }

    override fun initEvent() {
        super.initEvent()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // typeArray maps the tab position to a topType; for example, the tab at
                    // position 0 gets typeArray[0].
                    viewModel.topType = viewModel.typeArray[it.position]
                    if (viewModel.topType == 1) {
                        binding.yesterday.visibility = View.GONE
                        binding.lastWeek.visibility = View.GONE
                        // The award panel is shown only on topType 1 for isZhuBo users; checkAward
                        // is expected to fill awardResult, which the observer then renders.
                        if (UserManager.isZhuBo()) {
                            viewModel.checkAward()
                            binding.awardView.visibility = View.VISIBLE
                        }
                        binding.rule.visibility = View.VISIBLE
                    } else {
                        binding.rule.visibility = View.GONE
                        binding.yesterday.visibility = View.GONE
                        binding.lastWeek.visibility = View.GONE
                        binding.awardView.visibility = View.GONE
                    }
                    // RadioGroup.check fires the checked-change listener only when the selection
                    // actually changes. If today is already checked, data is loaded here directly;
                    // otherwise check(R.id.today) below triggers the listener, which sets dateType
                    // and loads, so each tab change loads once.
                    if (R.id.today == binding.radioGroup.checkedRadioButtonId) {
                        viewModel.getData()
                    }
                    binding.radioGroup.check(R.id.today)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radio =
                binding.radioGroup.findViewById<View>(checkedId) as RadioButton
            // Each radio button's tag carries its dateType as text. A missing or non-numeric tag
            // makes toInt throw NumberFormatException.
            viewModel.dateType = radio.tag.toString().toInt()
            viewModel.getData()
            // Any date change on topType 1 checks the award again, so the panel matches the new
            // period.
            if (viewModel.topType == 1 && UserManager.isZhuBo()) {
                viewModel.checkAward()
                binding.awardView.visibility = View.VISIBLE
            }
        }

        // Rows do nothing for topType 4. For topType 2 they open a conversation, but only for
        // isZhuBo users. Every other type opens the tapped user's profile and passes the row view
        // along.
        mAdapter.setOnItemClickListener { adapter, view, pos ->
            if (viewModel.topType == 4) {
                return@setOnItemClickListener
            }
            if (viewModel.topType == 2) {
                if (UserManager.isZhuBo()) {
                    val item = mAdapter.getItem(pos)
                    ConversationActivity.startAction(
                        context,
                        item.nickname,
                        item.uid.toString() + ""
                    )
                }
            } else {
                val item = mAdapter.getItem(pos)
                UserActivity.startAction(this, item.uid.toString(), view)
            }
        }
        binding.head1.setOnClickListener {
            headClick(0, it)
        }
        binding.head2.setOnClickListener {
            headClick(1, it)
        }
        binding.head3.setOnClickListener {
            headClick(2, it)
        }
    }

    /**
     * Applies the same rules as the row click to podium slots 0 to 2. pos is checked against
     * topList's size because a slot can still show old text; for example, pos 2 with a two-entry
     * list does nothing.
     */
    private fun headClick(pos: Int, view: View) {
        if (viewModel.topType == 4) {
            return
        }
        val topList = viewModel.topList.value
        when (viewModel.topType) {
            2 -> {
                if (UserManager.isZhuBo()) {
                    if (!topList.isNullOrEmpty() && topList.size > pos) {
                        val item = topList[pos]
                        ConversationActivity.startAction(
                            context,
                            item.nickname,
                            item.uid.toString() + ""
                        )
                    }
                }
            }
            else -> {
                if (!topList.isNullOrEmpty() && topList.size > pos) {
                    val item = topList[pos]
                    UserActivity.startAction(this, item.uid.toString(), view)
                }
            }
        }
    }


    /**
     * Whether the collapsed look (dark icon and tabs, square list corners) is on. The looks are set only when this
     * flips: setting the tab colours lays the bar out again, which calls the offset listener again.
     */
    private var collapsedLook: Boolean? = null

    // Fades in the toolbar background and squares off the list corners as the app bar collapses.
    private fun setBar() {
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val drawable: Drawable = ColorDrawable(Color.WHITE)
            // fraction goes from 0 when fully expanded to 1 when fully collapsed. For example, an
            // offset of -150 with a range of 300 gives 0.5, so alpha is 127 and the light look
            // stays; the look flips once alpha reaches 200, which is about 78 percent collapsed.
            val fraction = Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            val alpha = (drawable.alpha * fraction).toInt()
            drawable.alpha = alpha
            // The collapsedLook check applies each look only when crossing the threshold, not on
            // every offset change.
            if (alpha >= 200 && collapsedLook != true) {
                collapsedLook = true
                // If shapeBuilder is null, the corners stay as they are, while the icon and tab
                // colours still change.
                binding.buttom.shapeBuilder?.apply {
                    setShapeCornersTopLeftRadius(0f)
                    setShapeCornersTopRightRadius(0f)
                    into(binding.buttom)
                }
                binding.actionbarLeftImage.setImageResource(R.mipmap.btn_fh_black)
                binding.tabLayout.setTabTextColors(
                    Color.parseColor("#BBBBBB"),
                    Color.parseColor("#333333")
                )
            } else if (alpha < 200 && collapsedLook != false) {
                collapsedLook = false
                binding.buttom.shapeBuilder?.apply {
                    setShapeCornersTopLeftRadius(Tools.dp2px(this@RankActivity, 20f))
                    setShapeCornersTopRightRadius(Tools.dp2px(this@RankActivity, 20f))
                    into(binding.buttom)
                }
                binding.actionbarLeftImage.setImageResource(R.mipmap.btn_fh_white)
                binding.tabLayout.setTabTextColors(
                    Color.parseColor("#99FFFFFF"),
                    Color.parseColor("#ffFFFFFF")
                )
            }
            // The background is replaced on every offset change, so the toolbar fade tracks the
            // scroll continuously, unlike the looks above.
            binding.toolbar.background = drawable
        })
    }

    /**
     * The base class uses this binding, which inflates the layout that every binding.* reference
     * in this activity relies on.
     */
    override fun getViewBinding(): ActivityRankNewBinding {
        return ActivityRankNewBinding.inflate(layoutInflater)
    }
}
