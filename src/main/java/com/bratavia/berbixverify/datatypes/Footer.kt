/*
 * Holds four optional footer strings and parcels them as four strings in the fixed order center,
 * left, right, footnote.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Footer(val center: String?, val left: String?, val right: String?, val footnote: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(center)
        out.writeString(left)
        out.writeString(right)
        out.writeString(footnote)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Footer> {
        override fun createFromParcel(parcel: Parcel): Footer {
            // Reads back in the same order as writeToParcel, and a field written as null reads
            // back as null. Reordering either side would swap values between fields.
            return Footer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Footer?> {
            return arrayOfNulls(size)
        }
    }
}
