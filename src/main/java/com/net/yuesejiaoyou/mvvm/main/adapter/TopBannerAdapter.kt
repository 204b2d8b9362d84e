/*
 * Feeds a banner carousel with HomePageTop entries. onCreateHolder inflates one item layout per
 * page, and BannerViewHolder looks up its views once. onBindView then fills those views from each
 * entry, adding text around the price and connection rate and shortening large order counts.
 */
package com.net.yuesejiaoyou.mvvm.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.mvvm.main.bean.HomePageTop
import com.net.yuesejiaoyou.utils.ImageUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.youth.banner.adapter.BannerAdapter

/**
 * The list goes to the BannerAdapter base class, and mContext supplies the inflater for each page
 * layout.
 */
class TopBannerAdapter(datas: MutableList<HomePageTop>?, var mContext: Context) :
    BannerAdapter<HomePageTop, TopBannerAdapter.BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to the banner.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.top_banner_item, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, data: HomePageTop?, position: Int, size: Int) {
        // If either value is null, binding is skipped and the page keeps whatever its views
        // already showed.
        if (holder == null||data==null) {
            return
        }
        holder.name.text = data.nickname
        holder.signature.text = data.signature
        holder.price.text = "${data.price}悦币/分钟"
        holder.jieTing.text = "接通率："+data.jieting
        ImageUtils.loadHead(data.photo,holder.headImg)
        // Counts are shortened with integer division. For example, 25000 shows as "2 W", 1500 as
        // "1 K", and exactly 10000 fails the first test and shows as "10 K". A null count leaves
        // this view untouched.
        data.orderTotal?.let {
            if (it > 10000) {
                holder.orderTotal.text = (it / 10000).toString() + " W"
            } else if (it > 1000) {
                holder.orderTotal.text = (it / 1000).toString() + " K"
            } else {
                holder.orderTotal.text = data.orderTotal.toString()
            }
        }
    }

    class BannerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var name: TextView = view.findViewById(R.id.name)
        var jieTing: TextView = view.findViewById(R.id.jieTing)
        var orderTotal: TextView = view.findViewById(R.id.orderTotal)
        var signature: TextView = view.findViewById(R.id.signature)
        var price: TextView = view.findViewById(R.id.price)
        var headImg: QMUIRadiusImageView2 = view.findViewById(R.id.headImg)
    }
}
