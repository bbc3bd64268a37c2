/*
 * Ringtone label and visibility flags for the details screen's miscellaneous options.
 */
package com.garnoto.tile.peltedor

data class MiscOptionsViewState(
    val tileRingtone: String,
    val showFindYourPhone: Boolean,
    val isFindYourPhoneEnabled: Boolean,
    val isPhone: Boolean,
    val showChangeRingtone: Boolean,
    val isHidden: Boolean
)
