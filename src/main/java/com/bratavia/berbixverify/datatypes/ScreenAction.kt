/*
 * An Action of type SCREEN that carries an optional screen name. Its Parcel form is just that one
 * string, so the constructor, which reads one string, must stay in step with writeToParcel.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

data class ScreenAction(
  val screenName: String?
) : Action(ActionType.SCREEN) {

  constructor(parcel: Parcel) : this(
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(screenName)
  }

  companion object CREATOR : Parcelable.Creator<ScreenAction> {
    override fun createFromParcel(parcel: Parcel): ScreenAction {
      return ScreenAction(parcel)
    }

    override fun newArray(size: Int): Array<ScreenAction?> {
      return arrayOfNulls(size)
    }
  }
}
