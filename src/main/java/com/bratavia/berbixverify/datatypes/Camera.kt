/*
 * Holds camera settings, an optional facing direction and a video configuration, readable from
 * JSON and passable as a Parcel.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When video_configuration is absent from JSON, the default VideoConfiguration() is used, so the
 * field is never null.
 */
@JsonClass(generateAdapter = true)
data class Camera(
    val direction: CameraDirection?,
    @Json(name = "video_configuration") val videoConfiguration: VideoConfiguration = VideoConfiguration()
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else CameraDirection.CREATOR.createFromParcel(parcel)
        },
        VideoConfiguration.CREATOR.createFromParcel(parcel)
    )

    /**
     * direction gets a 1/0 presence flag, but videoConfiguration is non-null and always written,
     * so the constructor reads it unconditionally after the optional direction.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(direction?.let { 1 } ?: 0)
        direction?.writeToParcel(parcel, flags)
        videoConfiguration.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera {
            return Camera(parcel)
        }

        override fun newArray(size: Int): Array<Camera?> {
            return arrayOfNulls(size)
        }
    }

}
