/*
 * Scanner overlay value whose overlay kind is set by its constructor, so its parcel holds only the
 * nullable dummy string, which CREATOR reads back into a new instance.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScannerOverlay(val dummy: String?) : Overlay(OverlayType.SCANNER) {
    @Suppress("UNUSED_PARAMETER")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dummy)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ScannerOverlay> {
            override fun createFromParcel(parcel: Parcel) = ScannerOverlay(
                dummy = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ScannerOverlay>(size)
        }
    }
}
