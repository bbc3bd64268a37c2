/*
 * Keeps BLE scanning in step with two connection pipelines, one for discovery and one for
 * activation (shipping), by tracking a ScanState and an isScanning flag. Scan progress events,
 * connection delegate callbacks and stop requests all arrive here. They start, pause or reschedule
 * scans on BluetoothScanController and pass scan results to the delegate of the current mode. In
 * legacy mode, a mode switch requested while no scan runs is parked in a pending-transition state.
 * advanceScanState completes it once a connection phase ends, a user connection completes or a
 * GATT connection closes. Scan bundles get mode-specific filters and timing and are posted to the
 * handler.
 */
package com.garnoto.tile.ble.improved;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.BleConnectionConfigurationFeatureManager;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.ImprovedBleRefactorFeatureManager;
import com.garnoto.tile.ble.ScanProgressListener;
import com.garnoto.tile.ble.ScanProgressListeners;
import com.garnoto.tile.ble.TileBleConnectionDelegate;
import com.garnoto.tile.ble.TileBleScanResultReader;
import com.garnoto.tile.featureflags.BleAudioFeatureManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;

/**
 * Coordinates BLE scanning with the connection phases of the discovery and shipping (activation) modes.
 */
public class ConnectAndScanCoordinator implements ScanProgressListener, BluetoothScanDelegate,
        ConnectionPhaseCompletedListener, StopScanningImmediatelyListener {

    private static final String TAG = "ConnectAndScanCoordinator";

    private final Context context;
    private final BluetoothAdapter bluetoothAdapter;
    private final BleAudioFeatureManager bleAudioFeatureManager;
    private final BluetoothScanController bluetoothScanController;
    private final BoseFeatureManager boseFeatureManager;
    private final BleThreadDelegate bleThreadDelegate;
    private final BleControlStatusManager bleControlStatusManager;
    private final BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager;
    private final ActivateTileBleConnectionDelegate activateTileBleConnectionDelegate;
    private final AppStateTrackerDelegate appStateTrackerDelegate;
    private final TileBleConnectionDelegate tileBleConnectionDelegate;
    private final Handler handler;
    private final DateProvider dateProvider;
    /**
     * Holds cached scan results; the cache is cleared whenever activation mode is turned off.
     */
    private TileBleScanResultReader tileBleScanResultReader;

    /**
     * Starts as DISCOVERY. The two pending values mean a mode switch was requested while no legacy
     * scan was running, and it will run at the next connection event. Scan start and parameter
     * requests match no branch while a pending value is set.
     */
    private ScanState scanState;
    /**
     * Set true at construction, by onScanProgress and onScanResumed, and when a pending transition
     * completes; set false by onScanComplete and onScanPaused. In legacy mode it decides whether
     * work happens now or waits for a connection event.
     */
    private boolean isScanning;
    // When set, scanning and connecting alternate instead of running at the same time.
    private final boolean legacyScanEnabled;

    private enum ScanState {
        DISCOVERY,
        SHIPPING,
        SHIPPING_PENDING_TRANSITION,
        DISCOVERY_PENDING_TRANSITION,
    }

    /**
     * Registers this instance as phase, scan and stop-scan listener on both delegates and on
     * scanProgressListeners, so events may start arriving as soon as construction returns.
     */
    ConnectAndScanCoordinator(Context context,
                              BluetoothAdapter bluetoothAdapter,
                              BleAudioFeatureManager bleAudioFeatureManager,
                              BluetoothScanController bluetoothScanController,
                              BoseFeatureManager boseFeatureManager,
                              BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager,
                              ActivateTileBleConnectionDelegate activateTileBleConnectionDelegate,
                              AppStateTrackerDelegate appStateTrackerDelegate,
                              TileBleConnectionDelegate tileBleConnectionDelegate,
                              BleControlStatusManager bleControlStatusManager,
                              BleThreadDelegate bleThreadDelegate,
                              Handler handler,
                              ScanProgressListeners scanProgressListeners,
                              TileBleScanResultReader tileBleScanResultReader,
                              DateProvider dateProvider,
                              ImprovedBleRefactorFeatureManager improvedBleRefactorFeatureManager) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
        this.bleAudioFeatureManager = bleAudioFeatureManager;
        this.bluetoothScanController = bluetoothScanController;
        this.boseFeatureManager = boseFeatureManager;
        this.bleThreadDelegate = bleThreadDelegate;
        this.bleControlStatusManager = bleControlStatusManager;
        this.bleConnectionConfigurationFeatureManager = bleConnectionConfigurationFeatureManager;
        this.activateTileBleConnectionDelegate = activateTileBleConnectionDelegate;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.tileBleConnectionDelegate = tileBleConnectionDelegate;
        this.handler = handler;
        this.dateProvider = dateProvider;
        this.tileBleScanResultReader = tileBleScanResultReader;
        // Treats the coordinator as scanning until the first scan completes, so early mode
        // switches run immediately.
        setScanning(true);

        activateTileBleConnectionDelegate.setConnectionPhaseCompletedListener((ConnectionPhaseCompletedListener) this);
        this.tileBleConnectionDelegate.setBluetoothScanDelegate(this);
        activateTileBleConnectionDelegate.setStopScanningImmediatelyListener((StopScanningImmediatelyListener) this);

        scanProgressListeners.registerListener(this);

        scanState = ScanState.DISCOVERY;
        // Read once here; later changes to the feature flag do not affect this instance.
        legacyScanEnabled = !improvedBleRefactorFeatureManager.getShouldAllowSimultaneousConnectingAndScanning();
    }

    private void setScanning(boolean isScanning) {
        this.isScanning = isScanning;
    }

    @Override
    public void onScanProgress(long startTime, long duration) {
        MasterLog.v(TAG, "scan started");
        setScanning(true);
    }

    /**
     * In legacy mode, the gap between scans is handed to the active mode's delegate, and pending
     * states get nothing here. Otherwise onConnectionPhaseCompleted either schedules the next scan
     * or finishes a pending switch.
     */
    @Override
    public void onScanComplete() {
        setScanning(false);
        bluetoothScanController.markScanStart();
        MasterLog.v(TAG, "scan ended");
        if(legacyScanEnabled) {
            if (scanState == ScanState.SHIPPING) {
                activateTileBleConnectionDelegate.onScanEnded();
            } else if (scanState == ScanState.DISCOVERY) {
                tileBleConnectionDelegate.onScanEnded();
            }
        } else {
            onConnectionPhaseCompleted();
        }
    }

    @Override
    public void onStartLeScan() {
        MasterLog.v(TAG, "start le scan");
        if (scanState == ScanState.SHIPPING) {
            startShippingScan();
        } else if (scanState == ScanState.DISCOVERY) {
            startDefaultDiscoveryScan();
        }
    }

    @Override
    public void onStopLeScan() {
        MasterLog.v(TAG, "stop le scan");
        bluetoothScanController.resetScan();
    }

    /**
     * In shipping mode the requested values are ignored, and startShippingScan's fixed 10000 ms
     * duration and 2000 ms interval are used; only discovery uses the requested values.
     */
    @Override
    public void onScanParamsRequested(long scanDurationMs, long scanIntervalMs) {
        MasterLog.v(TAG, "Request scan params :" + scanDurationMs + "between " + scanIntervalMs);
        if (scanState == ScanState.SHIPPING) {
            startShippingScan();
        } else if (scanState == ScanState.DISCOVERY) {
            startDiscoveryScan(scanDurationMs, scanIntervalMs);
        }
    }

    /**
     * The enabled check runs on the caller's thread, while the switch itself runs on the BLE
     * thread. Without legacy scanning, or while a scan is running, shipping mode starts at once.
     * Otherwise the state becomes SHIPPING_PENDING_TRANSITION, and advanceScanState completes it
     * on the next connection event.
     */
    @Override
    public void onStartActivationMode() {
        MasterLog.w(TAG, "starting activation mode");
        if (!bleControlStatusManager.isActivationModeEnabled()) {
            bleThreadDelegate.runOnBleThread(new Runnable() {
                @Override
                public void run() {
                    activateTileBleConnectionDelegate.resetConnectionState();

                    if(isScanning || !legacyScanEnabled) {
                        MasterLog.v(TAG, "Immediately begin activationg mode");
                        startShippingMode();
                    } else {
                        MasterLog.v(TAG, "Setting state to pending shipping mode");
                        scanState = ScanState.SHIPPING_PENDING_TRANSITION;
                    }
                }
            });
        }
    }

    /**
     * Mirrors onStartActivationMode for the return to discovery. The result reader's cache is
     * cleared first, so discovery starts with it empty.
     */
    @Override
    public void onStopActivationMode() {
        MasterLog.w(TAG, "stopping activation mode");
        if (bleControlStatusManager.isActivationModeEnabled()) {
            bleThreadDelegate.runOnBleThread(new Runnable() {
                @Override
                public void run() {
                    tileBleScanResultReader.clearCache();
                    activateTileBleConnectionDelegate.resetConnectionState();

                    if(isScanning || !legacyScanEnabled) {
                        MasterLog.v(TAG, "Immediately begin discovery mode");
                        startDiscoveryMode();
                    } else {
                        MasterLog.v(TAG, "Setting state to pending discovery mode");
                        scanState = ScanState.DISCOVERY_PENDING_TRANSITION;
                    }
                }
            });
        }
    }

    /**
     * DISCOVERY or SHIPPING schedules the next scan start; a pending state performs the postponed
     * switch instead. For example, after onStopActivationMode left DISCOVERY_PENDING_TRANSITION,
     * this call sets isScanning and enters discovery mode.
     */
    @Override
    public void onConnectionPhaseCompleted() {
        MasterLog.v(TAG, "Connection phase complete");
        switch (scanState) {
            case DISCOVERY:
            case SHIPPING:
                bluetoothScanController.scheduleScanStart();
                break;
            case SHIPPING_PENDING_TRANSITION:
            case DISCOVERY_PENDING_TRANSITION:
                advanceScanState();
                break;
        }
    }

    @Override
    public void requestStopScan() {
        MasterLog.v(TAG, "Requesting stop scan");
        bluetoothScanController.stopCurrentScan();
    }

    /**
     * With legacy scanning on, connection events during a scan are ignored. Otherwise
     * advanceScanState either drains pending connections or completes a pending mode switch.
     */
    @Override
    public void onUserConnectionComplete() {
        MasterLog.v(TAG, "Notif user connection complete");
        if(isScanning && legacyScanEnabled) {
            MasterLog.v(TAG, "In scan mode doing nothing on connection event");
        } else {
            advanceScanState();
        }
    }

    /**
     * Follows the same rule as onUserConnectionComplete.
     */
    @Override
    public void onGattConnectionClosed() {
        MasterLog.v(TAG, "Bluetooth Gatt Connection closed");
        if(isScanning && legacyScanEnabled) {
            MasterLog.v(TAG, "In scan mode doing nothing on connection event");
        } else {
            advanceScanState();
        }
    }

    /**
     * The flag is set before onStartLeScan so the bundle posted by submitScanBundle finds
     * isScanning true and is started, not only stored.
     */
    @Override
    public void onScanResumed() {
        setScanning(true);
        onStartLeScan();
    }

    /**
     * Clears the flag first, so in legacy mode any bundle submitted later is stored instead of
     * started until scanning resumes.
     */
    @Override
    public void onScanPaused() {
        setScanning(false);
        onStopLeScan();
    }

    /**
     * Turns the activation flag off before the discovery scan is submitted, and tells the
     * activation delegate last.
     */
    private void startDiscoveryMode() {
        bleControlStatusManager.setActivationModeEnabled(false);
        setScanState(ScanState.DISCOVERY);
        startDefaultDiscoveryScan();
        activateTileBleConnectionDelegate.onActivationModeEnded();
        MasterLog.v(TAG, "Sent end activation mode");
    }

    /**
     * onStartActivationMode and onStopActivationMode test the flag set here, so a repeated start
     * is dropped until discovery mode clears it.
     */
    private void startShippingMode() {
        setScanState(ScanState.SHIPPING);
        bleControlStatusManager.setActivationModeEnabled(true);
        startShippingScan();
        activateTileBleConnectionDelegate.onActivationModeStarted();
        MasterLog.v(TAG, "Sending begin activationg mode");
    }

    private void setScanState(ScanState scanState) {
        this.scanState = scanState;
    }


    /**
     * Shipping scans use fixed timing (10000 ms duration, 2000 ms interval) at low latency. The
     * Tile UUID filter is added when the Bose feature is on. Sticky match mode is used only when
     * both the configuration flag and device support allow it. Always returns true.
     */
    private boolean startShippingScan() {
        setScanState(ScanState.SHIPPING);
        BluetoothScanBundle.Builder builder = new BluetoothScanBundle.Builder().addSecondaryServiceFilter()
                .setScanDuration(10000L)
                .setScanInterval(2000L)
                .setScanModeLowLatency()
                .setTag("SHIPPING_MODE");
        if (boseFeatureManager.isEnabled()) {
            builder.addTileUuidFilter();
        }
        if (bleConnectionConfigurationFeatureManager.getActivateScanMatchModeSticky() && GeneralUtils.supportsScanMatchMode()) {
            MasterLog.v(TAG, "Scanning with MATCH_MODE_STICKY");
            builder.setMatchModeSticky();
        }
        MasterLog.v(TAG, TileBleScannerV2.TAG + "starting shipping mode start scan");
        submitScanBundle(builder.build2());
        return true;
    }


    /**
     * Uses low-latency mode while the app is open and balanced mode otherwise. A report delay
     * applies only on hardware with offloaded batching. Because && binds tighter than ||, the test
     * reads preferBatch || (audio enabled && connected devices); with preferBatch false and audio
     * on but no connected device, no delay is set.
     */
    private boolean startDiscoveryScan(long scanDuration, long scanInterval) {
        setScanState(ScanState.DISCOVERY);
        BluetoothScanBundle.Builder builder = new BluetoothScanBundle.Builder()
                .addTileServiceFilter()
                .setScanDuration(scanDuration)
                .setScanInterval(scanInterval)
                .addManufacturerFilter()
                .setTag("DISCOVERY_MODE");
        if (boseFeatureManager.isEnabled()) {
            builder.addTileUuidFilter();
        }
        if (appStateTrackerDelegate.isAppOpen()) {
            builder.setScanModeLowLatency();
        } else {
            builder.setScanModeBalanced();
        }

        if (bluetoothAdapter.isOffloadedScanBatchingSupported()) {
            if (bleConnectionConfigurationFeatureManager.getShouldPreferBatchScan() ||
                    bleAudioFeatureManager.isEnabled() && BleUtils.hasConnectedBluetoothDevices(context, bluetoothAdapter)) {
                long reportDelay = bleAudioFeatureManager.getReportDelay();
                MasterLog.v(TAG, "Scanning with report delay: " + reportDelay + " ms");
                builder.setReportDelay(reportDelay);
            }
        }
        MasterLog.v(TAG, TileBleScannerV2.TAG + "starting activated tile controller scan attempt");
        submitScanBundle(builder.build2());
        return true;
    }

    /**
     * Picks foreground or background duration and interval from the connection configuration,
     * depending on whether the app is open, then hands them to startDiscoveryScan.
     */
    private boolean startDefaultDiscoveryScan() {
        setScanState(ScanState.DISCOVERY);
        long scanDuration = appStateTrackerDelegate.isAppOpen() ?
                bleConnectionConfigurationFeatureManager.getScanDurationInForeground() :
                bleConnectionConfigurationFeatureManager.getScanDurationInBackground();
        long scanInterval = appStateTrackerDelegate.isAppOpen() ?
                bleConnectionConfigurationFeatureManager.getTimeBetweenScansForeground() :
                bleConnectionConfigurationFeatureManager.getTimeBetweenScansBackground();
        return startDiscoveryScan(scanDuration, scanInterval);
    }

    /**
     * With Bluetooth off, the bundle is dropped. Otherwise isScanning is read when the handler
     * runs the task, not when it is posted. If scanning, or if legacy scanning is off, the bundle
     * starts; else setScanBundle only stores it on the controller.
     */
    private void submitScanBundle(final BluetoothScanBundle scanBundle) {
        if (!BleUtils.isBluetoothEnabled(context)) {
            MasterLog.v(TAG, TileBleScannerV2.TAG + "BLE OFF. Not going to submit bundle" + scanBundle);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isScanning || !legacyScanEnabled) {
                    MasterLog.v(TAG, TileBleScannerV2.TAG + "submitting bundle" + scanBundle);
                    bluetoothScanController.startScanBundle(scanBundle);
                } else {
                    MasterLog.v(TAG, TileBleScannerV2.TAG + "updating scan bundle: " + scanBundle);
                    bluetoothScanController.setScanBundle(scanBundle);
                }
            }
        });
    }

    /**
     * In steady states, drains the current delegate's pending connections. For a pending state,
     * isScanning is set true first, so the bundle posted by the mode switch is started rather than
     * stored.
     */
    private void advanceScanState() {
        MasterLog.v(TAG, TileBleScannerV2.TAG + "scan state is: " + scanState);
        switch (scanState) {
            case DISCOVERY:
                tileBleConnectionDelegate.processPendingConnections();
                break;
            case SHIPPING:
                activateTileBleConnectionDelegate.processPendingConnections();
                break;
            case SHIPPING_PENDING_TRANSITION:
                setScanning(true);
                startShippingMode();
                break;
            case DISCOVERY_PENDING_TRANSITION:
                setScanning(true);
                startDiscoveryMode();
                break;
        }
    }

    /**
     * Pending states route results to the mode being switched to. In shipping, activation-scan
     * results report only the rssi. Without legacy scanning, each discovery result immediately
     * drains pending connections.
     */
    public void onDeviceFound(BluetoothDevice device, int rssi, String scanRecord, boolean isActivationScan) {
        switch (scanState) {
            case DISCOVERY:
            case DISCOVERY_PENDING_TRANSITION:
                tileBleConnectionDelegate.onScanResult(device, rssi, scanRecord);
                if(!legacyScanEnabled) {
                    tileBleConnectionDelegate.processPendingConnections();
                }
                break;
            case SHIPPING:
            case SHIPPING_PENDING_TRANSITION:
                if (isActivationScan) {
                    activateTileBleConnectionDelegate.onActivationScanResult(rssi);
                } else {
                    activateTileBleConnectionDelegate.onScanResult(device, rssi, scanRecord);
                }
                break;
        }
    }
}
