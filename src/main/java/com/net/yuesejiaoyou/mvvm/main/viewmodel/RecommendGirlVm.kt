/*
 * Builds the list behind a recommendation screen. getTop fetches ranking data and tags each item
 * with a type code. It then hands the list to getData, which appends one page of results from
 * "/process/userdata/getZhubo" and posts the list through the LiveData returned by getList.
 * getList must be called before any result arrives, because getData posts only when that LiveData
 * already exists.
 */
package com.net.yuesejiaoyou.mvvm.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlItem
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlResult
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendTopResult
import com.network.ErrorInfo
import com.tencent.mmkv.MMKV

class RecommendGirlVm(application: Application) : BaseViewModel(application) {
    /**
     * Created lazily by getList; getData posts through a safe call, so results that arrive before
     * getList is first called are dropped.
     */
    private var listData: MutableLiveData<List<RecommendGirlItem>>? = null
    /**
     * Sent as the page number with every getData request, and caching happens only while it is 1;
     * nothing here advances it.
     */
    var page = 1

    fun getList(): MutableLiveData<List<RecommendGirlItem>> {
        if (listData == null) listData = MutableLiveData()
        return listData!!
    }

    fun getTop() {
        get(get("/process/userdata/hotSort"), RecommendTopResult::class.java)
            .subscribe({

                // Example: 3 weeklyEarnings and 2 connectionRate items give 3 type-1 items, one
                // type-2 header, 2 type-3 items and one type-4 item, 7 entries before getData
                // appends the page.
                val list = ArrayList<RecommendGirlItem>()

                //排行榜
                it.weeklyEarnings?.forEach {item->
                    item.type=1
                    list.add(item)
                }

                //连线
                it.connectionRate?.let {
                    // The type-2 header is added whenever connectionRate is non-null, even if that
                    // list is empty.
                    list.add( RecommendGirlItem(type = 2))
                    it.forEach {
                        it.type=3
                        list.add(it)
                    }
                }

                // This trailing type-4 entry is always added, so the list getTop passes on is
                // never empty.
                list.add(RecommendGirlItem(type = 4))

               getData(list)
            }, object : OnErrorCheckLogin(this) {
                override fun onError(error: ErrorInfo) {
                    showCodeErr(error.errorCode, error.errorMsg)
                }

            })
    }

    /**
     * A plain page load starts from a new empty list; getTop passes its tagged items instead, and
     * the page results are appended after them.
     */
    fun getData(topMutableList: MutableList<RecommendGirlItem> = ArrayList()) {
        post(
            postJson("/process/userdata/getZhubo")
                .add("type", 2)
                .add("page", page),
            RecommendGirlResult::class.java
        )
            .subscribe({

                it.list?.let { it1 -> topMutableList.addAll(it1) }
                // The same list instance that was passed in is posted, now including the appended
                // page.
                listData?.postValue(topMutableList)

                // Only a first page that is not empty is cached as JSON under
                // "recommend_girl_list". A call from getTop always qualifies on page 1.
                if (page == 1 && topMutableList.size > 0) {
                    val cacheGson = Gson().toJson(topMutableList)
                    MMKV.defaultMMKV()?.putString("recommend_girl_list", cacheGson)
                }
            }, object : OnErrorCheckLogin(this) {
                override fun onError(it: ErrorInfo) {
                    showCodeErr(it.errorCode, it.errorMsg)
                }

            })
    }
}
