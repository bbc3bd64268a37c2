/*
 * Tests the renewals screen by building RenewalsActivity from an intent, idling the main looper
 * and reading the RetileExplanationFragment held in R.id.frame. The first test takes its intent
 * from RenewalsActivity.launch on a stub caller, so the launch path is covered too. The other
 * tests build the intent by hand through openForReplacing. The last test seeds the node cache with
 * one low-renewal tile and waits until it is visible before the screen opens.
 */
package com.garnoto.tile.activities

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.replacetile.RetileExplanationFragment
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The renewals screen, opened for one node as the activation launcher opens it (RenewalsActivity.launch). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class RenewalsActivityTest {

    @Test
    fun theNodeAndSourceReachThePage() {
        // With this flag on, a start of an activity not declared in the manifest throws, so launch
        // must aim at a declared activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RenewalsActivity.launch(caller, RenewalsActivity.LaunchMode.DEFAULT, "node-1", "details_screen")
        // Nothing is really started here: the shadow only records the intent, and this pops it so
        // it can build the real screen.
        val started = shadowOf(caller).nextStartedActivity

        val screen = Robolectric.buildActivity(RenewalsActivity::class.java, started).setup().get()
        // Runs work posted to the main looper during setup, such as a pending fragment commit, so
        // the page is in the frame before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the frame holds any other fragment.
        val page = screen.supportFragmentManager.findFragmentById(R.id.frame) as RetileExplanationFragment
        assertEquals("node-1", page.nodeId)
        assertEquals("details_screen", page.source)
    }

    /** Opened as the details screen's replace request opens it (PelteDorActivity.onReplaceTileRequested). */
    private fun openForReplacing(nodeId: String): RetileExplanationFragment {
        // These hand-written extras must match the keys RenewalsActivity reads, or the node id
        // will not reach the brand-select intent checked below.
        val intent = Intent(RuntimeEnvironment.getApplication(), RenewalsActivity::class.java)
            .putExtra("nodeId", nodeId)
            .putExtra("source", "tile_details")
        val screen = Robolectric.buildActivity(RenewalsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.findFragmentById(R.id.frame) as RetileExplanationFragment
    }

    @Test
    fun showsItsChoiceAndAlreadyHaveAReplacementStartsTheBrandSelectForTheNode() {
        val page = openForReplacing("node-1")
        assertEquals(page.getString(R.string.retile_explanation_redirect_cta), page.binding.btnReplaceTileBuy.text.toString())
        assertEquals(page.getString(R.string.retile_explanation_redirect_cta2),
            page.binding.btnReplaceTileAlreadyHaveReplacement.text.toString())

        // The click's start is recorded on the page's host activity, which is why the next line
        // reads it there.
        page.binding.btnReplaceTileAlreadyHaveReplacement.performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(NuxBrandSelectActivity::class.java.name, started.component?.className)
        // The replaced node's id travels on as the replaced-tile extra.
        assertEquals("node-1", started.getStringExtra(NuxBrandSelectActivity.EXTRA_REPLACED_TILE_UUID))
    }

    @Test
    fun showsHowManyTilesAreRunningLow() {
        // Reaches the node cache through the generated component class, so the cast fails if the
        // application builds any other component.
        val nodeCache = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).nodeCache.get()
        nodeCache.saveUserTileToDb(ObjectBoxTile(id = "due-tile", name = "Keys", nodeType = Node.NodeType.TILE,
            status = Node.Status.ACTIVATED, renewalStatus = Tile.RenewalStatus.LOW))
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 s, so the save need not be done when it returns. If the
        // deadline passes, the loop just stops and the text check below fails.
        while (nodeCache.getVisibleTiles().isEmpty() && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)

        val page = openForReplacing("due-tile")
        // With one LOW tile saved, the count is 1 and the singular wording shows.
        assertEquals("1 device is running low", page.binding.retileRedirect.runningLowView.text.toString())
    }
}
