/*
 * Tests the separation-alert screens in SeparationAlertsActivity, with the class-wide API server
 * rule serving logins. The first test marks the feature as set up and polls the banner
 * controller's child fragments until a banner fills banner_container. The second grants every
 * permission, including POST_NOTIFICATIONS, and starts from the intro. Tapping "Turn on" there
 * must lead to the resumed configuration fragment with an empty banner container. The third logs
 * in, links two trusted places to a tile, finds the "Studio" row in a 360 x 640 window, and checks
 * that tapping its dontAlert radio stores DISABLED for that place.
 */
package com.garnoto.tile.leftbehind

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.assertApart
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationFragment
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsActivity
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsBannerControllerFragment
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The separation-alert settings of a set-up user show the notification-permission banner while notifications are not allowed;
 * the intro's "Turn on", with everything allowed, opens the settings without it (the banner reads the smart alerts' channel).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class SeparationAlertsBannerTest {

    /**
     * A getter, so each use reads the component of the current application.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun alertSettingsShowTheNotificationPermissionBanner() {
        // The first and third tests set this flag and land on the settings. The second test leaves
        // it unset and is shown the intro instead.
        graph.separationAlertsAppData.get().isSetup = true
        // No tile with id "sa-tile" is saved in this test; only the banner is checked.
        val intent = Intent(TileApplication.instance, SeparationAlertsActivity::class.java)
            .putExtra("EXTRA_SOURCE", "details_screen").putExtra("EXTRA_FLOW", "OTHER").putExtra("NODE_ID", "sa-tile")
        val screen = Robolectric.buildActivity(SeparationAlertsActivity::class.java, intent).setup().get()

        // The cast fails if no fragment was added under this tag.
        val banners = screen.supportFragmentManager.findFragmentByTag(SeparationAlertsBannerControllerFragment.fragmentTag)
            as SeparationAlertsBannerControllerFragment
        // The banner is added by work on the main looper, so every pass idles that looper and then
        // sleeps 20 ms. This goes on for up to 30 s, after which the assertion reports "no banner
        // shown".
        val deadline = System.currentTimeMillis() + 30_000
        while (banners.childFragmentManager.findFragmentById(R.id.banner_container) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            TimeUnit.MILLISECONDS.sleep(20)
        }
        val banner = banners.childFragmentManager.findFragmentById(R.id.banner_container)
        assertNotNull("no banner shown", banner)
        // Being added, and not merely found, shows the banner fragment is attached to its
        // container.
        assertTrue(banner!!.isAdded)
    }

    @Test
    fun theIntrosTurnOnOpensTheSettingsWhereAllowedNotificationsShowNoBanner() {
        val app = TileApplication.instance
        // Notifications are allowed here along with location and Bluetooth, so the banner has no
        // reason to appear.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        graph.objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "bag-tile", name = "Bag", nodeType = Node.NodeType.TILE, visible = true, status = Node.Status.ACTIVATED))
        // waitFor polls its block until it returns non-null and hands that value back.
        waitFor { graph.nodeCache.get().findNodeById("bag-tile") }
        // A first visit for a tile with no alert places yet: the intro.
        val intent = Intent(app, SeparationAlertsActivity::class.java).putExtra("EXTRA_SOURCE", "details_screen").putExtra("NODE_ID", "bag-tile")
        val screen = Robolectric.buildActivity(SeparationAlertsActivity::class.java, intent).setup().get()
        // takeIf keeps the result null until the button is actually on screen, so the wait also
        // covers the intro's layout.
        val turnOn = waitFor { screen.findViewById<TextView>(R.id.btn_next)?.takeIf { it.isShown } }
        assertEquals(screen.getString(R.string.turn_on), turnOn.text.toString())

        fingerTap(turnOn)
        // The wait lasts until the configuration fragment is resumed, not just added.
        val settings = waitFor { screen.supportFragmentManager.findFragmentByTag(SeparationAlertConfigurationFragment.TAG)?.takeIf { it.isResumed } }
        val banners = screen.supportFragmentManager.findFragmentByTag(SeparationAlertsBannerControllerFragment.fragmentTag)
            as SeparationAlertsBannerControllerFragment
        // Waiting for the controller to resume gives its banner check a chance to run before the
        // empty container is asserted.
        waitFor { banners.takeIf { it.isResumed } }
        assertTrue(settings.requireView().isShown)
        assertNull(banners.childFragmentManager.findFragmentById(R.id.banner_container))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a 360 x 640 window
    fun aTilesPlacesShowApartFromTheHeaderAndTheirRadioTakesAFingersTap() {
        // The login goes to the rule's server; the trusted places added below belong to this
        // account.
        logIn("placed@example.com", "Secret-Pass1")
        graph.separationAlertsAppData.get().isSetup = true
        graph.objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "pack-tile", name = "Backpack", nodeType = Node.NodeType.TILE, visible = true, status = Node.Status.ACTIVATED))
        waitFor { graph.nodeCache.get().findNodeById("pack-tile") }
        // Two places on the account, where the Tile alerts when left behind.
        val alerts = graph.smartAlertRepository.get()
        // blockingGet waits for each place to be saved, then its id is linked to the tile's
        // alerts. map keeps the label order, so placeIds[0] is the id for "Studio".
        val placeIds = listOf("Studio", "Garden shed").map { label ->
            graph.trustedPlaceRepository.get().updateTrustedPlace(null, "OTHER", "2 Mill Lane", label, 52.2, 0.12, 150f).blockingGet().id
                .also { alerts.updateAlertPlaceName("pack-tile", it) }
        }
        // The Tile's alert settings, as its details screen opens them.
        val intent = Intent(TileApplication.instance, SeparationAlertsActivity::class.java).putExtra("EXTRA_SOURCE", "detail_screen").putExtra("NODE_ID", "pack-tile")
        val screen = Robolectric.buildActivity(SeparationAlertsActivity::class.java, intent).setup().get()
        // requireView throws if the fragment has no view; the resumed check above ensures it has
        // one.
        val settings = waitFor { screen.supportFragmentManager.findFragmentByTag(SeparationAlertConfigurationFragment.TAG)?.takeIf { it.isResumed } }.requireView()
        val list = settings.findViewById<RecyclerView>(R.id.rv_tiles)!!
        // Only rows the RecyclerView has laid out are children. This scan therefore finds "Studio"
        // only once it sits inside the 360 x 640 window.
        val studio = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text?.toString() == "Studio" } }
        assertApart(settings.findViewById(R.id.lir_progress_bar)!!, studio)

        // The tap goes to the row's own radio, and the repository is read straight after it
        // without any wait.
        fingerTap(studio.findViewById(R.id.dontAlert)!!)
        // The status is read per place id, so only Studio's entry is checked and Garden shed's is
        // not.
        assertEquals("DISABLED", alerts.getSeparationAlertConfiguration("pack-tile").placeIdToConfig[placeIds[0]]!!.status)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
