/*
 * Each test begins on the find destination: @Before caches a tile, opens its details screen,
 * clicks the tile icon on DetailsMainFragment and drains the main looper. The tests then read the
 * nav controller's destination, the find fragment's binding, the RSSI calibrator from the app's
 * component, the volume control and the result of a back press. The activity field is the only
 * state shared by setup and tests, and nav looks up the host each time it is read.
 */
package com.garnoto.tile.peltedor

import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.ble.rssi.RssiType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The details screen's find destination, reached by a tap on the tile's icon: the bottom sheet
 * leaves, the find view shows the tile's state, and back brings the sheet again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class DetailsFindFragmentTest {

    private lateinit var activity: PelteDorActivity
    /**
     * Looked up on each access, so a read after a back press sees the host's current children; the
     * cast throws if that id holds another kind of fragment.
     */
    private val nav get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Before
    fun openTheFindOfACachedTile() {
        cacheTile("tile-1", "Keys")
        activity = openDetails("tile-1")
        (nav.childFragmentManager.primaryNavigationFragment as DetailsMainFragment).binding!!.include.imgTileIcon.performClick()
        // Runs the posted navigation and sheet transactions, so every test starts with find
        // already current.
        idle()
    }

    @Test
    fun aTileThatIsNotConnectedShowsDisconnectedWithRingingOff() {
        assertEquals(R.id.detailsFindFragment, nav.navController.currentDestination!!.id)
        assertNull(activity.supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG))
        val find = nav.childFragmentManager.primaryNavigationFragment as DetailsFindFragment
        // The status text is filled after the fragment shows; empty text means the state has not
        // arrived yet, and waitUntil polls for up to 30 seconds.
        waitUntil { find.binding.txtFindStatus.text.isNotEmpty() }

        assertEquals(activity.getString(R.string.done_details_disconnected), find.binding.txtFindStatus.text.toString())
        assertFalse(find.binding.btnRing.isEnabled)
        assertEquals("LOUD", find.binding.txtVolume.text.toString())
    }

    @Test
    fun theProximityMetersAdvertisementReadingTakesTheAdvertisementOffset() {
        // The expected 10 is the sum of the defaults listed below: 15 + 0 + (-5).
        val calibrator = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).rssiCalibratorProvider.get()
        // The defaults: global 15, a tile of no listed product 0, advertisement -5.
        assertEquals(10, calibrator.getTxPowerOffset("tile-1", RssiType.ADVERTISEMENT))
    }

    @Test
    fun unmutingRestoresTheVolumeFromBeforeTheMute() {
        val volumeControl = (nav.childFragmentManager.primaryNavigationFragment as DetailsFindFragment).binding.volumeControl
        volumeControl.volume = "SOFT"
        // The first toggle mutes and the second unmutes; starting from SOFT rather than the LOUD
        // shown above keeps a restore of the remembered value distinct from that shown value.
        volumeControl.toggleVolume()
        volumeControl.toggleVolume()

        assertEquals("SOFT", volumeControl.volume)
    }

    @Test
    fun backFromFindBringsTheSheetAgain() {
        activity.onBackPressed()
        // Lets the pop and the re-adding of the sheet run before the asserts.
        idle()

        assertEquals(R.id.detailsMainFragment, nav.navController.currentDestination!!.id)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG))
    }
}
