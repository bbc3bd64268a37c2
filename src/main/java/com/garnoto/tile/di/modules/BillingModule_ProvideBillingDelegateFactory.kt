/*
 * Static provider that accepts a BillingManager and returns Unit rather than a billing object.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.billing.v2.BillingManager

object BillingModule_ProvideBillingDelegateFactory {
    @JvmStatic
    fun provideBillingDelegate(
        billingManager: BillingManager
    ) = Unit
}
