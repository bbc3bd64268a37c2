/*
 * Callback the legal fragment's host implements to move past the legal step.
 */
package com.garnoto.tile.premium.protect

interface PremiumProtectInteractionListener {
    fun onProceed()
}
