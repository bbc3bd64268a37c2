package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A list of text values the client sends back, e.g. the picks of a multi-select dropdown.
 */
@JsonClass(generateAdapter = true)
data class StringArrayOutput(
    @Json(name = "name") override var name: String? = null
) : Output(OutputType.STRING_ARRAY) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<StringArrayOutput> {
        override fun createFromParcel(parcel: Parcel): StringArrayOutput {
            return StringArrayOutput(parcel.readString())
        }

        override fun newArray(size: Int): Array<StringArrayOutput?> {
            return arrayOfNulls(size)
        }
    }
}
