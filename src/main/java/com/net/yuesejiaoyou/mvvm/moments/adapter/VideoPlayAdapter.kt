/*
 * Fills each row of a video list from a Videoinfo. The full convert sets every view, and the
 * payload overload redraws only the like counter or the follow icon. Each branch sets visibility
 * both ways, so a recycled holder never keeps a previous item's state. UserManager is read on
 * every bind for the VIP flag, the signed-in user and the test flag, so a change there shows only
 * when rows are bound again.
 */
package com.net.yuesejiaoyou.mvvm.moments.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.bean.Videoinfo
import com.net.yuesejiaoyou.databinding.ItemVideoViewBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.util.gone
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.Tools

class VideoPlayAdapter :
    BaseVBQuickAdapter<Videoinfo, ItemVideoViewBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup)
            : ItemVideoViewBinding {
        return ItemVideoViewBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<ItemVideoViewBinding>, item: Videoinfo) {
        // Set on every bind, whatever state the holder was left in.
        holder.binding.cover.visibility = View.VISIBLE
        ImageUtils.loadImage(item.photo, holder.binding.idHeadIcon)
        // A paid item (ispay 1) seen by a non-VIP user gets the transformed preview in both
        // mohuimg and the cover, plus the stop overlay. Any other ispay value, or a VIP user, gets
        // the plain preview with both overlays hidden.
        if (item.ispay == 1&&!UserManager.isVip) {
            holder.binding.mohuimg.visibility = View.VISIBLE
            ImageUtils.loadTransformImage(item.videoPhoto, holder.binding.mohuimg)
            ImageUtils.loadTransformImage(
                item.videoPhoto,
                holder.binding.imgVideoCover
            )
            holder.binding.stop.visibility = View.VISIBLE
        } else {
            holder.binding.mohuimg.visibility = View.GONE
            holder.binding.stop.visibility = View.GONE
            ImageUtils.loadImage(
                item.videoPhoto,
                holder.binding.imgVideoCover
            )
        }
        if (item.isguanzhu == 1) {
            holder.binding.idFollowV.setImageResource(R.mipmap.btn20_ckxsp_ygz)
        } else {
            holder.binding.idFollowV.setImageResource(R.mipmap.btn20_ckxsp_gz)
        }
        if (item.iszan == 1) {
            Tools.setDrawableTop(holder.binding.idLikeVideoQuantity, R.mipmap.btn44_ckxsp_xh2)
        } else {
            Tools.setDrawableTop(holder.binding.idLikeVideoQuantity, R.mipmap.btn44_ckxsp_xh1)
        }
        holder.binding.idLikeVideoQuantity.text = item.likeNum
        holder.binding.vName.text = item.nickname
        // Codes 1, 2 and 3 each pick their own label and icon; 0, negative or any other value
        // falls to the last branch.
        when (item.online) {
            1 -> {
                holder.binding.tvStatus.text = "在线"
                holder.binding.ivStatus.setImageResource(R.drawable.zt_zaixian)
            }
            2 -> {
                holder.binding.tvStatus.text = "忙碌"
                holder.binding.ivStatus.setImageResource(R.drawable.zt_zailiao)
            }
            3 -> {
                holder.binding.tvStatus.text = "勿扰"
                holder.binding.ivStatus.setImageResource(R.drawable.zt_wurao)
            }
            else -> {
                holder.binding.tvStatus.text = "离线"
                holder.binding.ivStatus.setImageResource(R.drawable.zt_lixian)
            }
        }
        // The call button is hidden when the item has no userid or when it belongs to the
        // signed-in user. It is made visible again for other users, so a recycled holder does not
        // keep it hidden.
        if (!TextUtils.isEmpty(item.userid)) {
            var isMine = false
            // With no signed-in user, isMine stays false, so the call button is shown.
            UserManager.getUser()?.let { it ->
                isMine = item.userid?.toInt() == it.id
            }
            if (isMine) {
                holder.binding.idCallV.visibility = View.GONE
            } else {
                holder.binding.idCallV.visibility = View.VISIBLE
            }
        } else {
            holder.binding.idCallV.visibility = View.GONE
        }
        // Must follow the status branch, since that sets the text and this appends to it; for
        // online 1 and city X the label reads the first status followed by "  |  X".
        if (!TextUtils.isEmpty(item.city)) {
            holder.binding.tvStatus.append("  |  ${item.city}")
        }
        // Runs last so that test mode hides the call button whatever the branches above chose.
        if(UserManager.isTest()){
            holder.binding.idCallV.gone()
        }
    }

    /**
     * Each payload equal to ITEM_LIKE or ITEM_GUANZU redraws just that view from the item's
     * current fields. A list carrying both redraws both, and other payloads match no branch and
     * change nothing here.
     */
    override fun convert(
        holder: BaseVBViewHolder<ItemVideoViewBinding>,
        item: Videoinfo, payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach { payload ->
            when (payload) {
                ITEM_LIKE -> {
                    holder.binding.idLikeVideoQuantity.text = item.likeNum
                    if (item.iszan == 1) {
                        Tools.setDrawableTop(
                            holder.binding.idLikeVideoQuantity,
                            R.mipmap.btn44_ckxsp_xh2
                        )
                    } else {
                        Tools.setDrawableTop(
                            holder.binding.idLikeVideoQuantity,
                            R.mipmap.btn44_ckxsp_xh1
                        )
                    }
                }
                ITEM_GUANZU -> {
                    if (item.isguanzhu == 1) {
                        holder.binding.idFollowV.setImageResource(R.mipmap.btn20_ckxsp_ygz)
                    } else {
                        holder.binding.idFollowV.setImageResource(R.mipmap.btn20_ckxsp_gz)
                    }
                }
            }

        }
    }

    companion object {
        @JvmStatic
        val ITEM_LIKE = 902

        @JvmStatic
        val ITEM_GUANZU = 903
    }
}
