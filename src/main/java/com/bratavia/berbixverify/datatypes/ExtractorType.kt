/*
 * Enumerates the extractor kinds, mapping each to a lowercase JSON name. Each kind is sent through
 * a Parcel as its Kotlin constant name, not as that JSON name.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ExtractorType: Parcelable {
    @Json(name = "full")
    FULL,
    @Json(name = "overlay")
    OVERLAY,
    @Json(name = "scanner")
    SCANNER,
    @Json(name = "unknown")
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the upper-case constant name, for example OVERLAY, which createFromParcel passes
        // back to valueOf.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ExtractorType> {
        override fun createFromParcel(parcel: Parcel): ExtractorType {
            // A null string fails the !! check, and a name that matches no constant makes valueOf
            // throw.
            return ExtractorType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExtractorType?> {
            return arrayOfNulls(size)
        }
    }
}
