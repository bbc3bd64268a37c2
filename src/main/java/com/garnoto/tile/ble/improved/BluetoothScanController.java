/*
 * Runs scans for one bundle at a time through a single TileBleScannerV2. startScanBundle stores
 * the bundle, resetting first if the tag changed, then reads the scan mode asynchronously and
 * starts only when the adapter is ready and no scan is running. It counts successful and refused
 * starts for a logged failure ratio. scheduleScanStart spaces starts by the bundle's interval,
 * measured from markScanStart: it either starts now or posts a delayed runnable. stopCurrentScan
 * and resetScan stop the scanner and cancel that runnable, and resetScan also drops the bundle, so
 * scheduleScanStart does nothing until a new bundle is set.
 */
package com.garnoto.tile.ble.improved;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.ScanProgressListener;
import com.garnoto.tile.ble.TileBleScanMode;
import com.garnoto.tile.ble.TileModernBleScanResultReader;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.utils.BleUtils;

public class BluetoothScanController implements ScanProgressListener {

    private static final String TAG = "BluetoothScanController";

    private final DateProvider dateProvider;

    private final TileBleScanMode scanMode;
    private final Handler handler;
    final BluetoothAdapter bluetoothAdapter;
    TileBleScannerV2 scanner;
    final BoseFeatureManager boseFeatureManager;
    /**
     * numScans counts scans handed to the scanner. failedScans counts starts refused because the
     * adapter was not ready or a scan was already running. Only their ratio is logged.
     */
    private int numScans;
    private int failedScans;
    /**
     * Stays at zero until markScanStart is called, so the first scheduleScanStart sees a huge
     * elapsed time and starts at once.
     */
    private long scanStartTime;
    private BluetoothScanBundle scanBundle;
    /**
     * Reads scanBundle when it runs, not when it is posted, so whichever bundle is set at that
     * moment is started. If the bundle is null by then, startScan throws AssertionError.
     */
    private Runnable scanRunnable;

    BluetoothScanController(Context context,
                            BoseFeatureManager boseFeatureManager,
                            BluetoothAdapter bluetoothAdapter,
                            TileBleScanMode scanMode,
                            Handler handler,
                            DateProvider dateProvider,
                            TileModernBleScanResultReader tileModernBleScanResultReader) {
        this.boseFeatureManager = boseFeatureManager;
        this.bluetoothAdapter = bluetoothAdapter;
        this.dateProvider = dateProvider;
        this.scanMode = scanMode;
        this.scanStartTime = 0;
        this.handler = handler;
        this.scanner = new TileBleScannerV2(context, this.bluetoothAdapter, tileModernBleScanResultReader, handler, scanMode);

        scanRunnable = new Runnable() {
            @Override
            public void run() {
                startScan(scanBundle);
            }
        };
    }

    private void startScan(BluetoothScanBundle bundle) {
        if (bundle == null) {
            throw new AssertionError("Scan Bundle was null");
        }
        startScanBundle(bundle);
    }

    void scheduleScanStart() {
        if (scanBundle == null) return;
        // Example: with an interval of 60000 ms, a mark at t=100000 and now at t=130000, 30000 ms
        // remain, so the start is posted for 30 seconds later. With a negative interval, or once
        // the interval has passed, the scan starts immediately.
        long remainingTime = scanBundle.getScanInterval() - (dateProvider.getCurrentTimeMillis() - scanStartTime);

        if (remainingTime <= 0) {
            startScan(scanBundle);
        } else {
            MasterLog.w(
                TAG,
                String.format("Scheduling scan to start in: %d seconds", remainingTime / 1000)
            );
            // Only this line posts scanRunnable, so removing it first leaves at most one delayed
            // start pending.
            handler.removeCallbacks(scanRunnable);
            handler.postDelayed(scanRunnable, remainingTime);
        }
    }

    void resetScan() {
        stopCurrentScan();
        scanBundle = null;
    }

    void stopCurrentScan() {
        // With no bundle held, nothing is stopped and a pending start stays posted.
        if (scanBundle != null) {
            stopScanBundle(scanBundle);
            handler.removeCallbacks(scanRunnable);
        }
    }

    void markScanStart() {
        this.scanStartTime = dateProvider.getCurrentTimeMillis();
    }

    void startScanBundle(BluetoothScanBundle bundle) {
        if(bundle == null){
            throw new AssertionError("Bluetooth ScanBundle Was Null");
        }
        // A bundle with a different tag stops the current scan and clears the old bundle first. A
        // bundle with the same tag replaces the old one without a stop.
        if(this.scanBundle != null && !bundle.getTag().equals(this.scanBundle.getTag()))
            resetScan();
        this.scanBundle = bundle;
        // The scan starts, or is counted as refused, only when the mode callback runs, and it uses
        // the bundle captured here. numScans is incremented before the division, so the logged
        // ratio never divides by zero.
        scanMode.getModeAsync((mode) -> {
            if (BleUtils.isAdapterReady(bluetoothAdapter)) {
                if (!TileBleScanMode.BleMode.SCANNING.equals(mode)) {
                    numScans++;
                    scanner.startLeScan(bundle);
                    MasterLog.e(TAG, "failedScanRatio=" + ((double)failedScans/numScans) + " numScan=" + numScans);
                } else {
                    failedScans++;
                    MasterLog.w(TAG, "didn't start scan, was already scanning");
                }
            } else {
                failedScans++;
                MasterLog.w(TAG, "adapter wasn't ready to scan");
            }
        });
    }

    private void stopScanBundle(BluetoothScanBundle bundle) {
        if (bundle != null) {
            // The scanner is stopped only when the mode reported by the callback is not STOPPED.
            scanMode.getModeAsync((mode) -> {
                if (!TileBleScanMode.BleMode.STOPPED.equals(mode)) {
                    scanner.stopLeScan();
                } else {
                    MasterLog.w(TAG, "didn't stop scan, was already stopped");
                }
            });

        } else{
            MasterLog.w(TAG, "Null bundle nothing to stop");
        }
    }


    /**
     * Sets the bundle without starting, stopping or cancelling anything. scheduleScanStart and the
     * posted runnable then work from it.
     */
    public void setScanBundle(BluetoothScanBundle bundle){
        this.scanBundle = bundle;
    }

}
