/*
 * Keeps a step counter and a per-step cache of trusted place data in private shared preferences
 * for a setup flow. refreshZones loads the safe zones from ZoneDelegate, wipes the cache, resets
 * the step to 0, and stores one JSON-serialized TrustedPlaceData per step plus the real zone
 * count. getZone and saveZone then read and overwrite single steps, while nextStep and
 * previousStep move within bounds set by that count.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.tables.Zone;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class TrustedPlacesSetupFlowRepository {

    private static final String KEY_ZONE_PREFIX = "KEY_ZONE_PREFIX";
    private static final String KEY_NUMBER_OF_ZONES = "cachedNumberOfZones";

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson;
    private final ZoneDelegate zoneDelegate;
    private final HashMap<Integer, String> defaultNames;

    private int currentStep = 0;

    protected TrustedPlacesSetupFlowRepository(Context context,
                                               ZoneDelegate zoneDelegate) {
        this.context = context;
        preferences = context.getSharedPreferences("smart_alert_trusted_places_save_cache", Context.MODE_PRIVATE);
        this.zoneDelegate = zoneDelegate;

        // Default labels are keyed by step index; cacheZones gives any index without an entry the
        // label OTHER.
        defaultNames = new HashMap<>();
        defaultNames.put(0, "HOME");
        defaultNames.put(1, "WORK");
        defaultNames.put(2, "SCHOOL");

        gson = new Gson();
    }

    protected void refreshZones() {
        List<Zone> zones = zoneDelegate.getZonesByType("safe_zones");

        cacheZones(zones);
    }

    protected int getCurrentStep() {
        return currentStep;
    }

    protected void nextStep() {
        currentStep++;
        // The step is capped at the larger of 2 and the cached count: with 3 zones the step runs
        // from 0 to 3, and with none it stops at 2.
        currentStep = Math.min(currentStep, Math.max(2, getCachedZoneCount()));
    }

    protected void previousStep() {
        currentStep--;
        currentStep = Math.max(0, currentStep);
    }

    private void cacheZones(List<Zone> zones) {
        // Every key is removed first, including the stored count, so entries from an earlier
        // refresh do not remain.
        clearCache();
        currentStep = 0;

        SharedPreferences.Editor editor = preferences.edit();

        int zonesCount = zones != null? zones.size() : 0;
        // If there are fewer than 2 zones, add zones with default types.
        for (int i = zonesCount; i < 2; i++) {
            TrustedPlaceData data = new TrustedPlaceData();
            data.setZoneLabel(defaultNames.get(i));
            editor.putString(zoneKey(i), gson.toJson(data));
        }

        for (int i = 0; i < zonesCount; i++) {
            TrustedPlaceData data = new TrustedPlaceData(new LatLng(zones.get(i).latitude, zones.get(i).longitude), zones.get(i).radius);
            String sTemp = defaultNames.get(i);
            if (sTemp == null) {
                sTemp = "OTHER";
            }
            data.setZoneLabel(sTemp);
            editor.putString(zoneKey(i), gson.toJson(data));
        }

         // The stored count is the real zone count, not the padded one, so it is 0 when only
         // defaults were written.
         editor.putInt(KEY_NUMBER_OF_ZONES, zonesCount);
         editor.apply();
    }

    private String zoneKey(int i) {
        return KEY_ZONE_PREFIX + i;
    }

    private void clearCache() {
        SharedPreferences.Editor editor = preferences.edit();
        Set<String> keys = preferences.getAll().keySet();

        // Remove all keys
        for (String k : keys) {
            editor.remove(k);
        }
        editor.apply();
    }

    protected int getCachedZoneCount() {
        return preferences.getInt(KEY_NUMBER_OF_ZONES, 0);
    }

    protected void saveZone(int step, TrustedPlaceData data) {
        preferences.edit().putString(zoneKey(step), gson.toJson(data)).apply();
    }

    protected TrustedPlaceData getZone(int step) {
        // A step with nothing stored yields an empty string, which Gson turns into null, so with
        // no zones getZone(2) returns null.
        String json = preferences.getString(zoneKey(step), "");
        return gson.fromJson(json, TrustedPlaceData.class);
    }
}
