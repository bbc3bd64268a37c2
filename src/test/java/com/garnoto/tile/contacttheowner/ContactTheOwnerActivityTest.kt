/*
 * Tests the contact-the-owner activity in its notify-when-found-on flow. open() reaches the
 * activity the way a real caller does: a plain FragmentActivity host calls
 * ContactTheOwnerActivity.start, and the intent that host records as started is used to build the
 * activity, so its extras are whatever start puts in. Tests that read the tile must call
 * storeKeys() before open(), because the page takes the tile from the node cache. Each test finds
 * the page through the NavHostFragment's primary navigation fragment.
 */
package com.garnoto.tile.contacttheowner

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The contact-the-owner screen, opened for a tile the way the details screen opens it
 * (PelteDorActivity.openContactTheOwner).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ContactTheOwnerActivityTest {

    /**
     * A getter, so the component is fetched at each use; the cast to the generated component gives
     * access to its providers, such as nodeCache.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    private fun open(): ActivityController<ContactTheOwnerActivity> {
        // The host is set up through its lifecycle so that it can start another activity.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContactTheOwnerActivity.start(host, ContactOwnerFlow.NWF_ON, CtoSource.DETAILS_FLOW, "tile-1")
        // If start launched nothing, this is null and the !! fails the test here.
        val started = shadowOf(host).nextStartedActivity!!
        // setup() runs create, start and resume; idling the main looper then runs work posted
        // during setup, before any test reads the page.
        return Robolectric.buildActivity(ContactTheOwnerActivity::class.java, started).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Stores the tile "Keys" and waits until the node cache holds it. */
    private fun storeKeys() {
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(ObjectBoxTile(id = "tile-1", name = "Keys", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED))
        // Polls every 20 ms for up to 30 seconds. If the tile never appears, the loop just ends,
        // and a later assertion fails instead.
        val deadline = System.currentTimeMillis() + 30_000
        while (nodeCache.findNodeById("tile-1") == null && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
    }

    /** Notify-when-found: the flow shows the tile; Done closes the screen when its owner can't be contacted. */
    @Test
    fun notifyWhenFoundShowsTheTileAndDoneCloses() {
        // Must come before open(), so the page can find tile-1 when it loads.
        storeKeys()

        val opened = open()
        val screen = opened.get()
        val flow = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The NWF_ON flow starts at the notify-when-found-on destination.
        assertEquals(R.id.contactTheOwnerNwfOnFragment, flow.navController.currentDestination!!.id)
        val page = flow.childFragmentManager.primaryNavigationFragment as ContactTheOwnerNwfOnFragment
        // The tile reaches the page from the presenter's io subscription.
        val shown = System.currentTimeMillis() + 30_000
        // Each pass sleeps and then idles the main looper, so work posted back from the io thread
        // is delivered. The loop ends once the title has text or 30 seconds have passed.
        while (page.binding.title.text.isNullOrEmpty() && System.currentTimeMillis() < shown) {
            TimeUnit.MILLISECONDS.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The expected title is the format string filled with the stored name "Keys".
        assertEquals(screen.getString(R.string.obj_details_nwf_title, "Keys"), page.binding.title.text.toString())

        page.binding.doneButton.performClick()
        assertTrue(screen.isFinishing)
        // Drives the rest of the lifecycle so this activity is torn down before the next test.
        opened.pause().stop().destroy()
    }

    /** A tile whose owner can't be contacted: the page hides the owner-contact part once shown. */
    @Test
    fun notifyWhenFoundHidesTheContactPartWhenTheOwnerCantBeContacted() {
        storeKeys()

        val flow = open().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = flow.childFragmentManager.primaryNavigationFragment as ContactTheOwnerNwfOnFragment
        // Checked right after open() with no wait for the tile; the contact view is GONE.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.contact).visibility)
    }

    @Test
    fun theContactFormsSubmitOrDismissClosesTheScreen() {
        val screen = open().get()
        // The screen hands back the node id given to start.
        assertEquals("tile-1", screen.getNodeId())
        assertFalse(screen.isFinishing)
        screen.onContactDismiss()
        assertTrue(screen.isFinishing)

        // A second screen is opened because the first is already finishing.
        val other = open().get()
        other.onContactSubmit("Ada", "Lovelace")
        assertTrue(other.isFinishing)
    }
}
