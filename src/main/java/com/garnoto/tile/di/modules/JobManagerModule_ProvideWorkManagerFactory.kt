/*
 * Provider that supplies the WorkManager instance for the injected TileApplication, returned typed
 * as Any.
 */
package com.garnoto.tile.di.modules

import androidx.work.impl.WorkManagerImpl

import com.garnoto.tile.TileApplication

import javax.inject.Provider

class JobManagerModule_ProvideWorkManagerFactory(val applicationProvider: Provider<TileApplication>) : Provider<Any> {

    override fun get(): Any {
        val application = applicationProvider.get()
        // The instance is looked up through the application context passed in.
        val workManager = WorkManagerImpl.getInstance(application)
        return workManager
    }
}
