/*
 * Lists the spacer styles. JSON uses the lowercase @Json names through Moshi's standard enum
 * handling, while a Parcel holds the constant name.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SpacerStyle : Parcelable {
  @Json(name = "plain")
  PLAIN,

  @Json(name = "hidden")
  HIDDEN,

  @Json(name = "unknown")
  UNKNOWN;

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SpacerStyle> {
    override fun createFromParcel(parcel: Parcel): SpacerStyle {
      // valueOf needs the exact constant name, such as HIDDEN; the JSON form hidden would throw
      // IllegalArgumentException.
      return SpacerStyle.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<SpacerStyle?> {
      return arrayOfNulls(size)
    }
  }
}
