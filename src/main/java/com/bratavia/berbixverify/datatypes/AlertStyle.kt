/*
 * Alert styles whose JSON names come from @Json, so Moshi maps "success", "danger" and "unknown"
 * to constants, while parcels hold the constant name.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AlertStyle: Parcelable {
  @Json(name = "success")
  SUCCESS,
  @Json(name = "danger")
  DANGER,
  @Json(name = "unknown")
  UNKNOWN;

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AlertStyle> {
    override fun createFromParcel(parcel: Parcel): AlertStyle {
      // valueOf throws for any string that is not a constant name, and the !! throws on a null
      // string.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AlertStyle?> {
      return arrayOfNulls(size)
    }
  }
}
