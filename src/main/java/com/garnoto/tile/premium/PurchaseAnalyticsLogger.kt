/*
 * Builds and sends analytics events for the premium purchase flow through Dcs. createPurchaseEvent
 * is the shared builder: it adds screen and discovery properties, subscription state, the LIR flag
 * and the variant and experiment, then returns the event unsent. Each public log method adds its
 * own extras and calls send(). logReducedPremiumScreenAction builds its event directly instead, so
 * it carries only variant, experiment, trial usage and its own two fields.
 */
package com.garnoto.tile.premium

import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.premium.purchase.PurchaseScreenProvider
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEvent
import javax.inject.Inject

class PurchaseAnalyticsLogger @Inject constructor(
    val subscriptionDelegate: SubscriptionDelegate,
    val featureCatalogDelegate: FeatureCatalogDelegate,
    private val lirFeatureManager: LirFeatureManager,
    purchaseScreenProvider: PurchaseScreenProvider
) {
    /**
     * variant and experiment are read once, at construction, from two separate getScreen() calls,
     * so every event from this instance reports the screen values that held when it was injected,
     * not when the event fires.
     */
    val variant = purchaseScreenProvider.getScreen().variant
    val experiment = purchaseScreenProvider.getScreen().experiment

    fun logTermsAndConditionsShown(screen: String?, discoveryPoint: String?, purchaseScreenType: String?, promoType: String?) {
        createPurchaseEvent(
            event = EVT_DID_SHOW_TERMS_AND_CONDITIONS,
            screen = screen,
            discoveryPoint = discoveryPoint,
            purchaseScreenType = purchaseScreenType,
            promoType = promoType
        ).apply {
            // Eligibility is queried fresh on each call, after the shared properties are set, so
            // it reflects the delegate's state at send time.
            putBoolean(ELIGIBLE_FOR_PREMIUM_100, featureCatalogDelegate.isEligibleForPremium100())
            send()
        }
    }

    fun logTakeActionPurchaseScreen(action: String?, screen: String?, discoveryPoint: String?, purchaseScreenType: String?, promoType: String?) {
        createPurchaseEvent(
            event = EVT_DID_TAKE_ACTION_PREMIUM_PURCHASE_SCREEN,
            screen = screen,
            discoveryPoint = discoveryPoint,
            purchaseScreenType = purchaseScreenType,
            promoType = promoType
        ).apply {
            // A null action is passed to put unchanged, just like the nullable arguments in
            // createPurchaseEvent.
            put(PROP_ACTION, action)
            putBoolean(ELIGIBLE_FOR_PREMIUM_100, featureCatalogDelegate.isEligibleForPremium100())
            send()
        }
    }

    /**
     * The purchase screen was opened (purchase flow started).
     */
    fun logStartedPurchaseFlow(screen: String?, discoveryPoint: String?, purchaseScreenType: String?, promoType: String?) {
        createPurchaseEvent(
            event = EVT_DID_START_PURCHASE_FLOW,
            screen = screen,
            discoveryPoint = discoveryPoint,
            purchaseScreenType = purchaseScreenType,
            promoType = promoType
        ).apply {
            putBoolean(ELIGIBLE_FOR_PREMIUM_100, featureCatalogDelegate.isEligibleForPremium100())
            send()
        }
    }

    /**
     * The reduced screen type is always the fixed "reduced_screen_B", and this event has no
     * screen, discovery point, upgrade, LIR or promo properties.
     */
    fun logReducedPremiumScreenAction(actionName: String?) {
        val event = Dcs.createEvent(eventName = EVT_DID_TAKE_REDUCED_PREMIUM_SCREEN_ACTION).apply {
            put(PROP_REDUCED_SCREEN_TYPE, "reduced_screen_B")
            put(PROP_ACTION_NAME, actionName)
            put(PROP_VARIANT, variant)
            put(PROP_EXPERIMENT, experiment)
            // free_trial_used is derived by inverting trial eligibility: a user who is still trial
            // eligible gets 0, and one who is not gets 1.
            putInt(if (!subscriptionDelegate.isTrialEligible()) 1 else 0, PROP_FREE_TRIAL_USED)
        }
        event.send()
    }

    /**
     * The returned event has not been sent, so callers must add any extra properties and then call
     * send() themselves; otherwise nothing is logged.
     */
    fun createPurchaseEvent(event: String, screen: String?, discoveryPoint: String?, purchaseScreenType: String?, promoType: String?): DcsEvent {
        return Dcs.createEvent(eventName = event).apply {
            put(PROP_SCREEN, screen)
            put(PROP_DISCOVERY_POINT, discoveryPoint)
            put(PROP_PURCHASE_SCREEN_TYPE, purchaseScreenType)

            putBoolean(PROP_UPGRADE, subscriptionDelegate.isUpgrade())
            put(PROP_VARIANT, variant)
            put(PROP_EXPERIMENT, experiment)
            // Same trial derivation as in logReducedPremiumScreenAction: isTrialEligible() false
            // gives 1, true gives 0.
            putInt(if (!subscriptionDelegate.isTrialEligible()) 1 else 0, PROP_FREE_TRIAL_USED)
            putBoolean(PROP_IS_LIR_ENABLED, lirFeatureManager.isEnabled())
            put(PROP_PROMO_TYPE, promoType)
        }
    }

    /**
     * Event names and property keys are the wire strings the analytics backend sees, so renaming
     * one splits the data for that event or property.
     */
    companion object {
        private const val EVT_DID_TAKE_ACTION_PREMIUM_PURCHASE_SCREEN = "DID_TAKE_ACTION_PREMIUM_PURCHASE_SCREEN"
        private const val EVT_DID_START_PURCHASE_FLOW = "DID_START_PURCHASE_FLOW"
        private const val EVT_DID_SHOW_TERMS_AND_CONDITIONS = "DID_SHOW_TERMS_AND_CONDITIONS"
        private const val EVT_DID_TAKE_REDUCED_PREMIUM_SCREEN_ACTION = "DID_TAKE_REDUCED_PREMIUM_SCREEN_ACTION"

        private const val PROP_ACTION = "action"
        private const val PROP_ACTION_NAME = "action_name"
        private const val PROP_SCREEN = "screen"
        private const val PROP_DISCOVERY_POINT = "discovery_point"
        private const val PROP_UPGRADE = "upgrade"
        private const val PROP_REDUCED_SCREEN_TYPE = "reduced_screen_type"
        private const val PROP_IS_LIR_ENABLED = "is_lir_enabled"
        private const val PROP_VARIANT = "variant"
        private const val PROP_EXPERIMENT = "experiment"
        private const val PROP_PROMO_TYPE = "promo_type"
        private const val PROP_PURCHASE_SCREEN_TYPE = "purchase_screen_type"
        private const val PROP_FREE_TRIAL_USED = "free_trial_used"
        private const val ELIGIBLE_FOR_PREMIUM_100 = "eligible_for_premium_100"
    }
}
