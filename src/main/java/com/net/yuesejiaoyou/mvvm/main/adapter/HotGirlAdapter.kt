/*
 * Binds a mixed staggered list of recommended girls. Each RecommendGirlItem's itemType picks one
 * of three layouts registered in init, and convert sends the row to the banner binder or the girl
 * binder. Banner rows read a banner list cached as JSON in MMKV; only while that cache is empty do
 * they fetch it over RxHttp and store it. The list then feeds image URLs and click targets to the
 * YDBanner. Girl rows set a corner icon, row height, status, nickname, avatar, price and rating,
 * with price and rating gated by a control value read once. Rank and banner rows are stretched
 * across every column when attached.
 */
package com.net.yuesejiaoyou.mvvm.main.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.ShareActivity
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.bean.BannerBean
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlItem
import com.net.yuesejiaoyou.mvvm.main.view.RankActivity
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.widget.YDBanner
import com.network.ErrorInfo
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

//热门女孩列表适配器
class HotGirlAdapter : BaseMultiItemQuickAdapter<RecommendGirlItem, BaseViewHolder>() {

    /**
     * Item type ids passed to addItemType. Top, highAnswerRate and girl share one card layout and
     * differ only in the icon and height that setGirl applies; rank and banner get their own
     * layouts.
     */
    companion object {
        const val rank: Int = 2
        const val highAnswerRate: Int = 3
        const val girl: Int = 5
        const val banner: Int = 4
        const val top: Int = 1
    }

    /**
     * Row heights in pixels, converted from 173dp and 213dp once here instead of on each bind.
     */
    private val dp173: Int
    private val dp213: Int

    /**
     * Read once from MMKV at construction, with "" as the default. setGirl hides rating and price
     * only when it equals "0", so a later change to the stored value reaches only adapters created
     * afterwards.
     */
    private var control: String? = null

    init {
        dp173 = Tools.dip2px(173f)
        dp213 = Tools.dip2px(213f)
        addItemType(
            top,
            R.layout.recommend_girl_item
        )
        addItemType(
            rank,
            R.layout.recommend_girl_rank
        )
        addItemType(
            highAnswerRate,
            R.layout.recommend_girl_item
        )
        addItemType(
            banner,
            R.layout.recommend_girl_banner
        )
        addItemType(
            girl,
            R.layout.recommend_girl_item
        )
        val defaultMMKV = MMKV.defaultMMKV()
        control = defaultMMKV?.getString("control", "")
    }

    override fun convert(helper: BaseViewHolder, item: RecommendGirlItem) {
        when (item.itemType) {
            banner -> setBanner(helper, item)
            // Rank rows only need their layout, so no fields are bound for them here.
            rank -> {}
            else -> setGirl(item, helper)
        }
    }

