/*
 * Creates PelteDorLauncher instances from a Context, a PersistenceDelegate and a
 * LirFeatureManager. The provider-based get and the static method build the same implementation,
 * so the two paths must stay in step if constructor arguments change.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.peltedor.PelteDorLauncherImpl
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import javax.inject.Provider

class PelteDorModule_ProvidesFactory internal constructor(
    private val contextProvider: Provider<Context>,
    private val delegateProvider: Provider<PersistenceDelegate>,
    private val lirFeatureManagerProvider: Provider<LirFeatureManager>
) : Provider<PelteDorLauncher> {

    override fun get(): PelteDorLauncher {
        // All three providers are resolved and a new launcher is built on each call, so instances
        // are not shared unless scoping happens elsewhere.
        return PelteDorLauncherImpl(contextProvider.get(),delegateProvider.get(),lirFeatureManagerProvider.get())
    }
    companion object {

        @JvmStatic
        fun providePelteDorLauncher(
            context: Context,
            delegate: PersistenceDelegate?,
            lirFeatureManager: LirFeatureManager
        ): PelteDorLauncher {
            return PelteDorLauncherImpl(context, delegate, lirFeatureManager)
        }

    }
}
