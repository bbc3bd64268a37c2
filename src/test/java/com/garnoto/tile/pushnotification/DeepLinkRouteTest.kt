package com.garnoto.tile.pushnotification

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.smarthome.ui.SmartHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A link opened from outside the app: the manifest sends it to MainActivity, whose VIEW branch hands
 * it to DeepLinkDispatcher. MainActivity's onCreate runs the signing-certificate check first, which
 * refuses under Robolectric (the app has no signature), so this follows the route as far as the
 * code allows behind it: the manifest's resolution, then the dispatcher with the main screen (not
 * created) and the link as MainActivity.handleIntent passes them.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class DeepLinkRouteTest {

    @Test
    fun aLinkTheDispatcherHandlesResolvesToTheMainScreenAndReachesItsScreen() {
        val app = TileApplication.instance
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://open.tracker.example/smart_home"))
            .addCategory(Intent.CATEGORY_BROWSABLE)

        val resolved = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, resolved.name)

        val main = Robolectric.buildActivity(MainActivity::class.java, link).get()
        val dispatcher = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).deepLinkDispatcher.get()
        assertTrue(dispatcher.handleDeepLink(main, main.intent.data, main.intent.extras))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SmartHomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
