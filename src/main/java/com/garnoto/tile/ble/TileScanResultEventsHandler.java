/*
 * Handles each device sighting from the scan reader in three steps: notify seen listeners unless
 * control is enabled, stop scanning if the adapter is missing or Bluetooth is off, then forward
 * the sighting. Forwarding goes to ConnectAndScanCoordinator or to the found-device connection
 * manager, chosen by a feature flag read once at construction. Stopping runs on the executor and
 * passes the callback last stored by setScanCallback to the platform scanner, and it moves the
 * shared TileBleScanMode to STOPPED.
 */
package com.garnoto.tile.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;

import com.garnoto.tile.ble.improved.ConnectAndScanCoordinator;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.LogUtils;

import dagger.Lazy;

import java.util.concurrent.Executor;

/**
 * Contains the logic for how to handle ScanResultEvents
 */
public class TileScanResultEventsHandler implements TileBleScanResultReader.ScanResultEventsHandler {

    private static final String TAG = TileScanResultEventsHandler.class.getName();

    private final TileBleFoundDeviceConnectionManager foundDeviceConnectionManager;
    private final TileSeenListeners seenListeners;
    private final BluetoothAdapter bluetoothAdapter;
    private final BleThreadDelegate threadDelegate;
    private final BleControlStatusManager controlStatusManager;
    private final TileBleScanMode scanMode;
    private final BluetoothLeScanner leScanner;
    private final Executor executor;
    /**
     * Captured once in the constructor, so later flag changes do not affect this instance.
     */
    private final boolean useImprovedBle;
    /**
     * The coordinator is only created on the first sighting handled with the flag on.
     */
    private final Lazy<ConnectAndScanCoordinator> connectAndScanCoordinator;

    /**
     * Not final and null until setScanCallback runs; stopScan receives whatever value is here when
     * the stop task executes.
     */
    private ScanCallback scanCallback;

    TileScanResultEventsHandler(TileBleFoundDeviceConnectionManager foundDeviceConnectionManager,
                                TileSeenListeners seenListeners, BluetoothAdapter bluetoothAdapter,
                                BleThreadDelegate threadDelegate, BleControlStatusManager controlStatusManager,
                                TileBleScanMode scanMode,
                                Executor executor,
                                ImprovedBleRefactorFeatureManager featureManager,
                                Lazy<ConnectAndScanCoordinator>  connectAndScanCoordinator) {
        this.foundDeviceConnectionManager = foundDeviceConnectionManager;
        this.seenListeners = seenListeners;
        this.bluetoothAdapter = bluetoothAdapter;
        this.threadDelegate = threadDelegate;
        this.controlStatusManager = controlStatusManager;
        this.scanMode = scanMode;
        // Scanner is fetched once; null when no adapter exists, which stopScanNoChecks tolerates.
        this.leScanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
        this.executor = executor;
        this.connectAndScanCoordinator = connectAndScanCoordinator;
        this.useImprovedBle = featureManager.isEnabled();
    }

    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void handleScan(BluetoothDevice device, int rssi, boolean seenWithiBeaconAdvertisement, boolean seenWithStandardBleAdvertisement) {
        // Seen listeners are notified only while control is disabled.
        if (!controlStatusManager.isControlEnabled()) {
            seenListeners.notifyTileSeen(device.getAddress());
        }

        // A stop is requested but handling continues, so this sighting is still forwarded below.
        if (bluetoothAdapter == null || !BleUtils.isBluetoothOn(bluetoothAdapter)) {
            stopScanNoChecks();
        }

        if (useImprovedBle) {
            // Called directly on the caller's thread, unlike the legacy path which is posted to
            // the BLE thread.
            connectAndScanCoordinator.get().onDeviceFound(
                    device,
                    rssi,
                    seenWithiBeaconAdvertisement ? "IBEACON_ADVERTISEMENT" : "NONE",
                    seenWithStandardBleAdvertisement);
        }
        else {
            // Posted, so the connection manager runs on the BleThreadDelegate thread after this
            // method returns.
            threadDelegate.post(() -> foundDeviceConnectionManager.onDeviceFound(
                            device,
                            rssi,
                            seenWithiBeaconAdvertisement ? "IBEACON_ADVERTISEMENT" : "NONE",
                            seenWithStandardBleAdvertisement));
        }
    }

    @SuppressLint("NewApi")
    private void stopScanNoChecks() {
        executor.execute(() -> {
            if (!TileBleScanMode.BleMode.STOPPED.equals(scanMode.getBleMode())) {
                MasterLog.v(TAG, "stopLeScanNoChecks");
                try {
                    MasterLog.v(TAG, "Stopping scan with modern BLE scanner");
                    if (leScanner != null) {
                        // Without a scanner the platform stop is skipped, yet the mode below is
                        // still set to STOPPED.
                        leScanner.stopScan(scanCallback);
                    }
                    scanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
                    MasterLog.v(TAG, LogUtils.getLogInfo());
                } catch (Exception e) {
                    MasterLog.e(TAG, "noChecks e=" + e);
                }
            }
        });
    }

}
