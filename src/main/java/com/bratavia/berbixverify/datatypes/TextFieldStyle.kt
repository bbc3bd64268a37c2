/*
 * Lists the styles a text field can take. JSON uses the lowercase @Json names, while the Parcel
 * stores the Kotlin constant name, such as NORMAL.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TextFieldStyle : Parcelable {
  @Json(name = "normal") NORMAL,
  @Json(name = "highlight") HIGHLIGHT,
  @Json(name = "unknown") UNKNOWN;

  override fun describeContents(): Int {
    return 0
  }
  companion object CREATOR : Parcelable.Creator<TextFieldStyle> {
    override fun createFromParcel(source: Parcel): TextFieldStyle {
      // valueOf throws if the string is not a constant name, and !! throws if the string is null.
      return TextFieldStyle.valueOf(
          source.readString()!!
      )
    }
    override fun newArray(size: Int): Array<TextFieldStyle?> = arrayOfNulls(size)
  }
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }
}
