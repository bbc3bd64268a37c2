package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Spacing around a component, in dp. Only the constants the code names are known here; any other
 * name decodes to UNKNOWN through the fallback adapter that BrataviaAPI registers, which adds no
 * space.
 */
@JsonClass(generateAdapter = false)
enum class ComponentScreenPadding(val dpValue: Float) : Parcelable {
  @Json(name = "low")
  LOW(8f),

  @Json(name = "unknown")
  UNKNOWN(0f);

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ComponentScreenPadding> {
    override fun createFromParcel(parcel: Parcel): ComponentScreenPadding {
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ComponentScreenPadding?> {
      return arrayOfNulls(size)
    }
  }
}
