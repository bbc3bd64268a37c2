/*
 * Lists action kinds, each holding a lowercase string in actionType. Parcels store the Kotlin
 * constant name rather than that string.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ActionType(val actionType: String): Parcelable {
  ACTION("action"),
  MALFORMED("malformed"),
  UNKNOWN("unknown"),
  SCREEN("screen"),
  SUBMIT("submit"),
  FETCH("fetch"),
  CAPTURE("capture"),
  PICK_FILE("pick_file"),
  DISMISS("dismiss"),
  COMPLETE("complete"),
  NONE("none");

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ActionType> {
    override fun createFromParcel(parcel: Parcel): ActionType {
      // valueOf throws IllegalArgumentException for a name that is not a constant, and the !!
      // throws if the parcel held a null string.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ActionType?> {
      return arrayOfNulls(size)
    }
  }
}
