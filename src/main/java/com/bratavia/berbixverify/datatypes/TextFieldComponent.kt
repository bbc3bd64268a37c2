/*
 * Holds one text-field entry, tagged TEXT_FIELD through its base class, and moves it through a
 * Parcel. writeToParcel and createFromParcel must agree field by field. The four strings go in a
 * fixed order, then an int presence flag, then the style only when that flag is 1.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextFieldComponent(
    val name: String?,
    val label: String?,
    @Json(name = "input_type") val inputType: String?,
    val placeholder: String?,
    val style: TextFieldStyle?
) : Component(BrataviaComponentType.TEXT_FIELD) {
  companion object CREATOR : Parcelable.Creator<TextFieldComponent> {
    override fun createFromParcel(source: Parcel): TextFieldComponent {
      // Reads in the same order that writeToParcel writes. A 0 flag means style was null, so no
      // enum name follows it.
      return TextFieldComponent(
          name = source.readString(),
          label = source.readString(),
          inputType = source.readString(),
          placeholder = source.readString(),
          style = if (source.readInt() == 0) {
            null
          } else {
            TextFieldStyle.CREATOR.createFromParcel(source)
          }
      )
    }

    override fun newArray(size: Int): Array<TextFieldComponent?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(label)
    dest.writeString(inputType)
    dest.writeString(placeholder)
    // The flag lets createFromParcel tell a null style from one that was written.
    if (style == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      style.writeToParcel(dest, flags)
    }
  }
}
