/*
 * Breadcrumb component holding a non-null list of items, parceled as a count followed by each
 * item's own data.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreadcrumbComponent(
        val items: List<BreadcrumbItems>
): Component(BrataviaComponentType.BREADCRUMBS) {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(items.count())
    // Items are written inline rather than with writeParcelable, so no class name is stored and
    // the reader must use BreadcrumbItems.CREATOR.
    items.forEach {
      it.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<BreadcrumbComponent> {
    override fun createFromParcel(parcel: Parcel): BreadcrumbComponent {
      val items = mutableListOf<BreadcrumbItems>()
      val nItems = parcel.readInt()
      // Reads exactly the stored count; a count of zero yields an empty list.
      repeat(nItems) {
        items.add(BreadcrumbItems.CREATOR.createFromParcel(parcel))
      }
      return BreadcrumbComponent(items)
    }

    override fun newArray(size: Int): Array<BreadcrumbComponent?> {
      return arrayOfNulls(size)
    }
  }
}
