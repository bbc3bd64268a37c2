/*
 * Contract for server-provided app policies. Callers refresh them and read values by key, with a
 * boolean default. Integer policies can be checked as enabled or active. Typed property groups
 * come from GetAppPropertiesEndpoint. Registered listeners hear of changes through
 * onPoliciesUpdated.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.endpoints.GetAppPropertiesEndpoint;

import java.util.Set;

public interface AppPoliciesDelegate {

    void refreshPolicies();

    String getAppPolicyValue();

    String getAppPolicyString();

    Set<String> getAppPolicyKeys();

    void addPoliciesListener(AppPoliciesDelegate.AppPoliciesListener listener);

    void removePoliciesListener(AppPoliciesDelegate.AppPoliciesListener listener);

    boolean isPolicyEnabled(int policy);

    boolean isPolicyActive(int policy);

    interface AppPoliciesListener {
        void onPoliciesUpdated();
    }

    String getPolicyValue(String policyKey, boolean defaultValue);

    GetAppPropertiesEndpoint.AppRaterProperties getAppRaterProperties();

    GetAppPropertiesEndpoint.DcsPriorityPolicy getDcsPriorityPolicy();

    GetAppPropertiesEndpoint.FeatureToggles getFeatureToggles();
}