    private fun setBanner(helper: BaseViewHolder, item: RecommendGirlItem) {


        val mmkv = MMKV.defaultMMKV()
        var bannerStr = mmkv?.getString("recommend_banner", "")

        // While the cache key is null or empty, each bind of a banner row issues a request. Once a
        // result has been stored, binds parse the cached JSON instead and make no request here.
        if (bannerStr.isNullOrEmpty()) {

            // retry(2) resubscribes up to two more times after an error before the error callback
            // runs. Results are observed on the main thread because setBannerData touches views.
            RxHttp.get("/ar?mode=A-user-search&mode2=activity_search")
                .add("param1", "")
                .add("param2", "")
                .setDomainToBaseUrlIfAbsent()
                .asList(BannerBean::class.java)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ banners ->
                    if (banners != null) {
                        setBannerData(helper, banners)
                        mmkv?.putString("recommend_banner", Gson().toJson(banners))
                    }
                }, object : OnErrorCheckLogin() {
                    // The error override is empty, so on failure the banner stays unbound and
                    // nothing is written to the cache.
                    override fun onError(error: ErrorInfo) {
                    }
                })
        } else {
            val fromJson: List<BannerBean> =
                Gson().fromJson(bannerStr, object : TypeToken<List<BannerBean>>() {}.type)
            setBannerData(helper, fromJson)


        }
    }

    /**
     * Each photo_item decides the click target: "2" opens ShareActivity, "3" opens RankActivity,
     * anything else is loaded in WebViewActivity as a URL.
     */
    private fun setBannerData(helper: BaseViewHolder, banners: List<BannerBean>) {
        val bannerView = helper.getView<YDBanner>(R.id.banner)
        // URLs are added in banner order, so the position the click listener receives indexes
        // banners directly; for example, position 1 reads banners[1].photo_item.
        var imgUrls = mutableListOf<String>()
        banners.forEach {
            imgUrls.add(it.photo)
        }
        bannerView.setImagesUrl(imgUrls)

        bannerView.setOnItemClickListener { position ->
            when (banners[position].photo_item) {
                "2" -> {
                    val intent = Intent()
                    intent.setClass(context, ShareActivity::class.java)
                    context.startActivity(intent)
                }
                "3" -> {
                    RankActivity.startAction(context)
                }
                else -> {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", banners[position].photo_item)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * 设置女孩信息
     * @param item
     * @param helper
     */
    private fun setGirl(item: RecommendGirlItem, helper: BaseViewHolder) {
        val root = helper.getView<View>(R.id.rootView)
        val layoutParams = root.layoutParams
        //设置图标
        when (item.itemType) {
            top -> {
                helper.setVisible(R.id.icon, true)
                helper.setImageResource(R.id.icon, R.drawable.recommend_girl_top)
                // Only top items alternate heights: absolute position 0 gets dp213, position 1
                // gets dp173 and position 2 gets dp213 again.
                if (helper.absoluteAdapterPosition % 2 == 0) {
                    layoutParams.height = dp213
                } else {
                    layoutParams.height = dp173
                }
            }
            highAnswerRate -> {
                helper.setVisible(R.id.icon, true)
                helper.setImageResource(R.id.icon, R.drawable.recommend_girl_high_rate)
                layoutParams.height = dp173
            }
            else -> {
                // GONE also resets the icon left on a holder recycled from a top or highAnswerRate
                // row.
                helper.setGone(R.id.icon, true)
                layoutParams.height = dp173
            }
        }
        // Reassigning the edited params makes the view request a new layout, so the new height
        // takes effect.
        root.layoutParams = layoutParams

        when (item.online) {
            1 -> {
             //在线
                helper.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_zx)
            }
            2 -> {
                //忙碌
                helper.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_ml)
            }
            3 -> {
                helper.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_wr)
            }
            else -> {
                //离线
                helper.setImageResource(R.id.item_status, R.mipmap.icon_ckzl_lx)
            }
        }

        //姓名
        helper.setText(R.id.tv_home_nickname, item.nickname)
        // 优先显示主页选择的头像 其次从pics获取 最后显示头像
        if (item.pics.isNullOrEmpty()) {
            ImageUtils.loadImage(item.photo,helper.getView(R.id.sd_home_avatar_img))
        } else {
            var mainPic: String? = null
            // The loop keeps overwriting, so the last non-null picture with status 3 wins; for [A
            // status 3, B status 3], B is shown. With no status 3, the first entry's picUrl is
            // used, which is null if that entry is null.
            item.pics?.forEach { // 主页选择头像
                if (it != null) {
                    if (it.status == 3) {
                        mainPic = it.picUrl
                    }
                }
            }
            ImageUtils.loadImage(
                if (mainPic == null) item.pics?.get(0)?.picUrl else mainPic,
                helper.getView(R.id.sd_home_avatar_img)
            )
        }

        if (control == "0") {
            helper.setVisible(R.id.tv_rating,false)
            helper.setVisible(R.id.tv_price,false)
        } else {
            helper.setVisible(R.id.tv_rating,true)
            helper.setVisible(R.id.tv_price,true)
            //价格
            helper.setText(R.id.tv_price, "每分钟${item.price}币")
            //接听率
            helper.setText(R.id.tv_rating, "接通率${item.jieting}")

        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutPosition = holder.layoutPosition
        // Returns when the layout position has no matching item in data, so getItem is only called
        // for positions below data.size.
        if (data.isNullOrEmpty() || data.size <= layoutPosition) {
            return
        }
        val item = getItem(layoutPosition)
        when (item.itemType) {
            rank, banner -> {
                val lp = holder.itemView.layoutParams
                // Full span is applied only under a StaggeredGridLayoutManager; under other layout
                // managers, rank and banner rows are left as they are.
                if (lp is StaggeredGridLayoutManager.LayoutParams) {
                    val params = lp
                    params.isFullSpan = true
                }
            }
        }
    }


}
