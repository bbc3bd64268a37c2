/*
 * Resolves feature parameters from three layers: local overrides, server values and registered
 * defaults, in that order. Every mutation goes through applyUpdate, which describes all registered
 * features before and after running an UpdateFeaturePreferences callback. For each feature whose
 * description changed, applyUpdate calls the matching manager's onFlagUpdated and posts
 * notifyFeatureChanged to the handler. notifyFeatureChanged pushes the merged values to the crash
 * logger.
 */
package com.pelsaza.featureflags.datastore

import android.os.Handler
import androidx.core.util.Pair
import com.pelsaza.android.log.CrashlyticsLogger
import timber.log.Timber

open class FeatureStoreManager(
    private val modifiedStore: ModifiedFeatureFlagDataStore,
    private val serverStore: ServerFeatureFlagDataStore,
    val defaultStore: DefaultFeatureFlagDataStore,
    private val updater: FeatureFlagUpdater,
    private val handler: Handler
) {
    /**
     * Deleting the override lets the server value, or else the default, apply again.
     */
    fun resetModifiedParam(feature: String, param: String) {
        applyUpdate(object : UpdateFeaturePreferences {
            override fun applyUpdate() {
                modifiedStore.preferences.edit().remove(PreferenceDataStore.buildKey(feature, param)).apply()
            }
        })
    }

    fun resetAllModifiedParams() {
        applyUpdate(object : UpdateFeaturePreferences {
            override fun applyUpdate() {
                modifiedStore.preferences.edit().clear().apply()
            }
        })
    }

    /**
     * Only parameters present in the default store are described, so a feature with no defaults
     * maps to "{}". Each value carries its source as well, so a change of source alone still
     * counts as a change.
     */
    fun describeFeatures(featureNames: Set<String>): HashMap<String, String> {
        val descriptions = HashMap<String, String>()
        for (feature in featureNames) {
            val paramDescriptions = HashMap<String, String>()
            val defaultParams = defaultStore.features[feature] ?: HashMap()
            for (param in defaultParams.keys) {
                paramDescriptions[param] = getParamWithSource(feature, param).toString()
            }
            descriptions[feature] = paramDescriptions.toString()
        }
        return descriptions
    }

    fun applyUpdate(preferences: UpdateFeaturePreferences) {

    // The manager registry's keys are the feature names compared before and after the update.
    val managers = updater.managersByName
    val featureNames = managers.keys

        // Compare snapshots taken before and after the update to find the changed features
        val before = describeFeatures(featureNames)

        preferences.applyUpdate()

        val after = describeFeatures(featureNames)

        val changes = HashMap<String, String>()
        changes.putAll(after)
        // What remains is every feature whose after-description differs from its
        // before-description. Identical snapshots leave nothing, so nothing is notified.
        changes.entries.removeAll(before.entries)
        for (feature in changes.keys) {
            if (managers.containsKey(feature)) {
                managers[feature]!!.onFlagUpdated(feature)
            }
            // The posted call runs later on the handler's thread, after applyUpdate has returned,
            // so it reads the stores as they are then.
            handler.post { notifyFeatureChanged(feature) }
        }
    }

    fun getParamWithSource(feature: String, param: String):
            Pair<Int, String?> {
        // Source: 0 = locally modified, 1 = server, 2 = default
        var source = 0
        var paramValue = modifiedStore.getString(feature, param)
        // Each layer is tried only if the one above had no value. For example, no override and a
        // server "false" yields Pair(1, "false").
        if (paramValue == null) {
            paramValue = serverStore.getString(feature, param)
            source = 1
        }
        // The defaults lookup is reached only when neither store has the key. The !! throws if the
        // feature was never registered in the default store.
        if (paramValue == null) {
            val currentMapping = defaultStore.features
            try {
                paramValue = currentMapping[feature]!![param]
            } catch (e: NullPointerException) {
                CrashlyticsLogger.log(
                    "Null Event! Feature: $feature Param: $param Current Mapping: $currentMapping"
                )
                CrashlyticsLogger.logException(e)
                paramValue = currentMapping[feature]!![param]
            }
            source = 2
        }
        return Pair(source, paramValue)
    }

    fun notifyFeatureChanged(feature: String) {
        val defaultFlags = defaultStore.features
        // The key set comes from a copy of the defaults. Server-only keys are therefore never
        // reported, while every default key is reported with its override or server value when
        // present.
        val flagKeyValues = HashMap(defaultFlags[feature] ?: emptyMap())
        for (flagKey in flagKeyValues.keys) {
            var flagValue = modifiedStore.getString(feature, flagKey)
            if (flagValue == null) {
                flagValue = serverStore.getString(feature, flagKey)
            }
            if (flagValue != null) {
                flagKeyValues[flagKey] = flagValue
            }
        }
        // When no logger is installed, the merged map is built and then dropped.
        CrashlyticsLogger.logger?.setFeatureFlag(feature, HashMap<String, Any?>(flagKeyValues))
    }

    fun setModifiedParam(feature: String, param: String, value: String) {
        applyUpdate(object : UpdateFeaturePreferences {
            override fun applyUpdate() {
                val editor = modifiedStore.preferences.edit()
                // The old override must be removed first so getParamWithSource sees the server or
                // default value underneath. For example, a default of "30" set to "30" stores
                // nothing, while "45" stores an override.
                editor.remove(PreferenceDataStore.buildKey(feature, param)).apply()
                // Only keep an override when it differs from the server or default value
                val currentValue = getParamWithSource(feature, param).second
                if (currentValue != value) {
                    modifiedStore.preferences.edit().putString(PreferenceDataStore.buildKey(feature, param), value).apply()
                }
            }
        })
    }

    fun setServerParams(flags: Map<String, Any>) {
        applyUpdate(object : UpdateFeaturePreferences {
            override fun applyUpdate() {
                val preferences = serverStore.preferences
                // One editor clears and puts, applied once, so a reader sees the old flags or the
                // new, never none. An empty map leaves the stored server values untouched instead of
                // clearing them.
                val editor = preferences.edit()
                if (flags.isNotEmpty()) {
                    editor.clear()
                }
                for (feature in flags.keys) {
                    var params: Map<*, *>?
                    try {
                        // A non-map value throws ClassCastException, which is logged so that
                        // feature is skipped. A null value is skipped silently.
                        params = flags[feature] as Map<*, *>?
                    } catch (e: Exception) {
                        CrashlyticsLogger.logException(e)
                        Timber.e("Error parsing flags for feature=$feature, ${e.localizedMessage}")
                        params = null
                    }
                    if (params == null) {
                        continue
                    }
                    for ((key, value) in params) {
                        // Values are stored via toString, so true becomes "true" and 30.0 becomes
                        // "30.0", which the numeric getters still parse.
                        editor.putString(PreferenceDataStore.buildKey(feature, key as String), value.toString())
                    }
                }
                editor.apply()
            }
        })
    }

    /**
     * The callback runs between applyUpdate's two snapshots, so it should only change preferences.
     */
    interface UpdateFeaturePreferences {
        fun applyUpdate()
    }
}
