/*
 * Pairs a nullable label with a nullable value; writeToParcel writes them as two strings, label
 * first, and createFromParcel reads them in that same order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Dropdown element.
 */
@JsonClass(generateAdapter = true)
data class DropdownItem(
    val label: String?,
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    @Suppress("RedundantAsCast")
    companion object CREATOR : Parcelable.Creator<DropdownItem> {
        override fun createFromParcel(parcel: Parcel): DropdownItem {
            // Kotlin evaluates arguments left to right, so the first string read becomes label.
            return DropdownItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DropdownItem?> {
            return arrayOfNulls(size)
        }
    }
}
