/*
 * Fills share-post rows with one LotteryShare each. The sun comment and nickname go into text
 * views, the user photo is loaded through the head loader, and the prize cover is loaded as a
 * normal image.
 */
package com.net.yuesejiaoyou.mvvm.lottery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.net.yuesejiaoyou.databinding.LotteryLotteryShareItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryShare
import com.net.yuesejiaoyou.utils.ImageUtils

class LotteryFragmentShareAdapter : BaseVBQuickAdapter<LotteryShare, LotteryLotteryShareItemBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): LotteryLotteryShareItemBinding {
        return LotteryLotteryShareItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Every view in the row is assigned on each bind, so a recycled holder is always given the
     * current item's values.
     */
    override fun convert(holder: BaseVBViewHolder<LotteryLotteryShareItemBinding>, item: LotteryShare) {
        with(holder.binding) {
            content.text = item.sunComment
            name.text = item.nickname
            ImageUtils.loadHead(item.photo, head)
            ImageUtils.loadImage(item.prizeCover, img)
        }
    }
}
