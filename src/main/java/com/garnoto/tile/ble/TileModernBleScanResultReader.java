/*
 * Receives Android BLE scanner callbacks and hands their handling to the thread behind
 * BleThreadDelegate before passing results on. A single result goes on only if it carries raw
 * scan-record bytes: its address goes to ScanResultReaderListeners, then the result goes to
 * TileBleScanResultReader. A batch goes to the reader whole, but only addresses of entries with
 * bytes are reported, in one notification. Scan failures skip the delegate and report the error
 * code to the listeners on the calling thread.
 */
package com.garnoto.tile.ble;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.BleThreadDelegate;

import java.util.ArrayList;
import java.util.List;

public class TileModernBleScanResultReader extends ScanCallback {

    private static String TAG = TileModernBleScanResultReader.class.getName();

    private final TileBleScanResultReader scanResultReader;
    private final BleThreadDelegate threadDelegate;
    private final ScanResultReaderListeners listeners;

    /**
     * Package-private, so instances come from the generated factory.
     */
    TileModernBleScanResultReader(TileBleScanResultReader scanResultReader,
                                  BleThreadDelegate threadDelegate,
                                  ScanResultReaderListeners listeners) {
        this.scanResultReader = scanResultReader;
        this.threadDelegate = threadDelegate;
        this.listeners = listeners;
    }

    @Override
    public void onScanResult(int callbackType, final ScanResult result) {
        // The result is captured and handled later on the delegate's thread, so this callback
        // returns without doing the work itself.
        threadDelegate.post(() -> {
            handleScanResult(result);
        });
    }

    private void handleScanResult(ScanResult result) {
        MasterLog.v(TAG, "BLE DEVICE FOUND: " + result.toString());
        // Results without a scan record or its bytes are dropped silently: neither listeners nor
        // reader see them.
        if (result.getScanRecord() != null && result.getScanRecord().getBytes() != null) {
            // Listeners learn the address before the reader processes the result.
            listeners.notifyAddresses(result.getDevice().getAddress());
            scanResultReader.onScanResult(result);
        }
    }

    @Override
    public void onBatchScanResults(final List<ScanResult> results) {
        threadDelegate.post(() -> {
            // Sized to the batch, which is the most addresses it can hold.
            List<String> addresses = new ArrayList<>(results.size());
            MasterLog.v(TAG, "BATCH BLE DEVICES FOUND: " + results.size());
            for (ScanResult result : results) {
                if (result.getScanRecord() != null && result.getScanRecord().getBytes() != null) {
                    MasterLog.v(TAG, "BLE DEVICE FOUND: " + result.toString());
                    addresses.add(result.getDevice().getAddress());
                }
            }
            // The reader receives the full list, including entries lacking bytes; the byte check
            // only filters addresses.
            scanResultReader.processScanResults(results);
            // One notification per batch; an empty array when no entry had bytes, e.g. three
            // results all missing records give length zero.
            listeners.notifyAddresses(addresses.toArray(new String[0]));
        });
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        // Not posted, unlike the result paths, so listeners hear the failure on the callback's own
        // thread.
        listeners.notifyScanState(errorCode);
    }
}
