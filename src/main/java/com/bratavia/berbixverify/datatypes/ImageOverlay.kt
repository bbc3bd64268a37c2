/*
 * Holds one nullable image source string and passes OverlayType.IMAGE up to Overlay. It is
 * Parcelable: writeToParcel stores only source, and Creator reads that one string back.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Data class for image overlays.
 *
 * @property source Overlay image source.
 */
@JsonClass(generateAdapter = true)
data class ImageOverlay(val source: String?) : Overlay(OverlayType.IMAGE) {

  companion object {

    /**
     * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
     * expects it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ImageOverlay> = Creator()
  }

  class Creator : Parcelable.Creator<ImageOverlay> {
    override fun createFromParcel(parcel: Parcel): ImageOverlay {
      return ImageOverlay(parcel.readString())
    }

    override fun newArray(size: Int): Array<ImageOverlay?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * The overlay type is fixed by the class, so only source needs to be written.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(source)
  }
}
