/*
 * A single test opens the purchase screen through the graph's PurchaseLauncher from a bare host
 * activity. It builds PurchaseActivity from the intent the host recorded, then checks that the
 * fragment's adapter backs a non-empty plans list.
 */
package com.garnoto.tile.premium

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.premium.screenb.PurchaseFragmentB
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The purchase screen as PurchaseLauncher opens it: the plans list of PurchaseFragmentB, injected by the graph. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class PurchaseFragmentBTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun thePurchaseScreenListsThePlansThroughTheFragmentsPresenter() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Under Robolectric the launch only records the started intent on the host, and the next
        // line builds the screen from it.
        graph.purchaseLauncher.get().launchPurchaseScreen(host, "details_screen", "premium_row")
        val screen = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The cast throws ClassCastException if another fragment type sits under this tag.
        val fragment = screen.supportFragmentManager.findFragmentByTag("purchase_fragment_tag") as PurchaseFragmentB
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        // assertSame checks identity: the list must show the fragment's own adapter instance, not
        // an equal copy.
        assertSame(fragment.purchaseAdapter, list.adapter)
        assertTrue(list.adapter!!.itemCount > 0)
    }
}
