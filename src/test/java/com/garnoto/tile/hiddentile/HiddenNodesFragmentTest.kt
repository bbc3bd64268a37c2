package com.garnoto.tile.hiddentile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.SettingsActivity
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.apiserver.TileRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.logIn
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The hidden Tiles list of the settings screen: unhiding a tile, refused by the API stand-in while
 * the account does not hold it, then accepted once it does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class HiddenNodesFragmentTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun unhidingATileShowsTheRefusalThenListsItNoLongerOnceTheServerSavesIt() {
        val settings = openHiddenList(EMAIL, "hidden-tile", "Keys")
        val list = settings.findViewById<ListView>(R.id.list)!!
        val progress = settings.findViewById<View>(R.id.relative_progress)!!
        waitFor { list.adapter.count == 1 }
        val row = list.adapter.getView(0, null, list)

        row.findViewById<View>(R.id.btnUnhide)!!.performClick()
        waitFor { progress.visibility == View.GONE }
        assertEquals(settings.getString(R.string.failed_to_unhide_tile), ShadowToast.getTextOfLatestToast())
        assertEquals(1, list.adapter.count)

        // The account gets the Tile, hidden, as the owner's other phone left it.
        api.server.addTile(EMAIL, "hidden-tile", "Keys")
        TileRoutes.of(api.server).hideTile("hidden-tile")
        row.findViewById<View>(R.id.btnUnhide)!!.performClick()
        assertEquals(View.VISIBLE, progress.visibility)
        // The paused main looper holds the answer until the cache has dropped the saved tile, which the reload reads.
        waitWithoutUi { graph.nodeCache.get().getHiddenNodes().isEmpty() }
        waitFor { progress.visibility == View.GONE && list.adapter.count == 0 }
        assertFalse(TileRoutes.of(api.server).isHidden("hidden-tile"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theListMadeAgainAfterAnotherScreenStillShowsTheRefusal() {
        val settings = openHiddenList(OTHER_EMAIL, "hidden-wallet", "Wallet")
        // Another screen in the settings frame over the list, then back: the list's view is made anew.
        settings.supportFragmentManager.beginTransaction().replace(R.id.frame, Fragment()).addToBackStack(null).commit()
        idle()
        settings.supportFragmentManager.popBackStack()
        idle()
        val list = settings.findViewById<ListView>(R.id.list)!!
        waitFor { list.childCount == 1 }

        fingerTap(list.getChildAt(0).findViewById(R.id.btnUnhide)!!)
        waitFor { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.failed_to_unhide_tile) }
    }

    /**
     * Logs in, stores a Tile hidden on this phone, which the account on the server does not hold (yet),
     * and opens the settings screen's hidden Tiles list.
     */
    private fun openHiddenList(email: String, tileId: String, name: String): SettingsActivity {
        enableButterKnifeClicks()
        logIn(email, "Secret-Pass1")
        val root = graph.trueWirelessPersistorProvider.get().getRootGroupId()
        graph.objectBoxTileDbProvider.get().saveTile(ObjectBoxTile(id = tileId, name = name, nodeType = Node.NodeType.TILE,
            visible = false, status = Node.Status.ACTIVATED, parentIds = setOf(root)))
        waitWithoutUi { graph.nodeCache.get().getHiddenNodes().isNotEmpty() }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)).setup().get()
        idle()
        settings.findViewById<View>(R.id.txt_see_hidden_tiles)!!.performClick()
        idle()
        return settings
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun waitWithoutUi(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        private const val EMAIL = "hider@example.com"
        private const val OTHER_EMAIL = "returner@example.com"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
