/*
 * Hosts the purchase flow in one content frame and picks the first fragment from a required screen
 * extra: intro purchase, welcome to premium, or by default purchase screen B. Screen B is
 * configured from intent extras and a subscription flag. While started, the activity listens for
 * subscription changes and finishes once the subscription turns premium, setting a result that
 * tells protect tiers apart. Child fragments call back through the interfaces it implements to
 * close it, swap in the upgrade request screen, or hand off to the post-premium flow. Purchase
 * outcomes are posted to a handler as tasks.
 */
package com.garnoto.tile.premium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import app.analytics.ComposeUtils
import com.garnoto.tile.R
import com.garnoto.tile.premium.intropurchase.IntroPurchaseFragment
import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.premium.postpremium.PostPremiumLauncher
import com.garnoto.tile.premium.protect.PremiumInteractionListener
import com.garnoto.tile.premium.protect.PremiumUpgradeRequestFragment
import com.garnoto.tile.premium.screenb.PurchaseFragmentB
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionListener
import com.garnoto.tile.subscription.SubscriptionListeners
import com.pelsaza.android.data.table.Subscription
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class PurchaseActivity : Hilt_PurchaseActivity(), SubscriptionListener, PremiumInteractionListener,
        PremiumUpgradeRequestFragment.InteractionListener, WelcomeToPremiumFragment.InteractionListener {

    companion object {

        private const val EXTRA_SCREEN = "EXTRA_SCREEN"
        private const val INTRO_PURCHASE_SCREEN = "INTRO_PURCHASE_SCREEN"
        const val PREMIUM_PROTECT_INDEX = 0
        const val PROMO_PROTECT_INDEX = 1
        private const val WELCOME_TO_PREMIUM_SCREEN = "WELCOME_TO_PREMIUM_SCREEN"

        @JvmStatic
        fun startWelcomeToPremium(activity: Activity) {
            val intent = Intent(activity, PurchaseActivity::class.java)
            intent.putExtra(EXTRA_SCREEN, WELCOME_TO_PREMIUM_SCREEN)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var subscriptionListeners: SubscriptionListeners

    @Inject
    lateinit var subscriptionFeatureManager: SubscriptionFeatureManager

    @Inject
    lateinit var postPremiumLauncher: PostPremiumLauncher

    @Inject
    lateinit var handler: Handler

    @BindView(R.id.frame_toast)
    lateinit var frameToast: FrameLayout

    @BindView(R.id.premium_layout)
    lateinit var premiumLayout: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        ButterKnife.bind(this)

        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return
        }

        val intent = intent
        // Every start must supply EXTRA_SCREEN; any value other than the two named screens selects
        // the purchase screen.
        val screen = intent.getStringExtra(EXTRA_SCREEN)!!

        val fragment = when (screen) {
            INTRO_PURCHASE_SCREEN -> {
                IntroPurchaseFragment()
            }
            WELCOME_TO_PREMIUM_SCREEN -> {
                WelcomeToPremiumFragment()
            }
            else -> {
                val origin = intent.getStringExtra("EXTRA_PURCHASE_ORIGIN_SCREEN")
                val discoveryPoint = intent.getStringExtra("EXTRA_DISCOVERY_POINT")
                // The protect config must be a boolean array with at least two entries, read
                // through the index constants.
                val premiumProtect = intent.getBooleanArrayExtra("EXTRA_PREMIUM_PROTECT_CONFIG")
                val showPremiumProtect = premiumProtect!![PREMIUM_PROTECT_INDEX]
                // Promo protect shows if the caller asked for it, or if the subscription feature
                // is on and its promo card flag is set.
                val showPromoPremiumProtect = premiumProtect[PROMO_PROTECT_INDEX] ||
                        (subscriptionFeatureManager.isEnabled() &&
                                subscriptionFeatureManager.getBoolean("enable_protect_discount_promo_card"))
                PurchaseFragmentB().apply {
                    this.arguments = ComposeUtils.createBundle(
                        "ARG_ORIGIN_SCREEN", origin,
                        "ARG_DISCOVERY_POINT", discoveryPoint
                    ).apply {
                        putBoolean("ARG_SHOW_PREMIUM_PROTECT", showPremiumProtect)
                        putBoolean("ARG_PROMO_PREMIUM_PROTECT", showPromoPremiumProtect)
                    }
                }
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        // showPremiumUpgradeRequest later replaces whatever sits in this frame, using the same
        // tag.
        transaction.add(
            R.id.content, fragment,
            "purchase_fragment_tag"
        )
        transaction.commit()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so subscription changes are handled only while the
        // activity is started.
        subscriptionListeners.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        subscriptionListeners.unregisterListener(this)
    }

    override fun onCloseRequested() {
        finish()
    }

    override fun onUpgradeRequestSent() {
        finish()
    }

    override fun dismiss() {
        finish()
    }

    override fun getToastFrame(): FrameLayout {
        return frameToast
    }

    override fun getPremiumTitle(): String {
        return getString(R.string.premium_tile_premium)
    }

    override fun onPremiumPurchased() {
        // Each purchase outcome posts a DetailsOptionsTask with its own code to the handler
        // instead of running it inline.
        handler.post(DetailsOptionsTask(this, 2))
    }

    override fun onPurchaseSuccess() {
        handler.post(DetailsOptionsTask(this, 0))
    }

    override fun onPurchaseCancelled() {
        handler.post(DetailsOptionsTask(this, 1))
    }

    override fun showPremiumUpgradeRequest() {
        val fragment = PremiumUpgradeRequestFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.content, fragment,
                "purchase_fragment_tag"
            )
            .commit()
    }

    override fun onWelcomeFinished() {
        postPremiumLauncher.startPostPremiumFlow(this, EntryScreen.WELCOME_SCREEN)
        // The steps take over; their end returns to the screen the purchase began from.
        finish()
    }

    override fun onSubscriptionChanged(subscription: Subscription) {
        if (subscription.isPremium) {
            // Non-premium changes are ignored; premium ones finish on the handler with result 101
            // for a protect tier, else RESULT_OK.
            handler.post {
                if (subscription.tier.isPremiumProtectTier) {
                    setResult(101)
                } else {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
    }
}
