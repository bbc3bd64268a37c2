/*
 * Starts CoreActivity through CoreActivity.start from a bare caller, then builds the recorded
 * intent into the screen. It checks that the fragment tagged with the page's enum name is the
 * debug options page and that the action bar title shows the given text.
 */
package com.garnoto.tile.activities

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.developer.DebugOptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The one-page host, started through CoreActivity.start as its callers do: it shows the asked page under the given title. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class CoreActivityTest {

    @Test
    fun showsTheAskedPageUnderTheTitle() {
        // With activity checking on, the start below fails unless the manifest declares
        // CoreActivity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CoreActivity.start(caller, Page.DebugOptions, "Debug", null)
        val core = Robolectric.buildActivity(CoreActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        // The page is found by its tag, the enum constant's name, not by container id.
        assertTrue(core.supportFragmentManager.findFragmentByTag(Page.DebugOptions.name) is DebugOptionsFragment)
        assertEquals("Debug", core.getSmartActionBar()!!.findViewById<TextView>(R.id.action_bar_title)!!.text.toString())
    }
}
