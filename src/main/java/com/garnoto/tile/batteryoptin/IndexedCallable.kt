/*
 * Lazily yields a value chosen by index. Index 0 returns the held value as a verification status.
 * Any other index treats the value as the manager and reports whether the user is premium and has
 * a shipping address.
 */
package com.garnoto.tile.batteryoptin

import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import java.util.concurrent.Callable

class IndexedCallable(
        val value: Any?,
        val index: Int
) : Callable<Any?> {

    override fun call(): Any? = when (index) {
        0 -> value as ShippingAddressVerifier.VerificationStatus
        else -> (value as ShippingAddressOptInManager).let { manager ->
            manager.subscriptionDelegate.isPremium() && manager.hasShippingAddress()
        }
    }

}
