/*
 * Tests against an API server that ApiServerRule runs once for the whole class, so each test signs
 * in with its own owner email to keep server state apart. openTheScreen sets up the state each
 * test needs, in order: server tile, sign-in, lost mark on the server, the tile in the node cache,
 * then lost and owner-contact flags set locally. Only after that does it start the activity from a
 * host's recorded intent. The local waitFor idles the main looper before every check, so
 * main-thread updates from worker threads are applied while it polls.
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
import com.garnoto.tile.apiserver.TileRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.logIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Turning notify when found off, from the details screen's "notify when found is on" link
 * (PelteDorActivity.openContactTheOwner with ContactOwnerFlow.NWF_OFF); the confirmation stays
 * when the screen is recreated, and the bar's chevron leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ContactTheOwnerNwfOffFragmentTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun turningNotifyWhenFoundOffSavesItAndShowsTheConfirmation() {
        // The owner email is used only by this test.
        val screen = openTheScreen("finder-off@example.com").get()
        val page = currentPage(screen)
        // The owner's contact is on, so it goes off too: that part shows beside the off button.
        assertEquals(View.VISIBLE, page.binding.happensContainer.contact.visibility)
        assertEquals(View.VISIBLE, page.binding.notOffButton.visibility)

        // After the click the off button hides once the change is done; waitFor polls until it is
        // GONE.
        page.binding.notOffButton.performClick()
        waitFor { page.binding.notOffButton.visibility == View.GONE }
        // The server no longer reports the tile as lost for this owner.
        assertFalse(api.server.isLost("finder-off@example.com", "lost-tile"))
        // The contact goes off in the database just before the confirmation shows; the node cache
        // takes the change from the database's stream on a worker thread.
        waitFor { graph.nodeCache.get().getTileById("lost-tile")?.isOwnerContactProvided == false }
        val tile = graph.nodeCache.get().getTileById("lost-tile")!!
        assertFalse(tile.isLost)
        assertFalse(tile.isOwnerContactProvided)
        // The contact part stays visible with the confirmation.
        assertEquals(View.VISIBLE, page.binding.happensContainer.contact.visibility)

        page.binding.doneButton.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theConfirmationStaysOverARecreation() {
        // The controller is kept so the same activity can be recreated.
        val controller = openTheScreen("recreated@example.com")
        val before = currentPage(controller.get())
        before.binding.notOffButton.performClick()
        waitFor { before.binding.notOffButton.visibility == View.GONE }

        // recreate() replaces the activity and its fragments, so the page must be looked up again
        // rather than reusing before.
        val page = currentPage(controller.recreate().get())
        idle()
        // The off button stays GONE after recreation, so the confirmed state was restored, not
        // reset.
        assertEquals(View.GONE, page.binding.notOffButton.visibility)
        assertEquals(View.VISIBLE, page.binding.happensContainer.contact.visibility)
    }

    @Test
    fun theChevronLeavesTheScreen() {
        val screen = openTheScreen("chevron@example.com").get()
        // fingerTap is a helper that taps the view.
        fingerTap(currentPage(screen).binding.actionBar.backChevron)
        assertTrue(screen.isFinishing)
    }

    /** The flow's screen for the signed-in owner's lost tile, whose owner's contact is on. */
    private fun openTheScreen(owner: String): ActivityController<ContactTheOwnerActivity> {
        // The server tile must exist before sign-in so the account's tiles include it.
        api.server.addTile(owner, "lost-tile", "Keys")
        logIn(owner, "Secret-Pass1")
        TileRoutes.of(api.server).markLost(owner, "lost-tile")
        val nodeCache = graph.nodeCache.get()
        // Markers set locally below need the tile to be in the node cache first.
        waitFor { nodeCache.getTileById("lost-tile") != null }
        // Lost, with the owner's contact on.
        graph.lostTileManagerProvider.get().setTileIsLost("lost-tile", true)
        graph.contactTheOwnerManager.get().setContactEnabled("lost-tile", true)
        // Waits until the contact flag has reached the node cache, since the page reads it from
        // there.
        waitFor { nodeCache.getTileById("lost-tile")?.isOwnerContactProvided == true }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContactTheOwnerActivity.start(host, ContactOwnerFlow.NWF_OFF, CtoSource.DETAILS_FLOW, "lost-tile")
        // nextStartedActivity is the intent start() sent from the host.
        val screen = Robolectric.buildActivity(ContactTheOwnerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        idle()
        return screen
    }

    private fun currentPage(screen: ContactTheOwnerActivity): ContactTheOwnerNwfOffFragment {
        val flow = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Fails if the NWF_OFF flow opened on any other destination.
        assertEquals(R.id.contactTheOwnerNwfOffFragment, flow.navController.currentDestination!!.id)
        return flow.childFragmentManager.primaryNavigationFragment as ContactTheOwnerNwfOffFragment
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls every 20 ms for up to 20 seconds. Past the deadline, check throws
        // IllegalStateException with "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        // @get: puts the annotation on the getter and @JvmStatic makes it static, as JUnit needs
        // for a class rule. The server then wraps all tests in this class.
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
