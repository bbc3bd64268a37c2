package com.garnoto.tile.replacements

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.replacements.ui.JsInterfaceWebDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The details banner's replace-battery flow for a Tile whose battery can't be replaced
 * (ReplacementsLauncher with ReplaceBatteryWithUpsell, the banner's data): the replacements
 * screen's start routes it to the shipping address screen, which shows its web page; the page's
 * "address saved" message closes the screen, any other message leaves it open.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ShippingAddressTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun theUpsellFlowShowsTheShippingAddressPageWhoseSavedMessageClosesTheScreen() {
        val host = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
        val data = ReplacementsDcsData(screen = "detail_screen", source = "battery_replacement_details")
        graph.replacementsLauncher.get().launchReplacement(host, ReplacementFlow.ReplaceBatteryWithUpsell, data)
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(ReplacementsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.shippingAddressFragment, navHost.navController.currentDestination?.id)

        val dialog = ShadowDialog.getLatestDialog() as JsInterfaceWebDialog
        assertTrue(dialog.isShowing)
        val page = shadowOf(dialog.getWebView())
        assertEquals(graph.tileWebUrlProvider().getCheckoutUrl("shipping_address"), page.lastLoadedUrl)

        // The page's script calls postMessage on the interface it was given.
        val script = page.getJavascriptInterface("tileAndroidWebView") as JsInterfaceWebDialog.OrderFormJavascriptInterface
        script.postMessage("""{"type":"lir_registration_completed"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        script.postMessage("""{"type":"battery_shipment_address_saved"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
