/*
 * Chooses one not-yet-activated tile to activate from BLE scan results by averaging RSSI per
 * address and connecting to the strongest. onDeviceDiscovered keeps only samples above a threshold
 * that rises with each empty round and adds them to shared maps under scanDeviceLock. The first
 * discovery, or an activated device with good RSSI, ends sampling and posts scanResultsRunnable on
 * the handler. That runnable snapshots the maps, picks the highest average and passes it to
 * activateDevice, which stops scanning and parks the device until onConnectionReady creates the
 * activation GATT callback. startSampling resets samplingEnded and arms the no-device timeout.
 */
package com.garnoto.tile.ble.improved;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.ble.ActivateTileSamplingFeatureFlagManager;
import com.garnoto.tile.ble.AlreadyActivatedDeviceFoundWhenActivatingListener;
import com.garnoto.tile.ble.BaseBleGattCallback;
import com.garnoto.tile.ble.BaseTileBleConnectionManager;
import com.garnoto.tile.ble.BleConnectionConfigurationFeatureManager;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.HangingConnectionsFeatureManager;
import com.garnoto.tile.ble.TileBleActivateGattCallback;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.TileUtils;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.jcip.annotations.GuardedBy;

public class ShippingModeTileBleConnectionManager extends BaseTileBleConnectionManager implements ActivateTileBleConnectionDelegate {

    public static final String TAG = "ShippingModeTileBleConnectionManager";

    /**
     * Holds each address whose sample passed the RSSI threshold; reset() empties it.
     */
    private final Set<String> activatingAddresses = Collections.synchronizedSet(new HashSet<>());

    /**
     * Set by onActivatedDeviceRssi; scheduleScanResultsCheck sets it back to false each time a
     * check is queued.
     */
    @GuardedBy("scanDeviceLock")
    private volatile boolean activatedDeviceSeen;

    /**
     * Held weakly, so this manager does not keep the listener reachable; every use checks both the
     * reference and get() for null.
     */
    private WeakReference<AlreadyActivatedDeviceFoundWhenActivatingListener> alreadyActivatedListener;

    private StopScanningImmediatelyListener stopScanningListener;
    /**
     * Device picked by activateDevice and waiting for onConnectionReady, which hands it to
     * activateTile and then clears it.
     */
    private BluetoothDevice pendingDevice;
    private ConnectionPhaseCompletedListener connectionPhaseListener;

    /**
     * Running RSSI mean per address; written together with devicesByAddress under the same lock,
     * so both maps hold the same keys.
     */
    @GuardedBy("scanDeviceLock")
    volatile Map<String, RssiAverage> rssiAverages = new HashMap<>();

    @GuardedBy("scanDeviceLock")
    volatile Map<String, BluetoothDevice> devicesByAddress = new HashMap<>();

    /**
     * Makes onOnlyActivatedDevicesFound and its analytics event fire at most once until reset()
     * clears it.
     */
    @GuardedBy("scanDeviceLock")
    private final AtomicBoolean notifiedActivatedDevices = new AtomicBoolean();

    final Object scanDeviceLock = new Object();
    /**
     * Lets endSampling act once per sampling period; startSampling sets it back to false.
     */
    private final AtomicBoolean samplingEnded = new AtomicBoolean();

    private final ActivateTileSamplingFeatureFlagManager samplingFeatureFlagManager;

    /**
     * Number of checks in a row that found no candidate; isRssiAboveThreshold adds one RSSI step
     * to the threshold per iteration.
     */
    @GuardedBy("scanDeviceLock")
    private volatile int activationIteration;

    private final Runnable scanResultsRunnable;
    private final Runnable noDeviceFoundRunnable;
    private final Runnable checkHangingConnectionsRunnable;

    /**
     * Running mean of RSSI samples, e.g. samples -70 then -60 give total -130, count 2, average
     * -65.
     */
    private static class RssiAverage {
        private float total = 0;
        private int count = 0;
        private float average = 0;

        public RssiAverage() {
        }

        public void addSample(float sample) {
            count++;
            total += sample;
            average = total / count;
        }

        public float getAverage() {
            return average;
        }
    }

