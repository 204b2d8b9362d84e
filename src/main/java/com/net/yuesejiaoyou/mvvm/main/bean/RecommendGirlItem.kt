/*
 * Holds one recommended user's profile fields for a list. Every field has a default, so the item
 * can be built without passing any values.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.net.yuesejiaoyou.bean.PhotoBean

data class RecommendGirlItem (
    var id: Int=0,
    var userId: Int=0,
    var username: String? = null,
    var nickname: String? = null,
    var online: Int=0,
    var signature: String? = null,
    var price: String? = null,
    var pics:List<PhotoBean>?=null,
    val  photo:String?=null,
    var jieting: String? = null,
    var type: Int=5,
    var height: String? = null,
    var weight: String? = null,
    var constellation: String? = null,
    var isTuijian: String? = null,
    var city: String? = null,
    var distance: String? = null,
    var pictures: String? = null,
    var vipExp:  Double=0.0,
    var vipLevel: Int=1,
    var pic:MutableList<String>?=null
): MultiItemEntity {
    /**
     * The multi-item adapter reads this to choose a row layout. It returns type, which defaults to
     * 5 unless set.
     */
    override val itemType: Int
        get() = type
}
