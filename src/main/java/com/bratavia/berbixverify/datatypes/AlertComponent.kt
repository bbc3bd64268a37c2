/*
 * Alert component with optional child components, a style and an alignment, read from JSON by
 * AlertComponentJsonAdapter and parceled by its own writeToParcel and CREATOR. Each nullable field
 * is written as an int flag, 0 for null and 1 for present, followed by the value when present. The
 * CREATOR must read the fields in the same order they are written, components, then style, then
 * alignment, or every later read is misaligned.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true )
data class AlertComponent(
        val components: List<Component>?,
        val style: AlertStyle?,
        val alignment: Alignment?
): Component(BrataviaComponentType.ALERT) {
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (components == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The count comes before the elements so the reader knows how many to read, e.g. two
      // children write 1, 2, then two parcelables.
      out.writeInt(components.count())
      components.forEach { component ->
        out.writeParcelable(component, flags)
      }
    }
    if (style == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      style.writeToParcel(out, flags)
    }
    if (alignment == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      alignment.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<AlertComponent> {
    override fun createFromParcel(parcel: Parcel): AlertComponent {
      var components: MutableList<Component>? = null
      if (parcel.readInt() == 0) {
        components = null
      } else {
        val count = parcel.readInt()
        components = mutableListOf()
        for (i in 0 until count) {
          // AlertComponent's class loader resolves the stored child classes; the !! throws if a
          // null entry is read back.
          components!!.add(parcel.readParcelable<Component>(AlertComponent::class.java.classLoader)!!)
        }
      }
      var style: AlertStyle? = null
      if (parcel.readInt() == 0) {
        style = null
      } else {
        // Style is written inline by its own writeToParcel, so it is read with AlertStyle's
        // CREATOR rather than readParcelable.
        style = AlertStyle.CREATOR.createFromParcel(parcel)
      }
      var alignment: Alignment? = null
      if (parcel.readInt() == 0) {
        alignment = null
      } else {
        alignment = Alignment.CREATOR.createFromParcel(parcel)
      }
      return AlertComponent(components, style, alignment)
    }

    override fun newArray(size: Int): Array<AlertComponent?> {
      return arrayOfNulls(size)
    }
  }
}
