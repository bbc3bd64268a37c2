/*
 * Supplies the device's Bluetooth adapter address, read from the system BluetoothManager and
 * cached in cachedAddress. getBleInfo returns the cache when it is non-empty and otherwise repeats
 * the lookup. The lookup yields an empty string when the service or adapter is absent or address
 * access is not allowed.
 */
package com.garnoto.tile.managers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;

import com.garnoto.tile.responsibilities.BleInfoDelegate;
import com.garnoto.tile.utils.AppTargetSdkHelper;

import timber.log.Timber;

public class BleInfoManager implements BleInfoDelegate {

    public final Context context;
    public final AppTargetSdkHelper targetSdkHelper;
    public String cachedAddress;

    public BleInfoManager(Context context, AppTargetSdkHelper targetSdkHelper) {
        this.context = context;
        this.targetSdkHelper = targetSdkHelper;
    }

    @Override
    public final String getBleInfo() {
        // An empty result is not kept as final, so the next call tries the lookup again.
        if (TextUtils.isEmpty(cachedAddress)) {
            cachedAddress = attemptToGetBtAddress();
        }
        return cachedAddress;
    }

    private String attemptToGetBtAddress() {
        // An empty string, not null, is the fallback on every path that finds no address.
        String bleAddress = "";
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            Timber.i("bluetoothManager was null");
        } else {
            Timber.i("bluetoothManager was NOT null");
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                Timber.e("bluetoothAdapter was null");
            } else {
                Timber.i("bluetoothAdapter was NOT null");
                String adapterAddress = "";
                // The access check comes first; when it fails, getAddress is never called and the
                // address stays empty.
                if (targetSdkHelper.canAccessBluetoothAddress(context)) {
                    adapterAddress = bluetoothAdapter.getAddress();
                }
                if (TextUtils.isEmpty(adapterAddress)) {
                    Timber.i("bluetoothAdapter address was empty or null");
                } else {
                    bleAddress = adapterAddress;
                }
            }
        }
        return bleAddress;
    }
}
