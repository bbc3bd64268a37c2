/*
 * Lists the scan types with their JSON spellings, which Moshi's enum handling uses in place of the
 * constant names. In a Parcel, each value travels as its constant name and is rebuilt with
 * valueOf.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ScanType : Parcelable {
  @Json(name = "noop")
  NOOP,
  @Json(name = "document")
  DOCUMENT,
  @Json(name = "pdf417")
  PDF_417,
  @Json(name = "face")
  FACE,
  @Json(name = "unknown")
  UNKNOWN;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ScanType> {
      override fun createFromParcel(parcel: Parcel): ScanType {
        // Example: PDF_417 is stored as "PDF_417", not "pdf417". A null string fails on !!, and a
        // name matching no constant makes valueOf throw.
        return ScanType.valueOf(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<ScanType?> {
        return arrayOfNulls(size)
      }
    }
  }
}
