/*
 * A text output parcels its name, its initial value and an optional constraint list, and CREATOR
 * reads them back in exactly that order. Any mismatch between writeToParcel and createFromParcel
 * would shift every later read.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A text value the client sends back, with the value a field starts from and the constraints it
 * must meet.
 */
@JsonClass(generateAdapter = true)
data class StringOutput(
    @Json(name = "name") override var name: String? = null,
    @Json(name = "initial_value") val initialValue: String?,
    val constraints: List<OutputConstraint>?
) : Output(OutputType.STRING) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(initialValue)
        // Presence, count, then each constraint, as ImageOutput writes its list.
        if (constraints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list still writes flag 1 and size 0, so it comes back as an empty list, not
            // as null.
            parcel.writeInt(constraints.size)
            for (constraint in constraints) {
                constraint.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StringOutput> {
        override fun createFromParcel(parcel: Parcel): StringOutput {
            val name = parcel.readString()
            val initialValue = parcel.readString()
            var constraints: ArrayList<OutputConstraint>? = null
            // A zero flag means the list was null, and no size follows it.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                constraints = ArrayList(size)
                // Constraints are read back one per count, so the number read equals the number
                // writeToParcel wrote.
                for (i in 0 until size) {
                    constraints.add(OutputConstraint.CREATOR.createFromParcel(parcel))
                }
            }
            return StringOutput(name, initialValue, constraints)
        }

        override fun newArray(size: Int): Array<StringOutput?> {
            return arrayOfNulls(size)
        }
    }
}
