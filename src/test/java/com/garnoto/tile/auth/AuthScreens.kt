package com.garnoto.tile.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.DispatchingActivity
import com.garnoto.tile.apiserver.ApiServer
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationActivity
import com.garnoto.tile.nux.permissions.NuxPermissionsActivity
import com.garnoto.tile.nux.login.NuxLogInActivity
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.views.TileInputLayoutEditText
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The signed-out screens as the auth tests drive them: from the launcher through the intro to a
// form, filled in and submitted, then waiting for the server's answer.

internal fun <T : Activity> openFromIntro(button: Int, screen: Class<T>, tap: (View) -> Unit = { it.performClick() }): T {
    val intro = follow(Robolectric.buildActivity(DispatchingActivity::class.java).setup().get(), NuxIntroActivity::class.java)
    tap(intro.findViewById(button)!!)
    return follow(intro, screen)
}

internal fun <T : Activity> follow(from: Activity, screen: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
}

internal fun submit(screen: FragmentActivity, formTag: String, button: Int, email: String, password: String,
                    tap: (View) -> Unit = { it.performClick() }): View {
    val form = screen.supportFragmentManager.findFragmentByTag(formTag)!!.requireView()
    form.findViewById<TileInputLayoutEditText>(R.id.emailEditText)!!.text = email
    form.findViewById<TileInputLayoutEditText>(R.id.passwordEditText)!!.text = password
    tap(form.findViewById(button)!!)
    idle()
    return form
}

/** The answers come on network threads and are posted to the paused main looper. */
internal fun <T> waitFor(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
    }
}

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Signs up through the screens; the server's new account opens the e-mail confirmation. */
internal fun signUp(email: String, password: String) {
    val signUp = openFromIntro(R.id.btn_get_started, NuxSignUpActivity::class.java)
    submit(signUp, NuxSignUpEnterCredsFragment.TAG, R.id.btn_sign_up, email, password)
    val next = waitFor { shadowOf(signUp).nextStartedActivity }
    assertEquals(NuxEmailConfirmationActivity::class.java.name, next.component!!.className)
}

/** Signs up, then logs in through the screens; returns the intent the log-in screen hands on. */
internal fun logIn(email: String, password: String): Intent {
    signUp(email, password)
    awaitSignUpsSync()
    val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java)
    submit(logIn, NuxLogInEnterCredsFragment.logTag, R.id.sign_in_cta, email, password)
    val next = waitFor { shadowOf(logIn).nextStartedActivity }
    assertEquals(NuxPermissionsActivity::class.java.name, next.component!!.className)
    awaitLogInsWork()
    return next
}

/**
 * The sign-up ends signed in, and its log-in work syncs the nodes; the log-in screen hands on at
 * the end of a sync, which is to be the log-in's own: the sign-up's ends first.
 */
internal fun awaitSignUpsSync() {
    val nodes = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).nodeRepository.get()
    waitFor { true.takeIf { nodes.lastNodesResponseTime != 0L && !nodes.syncInProgress.get() } }
}

/**
 * The log-in's lifecycle work goes on after the screen hands on: the node manager, ahead of the
 * subscription manager in the app's lifecycle objects, starts a full node sync, which drops the
 * nodes a test stores meanwhile. The subscription set and no sync running: that sync has ended.
 */
internal fun awaitLogInsWork() {
    val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
    waitFor { graph.subscriptionManager.get().getSubscription() }
    waitFor { true.takeUnless { graph.nodeRepository.get().syncInProgress.get() } }
}

/**
 * The API stand-in for one test class. It runs before the application starts, and the test
 * application writes its address into the endpoint repository's preferences
 * (ApiEndpointRepositoryImpl, API_BASE_KEY) before the app's own onCreate builds the API clients.
 */
class ApiServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer().start()
        System.setProperty("tile.apiBase", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("tile.apiBase")
        server.stop()
    }
}
