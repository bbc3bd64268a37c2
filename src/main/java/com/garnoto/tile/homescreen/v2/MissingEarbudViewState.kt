/*
 * Pairs a message with the product code to activate for a missing earbud.
 */
package com.garnoto.tile.homescreen.v2

data class MissingEarbudViewState(
    val text: String,
    val productCodeToActivate: String
)
