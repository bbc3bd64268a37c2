package com.garnoto.tile.replacements

import com.garnoto.tile.StartApplication
import com.garnoto.tile.nux.intro.NuxIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The replacements screen as its launchers start it: the tile it was opened for is the node its
 * fragments and the activity's graph read (NodeIdProvider).
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ReplacementsActivityTest {

    @Test
    fun startedForATileTheScreenServesThatTile() {
        val host = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
        ReplacementsActivity.start(host, "tile-7", ReplacementFlow.BatteryReplacement, ReplacementsDcsData(screen = "details"), null)
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(ReplacementsActivity::class.java, intent).setup().get()

        assertEquals("tile-7", activity.getNodeId())
    }
}
