/*
 * Signs an owner in through the class-wide API server rule, gives the account a Tile on the
 * server, and drives ShareNodeActivity's Share button in three cases. shareScreen builds the
 * screen only after the login sync has put the Tile in the node cache and no node sync is in
 * progress. shareWith lays out the option list so its e-mail row exists, types the address and
 * taps Share. A share with another user's address gives one shared_tile toast, a finished screen,
 * the address on the server and later in the local share data. A share with one's own address, or
 * of a Tile removed from the cache, gives a toast and leaves Share enabled.
 */
package com.garnoto.tile.share

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Sharing a Tile with an e-mail address through the share screen's Share button, for an owner
 * signed in through the API stand-in whose account holds the Tile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ShareNodeActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Before
    fun setUp() {
        enableButterKnifeClicks()
    }

    /** The share screen for the owner's synced Tile, opened as ShareLaunchHelper opens it. */
    private fun shareScreen(owner: String): ShareNodeActivity {
        // The Tile is on the server before login, so the login's sync brings it into the cache.
        server.addTile(owner, "tile-keys", "Keys")
        logIn(owner, PASSWORD)
        waitFor { graph.nodeCache.get().findNodeById("tile-keys") }
        // waitFor returns once its lambda gives a non-null value; takeUnless turns the in-progress
        // flag into null while a sync runs.
        waitFor { true.takeUnless { graph.nodeRepository.get().syncInProgress.get() } }
        val intent = Intent(TileApplication.instance, ShareNodeActivity::class.java)
            .putExtra("EXTRA_NODE_ID", "tile-keys").putExtra("EXTRA_TILE_NAME", "Keys")
        // idle() lets work posted during creation run before the test touches the screen.
        return Robolectric.buildActivity(ShareNodeActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Types [email] into the screen's e-mail row and taps Share. */
    private fun shareWith(screen: ShareNodeActivity, email: String) {
        val list = screen.findViewById<ListView>(R.id.lv_share_options)!!
        // A ListView makes its row views only during layout, so this exact 1080 by 1920 measure
        // and layout is what makes the e-mail row findable.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<EditText>(R.id.et_email) }.setText(email)
        // Share must be enabled before the tap; the refusal test relies on it still being enabled
        // afterwards.
        assertTrue(screen.smartActionBar.btnRightText.isEnabled)
        screen.smartActionBar.findViewById<View>(R.id.action_right_text)!!.performClick()
        idle()
    }

    @Test
    fun aShareWithAUsersAddressEndsInTheSuccessAloneAndListsTheUser() {
        server.addUser("friend@example.com", PASSWORD)
        val screen = shareScreen("owner@example.com")
        val bar = screen.smartActionBar
        assertEquals(View.VISIBLE, bar.btnRightText.visibility)
        assertEquals(screen.getString(R.string.share), bar.btnRightText.text.toString())

        // Counted before the share so that exactly one new toast can be asserted.
        val toasts = ShadowToast.shownToastCount()
        shareWith(screen, "friend@example.com")
        // Shared, the screen goes back.
        waitFor { true.takeIf { screen.isFinishing } }
        idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(screen.getString(R.string.shared_tile), ShadowToast.getTextOfLatestToast())
        // The server records whom the Tile was shared with, keyed by owner and Tile id.
        assertEquals(listOf("friend@example.com"), server.sharedWith("owner@example.com", "tile-keys"))
        // The node sync after the share lists the user with the Tile.
        assertEquals(listOf("friend@example.com"), waitFor { graph.nodeShareHelperImpl.get().getEmails("tile-keys").takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aShareWithOnesOwnAddressIsRefusedAndNothingIsSent() {
        val screen = shareScreen("self@example.com")

        shareWith(screen, "self@example.com")
        assertEquals(screen.getString(R.string.cannot_share_tile_with_yourself), ShadowToast.getTextOfLatestToast())
        // No share began: its button stays on (a share turns it off until it ends) and the screen open.
        assertTrue(screen.smartActionBar.btnRightText.isEnabled)
        assertFalse(screen.isFinishing)
        // Nothing reached the server: its share list for the owner's Tile is empty.
        assertEquals(emptyList<String>(), server.sharedWith("self@example.com", "tile-keys"))
    }

    @Test
    fun aShareOfATileGoneFromTheAccountFailsAndLeavesShareOn() {
        val screen = shareScreen("gone@example.com")
        // The Tile stays on the server and in the screen's extras; only the cache loses it before
        // the share.
        graph.nodeCache.get().removeTiles(listOf("tile-keys"))
        waitFor { true.takeIf { graph.nodeCache.get().findNodeById("tile-keys") == null } }

        shareWith(screen, "friend@example.com")
        assertEquals(screen.getString(R.string.share_tile_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.smartActionBar.btnRightText.isEnabled)
    }

    companion object {
        /**
         * One password serves the owner and any user added to the server.
         */
        private const val PASSWORD = "Secret-Pass1"

        /**
         * A class rule, so one server runs for every test in the class; server reads it through
         * the rule on each use.
         */
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        private val server get() = api.server
    }
}
