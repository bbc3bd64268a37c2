package com.garnoto.tile.replacements

import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.premium.PurchaseActivity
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
 * The battery replacement as a details screen starts it (the graph's ReplacementsLauncher with its
 * result launcher): the replacements screen's start routes the battery flow to the replacement
 * screen, whose buttons run its presenter: the steps show, and the upsell opens the Protect
 * purchase screen and leaves the flow.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ReplacementStartTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun theBatteryFlowStartsOnTheReplacementScreenWhoseButtonsShowTheStepsAndOpenTheUpsell() {
        val host = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("replace", ActivityResultContracts.StartActivityForResult()) {}
        graph.replacementsLauncher.get().launchBatteryReplacement("tile-7", host, ReplacementsDcsData(screen = "details"), launcher)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(ReplacementsActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(ReplacementsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.rebattReplaceBatteryUpsellFragment, navHost.navController.currentDestination?.id)
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

        screen.findViewById<View>(R.id.btn_rebatt_instructions).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rebatt_upsell_instructions).visibility)

        screen.findViewById<View>(R.id.btn_rebatt_premium_upsell).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, started.component!!.className)
        assertEquals("battery_replacement_premium_upsell_screen", started.getStringExtra("EXTRA_PURCHASE_ORIGIN_SCREEN"))
        assertTrue(activity.isFinishing)
    }
}
