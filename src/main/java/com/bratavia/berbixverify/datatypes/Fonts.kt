/*
 * Holds the primary and title font names, with defaults used when a value is left out. The two
 * names are parcelled as two strings in that order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fonts(val primary: String = "Raleway", val title: String = "Literata") : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(primary)
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fonts> {
        override fun createFromParcel(parcel: Parcel): Fonts {
            // The !! checks hold because both properties are non-null, so writeToParcel never
            // writes a null string.
            return Fonts(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Fonts?> {
            return arrayOfNulls(size)
        }
    }
}
