/*
 * Binds PremiumHeaderItem as HeaderItem and PurchasePresenter as PurchaseMvpB.Presenter. Screens
 * that ask for the interfaces receive these concrete instances unchanged.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.premium.protect.PurchasePresenter
import com.garnoto.tile.premium.screenb.HeaderItem
import com.garnoto.tile.premium.screenb.PremiumHeaderItem
import com.garnoto.tile.premium.screenb.PurchaseMvpB
import dagger.Module
import dagger.Provides

@Module
object PremiumModule {

    @JvmStatic @Provides fun provideHeaderItem(premiumHeaderItem: PremiumHeaderItem): HeaderItem {
        return premiumHeaderItem
    }

    @JvmStatic @Provides fun providePurchasePresenter(purchasePresenter: PurchasePresenter): PurchaseMvpB.Presenter {
        return purchasePresenter
    }
}
