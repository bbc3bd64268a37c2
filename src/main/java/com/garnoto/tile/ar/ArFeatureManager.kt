/*
 * Defines the defaults for the "ar_android" feature flag. The feature name, flag manager and
 * default store are passed to the FeatureManager base class. defineDefaults fills a FeatureBundle
 * with fallback booleans, floats, ints, a long and a hex string. The companion object's public
 * FIELD_* strings are the keys that other code uses to read these settings.
 */
package com.garnoto.tile.ar

import com.garnoto.tile.BuildConfig
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.utils.common.toHexString
import javax.inject.Inject

class ArFeatureManager @Inject constructor(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    featureStorePersistor: FeatureStoreManager
) : FeatureManager(
    FEATURE_NAME,
    featureFlagManager,
    defaultFeatureStore
) {
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.apply {
            // equals with ignoreCase = false is case-sensitive, so this default is true only when
            // the build type is exactly "uwb" and false for every other build type. The AR find
            // flag below uses the same test.
            putBoolean(FIELD_ENABLE, BuildConfig.BUILD_TYPE.equals("uwb", ignoreCase = false))
            putInt(FIELD_DEFAULT_UWB_CHANNEL_ID, FIELD_UWB_CHANNEL_ID)
            putBoolean(FIELD_2D_OVERLAY_ENABLE, false)
            putBoolean(FIELD_OVERLAY_UWB_DATA, false)
            putBoolean(FIELD_FILTER_ARROW_ANGLE, true)
            putBoolean(FIELD_UWB_RANGE_ONLY_PROFILE, false)
            putBoolean(FIELD_REVERSE_ARROW, false)
            putBoolean(FIELD_ENABLE_AR_FIND, BuildConfig.BUILD_TYPE.equals("uwb", ignoreCase = false))
            putBoolean(FIELD_ENABLE_2D_FIND, true)
            putFloat(FIELD_ANGLE_MAX, 60f)
            // 6 feet in meters
            putFloat(FIELD_HERE_ENTRY_THRESHOLD, 1.8288f)
            // 7.5 feet in meters
            putFloat(FIELD_HERE_EXIT_THRESHOLD, 2.286f)
            putInt(224, FIELD_UWB_VENDOR_ID_SHORT)
            // The byte array is converted with toHexString and stored under a string key, because
            // the bundle holds it through putString.
            putString(FIELD_STS_IV, STS_IV.toHexString())
            putInt(FIELD_DEFAULT_UWB_SESSION_ID, FIELD_UWB_SESSION_ID)
            putInt(FIELD_DEFAULT_UWB_PREAMBLE_INDEX, FIELD_UWB_PREAMBLE_INDEX)
            putBoolean(FIELD_DEBUG_LOG_DISCOVERY_STATE_MACHINE_TRANSITION, false)
            putBoolean(FIELD_ENABLE_RING_BUTTON, true)
            // The default delta range runs from 9.5 up to 180, so the minimum stays below the
            // maximum.
            putFloat(FIELD_ANGLE_DELTA_MAX_THRESHOLD, 180f)
            putFloat(FIELD_ANGLE_DELTA_MIN_THRESHOLD, 9.5f)
            putLong(1500L, FIELD_LOW_INTERVAL_TIME_LIMIT_MS)
            putBoolean(FIELD_ENABLE_VIRTUAL_TILE_BEARING, true)
            putBoolean(FIELD_USE_FAKE_VIEW_MODEL, false)
            putFloat(FIELD_DETECTION_CONFIDENCE_HARDNESS_LIMIT, 15f)
            putFloat(FIELD_FOUND_AHEAD_THRESHOLD_DEGREES, 20f)
        }
    }

    /**
     * The public FIELD_* constants are bundle keys. The private FIELD_DEFAULT_* constants are
     * integers that are visible only inside this class.
     */
    companion object {
        const val FEATURE_NAME = "ar_android"

        const val FIELD_ENABLE = "enable"

        const val FIELD_ENABLE_AR_FIND = "enable_ar_find"
        const val FIELD_ENABLE_2D_FIND = "enable_2d_find"
        const val FIELD_2D_OVERLAY_ENABLE = "camera_overlay_2d_finding"
        const val FIELD_ENABLE_RING_BUTTON = "enable_ring_button"
        const val FIELD_DEBUG_LOG_DISCOVERY_STATE_MACHINE_TRANSITION =
            "debug_log_state_machine_transitions"
        const val FIELD_OVERLAY_UWB_DATA = "uwb_data_overlay"
        const val FIELD_UWB_RANGE_ONLY_PROFILE = "uwb_range_only_profile"
        const val FIELD_REVERSE_ARROW = "reverse_arrow"
        const val FIELD_FILTER_ARROW_ANGLE = "arrow_angle_filter"
        // Found Ahead threshold in degree, default is 20 degrees
        const val FIELD_FOUND_AHEAD_THRESHOLD_DEGREES = "found_ahead_fov"
        /**
         * Both here thresholds are in meters. The exit default of 2.286 is larger than the entry
         * default of 1.8288 by 0.4572.
         */
        const val FIELD_HERE_ENTRY_THRESHOLD = "here_entry_threshold_meters"
        const val FIELD_HERE_EXIT_THRESHOLD = "here_exit_threshold_meters"
        const val FIELD_DETECTION_CONFIDENCE_HARDNESS_LIMIT =
            "walkaround_detection_hardness_threshold"

        const val FIELD_ANGLE_MAX = "angle_max"
        const val FIELD_ANGLE_DELTA_MIN_THRESHOLD = "angle_delta_min_threshold"
        const val FIELD_ANGLE_DELTA_MAX_THRESHOLD = "angle_delta_max_threshold"

        const val FIELD_UWB_CHANNEL_ID = "uwb_channel"
        const val FIELD_UWB_VENDOR_ID_SHORT = "vendor_id_short"
        const val FIELD_STS_IV = "sts_iv"
        const val FIELD_UWB_SESSION_ID = "uwb_session_id"
        const val FIELD_UWB_PREAMBLE_INDEX = "uwb_preamble_index"
        const val FIELD_LOW_INTERVAL_TIME_LIMIT_MS = "tile_pos_recalibration_time_ms"

        const val FIELD_ENABLE_VIRTUAL_TILE_BEARING = "enable_virtual_tile_bearing"

        // Default Values
        private const val FIELD_DEFAULT_UWB_CHANNEL_ID = 9
        private const val FIELD_DEFAULT_UWB_SESSION_ID = 23
        private const val FIELD_DEFAULT_UWB_PREAMBLE_INDEX = 9

        const val FIELD_USE_FAKE_VIEW_MODEL = "use_fake_view_model"
    }
}
