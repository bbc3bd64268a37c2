/*
 * Provider that yields the SmartAlertRepositoryImpl from its injected provider, cast to
 * SmartAlertRepository and returned as Any.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl

import dagger.Lazy
import dagger.internal.DoubleCheck

import javax.inject.Provider

class SmartAlertsModule_ProvideSmartAlertRepositoryFactory(val smartAlertRepositoryImplProvider: Provider<SmartAlertRepositoryImpl>) : Provider<Any> {

    override fun get(): Any {
        // Each get call builds a new DoubleCheck wrapper and resolves it at once, so nothing is
        // cached across calls.
        val lazy: Lazy<SmartAlertRepositoryImpl> = DoubleCheck.lazy(smartAlertRepositoryImplProvider)
        var repository = lazy.get() as SmartAlertRepository
        return repository
    }
}
