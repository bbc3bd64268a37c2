/*
 * Lists face directions for an overlay, each with a lowercase `@Json` name. In a Parcel a
 * direction is written as its Kotlin constant name, e.g. "LEFT", and read back with `valueOf`.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OverlayFaceDirection : Parcelable {
    @Json(name = "direct")
    DIRECT,

    @Json(name = "left")
    LEFT,

    @Json(name = "right")
    RIGHT,

    @Json(name = "unknown")
    UNKNOWN;

    companion object CREATOR : Parcelable.Creator<OverlayFaceDirection> {
        override fun createFromParcel(parcel: Parcel): OverlayFaceDirection {
            // A null string fails at `!!`, and an unmatched name makes `valueOf` throw.
            return OverlayFaceDirection.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OverlayFaceDirection?> {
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
