/*
 * Carries a loss timestamp in milliseconds and a status code between screens as a Parcelable data
 * class.
 */
package com.garnoto.tile.lir

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LirWhatHappenedInfo(val lostTimestampMs: Long, val status: Int) : Parcelable {
    /**
     * Reads the long before the int, in the same order writeToParcel writes them. Any change to
     * one side must be matched on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lostTimestampMs)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LirWhatHappenedInfo> {
        override fun createFromParcel(parcel: Parcel): LirWhatHappenedInfo {
            return LirWhatHappenedInfo(parcel)
        }

        override fun newArray(size: Int): Array<LirWhatHappenedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
