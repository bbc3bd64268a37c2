package com.pelsaza.changeemail.presentation.activities

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.dialogSemantics
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.texts
import com.garnoto.tile.auth.waitFor
import com.pelsaza.changeemail.presentation.fragments.ConfirmPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The change-email screen, opened as the account settings open it (explicit intent): its pages
 * move through the activity's navigator, which the screens call; a change sent while the server
 * is down shows the outage dialog (a Compose dialog).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ChangeEmailActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun startsAtThePasswordPageGoesOnToTheCodePageAndReturnsTheForgotPasswordResult() {
        // Set directly in persistence, since this test never logs in.
        graph.persistenceManagerProvider.get().email = "old@example.com"
        val app = TileApplication.instance
        val screen = Robolectric.buildActivity(ChangeEmailActivity::class.java, Intent(app, ChangeEmailActivity::class.java)).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The host's primary navigation fragment is the graph's start destination.
        val start = host.childFragmentManager.primaryNavigationFragment
        assertTrue(start is ConfirmPasswordFragment)
        assertTrue(start!!.requireView() is ComposeView)

        // The code page's field takes focus and scrolls itself into view frame after frame under
        // Robolectric, so the looper is not idled past the navigation: the back stack shows it.
        screen.navigator.navigateToConfirmPassword("old@example.com", "new@example.com", "Secret-Pass1")
        // navigate updates the back stack entry at once, so the destination and its arguments can
        // be checked without running the looper.
        val code = host.navController.currentBackStackEntry!!
        assertEquals(R.id.confirm_email_address_fragment, code.destination.id)
        assertEquals("new@example.com", code.arguments!!.getString("newEmail"))
        assertEquals("old@example.com", code.arguments!!.getString("oldEmail"))

        // The value passed to finishWithResult becomes the activity's result code, and the call
        // also finishes the activity; 4 is only compared back.
        screen.navigator.finishWithResult(4)
        assertEquals(4, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aNewAddressSentWhileTheServerIsDownShowsTheOutageDialogWhoseOkClosesIt() {
        // Logs in while the class's server is still up; the server is stopped only after the
        // screen is built and idle.
        logIn("before@example.com", "Secret-Pass1")
        val app = TileApplication.instance
        val screen = Robolectric.buildActivity(ChangeEmailActivity::class.java, Intent(app, ChangeEmailActivity::class.java)).setup().get()
        idle()
        // With the server stopped, the request that btn_next sends fails, and that failure is what
        // brings up the outage dialog.
        api.server.stop()
        val page = (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // Each field is filled by invoking the SetText action of the node with that tag, not
        // through a view.
        action(page, "new_email_text") { it.config.getOrNull(SemanticsActions.SetText) }.action!!.invoke(AnnotatedString("after@example.com"))
        action(page, "password_text") { it.config.getOrNull(SemanticsActions.SetText) }.action!!.invoke(AnnotatedString("Secret-Pass1"))
        action(page, "btn_next") { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()

        val title = app.getString(R.string.email_change_dialog_title)
        // Waits for a dialog whose texts include the title, skipping any other dialog that shows
        // first.
        val dialog = waitFor { dialogSemantics()?.takeIf { title in texts(it) } }
        // The dialog shows exactly the title, the message and an upper-cased OK, in that order.
        assertEquals(listOf(title, app.getString(R.string.check_your_internet), app.getString(R.string.ok).uppercase()), texts(dialog))
        action(dialog, "btn_confirm") { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        idle()
        // OK dismisses the dialog, and the navigation stays on the password page.
        assertTrue(dialogSemantics() == null)
        assertEquals(R.id.confirm_password_fragment, (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
