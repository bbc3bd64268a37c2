/*
 * Persists tip state in SharedPreferences. Each key has per-key flags for acted, visible and
 * shown-in-session, built from a prefix plus the given uuid. It also keeps one active tile uuid
 * and a remind-later timestamp. Writes use apply, so they are queued and not committed before the
 * method returns. Missing values read as false, an empty string or 0.
 */
package com.garnoto.tile.repositories;

import android.content.SharedPreferences;

import com.garnoto.tile.responsibilities.DateProvider;

public class LastPlaceSeenTipRepository {

    private SharedPreferences preferences;
    private DateProvider dateProvider;

    public LastPlaceSeenTipRepository(SharedPreferences preferences, DateProvider dateProvider) {
        this.preferences = preferences;
        this.dateProvider = dateProvider;
    }

    public boolean isTipActed(String tileUuid) {
        return preferences.getBoolean(buildKey("LPS_TIP_IS_ACTED", tileUuid), false);
    }

    public void setTipActed(String tileUuid) {
         preferences.edit()
                .putBoolean(buildKey("LPS_TIP_IS_ACTED", tileUuid), true)
                .apply();
    }

    public void resetTipState(String tileUuid) {
        saveTipState(tileUuid, false);

    }

    public void markTipShown(String tileUuid) {
        saveTipState(tileUuid, true);
    }

    /**
     * Both flags are written in one edit, so resetting or marking shown keeps them equal; only
     * hideTipVisibility sets visible on its own.
     */
    private void saveTipState(String tileUuid, boolean value) {
        preferences.edit()
                .putBoolean(buildKey("LPS_TIP_SHOWN_IN_VIEW_SESSION", tileUuid), value)
                .putBoolean(buildKey("LPS_TIP_IS_VISIBLE", tileUuid), value)
                .apply();
    }

    public void hideTipVisibility(String tileUuid) {
        preferences.edit()
                .putBoolean(buildKey("LPS_TIP_IS_VISIBLE", tileUuid), false)
                .apply();
    }

    public boolean isTipVisible(String tileUuid) {
        return preferences.getBoolean(buildKey("LPS_TIP_IS_VISIBLE", tileUuid), false);
    }

    public boolean isTipShownInViewSession(String tileUuid) {
        return preferences.getBoolean(buildKey("LPS_TIP_SHOWN_IN_VIEW_SESSION", tileUuid), false);
    }

    /**
     * Example: key LPS_TIP_IS_VISIBLE with uuid LPS_TIP_MAP gives LPS_TIP_IS_VISIBLE_LPS_TIP_MAP.
     */
    private String buildKey(String key, String uuid) {
        return key + "_" + uuid;
    }

    public String getActiveTileUuid() {
        return preferences.getString("LPS_TIP_ACTIVE_TILE_UUID", "");
    }

    public void clearActiveTileUuid() {
        preferences.edit().putString("LPS_TIP_ACTIVE_TILE_UUID", "").apply();
    }

    public void saveRemindLaterTime() {
        // Stores the DateProvider's current time. getRemindLaterTime returns 0 until this has run.
        preferences.edit().putLong("LPS_TIP_REMIND_LATER_TIME", dateProvider.getCurrentTimeMillis()).apply();
    }

    public long getRemindLaterTime() {
        return preferences.getLong("LPS_TIP_REMIND_LATER_TIME", 0L);
    }
}
