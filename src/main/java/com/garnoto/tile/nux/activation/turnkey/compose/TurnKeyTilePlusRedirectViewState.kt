/*
 * Carries the redirect screen's image URL, which defaults to null.
 */
package com.garnoto.tile.nux.activation.turnkey.compose

data class TurnKeyTilePlusRedirectViewState(
    val tileplusGroupImageUrl: String? = null,
)
