/*
 * Serves as the base class for one named feature's flags. On construction, the subclass's
 * defineDefaults fills a FeatureBundle, which is registered in the default store under the feature
 * name, and then featureFlagManager is notified. Typed getters fetch each parameter as a string
 * from featureFlagManager and parse it into the requested type.
 */
package com.pelsaza.featureflags

import androidx.annotation.VisibleForTesting
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

abstract class FeatureManager(
    private val feature: String,
    private val featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
) {

    init {
        // Register this feature's defaults, then let the store report its current values
        FeatureBundle().run {
            // defineDefaults runs inside the base constructor, before the subclass's own
            // properties are initialized, so an override must use only the bundle and constants.
            defineDefaults(this)
            defaultFeatureStore.setFeatures(feature, this.getAll())
        }
        featureFlagManager.notifyFlagsChanged(feature)
    }

    /**
     * All three checks read the same "enable" parameter; a subclass may override any one of them
     * independently.
     */
    open fun isChangeEmailEnabled(): Boolean {
        return getBoolean("enable")
    }

    open fun isEnabled(): Boolean {
        return getBoolean("enable")
    }

    open fun isFeatureEnabled(): Boolean {
        return getBoolean("enable")
    }

    /** The feature name this manager reads its parameters under. */
    protected val path: String
        get() = feature

    @VisibleForTesting
    protected abstract fun defineDefaults(bundle: FeatureBundle)

    fun getBoolean(param: String): Boolean {
        val featurePropertyValue = featureFlagManager.getStringParam(feature, param)
        // Kotlin's toBoolean is true only for "true", ignoring case; any other text, including
        // "1", gives false.
        return featurePropertyValue.toBoolean()
    }

    fun getFloat(param: String): Float {
        val featurePropertyValue = featureFlagManager.getStringParam(feature, param)
        // A value that is not numeric throws NumberFormatException here and in the other numeric
        // getters.
        return featurePropertyValue.toDouble().toFloat()
    }

    fun getDouble(param: String): Double {
        val featurePropertyValue = featureFlagManager.getStringParam(feature, param)
        return featurePropertyValue.toDouble()
    }

    fun getInt(param: String): Int {
        val featurePropertyValue = featureFlagManager.getStringParam(feature, param)
        // Parsing through Double accepts "30.0" as well as "30" and truncates fractions, so "2.9"
        // gives 2.
        return featurePropertyValue.toDouble().toInt()
    }

    fun getLong(param: String): Long {
        val featurePropertyValue = featureFlagManager.getStringParam(feature, param)
        return featurePropertyValue.toDouble().toLong()
    }

    fun getString(param: String): String {
        val featurePropertyValue = featureFlagManager.getStringParam(feature, param)
        return featurePropertyValue
    }
}
