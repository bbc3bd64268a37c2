/*
 * Lists the scan modes. Without a generated adapter, Moshi's enum handling reads and writes the
 * lowercase @Json names. In a Parcel the constant's own name is stored instead, so the two forms
 * differ.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ScanMode : Parcelable {
  @Json(name = "both")
  BOTH,

  @Json(name = "continous_only")
  CONTINOUS_ONLY,

  @Json(name = "single_only")
  SINGLE_ONLY,

  @Json(name = "unknown")
  UNKNOWN;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ScanMode> {
      override fun createFromParcel(parcel: Parcel): ScanMode {
        // A null string fails on !!, and a name matching no constant makes valueOf throw
        // IllegalArgumentException.
        return valueOf(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<ScanMode?> {
        return arrayOfNulls(size)
      }
    }
  }
}
