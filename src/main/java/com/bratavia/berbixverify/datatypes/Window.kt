/*
 * A capture window parcels a 0/1 presence flag before each nullable field, and CREATOR reads the
 * flags back in the same order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The capture window over the camera preview: its shape and, for a rectangle, its width to height
 * ratio.
 */
@JsonClass(generateAdapter = true)
data class Window(
    val style: WindowStyle?,
    @Json(name = "aspect_ratio") val aspectRatio: Float?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
        if (aspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The float is written only when it is present. For example, style null and ratio 1.5
            // write 0, 1, 1.5; reading gets flag 0, so style is null, then flag 1 and the value
            // 1.5.
            parcel.writeFloat(aspectRatio)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Window> {
        override fun createFromParcel(parcel: Parcel): Window {
            // The style flag must be read before the ratio flag to match the write order.
            val style = if (parcel.readInt() == 0) null else WindowStyle.CREATOR.createFromParcel(parcel)
            val aspectRatio = if (parcel.readInt() == 0) null else parcel.readFloat()
            return Window(style, aspectRatio)
        }

        override fun newArray(size: Int): Array<Window?> {
            return arrayOfNulls(size)
        }
    }
}
