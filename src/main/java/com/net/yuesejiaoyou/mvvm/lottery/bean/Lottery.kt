/*
 * A Parcelable bean for one prize draw, passed whole between screens. The Parcel constructor reads
 * the sixteen fields in exactly the order writeToParcel writes them, and CREATOR turns a parcel
 * back into an instance through that constructor.
 */
package com.net.yuesejiaoyou.mvvm.lottery.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One prize draw, as the /delight/athleticEvents lists and getInfo return it. lotteryWay 1 draws
 * when lotteryRules (a number) people joined, otherwise lotteryRules is the draw time text.
 * theOdds is the user's chance as a fraction; haveGot is the user's ticket count; winnersId is
 * null or 0 until drawn. Passed between screens as the "data" extra.
 */
class Lottery(
    var prizeId: Long? = null,
    var prizeTitle: String? = null,
    var prizeName: String? = null,
    var prizeCover: String? = null,
    var lotteryWay: Int? = null,
    var lotteryRules: String? = null,
    var graphicDetails: String? = null,
    var joinOfNum: Int? = null,
    var buyLinks: String? = null,
    var videoNum: Int? = null,
    var friendPower: Int? = null,
    var theOdds: Double = 0.0,
    var haveGot: Int? = null,
    var winnersId: Int? = null,
    var winnersName: String? = null,
    var winnersPhoto: String? = null
) : Parcelable {

    /**
     * Nullable numbers go through readValue with a class loader, so a null written by writeValue
     * comes back null instead of 0; moving a field here without moving it in writeToParcel would
     * shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(),
        parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readDouble(), parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(prizeId)
        parcel.writeString(prizeTitle)
        parcel.writeString(prizeName)
        parcel.writeString(prizeCover)
        parcel.writeValue(lotteryWay)
        parcel.writeString(lotteryRules)
        parcel.writeString(graphicDetails)
        parcel.writeValue(joinOfNum)
        parcel.writeString(buyLinks)
        parcel.writeValue(videoNum)
        parcel.writeValue(friendPower)
        // theOdds is non-null, so it is written as a plain double with no null marker and must be
        // read with readDouble at the same place.
        parcel.writeDouble(theOdds)
        parcel.writeValue(haveGot)
        parcel.writeValue(winnersId)
        parcel.writeString(winnersName)
        parcel.writeString(winnersPhoto)
    }

    /**
     * 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR puts the static CREATOR field on Lottery that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Lottery> {
        override fun createFromParcel(parcel: Parcel): Lottery = Lottery(parcel)
        override fun newArray(size: Int): Array<Lottery?> = arrayOfNulls(size)
    }
}
