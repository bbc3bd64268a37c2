package com.garnoto.tile.nux

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.assertApart
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.follow
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDeviceFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDeviceFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTileFragment
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.data.objectbox.table.ObjectBoxBrand
import com.pelsaza.android.data.objectbox.table.ObjectBoxProduct
import com.pelsaza.android.data.objectbox.table.ObjectBoxProductGroup
import com.pelsaza.android.data.table.Tile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Adding a tracker: signed in, the activation opens from brand selection on the brand's
 * compatible devices, the picked product group's turn-on step, whose end starts the scanning
 * screen; the scan is fed the advertisement of a tracker in activation mode through the
 * app's scan PendingIntent. The tracker is no device here: the run stops where the app connects
 * to it over GATT, and the test then reports its id and versions as the activation connection
 * does once it has read them (TilesManager.updateTile). The server's product check decides the
 * rest: a product of the picked group goes on to the activating step, another group's product
 * opens the mismatch screen.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TurnKeyScanningTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Before
    fun phoneReadyToScan() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        // The build's activation connection (ActivateTileConnectionManager) runs under this flag;
        // the flag-off connection of the older BLE stack is not in the build.
        graph.featureStoreManagerProvider.get().setModifiedParam("connection_logic_android", "enable", "true")
        // The product catalog as its sync stores it: one brand with two product groups.
        DaggerTileApplication_HiltComponents_SingletonC.getBrandDbProvider(graph).get()
            .synchronizeBrands(setOf(ObjectBoxBrand(code = "TILE", displayName = "Tile", productGroups = listOf("MATE", "SLIM"))))
        val groups = setOf(
            ObjectBoxProductGroup(code = "MATE", productCodes = listOf("T1"), displayName = "Mate", tileManufactured = true),
            ObjectBoxProductGroup(code = "SLIM", productCodes = listOf("T2"), displayName = "Slim", tileManufactured = true)
        )
        DaggerTileApplication_HiltComponents_SingletonC.getProductGroupDbProvider(graph).get().synchronizeProductGroups(groups)
        DaggerTileApplication_HiltComponents_SingletonC.getProductDbProvider(graph).get().synchronizeProducts(
            setOf(ObjectBoxProduct(code = "T1", displayName = "Mate"), ObjectBoxProduct(code = "T2", displayName = "Slim")), groups
        )
    }

    @Test
    fun theScanFindsTheTrackerAndItsProductGoesOnToTheActivatingStep() {
        server.addTileProduct("a1b2c3d4e5f60001", "T1")
        val (screen, scanning) = scanFor("mate@example.com", "MATE")

        val address = "C0:00:00:00:00:01"
        feedAdvertisement(address)
        // The activating step pulses without end: its frames wait, so the main looper can idle.
        ShadowChoreographer.setPaused(true)
        reportTrackerRead(address, "a1b2c3d4e5f60001")

        val activating = waitFor { scanning.view?.findViewById<View>(R.id.activating_view)?.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(activating.isShown)
        assertEquals(app.getString(R.string.activating_partner, "Mate"), scanning.binding.title.text.toString())
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag(TurnKeyProductMismatchFragment.TAG))
    }

    @Test
    fun theActivatingStepsProductCheckGetsTheTrackersProductCode() {
        server.addTileProduct("a1b2c3d4e5f60003", "T1")
        logIn("tag@example.com", PASSWORD)
        // The activating step asks the tag manager for the tracker's product code.
        assertEquals("T1", runBlocking { graph.tagManager.get().fetchTagName("a1b2c3d4e5f60003") })
    }

    @Test
    fun aTrackerOfAnotherProductGroupOpensTheMismatchScreen() {
        server.addTileProduct("a1b2c3d4e5f60002", "T2")
        val (screen, scanning) = scanFor("slim@example.com", "MATE")

        val address = "C0:00:00:00:00:02"
        feedAdvertisement(address)
        reportTrackerRead(address, "a1b2c3d4e5f60002")

        val mismatch = waitFor {
            screen.supportFragmentManager.findFragmentByTag(TurnKeyProductMismatchFragment.TAG) as? TurnKeyProductMismatchFragment
        }
        val title = waitFor { mismatch.view?.findViewById<TextView>(R.id.title)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("Tile Slim", title)
        assertEquals("T2", mismatch.presenter.productCodeDetected)

        mismatch.requireView().findViewById<View>(R.id.btn_not_my_device).performClick()
        idle()
        // Not the user's device: the dialog closes on the scanning screen, which looks again.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag(TurnKeyProductMismatchFragment.TAG))
        assertEquals(scanning, screen.supportFragmentManager.findFragmentById(R.id.frame))
    }

    @Test
    fun continueOnTheMismatchScreenAfterTheTrackerHasDisconnectedKeepsTheDialogOpen() {
        server.addTileProduct("a1b2c3d4e5f60004", "T2")
        val (screen, _) = scanFor("gone@example.com", "MATE")
        feedAdvertisement("C0:00:00:00:00:04")
        reportTrackerRead("C0:00:00:00:00:04", "a1b2c3d4e5f60004")
        val mismatch = waitFor { screen.supportFragmentManager.findFragmentByTag(TurnKeyProductMismatchFragment.TAG) as? TurnKeyProductMismatchFragment }
        waitFor { mismatch.presenter.productCodeDetected }

        // The activation connection ends (TilesManager.setUserTilesSynced), then the user taps continue.
        graph.tilesManager.get().setUserTilesSynced(false)
        idle()
        mismatch.requireView().findViewById<View>(R.id.btn_continue).performClick()
        idle()
        // Activation cannot go on: the dialog stays, with its "not my device" answer.
        assertEquals(mismatch, screen.supportFragmentManager.findFragmentByTag(TurnKeyProductMismatchFragment.TAG))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a 360 x 640 window
    fun theRingStepAfterActivationReadsFindAndItsTapRingsTheTile() {
        server.addTile("ring@example.com", "tile-mate", "Mate")
        logIn("ring@example.com", PASSWORD)
        val screen = Robolectric.buildActivity(
            TurnKeyNuxActivity::class.java,
            Intent(app, TurnKeyNuxActivity::class.java).putExtra(TurnKeyNuxActivity.EXTRA_PRODUCT_GROUP_CODES, arrayOf("MATE"))
        ).setup().get()
        // No step of the flow opens the ring step: the host shows it in its frame as it shows its others.
        val ring = NuxPostActivationRingTileFragment()
        ring.arguments = bundleOf("tile_uuid" to "tile-mate", "product_code" to "T1", "flow" to "activation")
        screen.supportFragmentManager.beginTransaction().replace(R.id.frame, ring, NuxPostActivationRingTileFragment.TAG).commitNow()
        idle()

        val button = ring.binding.ringButton
        assertEquals(app.getString(R.string.find), button.text.toString())
        fingerTap(button)
        assertEquals(app.getString(R.string.stop), button.text.toString())
        // The ring state goes to the database; the node cache takes it from the database's stream on a worker thread.
        assertEquals(Tile.TileRingState.WAITING_TO_RING, waitFor { graph.nodeCache.get().getTileById("tile-mate")?.tileRingState?.takeIf { it == Tile.TileRingState.WAITING_TO_RING } })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a 360 x 640 window
    fun theTurnOnStepsHeaderStandsOnTopAndItsSkipAndBackTakeTheirTaps() {
        val (screen, turnOn) = turnOnStep("header@example.com", "MATE")
        val header = turnOn.binding.turnKeyHeader
        val title = turnOn.binding.title
        val next = waitFor { turnOn.view?.findViewById<View>(R.id.footer_text) }.parent as View
        assertEquals("Mate", waitFor { title.text.toString().takeIf { it.isNotEmpty() } })
        // Top to bottom: the header, the product's name, then the list, whose Next stands on the screen.
        val tops = listOf(header.root, title, next).map { view -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertEquals(0, tops[0])
        assertTrue("$tops", tops[0] + header.root.height <= tops[1] && tops[1] + title.height <= tops[2])
        assertTrue(tops[2] + next.height <= turnOn.requireView().height)
        assertApart(header.backBtn, header.skipButton, title, next)

        fingerTap(header.skipButton)
        scanningStep(screen)
        // The device's back leaves the scan for the turn-on step, whose header's back leaves the step too.
        screen.onBackPressed()
        idle()
        val again = screen.supportFragmentManager.findFragmentById(R.id.frame) as TurnKeyTurnOnActivationFragment
        fingerTap(again.binding.turnKeyHeader.backBtn)
        assertTrue(screen.isFinishing)
    }

    /**
     * Signs in and opens the activation from its launcher (brand selection): the brand's
     * compatible devices, [group] among them, then the turn-on step.
     */
    private fun turnOnStep(email: String, group: String): Pair<TurnKeyNuxActivity, TurnKeyTurnOnActivationFragment> {
        logIn(email, PASSWORD)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NuxLauncher(graph.tilesManager.get()).launchBrandSelect(caller, "add_tile_card")
        val brands = follow(caller, NuxBrandSelectActivity::class.java)
        waitFor { brands.findViewById<View>(R.id.activate_tile_btn) }.performClick()
        idle()
        val compatible = brands.supportFragmentManager.findFragmentById(R.id.frame) as TurnKeyMultipleCompatibleDeviceFragment
        val row = waitFor {
            compatible.view?.findViewById<RecyclerView>(R.id.recycler_view)?.children
                ?.firstOrNull { it.findViewById<TextView>(R.id.title).text.toString() == "Mate" }
        }
        row.performClick()
        val screen = follow(brands, TurnKeyNuxActivity::class.java)
        assertArrayEquals(arrayOf(group), screen.productGroupCodes)
        return screen to screen.supportFragmentManager.findFragmentByTag(TurnKeyTurnOnActivationFragment.TAG) as TurnKeyTurnOnActivationFragment
    }

    /** The turn-on step of [group] for a new account [email], which it ends with the list's Next. */
    private fun scanFor(email: String, group: String): Pair<TurnKeyNuxActivity, TurnKeyScanningForDeviceFragment> {
        val (screen, turnOn) = turnOnStep(email, group)
        val next = waitFor { turnOn.view?.findViewById<View>(R.id.footer_text) }
        (next.parent as View).performClick()
        return screen to scanningStep(screen)
    }

    /** The scanning step that [screen] shows next, once it titles itself. */
    private fun scanningStep(screen: TurnKeyNuxActivity): TurnKeyScanningForDeviceFragment {
        val scanning = waitFor {
            screen.supportFragmentManager.findFragmentByTag(TurnKeyScanningForDeviceFragment.TAG) as? TurnKeyScanningForDeviceFragment
        }
        assertEquals(app.getString(R.string.turn_key_looking_for_scan_title, "Mate"), waitFor {
            scanning.binding.title.text.toString().takeIf { it.isNotEmpty() }
        })
        return scanning
    }

    /**
     * A tracker in activation mode advertises the activation service: the system hands the
     * result to the scan's PendingIntent when the app's own filter takes it. The app then connects.
     */
    private fun feedAdvertisement(address: String) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val uuid = BluetoothConstants.UUID_TO_FILTER_WITH_FOR_ACTIVATION
        val uuidBytes = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        // Flags, then the complete list of 128-bit service UUIDs.
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuidBytes)
        val device: BluetoothDevice = adapter.getRemoteDevice(address)
        val result = ScanResult(device, record, -30, SystemClock.elapsedRealtimeNanos())
        // The app's other scans (the log-in's background work) may start after the activation's.
        val scan = waitFor { shadowOf(adapter.bluetoothLeScanner).activeScans.lastOrNull { it.pendingIntent() != null && it.scanFilters().any { f -> f.matches(result) } } }

        scan.pendingIntent()!!.send(app, 0, Intent().putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(result)))
        idle()
        // The device stand-in stops here: nothing answers the GATT connection.
        waitFor { shadowOf(device).bluetoothGatts.firstOrNull() }
    }

    /** What the activation connection reports once it has read the tracker's id and versions. */
    private fun reportTrackerRead(address: String, tileId: String) {
        graph.tilesManager.get().updateTile(address, "HW1", tileId, "MODEL1", "1.0", "FW1", true)
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        private val server get() = api.server
    }
}
