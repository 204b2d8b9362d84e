/*
 * Shows one moment passed in through the intent extra "data", drawn into a header view that sits
 * above a paged comment list. It also lets the user like, comment on, chat about, report or delete
 * that moment. setDetail fills the lateinit item and the header, so it has to run before initData,
 * the click handlers and the observers touch item. Likes and new comments change item in place and
 * are shown right away. The changed item is then sent back through setResult under "data", so the
 * caller that used startActionForResult gets the new counts.
 */
package com.net.yuesejiaoyou.mvvm.moments.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.PictureViewActivity
import com.net.yuesejiaoyou.activity.ReportActivity
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.adapter.CommentAdapter
import com.net.yuesejiaoyou.base.GlideApp
import com.net.yuesejiaoyou.databinding.ActivityMomentsDetailBinding
import com.net.yuesejiaoyou.databinding.MomentsItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.EventMessage
import com.net.yuesejiaoyou.mvvm.base.EventType
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.moments.bean.MomentsItem
import com.net.yuesejiaoyou.mvvm.moments.viewmodel.MomentsVm
import com.net.yuesejiaoyou.mvvm.user.view.UserHomePageActivity
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**动态详情*/
class MomentsDetailActivity : BaseKtActivity<ActivityMomentsDetailBinding, MomentsVm>() {
    /**
     * Used as both the top and the left margin of every picture in the flex box.
     */
    private val topMargin = Tools.dip2px(6f)
    private val oneImgWith = Tools.dip2px(190f)
    /**
     * Each of two pictures is a square of half the screen width, less 75 dp.
     */
    private val twoImgWith = (Tools.getWidth() - Tools.dip2px(75f)) / 2
    /**
     * With three or more pictures, each is a square of a third of the screen width, less 45 dp.
     */
    private val moreImgWith = (Tools.getWidth() - Tools.dip2px(45f)) / 3
    /**
     * Inflated once on first use; its root becomes the adapter header in initView, so all the
     * moment's views live here, not in the activity layout.
     */
    private val headView: MomentsItemBinding by lazy {
        MomentsItemBinding.inflate(layoutInflater, null, false)
    }
    private val mAdapter: CommentAdapter by lazy { CommentAdapter() }
    /**
     * Assigned only in setDetail; it is then updated in place by liking and commenting.
     */
    lateinit var item: MomentsItem
    override fun initObserver() {
        super.initObserver()
        // After a delete, the result is RESULT_OK with no "data" extra, and the NEW_SPACE_SHARE
        // event is posted before the screen closes.
        viewModel.delMoments.observe(this, {
            setResult(RESULT_OK)
            EventBus.getDefault().post(EventMessage(EventType.NEW_SPACE_SHARE))
            MyToastUtils.showErr("删除成功")
            finish()
        })
        viewModel.commentSuc.observe(this, {
            // The count goes up by one locally instead of reloading the moment. The input is
            // cleared only on success, so failed text stays for another try.
            if (it == true) {
                item.commentNum = item.commentNum + 1
                headView.comment.text = item.commentNum.toString()
                setResult(RESULT_OK, Intent().putExtra("data", item))
                binding.comment.setText("")
            }
        })
        viewModel.commentList.observe(this, {
            // Each loaded page is passed on together with viewModel.commentPage, which the refresh
            // listener sets before each request.
            setList(viewModel.commentPage, it)
        })

    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        setTitle("动态详情")
        setDetail()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        setListAdapter(binding.refreshLayout, mAdapter)
        // Keeps the moment header visible even when there are no comments.
        mAdapter.headerWithEmptyEnable = true
        // Switches the shared item layout into its detail form: one divider is swapped for the
        // other and the comment count is shown.
        headView.line1.visibility = View.GONE
        headView.line2.visibility = View.VISIBLE
        headView.commentNum.visibility = View.VISIBLE
        mAdapter.setHeaderView(headView.root)
    }

