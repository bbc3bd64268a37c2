/*
 * Models a face overlay fixed to the FACE overlay type, whose only data is an optional direction.
 * The direction is parcelled behind a presence flag, which createFromParcel reads back in the same
 * order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceOverlay(
    val direction: OverlayFaceDirection?
): Overlay(OverlayType.FACE), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the optional direction
        if (direction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            direction.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FaceOverlay> {
        override fun createFromParcel(parcel: Parcel): FaceOverlay {
            // A zero flag means there is no direction. Any other value makes OverlayFaceDirection
            // read its own fields next, so both sides must stay in step.
            return FaceOverlay(
                if (parcel.readInt() == 0) null else OverlayFaceDirection.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FaceOverlay?> {
            return arrayOfNulls(size)
        }
    }
}
