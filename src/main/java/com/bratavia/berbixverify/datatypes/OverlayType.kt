/*
 * Lists overlay kinds, each with a lowercase `@Json` name. In a Parcel a kind is written as its
 * Kotlin constant name, e.g. "SCANNER", and read back with `valueOf`.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OverlayType : Parcelable {
    @Json(name = "image")
    IMAGE,

    @Json(name = "icon")
    ICON,

    @Json(name = "face")
    FACE,

    @Json(name = "scanner")
    SCANNER,

    @Json(name = "unknown")
    UNKNOWN;

    companion object CREATOR : Parcelable.Creator<OverlayType> {
        override fun createFromParcel(parcel: Parcel): OverlayType {
            // A null string fails at `!!`, and an unmatched name makes `valueOf` throw.
            return OverlayType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OverlayType?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
