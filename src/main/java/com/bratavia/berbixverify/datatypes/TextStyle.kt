/*
 * Lists text styles. They are read from JSON through the lowercase @Json names and written into a
 * Parcel as the constant name, so SUBTLE travels as SUBTLE rather than subtle.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TextStyle : Parcelable {
  @Json(name = "title") TITLE,
  @Json(name = "paragraph") PARAGRAPH,
  @Json(name = "bold") BOLD,
  @Json(name = "subtle") SUBTLE,
  @Json(name = "contrast") CONTRAST,
  @Json(name = "minimal") MINIMAL,
  @Json(name = "unknown") UNKNOWN;

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TextStyle> {
    override fun createFromParcel(source: Parcel): TextStyle {
      // Must read the single string that writeToParcel wrote. A null or unmatched name throws here
      // rather than mapping to UNKNOWN.
      return TextStyle.valueOf(
          source.readString()!!
      )
    }
    override fun newArray(size: Int): Array<TextStyle?> = arrayOfNulls(size)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }
}
