package com.pelsaza.android.data.table

/**
 * Defines what features we will offer to a user as a result of what type of Tile
 * product they have.
 */
interface ProductCapabilities {
    /* If this product can be directly associated with the OS audio controls to
     * trigger the ring state */
    val canDoubleTap: Boolean

    /** If this object can currently be "rung" by calling ring logic. */
    val isRingable: Boolean

    /* If double tap is suppressed for this product by default */
    val doubleTapSuppressedByDefault: Boolean

    /* If this product should show an activation
     * education screen before the tile is in activated state */
    val showActivationEducationScreen: Boolean

    /* If the product supports songs programmed in its firmware */
    val canProgramSongs: Boolean

    /** If this product supports displaying the medium volume mode for push-to-ring */
    val showMedVolume: Boolean

    /** If this product supports displaying the power tip on push-to-ring */
    val showPowerTip: Boolean

    /** If this product should enable the replace UI */
    val replaceUxEnabled: Boolean

    /** If this product should enable the disassociate UI */
    val disassociateUxEnabled: Boolean
}
