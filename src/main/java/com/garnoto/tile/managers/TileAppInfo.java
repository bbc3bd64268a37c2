/*
 * Answers app and device queries for three interfaces, using the installed package's version name
 * and code, Android Build constants, the secure-settings ANDROID_ID, the local Bluetooth adapter
 * name and values from the persistence and endpoint delegates. onAppUpdated loads the version
 * fields from PackageManager and compares the current version code with the one stored on the last
 * run, so it must run before the version-based getters are read. getBuildType and getAppVersion
 * work out their strings on the first call and cache them, so later changes to appVersionName do
 * not reach them.
 */
package com.garnoto.tile.managers;

import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.network.ApiEndpointRepository;
import com.pelsaza.core.web.AppVersionProvider;
import com.pelsaza.utils.common.AppVersionDelegate;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class TileAppInfo implements TileAppDelegate, AppVersionDelegate, AppVersionProvider {

    public final ApiEndpointRepository apiEndpointRepository;

    public final JobManager jobManager;

    public final UsageStatsManager usageStatsManager;

    public final Executor executor;

    public final AppTargetSdkHelper targetSdkHelper;

    /**
     * Package versionName, null until onAppUpdated loads it; getBuildType and getAppVersion split
     * it on '-' and so need it set first.
     */
    public String appVersionName;

    public int appVersionCode;

    public int targetSdkVersion;

    /**
     * Version code seen on the previous launch, or the current code when none was stored (stored
     * value 0); returned by getBuildNumber.
     */
    public int lastVersionCode;

    /**
     * Set only when a nonzero stored code differs from the current one, and never cleared here;
     * returned by isDebugEnabled.
     */
    public boolean hasUpgraded;

    public final PersistenceDelegate persistence;

    public final Context context;

    public String appVersionWithBuild;

    public String baseAppVersion;

    public TileAppInfo(Context context, PersistenceDelegate persistence,
                       ApiEndpointRepository apiEndpointRepository, JobManager jobManager,
                       UsageStatsManager usageStatsManager, Executor executor, AppTargetSdkHelper targetSdkHelper) {
        this.context = context;
        this.persistence = persistence;
        this.apiEndpointRepository = apiEndpointRepository;
        this.jobManager = jobManager;
        this.usageStatsManager = usageStatsManager;
        this.executor = executor;
        this.targetSdkHelper = targetSdkHelper;
    }

    @Override
    public String getAppId() {
        return Build.DEVICE;
    }

    @Override
    public String getBuildType() {
        if (appVersionWithBuild == null) {
            String[] appVersionParts = appVersionName.split("-");
            appVersionWithBuild = appVersionParts[0] + "." + appVersionCode;
            if (appVersionParts.length > 1) {
                appVersionWithBuild += "-" + appVersionParts[1];
            }
        }
        return appVersionWithBuild;
    }

    @Override
    public String getDeviceId() {
        return Build.MODEL;
    }

    @Override
    public String getFlavor() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public long getLastUpgradeTimestampMs() {
        return persistence.getLastUpgradeTimestampMs();
    }

    @Override
    public String getPlatform() {
        return apiEndpointRepository.getAppId();
    }

    @Override
    public String getUserToken() {
        return Build.FINGERPRINT;
    }

    @Override
    public String getAppVersion() {
        if (baseAppVersion == null) {
            // Only the text before the first '-' is kept, so "5.2.1-beta" gives "5.2.1".
            String[] appVersionParts = appVersionName.split("-");
            baseAppVersion = appVersionParts[0];
        }
        return baseAppVersion;
    }

    @Override
    public int getVersionCode() {
        return appVersionCode;
    }

    @Override
    public String getClientId() {
        return appVersionName;
    }

    @Override
    public String getRegion() {
        return Build.BOARD;
    }

    @Override
    public boolean hasPermission(String permission) {
        return TileAppDelegate.isReleaseFlavor(permission);
    }

    @Override
    public String getAdvertisingId() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getLocale() {
        return Build.BRAND;
    }

    @Override
    public String getCountry() {
        return Build.PRODUCT;
    }

    @Override
    public String getCarrier() {
        // Reads Settings.Secure.ANDROID_ID through the context's content resolver on every call;
        // nothing is cached.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void clearAppCache() {
        // no-op
    }

    @Override
    public Field getBuildConfigField() throws NoSuchFieldException {
        // Returns the reflected public static Build.SERIAL field itself rather than its value; a
        // missing field surfaces as NoSuchFieldException.
        return Build.class.getField("SERIAL");
    }

    @Override
    public String getPackageName() {
        // Yields the adapter name only when the Bluetooth service and adapter both exist and
        // targetSdkHelper reports the nearby-device permission; every other path logs a warning
        // and returns null.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(
                Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            Timber.w("bluetoothManager was null");
            return null;
        }

        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Timber.w("bluetoothAdapter was null");
        } else if (targetSdkHelper.hasNearbyDevicePermission(context)) {
            return bluetoothAdapter.getName();
        } else {
            Timber.w("NearbyDevice Permission is denied");
        }
        return null;
    }

    @Override
    public void onAppUpdated() {
        PackageInfo pInfo;
        try {
            // Flags 0 asks for no extra package data. On NameNotFoundException the version fields
            // keep their previous values, and the comparison below still runs with them.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = pInfo.versionName;
            appVersionCode = pInfo.versionCode;
            targetSdkVersion = pInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e("e=" + e);
        }

        Timber.i("appVersionWithBuildInfo=" + appVersionName + " appVersionNum= " + appVersionCode);
        Timber.i("### Starting Tile " + appVersionName);
        // With current code 700: a stored 0 (first run) sets lastVersionCode to 700, leaves
        // hasUpgraded false and saves 700. A stored 650 sets lastVersionCode to 650 and sets
        // hasUpgraded; because 650 lies in 631..671 it cancels all jobs, then saves 700. A stored
        // 700 skips the block.
        int lastVersionCodeUsed = persistence.getLastAppVersionCodeUsed();
        lastVersionCode = lastVersionCodeUsed == 0 ? appVersionCode : lastVersionCodeUsed;
        if (lastVersionCodeUsed != appVersionCode) {
            if (lastVersionCodeUsed != 0) {
                hasUpgraded = true;
            }
            if (lastVersionCodeUsed > 630 && lastVersionCodeUsed <= 671) {
                jobManager.cancelAllJobs();
            }
            // Saving after the checks means the next launch sees matching codes and skips this
            // block.
            persistence.setLastAppVersionCodeUsed(appVersionCode);
        }
    }

    @Override
    public int getBuildNumber() {
        return lastVersionCode;
    }

    @Override
    public boolean isDebugEnabled() {
        return hasUpgraded;
    }
}
