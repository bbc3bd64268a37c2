/*
 * Carries a coverage's uuid, item fields, currency and photo flag between screens as a Parcelable.
 * Every field but hasPhoto may be null. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them, because a parcel has no field names. The CREATOR companion is
 * how Android rebuilds instances from a parcel.
 */
package com.garnoto.tile.lir

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/*
* This data class is for transferring coverage info to the CoverageDetailsFragment
* from another fragment as navigation argument.
*/
@Keep
data class LirCoverageInfo(
    val coverageUuid: String?,
    val category: String?,
    val brand: String?,
    val description: String?,
    val price: String?,
    val currency: String?,
    val hasPhoto: Boolean
) : Parcelable {
    /**
     * Reads the six strings, then one byte; any nonzero byte means a photo exists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Writes hasPhoto as 1 or 0 after the six strings, which may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverageUuid)
        parcel.writeString(category)
        parcel.writeString(brand)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeString(currency)
        parcel.writeByte(if (hasPhoto) 1 else 0)
    }

    /**
     * No file descriptors are written, so the flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's creator under that field name.
     */
    companion object CREATOR : Parcelable.Creator<LirCoverageInfo> {
        override fun createFromParcel(parcel: Parcel): LirCoverageInfo {
            return LirCoverageInfo(parcel)
        }

        /**
         * Creates an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<LirCoverageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
