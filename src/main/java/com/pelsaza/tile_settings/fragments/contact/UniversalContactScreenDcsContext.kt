/*
 * Carries the point from which the contact screen was reached and passes it through a Parcel as
 * the enum constant's name. writeToParcel writes one string, and CREATOR reads it back with
 * valueOf, so both sides rely on the same constant names.
 */
package com.pelsaza.tile_settings.fragments.contact

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Parcelable context passed to the Universal Contact Screen.
 */
@Keep
data class UniversalContactScreenDcsContext(
    val discoveryPoint: DcsDiscoveryPoint = DcsDiscoveryPoint.NONE
) : Parcelable {
    /**
     * Possible DCS discovery points of the Universal Contact Screen
     */
    enum class DcsDiscoveryPoint {
        NONE, // The default
        HOME_SCREEN,
        OBJECT_DETAIL_SCREEN,
        ACTIVATION_SCREEN,
        SETTINGS,
        NWF_SCREEN
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discoveryPoint.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UniversalContactScreenDcsContext> {
            override fun createFromParcel(parcel: Parcel): UniversalContactScreenDcsContext {
                // valueOf throws if the string matches no constant, and !! throws if a null string
                // was read.
                return UniversalContactScreenDcsContext(DcsDiscoveryPoint.valueOf(parcel.readString()!!))
            }

            override fun newArray(newSize: Int): Array<UniversalContactScreenDcsContext?> {
                return arrayOfNulls(newSize)
            }
        }
    }
}
