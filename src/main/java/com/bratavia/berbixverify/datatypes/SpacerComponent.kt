/*
 * A Component of type SPACER with an optional SpacerStyle and padding, read from JSON and passed
 * as a Parcelable. Its Parcel form has two flagged parts: a 0/1 int, then the style's own parcel
 * data only when it is present, and the same for padding. The constructor reads them back in that
 * order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpacerComponent(
  val style: SpacerStyle?,
  val padding: ComponentScreenPadding?
) : Component(BrataviaComponentType.SPACER),
    Parcelable {
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) {
        null
      } else {
        SpacerStyle.createFromParcel(parcel)
      },
      if (parcel.readInt() == 0) {
        null
      } else {
        ComponentScreenPadding.createFromParcel(parcel)
      }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (style == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      style.writeToParcel(parcel, flags)
    }
    if (padding == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      padding.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<SpacerComponent> {
    override fun createFromParcel(parcel: Parcel): SpacerComponent {
      return SpacerComponent(parcel)
    }

    override fun newArray(size: Int): Array<SpacerComponent?> {
      return arrayOfNulls(size)
    }
  }
}
