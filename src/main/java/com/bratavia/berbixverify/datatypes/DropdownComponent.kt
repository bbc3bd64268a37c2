/*
 * Holds one dropdown's name, items, multi-select flag and label, and copies them through an
 * Android Parcel: writeToParcel emits the fields in a fixed order and CREATOR reads them back in
 * that same order. Items travel as a count followed by each DropdownItem's own parcel form, so the
 * count tells the reader how many item records follow.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Dropdown element.
 */
@JsonClass(generateAdapter = true)
data class DropdownComponent(
    val name: String?,
    val items: List<DropdownItem>,
    val multi: Boolean = false,
    val label: String?
) : Component(BrataviaComponentType.DROPDOWN) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(items.size)
        items.forEach { item -> item.writeToParcel(parcel, flags) }
        parcel.writeInt(if (multi) 1 else 0)
        parcel.writeString(label)
    }

    @Suppress("RedundantAsCast")
    companion object CREATOR : Parcelable.Creator<DropdownComponent> {
        override fun createFromParcel(parcel: Parcel): DropdownComponent {
            val name = parcel.readString()
            val size = parcel.readInt()
            val items = ArrayList<DropdownItem>(size)

            for (i in 0 until size) {
                items.add(DropdownItem.createFromParcel(parcel))
            }

            // The flag travels as an int written as 1 or 0; any non-zero int reads back as true.
            val multi = 0 != parcel.readInt()
            val label = parcel.readString()

            return DropdownComponent(name, items, multi, label)
        }

        override fun newArray(size: Int): Array<DropdownComponent?> {
            return arrayOfNulls(size)
        }
    }
}
