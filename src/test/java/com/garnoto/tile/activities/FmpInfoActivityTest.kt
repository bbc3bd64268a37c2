/*
 * Builds FmpInfoActivity from an explicit intent and checks three things: it hosts FmpInfoFragment
 * in its frame, its action bar shows the can't-connect title, and it finishes when the bar's
 * chevron is clicked. ButterKnife clicks are re-enabled first, because an earlier test in the same
 * sandbox can leave its static flag off.
 */
package com.garnoto.tile.activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.fragments.FmpInfoFragment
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

/** The "can't connect" info screen, opened by explicit intent as the details screen opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class FmpInfoActivityTest {

    @Test
    fun showsTheInfoUnderItsTitleAndTheBarBackCloses() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(true)
        enableButterKnifeClicks()
        val screen = Robolectric.buildActivity(FmpInfoActivity::class.java, Intent(app, FmpInfoActivity::class.java)).setup().get()

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frame) is FmpInfoFragment)
        val bar = screen.smartActionBar!!
        assertEquals(app.getString(R.string.fmp_info_cant_connect), bar.findViewById<TextView>(R.id.action_bar_title)!!.text.toString())

        // The chevron's click listener must end the screen; isFinishing turns true once finish has
        // been called.
        bar.findViewById<android.view.View>(R.id.chevron_container)!!.performClick()
        // ButterKnife takes the next click only after this frame's runnables ran.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
