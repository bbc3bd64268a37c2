/*
 * Holds the tile and troubleshooting details a replacements screen needs, and maps its enum fields
 * to fixed strings used as DCS log values. Parcelable is implemented by hand. writeToParcel writes
 * the five string fields and then the three enum names. createFromParcel reads them back in the
 * same order and rebuilds the enums with valueOf.
 */
package com.garnoto.tile.replacements

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReplacementsFragmentConfig(
    val tileUuid: String,
    val tileName: String,
    val batteryType: String,
    val productFriendlyName: String,
    val imageUrl: String,
    val troubleshootSource: TroubleshootSource,
    val instructionsType: InstructionType = InstructionType.REPLACE_BATTERY,
    val mode: TroubleshootMode = TroubleshootMode.LEGACY
) : Parcelable {

    /**
     * Since this when is an expression over an enum, it must cover every TroubleshootSource, so
     * adding a source will not compile until it gets a string here.
     */
    val dcsLogSource: String
        get() = when (troubleshootSource) {
            TroubleshootSource.PUSH_NOTIFICATION -> "push_notification"
            TroubleshootSource.COVERAGE_SUSPENDED -> "coverage_suspended"
            TroubleshootSource.BANNER -> "banner_details"
            TroubleshootSource.HOMECARD -> "card_home_screen"
        }

    val dcsLogTileType: String
        get() = when (instructionsType) {
            // REPLACE_BATTERY, the default instructionsType, logs as urb.
            InstructionType.REPLACE_BATTERY -> "urb"
            InstructionType.REPLACE_TILE -> "non_urb"
            InstructionType.PARTNER_RECHARGEABLE -> "partner_chargeable"
            InstructionType.PARTNER_NON_RECHARGEABLE -> "partner_non_rechargeable"
        }

    /**
     * The write order is the format: createFromParcel must read the same fields in the same order.
     * Enums travel as their name strings, so renaming a constant changes what is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tileUuid)
        parcel.writeString(tileName)
        parcel.writeString(batteryType)
        parcel.writeString(productFriendlyName)
        parcel.writeString(imageUrl)
        parcel.writeString(troubleshootSource.name)
        parcel.writeString(instructionsType.name)
        parcel.writeString(mode.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplacementsFragmentConfig> {
        override fun createFromParcel(parcel: Parcel): ReplacementsFragmentConfig {
            // Each readString is forced non-null with !!, so a null string throws. valueOf throws
            // IllegalArgumentException for a name that is not in the enum.
            return ReplacementsFragmentConfig(
                tileUuid = parcel.readString()!!,
                tileName = parcel.readString()!!,
                batteryType = parcel.readString()!!,
                productFriendlyName = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                troubleshootSource = TroubleshootSource.valueOf(parcel.readString()!!),
                instructionsType = InstructionType.valueOf(parcel.readString()!!),
                mode = TroubleshootMode.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Returns an array of the requested size holding only nulls, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<ReplacementsFragmentConfig?> {
            return arrayOfNulls(size)
        }
    }
}
