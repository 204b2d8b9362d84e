/*
 * Binds the recommend_girl_item card through view binding for a single-type list, setting the
 * status icon, nickname, avatar, rating and price on each row.
 */
package com.net.yuesejiaoyou.mvvm.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.RecommendGirlItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlItem
import com.net.yuesejiaoyou.utils.ImageUtils
import com.tencent.mmkv.MMKV

//更多女孩列表适配器
class MoreGirlAdapter : BaseVBQuickAdapter<RecommendGirlItem, RecommendGirlItemBinding>() {

    /**
     * Read once from MMKV with "" as the default. When it is "0", rating and price are hidden; any
     * other value, including empty, shows them.
     */
    private var control: String? = null

    init {
        val mmkv = MMKV.defaultMMKV()
        control = mmkv?.getString("control", "")
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): RecommendGirlItemBinding {
        return RecommendGirlItemBinding.inflate(inflater,parent,false)
    }

    override fun convert(holder: BaseVBViewHolder<RecommendGirlItemBinding>, item: RecommendGirlItem) {
        // Each branch sets the status image explicitly, so a recycled holder never keeps the
        // previous row's icon.
        when (item.online) {
            1 -> {
             //在线
                holder.binding.itemStatus.setImageResource(R.mipmap.icon_ckzl_zx)
            }
            2 -> {
                //忙碌
                holder.binding.itemStatus.setImageResource(R.mipmap.icon_ckzl_ml)
            }
            3 -> {
                holder.binding.itemStatus.setImageResource(R.mipmap.icon_ckzl_wr)
            }
            else -> {
                //离线
                holder.binding.itemStatus.setImageResource(R.mipmap.icon_ckzl_lx)
            }
        }

        //姓名
        holder.binding.tvHomeNickname.text = item.nickname
        // 优先显示主页选择的头像 其次从pics获取 最后显示头像
        if (item.pics.isNullOrEmpty()) {
            // With pics null or empty, the plain photo field becomes the avatar.
            ImageUtils.loadImage(item.photo, holder.binding.sdHomeAvatarImg)
        } else {
            var mainPic: String? = null
            // The last non-null picture with status 3 wins, and without one the first entry's
            // picUrl is loaded. For example, [A status 1, B status 3] shows B, and [A status 1]
            // shows A.
            item.pics?.forEach { // 主页选择头像
                if (it != null) {
                    if (it.status == 3) {
                        mainPic = it.picUrl
                    }
                }
            }
            ImageUtils.loadImage(
                if (mainPic == null) item.pics?.get(0)?.picUrl else mainPic, holder.binding.sdHomeAvatarImg
            )
        }

        // Both branches set visibility, so reused holders are reset whichever way control reads.
        if (control == "0") {
            holder.binding.tvRating.visibility = View.GONE
            holder.binding.tvPrice.visibility = View.GONE
        } else {
            holder.binding.tvRating.visibility = View.VISIBLE
            holder.binding.tvPrice.visibility = View.VISIBLE
            //接通率和价格
            holder.binding.tvRating.text = "接通率${item.jieting}"
            holder.binding.tvPrice.text = "每分钟${item.price}币"

        }
    }


}
