package com.garnoto.tile.auth

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.StartApplication
import com.garnoto.tile.apiserver.AccountRoutes
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.network.RetrofitOnMainThread
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationActivity
import com.garnoto.tile.nux.login.NuxLogInActivity
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment
import com.garnoto.tile.nux.permissions.NuxPermissionsActivity
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.garnoto.tile.views.TileInputLayoutEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Sign-up and log-in through the signed-out screens, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class, shadows = [RetrofitOnMainThread::class], instrumentedPackages = ["retrofit2"])
class LogInFlowTest {

    /**
     * Runs before each test, so any start of an activity missing from the manifest fails it.
     */
    @Before
    fun refuseUndeclaredActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @Test
    fun signUpOpensEmailConfirmationAndLogInOpensTheSessionThatLogOutEnds() {
        val email = "someone@example.com"
        // This is the class's own one-argument signUp, which also checks that the server created
        // the user.
        signUp(email)
        // Waits for the sign-up's own node sync to end, so that the log-in's hand-on follows the
        // log-in's sync.
        awaitSignUpsSync()

        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java)
        submit(logIn, NuxLogInEnterCredsFragment.logTag, R.id.sign_in_cta, email, PASSWORD)
        // Read while the log-in screen is still open, since the manager is reached through its
        // fragment.
        val auth = authenticationManager(logIn)
        // Once the node sync that the log-in starts has finished, the screen hands on to the
        // permissions flow and closes (the sign-up's session is held before, the log-in's after).
        val next = waitFor { shadowOf(logIn).nextStartedActivity }
        assertEquals(NuxPermissionsActivity::class.java.name, next.component!!.className)
        assertTrue(logIn.isFinishing)
        // No toast means the log-in showed no error.
        assertNull(ShadowToast.getTextOfLatestToast())

        assertTrue(auth.isLoggedIn)
        val session = server.sessionOf(email)
        assertNotNull(session)
        // The stored cookie must start with the very session the server issued for this address.
        assertTrue(auth.cookieDelegate.getCookie()!!.startsWith("session=$session;"))
        assertEquals(server.userUuidOf(email), auth.userUuid)
        assertEquals(email, auth.email)

        // Logging out ends the session on the server and here.
        auth.logOut(null)
        // The server's session for the address must change from the one held, to none or to
        // another.
        waitFor { (server.sessionOf(email) != session).takeIf { it } }
        waitFor { (!auth.isLoggedIn).takeIf { it } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun signUpByFingerEndsSignedInAndTheConfirmationHandsOnToThePermissions() {
        val email = "newcomer@example.com"
        val signUp = openFromIntro(R.id.btn_get_started, NuxSignUpActivity::class.java, ::fingerTap)
        submit(signUp, NuxSignUpEnterCredsFragment.TAG, R.id.btn_sign_up, email, PASSWORD, ::fingerTap)
        // peek leaves the intent in place, so follow can take it and check that it opens the
        // confirmation.
        waitFor { shadowOf(signUp).peekNextStartedActivity() }
        val confirmation = follow(signUp, NuxEmailConfirmationActivity::class.java)

        // The confirmation screen, resumed, hands on at once: the new user's session is held.
        assertEquals(NuxPermissionsActivity::class.java.name, shadowOf(confirmation).nextStartedActivity.component!!.className)
        val session = server.sessionOf(email)
        assertNotNull(session)
        // No log-in screen is open here, so the manager comes from the app's graph.
        val auth = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).authenticationManager.get()
        assertTrue(auth.isLoggedIn)
        assertTrue(auth.cookieDelegate.getCookie()!!.startsWith("session=$session;"))
        assertEquals(server.userUuidOf(email), auth.userUuid)
    }

    @Test
    fun wrongPasswordShowsTheInvalidPasswordErrorAndOpensNoSession() {
        val email = "someone-else@example.com"
        // The account is added straight to the server, so no sign-up screens run.
        server.addUser(email, PASSWORD)

        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java)
        val form = submit(logIn, NuxLogInEnterCredsFragment.logTag, R.id.sign_in_cta, email, "Wrong-Pass2")
        val toast = waitFor { ShadowToast.getTextOfLatestToast() }

