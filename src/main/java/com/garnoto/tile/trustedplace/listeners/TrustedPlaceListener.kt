/*
 * Interface with one no-argument callback, so implementers learn that a change happened but not
 * what changed.
 */
package com.garnoto.tile.trustedplace.listeners

interface TrustedPlaceListener {
    fun onTrustedPlacesChanged()
}
