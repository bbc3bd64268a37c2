/*
 * Describes a named output of a given type and sends it through Parcels by writing the type first
 * and then the nullable name. `createFromParcel` reads the same two values in the same order, so
 * both methods must change together.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Output(
    val type: OutputType,
    @property:Json(name = "name")
    open var name: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Output> {
        override fun createFromParcel(parcel: Parcel): Output {
            return Output(
                    OutputType.CREATOR.createFromParcel(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Output?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The type writes its own enum constant name; the name string follows, and may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
