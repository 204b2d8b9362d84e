/*
 * Feeds a banner with VipBean plans, one page per plan. onCreateHolder inflates vip_buy_item, and
 * BannerViewHolder looks up its six views once. onBindView then writes the plan's prices and
 * duration into those views. The page whose banner position equals pos is drawn in the highlight
 * color and every other page in grey. pos is a public var that defaults to 1, so callers can
 * change which page is highlighted.
 */
package com.net.yuesejiaoyou.mvvm.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.bean.VipBean
import com.youth.banner.adapter.BannerAdapter

class VipBuyAdapter(datas: List<VipBean>?, var mContext: Context,var pos:Int=1) :
    BannerAdapter<VipBean, VipBuyAdapter.BannerViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.vip_buy_item, parent, false)
        )
    }

    override fun onBindView(holder: BannerViewHolder?, data: VipBean, position: Int, size: Int) {
        data.run {
            if (holder == null) {
                return
            }
            // This picks the same duration unit as the points-store row: day or year for those
            // vipType values, and months for anything else.
            val s =
                when (data.vipType) {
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
            // Costs are divided by 100 for display, and the saving is cut to a whole number by
            // toInt. For example, originCost 3000 and cost 1800 give 1200 / 100F = 12.0, which
            // shows as "省12". The old and current prices keep their float form, such as "30.0".
            holder.discount.text = "省${((data.originCost - data.cost) / 100F).toInt()}"
            holder.oldPrice.text = "${data.originCost / 100F}元/${data.timeCount} $s"
            holder.timeNum.text = "${data.timeCount}"
            holder.timeStr.text = s
            holder.price.text = "限时￥ ${data.cost / 100F}"

            // Both branches set the discount fill, the border stroke and the price color. A
            // recycled holder that was once highlighted is therefore always repainted, so it
            // cannot keep the previous page's colors.
            if(position==pos){
                holder.discount.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFE92E8"))?.into(holder.discount)
                holder.shape.shapeBuilder?.setShapeStrokeColor(Color.parseColor("#FFFE92E8"))
                    ?.into(holder.shape)

                holder.price.setTextColor(Color.parseColor("#FF000000"))
            }else{
                holder.price.setTextColor(Color.parseColor("#FFACACAC"))
                holder.discount.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFACACAC"))?.into(holder.discount)
                holder.shape.shapeBuilder?.setShapeStrokeColor(Color.parseColor("#FFACACAC"))
                    ?.into(holder.shape)
            }


        }
    }

    /**
     * 当自带的方法不能满足你的要求的时候，你可以自定义ViewHolder
     */
    class BannerViewHolder(
        view: View
    ) :
        RecyclerView.ViewHolder(view) {
        var discount: ShapeTextView
        var shape: ShapeLinearLayout
        var timeNum:TextView
        var timeStr:TextView
        var oldPrice:TextView
        var price:TextView


        /**
         * The views are looked up once when the holder is created, so binding a page does no
         * further view searches.
         */
        init {
            discount = view.findViewById(R.id.discount)
            shape =view.findViewById(R.id.shape)
             timeNum=view.findViewById(R.id.timeNum)
             timeStr=view.findViewById(R.id.timeStr)
             oldPrice=view.findViewById(R.id.oldPrice)
             price=view.findViewById(R.id.price)


        }
    }
}
