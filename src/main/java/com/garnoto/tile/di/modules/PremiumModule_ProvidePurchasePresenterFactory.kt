/*
 * Provider that hands back the PurchasePresenter from its injected provider on each get call,
 * unchanged and typed as Any.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.premium.protect.PurchasePresenter

import javax.inject.Provider

class PremiumModule_ProvidePurchasePresenterFactory(val purchasePresenterProvider: Provider<PurchasePresenter>) : Provider<Any> {

    override fun get(): Any {
        val presenter = purchasePresenterProvider.get()
        return presenter
    }
}
