/*
 * Listens for BLE scan results while a left-home session is held. It feeds each reported MAC
 * address, or any scan error, to the disqualifier for the repository's current session. init
 * registers it with the shared listener list and unregister removes it. startScan switches the BLE
 * client to a timed scan sized by the feature's alarm delay. stopScan returns the client to the
 * foreground or background mode that matches whether the app is open.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.ScanResultReaderListener;
import com.garnoto.tile.ble.ScanResultReaderListeners;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.logs.MasterLog;

public class LeftHomeWithoutXScanner implements ScanResultReaderListener {

    private static final String TAG = LeftHomeWithoutXScanner.class.getCanonicalName();

    private LeftHomeWithoutXRepository repository;
    private ScanResultReaderListeners listeners;
    private LeftHomeWithoutXDisqualifier disqualifier;
    private TileBleClient tileBleClient;
    private LeftHomeWithoutXFeatureManager featureManager;
    private AppStateTrackerDelegate appStateTrackerDelegate;

    public LeftHomeWithoutXScanner(LeftHomeWithoutXRepository repository, ScanResultReaderListeners listeners, LeftHomeWithoutXDisqualifier disqualifier, TileBleClient tileBleClient, LeftHomeWithoutXFeatureManager featureManager, AppStateTrackerDelegate appStateTrackerDelegate) {
        this.repository = repository;
        this.listeners = listeners;
        this.disqualifier = disqualifier;
        this.tileBleClient = tileBleClient;
        this.featureManager = featureManager;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
    }

    public void init() {
        listeners.registerListener(this);
    }

    public void startScan() {
        // The alarm delay is scaled by 1000, so 30 becomes 30,000 ms, which the log reports as the
        // scan length.
        long alarmDelay = featureManager.getAlarmDelay() * 1000L;
        MasterLog.v(TAG, "starting scan for " + alarmDelay + " ms");
        // The running scan is stopped before the window is set and restarted afterwards. Low
        // latency is used only when the feature manager enables it.
        tileBleClient.stopScan();
        tileBleClient.setScanWindow(alarmDelay, 0L, true);
        if (featureManager.isLowLatencyEnabled()) {
            tileBleClient.restartScanInLowLatency(true);
        } else {
            tileBleClient.restartScan();
        }
    }

    public void unregister() {
        listeners.unregisterListener(this);
    }

    public void stopScan() {
        tileBleClient.stopScan();
        if (appStateTrackerDelegate.isAppOpen()) {
            tileBleClient.setForegroundScanMode();
            MasterLog.v(TAG, "stopping scan, setting scan mode back to foreground");
        } else {
            tileBleClient.setBackgroundScanMode();
            MasterLog.v(TAG, "stopping scan, setting scan mode back to background");
        }
        // The scan is restarted after the mode switch, so scanning goes on in the app's usual mode
        // instead of ending.
        tileBleClient.restartScan();
    }

    @Override
    public void onScanResults(String... macAddresses) {
        // Without a session there is nothing to disqualify against, so results are ignored. An
        // empty address list also does nothing.
        LeftHomeWithoutXSession session = repository.getSession();
        if (session == null) return;

        for (String macAddress : macAddresses) {
            disqualifier.disqualifyByMacAddress(macAddress, session);
        }
    }

    @Override
    public void onScanError(int errorCode) {
        String reason = "scan error: " + errorCode;
        MasterLog.v(TAG, reason);

        LeftHomeWithoutXSession session = repository.getSession();
        if (session == null) return;
        // A scan error passes the whole session to disqualifyAllWithReason, with the code in the
        // reason, e.g. "scan error: 2".
        disqualifier.disqualifyAllWithReason(session, reason);
    }
}
