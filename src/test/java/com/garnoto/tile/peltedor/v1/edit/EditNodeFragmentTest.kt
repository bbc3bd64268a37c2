/*
 * Each test signs in to the class-wide API server under its own email, with the tile "tile-keys"
 * added to that account. It then opens the details screen and builds EditNodeActivity from the
 * intent the settings row recorded. The tests drive the edit fragment through the back key, the
 * bar's arrow, the hide dialog or the transfer row. They then check whether the screen finishes,
 * any toast, the server's copy of the tile and the local tile store. Because the server outlives
 * single tests, the distinct emails keep each test's tile in its own account.
 */
package com.garnoto.tile.peltedor.v1.edit

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.fingerDrag
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.peltedor.DetailsOptionsFragment
import com.garnoto.tile.peltedor.idle
import com.garnoto.tile.peltedor.openDetails
import com.garnoto.tile.peltedor.waitUntil
import com.garnoto.tile.transfertile.NativeTransferTileActivityImpl
import com.garnoto.tile.transfertile.NativeTransferTileStartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Renaming a Tile on the edit screen, opened from the Tile's details screen and begun behind the
 * change-photo row's signing-certificate check (EditScreen.kt); the user is signed in through the
 * API stand-in, whose account holds the Tile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class, shadows = [ShadowEditNodeFragmentBehindCheck::class])
class EditNodeFragmentTest {

