/*
 * Binds moment items into a banner carousel. Each page shows the author, the text, the counts, the
 * like state, up to two photos and the level and VIP badges. onCreateHolder inflates the page
 * layout, and BannerViewHolder caches its child views. onBindView then fills those views from one
 * MomentsItem, rebuilding the photo area on each bind because holders are reused. Photo views come
 * from getImageView and a single photo's height from getImgHeight; tapping a photo goes through
 * prewImage to open the full picture list. Pixel sizes are computed once when the adapter is
 * constructed.
 */
package com.net.yuesejiaoyou.mvvm.moments.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.PictureViewActivity
import com.net.yuesejiaoyou.base.GlideApp
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.moments.bean.MomentsItem
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.utils.ImageUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.youth.banner.adapter.BannerAdapter

import java.io.Serializable

import kotlin.jvm.JvmStatic

class TopMomentsBannerAdapter(datas: List<MomentsItem>?, mContext: Context) : BannerAdapter<MomentsItem, TopMomentsBannerAdapter.BannerViewHolder>(datas) {

    var mContext = mContext
    /**
     * Indexed by vipLevel minus one, so it covers levels 1 through 10; onBindView clamps level 0
     * to the first entry.
     */
    private val vipIcon = intArrayOf(
        R.drawable.vip_icon1,
        R.drawable.vip_icon2,
        R.drawable.vip_icon3,
        R.drawable.vip_icon4,
        R.drawable.vip_icon5,
        R.drawable.vip_icon6,
        R.drawable.vip_icon7,
        R.drawable.vip_icon8,
        R.drawable.vip_icon9,
        R.drawable.vip_icon10
    )
    /**
     * Used as both the top and the left margin of every photo view.
     */
    private val  topMargin: Int = Tools.dip2px(6F)
    /**
     * Reference width that getImgHeight scales a photo's stated size against, and also its
     * fallback height.
     */
    private val oneImgWith = Tools.dip2px(160F)
    /**
     * Half of the screen width minus 75dp, so two photos fit side by side in the flex box.
     */
    private val twoImgWith = (Tools.getWidth()-Tools.dip2px(75F))/2

