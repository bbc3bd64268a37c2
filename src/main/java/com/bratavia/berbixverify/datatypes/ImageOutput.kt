/*
 * An IMAGE output stating which extras to include with an image, plus a list of constraints, with
 * Parcel writing and reading. The name goes first as a string. Each Boolean is a presence flag
 * followed by 1 or 0, and constraints are a presence flag, a count, then each constraint's own
 * record. createFromParcel reads everything back in exactly that order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageOutput(
        @Json(name = "name") override var name: String? = null,
        @Json(name = "include_extra") val includeExtra: Boolean?,
        @Json(name = "include_exif") val includeExif: Boolean?,
        @Json(name = "include_capture_method") val includeCaptureMethod: Boolean?,
        val constraints: List<OutputConstraint>?) : Output(OutputType.IMAGE) {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    if (includeExtra == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Example: includeExtra = false writes 1 then 0, while null writes only 0.
      parcel.writeInt(if (includeExtra) 1 else 0)
    }
    if (includeExif == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (includeExif) 1 else 0)
    }
    if (includeCaptureMethod == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (includeCaptureMethod) 1 else 0)
    }
    if (constraints == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The count tells the reader how many OutputConstraint records follow. An empty list writes
      // 1 then 0 and reads back as an empty list, not null.
      parcel.writeInt(constraints.size)
      for (constraint in constraints) {
        constraint.writeToParcel(parcel, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<ImageOutput> {
    override fun createFromParcel(parcel: Parcel): ImageOutput {
      val name = parcel.readString()
      val includeExtra = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val includeExif = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val includeCaptureMethod = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      var constraints: ArrayList<OutputConstraint>? = null
      if (parcel.readInt() != 0) {
        val constraintSize = parcel.readInt()
        constraints = ArrayList(constraintSize)
        for (i in 0 until constraintSize) {
          constraints.add(OutputConstraint.CREATOR.createFromParcel(parcel))
        }
      }
      // The positional arguments follow the constructor order: name, includeExtra, includeExif,
      // includeCaptureMethod, constraints.
      return ImageOutput(name, includeExtra, includeExif, includeCaptureMethod, constraints)
    }

    override fun newArray(size: Int): Array<ImageOutput?> {
      return arrayOfNulls(size)
    }
  }
}
