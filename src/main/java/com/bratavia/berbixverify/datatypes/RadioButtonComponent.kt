/*
 * Carries a radio button's name, style, value and label, all nullable strings, as a component that
 * passes the radio-button type to its base class. Moshi generates its JSON adapter, and Android
 * can pass it between components through a Parcel.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadioButtonComponent (val name: String?,
                                 val style: String?,
                                 val value: String?,
                                 val label: String?): Component(BrataviaComponentType.RADIO_BUTTON) {
  /**
   * The write order here must match the reads in createFromParcel, because a Parcel stores values
   * by position and not by name.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with (parcel) {
      writeString(name)
      writeString(style)
      writeString(value)
      writeString(label)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RadioButtonComponent> {
      override fun createFromParcel(parcel: Parcel): RadioButtonComponent {
        return with (parcel) {
          RadioButtonComponent(
            name = readString(),
            style = readString(),
            value = readString(),
            label = readString())
        }
      }

      override fun newArray(size: Int): Array<RadioButtonComponent?> {
        return arrayOfNulls(size)
      }
    }
  }
}
