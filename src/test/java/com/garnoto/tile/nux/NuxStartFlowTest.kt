/*
 * Drives the signed-out start under Robolectric: each test builds the launcher activity, follows
 * the intent it starts to the intro, clicks one of its buttons and follows again into the log-in
 * or sign-up screen. follow checks the class named by the next started intent and builds that
 * screen from that very intent, so each hop proves the previous screen started it. The failure
 * tests fill the form through submit, then poll until a toast shows. Each step idles the main
 * looper so that posted work, such as fragment changes, runs before the assertions.
 */
package com.garnoto.tile.nux

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.activities.DispatchingActivity
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.nux.login.NuxLogInActivity
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.garnoto.tile.views.TileInputLayoutEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The signed-out start: launcher -> intro -> the sign-in and sign-up screens that its buttons open. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class NuxStartFlowTest {

    @Before
    fun refuseUndeclaredActivities() {
        // As a device does: starting an activity that the manifest does not declare throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @Test
    fun introSignInOpensLogInWhoseForgotPasswordStepReturnsOnBack() {
        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java)
        assertNotNull(logIn.supportFragmentManager.findFragmentByTag(NuxLogInEnterCredsFragment.logTag))

        logIn.findViewById<View>(R.id.txt_forgot_password).performClick()
        idle()
        assertNotNull(logIn.supportFragmentManager.findFragmentByTag(NuxLogInForgotPasswordFragment.logTag))

        // The second back only finishes the screen because the first has already returned from the
        // forgot-password step to the credentials form.
        logIn.onBackPressed()
        idle()
        assertNotNull(logIn.supportFragmentManager.findFragmentByTag(NuxLogInEnterCredsFragment.logTag))
        assertFalse(logIn.isFinishing)
        logIn.onBackPressed()
        assertTrue(logIn.isFinishing)
    }

    @Test
    fun failedSignInHidesProgressAndEnablesTheButtonsAgain() {
        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java)
        // No server is reachable, so this sign-in fails and its answer comes back as a toast.
        val form = submit(logIn, NuxLogInEnterCredsFragment.logTag, R.id.sign_in_cta)
        waitForToast()

        assertEquals(View.GONE, form.findViewById<View>(R.id.loadingLayout).visibility)
        assertTrue(form.findViewById<View>(R.id.sign_in_cta).isEnabled)
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun introSkipOpensSignUp() {
        // Get started opens sign-up too: failedSignUpHidesProgressAndStaysOnTheForm goes that way.
        openFromIntro(R.id.txt_skip, NuxSignUpActivity::class.java)
    }

    @Test
    fun failedSignUpHidesProgressAndStaysOnTheForm() {
        val signUp = openFromIntro(R.id.btn_get_started, NuxSignUpActivity::class.java)
        val form = submit(signUp, NuxSignUpEnterCredsFragment.TAG, R.id.btn_sign_up)
        waitForToast()

        assertEquals(View.GONE, form.findViewById<View>(R.id.loadingLayout).visibility)
        assertFalse(signUp.isFinishing)
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    private fun <T : Activity> openFromIntro(button: Int, screen: Class<T>): T {
        // setup() creates and resumes the launcher, so it has already started its next activity
        // when follow looks for it.
        val intro = follow(Robolectric.buildActivity(DispatchingActivity::class.java).setup().get(), NuxIntroActivity::class.java)
        intro.findViewById<View>(button).performClick()
        return follow(intro, screen)
    }

    private fun <T : Activity> follow(from: Activity, screen: Class<T>): T {
        // Taking the next started intent removes it from the shadow's queue, so each start can be
        // followed once; if nothing was started, the next line throws.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // Building from the started intent hands the screen the extras its caller put in; idle
        // then runs what the screen posted while starting.
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    /** The answer comes from a network thread (no server is reachable) and is posted to the main looper. */
    private fun waitForToast() {
        // Waits at most 30 seconds, at about 20 ms a round, and does not fail by itself: the
        // caller's assertNotNull on the toast does.
        val deadline = System.currentTimeMillis() + 30_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            idle()
            // idle runs only what is already queued, so the sleep gives the network thread time to
            // post its answer.
            Thread.sleep(20)
        }
    }

    /**
     * Returns the form's view so that callers can check its loading layout and button after the
     * click.
     */
    private fun submit(screen: FragmentActivity, formTag: String, button: Int): View {
        val form = screen.supportFragmentManager.findFragmentByTag(formTag)!!.requireView()
        form.findViewById<TileInputLayoutEditText>(R.id.emailEditText).text = "someone@example.com"
        form.findViewById<TileInputLayoutEditText>(R.id.passwordEditText).text = "Secret-Pass1"
        form.findViewById<View>(button).performClick()
        idle()
        return form
    }

    /**
     * Runs the main looper's tasks that are due now without moving the clock, so delayed tasks
     * stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