        assertEquals(logIn.getString(R.string.sorry_but_password_invalid), toast)
        // With the spinner gone and the button enabled again, the user can retry.
        assertEquals(View.GONE, form.findViewById<View>(R.id.loadingLayout)!!.visibility)
        assertTrue(form.findViewById<View>(R.id.sign_in_cta)!!.isEnabled)
        // A wrong password must open no session on either side.
        assertNull(server.sessionOf(email))
        assertFalse(authenticationManager(logIn).isLoggedIn)
    }

    @Test
    fun theSignInPasswordFieldIsLabelledAndHidesWhatIsTyped() {
        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java)
        val form = logIn.supportFragmentManager.findFragmentByTag(NuxLogInEnterCredsFragment.logTag)!!.requireView()
        // Yields the password view, then its children, then theirs, level by level, ending when a
        // level is empty.
        val views = generateSequence(listOf(form.findViewById<View>(R.id.passwordEditText)!!)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }
        // single fails unless exactly one EditText sits inside the field.
        val field = views.flatten().filterIsInstance<EditText>().single()
        // A tap that lands on the field must give it focus.
        fingerTap(field)
        assertTrue(field.isFocused)
        field.setText(PASSWORD)
        idle()

        assertEquals(logIn.getString(R.string.password), field.hint.toString())
        // What the field draws: a dot for each character typed.
        assertEquals("\u2022".repeat(PASSWORD.length), field.layout.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun logInWithAnAddressThatHasNoAccountShowsTheFailedLogInMessage() {
        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java, ::fingerTap)
        // This address was never added to the server.
        val form = submit(logIn, NuxLogInEnterCredsFragment.logTag, R.id.sign_in_cta, "no-account@example.com", PASSWORD, ::fingerTap)

        assertEquals(logIn.getString(R.string.log_in_failed), waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(form.findViewById<View>(R.id.sign_in_cta)!!.isEnabled)
        assertFalse(authenticationManager(logIn).isLoggedIn)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun forgotPasswordBeforeAnyLogInMailsTheAccountsResetAndReturnsToSignIn() {
        val email = "forgetful@example.com"
        server.addUser(email, PASSWORD)
        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java, ::fingerTap)
        // The tap replaces the credentials form with the forgot-password fragment, which is found
        // below by its tag.
        fingerTap(logIn.findViewById(R.id.txt_forgot_password))
        val form = logIn.supportFragmentManager.findFragmentByTag(NuxLogInForgotPasswordFragment.logTag)!!.requireView()
        form.findViewById<TileInputLayoutEditText>(R.id.emailEditText)!!.text = email
        fingerTap(form.findViewById(R.id.btnSend))

        assertEquals(logIn.getString(R.string.nux_password_reset_success), waitFor { ShadowToast.getTextOfLatestToast() })
        // Exactly one reset mail was counted for this address.
        assertEquals(1, AccountRoutes.of(server).passwordResetMails(email))
        // Lets the return to the credentials form run before the form is looked up.
        idle()
        assertNotNull(logIn.supportFragmentManager.findFragmentByTag(NuxLogInEnterCredsFragment.logTag))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theSignInPagesTitleTheBarAndItsBackOnForgotPasswordReturnsToTheForm() {
        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java, ::fingerTap)
        val bar = logIn.findViewById<DynamicActionBarView>(R.id.smartActionBar)
        // The title counts only if it is shown and has an area visible on the screen.
        assertTrue(bar.actionBarTitle.isShown && bar.actionBarTitle.getGlobalVisibleRect(Rect()))
        assertEquals(logIn.getString(R.string.nux_sign_in), bar.actionBarTitle.text.toString())
        // No X or search box is shown anywhere in the window, of this bar or another.
        val stray = shownViews(logIn.window.decorView).filter { it.id in listOf(R.id.x_out, R.id.root_search_container, R.id.search_edit_text) }
        // Views that are shown but clipped to no visible area are not counted.
        assertEquals(emptyList<View>(), stray.filter { it.getGlobalVisibleRect(Rect()) })

        fingerTap(logIn.findViewById(R.id.txt_forgot_password))
        assertEquals(logIn.getString(R.string.forgot_your_password), bar.actionBarTitle.text.toString())
        // The bar's back chevron on the forgot-password page returns to the form without finishing
        // the activity.
        fingerTap(bar.findViewById(R.id.chevron_container))
        assertNotNull(logIn.supportFragmentManager.findFragmentByTag(NuxLogInEnterCredsFragment.logTag))
        assertFalse(logIn.isFinishing)
    }

    /** Creates the account through the sign-up screen, which then opens the email confirmation. */
    private fun signUp(email: String) {
        val signUp = openFromIntro(R.id.btn_get_started, NuxSignUpActivity::class.java)
        submit(signUp, NuxSignUpEnterCredsFragment.TAG, R.id.btn_sign_up, email, PASSWORD)
        val next = waitFor { shadowOf(signUp).nextStartedActivity }
        assertEquals(NuxEmailConfirmationActivity::class.java.name, next.component!!.className)
        assertNotNull(server.userUuidOf(email))
    }

    /**
     * Reaches the manager through the form fragment's presenter; either cast fails the test if the
     * fragment or the delegate is of another type.
     */
    private fun authenticationManager(logIn: FragmentActivity): AuthenticationManager {
        val fragment = logIn.supportFragmentManager.findFragmentByTag(NuxLogInEnterCredsFragment.logTag) as NuxLogInEnterCredsFragment
        return fragment.logInEnterCredsPresenter.authenticationDelegate as AuthenticationManager
    }

    companion object {
        /**
         * One password serves all tests; only the wrong-password test submits another.
         */
        private const val PASSWORD = "Secret-Pass1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        /**
         * A getter, because server is lateinit and set only in the rule's before(). A plain val
         * would read it when the companion is initialised, before the rule runs, and throw.
         */
        private val server get() = api.server
    }
}
