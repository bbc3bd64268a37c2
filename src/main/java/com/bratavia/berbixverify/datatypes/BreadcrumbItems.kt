/*
 * Holds one breadcrumb entry and carries it both to and from JSON, through
 * BreadcrumbItemsJsonAdapter, and across Android components as a Parcel whose layout writeToParcel
 * and the Parcel constructor must keep in the same order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreadcrumbItems (
    val counter: String?,
    val label: String?,
    val state: BreadcrumbState?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else BreadcrumbState.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(counter)
        parcel.writeString(label)
        // A 1 marks that a BreadcrumbState follows, and the constructor reads this flag before
        // deciding whether to read the state at all.
        parcel.writeInt(state?.let { 1 } ?: 0)
        state?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreadcrumbItems> {
        override fun createFromParcel(parcel: Parcel): BreadcrumbItems {
            return BreadcrumbItems(parcel)
        }

        override fun newArray(size: Int): Array<BreadcrumbItems?> {
            return arrayOfNulls(size)
        }
    }

}
