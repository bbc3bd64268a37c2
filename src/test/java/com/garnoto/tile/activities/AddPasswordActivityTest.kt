/*
 * Starts AddPasswordActivity through its launchForResult helper from a bare AppCompatActivity,
 * then builds the recorded intent into the real screen. With checkActivities(true), Robolectric
 * rejects a start whose activity the manifest does not declare, so the launch also checks the
 * manifest entry. The page is found as the primary navigation child of the host fragment, and it
 * must render as a ComposeView.
 */
package com.garnoto.tile.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.garnoto.tile.StartApplication
import com.pelsaza.tile_settings.fragments.accounts.CreatePasswordFragment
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

/** The add-password screen, opened for a result as the Facebook removal dialog opens it: it shows the create-password page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class AddPasswordActivityTest {

    @Test
    fun opensForResultOnTheCreatePasswordPage() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AddPasswordActivity.launchForResult(caller, 42)
        val started = shadowOf(caller).nextStartedActivityForResult
        // The request code given to launchForResult must come back unchanged on the recorded
        // start.
        assertEquals(42, started.requestCode)

        val screen = Robolectric.buildActivity(AddPasswordActivity::class.java, started.intent).setup().get()
        // The activity's primary navigation fragment is the navigation host; the cast on the next
        // line fails if the host's current page is any other fragment.
        val host = screen.supportFragmentManager.primaryNavigationFragment!!
        val page = host.childFragmentManager.primaryNavigationFragment as CreatePasswordFragment
        assertTrue(page.requireView() is ComposeView)
    }
}
