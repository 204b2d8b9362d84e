/*
 * Binds a user's lottery records to rows. The status area depends on the adapter-wide type passed
 * to the constructor, not on each item. Every row gets the title, the draw condition and a cover
 * image with a corner transform.
 */
package com.net.yuesejiaoyou.mvvm.lottery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.net.yuesejiaoyou.databinding.LotteryRecordItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.utils.ImageUtils
import io.rong.imkit.widget.glide.RoundedCornersTransform

class LotteryRecordAdapter(var type: Int) : BaseVBQuickAdapter<Lottery, LotteryRecordItemBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): LotteryRecordItemBinding {
        return LotteryRecordItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<LotteryRecordItemBinding>, item: Lottery) {
        with(holder.binding) {
            name.text = item.prizeTitle
            // Inside with(holder.binding), the name type resolves to the binding's view, so this
            // line sets the row's draw condition text. lotteryWay 1 treats lotteryRules as a
            // participant count.
            if (item.lotteryWay == 1) type.text = "满${item.lotteryRules}人开奖"
            else type.text = "${item.lotteryRules}开奖"
            // RoundedCornersTransform gets 8 dp for its first two radius arguments and zero for
            // the last two, so only part of the cover's corners are rounded.
            ImageUtils.loadImage(item.prizeCover, img, RequestOptions().transform(RoundedCornersTransform(Tools.dip2px(8f), Tools.dip2px(8f), 0f, 0f)))
            // The qualified label is needed to reach the constructor's type, because the plain
            // name is shadowed by the binding's view of the same name. Types 1, 2 and 3 each
            // choose which of winner, end and add are shown. Any other value changes no
            // visibility.
            when (this@LotteryRecordAdapter.type) {
                1 -> {
                    winner.visibility = View.GONE
                    end.visibility = View.VISIBLE
                    end.text = "待开奖"
                }
                2 -> {
                    end.visibility = View.VISIBLE
                    add.visibility = View.GONE
                    winner.visibility = View.GONE
                }
                3 -> {
                    winner.visibility = View.VISIBLE
                    add.visibility = View.GONE
                    end.visibility = View.GONE
                }
            }
        }
    }
}
