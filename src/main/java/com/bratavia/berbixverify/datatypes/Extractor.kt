/*
 * Describes an extractor's format, local flag, name, pixel count, source, type and transform list,
 * and copies it through an Android Parcel whose write and read orders must match field for field.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Extractor.
 */
@JsonClass(generateAdapter = true)
data class Extractor(
    val format: String?,
    val local: Boolean?,
    val name: String?,
    val pixels: Long,
    val source: String?,
    val type: ExtractorType?,
    val transforms: List<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(format)
        // A nullable Boolean is written as a presence int followed, if present, by its value: null
        // gives 0 alone, false gives 1 then 0.
        if (local == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (local) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeLong(pixels)
        parcel.writeString(source)
        // Type uses the same presence int ahead of ExtractorType's own parcel form.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(transforms)
    }

    @Suppress("RedundantAsCast")
    companion object CREATOR : Parcelable.Creator<Extractor> {
        override fun createFromParcel(parcel: Parcel): Extractor {
            // Arguments are evaluated left to right in write order, and each presence check reads
            // its flag before the value it guards.
            return Extractor(
                    parcel.readString(),
                    if (0 == parcel.readInt()) null else 0 != parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    if (0 == parcel.readInt()) null else ExtractorType.createFromParcel(parcel),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<Extractor?> {
            return arrayOfNulls(size)
        }
    }
}
