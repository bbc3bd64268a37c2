/*
 * Provides SmartAlertRepository by calling get() on a Lazy SmartAlertRepositoryImpl. The call
 * happens as the provider runs, so construction is not deferred past this point.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
object SmartAlertsModule {

    @JvmStatic
    @Provides
    fun provideSmartAlertRepository(smartAlertRepositoryImpl: Lazy<SmartAlertRepositoryImpl>): SmartAlertRepository {
        return smartAlertRepositoryImpl.get()
    }

}
