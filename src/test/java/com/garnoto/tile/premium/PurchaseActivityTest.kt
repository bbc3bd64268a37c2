package com.garnoto.tile.premium

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.subscription.SubscriptionFactory.SubscriptionImpl
import com.pelsaza.android.data.table.SubscriptionPaymentProvider
import com.pelsaza.android.data.table.SubscriptionPeriod
import com.pelsaza.android.data.table.SubscriptionTier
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

/**
 * The purchase screen as DetailsOptionsTask opens it after a purchase (welcome to premium), and
 * how a subscription change reported through the graph's SubscriptionListeners closes it.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class PurchaseActivityTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    private fun welcomeScreen(): PurchaseActivity {
        // The screen follows a purchase, so the user holds a premium subscription (its tier is logged).
        // Signed out, the app-policies listener throws after the subscription is kept (see LirLauncherTest).
        runCatching { graph.subscriptionManager.get().updateSubscription(subscription(SubscriptionTier.PREMIUM)) }
        val intent = Intent(app, PurchaseActivity::class.java).putExtra("EXTRA_SCREEN", "WELCOME_TO_PREMIUM_SCREEN")
        return Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
    }

    private fun subscription(tier: SubscriptionTier) = SubscriptionImpl(
        isPremium = tier != SubscriptionTier.BASE, paymentProvider = SubscriptionPaymentProvider.UNKNOWN,
        features = emptyList(), tier = tier, period = SubscriptionPeriod.ANNUAL,
        isPremiumProtectUser = tier.isPremiumProtectTier, isTrialEligible = false,
    )

    private fun notify(tier: SubscriptionTier) {
        graph.subscriptionListeners.get().notifySubscriptionChanged(subscription(tier))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun welcomeToPremiumScreenGreetsTheNewPremiumUser() {
        val activity = welcomeScreen()

        val fragment = activity.supportFragmentManager.findFragmentByTag("purchase_fragment_tag")
        assertTrue(fragment is WelcomeToPremiumFragment)
        assertTrue(fragment!!.requireView().findViewById<android.view.View>(R.id.btn_welcome_to_premium_next) != null)
    }

    @Test
    fun subscriptionChangesCloseTheScreenOnlyForPremiumWithTheTiersResult() {
        val base = welcomeScreen()
        notify(SubscriptionTier.BASE)
        assertFalse(base.isFinishing)

        notify(SubscriptionTier.PREMIUM)
        assertTrue(base.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(base).resultCode)

        val protect = welcomeScreen()
        notify(SubscriptionTier.PREMIUM_PROTECT_1000)
        assertTrue(protect.isFinishing)
        assertEquals(101, shadowOf(protect).resultCode)
    }
}
