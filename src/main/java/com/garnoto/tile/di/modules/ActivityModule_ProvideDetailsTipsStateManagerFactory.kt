/*
 * Provider that returns the DetailsTipsLauncher from its injected provider unchanged, typed as
 * Any; the stored module is not read here.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.peltedor.DetailsTipsLauncher

import javax.inject.Provider

class ActivityModule_ProvideDetailsTipsStateManagerFactory(val module: ActivityModule, val launcherProvider: Provider<DetailsTipsLauncher>) : Provider<Any> {

    override fun get(): Any {
        val launcher = launcherProvider.get()
        return launcher
    }
}
