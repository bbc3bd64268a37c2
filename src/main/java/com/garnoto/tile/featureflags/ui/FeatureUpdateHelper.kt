/*
 * Callbacks, implemented by FeatureFlagActivity, that read, override, reset and choose an icon for
 * a param identified by its feature and param keys.
 */
package com.garnoto.tile.featureflags.ui

interface FeatureUpdateHelper {
    fun setParamValue(feature: String, param: String, newValue: String)
    fun removeParam(feature: String, param: String)
    fun getParamValue(feature: String, param: String): String
    fun getParamIconRes(feature: String, param: String): Int
    fun resetFeatures()
}
