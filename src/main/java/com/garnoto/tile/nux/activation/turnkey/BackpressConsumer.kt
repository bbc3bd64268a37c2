/*
 * Lets a component handle a back press and report a Boolean outcome.
 */
package com.garnoto.tile.nux.activation.turnkey

interface BackpressConsumer {
    fun handleBackPress(): Boolean
}
