/*
 * Parcelable record of a drone entry with an id, two text fields, a sort key and a status.
 * Equality and hashing use only id, so two entries with the same id but different text are equal.
 * compareTo orders entries in descending order: higher sortid comes first, and when sortid ties,
 * higher id comes first.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FlySchDrone : Parcelable, Comparable<FlySchDrone> {
    var id: Long = 0
    var drone: String? = null
    var banner: String? = null
    var sortid = 0
    var status = 0

    constructor() {}
    constructor(id: Long, drone: String?) {
        this.id = id
        this.drone = drone
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and changing one order
     * without the other mixes up the values.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readLong()
        drone = `in`.readString()
        banner = `in`.readString()
        sortid = `in`.readInt()
        status = `in`.readInt()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FlySchDrone) return false
        return id == o.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(drone)
        dest.writeString(banner)
        dest.writeInt(sortid)
        dest.writeInt(status)
    }

    override fun compareTo(other: FlySchDrone): Int {
        // Subtracting this from other reverses the natural order: with other.sortid 3 and this
        // sortid 5 the result is -2, so this entry sorts first.
        val sort = other.sortid - sortid
        return if (sort != 0) sort else other.id.compareTo(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchDrone> = object : Parcelable.Creator<FlySchDrone> {
            override fun createFromParcel(parcel: Parcel): FlySchDrone {
                return FlySchDrone(parcel)
            }

            override fun newArray(size: Int): Array<FlySchDrone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
