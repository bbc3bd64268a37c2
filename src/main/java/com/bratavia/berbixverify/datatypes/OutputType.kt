/*
 * Lists output kinds, each with a `@Json` name and a matching `jsonName` value such as "string[]".
 * In a Parcel a kind travels as its Kotlin constant name, e.g. "STRING_ARRAY", not as `jsonName`,
 * and is restored with `valueOf`.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OutputType(val jsonName: String) : Parcelable {
    @Json(name = "string")
    STRING("string"),

    @Json(name = "image")
    IMAGE("image"),

    @Json(name = "string[]")
    STRING_ARRAY("string[]"),

    @Json(name = "unknown")
    UNKNOWN("unknown");

    companion object CREATOR : Parcelable.Creator<OutputType> {
        override fun createFromParcel(parcel: Parcel): OutputType {
            // A null string fails at `!!`, and a name matching no constant makes `valueOf` throw.
            return OutputType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OutputType?> {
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
