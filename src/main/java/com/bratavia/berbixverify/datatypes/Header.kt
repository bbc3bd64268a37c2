/*
 * Holds optional center, left and right header contents and parcels each one behind a presence
 * flag. The content itself is written and read by HeaderContent's own writeToParcel and CREATOR.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Header(val center: HeaderContent?, val left: HeaderContent?, val right: HeaderContent?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each optional part is preceded by a presence flag
        if (center == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            center.writeToParcel(out, flags)
        }
        if (left == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            left.writeToParcel(out, flags)
        }
        if (right == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            right.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            // Kotlin evaluates arguments left to right, so flags and contents are read in the same
            // order writeToParcel used: center, left, right. The third test is written as != 0,
            // but it selects the same way as the other two.
            return Header(
                if (parcel.readInt() == 0) null else HeaderContent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HeaderContent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) HeaderContent.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
