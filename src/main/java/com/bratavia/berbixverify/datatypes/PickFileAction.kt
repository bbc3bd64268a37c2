/*
 * Represents an action that picks a file, with an optional capture string. The action type is
 * fixed to PICK_FILE by the constructor, so the Parcel carries only the capture value.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

data class PickFileAction(
    val capture: String?
) : Action(ActionType.PICK_FILE) {
    companion object CREATOR : Parcelable.Creator<PickFileAction> {
        override fun createFromParcel(parcel: Parcel): PickFileAction {
            return PickFileAction(parcel.readString())
        }

        override fun newArray(size: Int): Array<PickFileAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only `capture` is written, matching the single `readString` in `createFromParcel`.
        parcel.writeString(capture)
    }
}
