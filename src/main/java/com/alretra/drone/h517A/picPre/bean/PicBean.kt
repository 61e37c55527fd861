/*
 * Holds one media file's names, paths, date, size, play time, dimensions and transfer status, and
 * makes it Parcelable so it can travel in a Bundle. Identity rests on serviceName alone, so beans
 * that differ in paths or progress still compare equal and hash alike. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and CREATOR hands that constructor
 * to Android's unparceling.
 */
package com.alretra.drone.h517A.picPre.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class PicBean : Parcelable {
    var serviceName: String? = null
    var thumbnailName: String? = null
    var thumbnailPath: String? = null
    var detailsName: String? = null
    var detailsPath: String? = null
    var date: Long = 0
    var isSelect: Boolean = false
    var dIsSelect: Boolean = false
    var sourceIndex: Int = 0
    var playTime: Int = 0
    var fSize: Long = 0
    var type: Int = 0
    var state: Int = 0
    var progress: Int = 0
    var receive: Long = 0
    var isHeader: Boolean = false
    var width: Int = 0
    var height: Int = 0

    constructor() {}

    /**
     * Every field except serviceName is ignored, and two beans whose serviceName is null are
     * equal, since == on two nulls is true.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is PicBean) return false
        return serviceName == obj.serviceName
    }

    /**
     * Hashes only serviceName to stay consistent with equals; Objects.hash accepts a null element.
     */
    override fun hashCode(): Int {
        return Objects.hash(serviceName)
    }

    /**
     * Must read the same types in the same sequence as writeToParcel; a field added at a different
     * position in one of them shifts every later read.
     */
    protected constructor(`in`: Parcel) {
        this.serviceName = `in`.readString()
        this.thumbnailName = `in`.readString()
        this.thumbnailPath = `in`.readString()
        this.detailsName = `in`.readString()
        this.detailsPath = `in`.readString()
        this.date = `in`.readLong()
        // Each Boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or
        // 0 written below.
        this.isSelect = `in`.readByte().toInt() != 0
        this.dIsSelect = `in`.readByte().toInt() != 0
        this.sourceIndex = `in`.readInt()
        this.playTime = `in`.readInt()
        this.fSize = `in`.readLong()
        this.type = `in`.readInt()
        this.state = `in`.readInt()
        this.progress = `in`.readInt()
        this.receive = `in`.readLong()
        this.isHeader = `in`.readByte().toInt() != 0
        this.width = `in`.readInt()
        this.height = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.serviceName)
        dest.writeString(this.thumbnailName)
        dest.writeString(this.thumbnailPath)
        dest.writeString(this.detailsName)
        dest.writeString(this.detailsPath)
        dest.writeLong(this.date)
        dest.writeByte((if (this.isSelect) 1 else 0).toByte())
        dest.writeByte((if (this.dIsSelect) 1 else 0).toByte())
        dest.writeInt(this.sourceIndex)
        dest.writeInt(this.playTime)
        dest.writeLong(this.fSize)
        dest.writeInt(this.type)
        dest.writeInt(this.state)
        dest.writeInt(this.progress)
        dest.writeLong(this.receive)
        dest.writeByte((if (this.isHeader) 1 else 0).toByte())
        dest.writeInt(this.width)
        dest.writeInt(this.height)
    }

    /**
     * Returns 0 because no file descriptors are flattened into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PicBean(serviceName=$serviceName, thumbnailName=$thumbnailName, thumbnailPath=$thumbnailPath, detailsName=$detailsName, detailsPath=$detailsPath, date=$date, isSelect=$isSelect, dIsSelect=$dIsSelect, sourceIndex=$sourceIndex, playTime=$playTime, fSize=$fSize, type=$type, state=$state, progress=$progress, receive=$receive, isHeader=$isHeader, width=$width, height=$height)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild
         * beans from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PicBean> = object : Parcelable.Creator<PicBean> {
            override fun createFromParcel(source: Parcel): PicBean {
                return PicBean(source)
            }

            override fun newArray(size: Int): Array<PicBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
