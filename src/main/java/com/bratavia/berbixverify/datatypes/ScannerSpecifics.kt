/*
 * Holds an optional aspect ratio that Moshi reads from the JSON key aspect_ratio and that Android
 * can pass in a Parcel.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScannerSpecifics(
  @Json(name = "aspect_ratio") val ratio: Float?
) : Parcelable {
  constructor(parcel: Parcel) : this(
    ratio = if (parcel.readInt() == 0) {
      null
    } else {
      parcel.readFloat()
    })

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (ratio == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeFloat(ratio)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ScannerSpecifics> {
    override fun createFromParcel(parcel: Parcel): ScannerSpecifics {
      return ScannerSpecifics(parcel)
    }

    override fun newArray(size: Int): Array<ScannerSpecifics?> {
      return arrayOfNulls(size)
    }
  }
}
