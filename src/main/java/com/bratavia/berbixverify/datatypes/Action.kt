/*
 * Wraps an ActionType for passing through a Parcel, where only the type's constant name is stored.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

open class Action(val actionType: ActionType): Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    actionType.writeToParcel(out, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Action> {
    override fun createFromParcel(parcel: Parcel): Action {
      // Reads the name written by writeToParcel and always builds a base Action from it.
      return Action(ActionType.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<Action?> {
      return arrayOfNulls(size)
    }
  }
}
