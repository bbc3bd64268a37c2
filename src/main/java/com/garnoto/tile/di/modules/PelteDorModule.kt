/*
 * Wires the PelteDor launcher and its preference storage. The launcher is built from the context,
 * persistence and LIR feature manager. PelteDorSharedPrefsImpl wraps a private preferences file
 * that is opened here.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import android.content.SharedPreferences
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.peltedor.PelteDorLauncherImpl
import com.garnoto.tile.peltedor.PelteDorSharedPrefs
import com.garnoto.tile.peltedor.PelteDorSharedPrefsImpl
import com.garnoto.tile.responsibilities.PersistenceDelegate
import dagger.Module
import dagger.Provides

@Module
object PelteDorModule {

    @JvmStatic @Provides fun providePelteDorLauncher(context: Context,
                                            persistenceDelegate: PersistenceDelegate,
                                            lirFeatureManager: LirFeatureManager) : PelteDorLauncher {
        return PelteDorLauncherImpl(context, persistenceDelegate, lirFeatureManager)
    }

    /**
     * This binds the plain, unqualified SharedPreferences type, so any other unqualified
     * SharedPreferences binding in the same component would be a duplicate binding. MODE_PRIVATE
     * limits the file to this app.
     */
    @JvmStatic @Provides fun providePelteDorSharedPreferences(context: Context) : SharedPreferences {
        return context.getSharedPreferences("com.pelsaza.peltedor.shared.prefs", Context.MODE_PRIVATE)
    }

    /**
     * Receives the preferences from the provider above through Dagger instead of opening the file
     * itself.
     */
    @JvmStatic @Provides fun providePelteDorSharedPrefs(backingPrefs: SharedPreferences) : PelteDorSharedPrefs {
        return PelteDorSharedPrefsImpl(backingPrefs)
    }
}
