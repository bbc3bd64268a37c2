package com.garnoto.tile.analytics

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.DispatchingActivity
import com.garnoto.tile.auth.awaitLogInsWork
import com.garnoto.tile.auth.awaitSignUpsSync
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.submit
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.permissions.NuxPermissionsActivity
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A user's sign-up and sign-in through the screens (auth/AuthScreens.kt's path), each screen kept
 * with its controller, so that the user can then leave the app: [close] stops every screen, and
 * androidx's process lifecycle follows 700 ms after the last, as on a phone.
 */
internal class SignedInScreens(email: String, password: String) {
    private val screens = ArrayList<ActivityController<Activity>>()

    init {
        val signUp = fromIntro(R.id.btn_get_started)
        submit(signUp, NuxSignUpEnterCredsFragment.TAG, R.id.btn_sign_up, email, password)
        waitFor { shadowOf(signUp).nextStartedActivity }
        awaitSignUpsSync()
        val logIn = fromIntro(R.id.txt_sign_in)
        submit(logIn, NuxLogInEnterCredsFragment.logTag, R.id.sign_in_cta, email, password)
        assertEquals(NuxPermissionsActivity::class.java.name, waitFor { shadowOf(logIn).nextStartedActivity }.component!!.className)
        awaitLogInsWork()
    }

    /** The user leaves the app: its screens pause and stop, the last one first. */
    fun close() {
        screens.asReversed().forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun fromIntro(button: Int): FragmentActivity {
        val launcher = start(Intent(TileApplication.instance, DispatchingActivity::class.java))
        val intro = start(shadowOf(launcher).nextStartedActivity)
        fingerTap(intro.findViewById(button))
        return start(shadowOf(intro).nextStartedActivity) as FragmentActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().also { screens.add(it); idle() }.get()
    }
}
