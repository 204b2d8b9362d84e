/*
 * Binds each moments feed entry into a view-binding row: text fields, like state, gender badge,
 * avatar, a picture grid sized by how many pictures there are, action buttons and level and vip
 * badges. The full bind runs in convert(holder, item), while the payload overload only redraws the
 * like count and icon when it receives ITEM_LIKE. Grid cells come from getImageView at one of
 * three sizes fixed when the adapter is built, and a single picture's height comes from
 * getImgHeight reading the size out of its URL. Tapping a picture calls prewImage, which opens
 * PictureViewActivity with a shared-element transition, and the type field together with
 * UserManager state decides which action buttons show.
 */
package com.net.yuesejiaoyou.mvvm.moments.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.PictureViewActivity
import com.net.yuesejiaoyou.base.GlideApp
import com.net.yuesejiaoyou.databinding.MomentsItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.moments.bean.MomentsItem
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import java.io.Serializable

/**
 * A type of 1 hides the chat, delete and more buttons on every row; activity may be null, and then
 * picture taps do nothing.
 */
class MomentsItemAdapter constructor(var type:Int=0,val activity: Activity?) : BaseVBQuickAdapter<MomentsItem,MomentsItemBinding>(){
    /**
     * Indexed by vipLevel minus one with a floor of 1, so vipLevel 3 picks vip_icon3 and both 0
     * and 1 pick vip_icon1.
     */
    private val vipIcon: IntArray = intArrayOf(
        R.drawable.vip_icon1,  R.drawable.vip_icon2,  R.drawable.vip_icon3,
            R.drawable.vip_icon4,  R.drawable.vip_icon5,
            R.drawable.vip_icon6,  R.drawable.vip_icon7,
            R.drawable.vip_icon8,  R.drawable.vip_icon9,
            R.drawable.vip_icon10)

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): MomentsItemBinding {
       return MomentsItemBinding.inflate(inflater,parent,false)
   }

    /**
     * Used as both the top and the left margin of every grid cell.
     */
    private val topMargin = Tools.dip2px(6f)
    private val oneImgWith = Tools.dip2px(190f)
    /**
     * Sizes are computed once, when the adapter is built; if Tools.getWidth() returns 1080 and
     * dip2px(75f) returns 225, each of two cells is (1080 - 225) / 2 = 427 px square.
     */
    private val twoImgWith = (Tools.getWidth() - Tools.dip2px(75f)) / 2
    /**
     * With the same 1080 width and dip2px(45f) returning 135, each cell for three or more pictures
     * is (1080 - 135) / 3 = 315 px square.
     */
    private val moreImgWith = (Tools.getWidth() - Tools.dip2px(45f)) / 3
    override fun convert(holder: BaseVBViewHolder<MomentsItemBinding>, item: MomentsItem) {
        val binding = holder.binding
        binding.content.text = item.content
        binding.age.text = item.age.toString() + ""
        binding.name.text = item.nickName
        binding.comment.text = item.commentNum.toString() + ""
        binding.like.text = item.zanNum.toString() + ""
        // Only 0 counts as not liked; any other value shows the selected icon and colour, matching
        // the branch in the payload overload, so the two must change together.
        if (item.isZan == 0) {
            //未点赞
            com.net.yuesejiaoyou.utils.Tools.setDrawableLeft(
                binding.like,
                R.drawable.moments_like_normal,
                16
            )
            binding.like.setTextColor(Color.parseColor("#AEABB3"))
        } else {
            //已点赞
            com.net.yuesejiaoyou.utils.Tools.setDrawableLeft(
                binding.like,
                R.drawable.moments_like_selected,
                16
            )
            binding.like.setTextColor(Color.parseColor("#DF3FFA"))
        }
        val background: Drawable =  binding.gender.background
        // The gender view's background must be a QMUIRoundButtonDrawable, or this cast throws
        // ClassCastException.
        val drawable = background as QMUIRoundButtonDrawable
        // Only the exact string "女" takes the first branch; every other value, null included, gets
        // the second branch's icon and colours.
        if (item.gender == "女") {
            binding.genderIcon.setImageResource(R.drawable.moments_woman)
            binding.age.setTextColor(Color.parseColor("#F558BB"))
            drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#FFE5F5")))
        } else {
            binding.age.setTextColor(Color.parseColor("#559AFA"))
            binding.genderIcon.setImageResource(R.drawable.moments_man)
            drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#EBF3FF")))
        }
        binding.gender.background = drawable
        GlideApp.with(context)
            .load(item.headUrl)
            .placeholder(R.drawable.no_head)
            .error(R.drawable.no_head)
            .into(binding.head)
        // Pieces left empty by stray commas are dropped, so "a,,b," gives two pictures; a null or
        // all-empty picUrl hides the grid.
        val split = item.picUrl?.split(",")?.filter { it.isNotEmpty() }
        if(!split.isNullOrEmpty()){
            when (split.size) {
                1 -> {
                    // A single picture keeps the fixed oneImgWith width and takes its height from
                    // the size encoded in its URL.
                    val height: Int = getImgHeight(split[0])
                    val imageView = getImageView(oneImgWith, height)
                    // Rows are recycled, so the previous item's pictures must be removed before
                    // new ones are added.
                    binding.flexBox.removeAllViews()
                    binding.flexBox.addView(imageView)
                    // The whole list goes to the viewer together with this picture's index, so it
                    // can open on the tapped one.
                    imageView.setOnClickListener { v ->
                        prewImage(split.toTypedArray(),0,
                            v
                        )
                    }
                    binding.flexBox.visibility = View.VISIBLE
                    // override makes Glide decode the picture at cell size before CenterCrop fills
                    // the cell.
                    GlideApp.with(context).load(split[0])
                        .apply(
                            RequestOptions().override(oneImgWith, height)
                                .transform(CenterCrop())
                        )
                        .into(imageView)
                }
                2 -> {
                    binding.flexBox.visibility = View.VISIBLE
                    binding.flexBox.removeAllViews()
                    for (j in split.indices) {
                        val simpleImg = split[j]
                        val imageView = getImageView(twoImgWith, twoImgWith)
                        imageView.setOnClickListener { v ->
                            prewImage(split.toTypedArray(),j,
                                v
                            )
                        }
                        binding.flexBox.addView(imageView)
                        GlideApp.with(context).load(simpleImg)
                            .apply(
                                RequestOptions().override(twoImgWith, twoImgWith)
                                    .transform(CenterCrop())
                            )
                            .into(imageView)
                    }
                }
                else -> {
                    // Three or more pictures all use the same square third-width cell, each tap
                    // passing its own index k.
                    binding.flexBox.visibility=View.VISIBLE
                    binding.flexBox.removeAllViews()
                    for (k in split.indices) {
                        val img3 = split[k]
                        val imageView = getImageView(moreImgWith, moreImgWith)
                        binding.flexBox.addView(imageView)
                        imageView.setOnClickListener { v ->
                            prewImage(split.toTypedArray(),k,
                                v
                            )
                        }
                        GlideApp.with(context).load(img3)
                            .apply(
                                RequestOptions().override(moreImgWith, moreImgWith)
                                    .transform(CenterCrop())
                            )
                            .into(imageView)
                    }
                }
            }
        }else{
            binding.flexBox.visibility=View.GONE
        }

        // In this branch only chat visibility is set.
        if (UserManager.isTest()) {
            binding.chat.visibility=View.GONE
        }else {
            if (type == 1) {
                binding.chat.visibility=View.GONE
                binding.del.visibility=View.GONE
                binding.more.visibility=View.GONE
            } else {
                // The signed-in user's own post shows delete; another user's post shows chat and
                // more.
                if (UserManager.user?.id == item.userId) {//自己
                    binding.chat.visibility=View.GONE
                    binding.del.visibility=View.VISIBLE
                    binding.more.visibility=View.GONE
                } else {///别人
                    binding.chat.visibility=View.VISIBLE
                    binding.del.visibility=View.GONE
                    binding.more.visibility=View.VISIBLE
                }
                // Runs after the own-or-other choice, so when both sides have the same isV value
                // chat is hidden even on another user's post.
                if (UserManager.user != null) {
                    if (item.isV == UserManager.user!!.isV) {
                        binding.chat.visibility=View.GONE
                    }
                }
            }
        }

        val level: Int ? = item.ordinaryLevel // 获取等级
        if (level != null) {
            binding.levelNum.visibility=View.VISIBLE
            binding.levelNum.text = level.toString() + ""
            // Checked from the highest band down: 60 and above uses level_icon_61, 45 uses
            // level_icon_41, 25 uses level_icon_21 and 19 or lower uses level_icon_low.
            if (level >= 60) {
                binding.levelNum.setBackgroundResource(R.drawable.level_icon_61)
            } else if (level >= 40) {
                binding.levelNum.setBackgroundResource(R.drawable.level_icon_41)
            } else if (level >= 20) {
                binding.levelNum.setBackgroundResource(R.drawable.level_icon_21)
            } else {
                binding.levelNum.setBackgroundResource(R.drawable.level_icon_low)
            }
        }
        // The badge shows only when vipExp is positive, isVip equals 0 and vipLevel is not
        // negative; any other case hides it.
        if (item.vipExp > 0 && item.isVip == 0 && item.vipLevel >= 0) {
            binding.vipNum.visibility=View.VISIBLE
            binding.vipNum.setImageResource(
                vipIcon[item.vipLevel.coerceAtLeast(1) - 1]
            )
        } else {
            binding.vipNum.visibility=View.GONE
        }
    }
    /**
     * The array is sent under "images" and the index under "position"; the transition name
     * "photoView" must match the shared view in the target screen for the animation to link the
     * two.
     */
    private fun prewImage(images: Array<String>, postion: Int, view: View) {
        activity?.let {
            val intent = Intent(activity, PictureViewActivity::class.java)
            intent.putExtra("images", images as Serializable)
            intent.putExtra("position", postion)
            val compat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "photoView")
            ActivityCompat.startActivity(activity, intent, compat.toBundle())
        }

    }
    /**
     * Calls super first, then reads every payload as an Int and redraws only the like count, icon
     * and colour for ITEM_LIKE, leaving the rest of the row alone.
     */
    override fun convert(
        holder: BaseVBViewHolder<MomentsItemBinding>,
        item: MomentsItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        for (o in payloads as List<Int>) {
            if (o == ITEM_LIKE) {
                holder.binding.like.text = item.zanNum.toString() + ""
                if (item.isZan == 0) {
                    //未点赞
                    com.net.yuesejiaoyou.utils.Tools.setDrawableLeft(
                        holder.binding.like,
                        R.drawable.moments_like_normal,
                        16
                    )
                    holder.binding.like.setTextColor(Color.parseColor("#AEABB3"))
                } else {
                    //已点赞
                    com.net.yuesejiaoyou.utils.Tools.setDrawableLeft(
                        holder.binding.like,
                        R.drawable.moments_like_selected,
                        16
                    )
                    holder.binding.like.setTextColor(Color.parseColor("#DF3FFA"))
                }
            }
        }
    }

    /**
     * Builds a picture cell with corners rounded by 5 dp, no border and margins of topMargin on
     * the top and left, sized by the caller.
     */
    private fun getImageView(width: Int, height: Int): ImageView {
        val imageView = QMUIRadiusImageView(context)
        imageView.borderWidth = 0
        val layoutParams = FlexboxLayout.LayoutParams(width, height)
        imageView.setCornerRadius(Tools.dip2px(5f))
        imageView.borderWidth = 0
        imageView.selectedBorderWidth = 0
        layoutParams.topMargin = topMargin
        layoutParams.leftMargin = topMargin
        imageView.layoutParams = layoutParams
        return imageView
    }

    private fun getImgHeight(url: String?): Int {
        if (!TextUtils.isEmpty(url)) {
            // Expects a name like "<prefix>_<w>*<h>.<ext>", for example "a_600*800.jpg" giving
            // width 600 and height 800. Any other count of "_" pieces falls back to a square
            // oneImgWith. A non-numeric size, or one with no "*", also falls back to oneImgWith.
            val split = url!!.split("_".toRegex())
                .toTypedArray()
            if (split.size == 2) {
                val size = split[1].split("\\.".toRegex())
                    .toTypedArray()[0].split("\\*".toRegex())
                    .toTypedArray()
                val width = size[0].toIntOrNull() ?: return oneImgWith
                val height = size.getOrNull(1)?.toIntOrNull() ?: return oneImgWith
                // rate scales the source width to oneImgWith; if oneImgWith is 570 px,
                // "a_600*800.jpg" gives rate 0.95 and whRate 0.75, so the middle branch returns
                // 760.
                val rate = oneImgWith.toDouble() / width
                val whRate = width.toDouble() / height
                var imgHeight: Double
                // Multiplying by 1.0 makes this branch equal to the last one; only pictures
                // narrower than 0.48 are shortened, so with oneImgWith 570, "a_100*1000.jpg" gives
                // 5.7 * 1000 * 0.48 = 2736.
                if (whRate > 1.28) {
                    imgHeight = rate * height * 1.0
                } else if (whRate < 0.48) {
                    imgHeight = rate * height * 0.48
                } else {
                    imgHeight = rate * height
                }
                return imgHeight.toInt()
            }
        }
        return oneImgWith
    }
    /**
     * The payload value the payload overload of convert matches to redraw just the like state.
     */
    companion object {
        @JvmStatic
        val ITEM_LIKE = 901
    }
}
