/*
 * Holds a theme's name, fonts and optional colors, and parcels them in a fixed order. The name
 * comes first, then fonts with no presence flag, because fonts is never null. Then comes a 0 or 1
 * flag, followed by the colors only when the flag is 1.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class V1Theme(
    val name: String?,
    val fonts: Fonts = Fonts(),
    val colors: Colors?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    fonts.writeToParcel(dest, flags)
    if (colors == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      colors.writeToParcel(dest, flags)
    }
  }
  companion object CREATOR : Parcelable.Creator<V1Theme> {
    override fun createFromParcel(source: Parcel): V1Theme {
      // Reads in writeToParcel's order. The Fonts() default never applies here, because fonts
      // always comes from the parcel.
      return V1Theme(
          name = source.readString(),
          fonts = Fonts.CREATOR.createFromParcel(source),
          colors = if (source.readInt() == 0) {
            null
          } else {
            Colors.CREATOR.createFromParcel(source)
          }
      )
    }

    override fun newArray(size: Int): Array<V1Theme?> {
      return arrayOfNulls(size)
    }
  }
}
