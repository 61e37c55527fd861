/*
 * Parcelable fly-school post: a video (media_type 1), an image group (media_type 2) or text only.
 * Equality and hashing use only id. compareTo puts higher sortid first, then higher id.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FlySchVideo : Parcelable, Comparable<FlySchVideo> {
    var id: Long = 0
    var cid: Long = 0
    var title: String? = null
    var introduction: String? = null
    var release_time: String? = null
    var media_type = 0
    var media_source: String? = null
    var video_image: String? = null
    var url: String? = null
    var marks: String? = null
    /**
     * Travels as a typed list; Parcel writes a null list as null and reads it back as null.
     */
    var image_group: List<FlySchImage>? = null
    var sortid = 0

    constructor()

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        cid = `in`.readLong()
        title = `in`.readString()
        introduction = `in`.readString()
        release_time = `in`.readString()
        media_type = `in`.readInt()
        media_source = `in`.readString()
        video_image = `in`.readString()
        url = `in`.readString()
        marks = `in`.readString()
        image_group = `in`.createTypedArrayList(FlySchImage.CREATOR)
        sortid = `in`.readInt()
    }

    /**
     * The write order must match the Parcel constructor's read order; a field added in one place
     * only shifts every later field on reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(cid)
        dest.writeString(title)
        dest.writeString(introduction)
        dest.writeString(release_time)
        dest.writeInt(media_type)
        dest.writeString(media_source)
        dest.writeString(video_image)
        dest.writeString(url)
        dest.writeString(marks)
        dest.writeTypedList(image_group)
        dest.writeInt(sortid)
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only id counts, so two posts with the same id but different titles are equal, and a set
     * keeps one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FlySchVideo) return false
        return id == other.id
    }

    /**
     * Hashes id alone, matching equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * Subtracting this sortid from the other's sorts higher sortid first: this 5 against other 2
     * gives -3, so this comes first; on a tie, id 9 comes before id 4.
     */
    override fun compareTo(other: FlySchVideo): Int {
        val sort = other.sortid - sortid
        return if (sort != 0) sort else other.id.compareTo(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchVideo> = object : Parcelable.Creator<FlySchVideo> {
            override fun createFromParcel(parcel: Parcel): FlySchVideo {
                return FlySchVideo(parcel)
            }

            override fun newArray(size: Int): Array<FlySchVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
