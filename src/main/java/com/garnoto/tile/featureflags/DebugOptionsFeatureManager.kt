/*
 * Holds the debug_options flag group: many debug switches and values with their defaults, plus
 * access checks that combine app flavor names, the signed-in user and the inherited feature state.
 * It can be updated through the inherited updater. It also registers itself as its own update
 * listener, so each update to debug_options recomputes whether developer notifications are on. It
 * also serves label debug and scan secure debug settings through two interfaces. The
 * authentication, app and notification delegates are dagger Lazy values fetched only when a check
 * runs, so building this class does not build them.
 */
package com.garnoto.tile.featureflags

import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.utils.GeneralUtils
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.brinotia.ScanSecureDebugFeatures
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureUpdateListener
import com.pelsaza.featureflags.UpdateSupportedFeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.featureflags.flags.LabelDebugFeatures

import dagger.Lazy

class DebugOptionsFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    featureFlagUpdater: FeatureFlagUpdater,
    val featureStorePersistor: FeatureStoreManager,
    val authenticationDelegateLazy: Lazy<AuthenticationDelegate>,
    val tileAppDelegateLazy: Lazy<TileAppDelegate>,
    val notificationsDelegate: Lazy<NotificationsDelegate>
) : UpdateSupportedFeatureManager("debug_options", featureFlagManager, defaultFeatureStore, featureFlagUpdater), FeatureUpdateListener,
    LabelDebugFeatures,
    ScanSecureDebugFeatures {

    init {
        // Registers this object for its own feature updates, which onFeatureUpdated below handles.
        listeners.add(this)
    }

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean(KEY_ENABLE, false)
        bundle.putBoolean(KEY_FORCE_SHOW_ENV, false)
        bundle.putString(KEY_SIMULATE_COUNTRY, "")
        bundle.putBoolean(KEY_RESET_FOR_ALL_TILES, false)
        bundle.putBoolean(KEY_ENABLE_OBJECTBOX_BROWSER, false)
        bundle.putBoolean(KEY_SHOW_ODS_DEBUG_INFO, false)
        bundle.putBoolean(KEY_SHOW_SA_DEBUG_NOTIFS, false)
        // Verbose logging defaults to whatever TileAppDelegate.isReleaseFlavor returns for these
        // four flavor names.
        bundle.putBoolean(KEY_SHOULD_LOG_VERBOSE_LOGS, TileAppDelegate.isReleaseFlavor("debug", "prod", "canary", "uwb"))
        bundle.putString(KEY_NODE_TYPE_OVERRIDE, "")
        bundle.putString(KEY_SIMULATED_PLAY_STORE_CURRENCY, "")
        bundle.putString(KEY_ACTIVATION_SHORTCUT_TILE_ID, "")
        bundle.putString(KEY_TOFU_OVERRIDE_TILE_ID, "")
        bundle.putString(KEY_TOFU_OVERRIDE_FW_VERSION, "")
        bundle.putBoolean(KEY_ENABLE_BLE_CALLBACK_LOG, false)
        // Showing errors defaults to the isReleaseFlavor result for only the debug and prod names.
        bundle.putBoolean(KEY_SHOW_ERRORS, TileAppDelegate.isReleaseFlavor("debug", "prod"))
        bundle.putBoolean(KEY_SHOW_VOICE_ASSISTANT_NOTIFICATIONS, false)
        bundle.putBoolean(KEY_SHOW_TOFU_NOTIFICATION, false)
        // Scan secure defaults are 3 minimum scans and a maximum location accuracy of 40.
        // getSampleCount and getThresholdScale read them back.
        bundle.putInt(3, KEY_SCAN_SECURE_MIN_SCAN)
        bundle.putFloat(KEY_SCAN_SECURE_MAX_LACC, 40f)
        bundle.putBoolean(KEY_SHOW_ENTER_LABEL_ID_MANUALLY, false)
        bundle.putBoolean(KEY_SHOW_FAKE_ELABEL, false)
        bundle.putBoolean(KEY_SHOW_REPLACE_TILE_UPSELL, true)
        bundle.putBoolean(KEY_PREMIUM_FREE_ELIGIBLE, false)
    }

    /**
     * Calls the overriding isChangeEmailEnabled below, so it is true for the debug or prod names,
     * an internal user, or a canary or alpha match.
     */
    fun isDebugOrCanary(): Boolean =
        isChangeEmailEnabled() || matchesAnyFlavor("canary", "alpha")

    /**
     * Passes each name to the app delegate's hasPermission in turn and stops after the first true;
     * an empty list gives false. Example: with ("debug", "prod"), if debug passes, prod is never
     * checked.
     */
    fun matchesAnyFlavor(vararg flavors: String): Boolean {
        var match = false
        for (env in flavors) {
            if (match) break
            match = tileAppDelegateLazy.get().hasPermission(env)
        }
        return match
    }

    /**
     * Calls the inherited isChangeEmailEnabled, not the override in this class, so the override
     * can call this without looping back. It also needs an authenticated user.
     */
    fun isInternalUser(): Boolean =
        super.isChangeEmailEnabled() && isAuthenticatedUser

    /**
     * True for the debug name, an internal user, or when force_show_environment is set. The flag
     * is read on every call, even when another check already decides.
     */
    fun isEnvironmentOverrideVisible(): Boolean {
        val forceShowEnvFlag = getBoolean(KEY_FORCE_SHOW_ENV)
        return matchesAnyFlavor("debug") || isInternalUser() || forceShowEnvFlag
    }

    /**
     * Reads one boolean debug switch by its key.
     */
    fun isFlagEnabled(key: String): Boolean = getBoolean(key)

    /**
     * True when the debug options feature itself is enabled.
     */
    fun isDebugOptionsEnabled(): Boolean = isEnabled()

    /**
     * The first screen's endpoint option follows the environment override.
     */
    fun shouldShowEndpointOption(): Boolean = isEnvironmentOverrideVisible()

    /**
     * Needs a non-empty auth token and a user UUID. The Lazy delegate is fetched again for each of
     * the two reads.
     */
    val isAuthenticatedUser: Boolean
        get() = GeneralUtils.isNotEmpty(authenticationDelegateLazy.get().authToken) && authenticationDelegateLazy.get().hasUserUuid()

    /**
     * Replaces the inherited check: true for the debug or prod names, otherwise falls back to
     * isInternalUser.
     */
    override fun isChangeEmailEnabled(): Boolean {
        return matchesAnyFlavor("debug", "prod") || isInternalUser()
    }

    /**
     * Needs both isChangeEmailEnabled and the show_tofu_notification switch, so the switch alone
     * does nothing.
     */
    fun shouldShowTofuNotification(): Boolean {
        return isChangeEmailEnabled() && getBoolean(KEY_SHOW_TOFU_NOTIFICATION)
    }

    override fun isLabelDebugEnabled(): Boolean {
        return getBoolean(KEY_SHOW_ENTER_LABEL_ID_MANUALLY)
    }

    override fun getSampleCount(): Int =
        getInt(KEY_SCAN_SECURE_MIN_SCAN)
    override fun getThresholdScale(): Float =
        getFloat(KEY_SCAN_SECURE_MAX_LACC)

    /**
     * Returns early for updates to other feature names. For debug_options, developer notifications
     * are turned on when either the voice assistant switch or shouldShowTofuNotification holds,
     * and off otherwise.
     */
    override fun onFeatureUpdated(key: String) {
        if (key != "debug_options") return

        notificationsDelegate.get().setDevNotificationsEnabled(
            getBoolean(KEY_SHOW_VOICE_ASSISTANT_NOTIFICATIONS) || shouldShowTofuNotification()
        )
    }

    companion object {
        const val KEY_ENABLE = "enable"
        const val KEY_FORCE_SHOW_ENV = "force_show_environment"
        const val KEY_SIMULATE_COUNTRY = "simulate_country"
        const val KEY_RESET_FOR_ALL_TILES = "reset_for_all_tiles"
        const val KEY_ENABLE_OBJECTBOX_BROWSER = "enable_objectbox_browser"
        const val KEY_SHOW_ODS_DEBUG_INFO = "show_ods_debug_info"
        const val KEY_SHOW_SA_DEBUG_NOTIFS = "show_sa_debug_notifs"
        const val KEY_SHOULD_LOG_VERBOSE_LOGS = "should_log_verbose_logs"
        const val KEY_NODE_TYPE_OVERRIDE = "node_type_override"
        const val KEY_SIMULATED_PLAY_STORE_CURRENCY = "simulated_play_store_currency"
        const val KEY_ACTIVATION_SHORTCUT_TILE_ID = "activation_shortcut_tile_id"
        const val KEY_TOFU_OVERRIDE_TILE_ID = "tofu_override_tile_id"
        const val KEY_TOFU_OVERRIDE_FW_VERSION = "tofu_override_fw_version"
        const val KEY_ENABLE_BLE_CALLBACK_LOG = "enable_ble_callback_log"
        const val KEY_SHOW_ERRORS = "show_errors"
        const val KEY_SHOW_VOICE_ASSISTANT_NOTIFICATIONS = "show_voice_assistant_notifications"
        const val KEY_SHOW_TOFU_NOTIFICATION = "show_tofu_notification"
        const val KEY_SCAN_SECURE_MIN_SCAN = "scan_secure_min_scans"
        const val KEY_SCAN_SECURE_MAX_LACC = "scan_secure_max_loc_accuracy"
        const val KEY_SHOW_ENTER_LABEL_ID_MANUALLY = "show_enter_label_id_manually"
        const val KEY_SHOW_FAKE_ELABEL = "show_fake_e_label"
        const val KEY_SHOW_REPLACE_TILE_UPSELL = "show_replace_tile_upsell"
        const val KEY_PREMIUM_FREE_ELIGIBLE = "premium_free_battery_eligible"
    }
}
