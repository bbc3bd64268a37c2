package com.garnoto.tile.leftbehind

import android.app.Activity
import android.os.Looper
import com.garnoto.tile.StartApplication
import com.garnoto.tile.leftbehind.leftywithoutx.TrustedPlaceToTilesActivity
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The smart-alert places screen: opened for the place list, it shows the trusted-place list. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TrustedPlaceToTilesActivityTest {

    @Test
    fun listFlowShowsTheTrustedPlaceList() {
        // Its callers are screens (the separation-alerts screen, LeftBehindLauncher's hosts).
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        TrustedPlaceToTilesActivity.start(caller, null, "LIST", null, "settings")
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(TrustedPlaceToTilesActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(TrustedPlaceToTilesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(screen.supportFragmentManager.findFragmentByTag(LeftYWithoutXTrustedPlaceListFragment::class.java.name))
    }
}
