/*
 * Parcelable record of a manual entry: two ids, language, title, release time, file, and the
 * loadStatus and progress values. Equality and hashing use only id, so in sets and lookups an
 * entry matches another with the same id even when their progress or load state differ.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FlySchManuals : Parcelable {
    var id: Long = 0
    var pid: Long = 0
    var lang: String? = null
    var title: String? = null
    var release_time: String? = null
    var file: String? = null
    var loadStatus = 0
    var progress = 0

    constructor() {}

    override fun equals(other: Any?): Boolean {
        // Returns false for null or any other type; the same instance still compares equal through
        // the id check.
        if (other !is FlySchManuals) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * The read order must match writeToParcel field for field: two longs, then four strings, then
     * two ints.
     */
    constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        pid = `in`.readLong()
        lang = `in`.readString()
        title = `in`.readString()
        release_time = `in`.readString()
        file = `in`.readString()
        loadStatus = `in`.readInt()
        progress = `in`.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(pid)
        dest.writeString(lang)
        dest.writeString(title)
        dest.writeString(release_time)
        dest.writeString(file)
        dest.writeInt(loadStatus)
        dest.writeInt(progress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchManuals> = object : Parcelable.Creator<FlySchManuals> {
            override fun createFromParcel(parcel: Parcel): FlySchManuals {
                return FlySchManuals(parcel)
            }

            override fun newArray(size: Int): Array<FlySchManuals?> {
                return arrayOfNulls(size)
            }
        }
    }
}
