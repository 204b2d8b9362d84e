package com.net.yuesejiaoyou.mvvm.moments.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One moment (a user's post) of the feed, as the server's /userdynamic lists return it. picUrl is a
 * comma-separated list of image urls; createTime is "yyyy-MM-dd HH:mm:ss"; isZan is 1 when the
 * current user liked it; gender "女" is female. Passed between screens as the "data" extra.
 */
class MomentsItem(
    var id: Int = 0,
    var userId: Int? = null,
    var nickName: String? = null,
    var headUrl: String? = null,
    var gender: String? = null,
    var age: Int = 0,
    var content: String? = null,
    var picUrl: String? = null,
    var createTime: String? = null,
    var commentNum: Int = 0,
    var zanNum: Int = 0,
    var isZan: Int = 0,
    var isV: Int = 0,
    var ordinaryLevel: Int? = null,
    var vipExp: Double = 0.0,
    var vipLevel: Int = 0,
    var isVip: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readDouble(),
        parcel.readInt(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeValue(userId)
        parcel.writeString(nickName)
        parcel.writeString(headUrl)
        parcel.writeString(gender)
        parcel.writeInt(age)
        parcel.writeString(content)
        parcel.writeString(picUrl)
        parcel.writeString(createTime)
        parcel.writeInt(commentNum)
        parcel.writeInt(zanNum)
        parcel.writeInt(isZan)
        parcel.writeInt(isV)
        parcel.writeValue(ordinaryLevel)
        parcel.writeDouble(vipExp)
        parcel.writeInt(vipLevel)
        parcel.writeInt(isVip)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MomentsItem> {
        override fun createFromParcel(parcel: Parcel): MomentsItem = MomentsItem(parcel)
        override fun newArray(size: Int): Array<MomentsItem?> = arrayOfNulls(size)
    }
}