    override fun initData() {
        super.initData()
        // Loads the first comment page for this moment; commentPage keeps whatever value the
        // ViewModel starts with.
        viewModel.getComment(item.id)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh resets to page 1, while load-more raises the page before
                // fetching, so page 2 follows page 1.
                viewModel.commentPage = 1
                viewModel.getComment(item.id)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.commentPage++
                viewModel.getComment(item.id)
            }
        })
        headView.like.noDoubleClicks {
            setLike()
        }
        headView.head.noDoubleClicks {
            // For isV == 1 authors, the UserActivity profile opens only when the current user is
            // not an anchor. Other authors open UserHomePageActivity, but only when both context
            // and userId are non-null.
            if (item.isV == 1) {
                if (!UserManager.isZhuBo()) {
                    UserActivity.startAction(context, item.userId.toString(), it)
                }
            } else {
                context?.let { ctx ->
                    item.userId?.let { userId ->
                        UserHomePageActivity.starAction(ctx, userId)
                    }
                }
            }
        }
        headView.chat.noDoubleClicks {
            goChat(item)
        }
        headView.del.noDoubleClicks {
            viewModel.delMoments(item.id, 0)
        }
        headView.more.noDoubleClicks {
            val intent = Intent(context, ReportActivity::class.java)
            // userId may be null and is passed through as is.
            intent.putExtra("user", item.userId as Serializable?)
            startActivity(intent)
        }
        binding.addComment.noDoubleClicks {
            val content = binding.comment.text.toString()
            // Blank input is refused with a toast, and no request is made.
            if (TextUtils.isEmpty(content)) {
                MyToastUtils.showErr("请输入评论信息")
                return@noDoubleClicks
            }
            hideKeyboard()
            viewModel.addComment(item.id, content)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
        }
    }

    override fun getViewBinding(): ActivityMomentsDetailBinding {
        return ActivityMomentsDetailBinding.inflate(layoutInflater)
    }

    private fun goChat(item: MomentsItem) {
        // A chat needs a target id, so nothing happens without one. The nickname goes in the
        // bundle as "title" for the private conversation screen.
        if (item.userId == null) return
        val bundle = Bundle()
        bundle.putString("title", item.nickName)
        RouteUtils.routeToConversationActivity(
            context, Conversation.ConversationType.PRIVATE,
            item.userId.toString(), bundle
        )
    }

    /**
     * 点赞取消点赞
     */
    private fun setLike() {
        // Optimistic toggle: the counts and UI change before the request returns. For example,
        // isZan 0 with zanNum 5 becomes isZan 1 with zanNum 6.
        if (item.isZan == 0) {
            item.isZan = 1
            item.zanNum = item.zanNum + 1
            viewModel.addLike(item.id)
        } else {
            item.isZan = 0
            // Unliking never takes the count below zero.
            if (item.zanNum > 0)
                item.zanNum = item.zanNum - 1
            viewModel.delLike(item.id)
        }
        setLikeState()
        // The changed item goes back to the caller after every toggle, not just the last one.
        setResult(Activity.RESULT_OK, Intent().putExtra("data", item))
    }

    private fun goUser(item: MomentsItem) {

    }

    private fun setDetail() {
        if (intent == null) {
            MyToastUtils.showErr("请稍后重试")
            finish()
            return
        }
        // Missing data shows a retry toast and closes the screen; the return keeps the rest from
        // running without an item.
        if (intent.getParcelableExtra<MomentsItem>("data") == null) {
            MyToastUtils.showErr("请稍后重试")
            finish()
            return
        }
        item = intent.getParcelableExtra("data")!!
        headView.content.text = item.content
        headView.age.text = item.age.toString()
        headView.name.text = item.nickName
        headView.comment.text = item.commentNum.toString()
        setLikeState()
        //性别
        var drawable: QMUIRoundButtonDrawable =
            headView.gender.background as QMUIRoundButtonDrawable
        // Only "女" gets the pink styling; any other value, null included, gets the blue one.
        if (item.gender == "女") {
            headView.genderIcon.setImageResource(R.drawable.moments_woman)
            headView.age.setTextColor(Color.parseColor("#F558BB"))
            drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#FFE5F5")))
        } else {
            headView.age.setTextColor(Color.parseColor("#559AFA"))
            headView.genderIcon.setImageResource(R.drawable.moments_man)
            drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#EBF3FF")))
        }
        // The background drawable is recolored in place and then set again on the view.
        headView.gender.background = drawable
        //头像
        GlideApp.with(context).load(item.headUrl).placeholder(R.drawable.no_head)
            .error(R.drawable.no_head).into(headView.head)
        //图片
        val list = item.picUrl?.split(",")?.filter { it.isNotEmpty() }
        // Empty entries are dropped, so this branch is taken when picUrl is null or holds no URL.
        if (list == null || list.isEmpty()) {
            headView.flexBox.visibility = View.GONE
        } else {
            when (list.size) {
                1 -> {
                    // A single picture keeps a fixed width, and its height comes from the size
                    // encoded in its URL.
                    val imgHeight = getImgHeight(list[0])
                    val imageView = getImageView(oneImgWith, imgHeight)
                    // Tapping any picture opens the viewer on the full list, starting at that
                    // picture's index.
                    imageView.setOnClickListener({ prewImage(list.toTypedArray(), 0) })
                    // Old pictures are cleared first, so filling the header again does not stack
                    // duplicates.
                    headView.flexBox.removeAllViews()
                    headView.flexBox.addView(imageView)
                    headView.flexBox.visibility = View.VISIBLE
                    GlideApp.with(context).load(list[0])
                        .apply(RequestOptions().override(oneImgWith, imgHeight).transform(CenterCrop()))
                        .into(imageView)
                }
                2 -> {
                    headView.flexBox.visibility = View.VISIBLE
                    headView.flexBox.removeAllViews()
                    for (index in list.indices) {
                        val imgUrl = list[index]
                        val imageView = getImageView(twoImgWith, twoImgWith)
                        imageView.setOnClickListener({ prewImage(list.toTypedArray(), index) })
                        headView.flexBox.addView(imageView)
                        GlideApp.with(context).load(imgUrl)
                            .apply(RequestOptions().override(twoImgWith, twoImgWith).transform(CenterCrop()))
                            .into(imageView)
                    }
                }
                else -> {
                    headView.flexBox.visibility = View.VISIBLE
                    headView.flexBox.removeAllViews()
                    for (index in list.indices) {
                        val imgUrl = list[index]
                        val imageView = getImageView(moreImgWith, moreImgWith)
                        imageView.setOnClickListener({ prewImage(list.toTypedArray(), index) })
                        headView.flexBox.addView(imageView)
                        GlideApp.with(context).load(imgUrl)
                            .apply(RequestOptions().override(moreImgWith, moreImgWith).transform(CenterCrop()))
                            .into(imageView)
                    }
                }
            }
        }
        //chat
        if (UserManager.getUser()?.id == item.userId) {
            headView.chat.visibility = View.GONE
            headView.del.visibility = View.VISIBLE
            headView.more.visibility = View.GONE
        } else {
            headView.chat.visibility = View.VISIBLE
            headView.del.visibility = View.GONE
            headView.more.visibility = View.VISIBLE
        }

        // This check runs after the one above, so chat stays visible only when the author's isV
        // differs from the current user's.
        if (item.isV == UserManager.getUser()?.isV) {
            headView.chat.visibility = View.GONE
        }

        item.ordinaryLevel?.let {
            headView.levelNum.visibility = View.VISIBLE
            headView.levelNum.text = it.toString()
            // Level badges: 60 and up, 40–59, 20–39, and below 20. For example, level 45 gets
            // level_icon_41. When ordinaryLevel is null, the badge keeps its layout visibility.
            when {
                it >= 60 -> {
                    headView.levelNum.setBackgroundResource(R.drawable.level_icon_61)
                }
                it >= 40 -> {
                    headView.levelNum.setBackgroundResource(R.drawable.level_icon_41)
                }
                it >= 20 -> {
                    headView.levelNum.setBackgroundResource(R.drawable.level_icon_21)
                }
                else -> {
                    headView.levelNum.setBackgroundResource(R.drawable.level_icon_low)
                }
            }
        }

        if (item.vipExp > 0) {
            headView.vipNum.visibility = View.VISIBLE
            // vipLevel is clamped to at least 1 before the index is taken. So vipLevel 3 uses
            // index 2, and 0 or less uses index 0.
            headView.vipNum.setImageResource(viewModel.vipIcon[item.vipLevel.coerceAtLeast(1) - 1])
        } else {
            headView.vipNum.visibility = View.GONE
        }
    }

    private fun prewImage(split: Array<String>, pos: Int) {
        val intent = Intent(context, PictureViewActivity::class.java)
        // The array goes in as a Serializable extra under "images", with the starting index under
        // "position".
        intent.putExtra("images", split as Serializable)
        intent.putExtra("position", pos)
        context.startActivity(intent)
    }

    private fun setLikeState() {
        headView.like.text = item.zanNum.toString()

        // Only isZan == 0 counts as not liked; any other value shows the selected icon and color.
        if (item.isZan == 0) {
            com.net.yuesejiaoyou.utils.Tools.setDrawableLeft(
                headView.like,
                R.drawable.moments_like_normal,
                16
            )
            headView.like.setTextColor(Color.parseColor("#AEABB3"))
        } else {
            com.net.yuesejiaoyou.utils.Tools.setDrawableLeft(
                headView.like,
                R.drawable.moments_like_selected,
                16
            )
            headView.like.setTextColor(Color.parseColor("#DF3FFA"))
        }
    }

    private fun getImageView(width: Int, height: Int): ImageView {
        // Each picture is a rounded QMUIRadiusImageView with 5 dp corners and no border, sized by
        // the caller.
        val imageView = QMUIRadiusImageView(context)
        val layoutParams = FlexboxLayout.LayoutParams(width, height)
        imageView.cornerRadius = Tools.dip2px(5f)
        imageView.borderWidth = 0
        imageView.setSelectedBorderWidth(0)
        layoutParams.topMargin = topMargin
        layoutParams.leftMargin = topMargin
        imageView.layoutParams = layoutParams
        return imageView
    }

    /**
     * Reads the display height for a single image from a size encoded in its URL, as
     * "name_width*height.ext". The size is parsed only when the URL has exactly one underscore;
     * otherwise the height stays square at oneImgWith. For example, with oneImgWith at 570 px,
     * "a_400*600.jpg" gives ratio 1.425 and height 855. A size part that is missing or not
     * numeric leaves the height at oneImgWith.
     */
    private fun getImgHeight(url: String): Int {
        if (TextUtils.isEmpty(url)) return oneImgWith
        var height = oneImgWith
        //图片地址形如 xxx_宽*高.后缀
        val split = url.split("_".toRegex()).toTypedArray()
        // A URL with more than one underscore, such as "a_b_400*600.jpg", splits into three parts
        // and stays square.
        if (split.size == 2) {
            val split1 = split[1].split("\\.".toRegex()).toTypedArray()
            val widthHeight = split1[0].split("\\*".toRegex()).toTypedArray()
            val width = widthHeight[0].toIntOrNull() ?: return oneImgWith
            val tempHeight = widthHeight.getOrNull(1)?.toIntOrNull() ?: return oneImgWith
            val ratio = oneImgWith.toDouble() / width
            height = (ratio * tempHeight).toInt()
            val scalc = width.toDouble() / tempHeight.toDouble()
            if (scalc > 1.28) {
                height = (ratio * tempHeight * 1.28.toInt()).toInt()
            }
            // Very tall pictures are limited. For example, with oneImgWith at 570 px,
            // "a_100*300.jpg" has ratio 5.7 and scalc 0.33, so the height becomes 5.7 × 300 × 0.48
            // = 820.
            if (scalc < 0.48) {
                height = (ratio * tempHeight * 0.48).toInt()
            }
        }
        return height
    }

    companion object {
        /**
         * Request code the caller uses to match this screen's result. The result data carries the
         * updated item after a like or comment, but no item after a delete.
         */
        const val MOMENTS_DETAIL = 0x0b6

        @JvmStatic
        fun startActionForResult(context: Activity, momentsItem: MomentsItem) {
            val intent = Intent(context, MomentsDetailActivity::class.java)
            intent.putExtra("data", momentsItem)
            context.startActivityForResult(intent, MOMENTS_DETAIL)
        }
    }
}
