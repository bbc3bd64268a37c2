/*
 * Declares how the rest of the app reads fetched policies and feature flags, checks whether they
 * have loaded, triggers a fetch and subscribes to change notifications through
 * AppPoliciesListener.
 */
package com.garnoto.tile.apppolicies

import com.pelsaza.android.data.sharedprefs.types.MqttPolicies
import com.pelsaza.android.data.sharedprefs.types.UserPremiumSubscription

interface AppPoliciesDelegate {
    /**
     * AppPoliciesJob polls this to choose between success and retry.
     */
    fun isPolicyReady(): Boolean
    fun addListener(appPoliciesListener: AppPoliciesListener)
    fun removeListener(appPoliciesListener: AppPoliciesListener)
    fun getPolicyServerUrl(): String
    fun getMqttPolicies(): MqttPolicies
    fun isFeatureEnabled(featureType: Int): Boolean
    fun isFeatureAvailable(featureType: Int): Boolean
    fun getUserPremiumSubscription(): UserPremiumSubscription
    fun getExcludedManufacturers(): Set<String>
    fun getDefaultPolicyValue(): String?
    fun fetchPolicies()
    fun shouldSkipClockSync(): Boolean
}
