/*
 * Builds a FirebaseJobDispatcher on a GooglePlayDriver over the application. The provider has no
 * scope annotation, so each injection creates a new driver and dispatcher.
 */
package com.garnoto.tile.di.modules

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.garnoto.tile.TileApplication
import dagger.Module
import dagger.Provides

@Module
object JobManagerModule {

    @JvmStatic @Provides fun provideFirebaseJobDispatcher(application: TileApplication):FirebaseJobDispatcher {
        val driver = GooglePlayDriver(application)
        return FirebaseJobDispatcher(driver)
    }
}
