/*
 * Parcelable holder for a single url string, which may be null; writeToParcel and the Parcel
 * constructor carry only that one field.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchImage : Parcelable {

    var url: String? = null


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchImage> = object : Parcelable.Creator<FlySchImage> {
            override fun createFromParcel(parcel: Parcel): FlySchImage {
                return FlySchImage(parcel)
            }

            override fun newArray(size: Int): Array<FlySchImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor()
    /**
     * Delegates to the empty constructor, then reads the one string that writeToParcel wrote.
     */
    constructor(`in`: Parcel) : this() {
        url = `in`.readString()
    }
}
