/*
 * Carries a video width, height and frame rate, which default to 1920 by 1080 at 30 when a
 * constructor call leaves them out. It parcels the three ints in the order width, height, frame
 * rate.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoConfiguration(
    val width: Int = 1920,
    val height: Int = 1080,
    @Json(name = "frame_rate") val frameRate: Int = 30
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<VideoConfiguration> {
    override fun createFromParcel(source: Parcel): VideoConfiguration {
      return VideoConfiguration(
          width = source.readInt(),
          height = source.readInt(),
          frameRate = source.readInt()
      )
    }

    override fun newArray(size: Int): Array<VideoConfiguration?> = arrayOfNulls(size)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The parcel always carries all three values, so createFromParcel never falls back on the
    // defaults.
    dest.writeInt(width)
    dest.writeInt(height)
    dest.writeInt(frameRate)
  }
}
