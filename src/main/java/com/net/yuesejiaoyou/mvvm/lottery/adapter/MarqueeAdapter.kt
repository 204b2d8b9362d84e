/*
 * Binds marquee rows from LotteryMsg items. Each row shows an avatar, a nickname and a prize name,
 * set directly from the item with no formatting.
 */
package com.net.yuesejiaoyou.mvvm.lottery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.net.yuesejiaoyou.databinding.MarqueeItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryMsg
import com.net.yuesejiaoyou.utils.ImageUtils

class MarqueeAdapter : BaseVBQuickAdapter<LotteryMsg, MarqueeItemBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): MarqueeItemBinding {
        return MarqueeItemBinding.inflate(inflater, parent, false)
    }

    /**
     * All three views are assigned on every bind, so a recycled row carries no values from an
     * earlier item.
     */
    override fun convert(holder: BaseVBViewHolder<MarqueeItemBinding>, item: LotteryMsg) {
        with(holder.binding) {
            ImageUtils.loadHead(item.photo, head)
            name.text = item.nickname
            prize.text = item.prizeName
        }
    }
}
