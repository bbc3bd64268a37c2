/*
 * Starts SmartHomeActivity through its own start method from a host activity. It then lays out the
 * list fragment's RecyclerView until two rows are bound and reads each row's name by its position
 * in the row layout. Tapping the row with the first provider's name must put
 * SmartHomeDetailFragment in R.id.frame with that provider's id.
 */
package com.garnoto.tile.smarthome.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The smart home hub, opened by explicit intent as SmartHomeActivity.start does (settings). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class SmartHomeActivityTest {

    @Test
    fun listsBothProvidersAndARowOpensItsDetail() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SmartHomeActivity.start(host)
        val screen = Robolectric.buildActivity(SmartHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.supportFragmentManager.findFragmentByTag(SmartHomeListFragment.TAG)!!.requireView() as RecyclerView

        // Rows are bound only when the list is measured and laid out, and its data may come later,
        // so each 20 ms poll idles the main looper and lays the list out again, for at most 30
        // seconds.
        val deadline = System.currentTimeMillis() + 30_000
        while (list.childCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); list.measure(0, 0); list.layout(0, 0, 1080, 1920); TimeUnit.MILLISECONDS.sleep(20)
        }
        // The name TextView is the first child of each row's second child; a change to the row
        // layout breaks this lookup.
        val names = (0 until list.childCount).map { ((list.getChildAt(it) as android.view.ViewGroup).getChildAt(1) as android.view.ViewGroup).getChildAt(0) as TextView }
        assertEquals(setOf("Google Assistant", "Amazon Alexa"), names.map { it.text.toString() }.toSet())

        // The row to tap is found by its text, since the assertion above does not fix the row
        // order.
        list.getChildAt(names.indexOfFirst { it.text == "Google Assistant" }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = screen.supportFragmentManager.findFragmentById(R.id.frame)
        assertTrue(detail is SmartHomeDetailFragment)
        assertEquals("google_nest", detail!!.requireArguments().getString("smart_home_id"))
    }
}
