package com.pelsaza.changeemail.presentation.activities

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.apiserver.AccountRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.texts
import com.pelsaza.changeemail.presentation.fragments.ConfirmEmailAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A change of e-mail from the change-email screen to the server: the new address and the password
 * send the request, the server mails a code, a wrong code is refused on the code page, and the
 * mailed one moves the account to the new address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ChangeEmailConfirmationTest {

    @Test
    fun theMailedCodeConfirmsTheChangeAfterAWrongCodeIsRefused() {
        logIn("first@example.com", "Secret-Pass2")
        val userUuid = api.server.userUuidOf("first@example.com")
        val app = TileApplication.instance
        val screen = Robolectric.buildActivity(ChangeEmailActivity::class.java, Intent(app, ChangeEmailActivity::class.java)).setup().get()
        idle()
        type(page(screen), "new_email_text", "second@example.com")
        type(page(screen), "password_text", "Secret-Pass2")
        action(page(screen), "btn_next") { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()

        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        pumpFor { true.takeIf { host.navController.currentDestination?.id == R.id.confirm_email_address_fragment } }
        val code = AccountRoutes.of(api.server).mailedCode("second@example.com")!!
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        // The code page once its fragment is on screen (the navigation's transaction follows the
        // destination) and composed.
        val codePage = pumpFor { ((host.childFragmentManager.primaryNavigationFragment as? ConfirmEmailAddressFragment)?.view as ComposeView?)?.takeIf { it.childCount > 0 } }
        // The code field is laid out below the close button, within the window.
        val field = pumpFor { action(codePage, "password_text") { it.boundsInWindow }.takeIf { it.height > 0 } }
        assertTrue("$field", field.top >= 0 && field.left >= 0 && field.bottom <= codePage.rootView.height && field.right <= codePage.rootView.width)
        type(codePage, "password_text", wrong)
        val refused = app.getString(R.string.incorrect_confirmation_code)
        pumpFor { true.takeIf { refused in texts(semantics(codePage)) } }
        assertEquals(userUuid, api.server.userUuidOf("first@example.com"))

        type(codePage, "password_text", code)
        pumpFor { true.takeIf { screen.isFinishing } }
        assertEquals(5, shadowOf(screen).resultCode)
        assertEquals(userUuid, api.server.userUuidOf("second@example.com"))
        assertNull(api.server.userUuidOf("first@example.com"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
