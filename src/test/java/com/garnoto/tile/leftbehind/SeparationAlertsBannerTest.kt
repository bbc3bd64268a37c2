package com.garnoto.tile.leftbehind

import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsActivity
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsBannerControllerFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The separation-alert settings of a set-up user show the notification-permission banner while notifications are not allowed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class SeparationAlertsBannerTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun alertSettingsShowTheNotificationPermissionBanner() {
        graph.separationAlertsAppData.get().isSetup = true
        val intent = Intent(TileApplication.instance, SeparationAlertsActivity::class.java)
            .putExtra("EXTRA_SOURCE", "details_screen").putExtra("EXTRA_FLOW", "OTHER").putExtra("NODE_ID", "sa-tile")
        val screen = Robolectric.buildActivity(SeparationAlertsActivity::class.java, intent).setup().get()

        val banners = screen.supportFragmentManager.findFragmentByTag(SeparationAlertsBannerControllerFragment.fragmentTag)
            as SeparationAlertsBannerControllerFragment
        val deadline = System.currentTimeMillis() + 30_000
        while (banners.childFragmentManager.findFragmentById(R.id.banner_container) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            TimeUnit.MILLISECONDS.sleep(20)
        }
        val banner = banners.childFragmentManager.findFragmentById(R.id.banner_container)
        assertNotNull("no banner shown", banner)
        assertTrue(banner!!.isAdded)
    }
}
