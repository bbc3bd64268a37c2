/*
 * Drives the settings and change-email screens under Robolectric against the class's API server,
 * reading and pressing Compose pages through their semantics. The manage-account page's Email
 * entry starts ChangeEmailActivity for a result. The test builds that activity from the recorded
 * intent, then hands its result code back so the account page can react. Checks read the server
 * directly: the mailed code and which uuid owns each address.
 */
package com.pelsaza.changeemail.presentation.activities

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.SettingsActivity
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.apiserver.AccountRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.clickable
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.texts
import com.garnoto.tile.auth.waitFor
import com.pelsaza.changeemail.presentation.fragments.ConfirmEmailAddressFragment
import com.pelsaza.tile_settings.fragments.accounts.ManageAccountFragment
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
 * Settings → Manage account → Email with the app on screen (the process lifecycle started): a
 * wrong password is refused on the page and leaves the user signed in, so the right one then
 * reaches the code page and the mailed code moves the account to the new address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ChangeEmailFromSettingsTest {

    @Test
    fun aWrongPasswordOnceThenTheRightOneReachesTheCodePageAndChangesTheAddress() {
        logIn("third@example.com", "Secret-Pass3")
        // Taken before the change, so the last assertion proves the same account moved rather than
        // a new one appearing.
        val userUuid = api.server.userUuidOf("third@example.com")
        val app = TileApplication.instance
        enableButterKnifeClicks()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        idle()
        // A lambda, not a value: navigation replaces the nav host's current fragment, so each call
        // looks it up afresh.
        val shown = { (settings.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        fingerTap(shown()!!.requireView().findViewById<View>(R.id.txt_manage_account)!!)
        val account = waitFor { shown() as? ManageAccountFragment }.requireView() as ComposeView
        waitFor { clickable(semantics(account), app.getString(R.string.email)) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Robolectric records this start instead of launching the activity, so the test builds it
        // from that intent.
        val started = shadowOf(settings).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ChangeEmailActivity::class.java, started.intent).setup().get()
        idle()

        type(page(screen), "new_email_text", "fourth@example.com")
        type(page(screen), "password_text", "Wrong-Pass3")
        action(page(screen), "btn_next") { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        // The server answers the wrong password with 401; the test waits until the page shows the
        // invalid-password text.
        waitFor { true.takeIf { app.getString(R.string.password_invalid) in texts(semantics(page(screen))) } }
        // Still signed in: the page shows the account's address.
        assertTrue("third@example.com" in texts(semantics(page(screen))))

        type(page(screen), "password_text", "Secret-Pass3")
        action(page(screen), "btn_next") { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Uses pumpFor because this page keeps the looper busy; childCount > 0 waits for the
        // composition's root view, which semantics() reads as child 0.
        val codePage = pumpFor { ((host.childFragmentManager.primaryNavigationFragment as? ConfirmEmailAddressFragment)?.view as ComposeView?)?.takeIf { it.childCount > 0 } }
        // The code is read back from the server; it is null until a request succeeded. Nothing is
        // pressed after typing it; the test next waits for the activity to finish.
        type(codePage, "password_text", AccountRoutes.of(api.server).mailedCode("fourth@example.com")!!)
        pumpFor { true.takeIf { screen.isFinishing } }
        assertEquals(userUuid, api.server.userUuidOf("fourth@example.com"))

        // No result travels between activities here, so the screen's result code is delivered to
        // settings by hand, against the intent it started and with no data.
        shadowOf(settings).receiveResult(started.intent, shadowOf(screen).resultCode, null)
        pumpFor { true.takeIf { app.getString(R.string.your_email_address_has_changed) in texts(semantics(account)) } }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
