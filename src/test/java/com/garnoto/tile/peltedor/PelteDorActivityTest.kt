package com.garnoto.tile.peltedor

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.assertApart
import com.garnoto.tile.auth.fingerTap
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice
import com.pelsaza.android.data.table.ConnectionState
import java.time.Duration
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
    @Config(qualifiers = "w360dp-h640dp")
    fun aFingersTapOnTheTilesIconBelowTheBannerOpensFind() {
        // A connected Tile, whose icon opens Find.
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        cacheTile("tile-2", "Umbrella")
        graph.objectBoxTileDeviceDbProvider.get()
            .updateOrCreate(ObjectBoxTileDevice(macAddress = "C0:00:00:00:00:02", tileId = "tile-2", connectionState = ConnectionState.CONNECTED))
        waitUntil { graph.tileDeviceCacheProvider.get().findTileDevice(null, "tile-2")?.connected == true }
        val activity = openDetails("tile-2")
        val banners = activity.supportFragmentManager.findFragmentByTag(DetailsBannerControllerFragment::class.java.name)!!
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val icon = (nav.childFragmentManager.primaryNavigationFragment as DetailsMainFragment).binding!!.include.imgTileIcon
        // The nearby-device permission is not allowed here: its banner shows above the page.
        waitUntil { icon.isEnabled && banners.childFragmentManager.findFragmentById(R.id.banner_container)?.view?.isShown == true }
        // A second passes, as before a finger's tap, so that the screen settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertApart(banners.requireView(), icon)
        fingerTap(icon)
        assertEquals(R.id.detailsFindFragment, nav.navController.currentDestination?.id)
    }

    @Test
    fun closesAtOnceForANodeTheCacheDoesNotHold() {
        val activity = openDetails("no-such-node")

        assertTrue(activity.isFinishing)
    }
}
