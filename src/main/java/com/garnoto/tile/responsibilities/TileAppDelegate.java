package com.garnoto.tile.responsibilities;

import android.content.Context;
import android.content.pm.PackageManager;

import com.garnoto.tile.TileApplication;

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

    /**
     * True if the running app's version name ends in "-" + flavor, ignoring case. The version
     * name of an alpha or beta build carries its flavor as a postfix, for example "2.110.0-beta";
     * a release build's name has no postfix. An unreadable version name yields false.
     */
    static boolean isBuildFlavor(String flavor) {
        Context context = TileApplication.getInstance();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (versionName == null) {
            return false;
        }
        String[] versionParts = versionName.split("-");
        return versionParts.length > 1 && versionParts[versionParts.length - 1].equalsIgnoreCase(flavor);
    }

    /**
     * Whether remote logs may carry the phone's coordinates: only in alpha and beta (test) builds,
     * never in a release build.
     */
    static boolean isLocationLoggingEnabled() {
        return isBuildFlavor("alpha") || isBuildFlavor("beta");
    }

    String getAppId();

    String getUserToken();

    String getClientId();

    int getVersionCode();

    String getAppVersion();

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
