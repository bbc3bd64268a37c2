/*
 * Enumerates button styles with their JSON spellings given by @Json, and stores each one in a
 * Parcel as its constant name.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ButtonStyle : Parcelable {
    @Json(name= "primary") PRIMARY,
    @Json(name= "secondary") SECONDARY,
    @Json(name= "unknown") UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ButtonStyle> {
        override fun createFromParcel(parcel: Parcel): ButtonStyle {
            // The string must match a constant name such as "PRIMARY"; a null or unknown string
            // throws rather than mapping to UNKNOWN.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ButtonStyle?> {
            return arrayOfNulls(size)
        }
    }
}
