/*
 * Dagger bindings that expose BillingManager2 as BillingDelegate and SubscriptionManager2 as
 * SubscriptionDelegate. Code that depends on the interfaces gets these instances back unchanged.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.v2.BillingManager2
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionManager2
import dagger.Module
import dagger.Provides

@Module
object BillingModule {

    @Provides fun provideBillingDelegate(billingManager2: BillingManager2): BillingDelegate {
        return billingManager2
    }

    @Provides fun provideSubscriptionDelegate(subscriptionManager2: SubscriptionManager2): SubscriptionDelegate {
        return subscriptionManager2
    }
}
