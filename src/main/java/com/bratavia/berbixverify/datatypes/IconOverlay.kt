/*
 * Wraps an optional Icon in an overlay fixed to the ICON type. For Parcel round-trips it writes a
 * presence flag before the icon's own data and reads the two back in the same order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconOverlay(
    val icon: Icon?
) : Overlay(OverlayType.ICON), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IconOverlay> {
        /**
         * Reads the flag first: 1 hands the rest of the parcel to Icon.CREATOR, and 0 yields a
         * null icon.
         */
        override fun createFromParcel(parcel: Parcel): IconOverlay {
            return IconOverlay(
                if (parcel.readInt() == 0) null else Icon.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IconOverlay?> {
            return arrayOfNulls(size)
        }
    }
}
