/*
 * Binds rank rows whose score and award fields depend on the adapter-wide type and dateType passed
 * at construction. convert picks one of four branches by type, and hiddenAward clears the award
 * area for every type except 1.
 */
package com.net.yuesejiaoyou.mvvm.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.RankItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.main.bean.RankItem
import com.net.yuesejiaoyou.utils.ImageUtils

/**
 * type and dateType are plain vars read on every bind, so changing them affects only rows bound
 * afterwards.
 */
class RankAdapter(var type: Int, var dateType: Int) :
    BaseVBQuickAdapter<RankItem, RankItemBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): RankItemBinding {
        return RankItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<RankItemBinding>, item: RankItem) {
        val binding = holder.binding
        binding.name.text = item.nickname
        // Numbering starts at 4: the row at adapter position 0 shows "4", and position 5 shows
        // "9".
        binding.num.text = (holder.absoluteAdapterPosition + 4).toString()
        ImageUtils.loadHead(item.photo, binding.head)
        when (type) {
            // Type 1 shows money as the score and hides the award views with GONE. It still fills
            // the award text with rewardAmount or "0", and sets the label by dateType: 3 gives
            // last week's reward, 5 yesterday's, and any other value the estimated reward.
            1 -> {
                binding.icon.visibility = View.VISIBLE
                binding.score.visibility = View.VISIBLE
                binding.awardStr.visibility = View.GONE
                binding.coinIcon.visibility = View.GONE
                binding.award.visibility = View.GONE
                binding.icon.setImageResource(R.drawable.rank_value)
                binding.score.text = item.money.toString()
                binding.award.text = item.rewardAmount ?: "0"
                when (dateType) {
                    3 -> {
                        binding.awardStr.text = "上周奖励"
                    }
                    5 -> {
                        binding.awardStr.text = "昨日奖励"
                    }
                    else -> {
                        binding.awardStr.text ="预估奖励"
                    }
                }
            }
            2 -> {
                // INVISIBLE keeps the space of the icon and score, so the row keeps the same
                // layout as the other types.
                binding.icon.visibility = View.INVISIBLE
                binding.score.visibility = View.INVISIBLE
                hiddenAward(binding)
            }
            3 -> {
                binding.icon.visibility = View.VISIBLE
                binding.score.visibility = View.VISIBLE
                binding.score.text = item.money.toString()
                binding.icon.setImageResource(R.mipmap.icon14_phb_ml1)
                hiddenAward(binding)
            }
            else -> {
                binding.icon.visibility = View.VISIBLE
                binding.score.visibility = View.VISIBLE
                binding.icon.setImageResource(R.drawable.rank_value)
                binding.score.text = item.score.toString()
                hiddenAward(binding)
            }

        }
    }

    /**
     * Uses INVISIBLE so the award area keeps its space, and clears the award text. The award
     * view's own visibility is not changed here.
     */
    private fun hiddenAward(binding: RankItemBinding) {
        binding.awardStr.visibility = View.INVISIBLE
        binding.coinIcon.visibility = View.INVISIBLE
        binding.award.text = ""
    }
}
