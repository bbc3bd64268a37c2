/*
 * Dagger module that provides the Salesforce SDK manager, its private shared preferences and the
 * push-notification interface as singletons. The feature flag chooses between the real
 * implementation and the no-op DEFAULT.
 */
package com.garnoto.tile.pushnotification

import android.content.Context
import android.content.SharedPreferences
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PushNotificationModule {

    @Provides
    @Singleton
    fun provideSalesforceSdkManager(
        feature: SalesforceSdkFeatureManager,
        salesforceSdkManagerImplLazy: Lazy<SalesforceSdkManagerImpl>
    ): SalesforceSdkManager = if (feature.isEnabled()) {
        salesforceSdkManagerImplLazy.get()
    } else {
        SalesforceSdkManager.DEFAULT
    }

    @Provides
    @Singleton
    fun providePushNotificationSharedPreferences(
        context: Context
    ): SharedPreferences = context.getSharedPreferences("com.pelsaza.salesforce.shared.prefs", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun providePushNotificationSdkManager(salesforceSdkManager: SalesforceSdkManager) =
        salesforceSdkManager as PushNotificationSdkManager
}
