/*
 * Lets the host activity respond when the redirect screen closes or opens an external link.
 */
package com.garnoto.tile.nux.activation.turnkey

interface TurnKeyTilePlusRedirectInteractionListener {
    fun onClose()
    fun onExternalLinkOpened()
}
