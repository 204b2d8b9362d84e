/*
 * Lists videos through a view-binding quick adapter. getViewBinding inflates one
 * ItemVideoListBinding per row, and convert fills it from a Videoinfo. The cover and lock icon
 * depend on ispay, an empty videoPhoto falls back to the user photo, and status 0 shows the review
 * overlay.
 */
package com.net.yuesejiaoyou.mvvm.moments.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.bean.Videoinfo
import com.net.yuesejiaoyou.databinding.ItemVideoListBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.utils.ImageUtils

class VideoListAdapter : BaseVBQuickAdapter<Videoinfo, ItemVideoListBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVideoListBinding {
        return ItemVideoListBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: BaseVBViewHolder<ItemVideoListBinding>,
        item: Videoinfo
    ) {

        // Every branch sets the lock's visibility and image, so recycled rows do not keep the
        // previous item's lock state. Only the locked case loads its cover through
        // loadTransformImage.
        when (item.ispay) {
            0 -> {//无付费
                holder.binding.lock.visibility = View.GONE
                ImageUtils.loadImage(item.videoPhoto, holder.binding.cover)
            }
            1 -> {//免费用户已锁定
                holder.binding.lock.visibility = View.VISIBLE
                holder.binding.lock.setImageResource(R.drawable.videopay_lock)
                ImageUtils.loadTransformImage(item.videoPhoto, holder.binding.cover)
            }
            else -> {//免费用户已解锁
                holder.binding.lock.visibility = View.VISIBLE
                holder.binding.lock.setImageResource(R.drawable.videopay_unlock)
                ImageUtils.loadImage(item.videoPhoto, holder.binding.cover)
            }
        }
        //设置视频图片
        if (TextUtils.isEmpty(item.videoPhoto)) {
            // This runs after the ispay branch, so an empty videoPhoto has its cover replaced by
            // the transformed user photo whatever the pay state.
            ImageUtils.loadTransformImage(item.photo, holder.binding.cover)
        }
        // The overlay shows only for status 0 and is hidden otherwise, which also resets recycled
        // rows.
        if (item.status == 0) {
            holder.binding.findpageListItemExamineRl.visibility = View.VISIBLE
        } else {
            holder.binding.findpageListItemExamineRl.visibility = View.GONE
        }
        ImageUtils.loadHead(item.photo,holder.binding.head)
        holder.binding.name.text = item.nickname
        // likeNum is assigned directly as the text, with no formatting.
        holder.binding.likeNum.text = item.likeNum

    }


}
