/*
 * An IMAGE component made of a primary image source, a fallback source and an optional maximum
 * height, parcelled field by field. Each nullable field is written as a 0/1 presence flag followed
 * by its value. createFromParcel reads them back in the same fallback, maxHeight, source order, so
 * the two methods must change together.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.bratavia.berbixverify.adapters.BrataviaImageSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageComponent(
    @BrataviaImageSource val fallback: ImageSource?,
    @Json(name = "max_height") val maxHeight: Int?,
    @BrataviaImageSource val source: ImageSource?
) : Component(BrataviaComponentType.IMAGE), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fallback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fallback.writeToParcel(parcel, flags)
        }
        if (maxHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For a maxHeight of 300 the parcel holds 1 then 300; for null it holds only 0.
            parcel.writeInt(maxHeight)
        }
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            source.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageComponent> {
        override fun createFromParcel(parcel: Parcel): ImageComponent {
            // Kotlin evaluates these arguments left to right, which keeps each flag read paired
            // with the value read after it and aligned with the write order.
            return ImageComponent(
                if (parcel.readInt() == 0) null else ImageSource.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ImageSource.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ImageComponent?> {
            return arrayOfNulls(size)
        }
    }
}
