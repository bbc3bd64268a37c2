/*
 * Provider that returns the TileWorkManager from its injected provider unchanged, typed as Any,
 * with no further setup.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.jobmanager.TileWorkManager

import javax.inject.Provider

class JobManagerModule_ProvideJobManagerFactory(val tileWorkManagerProvider: Provider<TileWorkManager>) : Provider<Any> {

    override fun get(): Any {
        val manager = tileWorkManagerProvider.get()
        return manager
    }
}
