/*
 * Starts WebActivity the way a caller would, through its start helper. It then checks that the
 * screen built from the resulting intent loads the given URL and shows the given title.
 */
package com.garnoto.tile.activities

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The in-app web page screen, opened as its callers open it (WebActivity.start): it loads the page and shows the title. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class WebActivityTest {

    @Test
    fun loadsTheGivenPageUnderTheGivenTitle() {
        // With activity checking on, starting an activity that is missing from the manifest fails
        // the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WebActivity.start(caller, "Help", "https://help.example/page")
        // Taking the intent the helper started, rather than building one, ties the test to the
        // extras the helper writes.
        val intent = shadowOf(caller).nextStartedActivity
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

        assertEquals("https://help.example/page", shadowOf(web.webView).lastLoadedUrl)
        // The !! fails the test at once if the action bar has no title view.
        assertEquals("Help", web.actionBarView.findViewById<TextView>(R.id.action_bar_title)!!.text.toString())
    }
}
