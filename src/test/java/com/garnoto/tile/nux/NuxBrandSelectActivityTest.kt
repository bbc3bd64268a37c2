package com.garnoto.tile.nux

import android.app.Activity
import android.os.Looper
import com.garnoto.tile.StartApplication
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.nux.product.NuxBrandSelectFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Brand selection, the first activation step that the add-tile card opens: it shows the brand list for the flow. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class NuxBrandSelectActivityTest {

    @Test
    fun opensTheBrandListForTheActivationFlow() {
        // Its callers are screens (the home add-tile card, NuxLauncher's hosts).
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NuxBrandSelectActivity.start(caller, "activation", "add_tile_card", false)
        val intent = shadowOf(caller).nextStartedActivity

        val screen = Robolectric.buildActivity(NuxBrandSelectActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val brands = screen.supportFragmentManager.findFragmentByTag(NuxBrandSelectFragment.TAG) as NuxBrandSelectFragment
        assertEquals("activation", brands.presenter.flow)
        assertEquals("add_tile_card", brands.presenter.entryPoint)
    }
}
