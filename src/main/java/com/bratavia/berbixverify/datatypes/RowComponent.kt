/*
 * A row component holding an ordered list of child components and an optional style string,
 * passing the row type to its base class. The Parcel form is the child count, then each child as a
 * Parcelable, then the style. Reading must follow that same sequence.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RowComponent (val components: List<Component>, val style: String?): Component(BrataviaComponentType.ROW) {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with (parcel) {
      writeInt(components.size)
      for (component in components) {
        writeParcelable(component, flags)
      }
      writeString(style)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RowComponent> {
      override fun createFromParcel(parcel: Parcel): RowComponent {
        return with (parcel) {
          // Example: with three children the stored count is 3, so List(3) calls readParcelable
          // three times before style is read. RowComponent's class loader resolves each child's
          // class.
          val containedComponents = List(readInt()) {
            readParcelable<Component>(RowComponent::class.java.classLoader)
          }
          RowComponent(
            components = containedComponents as List<Component>,
            style = readString())
        }
      }

      override fun newArray(size: Int): Array<RowComponent?> {
        return arrayOfNulls(size)
      }
    }
  }
}
