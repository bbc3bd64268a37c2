package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

/**
 * Source from which an image is derived.
 *
 * @property type Type of source.
 * @property name Name of source.
 */
class ImageSource(
  val type: String?,
  val name: String?
) : Parcelable {

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ImageSource> = Creator()
  }

  class Creator : Parcelable.Creator<ImageSource> {
    override fun createFromParcel(parcel: Parcel): ImageSource {
      // Read order must match writeToParcel: type first, then name.
      return ImageSource(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<ImageSource?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Zero means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)
    parcel.writeString(name)
  }
}