    /**
     * Read anew on each access and cast to the generated component to reach its providers.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Before
    fun refuseUndeclaredActivities() {
        // With this on, Robolectric throws when an intent names an activity the manifest does not
        // declare.
        shadowOf(TileApplication.instance).checkActivities(true)
    }

    /** The edit screen as the details screen's settings row opens it. */
    private fun openEditScreen(email: String): Pair<EditNodeActivity, EditNodeFragment> {
        server.addTile(email, "tile-keys", "Keys")
        logIn(email, PASSWORD)
        // openDetails finishes at once for a node the cache lacks, so the synced tile must reach
        // the cache first.
        waitFor { graph.nodeCache.get().findNodeById("tile-keys") }
        val details = openDetails("tile-keys")
        (details.supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG) as DetailsOptionsFragment)
            .binding.optionsMoreOptions.performClick()
        idle()
        // Robolectric only records the start; the edit activity is built from that intent so it
        // gets exactly the extras the row put. The call returns null if the row started nothing.
        val intent = shadowOf(details).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditNodeActivity::class.java, intent).setup().get()
        idle()
        // The cast throws if no EditNodeFragment was added under its tag.
        return edit to edit.supportFragmentManager.findFragmentByTag(EditNodeFragment.TAG) as EditNodeFragment
    }

    @Test
    fun aNewNameIsSavedAndTheScreenCloses() {
        val (edit, fragment) = openEditScreen("rename@example.com")
        assertEquals("Keys", fragment.binding.editNodeName.text.toString())

        fragment.binding.editNodeName.setText("House keys")
        // Leaving the screen is what sends the rename, so the back key triggers the save.
        edit.onBackPressed()

        // takeIf turns false into null, so the toast is checked only while the screen is still
        // open. A toast text is raised as an error naming the refusal instead of letting the wait
        // run out.
        waitFor { edit.isFinishing.takeIf { it } ?: ShadowToast.getTextOfLatestToast()?.let { error("refused: $it") } }
        // The server's copy proves the request went out, not only that the screen closed.
        assertEquals("House keys", server.tileName("rename@example.com", "tile-keys"))
        // The answer's tile is saved before the screen closes; the node cache takes it from the
        // database's stream on a worker thread.
        val renamed = waitFor { graph.nodeCache.get().findNodeById("tile-keys")?.takeIf { it.name != "Keys" } }
        assertEquals("House keys", renamed.name)
    }

    @Test
    fun theBarsBackArrowSavesANewName() {
        val (edit, fragment) = openEditScreen("arrow@example.com")
        val bar = edit.getSmartActionBar()
        // The bar shows the generic details title here, not the tile's name.
        assertEquals(edit.getString(R.string.details), bar.actionBarTitle.text.toString())
        assertTrue(bar.actionBarTitle.isShown)

        fragment.binding.editNodeName.setText("Bike keys")
        // A finger tap on the arrow image goes through the same save path as the back key.
        fingerTap(bar.findViewById<View>(R.id.back_action_image)!!)

        waitFor { edit.isFinishing.takeIf { it } ?: ShadowToast.getTextOfLatestToast()?.let { error("refused: $it") } }
        assertEquals("Bike keys", server.tileName("arrow@example.com", "tile-keys"))
    }

    @Test
    fun anEmptyNameIsRefused() {
        val (edit, fragment) = openEditScreen("empty@example.com")

        // The Tile has no archetype whose name could stand in for an empty one.
        fragment.binding.editNodeName.setText("  ")
        edit.onBackPressed()
        idle()

        // A name of only spaces counts as empty. The toast shows, the screen stays open and the
        // server keeps "Keys".
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.tile_name_needs_to_be_nonempty)))
        assertFalse(edit.isFinishing)
        assertEquals("Keys", server.tileName("empty@example.com", "tile-keys"))
    }

    @Test
    fun aHideTheServerAcceptsClosesTheScreen() {
        val (edit, fragment) = openEditScreen("hide@example.com")

        fragment.requireView().findViewById<View>(R.id.btn_hide_node).performClick()
        // Lets the confirmation dialog show, so the latest dialog is this one when its positive
        // button is pressed.
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        waitFor { edit.isFinishing.takeIf { it } ?: ShadowToast.getTextOfLatestToast()?.let { error("refused: $it") } }
        // The app's store holds the Tile hidden, as the server's answer has it.
        assertFalse(graph.objectBoxTileDbProvider.get().getTileById("tile-keys")!!.visible)
    }

    @Test
    @Config(qualifiers = "h1200dp") // the Transfer row lies below a 470 px window
    fun transferOpensTheTransferScreen() {
        val (edit, fragment) = openEditScreen("transfer@example.com")

        // fingerTap needs the row inside the window, hence the taller qualifier.
        fingerTap(fragment.requireView().findViewById<View>(R.id.linear_transfer)!!)

        // Transfer is started plainly, not for a result, unlike the settings row.
        val intent = shadowOf(edit).nextStartedActivity
        val transfer = Robolectric.buildActivity(NativeTransferTileActivityImpl::class.java, intent).setup().get()
        idle()
        // The transfer activity puts its start fragment in R.id.frame.
        assertTrue(transfer.supportFragmentManager.findFragmentById(R.id.frame) is NativeTransferTileStartFragment)
        assertEquals("tile-keys", intent.getStringExtra(NativeTransferTileActivityImpl.EXTRA_TILE_UUID))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theSheetsSettingsRowOpensTheScreenWithTheLirFeatureOn() {
        // The lir feature on: the screen builds its row that resets a Tile's protection status.
        graph.featureStoreManagerProvider.get().setModifiedParam("lir_android", "enable", "true")
        server.addTile("lir@example.com", "tile-keys", "Keys")
        logIn("lir@example.com", PASSWORD)
        waitFor { graph.nodeCache.get().findNodeById("tile-keys") }
        val details = openDetails("tile-keys")
        val row = (details.supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG) as DetailsOptionsFragment)
            .binding.optionsMoreOptions
        // The sheet peeks below the Tile's page; a finger draws it up to the settings row.
        fingerDrag(details.findViewById(R.id.obj_details_bottom_sheet_fragment), -320f)
        val at = IntArray(2)
        // The row counts as reachable when its bottom edge lies in the window. For example, y 900
        // plus height 60 gives 960, within 1..1200; a row at y 1300 is still below the window, so
        // the wait continues.
        waitUntil { row.getLocationInWindow(at); at[1] + row.height in 1..row.rootView.height }
        fingerTap(row)

        val intent = shadowOf(details).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditNodeActivity::class.java, intent).setup().get()
        idle()
        val fragment = edit.supportFragmentManager.findFragmentByTag(EditNodeFragment.TAG) as EditNodeFragment
        assertEquals("Keys", fragment.binding.editNodeName.text.toString())
        // A shown default-volume section means the fragment laid out its full settings for this
        // tile.
        assertTrue(fragment.requireView().findViewById<View>(R.id.defaultVolumeContainer).isShown)
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        /**
         * Read through the rule on each access rather than captured once.
         */
        private val server get() = api.server
    }
}
