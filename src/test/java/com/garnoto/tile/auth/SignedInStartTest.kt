package com.garnoto.tile.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.StartApplication
import com.garnoto.tile.activities.DispatchingActivity
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.activities.SettingsActivity
import com.garnoto.tile.analytics.SignedInScreens
import com.garnoto.tile.fragments.SettingsFragment
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.nux.permissions.NuxPermissionsActivity
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.garnoto.tile.pushnotification.TileFirebaseMessagingService
import com.garnoto.tile.views.TileInputLayoutEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Past the log-in into the signed-in app, against the API server stand-in: the permissions flow
 * that the sign-in screens hand on to, the main screen it opens, and the settings screen's log-out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class SignedInStartTest {

    @Before
    fun refuseUndeclaredActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // ButterKnife takes one click per frame (see activities/ButterKnifeClicks.kt).
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
    }

    @Test
    fun logInHandsOnToThePermissionsFlowWhichOpensTheMainScreen() {
        val permissions = logIn("main@example.com", PASSWORD)
        assertEquals("sign_in", permissions.getStringExtra("EXTRA_FLOW"))

        val flow = Robolectric.buildActivity(NuxPermissionsActivity::class.java, permissions).setup().get()
        idle()
        val main = shadowOf(flow).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun signUpWithAnAccountsEmailLogsInAndOpensThePermissionsFlow() {
        val email = "again@example.com"
        signUp(email, PASSWORD)

        // The same e-mail and password again: the server refuses the account, the screen logs in.
        val signUp = openFromIntro(R.id.btn_get_started, NuxSignUpActivity::class.java)
        submit(signUp, NuxSignUpEnterCredsFragment.TAG, R.id.btn_sign_up, email, PASSWORD)
        val next = waitFor { shadowOf(signUp).nextStartedActivity }

        assertEquals(NuxPermissionsActivity::class.java.name, next.component!!.className)
        assertEquals("sign_up", next.getStringExtra("EXTRA_FLOW"))
        assertTrue(signUp.isFinishing)
        assertNotNull(server.sessionOf(email))
    }

    @Test
    fun settingsLogOutEndsTheSession() {
        val email = "settings@example.com"
        logIn(email, PASSWORD)
        val session = server.sessionOf(email)
        assertNotNull(session)

        val settings = Robolectric.buildActivity(
            SettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        ).setup().get()
        idle()
        val fragment = (settings.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as SettingsFragment
        fragment.requireView().findViewById<View>(R.id.btn_log_out)!!.performClick()

        waitFor { (server.sessionOf(email) != session).takeIf { it } }
        waitFor { settings.isFinishing.takeIf { it } }
        assertFalse(fragment.authenticationDelegate.isLoggedIn)
    }

    @Test
    fun aSessionTheServerEndedSignsTheUserOutAtItsNextRequest() {
        val email = "ended@example.com"
        // Signed in through the screens, which the user then leaves: the app is in the background.
        SignedInScreens(email, PASSWORD).close()
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val subscriptions = graph.subscriptionManager.get()
        waitFor { subscriptions.getSubscription() }
        // The app's lifecycle objects hear that it went to the background on the lifecycle
        // worker; only from then on does the log-out manager listen for the 401 that signs out.
        waitFor { true.takeIf { graph.networkListeners.get().getIterable().any { it is LogoutManager } } }
        server.endSessions(email)

        // The server's push to fetch the app policies, the app in the background: the request is
        // answered 401, and the sign-out runs to its end (the subscription is cleared after the
        // Facebook log-out).
        Robolectric.buildService(TileFirebaseMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("tile-type", "FETCH").putExtra("fetch-endpoint", "app_policies")
        )
        waitFor { (subscriptions.getSubscription() == null).takeIf { it } }
        assertFalse(graph.authenticationManager.get().isLoggedIn)
    }

    @Test
    fun aSavedLinkThatTheLogOutsRetryHandlesIsNoLongerKept() {
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val branch = graph.branchManagerProvider.get()
        // A share link kept from an earlier open that needs no signed-in user: the retry at the
        // log-out accepts it.
        branch.persistenceDelegate.setBranchLink(
            "branchLink: L1",
            """{"branch_link_id":"L1","feature_name":"share_with_link","token":"T1","+match_guaranteed":"true"}"""
        )
        graph.authenticationManager.get().logOut(null)
        assertEquals(emptyMap<String, String>(), branch.persistenceDelegate.savedBranchLinks)
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        private val server get() = api.server
    }
}
