/*
 * Mirrors app state into Braze custom user attributes: the visible node count, whether smart
 * alerts are enabled, and the subscription tier. Each value is cached in shared preferences and
 * sent to Braze only when it differs from the cached one. The cache is written only after Braze
 * reports success, so a failed write is tried again on the next emission or call. The node count
 * goes through an Rx chain built from ListSizeMapper, NodeCountChangedFilter and
 * NodeCountAttributeUpdater. The smart-alert and subscription listeners are exposed as fields for
 * a caller to register, and they call the update methods.
 */
package com.garnoto.tile.pushnotification

import android.app.Application
import android.content.SharedPreferences
import com.braze.Braze
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryListener
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionListener
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.data.table.Subscription
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.android.BooleanNullableSharedPreference
import com.pelsaza.utils.android.IntSharedPreference
import com.pelsaza.utils.android.StringSharedPreference
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class BrazeCustomAttributesHelper(
    internal val application: Application,
    brazeSharedPrefs: SharedPreferences,
    private val nodeRepository: NodeRepository,
    internal val smartAlertRepository: SmartAlertRepository,
    internal val subscriptionListeners: SubscriptionListeners,
    internal val subscriptionDelegate: SubscriptionDelegate,
) {
    /**
     * Holds the node count subscription created by trackVisibleNodeCount.
     */
    internal val disposables = CompositeDisposable()

    // Node Count
    private val nodeCountPreference = IntSharedPreference(
        brazeSharedPrefs,
        KEY_NODE_COUNT,
        -1
    )
    /**
     * The default of -1 means no count has been sent yet, so any first emission passes the filter.
     * For example, with the cache at -1, a list of 3 nodes maps to 3, which is not -1, so it is
     * sent.
     */
    internal var lastTileCountVisible by nodeCountPreference

    // Smart Alerts
    private val smartAlertsPreference = BooleanNullableSharedPreference(
        brazeSharedPrefs
    )
    /**
     * Nullable: null means unknown, so either true or false differs from it and gets sent.
     */
    internal var smartAlertsEnabled by smartAlertsPreference

    internal val smartAlertListener = object : SmartAlertRepositoryListener {
        override fun onConfigurationChanged() {
            updateSmartAlertsAttribute()
        }
    }

    // Subscription Tier
    private val subscriptionTierPreference = StringSharedPreference(
        brazeSharedPrefs,
        KEY_SUBSCRIPTION_TIER,
        ""
    )
    /**
     * Holds the last tier name that Braze accepted; resetAttributes sets it to BASE.
     */
    internal var subscriptionTier by subscriptionTierPreference

    internal val subscriptionListener = object : SubscriptionListener {
        override fun onSubscriptionChanged(subscription: Subscription) {
            updateSubscriptionTier(subscription.tier)
        }
    }

    internal fun updateSubscriptionTier(tier: SubscriptionTier) {
        val tierName = tier.name
        // Skips the Braze call when the cached name already matches, so repeated events for the
        // same tier cost nothing.
        if (subscriptionTier == tierName) {
            return
        }

        val user = Braze.getInstance(application).currentUser
        // A null current user is handled the same way as Braze refusing the value: the failure is
        // logged and the cache is left unchanged.
        if (user?.setCustomUserAttribute(ATTRIBUTE_SUBSCRIPTION_TIER, tierName) == true) {
            subscriptionTier = tierName
            logSuccess(tierName, ATTRIBUTE_SUBSCRIPTION_TIER)
        } else {
            logFailure(tierName, ATTRIBUTE_SUBSCRIPTION_TIER)
        }
    }

    /**
     * Sends the count of visible nodes under the root whenever it differs from the cached one.
     */
    internal fun trackVisibleNodeCount() {
        // The filter and the updater share this helper, so each emitted size is compared against
        // the value the updater last stored.
        val changedFilter = NodeCountChangedFilter(this)
        val updater = NodeCountAttributeUpdater(this)
        disposables.add(
            nodeRepository.getNodesObservable()
                .map { ListSizeMapper(it) }
                .filter { changedFilter(it) }
                .subscribe { updater(it) }
        )
    }

    internal fun updateSmartAlertsAttribute() {
        val hasSmartAlerts = smartAlertRepository.hasSmartAlerts()
        // A null cache never equals a Boolean, so the first check after a reset always sends the
        // value.
        if (smartAlertsEnabled != hasSmartAlerts) {
            val user = Braze.getInstance(application).currentUser
            if (user?.setCustomUserAttribute(ATTRIBUTE_SMART_ALERT_ENABLED, hasSmartAlerts) == true) {
                smartAlertsEnabled = hasSmartAlerts
                logSuccess(hasSmartAlerts, ATTRIBUTE_SMART_ALERT_ENABLED)
            } else {
                logFailure(hasSmartAlerts, ATTRIBUTE_SMART_ALERT_ENABLED)
            }
        }
    }

    internal fun resetAttributes() {
        // After a reset, the next node count and smart-alert value are always sent. A tier update
        // to BASE is skipped, while any other tier is sent. For example, a change to a tier other
        // than BASE differs from "BASE" and goes to Braze.
        lastTileCountVisible = -1
        smartAlertsEnabled=null
        subscriptionTier = SubscriptionTier.BASE.name
    }

    companion object {
        private const val KEY_NODE_COUNT = "node_count_visible"
        private const val KEY_SUBSCRIPTION_TIER = "subscription_tier"
        private const val ATTRIBUTE_SMART_ALERT_ENABLED = "smart_alerts_enabled"
        private const val ATTRIBUTE_SUBSCRIPTION_TIER = "subscription_tier"

        internal fun logSuccess(updatedAttribute: Any?, attributeLabel: String) {
            Timber.d("Updated Braze Custom Attribute '$attributeLabel': $updatedAttribute")
        }

        internal fun logFailure(updatedAttribute: Any?, attributeLabel: String) {
            val error = "Failed to update Braze Custom Attribute '$attributeLabel': $updatedAttribute"
            Timber.e(error)

            // Besides the error log, the message is wrapped in an Exception and passed to
            // CrashlyticsLogger.
            val exception = Exception(error)
            CrashlyticsLogger.logException(exception)
        }
    }
}
