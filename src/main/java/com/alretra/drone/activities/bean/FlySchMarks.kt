/*
 * Parcelable mark text with a selection flag. Equality compares only the marks text,
 * case-sensitively, so isSelect does not affect it.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchMarks(var marks: String?, var isSelect: Boolean) : Parcelable {

    /**
     * isSelect is carried as one byte, 1 for true and 0 for false, and any nonzero byte reads back
     * as true.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readByte() != 0.toByte())

    override fun equals(other: Any?): Boolean {
        if (other !is FlySchMarks) {
            return false
        }
        val that: FlySchMarks = other
        // Kotlin's nullable String.equals makes two null marks compare equal.
        return marks.equals(that.marks, ignoreCase = false)
    }

    override fun hashCode(): Int {
        return marks?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(marks)
        dest.writeByte((if (isSelect) 1 else 0).toByte())
    }

    companion object CREATOR : Parcelable.Creator<FlySchMarks> {
        override fun createFromParcel(parcel: Parcel): FlySchMarks {
            return FlySchMarks(parcel)
        }

        override fun newArray(size: Int): Array<FlySchMarks?> {
            return arrayOfNulls(size)
        }
    }
}
