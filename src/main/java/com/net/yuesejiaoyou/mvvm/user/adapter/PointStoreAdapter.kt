/*
 * Binds each VipBean to a points-store list row: the item's timeCount and a unit suffix chosen
 * from vipType make up the type label, and its score fills num1. getViewBinding inflates the row
 * layout that convert then fills.
 */
package com.net.yuesejiaoyou.mvvm.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.net.yuesejiaoyou.bean.VipBean
import com.net.yuesejiaoyou.databinding.PointStoreVipItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder

class PointStoreAdapter: BaseVBQuickAdapter<VipBean, PointStoreVipItemBinding>() {
    override fun convert(holder: BaseVBViewHolder<PointStoreVipItemBinding>, item: VipBean) {

        // "DAY" and "YEAR" get their own unit, and any other vipType, null included, falls back to
        // the month suffix. So a timeCount of 3 with an unknown type reads as three months.
        val s =
            when (item.vipType) {
                "DAY" -> {
                    "天"
                }
                "YEAR" -> {
                    "年"
                }
                else -> {
                    "个月"
                }
            }
        val binding = holder.binding
        binding.type.text = "${item.timeCount}${s}"

        binding.num1.text = "${item.score}"
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): PointStoreVipItemBinding {
        return PointStoreVipItemBinding.inflate(inflater,parent,false)
    }
}
