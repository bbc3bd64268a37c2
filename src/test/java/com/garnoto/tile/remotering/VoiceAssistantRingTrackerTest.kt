package com.garnoto.tile.remotering

import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The tracking of voice-assistant rings, as a remote ring request hands them to the tracker. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class VoiceAssistantRingTrackerTest {

    @Test
    fun onlyARingOnAVoiceOrSmartHomeChannelIsTracked() {
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val tracker = DaggerTileApplication_HiltComponents_SingletonC.getVoiceAssistantRingTrackerProvider(graph).get()

        // As RemoteControlManager passes them: the tile and the sender's client uuid as the channel.
        tracker.markTileRang("tile-bag", "phone-client-2")
        tracker.markTileRang("tile-keys", "alexa-smarthome-1")

        assertEquals(setOf("tile-keys"), tracker.ringInfos.keys)
    }
}
