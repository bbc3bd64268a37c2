package com.garnoto.tile.di.modules

import com.garnoto.tile.subscription.SubscriptionManager
import javax.inject.Provider

@Suppress("unused", "unused_parameter")
object BillingModule_ProvideSubscriptionDelegateFactory : Provider<Any> {

    // Does nothing beyond requiring a non-null subscription manager.
    @JvmStatic
    fun requireSubscriptionManager(subscriptionManager: SubscriptionManager) = Unit

    /**
     * Each call returns a new plain object that holds no state.
     */
    override fun get() = Any()

}
