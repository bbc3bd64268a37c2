package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Shape of the capture window that WindowOverlayView draws over the camera preview: a rectangle
 * or a circle. Any other name decodes to UNKNOWN through the fallback adapter that BrataviaAPI
 * registers.
 */
@JsonClass(generateAdapter = false)
enum class WindowStyle : Parcelable {
    @Json(name = "rectangle")
    RECTANGLE,
    @Json(name = "circle")
    CIRCLE,
    @Json(name = "unknown")
    UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WindowStyle> {
        override fun createFromParcel(parcel: Parcel): WindowStyle {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WindowStyle?> {
            return arrayOfNulls(size)
        }
    }
}
