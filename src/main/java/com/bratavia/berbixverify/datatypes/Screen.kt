/*
 * Describes one screen: an optional name, type, header, footer and padding, plus a required list
 * of components. ScreenJsonAdapter fills it from JSON, and Android can pass it as a Parcelable.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them: name,
 * type, component count and components, then a 0/1 flag before each of header, footer and padding.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Screen(
  val name: String?,
  val type: String?,
  val components: List<Component>,
  val header: Header?,
  val footer: Footer?,
  val padding: ComponentScreenPadding?
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      mutableListOf<Component>().apply {
        repeat(parcel.readInt()) {
          add(parcel.readParcelable<Component>(Screen::class.java.classLoader)!!)
        }
      },
      if (parcel.readInt() == 0) {
        null
      } else {
        Header.createFromParcel(parcel)
      },
      if (parcel.readInt() == 0) {
        null
      } else {
        Footer.createFromParcel(parcel)
      },
      if (parcel.readInt() == 0) {
        null
      } else {
        ComponentScreenPadding.createFromParcel(parcel)
      }) {
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(type)
    parcel.writeInt(components.size)
    components.forEach {
      // writeParcelable also records each element's class. This lets readParcelable rebuild the
      // concrete Component subtype through this class's loader.
      parcel.writeParcelable(it, flags)
    }
    if (header == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      header.writeToParcel(parcel, flags)
    }
    if (footer == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      footer.writeToParcel(parcel, flags)
    }
    if (padding == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      padding.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<Screen> {
    override fun createFromParcel(parcel: Parcel): Screen {
      return Screen(parcel)
    }

    override fun newArray(size: Int): Array<Screen?> {
      return arrayOfNulls(size)
    }
  }
}
