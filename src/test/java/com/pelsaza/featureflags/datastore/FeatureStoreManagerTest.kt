package com.pelsaza.featureflags.datastore

import android.content.SharedPreferences
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The server's flags as the app's policy fetches store them: the same reply stored again leaves a
 * reader, at each change of the server store, seeing the flag, never its absence.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class FeatureStoreManagerTest {

    @Test
    fun storingTheSameServerFlagsAgainNeverLeavesThemGone() {
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val manager = graph.featureStoreManagerProvider.get()
        val flags = mapOf("remote_logging_android" to mapOf("enable" to true, "maximum_log_size" to 0))
        manager.setServerParams(flags)
        val seen = mutableListOf<String?>()
        val reader = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            seen += manager.getParamWithSource("remote_logging_android", "maximum_log_size").second
        }
        graph.serverFeatureFlagDataStoreProvider.get().preferences.registerOnSharedPreferenceChangeListener(reader)

        manager.setServerParams(flags)

        assertEquals(listOf("0"), seen.distinct())
    }
}