    public ShippingModeTileBleConnectionManager(Context context,
                                                Lazy<TilesDelegate> deviceStateRepoLazy,
                                                DateProvider dateProvider,
                                                TileGattProvider tileGattProvider,
                                                BleControlStatusManager bleControlStatusManager,
                                                BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager,
                                                Handler handler,
                                                ActivateTileSamplingFeatureFlagManager samplingFeatureFlagManager,
                                                RemoteLogging logging,
                                                HangingConnectionsFeatureManager hangingConnectionsFeatureManager,
                                                RemoteLoggingFeatureManager remoteLoggingFeatureManager,
                                                BoseFeatureManager boseFeatureManager) {
        super(context,
                deviceStateRepoLazy,
                dateProvider,
                tileGattProvider,
                bleControlStatusManager,
                bleConnectionConfigurationFeatureManager,
                hangingConnectionsFeatureManager,
                logging,
                handler,
                remoteLoggingFeatureManager,
                boseFeatureManager
        );
        this.samplingFeatureFlagManager = samplingFeatureFlagManager;
        activationIteration = 0;

        // Copies the shared state under the lock and then works on the copies, so the loop does
        // not hold scanDeviceLock while discoveries keep arriving.
        scanResultsRunnable = () -> {
            Map<String, RssiAverage> copyRssiValues = new HashMap<>();
            Map<String, BluetoothDevice> copyDevices = new HashMap<>();
            boolean isActDeviceSeen;
            synchronized (scanDeviceLock) {
                isActDeviceSeen = activatedDeviceSeen;
                copyRssiValues.putAll(rssiAverages);
                copyDevices.putAll(devicesByAddress);
            }
            // Starts at negative infinity so any average wins. The strict comparison keeps the
            // first entry on a tie, in HashMap order.
            float maxRssi = Float.NEGATIVE_INFINITY;
            String addressWithMaxRssi = null;
            for (Map.Entry<String, RssiAverage> entry : copyRssiValues.entrySet()) {
                MasterLog.v(TAG, "Address to Average RSSI entry: " + entry.getKey() + " avg: " + entry.getValue().getAverage()
                        + "number of samples: " + entry.getValue().count
                        + " iteration : " + activationIteration);
                if (entry.getValue().getAverage() > maxRssi) {
                    maxRssi = entry.getValue().getAverage();
                    addressWithMaxRssi = entry.getKey();
                }
            }
            // An empty map means no device passed the threshold during this round.
            if (addressWithMaxRssi == null) {
                // no device to activate found:
                if (isActDeviceSeen) {
                    MasterLog.v(TAG, "zzzz only seen activated devices");
                    // compareAndSet lets only the first round that finds only activated devices
                    // notify and log.
                    if (alreadyActivatedListener != null && notifiedActivatedDevices.compareAndSet(false, true)) {
                        MasterLog.v(TAG, "Notifying Only Activated Devices Found");
                        if (alreadyActivatedListener.get() != null) {
                            alreadyActivatedListener.get().onOnlyActivatedDevicesFound();
                        }
                        Bundle properties = new Bundle();
                        properties.putString("mode", "activated");
                        logging.logEvent("DID_SELECT_DEVICE_TO_ASSOCIATE", properties);
                    }
                }
                // The next round needs a stronger signal, because the iteration feeds the
                // threshold in isRssiAboveThreshold.
                activationIteration++;
                MasterLog.v(TAG, "Found Nothing to Activate. Trying again. Iteration count: " + activationIteration);
                scheduleScanResultsCheck();
                return;
            }
            MasterLog.v(TAG, "Attempting To Activate address: " + addressWithMaxRssi
                    + " with rssi: " + maxRssi
                    + " hasDevice: " + copyDevices.containsKey(addressWithMaxRssi));

            if (alreadyActivatedListener != null && alreadyActivatedListener.get() != null) {
                alreadyActivatedListener.get().onActivatedDeviceFound();
            }

            Bundle properties = new Bundle();
            properties.putString("mode", "shipping");
            logging.logEvent("DID_SELECT_DEVICE_TO_ASSOCIATE", properties);
            // a connection attempt starts now:
            stopSampling();
            // activateDevice returns at once if the lookup yields null.
            activateDevice(copyDevices.get(addressWithMaxRssi));
        };

        // Posted by startSampling after the no-device timeout and removed by endSampling or
        // stopSampling once something is heard.
        noDeviceFoundRunnable = () -> {
            logging.logEvent("DID_NOT_DISCOVER_ANY_DEVICE");
            if (alreadyActivatedListener != null && alreadyActivatedListener.get() != null) {
                alreadyActivatedListener.get().onNoDeviceFound();
            }
        };

        // Kept as one instance so activateTile posts the same Runnable each time.
        checkHangingConnectionsRunnable = () -> checkHangingConnections();
    }

