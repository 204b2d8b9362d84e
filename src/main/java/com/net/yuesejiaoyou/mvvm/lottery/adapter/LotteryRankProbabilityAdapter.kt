/*
 * Shows a participant ranking with win odds. Each row gets a nickname, entry counts, a percentage
 * built from theOdds, and a rank marker taken from the holder's position. The first three
 * positions swap the numeric badge for a medal icon, and all later positions show the number.
 */
package com.net.yuesejiaoyou.mvvm.lottery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.LotteryRankProbabilityItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryRank
import com.net.yuesejiaoyou.utils.ImageUtils

class LotteryRankProbabilityAdapter : BaseVBQuickAdapter<LotteryRank, LotteryRankProbabilityItemBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): LotteryRankProbabilityItemBinding {
        return LotteryRankProbabilityItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<LotteryRankProbabilityItemBinding>, item: LotteryRank) {
        with(holder.binding) {
            name.text = item.nickname
            joinNum.text = item.joinNum
            totalJoinNum.text = item.totalJoinNum
            // theOdds is scaled by 100, printed with two decimals and given a percent sign, so
            // 0.1234 becomes "12.34%".
            theOdds.text = (String.format("%.2f", item.theOdds?.times(100)) + "%").toString()
            ImageUtils.loadHead(item.photo, head)
            // The rank comes from the holder's position in the adapter, not from any field on the
            // item, so the list order is the ranking. Position 3 shows "4".
            val index = holder.absoluteAdapterPosition
            num.text = (index + 1).toString()
            // Every branch sets the visibility of both numView and icon. This resets a recycled
            // holder that moves between a medal row and a plain numbered row.
            when (index) {
                0 -> {
                    numView.visibility = View.GONE
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.icon_list_1)
                }
                1 -> {
                    numView.visibility = View.GONE
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.icon_list_2)
                }
                2 -> {
                    numView.visibility = View.GONE
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.icon_list_3)
                }
                else -> {
                    numView.visibility = View.VISIBLE
                    icon.visibility = View.GONE
                }
            }
        }
    }
}
