/*
 * Shows seven fixed bubble styles in a list, lets the user pick one and submits the pick through
 * ChooseBubbleVm. The field pos holds the chosen index. It is set when a row is tapped, or from
 * airBubbles when getExp's result arrives through userExp and the user is a VIP of level 8 or
 * higher. The adapter reads pos on every bind to draw the check icon. The add button sends pos to
 * changeBubble only for VIPs of level 8 or higher. Lower-level VIPs get an error toast, and
 * non-VIPs get a dialog that can open UserVipActivity.
 */
package com.net.yuesejiaoyou.mvvm.im.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityChooseBubbleBinding
import com.net.yuesejiaoyou.databinding.ChooseBubbleItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.bean.Bubble
import com.net.yuesejiaoyou.mvvm.im.viewmodel.ChooseBubbleVm
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.YDDialog

class ChooseBubbleActivity :
    BaseKtActivity<ActivityChooseBubbleBinding, ChooseBubbleVm>() {
    /**
     * Index of the selected row. At -1 no row matches it, so nothing is checked. It reaches
     * changeBubble as -1 if neither the server value nor a tap has set it.
     */
    var pos = -1

    override fun getViewBinding(): ActivityChooseBubbleBinding {
        return ActivityChooseBubbleBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.userExp.observe(this) {
            // Only VIPs at level 8 or higher get their stored style preselected. For example,
            // vipLevel 8 with airBubbles 2 checks the third row. An airBubbles outside 0..6 checks
            // no row.
            if (UserManager.isVip && it.vipLevel >= 8) {
                pos = it.airBubbles
                // A full refresh rebinds both the previously checked row and the new one.
                myAdapter.notifyDataSetChanged()
            }
        }
    }

    private val myAdapter by lazy { MyAdapter() }

    override fun initView() {
        super.initView()
        defaultToolBar()
        setTitle("修改聊天气泡")
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = myAdapter
        // The order of this list defines the index kept in pos and sent to changeBubble: style a
        // is 0 and style g is 6.
        myAdapter.setList(
            mutableListOf(
                Bubble(R.drawable.icon_pendant_a, R.drawable.icon_bubble_a_left, R.drawable.icon_bubble_a_right),
                Bubble(R.drawable.icon_pendant_b, R.drawable.icon_bubble_b_left, R.drawable.icon_bubble_b_right),
                Bubble(R.drawable.icon_pendant_c, R.drawable.icon_bubble_c_left, R.drawable.icon_bubble_c_right),
                Bubble(R.drawable.icon_pendant_d, R.drawable.icon_bubble_d_left, R.drawable.icon_bubble_d_right),
                Bubble(R.drawable.icon_pendant_e, R.drawable.icon_bubble_e_left, R.drawable.icon_bubble_e_right),
                Bubble(R.drawable.icon_pendant_f, R.drawable.icon_bubble_f_left, R.drawable.icon_bubble_f_right),
                Bubble(R.drawable.icon_pendant_g, R.drawable.icon_bubble_g_left, R.drawable.icon_bubble_g_right),
            )
        )
    }

    override fun initData() {
        super.initData()
        viewModel.getExp()
    }

    override fun initEvent() {
        super.initEvent()
        // Any user can select a row; the VIP and level checks run only when the add button is
        // pressed.
        myAdapter.setOnItemClickListener { _, _, position ->
            pos = position
            myAdapter.notifyDataSetChanged()
        }
        binding.add.noDoubleClicks {
            if (UserManager.isVip) {
                // If userExp has not loaded yet, the level counts as 0, so an early press shows
                // the low-level error even for a qualifying VIP.
                if ((viewModel.userExp.value?.vipLevel ?: 0) >= 8) {
                    viewModel.changeBubble(pos)
                } else {
                    MyToastUtils.showErr("您的VIP等级过低")
                }
            } else {
                // The positive button opens UserVipActivity; the negative button has an empty
                // handler.
                YDDialog.Builder(context)
                    .setMessage("你还没有开通贵族")
                    .setTitle("贵族专属特权")
                    .setPositiveButton("领取贵族"
                    ) { dialogInterface: DialogInterface?, i: Int ->
                        UserVipActivity.startAction(context)
                    }
                    .setNegativeButton(
                        "没钱"
                    ) { dialogInterface: DialogInterface?, i: Int -> }.show()
            }
        }
    }

    inner class MyAdapter : BaseVBQuickAdapter<Bubble, ChooseBubbleItemBinding>() {
        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ChooseBubbleItemBinding {
            return ChooseBubbleItemBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: BaseVBViewHolder<ChooseBubbleItemBinding>,
            item: Bubble
        ) {
            // Uses the same adapter position that the click listener stores, so only the selected
            // row shows the checked icon.
            if (pos == holder.absoluteAdapterPosition)
                holder.binding.chooseIcon.setImageResource(R.mipmap.ic_vip_checked)
            else
                holder.binding.chooseIcon.setImageResource(R.mipmap.ic_vip_nocheck)
            // Each row previews the style using the current user's photo together with the style's
            // three drawables.
            ImageUtils.loadHead(UserManager.getUser()?.photo, holder.binding.head)
            holder.binding.headBg.setImageResource(item.head)
            holder.binding.left.setImageResource(item.left)
            holder.binding.right.setImageResource(item.right)
        }
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context) {
            val intent = Intent(context, ChooseBubbleActivity::class.java)
            context.startActivity(intent)
        }
    }

}
