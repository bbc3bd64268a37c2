package com.garnoto.tile.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.R
import com.garnoto.tile.activities.DispatchingActivity
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.views.TileInputLayoutEditText
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The signed-out screens as the auth tests drive them: from the launcher through the intro to a
// form, filled in and submitted, then waiting for the server's answer.

internal fun <T : Activity> openFromIntro(button: Int, screen: Class<T>): T {
    val intro = follow(Robolectric.buildActivity(DispatchingActivity::class.java).setup().get(), NuxIntroActivity::class.java)
    intro.findViewById<View>(button)!!.performClick()
    return follow(intro, screen)
}

internal fun <T : Activity> follow(from: Activity, screen: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
}

internal fun submit(screen: FragmentActivity, formTag: String, button: Int, email: String, password: String): View {
    val form = screen.supportFragmentManager.findFragmentByTag(formTag)!!.requireView()
    form.findViewById<TileInputLayoutEditText>(R.id.emailEditText)!!.text = email
    form.findViewById<TileInputLayoutEditText>(R.id.passwordEditText)!!.text = password
    form.findViewById<View>(button)!!.performClick()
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
