/*
 * Renders lottery system messages as rows with a title, the message content and a draw status
 * label mapped from winStatus.
 */
package com.net.yuesejiaoyou.mvvm.lottery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.net.yuesejiaoyou.databinding.LotteryMsgItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotterySysMsg
import com.net.yuesejiaoyou.mvvm.util.Tools

class LotteryMsgAdapter : BaseVBQuickAdapter<LotterySysMsg, LotteryMsgItemBinding>() {
    // width of one image when three share a row
    var with = (Tools.getWidth() - Tools.dip2px(52f)) / 3

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): LotteryMsgItemBinding {
        return LotteryMsgItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<LotteryMsgItemBinding>, item: LotterySysMsg) {
        with(holder.binding) {
            // A null or empty title falls back to a generic system message label, so rows without
            // a title from the server still show a heading.
            name.text = item.title.takeIf { !it.isNullOrEmpty() } ?: "系统消息"
            msg.text = item.content
            // Codes 1 to 4 map to pending draw, not won, won and invalid. Any other code sets no
            // text on status.
            when (item.winStatus) {
                1 -> status.text = "待开奖"
                2 -> status.text = "未中奖"
                3 -> status.text = "已中奖"
                4 -> status.text = "无效"
            }
        }
    }
}
