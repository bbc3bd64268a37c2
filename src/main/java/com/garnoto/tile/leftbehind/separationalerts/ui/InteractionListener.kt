/*
 * Declares a single no-argument callback that reports a user interaction.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

interface InteractionListener {
    fun onInteraction()
}
