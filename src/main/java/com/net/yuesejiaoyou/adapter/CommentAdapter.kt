/*
 * Binds CommentBean items to inflated ItemCommentBinding rows in a list adapter that also mixes in
 * LoadMoreModule. getViewBinding creates each row's binding, then convert fills it with the
 * comment text, avatar, nickname, reformatted time and a gender badge.
 */
package com.net.yuesejiaoyou.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.bean.CommentBean
import com.net.yuesejiaoyou.databinding.ItemCommentBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.Tools
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class CommentAdapter() : BaseVBQuickAdapter<CommentBean, ItemCommentBinding>(), LoadMoreModule {
    constructor(items: MutableList<CommentBean>) : this() {
        setNewInstance(items)
    }

    override fun convert(holder: BaseVBViewHolder<ItemCommentBinding>, item: CommentBean) {
        val binding: ItemCommentBinding = holder.binding
        // Null or empty replyContent shows content alone; otherwise the text reads "回复 " + content
        // + ":" + replyContent, so content "A" with reply "B" gives "回复 A:B".
        if (TextUtils.isEmpty(item.replyContent)) {
            binding.dynamicCommentItemContent.setText(item.content)
        } else {
            binding.dynamicCommentItemContent.setText("回复 ${item.content}:${item.replyContent}")
        }
        ImageUtils.loadHead(item.headUrl, binding.head)
        binding.name.setText(item.nickName)
        val time = Tools.dataStrToOtherFormat("yyyy-MM-dd HH:mm:ss", item.createTime)
        binding.time.setText(time)
        // The cast requires the gender view's background to be a QMUIRoundButtonDrawable; any
        // other drawable makes convert throw ClassCastException.
        val bg = binding.gender.background as QMUIRoundButtonDrawable
        // Only the exact string "女" picks the woman icon and pink tint; any other value, null
        // included, gets the man icon and blue tint.
        if ("女" == item.gender) {
            binding.genderIcon.setImageResource(R.drawable.moments_woman)
            bg.setBgData(ColorStateList.valueOf(Color.parseColor("#FFE5F5")))
        } else {
            binding.genderIcon.setImageResource(R.drawable.moments_man)
            bg.setBgData(ColorStateList.valueOf(Color.parseColor("#EBF3FF")))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCommentBinding {
        return ItemCommentBinding.inflate(inflater, parent, false)
    }

}
