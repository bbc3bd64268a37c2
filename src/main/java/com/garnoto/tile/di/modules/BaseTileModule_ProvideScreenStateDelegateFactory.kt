/*
 * Exposes BaseTileModule.provideScreenStateDelegate as a static JVM method on the companion. The
 * abstract class leaves Provider.get to its subclasses.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import javax.inject.Provider

abstract class BaseTileModule_ProvideScreenStateDelegateFactory : Provider<Any> {

    companion object {
        /**
         * Creates the screen state delegate provided by [BaseTileModule].
         */
        @JvmStatic
        fun provideScreenStateDelegate(context: Context) =
            BaseTileModule.provideScreenStateDelegate(context)
    }
}
