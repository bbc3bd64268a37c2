/*
 * Describes a FETCH action carrying one optional resource string, parcelled as that single string
 * so that null survives the round trip.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

data class FetchAction(
        val resource: String?
): Action(ActionType.FETCH), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resource)
    }

    companion object CREATOR : Parcelable.Creator<FetchAction> {
        override fun createFromParcel(parcel: Parcel): FetchAction {
            // Reads the one string written by writeToParcel, so a null resource comes back as
            // null.
            return FetchAction(parcel.readString())
        }

        override fun newArray(size: Int): Array<FetchAction?> {
            return arrayOfNulls(size)
        }
    }
}
