/*
 * Runs timed BLE scans through the platform BluetoothLeScanner. startLeScan posts startScan on the
 * handler and schedules stopLeScan after the bundle's scan duration. Both methods keep the shared
 * TileBleScanMode at SCANNING or STOPPED. The scanner is fetched again if it was null, and
 * null-pointer or illegal-state failures are caught and leave the mode STOPPED.
 */
package com.garnoto.tile.ble.improved;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.TileBleScanMode;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.LogUtils;

public class TileBleScannerV2 {
    public static final String TAG = "com.garnoto.tile.ble.improved.TileBleScannerV2";

    private Handler handler;
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    private ScanCallback scanCallback;
    private TileBleScanMode scanMode;

    /**
     * getBluetoothLeScanner returns null while Bluetooth is off, so leScanner may start null and
     * startLeScan retries the lookup.
     */
    protected TileBleScannerV2(Context context,
                               BluetoothAdapter bluetoothAdapter,
                               ScanCallback scanCallback,
                               Handler handler,
                               TileBleScanMode scanMode) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
        this.handler = handler;
        this.scanMode = scanMode;

        MasterLog.v(TAG, "Setting up modern BLE scanner");
        this.leScanner = bluetoothAdapter.getBluetoothLeScanner();
        this.scanCallback = scanCallback;
    }

    /**
     * One shared instance, so stopLeScan can remove the pending auto-stop it was posted as.
     */
    private Runnable stopScanRunnable = () -> stopLeScan();

    public void startLeScan(BluetoothScanBundle bundle) {
        long scanTime = bundle.getScanDuration();
        long timeBetweenScans = bundle.getScanInterval();


        // Only negative values are rejected; a zero duration or interval passes.
        if (scanTime < 0 || timeBetweenScans < 0) {
            throw new IllegalArgumentException("curScanTime and curTimeBetweenScans must both be set and > 0 before calling startLeScan");
        }

        // Mode is set to SCANNING before the scanner checks, so every failure path below puts it
        // back to STOPPED.
        scanMode.setModeInternal(TileBleScanMode.BleMode.SCANNING);

        try {
            if (leScanner == null) {
                MasterLog.v(TAG, "Modern BLE Scanner was null, recreating");
                this.leScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            if (leScanner == null) {
                MasterLog.e(TAG, "startingLeScan modern BLE scanner unavailable");
                scanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
                return;
            }
            MasterLog.v(TAG, "Starting scan with modern scanner with filters");
            // startScan runs later on the handler's thread, so the catch blocks here only see
            // failures raised on the calling thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    leScanner.startScan(bundle.getFilters(), bundle.getSettings(), scanCallback);
                }
            });

            // Without Bluetooth permission the adapter state is not read and STATE_OFF is logged
            // instead.
            int adapterState = BleUtils.hasBluetoothPermission(context) ?
                bluetoothAdapter.getState() : BluetoothAdapter.STATE_OFF;
            MasterLog.w(TAG, "started scan. adapter state was=" + adapterState);
            MasterLog.w(TAG, "scanTime=" + scanTime
                    + " timeBetweenScans=" + timeBetweenScans);
            MasterLog.v(TAG, LogUtils.describeScanState());
            // Schedules the automatic stop after the scan duration; the interval between scans is
            // only logged here.
            handler.postDelayed(stopScanRunnable, bundle.getScanDuration());
        } catch (NullPointerException ne) {
            MasterLog.e(TAG, "startingLeScan ne=" + ne);
            scanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
        } catch (IllegalStateException ie) {
            MasterLog.e(TAG, "startingLeScan ie=" + ie);
            scanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
        }
    }

    public void stopLeScan() {
        MasterLog.w(TAG, "stoppingLeScan, mode when scanning was " + scanMode.getBleMode());
        // When Bluetooth is off, stopScan is not called and the mode is just marked STOPPED.
        if (BleUtils.isBluetoothOn(bluetoothAdapter)) {
            try {
                MasterLog.v(TAG, "Stopping scan with modern BLE scanner");

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        leScanner.stopScan(scanCallback);
                    }
                });

                // Removes the pending auto-stop so a manual stop is not followed by a second one.
                handler.removeCallbacks(stopScanRunnable);

                scanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
                MasterLog.v(TAG, LogUtils.describeStopState());
            } catch (NullPointerException ne) {
                MasterLog.e(TAG, "stoppingLeScan ne=" + ne);
                scanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
            } catch (IllegalStateException ie) {
                MasterLog.e(TAG, "stoppingLeScan ie=" + ie);
                scanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
            }
        } else {
            scanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
        }
    }
}
