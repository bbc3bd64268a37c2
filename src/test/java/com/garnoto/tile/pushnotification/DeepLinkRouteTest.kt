package com.garnoto.tile.pushnotification

import android.content.Intent
import android.net.Uri
import com.garnoto.tile.StartApplication
import com.garnoto.tile.activities.ShadowMainActivityBehindCheck
import com.garnoto.tile.activities.startResolved
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.peltedor.PelteDorActivity
import com.garnoto.tile.peltedor.cacheTile
import com.garnoto.tile.smarthome.ui.SmartHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A link opened from outside the app: the manifest sends it to MainActivity, begun behind its
 * signing-certificate check (activities/MainScreen.kt) for a signed-in user, whose handleIntent
 * hands it to DeepLinkDispatcher, which opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class, shadows = [ShadowMainActivityBehindCheck::class])
class DeepLinkRouteTest {

    @Test
    fun aLinkTheDispatcherHandlesResolvesToTheMainScreenAndReachesItsScreen() {
        logIn("links@example.com", "Secret-Pass1")

        val main = startResolved(Intent(Intent.ACTION_VIEW, Uri.parse("https://open.tracker.example/smart_home"))
            .addCategory(Intent.CATEGORY_BROWSABLE))
        idle()

        assertEquals(SmartHomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFindLinkOpensItsTilesDetailsInFindMode() {
        logIn("finder@example.com", "Secret-Pass1")
        cacheTile("find-tile", "Keys")

        val main = startResolved(Intent(Intent.ACTION_VIEW, Uri.parse("https://open.tracker.example/find?tileid=find-tile"))
            .addCategory(Intent.CATEGORY_BROWSABLE))
        idle()

        val details = shadowOf(main).nextStartedActivity
        assertEquals(PelteDorActivity::class.java.name, details.component!!.className)
        assertTrue(details.getBooleanExtra("launch_in_find_mode", false))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