    /**
     * Returns the round state to its start: clears addresses, the iteration count and the
     * seen/notified flags, drops the activating flag on a live callback, and empties the RSSI
     * maps.
     */
    @Override
    public void reset() {
        this.activatingAddresses.clear();
        this.activationIteration = 0;
        this.activatedDeviceSeen = false;
        this.notifiedActivatedDevices.set(false);
        disconnectActivatingGatt();
        clearRssiData();
    }

    /**
     * Does not disconnect by itself; it only clears the activating flag, and only when the current
     * callback is connecting or connected.
     */
    public void disconnectActivatingGatt() {
        TileBleActivateGattCallback activatingCallback = activationCallbacks.getCurrent();
        if (isCallbackConnecting(activatingCallback)) {
            activatingCallback.setActivating(false);
        }
    }

    /**
     * True for CONNECTING, CONNECTED or CONNECTED_AND_SERVICES_DISCOVERED; a null callback counts
     * as not connecting.
     */
    public boolean isCallbackConnecting(TileBleActivateGattCallback activatingCallback) {
        if (activatingCallback == null) return false;
        BaseBleGattCallback.BleGattMode mode = activatingCallback.getGattMode();
        return mode == BaseBleGattCallback.BleGattMode.CONNECTING
                || mode == BaseBleGattCallback.BleGattMode.CONNECTED
                || mode == BaseBleGattCallback.BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED;
    }

    /**
     * Goes ahead only when no activation callback is live and no other device is connecting. If
     * one other device is connecting, for example, pending connections are cancelled at once,
     * shouldActivate is false, and a new check is scheduled for the next round.
     */
    public void activateDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        TileBleActivateGattCallback gattCallback = activationCallbacks.getCurrent();
        boolean isCallbackNull = gattCallback == null;
        boolean isCallbackConnecting = isCallbackConnecting(gattCallback);
        int mConnectingDevicesCount = countConnectingDevices();
        boolean isConnectingElsewhere = mConnectingDevicesCount > 0;

        if (isConnectingElsewhere) cancelPendingConnections(0L);

        MasterLog.v(TAG, "activate isCallbackNull=" + isCallbackNull
                + " isCallbackConnecting=" + isCallbackConnecting
                + " isConnectingElsewhere=" + isConnectingElsewhere);

