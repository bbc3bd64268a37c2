/*
 * Lists the breadcrumb states, with @Json names giving their JSON spellings ("inactive" maps to
 * INACTVE), and parcels each constant as its Kotlin name string.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BreadcrumbState: Parcelable {
    @Json(name= "inactive") INACTVE,
    @Json(name= "active") ACTIVE,
    @Json(name= "done") DONE,
    @Json(name= "unknown") UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreadcrumbState> {
        override fun createFromParcel(parcel: Parcel): BreadcrumbState {
            // valueOf needs the exact constant name written by writeToParcel; a null string or any
            // other name throws instead of returning UNKNOWN.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BreadcrumbState?> {
            return arrayOfNulls(size)
        }
    }
}
