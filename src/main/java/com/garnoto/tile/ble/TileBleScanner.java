/*
 * Runs duty-cycled BLE scans. startLeScan requires scanTime and timeBetweenScans to be set first,
 * and otherwise throws. On the executor it refuses to start if TileBleScanMode already says
 * SCANNING. It then builds filters and settings and starts a scan through either a PendingIntent
 * or the callback. After scanTime the stop-then-start runnable stops the scan. If repeating is
 * set, it posts a restart after timeBetweenScans that calls startLeScan again with the stored
 * options. TileBleScanMode is the shared state that keeps starts and stops from doubling up.
 */
package com.garnoto.tile.ble;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.ParcelUuid;

import com.garnoto.tile.ble.scan.ScanReceiver;
import com.garnoto.tile.ble.scan.ScannerLogger;
import com.garnoto.tile.constants.BluetoothConstants;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.featureflags.BleAudioFeatureManager;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

@Deprecated
public class TileBleScanner {

    /**
     * May be null; the constructor accepts that and leaves the LE scanner null too.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Fetched again on the next start when null.
     */
    private BluetoothLeScanner bluetoothLeScanner;
    /**
     * Created lazily by getScanPendingIntent; stopLeScan stops it only once it exists.
     */
    private PendingIntent scanPendingIntent;

    private final Context context;
    private final ScanCallback scanCallback;
    private final Executor executor;
    private final Handler handler;
    private final BleAudioFeatureManager bleAudioFeatureManager;
    private final TileBleScanMode bleScanMode;
    private final BoseFeatureManager boseFeatureManager;
    private final BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager;
    private final ScanProgressListeners scanProgressListeners;
    private final AndroidOFeatureManager androidOFeatureManager;
    private final ScannerLogger scannerLogger;

    /**
     * One list reused across scans, cleared and refilled on every start.
     */
    private final List<ScanFilter> scanFilters = new ArrayList<>();

    // State from when we last told the stack to scan
    private boolean repeating;
    private boolean stickyMatch = false;
    /**
     * -1 marks the value as unset, and startLeScan throws while it is negative. Zero passes the
     * check.
     */
    private long scanTime = -1;         // time to scan, in millis
    private long timeBetweenScans = -1; // time to wait between scans, in millis
    private boolean lowLatency = false;

    private int failedScans;
    /**
     * Counted only after startScan returns without a caught exception; used in the failure-ratio
     * log.
     */
    private int numScans;

    public static final String TAG = TileBleScanner.class.getName();

    public TileBleScanner(Context context, BluetoothAdapter bluetoothAdapter, ScanCallback scanCallback,
                          Executor executor, Handler handler, BleAudioFeatureManager bleAudioFeatureManager,
                          TileBleScanMode bleScanMode, BoseFeatureManager boseFeatureManager,
                          BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager,
                          ScanProgressListeners scanProgressListeners, AndroidOFeatureManager androidOFeatureManager,
                          ScannerLogger scannerLogger) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
        this.scanCallback = scanCallback;
        this.executor = executor;
        this.handler = handler;
        this.bleAudioFeatureManager = bleAudioFeatureManager;
        this.bleScanMode = bleScanMode;
        this.boseFeatureManager = boseFeatureManager;
        this.bleConnectionConfigurationFeatureManager = bleConnectionConfigurationFeatureManager;
        this.scanProgressListeners = scanProgressListeners;
        this.androidOFeatureManager = androidOFeatureManager;
        this.scannerLogger = scannerLogger;

