/*
 * Receives broadcasts that carry Bluetooth LE scan results and hands them to the injected scan
 * result reader, either as a single result or as a batch. It plugs into DaggerReceiver through
 * three hooks: shouldHandle filters intents, injectDependencies fills the reader, and handleIntent
 * does the dispatch.
 */
package com.garnoto.tile.ble.scan;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.ble.TileModernBleScanResultReader;
import com.garnoto.tile.di.DaggerReceiver;

import java.util.ArrayList;

import javax.inject.Inject;

public class ScanReceiver extends DaggerReceiver {

    @Inject TileModernBleScanResultReader scanResultReader;

    @Override
    protected boolean shouldHandle(Intent intent) {
        // Returns false for a null intent or one without the scan-result list extra.
        return intent != null && intent.hasExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
    }

    @Override
    protected void injectDependencies() {
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    protected void handleIntent(Context context, Intent intent) {
        ArrayList<ScanResult> results = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
        // A single result is delivered as a regular scan callback, anything else as a batch
        if (results.size() == 1) {
            // The callback type falls back to -1 when the intent has no callback-type extra.
            int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);
            scanResultReader.onScanResult(callbackType, results.get(0));
        } else {
            // An empty list also takes this branch, so onBatchScanResults can receive zero results
            // as well as two or more.
            scanResultReader.onBatchScanResults(results);
        }
    }
}
