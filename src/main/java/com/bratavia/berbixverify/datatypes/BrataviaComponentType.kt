/*
 * Names each kind of UI component. JSON uses the lowercase @Json names such as "text_field", while
 * parcels store the Kotlin constant name such as TEXT_FIELD. Component subclasses pass their
 * constant to the base class, as AlertComponent passes ALERT and BreadcrumbComponent passes
 * BREADCRUMBS.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BrataviaComponentType: Parcelable {
  @Json(name = "breadcrumbs")
  BREADCRUMBS,
  @Json(name = "optional_alert")
  OPTIONAL_ALERT,
  @Json(name = "alert")
  ALERT,
  @Json(name = "text")
  TEXT,
  @Json(name = "icon")
  ICON,
  @Json(name = "image")
  IMAGE,
  @Json(name = "row")
  ROW,
  @Json(name = "button")
  BUTTON,
  @Json(name = "icon_button")
  ICON_BUTTON,
  @Json(name = "text_field")
  TEXT_FIELD,
  @Json(name = "spacer")
  SPACER,
  @Json(name = "radio_button")
  RADIO_BUTTON,
  @Json(name = "dropdown")
  DROPDOWN,
  @Json(name = "unknown")
  UNKNOWN;

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BrataviaComponentType> {
    override fun createFromParcel(parcel: Parcel): BrataviaComponentType {
      // valueOf needs the exact constant name that writeToParcel stored; any other string throws
      // IllegalArgumentException.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<BrataviaComponentType?> {
      return arrayOfNulls(size)
    }
  }
}
