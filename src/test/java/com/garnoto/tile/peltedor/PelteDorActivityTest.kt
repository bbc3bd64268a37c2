package com.garnoto.tile.peltedor

import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The details screen of one node, opened as PelteDorActivity.start does (explicit intent with the node id). */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class PelteDorActivityTest {

    @Before
    fun refuseUndeclaredActivities() {
        shadowOf(TileApplication.instance).checkActivities(true)
    }

    @Test
    fun opensTheDetailsOfACachedTile() {
        cacheTile("tile-1", "Keys")

        val activity = openDetails("tile-1")

        assertFalse(activity.isFinishing)
        assertEquals("Keys", activity.title.toString())
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG))
    }

    @Test
    fun closesAtOnceForANodeTheCacheDoesNotHold() {
        val activity = openDetails("no-such-node")

        assertTrue(activity.isFinishing)
    }
}
