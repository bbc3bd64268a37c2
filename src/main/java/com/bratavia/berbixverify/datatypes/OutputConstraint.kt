/*
 * Lists the checks that can be applied to an output, each mapped by `@Json` to a lowercase JSON
 * name such as "past_date". In a Parcel a constant travels as its Kotlin name, e.g. "PAST_DATE",
 * not its JSON name, and is restored with `valueOf`.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OutputConstraint : Parcelable {
    @Json(name = "formatted_date")
    FORMATTED_DATE,

    @Json(name = "sane_date")
    SANE_DATE,

    @Json(name = "past_date")
    PAST_DATE,

    @Json(name = "not_empty")
    NOT_EMPTY,

    @Json(name = "unknown")
    UNKNOWN;

    companion object CREATOR : Parcelable.Creator<OutputConstraint> {
        override fun createFromParcel(parcel: Parcel): OutputConstraint {
            // A null string fails at `!!`, and a string matching no constant makes `valueOf`
            // throw, so renaming a constant breaks parcels written earlier.
            return OutputConstraint.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OutputConstraint?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
