/*
 * Stores four optional theme colors as ints, read from JSON through the BrataviaColor qualifier.
 * Each color is parceled as a presence flag followed by its value, in the order primary,
 * secondary, breadcrumb, link, and the reader checks the flags in that same order.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.bratavia.berbixverify.adapters.BrataviaColor
import com.squareup.moshi.JsonClass

/**
 * Optional theme colors, each read through the BrataviaColor JSON qualifier.
 */
@JsonClass(generateAdapter = true)
data class Colors(
    @BrataviaColor val primary: Int?,
    @BrataviaColor val secondary: Int?,
    @BrataviaColor val breadcrumb: Int?,
    @BrataviaColor val link: Int?,
) : Parcelable {

    /**
     * Example: primary = 42 with the other three null writes 1, 42, 0, 0, 0, which is five ints in
     * all.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (primary == null) writeInt(0) else {
            writeInt(1)
            writeInt(primary)
        }
        if (secondary == null) writeInt(0) else {
            writeInt(1)
            writeInt(secondary)
        }
        if (breadcrumb == null) writeInt(0) else {
            writeInt(1)
            writeInt(breadcrumb)
        }
        if (link == null) writeInt(0) else {
            writeInt(1)
            writeInt(link)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Colors> {
        override fun createFromParcel(parcel: Parcel): Colors {
            return Colors(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<Colors?> {
            return arrayOfNulls(size)
        }
    }
}
