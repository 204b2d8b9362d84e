/*
 * Builds share-post rows that combine poster details, prize details and a flexible grid of
 * attached photos parsed from a comma-separated string. The grid is rebuilt on every bind. Each
 * photo opens a picture viewer at its own index in the parsed list.
 */
package com.net.yuesejiaoyou.mvvm.lottery.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import com.net.yuesejiaoyou.activity.PictureViewActivity
import com.net.yuesejiaoyou.databinding.LotteryShareItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryShare
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ImageUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import java.io.Serializable

class LotteryShareAdapter : BaseVBQuickAdapter<LotteryShare, LotteryShareItemBinding>() {
    // width of one image when three share a row
    var with = (Tools.getWidth() - Tools.dip2px(52f)) / 3

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): LotteryShareItemBinding {
        return LotteryShareItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<LotteryShareItemBinding>, item: LotteryShare) {
        val leftMargin = Tools.dip2px(10f)
        val topMargin = Tools.dip2px(5f)
        with(holder.binding) {
            content.text = item.sunComment
            name.text = item.nickname
            goodsName.text = item.prizeTitle
            type.text = if (item.lotteryWay == 1) "人数开奖" else "时间开奖"
            time.text = item.createTime
            ImageUtils.loadHead(item.photo, head)
            ImageUtils.loadImage(item.prizeCover, img)
            // Holders are recycled, so the old image views must be removed first. Otherwise photos
            // from earlier items would pile up in the grid.
            flexBox.removeAllViews()
            // A null sunImages adds no photos. Empty entries from split, as in "a,,b", are skipped
            // but still count toward positions, so b opens at index 2.
            val images = item.sunImages?.split(",")
            images?.forEachIndexed { position, s ->
                if (s.isNotEmpty()) {
                    val imageView = QMUIRadiusImageView2(context)
                    imageView.setCornerRadius(Tools.dip2px(8f))
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // Each cell is with by with pixels. For example, a 1080 px screen where 52 dp
                    // equals 156 px gives (1080 - 156) / 3 = 308 px. The field is computed once,
                    // when the adapter is created.
                    val layoutParams = FlexboxLayout.LayoutParams(with, with)
                    layoutParams.leftMargin = leftMargin
                    layoutParams.topMargin = topMargin
                    imageView.layoutParams = layoutParams
                    imageView.noDoubleClicks {
                        val intent = Intent(context, PictureViewActivity::class.java)
                        // The viewer receives the whole split array, empty entries included, so
                        // the position lines up with the index used by forEachIndexed.
                        intent.putExtra("images", images.toTypedArray() as Serializable)
                        intent.putExtra("position", position)
                        context.startActivity(intent)
                    }
                    ImageUtils.loadImage(s, imageView)
                    flexBox.addView(imageView)
                }
            }
        }
    }
}
