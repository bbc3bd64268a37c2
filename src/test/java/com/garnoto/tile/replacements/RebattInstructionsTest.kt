package com.garnoto.tile.replacements

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.lir.LirActivity
import com.garnoto.tile.lir.LirCancelledFragmentDirections
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.subscription.SubscriptionFactory.SubscriptionImpl
import com.pelsaza.utils.android.StepByStepFragment
import com.pelsaza.android.data.table.SubscriptionPaymentProvider
import com.pelsaza.android.data.table.SubscriptionPeriod
import com.pelsaza.android.data.table.SubscriptionTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The lir flow's battery instructions (nav_lir's rebattInstructionsFragment, with the arguments
 * the cancelled-coverage screen hands it): for a Premium Protect user the presenter's state lists
 * the four steps under the header, the header shows the tile's battery, and the last step's button
 * asks to confirm the replacement. Recreated, the screen keeps its one step list.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class RebattInstructionsTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun theStepsShowAndTheLastStepAsksToConfirmTheReplacement() {
        val navHost = openTheInstructions().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = screen.findViewById<View>(R.id.stepByStepFragmentContainer).findViewById<RecyclerView>(R.id.rvStepByStep)
        assertEquals(6, list.adapter!!.itemCount)
        // The flow's activity leaves its nav host no height under Robolectric: the list is laid out at a phone's size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val lastStep = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.button) }
            .single { it != null && it.visibility == View.VISIBLE }
        val header = list.getChildAt(0)
        lastStep.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The header, once there, shows the state's battery line.
        assertTrue(header.findViewById<TextView>(R.id.rebattPermissionsBlurbText).text.startsWith("Your Mate uses a CR2032 battery"))
        assertTrue(ShadowDialog.getLatestDialog() is MaterialDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aRecreatedScreenKeepsOneStepList() {
        val lir = openTheInstructions().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = lir.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!
        assertEquals(1, screen.childFragmentManager.fragments.count { it is StepByStepFragment })
    }

    /** The instructions for node-1's battery, as the cancelled-coverage screen opens them. */
    private fun openTheInstructions(): ActivityController<LirActivity> {
        graph.featureStoreManagerProvider.get().setModifiedParam("lir_android", "enable", "true")
        graph.subscriptionManager.get().updateSubscription(SubscriptionImpl(
            isPremium = true, paymentProvider = SubscriptionPaymentProvider.UNKNOWN, features = emptyList(),
            tier = SubscriptionTier.PREMIUM_PROTECT_1000, period = SubscriptionPeriod.ANNUAL,
            isPremiumProtectUser = true, isTrialEligible = false,
        ))
        val caller = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
        val launcher = caller.activityResultRegistry.register("lir", ActivityResultContracts.StartActivityForResult()) {}
        graph.lirLauncher.get().launch(caller, "node-1", launcher, StartFlow.PremiumProtect)
        val lir = Robolectric.buildActivity(LirActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup()
        val navHost = lir.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val config = ReplacementsFragmentConfig("node-1", "Keys", "CR2032", "Mate", "", TroubleshootSource.COVERAGE_SUSPENDED)

        val action = LirCancelledFragmentDirections.newRebattInstructionsAction(replacementsFragmentConfig = config, dcsData = ReplacementsDcsData())
        navHost.navController.navigate(R.id.rebattInstructionsFragment, action.arguments)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        return lir
    }
}
