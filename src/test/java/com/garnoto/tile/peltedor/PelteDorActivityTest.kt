package com.garnoto.tile.peltedor

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.assertApart
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.shownViews
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice
import com.pelsaza.android.data.table.ConnectionState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
        // The nearby-device permission is not allowed here: its banner shows above the page. The icon takes
        // its size from its image, which the image loader brings from its worker threads.
        waitUntil { icon.isEnabled && icon.width > 0 && banners.childFragmentManager.findFragmentById(R.id.banner_container)?.view?.isShown == true }
        // A second passes, as before a finger's tap, so that the screen settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertApart(banners.requireView(), icon)
        fingerTap(icon)
        assertEquals(R.id.detailsFindFragment, nav.navController.currentDestination?.id)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aBannerThatComesAfterTheSheetSettlesLeavesTheOutOfRangeLineAboveTheSheet() {
        // Every permission allowed and Bluetooth on: the details open with no banner.
        val app = TileApplication.instance
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        val bluetooth = { state: Int ->
            shadowOf(graph.bluetoothAdapterProvider.get()).apply { setEnabled(state == BluetoothAdapter.STATE_ON); setState(state) }
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        }
        bluetooth(BluetoothAdapter.STATE_ON)
        cacheTile("tile-3", "Wallet")
        val activity = openDetails("tile-3")
        val banners = activity.supportFragmentManager.findFragmentByTag(DetailsBannerControllerFragment::class.java.name)!!
        // The Tile is out of range: the sheet peeks below the page's out-of-range line.
        val outOfRange = activity.findViewById<View>(R.id.tileOORLayout)
        waitUntil { outOfRange.isShown && outOfRange.height > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(banners.childFragmentManager.findFragmentById(R.id.banner_container)?.view?.takeIf { it.isShown })
        // The page's bar shows the Tile's name, and no search box stands anywhere in the window.
        val title = activity.getActionBarView().actionBarTitle
        assertTrue(title.isShown && title.width > 0)
        assertEquals("Wallet", title.text.toString())
        assertEquals(emptyList<View>(), shownViews(activity.window.decorView)
            .filter { it.id == R.id.root_search_container || it.id == R.id.search_edit_text })

        // Bluetooth goes off while the screen is open: its banner comes above the page, after the sheet measured its peek.
        bluetooth(BluetoothAdapter.STATE_OFF)
        waitUntil { banners.childFragmentManager.findFragmentById(R.id.banner_container)?.view?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val sheet = Rect().also { activity.findViewById<View>(R.id.obj_details_bottom_sheet_fragment).getGlobalVisibleRect(it) }
        val target = Rect().also { outOfRange.getGlobalVisibleRect(it) }
        assertTrue("$target under the sheet $sheet", target.bottom <= sheet.top)
    }

    @Test
    fun aRecreatedScreenHoldsOneOptionsSheet() {
        cacheTile("tile-4", "Bag")

        // As after a rotation: the fragment manager brings the sheet back before onCreate goes on.
        val activity = openDetailsController("tile-4").recreate().also { idle() }.get()

        assertEquals(1, activity.supportFragmentManager.fragments.count { it is DetailsOptionsFragment })
    }

    @Test
    fun closesAtOnceForANodeTheCacheDoesNotHold() {
        val activity = openDetails("no-such-node")

        assertTrue(activity.isFinishing)
    }
}
