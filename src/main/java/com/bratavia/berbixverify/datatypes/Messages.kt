/*
 * Holds nineteen optional text strings that Moshi fills from a JSON object, and lets Android pass
 * them between components as a Parcelable. Each property's @Json name is its JSON key.
 * writeToParcel and Creator.createFromParcel convert the same properties to and from a Parcel. The
 * parcel carries no field tags, so both sides depend only on order: values are written in
 * constructor order and read back in that same order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a JSON object that lacks some keys still builds an instance, with
 * null for each missing key.
 */
@JsonClass(generateAdapter = true)
data class Messages(
        @Json(name = "no_camera_permissions_android") val noCameraPermissions: String?,
        @Json(name = "constraints_not_met") val constraintsNotMet: String?,
        @Json(name = "too_far") val tooFar: String?,
        @Json(name = "focus") val focus: String?,
        @Json(name = "move_card") val moveCard: String?,
        @Json(name = "just_a_moment") val justAMoment: String?,
        @Json(name = "loading") val loading: String?,
        @Json(name = "file_processing_fail") val fileProcessingFail: String?,
        @Json(name = "clearer_photo") val clearerPhoto: String?,
        @Json(name = "dont_tilt") val dontTilt: String?,
        @Json(name = "dont_turn") val dontTurn: String?,
        @Json(name = "move_closer") val moveCloser: String?,
        @Json(name = "multiple_faces") val multipleFaces: String?,
        @Json(name = "no_face") val noFace: String?,
        @Json(name = "out_of_circle") val outOfCircle: String?,
        @Json(name = "switch_direction") val switchDirection: String?,
        @Json(name = "take_photo") val takePhoto: String?,
        @Json(name = "turn_less") val turnLess: String?,
        @Json(name = "turn_more") val turnMore: String?
) : Parcelable {
    /**
     * A null property goes through writeString and comes back from readString as null. Adding,
     * removing or reordering a line here needs the same change in createFromParcel, or values land
     * in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noCameraPermissions)
        parcel.writeString(constraintsNotMet)
        parcel.writeString(tooFar)
        parcel.writeString(focus)
        parcel.writeString(moveCard)
        parcel.writeString(justAMoment)
        parcel.writeString(loading)
        parcel.writeString(fileProcessingFail)
        parcel.writeString(clearerPhoto)
        parcel.writeString(dontTilt)
        parcel.writeString(dontTurn)
        parcel.writeString(moveCloser)
        parcel.writeString(multipleFaces)
        parcel.writeString(noFace)
        parcel.writeString(outOfCircle)
        parcel.writeString(switchDirection)
        parcel.writeString(takePhoto)
        parcel.writeString(turnLess)
        parcel.writeString(turnMore)
    }

    /**
     * Zero means the parcel holds no file descriptors, since it carries only strings.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Messages> {
        override fun createFromParcel(parcel: Parcel): Messages {
            // Arguments are filled by position: the fourth string written is focus, so the fourth
            // readString becomes focus.
            return Messages(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Messages?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Messages> = Creator()
    }
}