    //此方法是用来创建Viewholder的，和Adapter中的一样
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // attachToRoot is false because the banner's RecyclerView attaches the view itself.
        val holder =  LayoutInflater.from(mContext).inflate(R.layout.top_moments_item,parent,false)
        return BannerViewHolder(holder)
    }

    companion object {
        @JvmStatic
        val ITEM_LIKE = 0x385;

    }
    /**
     * Holders are recycled between pages, so photos, visibilities and colors are set on every bind
     * rather than kept from the previous item.
     */
    override fun onBindView(
        holder: BannerViewHolder?,
        data: MomentsItem?,
        position: Int,
        size: Int
    ) {
        // The banner passes a nullable holder and nullable data; binding is skipped if either is
        // missing.
        if (holder == null || data == null) return
        holder.comment.text = data.commentNum.toString()
        holder.content.text = data.content
        holder.name.text = data.nickName
        holder.like.text = data.zanNum.toString()
        holder.time.text = com.net.yuesejiaoyou.utils.Tools.dataStrToOtherFormat("yyyy-MM-dd HH:mm:ss", data.createTime)
        ImageUtils.loadHead(data.headUrl, holder.headImg)//头像
        // An isZan of 0 gives the grey, unliked icon; any other value shows the selected icon and
        // the highlight color.
        if (data.isZan == 0) {
            com.net.yuesejiaoyou.utils.Tools.setDrawableLeft(holder.like, R.drawable.moments_like_normal, 16)
            holder.like.setTextColor(Color.parseColor("#AEABB3"))
        } else {
            com.net.yuesejiaoyou.utils.Tools.setDrawableLeft(holder.like, R.drawable.moments_like_selected, 16)
            holder.like.setTextColor(Color.parseColor("#DF3FFA"))
        }
        // picUrl is comma-separated, and empty pieces are dropped, so "a,,b," yields two URLs and
        // "" yields none.
        val imgs = data.picUrl?.split(",")?.filter { it.isNotEmpty() }
        if (imgs != null && imgs.isNotEmpty()) {
            // One photo gets a height derived from its aspect ratio. With two or more, only the
            // first two are shown, as squares, but a tap still opens the full list.
            if (imgs.size == 1) {
                val height = getImgHeight(imgs[0])
                val img = getImageView(twoImgWith, height)
                // Clearing first removes photo views left by the previous item bound to this
                // recycled holder.
                holder.flexBox.removeAllViews()
                holder.flexBox.addView(img)
                img.setOnClickListener { prewImage(imgs.toTypedArray(), 0) }
                holder.flexBox.visibility = View.VISIBLE
                // Glide loads at exactly the view's pixel size and center-crops, so the bitmap
                // fills the frame.
                GlideApp.with(mContext).load(imgs[0])
                    .apply(RequestOptions().override(twoImgWith, height).transform(CenterCrop()))
                    .into(img)
            } else {
                holder.flexBox.visibility = View.VISIBLE
                holder.flexBox.removeAllViews()
                // Indexes 0 and 1 both exist because this branch runs only with two or more URLs.
                for (i in 0..1) {
                    val url = imgs[i]
                    val img = getImageView(twoImgWith, twoImgWith)
                    // Each lambda captures its own i, so each tile opens the viewer at its own
                    // position.
                    img.setOnClickListener { prewImage(imgs.toTypedArray(), i) }
                    holder.flexBox.addView(img)
                    GlideApp.with(mContext).load(url)
                        .apply(RequestOptions().override(twoImgWith, twoImgWith).transform(CenterCrop()))
                        .into(img)
                }
            }
        } else {
            //添加默认图
            val img = getImageView(twoImgWith, twoImgWith)
            // With no photos, a placeholder square is shown; it has no click listener.
            holder.flexBox.removeAllViews()
            holder.flexBox.visibility = View.VISIBLE
            holder.flexBox.addView(img)
            GlideApp.with(mContext).load(R.drawable.no_img)
                .apply(RequestOptions().override(twoImgWith, twoImgWith).transform(CenterCrop()))
                .into(img)
        }

        val user = UserManager.getUser()
        // When the logged-in user wrote this moment, the chat and more buttons are hidden.
        if (user?.id == data.userId) {
            holder.chat.visibility = View.GONE
            holder.more.visibility = View.GONE
        } else {
            holder.chat.visibility = View.VISIBLE
            holder.more.visibility = View.VISIBLE
        }

        val user1 = UserManager.getUser()
        // This runs after the ownership check, so it can only hide chat. Chat is hidden whenever
        // the author's isV equals the current user's.
        if (user1 != null && data.isV == user1.isV) {
            holder.chat.visibility = View.GONE
        }

        val ordinaryLevel = data.ordinaryLevel
        if (ordinaryLevel != null) {
            holder.levelNum.visibility = View.VISIBLE
            holder.levelNum.text = ordinaryLevel.toString()
            // Thresholds are checked from the highest down. For example, 45 fails >= 60, matches
            // >= 40 and gets level_icon_41.
            if (ordinaryLevel >= 60) {
                holder.levelNum.setBackgroundResource(R.drawable.level_icon_61)
            } else if (ordinaryLevel >= 40) {
                holder.levelNum.setBackgroundResource(R.drawable.level_icon_41)
            } else if (ordinaryLevel >= 20) {
                holder.levelNum.setBackgroundResource(R.drawable.level_icon_21)
            } else {
                holder.levelNum.setBackgroundResource(R.drawable.level_icon_low)
            }
        }

        // The badge shows only when vipExp is positive. A vipLevel of 0 or 1 picks vipIcon[0], and
        // level 10 picks vipIcon[9].
        if (data.vipExp > 0) {
            holder.vipNum.visibility = View.VISIBLE
            holder.vipNum.setImageResource(vipIcon[data.vipLevel.coerceAtLeast(1) - 1])
        } else {
            holder.vipNum.visibility = View.GONE
        }
    }

    /**
     * Passes the whole URL array and the start index to PictureViewActivity. JVM arrays are
     * Serializable, so the cast sends the array as a Serializable extra.
     */
    private fun prewImage(split: Array<String>, pos: Int) {
        val intent = Intent(mContext, PictureViewActivity::class.java)
        intent.putExtra("images", split as Serializable)
        intent.putExtra("position", pos)
        mContext.startActivity(intent)
    }

    /**
     * Builds a rounded, borderless photo view sized in pixels. It uses FlexboxLayout params so the
     * flex box applies the margins.
     */
    private fun getImageView(width: Int, height: Int): ImageView {
        val img = QMUIRadiusImageView(mContext)
        img.borderWidth = 0
        val layoutParams = FlexboxLayout.LayoutParams(width, height)
        img.setCornerRadius(Tools.dip2px(5F))
        img.borderWidth = 0
        img.setSelectedBorderWidth(0)
        layoutParams.topMargin = topMargin
        layoutParams.leftMargin = topMargin
        img.layoutParams = layoutParams
        return img
    }

    // Image urls carry their size as "..._width*height.ext"
    private fun getImgHeight(url: String): Int {
        // An empty URL, or one that does not split into exactly two parts on "_", falls back to
        // oneImgWith.
        return if (!TextUtils.isEmpty(url)) {
            val split = url.split("_".toRegex()).toTypedArray()
            if (split.size == 2) {
                val wxh = split[1].split("\\.".toRegex()).toTypedArray()
                val wh = wxh[0].split("\\*".toRegex()).toTypedArray()
                // A non-numeric or missing width or height also returns oneImgWith.
                val pW = wh[0].toIntOrNull() ?: return oneImgWith
                val pH = wh.getOrNull(1)?.toIntOrNull() ?: return oneImgWith
                // xbl scales the stated width to oneImgWith, and ybl is the ratio of width to
                // height.
                val xbl = (oneImgWith.toDouble() / pW.toDouble())
                val ybl = pW.toDouble() / pH.toDouble()
                (if (ybl > 1.28) {
                    xbl * pH * (1.28f.toInt())
                } else if (ybl < 0.48) {
                    // A tall image gets its scaled height multiplied by 0.48. For example, 100*300
                    // with oneImgWith at 480px gives ybl 0.33 and xbl 4.8, so the height is
                    // 4.8*300*0.48, which is 691.
                    xbl * pH * 0.48
                } else {
                    // Otherwise the height keeps the aspect ratio. For example, 200*250 with
                    // oneImgWith at 480px gives xbl 2.4 and a height of 600.
                    xbl * pH
                }).toInt()
            } else {
                oneImgWith
            }
        } else {
            oneImgWith
        }
    }

    /**
     * Looks each child up once when the holder is created, so binds do not repeat findViewById.
     */
    class BannerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var name: TextView = view.findViewById(R.id.name)
        var vipNum: ImageView = view.findViewById(R.id.vipNum)
        var chat: ImageView = view.findViewById(R.id.chat)
        var levelNum: TextView = view.findViewById(R.id.levelNum)
        var time: TextView = view.findViewById(R.id.time)
        var content: TextView = view.findViewById(R.id.content)
        var comment: TextView = view.findViewById(R.id.comment)
        var like: TextView = view.findViewById(R.id.like)
        var more: ImageView = view.findViewById(R.id.more)
        var flexBox: FlexboxLayout = view.findViewById(R.id.flexBox)
        var headImg: QMUIRadiusImageView = view.findViewById(R.id.head)
    }
}