        MasterLog.v(TAG, "Setting up modern BLE scanner");
        // A null adapter gives a null LE scanner.
        bluetoothLeScanner = (bluetoothAdapter != null) ? bluetoothAdapter.getBluetoothLeScanner() : null;

    }

    // Scan filter used to only allow find tiles
    private ScanFilter buildManufacturerFilter() {
        byte[] manufacturer = GeneralUtils.hexStringToByteArray("02159d41000035d6f4ddba60e7bd8dc491c0fb9a5734db");
        // Mask is 0xFF for every byte except the last five. Those stay 0 and so are not compared.
        byte[] manufacturerMask = new byte[manufacturer.length];
        for (int i = 0; i < manufacturerMask.length; i++) {
            manufacturerMask[i] = 0;
        }
        // With a mask of length n, indices 0 through n-6 become 0xFF and the last five keep 0.
        for (int i = 0; i < manufacturerMask.length - 5; i++) {
            manufacturerMask[i] = (byte) 0xFF;
        }
        ScanFilter.Builder builder = new ScanFilter.Builder()
                .setManufacturerData(0x4C, manufacturer, manufacturerMask); // Apple Manufacturer ID
        return builder.build();
    }

    /**
     * The UUID goes through its string form to become a ParcelUuid for the filter.
     */
    private ScanFilter buildServiceUuidFilter(UUID uuid) {
        return new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(uuid.toString()))
                .build();
    }

    public void setTimeBetweenScans(long timeBetweenScans) {
        this.timeBetweenScans = timeBetweenScans;
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public void setScanOptions(boolean lowLatency, boolean stickyMatch) {
        this.stickyMatch = stickyMatch;
        this.lowLatency = lowLatency;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    /**
     * Uses the options last stored by setScanOptions, so a repeating cycle keeps the latency and
     * sticky-match choice of the first start.
     */
    private Runnable restartScanRunnable = new Runnable() {
        @Override
        public void run() {
            MasterLog.v(TAG, "Restart LE Scan Runnable");
            scannerLogger.logRestartScanRunnable();
            startLeScan(lowLatency, stickyMatch);
        }
    };


    /**
     * Posted after each successful start. repeating is read when this runs, so clearing it
     * mid-scan ends the cycle after this stop. For example, with scanTime 10000 and
     * timeBetweenScans 5000 the device scans for 10 s, pauses for 5 s, then scans again.
     */
    private Runnable stopStartScanRunnable = new Runnable() {
        @Override
        public void run() {
            MasterLog.v(TAG, "Stop then start LE Scan Runnable");
            scannerLogger.logStopThenStartScan();
            stopLeScan();
            if (repeating) {
                handler.postDelayed(restartScanRunnable, timeBetweenScans);
            }
        }
    };

    public void startLeScan(final boolean lowLatency, final boolean match) {
        // The options are stored before the timing check, so they change even when this call then
        // throws.
        setScanOptions(lowLatency, match);
        //Verify that we have correct parameters
        if ((scanTime < 0) || (timeBetweenScans < 0)) {
            throw new IllegalArgumentException("curScanTime and curTimeBetweenScans must both be set " +
                    "and > 0 before calling startLeScan");
        }

        // Bluetooth is checked here on the caller's thread and again inside the task, because the
        // adapter can switch off before the task runs.
        if (BleUtils.isBluetoothOn(bluetoothAdapter)) {
            scannerLogger.logStartScan();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Don't start scanning if already scanning
                    if (TileBleScanMode.BleMode.SCANNING.equals(bleScanMode.getBleMode())
                            || !BleUtils.isBluetoothOn(bluetoothAdapter)) {
                        MasterLog.w(TAG, "didn't start scan, was already scanning");
                        scannerLogger.logAlreadyScanning();
                        return;
                    }

                    scannerLogger.logStartScanRunnable();

                    // Drops any pending restart so a manual start is not followed by a second
                    // start from an earlier cycle.
                    handler.removeCallbacks(restartScanRunnable);
                    // The mode is set before startScan so a concurrent start returns early. Both
                    // catch blocks put it back to STOPPED.
                    bleScanMode.setModeInternal(TileBleScanMode.BleMode.SCANNING);
                    try {
                        if (null == bluetoothLeScanner) {
                            MasterLog.v(TAG, "Modern BLE Scanner was null, recreating");
                            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                        }

                        MasterLog.v(TAG, "Starting scan with modern scanner with filters");
                        scanFilters.clear();

                        // Sticky match filters only on the secondary service UUID. Otherwise the
                        // primary UUID and the manufacturer filter are used. With Bose enabled the
                        // list ends up with two or three filters.
                        if (match) {
                            ScanFilter scanFilter = buildServiceUuidFilter(BluetoothConstants.secondaryUuid);
                            scanFilters.add(scanFilter);
                        } else {
                            ScanFilter scanFilter = buildServiceUuidFilter(BluetoothConstants.primaryUuid);
                            scanFilters.add(scanFilter);

                            ScanFilter manufacturerFilter = buildManufacturerFilter();
                            scanFilters.add(manufacturerFilter);
                        }

                        if (boseFeatureManager.isEnabled()) {
                            ScanFilter boseScanFilter = new ScanFilter.Builder()
                                    .setServiceUuid(ParcelUuid.fromString(TileConstants.boseServiceUuid.toString())).build();
                            scanFilters.add(boseScanFilter);
                        }

                        ScanSettings scanSettings = buildScanSettings();
                        // In the PendingIntent case results arrive as broadcasts to ScanReceiver
                        // instead of through scanCallback.
                        if (androidOFeatureManager.usePendingIntentScan()) {
                            bluetoothLeScanner.startScan(scanFilters, scanSettings, getScanPendingIntent());
                        } else {
                            bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback);
                        }

                        // The adapter state is read only with Bluetooth permission; without it the
                        // log shows STATE_OFF.
                        int adapterState = BleUtils.hasBluetoothPermission(context)
                                ? bluetoothAdapter.getState()
                                : BluetoothAdapter.STATE_OFF;
                        MasterLog.w(TAG, "started scan. adapter state was=" + adapterState);

                        MasterLog.w(TAG, "scanTime=" + scanTime +
                                " timeBetweenScans=" + timeBetweenScans);
                        numScans++;
                        MasterLog.v(TAG, LogUtils.describeScanStart());
                        MasterLog.e(TAG, "failedScanRatio=" + (double) failedScans
                                / (double) numScans + " numScan=" + numScans);
                        // Schedules the stop that drives the duty cycle; it is posted only when
                        // startScan succeeded.
                        handler.postDelayed(stopStartScanRunnable, scanTime);
                    } catch (NullPointerException ne) {
                        MasterLog.e(TAG, "startingLeScan ne=" + ne);
                        bleScanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
                        return;
                    } catch (IllegalStateException ie) {
                        MasterLog.e(TAG, "startingLeScan ie=" + ie);
                        bleScanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
                        return;
                    }
                    scanProgressListeners.notifyScanProgress(scanTime, timeBetweenScans);
                }
            });

        } else {
            MasterLog.w(TAG, "adapter wasn't ready to scan");

        }
    }

    public void stopLeScan() {
        MasterLog.w(TAG, "stoppingLeScan, mode when scanning was " + bleScanMode.getBleMode());
        scannerLogger.logStopScan();
        // With Bluetooth off nothing is posted, so the mode is left as it was.
        if (BleUtils.isBluetoothOn(bluetoothAdapter)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    scannerLogger.logStopScanRunnable();
                    // Don't stop scanning if already stopped
                    if (TileBleScanMode.BleMode.STOPPED.equals(bleScanMode.getBleMode())) {
                        return;
                    }
                    if (BleUtils.isBluetoothOn(bluetoothAdapter)) {
                        try {
                            MasterLog.v(TAG, "Stopping scan with modern BLE scanner");
                            // Both stop calls are made because a start may have used either the
                            // callback or the PendingIntent.
                            bluetoothLeScanner.stopScan(scanCallback);
                            if (scanPendingIntent != null) {
                                bluetoothLeScanner.stopScan(scanPendingIntent);
                            }

                            MasterLog.v(TAG, LogUtils.describeScanStop());
                        } catch (NullPointerException | IllegalStateException ne) {
                            MasterLog.e(TAG, "stoppingLeScan ne=" + ne);
                        }
                    }
                    bleScanMode.setModeInternal(TileBleScanMode.BleMode.STOPPED);
                    scanProgressListeners.notifyScanComplete();
                }
            });
        }
    }

    /**
     * Reads lowLatency and stickyMatch from the fields set by the last setScanOptions call.
     */
    private ScanSettings buildScanSettings(){
        ScanSettings.Builder settingsBuilder;
        if (lowLatency) {
            MasterLog.v(TAG, "Scanning for LE devices with Low Latency");
            settingsBuilder = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        } else {
            MasterLog.v(TAG, "Scanning for LE devices in Balanced Power Mode");
            settingsBuilder = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        }

        // Activate batching if supported and allowed
        if (bluetoothAdapter.isOffloadedScanBatchingSupported() && !stickyMatch &&
                (bleConnectionConfigurationFeatureManager.getShouldPreferBatchScan()
                        || (bleAudioFeatureManager.isEnabled() &&
                        BleUtils.hasConnectedBluetoothDevices(context, bluetoothAdapter)))){
            long reportDelay = bleAudioFeatureManager.getReportDelay();
            MasterLog.v(TAG, "Scanning with report delay: " + reportDelay + " ms");
            settingsBuilder.setReportDelay(reportDelay);
        }
        // Sticky match mode is applied only if requested, enabled by configuration and supported
        // by the platform.
        if (stickyMatch && bleConnectionConfigurationFeatureManager.getActivateScanMatchModeSticky()
                && GeneralUtils.supportsScanMatchMode()) {
            MasterLog.v(TAG, "Scanning with MATCH_MODE_STICKY");
            settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        }
        return settingsBuilder.build();
    }

    /**
     * Only removes the pending runnables. A scan already running keeps going and the mode stays as
     * it is, so stopLeScan is needed to end it.
     */
    public void shutdown() {
        scannerLogger.logCancelScans();
        handler.removeCallbacks(restartScanRunnable);
        handler.removeCallbacks(stopStartScanRunnable);
    }

    /**
     * Built once with request code 0 and FLAG_UPDATE_CURRENT, then cached so the same intent can
     * later be passed to stopScan.
     */
    private PendingIntent getScanPendingIntent()
    {
        if (scanPendingIntent == null) {
            Intent intent = new Intent(context, ScanReceiver.class);
            scanPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return scanPendingIntent;
    }

}
