package com.pelsaza.brinotia.ui

import android.content.Intent
import android.os.Looper
import com.garnoto.tile.StartApplication
import com.pelsaza.brinotia.ui.intro.ScanAndSecureHowToScanFragment
import com.pelsaza.brinotia.ui.intro.ScanAndSecureIntroFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The scan-and-secure screen as the settings row opens it (explicit intent): it opens on the intro,
 * the how-to screen stacks over it, and back through the activity-scoped navigator walks back and
 * then closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ScanAndSecureActivityTest {

    @Test
    fun opensOnTheIntroAndBackWalksFromHowToToTheIntroAndThenCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanAndSecureActivity::class.java)
        val activity = Robolectric.buildActivity(ScanAndSecureActivity::class.java, intent).setup().get()
        idle()
        assertTrue(current(activity) is ScanAndSecureIntroFragment)

        activity.showHowToScan()
        idle()
        assertTrue(current(activity) is ScanAndSecureHowToScanFragment)

        activity.navigator.navigateBack()
        idle()
        assertTrue(current(activity) is ScanAndSecureIntroFragment)
        assertFalse(activity.isFinishing)

        activity.navigator.navigateBack()
        assertTrue(activity.isFinishing)
    }

    private fun current(activity: ScanAndSecureActivity) =
        activity.supportFragmentManager.findFragmentById(android.R.id.content)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
