/*
 * Maps a response with nullable snake_case fields onto ProductCapabilities, replacing each missing
 * value with a fixed default. Keep stops code shrinking from removing the class or its members.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.pelsaza.android.data.table.ProductCapabilities
import com.pelsaza.utils.kotlin.orDefault

@Keep
data class ProductCapabilitiesResponse(
    val can_program_songs: Boolean?,
    val can_double_tap: Boolean?,
    val disassociate_ux_enabled: Boolean?,
    val replace_ux_enabled: Boolean?,
    val show_med_volume: Boolean?,
    val is_ringable: Boolean?,
    val show_power_tip: Boolean?,
    val double_tap_suppressed_by_default: Boolean?,
    val show_activation_education_screen: Boolean?
) : ProductCapabilities {
    /**
     * A null field becomes false here, as it does for every flag except isRingable.
     */
    override val canProgramSongs get() = can_program_songs.orDefault(false)
    override val canDoubleTap get() = can_double_tap.orDefault(false)
    override val disassociateUxEnabled get() = disassociate_ux_enabled.orDefault(false)
    override val replaceUxEnabled get() = replace_ux_enabled.orDefault(false)
    override val showMedVolume get() = show_med_volume.orDefault(false)
    /**
     * This is the only flag that defaults to true: a missing is_ringable still reports the product
     * as ringable.
     */
    override val isRingable get() = is_ringable.orDefault(true)
    override val showPowerTip get() = show_power_tip.orDefault(false)
    override val doubleTapSuppressedByDefault get() = double_tap_suppressed_by_default.orDefault(false)
    override val showActivationEducationScreen get() = show_activation_education_screen.orDefault(false)
}