        boolean shouldActivate = (isCallbackNull || !isCallbackConnecting)
                && !isConnectingElsewhere;
        if (!shouldActivate) {
            MasterLog.v(TAG, "Dont Connect To Tile. Try again in next round.");
            scheduleScanResultsCheck();
            return;
        }
        // Stop scanning first; the pending device is connected once the connection phase is ready.
        if (stopScanningListener == null) {
            throw new AssertionError("Forgot to attach stop scanning listener");
        }
        stopScanningListener.stopScanningImmediately();
        // The connection is not made here; onConnectionReady picks the device up after scanning
        // has stopped.
        pendingDevice = device;
    }

    /**
     * Creates the activation callback for the device and decides whether it may connect. It clears
     * the RSSI data so the next round starts fresh, and with the hanging-connection feature on, it
     * schedules checkHangingConnections after the maximum connection wait.
     */
    private void activateTile(BluetoothDevice device) {
        TileBleActivateGattCallback gattCallback = activationCallbacks.create(device.getAddress(), device.getName());
        gattCallback.setConnectAllowed(shouldConnect(device, gattCallback));
        clearRssiData();
        if (hangingConnectionsEnabled) {
            handler.postDelayed(checkHangingConnectionsRunnable, bleConfig.getMaxTimeToWaitForConnection());
        }
    }

    public void clearRssiData() {
        synchronized (scanDeviceLock) {
            devicesByAddress.clear();
            rssiAverages.clear();
        }
    }

    /**
     * resetActivationCallbackIfMatches clears the current callback first, so the flag is set on
     * the reference captured above.
     */
    @Override
    public void updateActivatingCallback(boolean isActivating) {
        TileBleActivateGattCallback connectingActivateCallback = activationCallbacks.getCurrent();
        if (connectingActivateCallback != null && resetActivationCallbackIfMatches(connectingActivateCallback.getAddress())) {
            connectingActivateCallback.setActivating(isActivating);
        }
    }

    /**
     * Clears the current callback only when its address equals tileAddress. It then may schedule a
     * new check and returns true. A null tileAddress or a different address returns false, and
     * only a different address logs a warning.
     */
    @Override
    public boolean resetActivationCallbackIfMatches(String tileAddress) {
        TileBleActivateGattCallback currentCallback = activationCallbacks.getCurrent();
        if (currentCallback != null) {
            String activatingAddress = currentCallback.getAddress();
            if (tileAddress != null && tileAddress.equals(activatingAddress)) {
                activationCallbacks.setCurrent(null);
                if (activationCallbacks.shouldScheduleScan()) {
                    scheduleScanResultsCheck();
                }
                return true;
            } else {
                MasterLog.w(TAG, "resetActivationGattCallbackIfCurrentlyActivatingTileAddress wasn't the one we had reference to");
            }
        }
        return false;
    }

    /**
     * Moves the current callback into the per-address map and marks its activation state "NONE".
     */
    @Override
    public void saveActivatingCallback() {
        TileBleActivateGattCallback currentActivatingCallback = activationCallbacks.getCurrent();
        if (currentActivatingCallback != null) {
            String address = currentActivatingCallback.getAddress();
            activationCallbacks.put(address, currentActivatingCallback);
            activationStates.put(address, "NONE");
        }
    }

    /**
     * Logs a tracking event while activating, then leaves the current callback alone if any device
     * is still connecting. Otherwise it lets checkActivationCallback judge it against the maximum
     * connection wait.
     */
    public void checkHangingConnections() {
        if (isActivating() && hangingConnectionsLogger != null) {
            Bundle properties = new Bundle();
            properties.putBoolean("is_activation", true);
            properties.putBoolean("is_feature_enabled", hangingConnectionsEnabled);
            hangingConnectionsLogger.trackEvent("CHECK_FOR_REMOVE_HANGING_CONNECTION", properties);
        }
        TileBleActivateGattCallback currentCallback = activationCallbacks.getCurrent();
        if (currentCallback != null) {
            BaseBleGattCallback.BleGattMode gattMode = currentCallback.getGattMode();
            TilesDelegate deviceDelegate = deviceStateLazy.get();
            if (deviceDelegate.isAnyDeviceConnecting()) {
                return;
            }
            checkActivationCallback(currentCallback, gattMode, bleConfig.getMaxTimeToWaitForConnection(), true);
        }
    }

    /**
     * Threshold is base + iteration × step: with base -80, step 5 and iteration 2 it is -70, so
     * -72 is rejected and -68 kept.
     */
    public boolean isRssiAboveThreshold(int rssi) {
        long minRssiThreshold = samplingFeatureFlagManager.getBaseRssiThreshold() + (activationIteration * samplingFeatureFlagManager.getRssiStep());
        MasterLog.v(TAG, "min rssi is: " + minRssiThreshold + " received rssi: " + rssi);
        return rssi >= minRssiThreshold;
    }

    @Override
    public void onDeviceDiscovered(BluetoothDevice device, int rssi, String scanRecord, int time) {
        if (!hangingConnectionsEnabled) {
            checkHangingConnections();
        }
        // Only the first discovery of a sampling period schedules the results check; later calls
        // find samplingEnded already true.
        endSampling();
        clearScanResults();

        if (!isRssiAboveThreshold(rssi)) {
            MasterLog.v(TAG, "Not including this device due to RSSI address: " + device.getAddress());
            return;
        }
        String address = device.getAddress();
        final String bleMessage = LogUtils.formatBleMessage(
                "ACTIVATING",
                TileUtils.formatAddress(device.getAddress()),
                rssi,
                null);
        MasterLog.logBle(TAG, bleMessage);

        activatingAddresses.add(address);

        // Creates the average on the first sample for an address and stores the latest device
        // object for it.
        synchronized (scanDeviceLock) {
            RssiAverage rssiAverage = rssiAverages.get(address);
            if (rssiAverage == null) {
                rssiAverage = new RssiAverage();
            }
            rssiAverage.addSample(rssi);
            rssiAverages.put(address, rssiAverage);
            devicesByAddress.put(address, device);
        }
    }

    /**
     * compareAndSet makes the first caller after startSampling schedule the check and cancel the
     * no-device timeout; later calls do nothing.
     */
    public void endSampling() {
        if (samplingEnded.compareAndSet(false, true)){
            scheduleScanResultsCheck();
            handler.removeCallbacks(noDeviceFoundRunnable);
        }
    }

    /**
     * Each call posts another delayed run of scanResultsRunnable; stopSampling is what removes
     * queued runs.
     */
    public void scheduleScanResultsCheck() {
        activatedDeviceSeen = false;
        long delay = samplingFeatureFlagManager.getScanResultsDelayMillis();
        // toSeconds truncates, so a 2500 ms delay is logged as 2 seconds.
        MasterLog.v(TAG, "Will check for scan results in: " + TimeUnit.MILLISECONDS.toSeconds(delay) + " seconds");
        handler.postDelayed(scanResultsRunnable,delay);
    }

    /**
     * Calls stopSampling first to drop any queued check or timeout from an earlier period, then
     * arms a fresh no-device timeout.
     */
    @Override
    public void startSampling() {
        stopSampling();
        synchronized (scanDeviceLock) {
            MasterLog.v(TAG, "Start Sampling");
            samplingEnded.set(false);
            handler.postDelayed(noDeviceFoundRunnable, samplingFeatureFlagManager.getNoDeviceTimeoutMillis());
        }
    }

    @Override
    public void stopSampling() {
        synchronized (scanDeviceLock) {
            MasterLog.v(TAG, "Stop Sampling");
            handler.removeCallbacks(scanResultsRunnable);
            handler.removeCallbacks(noDeviceFoundRunnable);
        }
    }

    /**
     * An activated device below the configured RSSI is ignored; a closer one is recorded and ends
     * sampling like a discovery does.
     */
    @Override
    public void onActivatedDeviceRssi(int rssi) {
        if (rssi < samplingFeatureFlagManager.getActivatedRssiThreshold()) {
            MasterLog.v(TAG, "Ignoring Activated Device because of poor RSSI, received RSSI: " + rssi);
            return;
        }

        MasterLog.v(TAG, "Found Activated Device decent RSSI, received RSSI: " + rssi);
        synchronized (scanDeviceLock) {
            activatedDeviceSeen = true;
        }
        endSampling();
    }

    @Override
    public void clearAlreadyActivatedListener() {
        if (alreadyActivatedListener != null) {
            alreadyActivatedListener.clear();
            alreadyActivatedListener = null;
        }
    }

    @Override
    public void setAlreadyActivatedListener(AlreadyActivatedDeviceFoundWhenActivatingListener alreadyActivatedListener) {
        clearAlreadyActivatedListener();
        this.alreadyActivatedListener = new WeakReference<>(alreadyActivatedListener);
    }

    @Override
    public void setConnectionPhaseListener(ConnectionPhaseCompletedListener phaseListener) {
        this.connectionPhaseListener = phaseListener;
    }

    @Override
    public void setStopScanningListener(StopScanningImmediatelyListener stopScanningListener) {
        this.stopScanningListener = stopScanningListener;
    }

    /**
     * connectionPhaseListener must be set, or this call fails; the next round's check is then
     * scheduled to look for another tile.
     */
    @Override
    public void onConnectionFailed() {
        synchronized (scanDeviceLock) {
            // just proceed with next sampling to find another tile:
            connectionPhaseListener.onConnectionPhaseCompleted();
            scheduleScanResultsCheck();
        }
    }

    @Override
    public void onConnectionReady() {
        synchronized (scanDeviceLock) {
            if (pendingDevice != null) {
                activateTile(pendingDevice);
                pendingDevice = null;
            } else {
                //there is nothing to do:
                connectionPhaseListener.onConnectionPhaseCompleted();
            }
        }
    }

    @Override
    public void onScanCompleted() {
    }

    @Override
    public void onAddressIgnored(String address) {
    }
}
