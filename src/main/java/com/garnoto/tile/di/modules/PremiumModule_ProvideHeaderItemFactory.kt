/*
 * Provider that returns the PremiumHeaderItem from its injected provider unchanged, typed as Any,
 * on each call.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.premium.screenb.PremiumHeaderItem

import javax.inject.Provider

class PremiumModule_ProvideHeaderItemFactory(val premiumHeaderItemProvider: Provider<PremiumHeaderItem>) : Provider<Any> {

    override fun get(): Any {
        val item = premiumHeaderItemProvider.get()
        return item
    }
}
