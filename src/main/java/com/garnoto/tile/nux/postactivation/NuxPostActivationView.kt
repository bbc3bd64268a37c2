package com.garnoto.tile.nux.postactivation

/**
 * The host of the post-activation screens, as NuxPostActivationManager drives it.
 */
interface NuxPostActivationView {
    fun returnToMain()
}
