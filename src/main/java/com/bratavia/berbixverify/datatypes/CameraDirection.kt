/*
 * Lists camera facing directions with the JSON names "environment", "user" and "unknown", and
 * parcels each constant as its name string.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CameraDirection : Parcelable {
    @Json(name= "environment") ENVIRONMENT,
    @Json(name= "user") USER,
    @Json(name= "unknown") UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraDirection> {
        override fun createFromParcel(parcel: Parcel): CameraDirection {
            // Parcel reads expect the exact name written by writeToParcel, such as "USER"; a null
            // or unrecognised string throws instead of falling back to UNKNOWN.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CameraDirection?> {
            return arrayOfNulls(size)
        }
    }

}
