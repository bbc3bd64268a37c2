package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Icon names the server may send. Only the constants the code names are known here; any other
 * name decodes to UNKNOWN through the fallback adapter that BrataviaAPI registers.
 * keepOriginalColor false means the views tint the icon with the theme colors.
 */
@JsonClass(generateAdapter = false)
enum class Icon(val keepOriginalColor: Boolean = false) : Parcelable {
    @Json(name = "info")
    INFO,
    @Json(name = "unknown")
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon {
            // Throws if the string is null or matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Icon?> {
            return arrayOfNulls(size)
        }
    }
}
