/*
 * Keeps app-wide server policies in memory and mirrors each one into the PersistenceDelegate:
 * firmware properties, feature toggles, a DCS priority policy, app-rater settings,
 * renewal/checkout/referral URLs, community thresholds and a set of excluded manufacturers. The
 * constructor first restores scalar values and JSON-serialized objects from persistence, then
 * starts a network refresh through AppPoliciesApi. A successful response overwrites only the
 * sections it contains, saves each one, records the fetch time and then notifies registered
 * listeners. Callers read the current values through the AppPoliciesDelegate getters, which return
 * the cached values.
 */
package com.garnoto.tile.managers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.garnoto.tile.api.AppPoliciesApi;
import com.garnoto.tile.endpoints.GetAppPropertiesEndpoint;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AppPoliciesDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AppPoliciesManager implements AppPoliciesDelegate {

    private static final String TAG = AppPoliciesManager.class.getName();

    private PersistenceDelegate persistenceDelegate;
    private AppPoliciesApi appPoliciesApi;
    private DateProvider dateProvider;

    /**
     * Set while a getAppProperties call is pending so refreshPolicies does not start a second one;
     * cleared in both the success and the failure callback.
     */
    private AtomicBoolean requestInFlight;
    /**
     * Time in DateProvider milliseconds of the last successful fetch, loaded from persistence and
     * replaced on each successful response.
     */
    private long lastFetchTime;

    private int maxPlayServicesVersion;

    private String renewalUrl;
    private String activationUrl;
    private String referralUrl;

    private int minimumTilersAroundCount;
    private int minimumTilesFoundCount;

    private Set<String> excludedManufacturers;

    private List<AppPoliciesListener> listeners;

    /**
     * These four are deserialized from persisted JSON in loadPolicies and stay null when nothing
     * was saved or the JSON could not be parsed, so their getters may return null.
     */
    private Map<String, GetAppPropertiesEndpoint.FwProperty> fwProperties;
    private GetAppPropertiesEndpoint.FeatureToggles featureToggles;
    private GetAppPropertiesEndpoint.DcsPriorityPolicy dcsPriorityPolicy;
    private GetAppPropertiesEndpoint.AppRaterProperties appRaterProperties;

    private Gson gson = new Gson();

    public AppPoliciesManager(PersistenceDelegate persistenceDelegate,
                              AppPoliciesApi appPoliciesApi,
                              DateProvider dateProvider) {
        this.persistenceDelegate = persistenceDelegate;
        this.appPoliciesApi = appPoliciesApi;
        this.dateProvider = dateProvider;

        this.requestInFlight = new AtomicBoolean(false);

        // Scalar policies come straight from persistence so callers get the last known values
        // before any network response arrives.
        lastFetchTime = persistenceDelegate.getAppPropertiesFetchTime();
        maxPlayServicesVersion = persistenceDelegate.getMaxPlayServicesVersionForMapFix();
        renewalUrl = persistenceDelegate.getRenewalUrl();
        activationUrl = persistenceDelegate.getActivationUrl();
        referralUrl = persistenceDelegate.getReferralUrl();

        minimumTilersAroundCount = persistenceDelegate.getMinimumTilersAroundCount();
        minimumTilesFoundCount = persistenceDelegate.getMinimumTilesFoundCount();
        excludedManufacturers = persistenceDelegate.getExcludedManufacturers();
        listeners = new ArrayList<>();

        // loadPolicies runs before refreshPolicies so cached JSON policies are available while the
        // request is pending; the listeners list is created above because the refresh callback
        // iterates it.
        loadPolicies();

        refreshPolicies();
    }

    /**
     * Each setter updates the field first and then persists it, so the in-memory value changes
     * even if saving fails.
     */
    private void setMaxPlayServicesVersion(int newValue) {
        maxPlayServicesVersion = newValue;
        persistenceDelegate.setMaxPlayServicesVersionForMapFix(maxPlayServicesVersion);
    }

    private void setRenewalUrl(String newValue) {
        renewalUrl = newValue;
        persistenceDelegate.setRenewalUrl(renewalUrl);
    }

    private void setActivationUrl(String newValue) {
        // Fixed tracking parameters are appended before storing, so the persisted and reloaded URL
        // already carries them; each refresh rebuilds it from the raw server value, so they are
        // not appended twice. Example: server value "X?a=1" is stored as
        // "X?a=1&utm_source=tile&..." with the rest of the suffix.
        activationUrl = newValue + "&utm_source=tile&utm_medium=app&utm_campaign=activation-screen&utm_content=inapp";
        persistenceDelegate.setActivationUrl(activationUrl);
    }

    private void setReferralUrl(String newValue) {
        referralUrl = newValue + "&utm_source=tile&utm_medium=app&utm_campaign=renewal&utm_content=button-renew-now";
        persistenceDelegate.setReferralUrl(referralUrl);
    }

    /**
     * Both thresholds are replaced together; isPolicyEnabled and isPolicyActive compare against
     * them.
     */
    private void setCommunityCounts(int tilersAroundCount, int tilesNearCount) {
        minimumTilersAroundCount = tilersAroundCount;
        minimumTilesFoundCount = tilesNearCount;
        persistenceDelegate.setMinimumTilersAroundCount(minimumTilersAroundCount);
        persistenceDelegate.setMinimumTilesFoundCount(minimumTilesFoundCount);
    }

    private void setExcludedManufacturers(Set<String> newValue) {
        excludedManufacturers = newValue;
        persistenceDelegate.setExcludedManufacturers(excludedManufacturers);
    }

    private void setFwProperties(Map<String, GetAppPropertiesEndpoint.FwProperty> newValue) {
        fwProperties = newValue;
        // A serialization error is logged and swallowed; the field keeps the new value while
        // persistence may still hold the old JSON.
        try {
            persistenceDelegate.setFwPropertiesJson(gson.toJson(newValue));
        } catch (JsonSyntaxException e) {
            MasterLog.error(TAG, "problem saving fw json policy");
        }
    }

    private void setFeatureToggles(GetAppPropertiesEndpoint.FeatureToggles newValue) {
        featureToggles = newValue;
        try {
            persistenceDelegate.setFeatureTogglesJson(gson.toJson(newValue));
        } catch (JsonSyntaxException e) {
            MasterLog.error(TAG, "problem saving feature toggles json policy");
        }
    }

    private void setDcsPriorityPolicy(GetAppPropertiesEndpoint.DcsPriorityPolicy newValue) {
        dcsPriorityPolicy = newValue;
        try {
            persistenceDelegate.setDcsPriorityPolicyJson(gson.toJson(newValue));
        } catch (JsonSyntaxException e) {
            MasterLog.error(TAG, "problem saving dcs json policy");
        }
    }

    private void setAppRaterProperties(GetAppPropertiesEndpoint.AppRaterProperties appRaterProperties) {
        this.appRaterProperties = appRaterProperties;
        try {
            String ratePropJson = gson.toJson(appRaterProperties);
            persistenceDelegate.setAppRaterPropertiesJson(ratePropJson);
        } catch (JsonSyntaxException e) {
            MasterLog.error(TAG, "problem saving app rater json policy");
        }
    }

    /**
     * Restores the four JSON-backed policies independently: a null or empty string skips that
     * policy, and malformed JSON is logged and leaves the field null, so one bad entry does not
     * block the others.
     */
    private void loadPolicies() {
        // load app rater
        String ratePropJson = persistenceDelegate.getAppRaterPropertiesJson();
        if (!TextUtils.isEmpty(ratePropJson)) {
            try {
                appRaterProperties = gson.fromJson(ratePropJson, GetAppPropertiesEndpoint.AppRaterProperties.class);
            } catch (JsonSyntaxException e) {
                MasterLog.error(TAG, "problem retrieving app rater props from shared prefs");
            }
        }

        // load firmware props
        String fwPropJson = persistenceDelegate.getFwPropertiesJson();
        if (!TextUtils.isEmpty(fwPropJson)) {
            try {
                // An anonymous TypeToken captures the generic Map type, which a plain class
                // literal cannot express because of type erasure.
                Type fwPropsType = new TypeToken<Map<String, GetAppPropertiesEndpoint.FwProperty>>() {
                }.getType();
                fwProperties = gson.fromJson(fwPropJson, fwPropsType);
            } catch (JsonSyntaxException e) {
                MasterLog.error(TAG, "problem retrieving fw props from shared prefs");
            }
        }

        // load dcs priority policy
        String dcsPriorityPolicyJson = persistenceDelegate.getDcsPriorityPolicyJson();
        if (!TextUtils.isEmpty(dcsPriorityPolicyJson)) {
            try {
                dcsPriorityPolicy = gson.fromJson(dcsPriorityPolicyJson, GetAppPropertiesEndpoint.DcsPriorityPolicy.class);
            } catch (JsonSyntaxException e) {
                MasterLog.error(TAG, "problem retrieving dcs props from shared prefs");
            }
        }

        // load feature toggles
        String featureToggleJson = persistenceDelegate.getFeatureTogglesJson();
        if (!TextUtils.isEmpty(featureToggleJson)) {
            try {
                featureToggles = gson.fromJson(featureToggleJson, GetAppPropertiesEndpoint.FeatureToggles.class);
            } catch (JsonSyntaxException e) {
                MasterLog.error(TAG, "problem retrieving feature toggles props from shared prefs");
            }
        }
    }

    /**
     * Called only after a successful refresh; listeners are called in registration order.
     */
    private void notifyListeners() {
        for (AppPoliciesListener appPoliciesListener : listeners) {
            appPoliciesListener.onPoliciesUpdated();
        }
    }

    @Override
    public void refreshPolicies() {
        // While a request is pending, repeated calls do nothing; the pending call's result still
        // reaches listeners.
        if (!requestInFlight.get()) {
            requestInFlight.set(true);
            appPoliciesApi.getAppProperties(persistenceDelegate.getClientUuid(), new Callback<GetAppPropertiesEndpoint.GetAppPropertiesResponse>() {
                @Override
                public void success(GetAppPropertiesEndpoint.GetAppPropertiesResponse response, Response httpResponse) {
                    onAppPropertiesLoaded(response, httpResponse);
                }

                public void onAppPropertiesLoaded(GetAppPropertiesEndpoint.GetAppPropertiesResponse appPropertiesResponse, Response response) {
                    // The fetch time is recorded and persisted before any section is applied.
                    lastFetchTime = dateProvider.getCurrentTimeMillis();
                    persistenceDelegate.setAppPropertiesFetchTime(lastFetchTime);

                    // feature component
                    if (appPropertiesResponse.result.properties.APP.feature_toggles != null) {
                        setFeatureToggles(appPropertiesResponse.result.properties.APP.feature_toggles);
                    }

                    // app rater component
                    if (appPropertiesResponse.result.properties.APP.AppRater != null) {
                        setAppRaterProperties(appPropertiesResponse.result.properties.APP.AppRater);
                    }

                    // fw component
                    if (appPropertiesResponse.result.properties.FW != null) {
                        setFwProperties(appPropertiesResponse.result.properties.FW);
                    }

                    // dcs priority component
                    if (appPropertiesResponse.result.properties.APP.dcs_priority_policy != null) {
                        setDcsPriorityPolicy(appPropertiesResponse.result.properties.APP.dcs_priority_policy);
                    }

                    if (appPropertiesResponse.result.properties.UI != null) {
                        int newMaxVersion = appPropertiesResponse.result.properties.UI.MaxPlayServicesVersionForMapFix;
                        // Zero, the int default when the field is missing, is treated as no value,
                        // so it does not overwrite a stored version.
                        if (newMaxVersion != 0) {
                            setMaxPlayServicesVersion(newMaxVersion);
                        }
                    }

                    if (appPropertiesResponse.result.properties.RENEWAL != null) {
                        String propertyUrl = appPropertiesResponse.result.properties.RENEWAL.URL;
                        // Null or empty URLs are ignored, keeping the previous URL; the same holds
                        // for checkout and referral below.
                        if (!TextUtils.isEmpty(propertyUrl)) {
                            setRenewalUrl(propertyUrl);
                        }
                    }
                    if (appPropertiesResponse.result.properties.CHECKOUT != null) {
                        String checkoutUrl = appPropertiesResponse.result.properties.CHECKOUT.URL;
                        if (!TextUtils.isEmpty(checkoutUrl)) {
                            setActivationUrl(checkoutUrl);
                        }
                    }
                    if (appPropertiesResponse.result.properties.REFERRAL != null) {
                        String referralUrl = appPropertiesResponse.result.properties.REFERRAL.URL;
                        if (!TextUtils.isEmpty(referralUrl)) {
                            setReferralUrl(referralUrl);
                        }
                    }

                    // Both counts are taken whenever the section exists, even if one of them is
                    // zero.
                    if (appPropertiesResponse.result.properties.APP.Community != null) {
                        int nearbyTilersCount = appPropertiesResponse.result.properties.APP.Community.MinimumTilersAroundCount;
                        int tilesFoundCount = appPropertiesResponse.result.properties.APP.Community.MinimumTilesFoundCount;
                        setCommunityCounts(nearbyTilersCount, tilesFoundCount);
                    }

                    // The manufacturer set is replaced as a whole, so an empty set clears the
                    // previous exclusions.
                    if (appPropertiesResponse.result.properties.EXCLUDED_MANUFACTURERS != null) {
                        Set<String> properties = appPropertiesResponse.result.properties.EXCLUDED_MANUFACTURERS;
                        setExcludedManufacturers(properties);
                    }

                    // The flag is cleared before notifying so a listener can call refreshPolicies
                    // again from onPoliciesUpdated.
                    requestInFlight.set(false);

                    notifyListeners();
                }

                @Override
                public void failure(RetrofitError e) {
                    MasterLog.error(TAG, "getAppProperties e=" + e);
                    requestInFlight.set(false);
                }
            });
        }
    }

    @Override
    public void addPoliciesListener(AppPoliciesListener listener) {
        // Duplicates are rejected via equals, so a listener is notified once per update.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removePoliciesListener(AppPoliciesListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Example: with minimumTilersAroundCount 5, a count of 5 returns true and 4 returns false; the
     * threshold is whatever was loaded or last received.
     */
    @Override
    public boolean isPolicyEnabled(int tilersAroundCount) {
        return tilersAroundCount >= minimumTilersAroundCount;
    }

    /**
     * Same inclusive comparison against minimumTilesFoundCount.
     */
    @Override
    public boolean isPolicyActive(int tilesNearbyCount) {
        return tilesNearbyCount >= minimumTilesFoundCount;
    }

    @Override
    public GetAppPropertiesEndpoint.AppRaterProperties getAppRaterProperties() {
        return appRaterProperties;
    }

    @Override
    public GetAppPropertiesEndpoint.DcsPriorityPolicy getDcsPriorityPolicy() {
        return dcsPriorityPolicy;
    }

    @Override
    public GetAppPropertiesEndpoint.FeatureToggles getFeatureToggles() {
        return featureToggles;
    }

    @Override
    public String getAppPolicyValue() {
        String url = "";
        try {
            url = String.format("&email=%s", URLEncoder.encode(persistenceDelegate.getEmail(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            MasterLog.error(TAG, "get renewal url e=" + e);
        }
        return renewalUrl + url;
    }

    @Override
    public String getPolicyValue(String referrer, boolean hasTiles) {
        // Appends the referrer and the boolean as text to the activation URL, which already holds
        // the tracking parameters; for example, referrer "home" and true give
        // "&referrer=home&hastiles=true".
        return activationUrl + String.format("&referrer=%s&hastiles=%s", referrer, hasTiles);
    }

    @Override
    public String getAppPolicyString() {
        return referralUrl;
    }

    @Override
    public Set<String> getAppPolicyKeys() {
        // Returns the cached set as loaded or last received.
        return excludedManufacturers;
    }

}
