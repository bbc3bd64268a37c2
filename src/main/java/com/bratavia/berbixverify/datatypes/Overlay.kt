/*
 * Holds an overlay with an optional type and passes it through Parcels. The layout is an int flag,
 * 0 for a null type or 1 for present, followed when present by the type's constant name.
 * `createFromParcel` reads the flag before deciding whether to read the type.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
open class Overlay(
    val type: OverlayType?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Overlay> {
        override fun createFromParcel(parcel: Parcel): Overlay {
            return Overlay(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        OverlayType.CREATOR.createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<Overlay?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The flag must be written before the type so the reader knows whether a type string follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
