package com.garnoto.tile.nux

import android.os.Looper
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment
import com.garnoto.tile.nux.permissions.NuxPermissionsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Turn-key activation after sign-up: the permissions flow hands its product groups on, and the turn-on step shows them. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TurnKeyNuxActivityTest {

    @Test
    fun signUpPermissionsOpenTheTurnOnStepForTheirProductGroups() {
        val codes = arrayOf("MATE")
        val permissions = Robolectric.buildActivity(
            NuxPermissionsActivity::class.java,
            NuxPermissionsActivity.createIntent(TileApplication.instance, "sign_up", codes)
        ).setup().get()
        // The permission steps are done: the sign-up flow goes on to activate its product groups.
        permissions.navigator.proceedAfterSignUpPermissions(false)
        val intent = shadowOf(permissions).nextStartedActivity
        assertEquals(TurnKeyNuxActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(TurnKeyNuxActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val turnOn = screen.supportFragmentManager.findFragmentByTag(TurnKeyTurnOnActivationFragment.TAG) as TurnKeyTurnOnActivationFragment
        assertArrayEquals(codes, turnOn.presenter.productGroupCodes)
        assertEquals("sign_up", screen.flow)
    }
}
