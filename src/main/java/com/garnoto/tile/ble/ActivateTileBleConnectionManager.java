/*
 * Runs a sampling-based search for a Tile to activate over BLE. A round starts with
 * stopActivation, which arms a no-device timeout. Each sighting reported to
 * onDisconnectedWithReason, or a strong already-activated report through onActivationError, ends
 * the round by scheduling checkScanResultsRunnable on the handler, and sightings that clear an
 * RSSI floor feed a per-address running average. The check connects to the address with the
 * highest average through activateDevice; if nothing qualified, it raises iterationCount, which
 * shifts the floor, and checks again. Sample maps and flags are shared between callbacks and
 * runnables and are accessed under lock.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.TileUtils;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.log.TLog;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.TileBundle;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class ActivateTileBleConnectionManager extends BaseTileBleConnectionManager implements ActivateTileBleConnectionDelegate {
    public static final String TAG2 = "ActivateTileBleConnectionManager";
    /**
     * Held weakly so this manager does not keep the listener alive; each use checks get() for
     * null.
     */
    public WeakReference<AlreadyActivatedDeviceFoundWhenActivatingListener> activationListenerRef;
    /**
     * Thread-safe set of addresses that passed the RSSI floor in this session; only
     * onActivationFinished clears it.
     */
    public final Set<String> activeAddresses;
    /**
     * Set by onActivationError when an already-activated device has good enough RSSI. The check
     * runnable reads and resets it under lock, so it covers only the period since the last check.
     */
    public volatile boolean foundActivatedDevice;
    /**
     * Counts checks that found no candidate. Each one moves the shipping-mode RSSI floor by one
     * relaxing delta, and onActivationFinished resets it to zero.
     */
    public volatile int iterationCount;
    /**
     * Guards rssiAverages, discoveredDevices and foundActivatedDevice, and the samplingStarted
     * accesses in onDisconnectedWithReason, onActivationTimeout and stopActivation.
     */
    public final Object lock;
    public volatile Map<String, BluetoothDevice> discoveredDevices;
    /**
     * Makes onAlreadyActivatedDeviceFound fire at most once per session: compareAndSet flips it,
     * and onActivationFinished clears it.
     */
    public final AtomicBoolean notifiedActivatedFlag;
    /**
     * Posted by stopActivation with the no-device threshold as its delay. endSamplingProcess
     * cancels it once any sighting or strong activated report arrives, so it runs only when the
     * round saw nothing.
     */
    public final Runnable noDevicesRunnable;
    /**
     * Per-address RSSI averages for the current samples, kept in step with discoveredDevices;
     * clearSamplingDiscoveredDevices empties both.
     */
    public volatile Map<String, RssiAverage> rssiAverages;
    public final Runnable checkScanResultsRunnable;
    public final ActivateTileSamplingFeatureFlagManager samplingFeatureFlagManager;
    /**
     * True once the current round has scheduled its result check. stopActivation resets it, so
     * endSamplingProcess acts once per round.
     */
    public final AtomicBoolean samplingFinished;
    /**
     * Gate for onDisconnectedWithReason, which takes samples only while this is true.
     * stopActivation and scheduleScanResultsCheck set it, and onActivationTimeout clears it.
     */
    public volatile boolean samplingStarted;
    public final TileEventPublisher tileEventPublisher;

    /**
     * Running mean of RSSI samples for one address. For samples -60 then -70, sum is -130, count
     * is 2 and average is -65.
     */
    public static class RssiAverage {
        public float average;
        public int count;
        public float sum;

        public RssiAverage() {
            this.average = 0.0f;
            this.sum = 0.0f;
            this.count = 0;
        }

        public float getAverage() {
            return this.average;
        }

        /**
         * Recomputes the average on every sample so getAverage needs no division. Because count
         * starts at zero, the first sample sets the average to that sample.
         */
        public void addSample(float f) {
            this.count++;
            this.sum += f;
            this.average = this.sum / ((float) this.count);
        }
    }

    /**
     * The maps are plain HashMaps and are touched only under lock. Both runnables are built once
     * here, so handler.removeCallbacks can cancel them by identity.
     */
    public ActivateTileBleConnectionManager(Context context, Lazy<TilesDelegate> lazy, DateProvider dateProvider, TileGattProvider bleGattProvider, BleControlStatusManager bleControlStatusManager, BleConnectionConfigurationFeatureManager bleConnectionFeatureManager, Handler handler, ActivateTileSamplingFeatureFlagManager activateTileSamplingFeatureFlagManager, RemoteLogging remoteLogging, TileEventPublisher tileEventPublisher) {
        super(context, lazy, dateProvider, bleGattProvider, bleControlStatusManager, bleConnectionFeatureManager, remoteLogging, handler);
        this.activeAddresses = Collections.synchronizedSet(new HashSet<>());
        this.rssiAverages = new HashMap<>();
        this.discoveredDevices = new HashMap<>();
        this.notifiedActivatedFlag = new AtomicBoolean();
        this.lock = new Object();
        this.samplingStarted = false;
        this.iterationCount = 0;
        this.samplingFinished = new AtomicBoolean();
        this.checkScanResultsRunnable = new Runnable() {
            @Override
            public void run() {
                // Snapshots the shared maps and consumes the activated-device flag under lock, so
                // the rest of the check works on copies while sampling goes on.
                Map<String, RssiAverage> averages = new HashMap<>();
                Map<String, BluetoothDevice> devices = new HashMap<>();
                boolean hasFoundActivatedDevice;
                synchronized (lock) {
                    hasFoundActivatedDevice = ActivateTileBleConnectionManager.this.foundActivatedDevice;
                    ActivateTileBleConnectionManager.this.foundActivatedDevice = false;
                    averages.putAll(ActivateTileBleConnectionManager.this.rssiAverages);
                    devices.putAll(ActivateTileBleConnectionManager.this.discoveredDevices);
                }
                String bestAddress = null;
                // Starting at negative infinity, any recorded average wins, so bestAddress stays
                // null only when no sample passed the floor. On equal averages, the first entry in
                // HashMap order is kept.
                float bestRssi = Float.NEGATIVE_INFINITY;
                for (Map.Entry<String, RssiAverage> entry : averages.entrySet()) {
                    TLog.i(ActivateTileBleConnectionManager.TAG2, "Address to Average RSSI entry: " + entry.getKey() + " avg: " + entry.getValue().getAverage() + "number of samples: " + entry.getValue().count + " iteration : " + ActivateTileBleConnectionManager.this.iterationCount);
                    if (entry.getValue().getAverage() > bestRssi) {
                        bestRssi = entry.getValue().getAverage();
                        bestAddress = entry.getKey();
                    }
                }
                TileBundle tileBundle;
                // With no candidate, an already-activated device is reported at most once per
                // session. Then the search widens by one iteration and checks again after another
                // sample period.
                if (bestAddress == null) {
                    if (hasFoundActivatedDevice && ActivateTileBleConnectionManager.this.activationListenerRef != null && ActivateTileBleConnectionManager.this.notifiedActivatedFlag.compareAndSet(false, true)) {
                        TLog.i(ActivateTileBleConnectionManager.TAG2, "Notifying Only Activated Devices Found");
                        if (ActivateTileBleConnectionManager.this.activationListenerRef.get() != null) {
                            ActivateTileBleConnectionManager.this.activationListenerRef.get().onAlreadyActivatedDeviceFound();
                        }
                        tileBundle = new TileBundle();
                        tileBundle.put("mode", "activated");
                        remoteLogging.logEventWithBundle("DID_SELECT_DEVICE_TO_ASSOCIATE", tileBundle);
                    }
                    ActivateTileBleConnectionManager.this.iterationCount = ActivateTileBleConnectionManager.this.iterationCount + 1;
                    TLog.log(ActivateTileBleConnectionManager.TAG2, "Found Nothing to Activate. Trying again. Iteration count: " + ActivateTileBleConnectionManager.this.iterationCount);
                    ActivateTileBleConnectionManager.this.scheduleScanResultsCheck();
                    return;
                }
                TLog.log(ActivateTileBleConnectionManager.TAG2, "Attempting To Activate address: " + bestAddress + " with rssi: " + bestRssi + " hasDevice: " + devices.containsKey(bestAddress));
                // A shipping-mode candidate exists, so any already-activated prompt is dismissed
                // before connecting.
                if (!(ActivateTileBleConnectionManager.this.activationListenerRef == null || ActivateTileBleConnectionManager.this.activationListenerRef.get() == null)) {
                    ActivateTileBleConnectionManager.this.activationListenerRef.get().onAlreadyActivatedDeviceDismissed();
                }
                tileBundle = new TileBundle();
                tileBundle.put("mode", "shipping");
                remoteLogging.logEventWithBundle("DID_SELECT_DEVICE_TO_ASSOCIATE", tileBundle);
                // Stops sampling and cancels pending checks before connecting, so no further
                // samples or checks mix into this attempt.
                ActivateTileBleConnectionManager.this.onActivationTimeout();
                ActivateTileBleConnectionManager.this.activateDevice(devices.get(bestAddress));
            }
        };
        this.noDevicesRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs only if no sighting or strong activated report ended the round within the
                // no-device threshold.
                remoteLogging.logEvent("DID_NOT_DISCOVER_ANY_DEVICE");
                if (!(ActivateTileBleConnectionManager.this.activationListenerRef == null || ActivateTileBleConnectionManager.this.activationListenerRef.get() == null)) {
                    ActivateTileBleConnectionManager.this.activationListenerRef.get().onAlreadyActivatedDeviceAccepted();
                }
            }
        };
        this.samplingFeatureFlagManager = activateTileSamplingFeatureFlagManager;
        this.tileEventPublisher = tileEventPublisher;
    }

    /**
     * Handles a device sighting with its RSSI. The activation connection timeout is checked on
     * every call, and sightings outside a sampling round are dropped. Any sighting in a round,
     * even one below the floor, calls endSamplingProcess, which schedules the result check.
     * Sightings that reach the floor are added to the averages until that check runs.
     */
    @Override
    public void onDisconnectedWithReason(BluetoothDevice bluetoothDevice, String info, int rssi, String extraInfo, int extraValue) {
        checkActivationConnection();
        synchronized (this.lock) {
            if (!this.samplingStarted) {
                TLog.log(TAG2, "Not sampling when we saw: " + bluetoothDevice.getAddress() + "rssi: " + rssi);
                return;
            }
        }
        endSamplingProcess();
        logLongRunningConnections();
        if (!isRssiThresholdBiggerThanRssiSampled(rssi)) {
            TLog.log(TAG2, "Not including this device due to RSSI address: " + bluetoothDevice.getAddress());
            return;
        }
        String address = bluetoothDevice.getAddress();
        TLog.debug(TAG2, LogUtils.formatDeviceLog("ACTIVATING", TileUtils.formatAddress(bluetoothDevice.getAddress()), rssi, null));
        this.activeAddresses.add(address);
        // The average and the device are stored together, so every address in rssiAverages also
        // has a device for activateDevice.
        synchronized (this.lock) {
            RssiAverage rssiAverage = this.rssiAverages.get(address);
            if (rssiAverage == null) {
                rssiAverage = new RssiAverage();
            }
            rssiAverage.addSample((float) rssi);
            this.rssiAverages.put(address, rssiAverage);
            this.discoveredDevices.put(address, bluetoothDevice);
        }
    }

    /**
     * Drops any previous listener through onActivationStarted before holding the new one weakly.
     */
    @Override
    public void setAlreadyActivatedListener(AlreadyActivatedDeviceFoundWhenActivatingListener alreadyActivatedDeviceFoundWhenActivatingListener) {
        onActivationStarted();
        this.activationListenerRef = new WeakReference<>(alreadyActivatedDeviceFoundWhenActivatingListener);
    }

    @Override
    public void onActivationStarted() {
        WeakReference<AlreadyActivatedDeviceFoundWhenActivatingListener> listenerRef = this.activationListenerRef;
        if (listenerRef != null) {
            listenerRef.clear();
            this.activationListenerRef = null;
        }
    }

    /**
     * Resets per-session state so the next activation starts at iteration zero and can notify
     * again. The activation GATT is disconnected only if it is still connecting or connected.
     */
    @Override
    public void onActivationFinished() {
        this.activeAddresses.clear();
        this.iterationCount = 0;
        this.foundActivatedDevice = false;
        this.notifiedActivatedFlag.set(false);
        disconnectActivationGattIfNeeded();
        clearSamplingDiscoveredDevices();
    }

    /**
     * samplingFinished makes this act once per round: the first call schedules the single result
     * check and cancels the no-device timeout, and later calls in the same round do nothing.
     */
    public final void endSamplingProcess() {
        if (this.samplingFinished.compareAndSet(false, true)) {
            scheduleScanResultsCheck();
            this.handler.removeCallbacks(this.noDevicesRunnable);
        }
    }

    public final void clearSamplingDiscoveredDevices() {
        synchronized (this.lock) {
            this.discoveredDevices.clear();
            this.rssiAverages.clear();
        }
    }

    /**
     * True when rssi reaches the shipping-mode floor, which moves by the relaxing delta per empty
     * round. With a minimum of -60, a delta of -5 and iterationCount 2, the floor is -70, so -65
     * passes and -75 does not. The sum is cast to long before the comparison.
     */
    public final boolean isRssiThresholdBiggerThanRssiSampled(int rssi) {
        long minRssiShippingModeThreshold = (long) (this.samplingFeatureFlagManager.getMinRssiShippingModeThreshold() + (this.samplingFeatureFlagManager.getRssiRelaxingDelta() * this.iterationCount));
        TLog.i(TAG2, "min rssi is: " + minRssiShippingModeThreshold + " received rssi: " + rssi);
        return ((long) rssi) >= minRssiShippingModeThreshold;
    }

    /**
     * Connects to the chosen device unless the activation callback is connecting or connected, or
     * any connection is active. In those cases it retries after another sample period without
     * clearing samples. A null device does nothing.
     */
    public void activateDevice(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice != null) {
            TileBleActivateGattCallback callback = this.bleControlStatusManager.getActivateGattCallback();
            boolean isCallbackNull = callback == null;
            boolean callbackConnecting = isCallbackConnecting(callback);
            boolean isConnectingElsewhere = countActiveConnections() > 0;
            if (isConnectingElsewhere) {
                // With other connections active, checkHangingConnections runs before the attempt
                // is deferred.
                checkHangingConnections(0);
            }
            String tag = TAG2;
            TLog.log(tag, "activate isCallbackNull=" + isCallbackNull + " isCallbackConnecting=" + callbackConnecting + " isConnectingElsewhere=" + isConnectingElsewhere);
            boolean shouldWait = (!isCallbackNull && callbackConnecting) || isConnectingElsewhere;
            if (shouldWait) {
                TLog.log(tag, "Dont Connect To Tile. Try again in next round.");
                scheduleScanResultsCheck();
                return;
            }
            // The new callback is stored before connectGatt, so getActivateGattCallback already
            // returns it while the connection starts. Samples are cleared once the attempt is
            // made.
            TileBleActivateGattCallback createActivateGattCallback = this.tileGattProvider.createActivateGattCallback(bluetoothDevice.getAddress(), bluetoothDevice.getName());
            this.bleControlStatusManager.setActivateGattCallback(createActivateGattCallback);
            createActivateGattCallback.setGatt(connectGatt(bluetoothDevice, createActivateGattCallback));
            this.tileEventPublisher.publishConnectionAttempt(this.dateProvider.getCurrentTime(), bluetoothDevice.getAddress(), null);
            clearSamplingDiscoveredDevices();
        }
    }

    public final void disconnectActivationGattIfNeeded() {
        TileBleActivateGattCallback callback = this.bleControlStatusManager.getActivateGattCallback();
        if (isCallbackConnecting(callback)) {
            callback.disconnect(false);
        }
    }

    /**
     * Null counts as not connecting. CONNECTING, CONNECTED and CONNECTED_AND_SERVICES_DISCOVERED
     * count as busy, and any other mode as idle.
     */
    public final boolean isCallbackConnecting(TileBleActivateGattCallback tileBleActivateGattCallback) {
        if (tileBleActivateGattCallback == null) {
            return false;
        }
        BaseBleGattCallback.BleGattMode bleGattMode = tileBleActivateGattCallback.getGattMode();
        return bleGattMode == BaseBleGattCallback.BleGattMode.CONNECTING || bleGattMode == BaseBleGattCallback.BleGattMode.CONNECTED || bleGattMode == BaseBleGattCallback.BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED;
    }

    /**
     * Skipped while tiles are paused; otherwise the activation callback is checked against the
     * configured maximum connection wait.
     */
    public final void checkActivationConnection() {
        BaseBleGattCallback callback = this.bleControlStatusManager.getActivateGattCallback();
        if (callback != null) {
            BaseBleGattCallback.BleGattMode bleGattMode = callback.getGattMode();
            if (!this.tilesDelegateLazy.get().isPaused()) {
                checkConnectionTimeout(callback, bleGattMode, this.connectionConfigurationFeatureManager.getMaxTimeToWaitForConnection(), true);
            }
        }
    }

    /**
     * Marks sampling as active and posts the result check after the sample duration, which is in
     * milliseconds, as the log conversion shows.
     */
    public final void scheduleScanResultsCheck() {
        this.samplingStarted = true;
        long sampleDuration = this.samplingFeatureFlagManager.getSampleDuration();
        TLog.log(TAG2, "Will check for scan results in: " + TimeUnit.MILLISECONDS.toSeconds(sampleDuration) + " seconds");
        this.handler.postDelayed(this.checkScanResultsRunnable, sampleDuration);
    }

    // Stops sampling and cancels any pending scan result and no-device checks.
    @Override
    public void onActivationTimeout() {
        synchronized (this.lock) {
            this.samplingStarted = false;
            TLog.log(TAG2, "Stop Sampling");
            this.handler.removeCallbacks(this.checkScanResultsRunnable);
            this.handler.removeCallbacks(this.noDevicesRunnable);
        }
    }

    /**
     * Returns true and forgets the activation callback only when address matches the callback's
     * address. In that case, if activation is still in progress, a new check is scheduled. A null
     * address, a missing callback or a different address returns false.
     */
    @Override
    public boolean isActivatable(String address) {
        BaseBleGattCallback callback = this.bleControlStatusManager.getActivateGattCallback();
        if (callback != null) {
            String callbackAddress = callback.getAddress();
            if (address != null && address.equals(callbackAddress)) {
                this.bleControlStatusManager.setActivateGattCallback(null);
                if (this.bleControlStatusManager.isActivating()) {
                    scheduleScanResultsCheck();
                }
                return true;
            }
            TLog.warn(TAG2, "resetActivationGattCallbackIfCurrentlyActivatingTileAddress wasn't the one we had reference to");
        }
        return false;
    }

    // Cancels pending checks, then starts a new sampling round.
    @Override
    public void stopActivation() {
        onActivationTimeout();
        synchronized (this.lock) {
            this.samplingStarted = true;
            TLog.log(TAG2, "Start Sampling");
            // Clearing samplingFinished lets the first sighting of this round end it again. If
            // nothing does so before this delay, noDevicesRunnable fires.
            this.samplingFinished.set(false);
            this.handler.postDelayed(this.noDevicesRunnable, this.samplingFeatureFlagManager.getNoDeviceDeterminedTimeThreshold());
        }
    }

    /**
     * The address comes from the callback itself, so isActivatable clears the stored callback
     * whenever that address is non-null, and only then is the callback disconnected with flag.
     */
    @Override
    public void setActivating(boolean flag) {
        TileBleActivateGattCallback callback = this.bleControlStatusManager.getActivateGattCallback();
        if (callback != null && isActivatable(callback.getAddress())) {
            callback.disconnect(flag);
        }
    }

    /**
     * Reports an already-activated device. Below the activated-mode floor it is ignored; otherwise
     * the flag is set and the round ends as it would for a sighting.
     */
    @Override
    public void onActivationError(int rssi) {
        if (rssi < this.samplingFeatureFlagManager.getMinRssiActivatedModeThreshold()) {
            TLog.i(TAG2, "Ignoring Activated Device because of poor RSSI, received RSSI: " + rssi);
            return;
        }
        TLog.log(TAG2, "Found Activated Device decent RSSI, received RSSI: " + rssi);
        synchronized (this.lock) {
            this.foundActivatedDevice = true;
        }
        endSamplingProcess();
    }

    /**
     * Registers the activation callback as a connected callback under its address and sets that
     * address's addressValues entry to NONE. Without a callback it does nothing.
     */
    @Override
    public void onActivationSucceeded() {
        BaseBleGattCallback callback = this.bleControlStatusManager.getActivateGattCallback();
        if (callback != null) {
            String address = callback.getAddress();
            this.bleControlStatusManager.registerConnectedCallback(address, callback);
            this.addressValues.put(address, "NONE");
        }
    }
}
