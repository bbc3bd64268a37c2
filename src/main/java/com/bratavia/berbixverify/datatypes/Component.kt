/*
 * A parcelable base class that holds a single BrataviaComponentType mapped from the JSON field
 * "type". It parcels that value by delegating to the type's own writeToParcel, and its CREATOR
 * rebuilds a Component from the type's CREATOR.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Component(
    @property:Json(name = "type") val type: BrataviaComponentType,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Component> {
        override fun createFromParcel(parcel: Parcel): Component {
            return Component(BrataviaComponentType.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Component?> {
            return arrayOfNulls(size)
        }
    }
}
