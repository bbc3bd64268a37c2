/*
 * Holds four string fields for the navigation calls and is parcelled by hand. writeToParcel and
 * createFromParcel must keep the same field order. CREATOR is a static field, so Android can find
 * it when it reads the object back from a parcel.
 */
package com.garnoto.tile.replacements

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReplacementsDcsData @JvmOverloads constructor(
    val screen: String = "",
    val source: String = "",
    val bannerName: String = "",
    val discoveryPoint: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is screen, source, bannerName, discoveryPoint, and createFromParcel reads
     * them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screen)
        out.writeString(source)
        out.writeString(bannerName)
        out.writeString(discoveryPoint)
    }

    class Creator : Parcelable.Creator<ReplacementsDcsData> {
        override fun createFromParcel(parcel: Parcel): ReplacementsDcsData {
            // The non-null assertions hold because every field is a non-null String, so
            // writeToParcel never writes null.
            return ReplacementsDcsData(
                screen = parcel.readString()!!,
                source = parcel.readString()!!,
                bannerName = parcel.readString()!!,
                discoveryPoint = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReplacementsDcsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplacementsDcsData> = Creator()
    }
}
