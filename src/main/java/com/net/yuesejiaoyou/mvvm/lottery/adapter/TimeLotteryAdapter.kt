/*
 * Fills each list row with one Lottery's prize title, cover image and draw-condition text.
 * getViewBinding creates the row's views, and convert fills them for each item.
 */
package com.net.yuesejiaoyou.mvvm.lottery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.net.yuesejiaoyou.databinding.TimeLotteryItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.utils.ImageUtils

/**
 *   @desc : 抽奖
 */

class TimeLotteryAdapter : BaseVBQuickAdapter<Lottery, TimeLotteryItemBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TimeLotteryItemBinding {
        // Passing false leaves attaching the row to the parent to the adapter.
        return TimeLotteryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<TimeLotteryItemBinding>, item: Lottery) {
        holder.binding.run {
            name.text = item!!.prizeTitle
            time.text = item.lotteryRules + "开奖"
            ImageUtils.loadImage(item.prizeCover,img)
            // When lotteryWay is 1, the text counts people: rules "50" gives "满50人开奖". Any other
            // value, including null, uses the rules text plus "开奖".
            when(item.lotteryWay){
                1->{
                    time.text = "满" + item.lotteryRules + "人开奖"
                }
                else->{
                    time.text = item.lotteryRules + "开奖"
                }
            }
        }
    }

}
