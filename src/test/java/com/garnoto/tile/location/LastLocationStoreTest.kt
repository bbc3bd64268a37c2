package com.garnoto.tile.location

import android.location.Location
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The rule of the app's last-location store that the history map's "current location" rests on:
 * an accepted fix is kept in the app's preferences, so a fresh store over them (the next process)
 * restores it on app initialize; an app upgrade forgets it.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LastLocationStoreTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun anAcceptedFixIsRestoredByTheNextProcessAndForgottenOnUpgrade() {
        val now = System.currentTimeMillis()
        val fix = Location("fused").apply {
            latitude = 37.7749
            longitude = -122.4194
            accuracy = 20f
            time = now
        }
        graph.locationListeners.get().notifyListeners(fix, "location")
        val prefs = graph.lastLocationPersistor.get().sharedPreferences

        val nextProcess = LastLocationPersistor(prefs, graph.locationListeners.get())
        nextProcess.onAppInitialize()
        val restored = nextProcess.getLastLocation()!!
        assertEquals(now, restored.time)
        assertEquals(37.7749, restored.latitude, 1e-5)
        assertEquals(-122.4194, restored.longitude, 1e-5)
        assertEquals(20f, restored.accuracy, 0f)

        nextProcess.onAppUpgrade(1, 2)
        val afterUpgrade = LastLocationPersistor(prefs, graph.locationListeners.get())
        afterUpgrade.onAppInitialize()
        assertNull(afterUpgrade.getLastLocation())
    }
}
