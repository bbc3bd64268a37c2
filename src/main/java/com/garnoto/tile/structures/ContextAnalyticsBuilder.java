/*
 * Fluent builder that adds device, app, user and environment fields under fixed snake_case keys to
 * the JSON object it inherits. Each setter returns the same builder, so calls can be chained.
 * Setting a key again replaces its earlier value. Permissions, location and tags are built as
 * whole nested objects and attached in one step. Callers take the result through getJson or
 * toJsonString.
 */
package com.garnoto.tile.structures;

import android.app.usage.UsageStatsManager;
import android.location.Location;

import com.garnoto.tile.utils.GeneralUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextAnalyticsBuilder extends AnalyticsBuilder {

    public ContextAnalyticsBuilder setOsRelease(String osRelease) throws JSONException {
        analyticsJson.put("os_release", osRelease);
        return this;
    }

    public ContextAnalyticsBuilder setTargetSdk(int targetSdk) throws JSONException {
        analyticsJson.put("target_sdk", targetSdk);
        return this;
    }

    public ContextAnalyticsBuilder setAppBuild(String appBuild) throws JSONException {
        analyticsJson.put("app_build", appBuild);
        return this;
    }

    public ContextAnalyticsBuilder setAppId(String appId) throws JSONException {
        analyticsJson.put("app_id", appId);
        return this;
    }

    public ContextAnalyticsBuilder setAppVersion(String appVersion) throws JSONException {
        analyticsJson.put("app_version", appVersion);
        return this;
    }

    public ContextAnalyticsBuilder setClientModel(String clientModel) throws JSONException {
        analyticsJson.put("client_model", clientModel);
        return this;
    }

    public ContextAnalyticsBuilder setClientUuid(String clientUuid) throws JSONException {
        analyticsJson.put("client_uuid", clientUuid);
        return this;
    }

    public ContextAnalyticsBuilder setUserUuid(String userUuid) throws JSONException {
        analyticsJson.put("user_uuid", userUuid);
        return this;
    }

    public ContextAnalyticsBuilder setLocale(String locale) throws JSONException {
        analyticsJson.put("locale", locale);
        return this;
    }

    public ContextAnalyticsBuilder setTimezoneOffset(long tzOffset) throws JSONException {
        analyticsJson.put("tzoffset", tzOffset);
        return this;
    }

    public ContextAnalyticsBuilder setApplicationState(boolean isInForeground) throws JSONException {
        // The state is stored as the string "foreground" or "background", not as a boolean.
        analyticsJson.put("application_state", isInForeground ? "foreground" : "background");
        return this;
    }

    public ContextAnalyticsBuilder setBatteryLevel(int batteryLevel) throws JSONException {
        // Values outside 0 to 100 (for example -1 or 101) are skipped. The key stays absent, or
        // keeps any value set earlier.
        if (0 <= batteryLevel && batteryLevel <= 100) {
            analyticsJson.put("battery_level", batteryLevel);
        }
        return this;
    }

    public ContextAnalyticsBuilder setPermissions(boolean runAfterSwipeClose, boolean bluetoothAutoRestart, boolean pushNotifications) throws JSONException {
        // A new nested object is built on each call, so a repeated call replaces all three flags
        // together.
        JSONObject permissionsJson = new JSONObject();
        permissionsJson.put("run_after_swipe_close", runAfterSwipeClose);
        permissionsJson.put("bluetooth_auto_restart", bluetoothAutoRestart);
        permissionsJson.put("push_notifications", pushNotifications);
        analyticsJson.put("permissions", permissionsJson);
        return this;
    }

    public ContextAnalyticsBuilder setAccessPointLocation(Location accessPointLocation) throws JSONException {
        JSONObject locationJson = new JSONObject();
        if (accessPointLocation != null) {
            JSONArray coords = new JSONArray();
            // Coordinates are stored at fixed indices: latitude at 0, longitude at 1 and altitude
            // at 2.
            coords.put(0, accessPointLocation.getLatitude());
            coords.put(1, accessPointLocation.getLongitude());
            coords.put(2, accessPointLocation.getAltitude());
            locationJson.put("coordinates", coords);
            locationJson.put("speed", accessPointLocation.getSpeed());
            // The bearing is stored under the key "course".
            locationJson.put("course", accessPointLocation.getBearing());
            locationJson.put("timestamp", accessPointLocation.getTime());
            locationJson.put("provider", accessPointLocation.getProvider());
            JSONArray accuracy = new JSONArray();
            // Accuracy is wrapped in a one-element array instead of being stored as a plain
            // number.
            accuracy.put(accessPointLocation.getAccuracy());
            locationJson.put("accuracy", accuracy);
            analyticsJson.put("access_point_location", locationJson);
        } else {
            // A null location is recorded as the literal string "null", not as JSON null, so the
            // key is always present after this call.
            analyticsJson.put("access_point_location", "null");
        }
        return this;
    }

    public ContextAnalyticsBuilder setTags(boolean dcsLowLatency, String wifiSsid, String wifiMacAddress) throws JSONException {
        JSONObject tagsJson = new JSONObject();
        tagsJson.put("ff_dcs_low_latency", dcsLowLatency);
        tagsJson.put("wifi_ssid", wifiSsid);
        tagsJson.put("wifi_mac_address", wifiMacAddress);
        analyticsJson.put("tags", tagsJson);
        return this;
    }

    public ContextAnalyticsBuilder setAppStandbyBucket(UsageStatsManager mUsageStatsManager) throws JSONException {
        try {
            // The standby bucket is added only on Pie or later. On older releases the key is left
            // out.
            if (GeneralUtils.isAtLeastPie()) {
                analyticsJson.put("app_standby_bucket", mUsageStatsManager.getAppStandbyBucket());
            }
        } catch (SecurityException e) {
            return this;
        }
        return this;
    }
}
