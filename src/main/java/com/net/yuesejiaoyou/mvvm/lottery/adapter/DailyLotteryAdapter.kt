/*
 * Binds daily lottery entries to list rows. Each Lottery gives a prize title and a cover image,
 * and lotteryWay decides how the draw condition text is worded.
 */
package com.net.yuesejiaoyou.mvvm.lottery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.net.yuesejiaoyou.databinding.DailyLotteryItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.utils.ImageUtils

class DailyLotteryAdapter : BaseVBQuickAdapter<Lottery, DailyLotteryItemBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): DailyLotteryItemBinding {
        return DailyLotteryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<DailyLotteryItemBinding>, item: Lottery) {
        with(holder.binding) {
            name.text = item.prizeTitle
            ImageUtils.loadImage(item.prizeCover, img)
            // lotteryWay 1 treats lotteryRules as a participant count, so the row says the draw
            // happens once that many people join. Any other value shows lotteryRules directly as
            // the draw time.
            if (item.lotteryWay == 1) time.text = "满${item.lotteryRules}人开奖"
            else time.text = "${item.lotteryRules}开奖"
        }
    }
}
