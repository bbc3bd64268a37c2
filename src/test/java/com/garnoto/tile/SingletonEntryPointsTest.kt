/*
 * Opens the intro screen, clicks its endpoint option and checks that the dialog which appears
 * shows an http address. The main looper is idled after the build and again after the click so
 * that posted work has run. textsOf then gathers every TextView text in the latest dialog's view
 * tree.
 */
package com.garnoto.tile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnoto.tile.nux.intro.NuxIntroActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Entry points that classes reach through the application's singleton component (EntryPointAccessors). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class SingletonEntryPointsTest {

    @Test
    fun theIntroEndpointOptionShowsTheApiBaseTheAppTalksTo() {
        val intro = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
        idle()

        intro.findViewById<View>(R.id.txt_endpoint).performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = textsOf(dialog.window!!.decorView)
        // The collected texts serve as the failure message, so a miss shows what the dialog did
        // contain.
        assertTrue(texts.toString(), texts.any { it.startsWith("http") })
    }

    /**
     * Unlike AppStartTest's collector, this one ignores visibility and keeps blank texts.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs every task queued on the main looper before returning.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
