/*
 * Packs a third-party login result (uid, unionId, name, gender, iconurl) into a Parcel and
 * rebuilds it, so it can pass between Android components.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

import android.os.Parcel
import android.os.Parcelable

data class ThreeLoginMsg(var uid: String, var unionId: String,
                         var name: String, var gender: String,var iconurl: String):Parcelable {

    /**
     * Writes the five strings in constructor order, and createFromParcel reads them back in that
     * same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(unionId)
        parcel.writeString(name)
        parcel.writeString(gender)
        parcel.writeString(iconurl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ThreeLoginMsg> {
        override fun createFromParcel(parcel: Parcel): ThreeLoginMsg {

            // Each !! throws if the parcel yields a null string.
            return ThreeLoginMsg(parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)

        }

        override fun newArray(size: Int): Array<ThreeLoginMsg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeLoginMsg> = Creator()
    }


}
