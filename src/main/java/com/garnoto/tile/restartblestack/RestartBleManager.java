/*
 * Turns Bluetooth LE events into numbered messages on a RestartProcessingQueue. The constructor
 * registers the scan and connection listeners with the given notifier and manager, so events flow
 * in from then on. A connection change posts message 6 when connected and 5 when not. A scan
 * failure posts 2 unless the scan had already started. An explicit request sends command 8 with
 * the request type in a Bundle.
 */
package com.garnoto.tile.restartblestack;

import android.bluetooth.le.ScanCallback;
import android.os.Bundle;

import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.pelsaza.android.ble.scan.ScanType;
import com.pelsaza.android.ble.scan.result.ScanResultListener;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.core.connection.ble.BleConnectionChangedListener;

import helpers.LogMessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RestartBleManager {

    /**
     * Fixed set of four reason strings, wrapped unmodifiable so that callers cannot add or remove
     * entries.
     */
    public final static Set<String> restartReasons;

    static {
        restartReasons = Collections.unmodifiableSet(
                new HashSet<String>() {{
                    add("RESTART_REASON_CMD_REQUESTED");
                    add("RESTART_REASON_DEFERRED_RESTART");
                    add("RESTART_REASON_DROPS_AND_FAILURES");
                    add("RESTART_REASON_SCAN_FAILED");
                }}
        );
    }

    public final ScanResultListener scanResultListener = new ScanResultListenerImpl();
    public final BleConnectionChangedListener bleConnectionListener = new BleConnectionChangedListenerImpl();
    public final RestartProcessingQueue processingQueue;

    public RestartBleManager(RestartProcessingQueue processingQueue, ScanResultNotifier scanResultNotifier, BleConnectionChangedManager bleConnectionChangedManager) {
        this.processingQueue = processingQueue;
        scanResultNotifier.addListener(scanResultListener);
        bleConnectionChangedManager.addListener(bleConnectionListener);
    }

    public final void requestRestart(String ctrlValue) {
        Bundle bundle = LogMessageBuilder.stringBundle("ARG_CONNECTION_FAILED_TYPE_OF_REQUEST", ctrlValue);
        processingQueue.sendCommand(8, bundle);
    }

    public final void sendRestartMessage(int messageCode) {
        processingQueue.sendMessage(processingQueue.obtainMessage(messageCode));
    }

    public class BleConnectionChangedListenerImpl implements BleConnectionChangedListener {

        @Override
        public final void onBleConnectionChanged(boolean isConnected) {
            if (isConnected) {
                sendRestartMessage(6);
            } else {
                sendRestartMessage(5);
            }
        }
    }

    public class ScanResultListenerImpl implements ScanResultListener {
        @Override
        public final void onScanResults(ArrayList results) {

        }

        @Override
        public final void onScanFailed2(ScanType scanType, int errorCode) {
            // SCAN_FAILED_ALREADY_STARTED means a scan is already running, so it does not post a
            // message; every other error code posts 2.
            if (errorCode != ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
                sendRestartMessage(2);
            }
        }
    }

}
