package com.garnoto.tile.responsibilities;

import android.content.Context;

import java.lang.reflect.Field;

public interface TileAppDelegate {

    /**
     * True if any argument equals "release", ignoring case. No arguments yields false. For
     * example, ("debug", "Release") gives true.
     */
    static boolean isReleaseFlavor(String... mFlavors) {
        for (String flavor : mFlavors) {
            if ("release".equalsIgnoreCase(flavor)) {
                return true;
            }
        }
        return false;
    }

    String getAppId();

    String getUserToken();

    String getClientId();

    int getVersionCode();

    String getRegion();

    String getDeviceId();

    String getBuildType();

    String getAdvertisingId();

    String getPlatform();

    String getLocale();

    String getCountry();

    String getFlavor();

    String getCarrier();

    /**
     * Declared to throw NoSuchFieldException, so callers must handle a missing field.
     */
    Field getBuildConfigField() throws NoSuchFieldException;

    boolean isDebugEnabled();

    boolean hasPermission(String permission);

    void clearAppCache();

    int getBuildNumber();

    long getLastUpgradeTimestampMs();

    void onAppUpdated();

    String getPackageName();

    Context getContext();
}
