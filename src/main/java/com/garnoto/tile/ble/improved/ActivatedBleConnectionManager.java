/*
 * Queues scanned devices and connects to them one queue pass at a time. onDeviceFound adds scan
 * results to a TileConnectionQueue, and each onConnectionComplete submits a runConnectionQueue
 * pass to the executor. A pass re-adds retry signals, polls the next signal, and then does one of
 * two things: it tries to connect, or, for a known user tile when the connected count is at the
 * limit, it frees room by disconnecting the devices ranked last. Connection callbacks record
 * outcomes in the tracker. Repeated failures that call for backoff put an address on a list that
 * tryConnectDevice skips for 15 minutes. The phase listener is called when no signal is left, when
 * Bluetooth is off, or when a device was dropped to make room, so it must be set before the queue
 * runs.
 */
package com.garnoto.tile.ble.improved;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.ble.BaseBleGattCallback;
import com.garnoto.tile.ble.BaseTileBleConnectionManager;
import com.garnoto.tile.ble.BleConnectionConfigurationFeatureManager;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.HangingConnectionsFeatureManager;
import com.garnoto.tile.ble.ScanLogger;
import com.garnoto.tile.ble.TileBleConnectionDelegate;
import com.garnoto.tile.ble.TileBleGattCallback;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.partnerconnection.PartnerBlePostActivationConnectionManager;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.structures.TileConnectionQueue;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.trackers.TileConnectionTracker;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.TileUtils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ActivatedBleConnectionManager extends BaseTileBleConnectionManager
        implements TileBleConnectionDelegate {

    private final RetryConnectionDelegate retryConnectionDelegate;

    /**
     * Each onConnectionComplete submits exactly one runConnectionQueue pass here.
     */
    private final Executor executor;
    /**
     * Address given to setConnectionRequest, or null after clearConnectionRequest.
     * buildConnectionSet flags the connected entry whose address equals it. The failure callbacks
     * declare a local of the same name, which they read from connectionRequests rather than from
     * this field.
     */
    private String connectionRequest;

    /**
     * Dereferenced without a null check in processSignalInfo, runConnectionQueue and
     * connectDeviceWithRssi, so setConnectionPhaseListener has to be called before any of those
     * paths is reached.
     */
    private ConnectionPhaseCompletedListener connectionPhaseListener;

    /**
     * Per-address failure counts. An address goes into backoffAddresses once its metric reports
     * backoff, and tryConnectDevice then skips it until the metric's failure window has passed,
     * when the address is taken off backoffAddresses.
     */
    private Map<String, BackoffMetric> backoffMetrics = new HashMap<>();
    /**
     * The same address can appear here several times, because onDeviceFailureWithBackoff adds it
     * on every failure from the fifth one in a window onward. tryConnectDevice removes every copy
     * at once.
     */
    protected List<String> backoffAddresses = new ArrayList<>();
    private TileConnectionTracker connectionTracker;
    /**
     * Created only when hangingConnectionsEnabled is set. That is also the only case in which
     * connectDeviceWithRssi posts it, so a null value is never posted.
     */
    private Runnable hangingConnectionRunnable;

    public ActivatedBleConnectionManager(Context context,
                                         Executor executor,
                                         Lazy<TilesDelegate> tilesDelegate,
                                         Handler handler,
                                         DateProvider dateProvider,
                                         TileGattProvider tileGattProvider,
                                         TileConnectionStateCacheDelegate connectionStateCacheDelegate,
                                         RetryConnectionDelegate retryConnectionDelegate,
                                         BleControlStatusManager controlStatusManager,
                                         Lazy<PartnerBlePostActivationConnectionManager> partnerConnectionManager,
                                         final BleConnectionConfigurationFeatureManager connectionConfigFeatureManager,
                                         HangingConnectionsFeatureManager hangingConnectionsFeatureManager,
                                         RemoteLogging remoteLogging,
                                         RemoteLoggingFeatureManager remoteLoggingFeatureManager,
                                         TileConnectionIntrospector connectionIntrospector,
                                         TileConnectionTracker connectionTracker,
                                         ScanLogger scanLogger,
                                         BoseFeatureManager boseFeatureManager) {
        super(context, tilesDelegate, dateProvider, tileGattProvider, controlStatusManager, connectionConfigFeatureManager,
                hangingConnectionsFeatureManager, remoteLogging, handler, remoteLoggingFeatureManager, boseFeatureManager);
        this.executor = executor;
        this.retryConnectionDelegate = retryConnectionDelegate;
        this.connectionTracker = connectionTracker;
        this.remoteLogging = remoteLogging;

        if (hangingConnectionsEnabled) {
            hangingConnectionRunnable = new Runnable() {
                @Override
                public void run() {
                    checkHangingConnections(connectionConfigFeatureManager.getMaxTimeToWaitForConnection());
                }
            };
        }

        // onDeviceFound fills this queue, runConnectionQueue polls it, and
        // disconnectDevicesForSignal and onDeviceRemoved take addresses out of it.
        connectionQueue = new TileConnectionQueue(dateProvider,
                connectionIntrospector,
                connectionStateCacheDelegate,
                tilesDelegate,
                partnerConnectionManager,
                connectionConfigFeatureManager,
                scanLogger);

    }

    @Override
    public void onDeviceConnected(String address) {
        MasterLog.v(TAG, "DEVICE CONNECTED");
        // The success, drop and failure callbacks each record an outcome with a nanosecond
        // timestamp. These pair with the start time recorded in connectDeviceWithRssi. Drop,
        // failure and generic failure map to FAILURE_133, FAILURE_257 and FAILURE respectively.
        connectionTracker.trackOutcome(address, dateProvider.getNanoTime(), TileConnectionTracker.TileConnectionOutcome.SUCCESS);
        MasterLog.w(TAG, "tracker success, state=" + connectionTracker);
    }

    @Override
    public void onDeviceAuthenticated(String address) {
        MasterLog.v(TAG, "DEVICE AUTHENTICATED");
        connectionTracker.trackAuthenticated(address, dateProvider.getNanoTime());
    }

    @Override
    public void onDeviceDropped(String address) {
        MasterLog.e(TAG, "DEVICE DROPPED CONNECTION");
        connectionTracker.trackOutcome(address, dateProvider.getNanoTime(), TileConnectionTracker.TileConnectionOutcome.FAILURE_133);
        MasterLog.w(TAG, "tracker dropped, state=" + connectionTracker);
    }

    @Override
    public void onDeviceFailure(String address) {
        // The request id stored by connectDeviceWithRssi is only logged here. It is null for an
        // address that never went through that method.
        String connectionRequest = connectionRequests.get(address);
        MasterLog.e(TAG, "DEVICE HAD A FAILURE");
        MasterLog.e(TAG, "Failed Device: " + address + " | connectionRequest = " + connectionRequest);
        connectionTracker.trackOutcome(address, dateProvider.getNanoTime(), TileConnectionTracker.TileConnectionOutcome.FAILURE_257);
        MasterLog.w(TAG, "tracker failed, state=" + connectionTracker);
    }

    @Override
    public void onDeviceGenericFailure(String address) {
        String connectionRequest = connectionRequests.get(address);
        MasterLog.e(TAG, "DEVICE HAD A FAILURE");
        MasterLog.e(TAG, "Failed Device: " + address + " | connectionRequest = " + connectionRequest);
        connectionTracker.trackOutcome(address, dateProvider.getNanoTime(), TileConnectionTracker.TileConnectionOutcome.FAILURE);
        MasterLog.w(TAG, "tracker failed generic, state=" + connectionTracker);
    }

    @Override
    public void onDeviceFailureWithBackoff(String address) {
        String connectionRequest = connectionRequests.get(address);
        MasterLog.e(TAG, "DEVICE HAD A FAILURE");
        MasterLog.e(TAG, "Failed Device: " + address + " | connectionRequest = " + connectionRequest);
        // The first failure only creates a metric with a count of 1; every later failure goes
        // through shouldBackoff. Example: failures at minutes 0, 2, 4, 6 and 8 give counts 1 to 5,
        // and the fifth adds the address. A sixth failure at minute 9 adds it again.
        if (backoffMetrics.containsKey(address)) {
            //update counter and mark as shouldBackoff if necessary
            if (backoffMetrics.get(address).shouldBackoff(dateProvider.getCurrentTimeMillis()))
                backoffAddresses.add(address);
        } else {
            backoffMetrics.put(address, new BackoffMetric(dateProvider.getCurrentTimeMillis()));
        }
        MasterLog.e(TAG, "Backoff Metric Updated: address: " + address + backoffMetrics.get(address).toString());
    }

    @Override
    public void disconnectDevice(String address) {
        // Only the first callback whose device address matches is disconnected, and the loop stops
        // there. An address with no callback does nothing.
        for (BaseBleGattCallback callback : gattCallbacks.getAllCallbacks()) {
            if (address.equals(callback.getDeviceAddress())) {
                callback.disconnect(false);
                return;
            }
        }
    }

    /**
     * Called by runConnectionQueue with the signal it just polled. The method either starts a
     * connection or skips the signal. It skips when the address is already connecting or
     * connected, or is under backoff, and then calls onConnectionComplete so that another pass
     * picks a different signal.
     */
    protected void tryConnectDevice(TileConnectionQueue.DeviceSignalInfo signalInfo, BluetoothDevice device) {

        String address = signalInfo.getAddress();
        boolean shouldBackoff = backoffAddresses.contains(address);
        BackoffMetric metric = backoffMetrics.get(address);
        // Backoff ends once more than 15 minutes have passed since the metric's window started.
        // For example, with a window starting at t=0, a check at minute 16 removes every copy of
        // the address and lets this attempt go ahead. The metric itself is kept, so the next
        // failure restarts its count at 1.
        if (shouldBackoff && metric != null
                && dateProvider.getCurrentTimeMillis() - metric.lastTimestamp > BackoffMetric.BACKOFF_PERIOD_MS) {
            backoffAddresses.removeAll(Collections.singleton(address));
            shouldBackoff = false;
        }
        boolean isConnectingOrConnected = gattCallbacks.isConnectingOrConnected(address);
        int rssi = signalInfo.getRssi();
        connectionQueue.processQueue();
        if (isConnectingOrConnected || shouldBackoff) {
            MasterLog.v(TAG, "re-runConnectionQueue: address=" + address
                    + ", alreadyConnectingOrConnected=" + isConnectingOrConnected
                    + ", shouldBackoff=" + shouldBackoff);
            MasterLog.v(TAG, TileBleScannerV2.TAG + " could connect to theis device was already in a state");
            onConnectionComplete();
        } else {
            connectDeviceWithRssi(device, rssi, signalInfo.getRequestId());
        }
    }

    /**
     * Reached only for a known user tile when the connected count is at the limit. If at least one
     * device was disconnected, the phase ends. Otherwise the queue is processed, and this signal
     * does not lead to a connection here.
     */
    protected  void processSignalInfo(TileConnectionQueue.DeviceSignalInfo signalInfo){
        boolean didDisconnectRandomTile = disconnectRandomDeviceIfNeeded(signalInfo);

        if (!didDisconnectRandomTile) {
            connectionQueue.processQueue();
        } else {
            connectionPhaseListener.onConnectionPhaseCompleted();
        }
    }

    @Override
    public void onConnectionComplete() {
        MasterLog.v(TAG, TileBleScannerV2.TAG +"connection comlete");
        // tryConnectDevice also calls this when it skips a signal, so a skipped signal leads
        // straight to another pass instead of ending the chain.
        executor.execute(this::runConnectionQueue);
    }

    @Override
    public void onConnectionFinished() {
        onConnectionComplete();
    }

    @Override
    public void setConnectionRequest(String connectionRequest) {
        this.connectionRequest = connectionRequest;
    }

    @Override
    public void clearConnectionRequest() {
        this.connectionRequest = null;
    }

    private void runConnectionQueue() {
        // With the flag off, hanging connections are checked at the start of every pass. With it
        // on, the delayed runnable posted by connectDeviceWithRssi does the check instead.
        if (!hangingConnectionsEnabled) {
            checkHangingConnections(connectionConfig.getMaxTimeToWaitForConnection());
        }

        int activeConnections = getActiveConnectionCount();

        // A pass goes on only while active connections are below the simultaneous limit. For
        // example, with a limit of 1 and one connection active, the pass only logs and polls
        // nothing.
        if(activeConnections < connectionConfig.getNumberOfSimultaneousConnections()){
            MasterLog.v(TAG, "Going to attempt a connection");

            //Put previous signals back in
            List<TileConnectionQueue.DeviceSignalInfo> retrySignals = retryConnectionDelegate.getRetrySignals();
            // Retry signals are put back on every pass before polling, so one of them can be the
            // signal polled in this same pass.
            for(TileConnectionQueue.DeviceSignalInfo signal: retrySignals){
                connectionQueue.addSignal(signal);
            }

            TileConnectionQueue.DeviceSignalInfo signalInfo = connectionQueue.pollNext();
            if (signalInfo != null) {
                // The signal is reported as attempted as soon as it is polled. This happens on
                // every branch below, including skips and make-room disconnects.
                retryConnectionDelegate.onSignalAttempted(signalInfo);
                // The signal's tag is cast directly to BluetoothDevice, so it must hold one.
                BluetoothDevice device = (BluetoothDevice) signalInfo.getTag();
                int connectedCount = getConnectedCount();
                boolean isKnownDevice = knownTiles.get().isKnownUserTile(device.getAddress());
                boolean atDeviceLimitWithSignal = connectedCount >= connectionLimits.getMaxConnections();
                // Only a known user tile at or over the limit takes the make-room path. An unknown
                // device at the limit still goes to tryConnectDevice.
                if(isKnownDevice && atDeviceLimitWithSignal){
                    processSignalInfo(signalInfo);

                } else {
                    tryConnectDevice(signalInfo, device);
                    MasterLog.v(TAG, TileBleScannerV2.TAG + "connecting now to stuff");
                }
            } else { //No device to connect now
                connectionPhaseListener.onConnectionPhaseCompleted();
            }
        } else {
            MasterLog.v(TAG, TileBleScannerV2.TAG + "connection in progress right now");
        }
    }

    /**
     * The callback and the request id are registered before the Bluetooth check. They therefore
     * exist even when Bluetooth is off and the phase ends without a connect call. The failure
     * callbacks read this request id when they log.
     */
    protected void connectDeviceWithRssi(BluetoothDevice device, int rssi, String requestId) {
        String address = device.getAddress();
        TileBleGattCallback gattCallback = gattCallbacks.createCallback(device, address);
        gattCallback.setRssi(rssi);
        connectionRequests.put(address, requestId);

        disconnectStaleCallbacks();
        logGattCallbacks();

        connectionTracker.trackConnectionStart(address, dateProvider.getNanoTime());
        if (hangingConnectionsEnabled) {
            // One delayed check is posted per attempt, after the configured wait. Earlier posts
            // are not removed, so several quick attempts leave several checks pending.
            handler.postDelayed(hangingConnectionRunnable, connectionConfig.getMaxTimeToWaitForConnection());
        }
        if (BleUtils.isBluetoothEnabled(context)) {
            MasterLog.v(TAG, "CONNECT STATUS: (connecting)"
                    + " address=" + device.getAddress()
                    + " isKnownAsUserTile=" + knownTiles.get().isKnownUserTile(device.getAddress())
                    + " RSSI=" + rssi);

            gattCallback.connect(connectGatt(device, gattCallback));
        } else {
            connectionPhaseListener.onConnectionPhaseCompleted();
        }
    }

    /**
     * Pruning happens only when more than 10 callbacks exist. For example, with 11 callbacks of
     * which 3 are DISCONNECTED, those 3 are removed and 8 remain; with 10 or fewer, nothing is
     * removed whatever the modes. Addresses are gathered into a set first and removed in a second
     * loop.
     */
    private void disconnectStaleCallbacks() {
        Set<String> bluetoothAddressesToRemove = new HashSet<>();
        List<BaseBleGattCallback> allCallbacks = gattCallbacks.getAllCallbacks();
        boolean isGattCallbackPileupBad = allCallbacks.size() > 10;
        if (isGattCallbackPileupBad) {
            for (BaseBleGattCallback callback : allCallbacks) {
                boolean isCallbackDisconnected =
                        callback.getMode() == BaseBleGattCallback.BleGattMode.DISCONNECTED;
                if (isCallbackDisconnected) {
                    bluetoothAddressesToRemove.add(callback.getAddress());
                }
            }

            for (String bluetoothAddress : bluetoothAddressesToRemove) {
                gattCallbacks.removeCallback(bluetoothAddress);
            }
        }
    }

    /**
     * At or over the connected limit, this returns true only when disconnectDevicesForSignal
     * actually disconnected at least one device. Below the limit it returns false without changing
     * anything.
     */
    public boolean disconnectRandomDeviceIfNeeded(TileConnectionQueue.DeviceSignalInfo signalInfo) {
        boolean shouldDisconnect = getConnectedCount() >= connectionLimits.getMaxConnections();
        if (shouldDisconnect) {
            MasterLog.w(TAG, "disconnectRandomDeviceIfNeeded DISCONNECTING");
            int result = disconnectDevicesForSignal(signalInfo);
            if(result > 0)
                return true;
        } else {
            MasterLog.w(TAG, "disconnectRandomDeviceIfNeeded NOT DISCONNECTING");
        }
        return false;
    }

    /**
     * Returns the number of devices disconnected.
     *
     * @param signalInfo Signal Info for the scanned devices
     * @return 0 if no devices or null tiles connected, 1+ if we should disconnect tiles
     */
    protected int disconnectDevicesForSignal(TileConnectionQueue.DeviceSignalInfo signalInfo) {
        TreeSet<TileConnectionQueue.DeviceSignalInfo> connectionSet = buildConnectionSet(signalInfo);
        if (connectionSet == null) {
            // A scanned device is already connected
            return 0;
        }

        // Make sure we don't connect more than the max connections
        int numConnectionsNeeded = countExcessConnections(connectionSet, signalInfo);
        // Disconnect devices from the end of the ordered set
        Iterator<TileConnectionQueue.DeviceSignalInfo> iterator = connectionSet.descendingIterator();
        int disconnectedCount = 0;
        // Walking from the end of the set's ordering, only entries that have a gatt callback are
        // disconnected, and each is also removed from the queue. Entries without a callback are
        // passed over and not counted. The loop ends when the needed number is reached or the set
        // runs out, so fewer devices than needed may be disconnected.
        while (iterator.hasNext() && disconnectedCount < numConnectionsNeeded) {
            TileConnectionQueue.DeviceSignalInfo info = iterator.next();
            if (info != null) {
                String address = info.getAddress();
                BaseBleGattCallback gattCallback = gattCallbacks.getCallback(address);
                if (gattCallback != null) {
                    gattCallback.disconnect(false);
                    connectionQueue.remove(address);
                    disconnectedCount++;
                }
            }
        }

        return disconnectedCount;
    }

    /**
     * All candidates are ranked in one set: the queued signals, the incoming signal, and one entry
     * for each callback in CONNECTED_AND_IS_USER_TILE mode. Returns null as soon as the incoming
     * address turns up connected as a user tile. Entries that the set's ordering treats as equal
     * are kept only once.
     */
    protected TreeSet<TileConnectionQueue.DeviceSignalInfo> buildConnectionSet(TileConnectionQueue.DeviceSignalInfo signalInfo){
        TreeSet<TileConnectionQueue.DeviceSignalInfo> connectionSet = new TreeSet(connectionQueue.getQueuedSignals());
        connectionSet.add(signalInfo);

        List<BaseBleGattCallback> gattCallbackList = gattCallbacks.getAllCallbacks();
        for (BaseBleGattCallback gattCallback : gattCallbackList) {
            BaseBleGattCallback.BleGattMode mode = gattCallback.getMode();
            if (BaseBleGattCallback.BleGattMode.CONNECTED_AND_IS_USER_TILE.equals(mode)) {
                String gattAddress = gattCallback.getAddress();
                if (gattAddress.equals(signalInfo.getAddress())) {
                    // The device is already connected as a user tile
                    return null;
                }
                // The connected entry takes its RSSI and last-seen time from the callback, and its
                // tile type from the known tiles. Its final flag is true only when its address
                // equals connectionRequest.
                TileConnectionQueue.DeviceSignalInfo connectedInfo = new TileConnectionQueue.DeviceSignalInfo(
                        gattCallback.getAddress(),
                        gattCallback.getRssi(),
                        null,
                        knownTiles.get().getTileType(knownTiles.get().getTileId(gattCallback.getAddress())),
                        null,
                        0,
                        gattCallback.getLastSeenTime(),
                        gattCallback.getAddress().equals(connectionRequest)
                );
                connectionSet.add(connectedInfo);
            }
        }
        return connectionSet;
    }

    /**
     * The limit here comes from BleUtils.getMaxConnections rather than connectionLimits. Returns 0
     * when the set is within that limit. It also returns 0 when the incoming address is reached
     * while walking back from the end, before that many callback-backed entries have been counted.
     * Otherwise it returns size minus limit. Example: 9 entries and a limit of 7 give 2, unless
     * the incoming signal is met before two entries with callbacks.
     */
    protected int countExcessConnections(TreeSet<TileConnectionQueue.DeviceSignalInfo> connectionSet, TileConnectionQueue.DeviceSignalInfo signalInfo){
        int maxConnections = BleUtils.getMaxConnections();
        int numConnectionsNeeded = connectionSet.size() - maxConnections;
        if (numConnectionsNeeded <= 0) {
            // We aren't over the max connections
            return 0;
        }

        int disconnectedCount = 0;
        Iterator<TileConnectionQueue.DeviceSignalInfo> iterator = connectionSet.descendingIterator();
        while (iterator.hasNext() && disconnectedCount < numConnectionsNeeded) {
            TileConnectionQueue.DeviceSignalInfo info = iterator.next();
            if (info != null) {
                String address = info.getAddress();
                if (signalInfo.getAddress().equals(address)) {
                    return 0;
                }
                BaseBleGattCallback gattCallback = gattCallbacks.getCallback(address);
                if (gattCallback != null) {
                    disconnectedCount++;
                }
            }
        }
        return numConnectionsNeeded;
    }

    private void logGattCallbacks() {
        List<BaseBleGattCallback> callbacks = gattCallbacks.getAllCallbacks();
        for (BaseBleGattCallback callback : callbacks) {
            MasterLog.v("gatt", "address=" + callback.getAddress() + " mode=" + callback.getMode());
        }
    }

    @Override
    public void disconnectIfOverLimit(String address) {
        // The check is strictly greater-than, unlike the at-or-over checks in runConnectionQueue
        // and disconnectRandomDeviceIfNeeded. So this drops the device only when the count is
        // already above the limit.
        if (getConnectedCount() > connectionLimits.getMaxConnections()) {
            BaseBleGattCallback gattCallback = gattCallbacks.getCallback(address);
            if (gattCallback != null) {
                gattCallback.disconnect(false);
            }
        }
    }

    @Override
    public void onDeviceRemoved(String address) {
        // The address is taken out of the queue, and its callback, if there is one, is
        // disconnected without a further check of limits.
        connectionQueue.remove(address);
        BaseBleGattCallback gattCallback = gattCallbacks.getCallback(address);
        if (gattCallback != null) {
            gattCallback.disconnect(false);
        }
    }

    @Override
    protected void checkHangingConnections(long maxTimeToWaitForConnection) {
        // The remote event is logged only when shouldCheckHangingConnections allows it and
        // remoteLogging is set. The base check runs in every case.
        if (shouldCheckHangingConnections() && remoteLogging != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_feature_enabled", hangingConnectionsEnabled);
            remoteLogging.logEvent("CHECK_FOR_REMOVE_HANGING_CONNECTION", bundle);
        }
        super.checkHangingConnections(maxTimeToWaitForConnection);
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, String method, int txPower) {
        checkBluetoothState();

        String address = device.getAddress();
        String productCode = knownTiles.get().getTileId(address);
        // Scan results are only queued here, and no connection starts until a runConnectionQueue
        // pass polls them. The log line records whether the queue accepted the device.
        boolean added = connectionQueue.addDevice(
                address,
                device,
                rssi,
                knownTiles.get().getTileType(productCode),
                method,
                txPower,
                dateProvider.getNanoTime());
        MasterLog.logScanResult(TAG, LogUtils.formatScanResult("NON ACTIVATING", TileUtils.formatAddress(address), rssi, added));
    }

    @Override
    public void setConnectionPhaseListener(ConnectionPhaseCompletedListener connectionPhaseListener){
        this.connectionPhaseListener = connectionPhaseListener;
    }

    @Override
    public void onReset(){}

    @Override
    public void clearQueue(){
        connectionQueue.clear();
    }

    @Override
    protected int getActiveConnectionCount() {
        return super.getActiveConnectionCount();
    }

    /**
     * Counts connection failures within a 15 minute window; after 5 failures
     * within that window the device is marked for backoff.
     */
    private static class BackoffMetric {

        // The failure window
        static final long BACKOFF_PERIOD_MS = TimeUnit.MINUTES.toMillis(15);

        // Start of the current failure window
        private long lastTimestamp;

        // keeps track of number of failures within the window
        private int failureCount;

        /**
         * A metric starts with a count of 1 and its window set to the first failure.
         * onDeviceFailureWithBackoff records that first failure without calling shouldBackoff.
         */
        BackoffMetric(long timestamp) {
            this.lastTimestamp = timestamp;
            this.failureCount = 1;
        }

        /**
         * Example: with a window starting at t=0, a failure at minute 10 raises the count, while a
         * failure at minute 16 restarts the window at 16 with a count of 1 and returns false.
         */
        boolean shouldBackoff(long currentTimestamp) {

            //Last known failure event out of the time window
            long timeToBackoff = currentTimestamp - lastTimestamp;
            if (timeToBackoff > BACKOFF_PERIOD_MS) {
                lastTimestamp = currentTimestamp;
                failureCount = 1;
            } else {
                failureCount++;
            }

            // Back off after 5 failures within the window
            return failureCount >= 5;
        }

        @Override
        public String toString() {
            return " metric: " + failureCount + " timestamp: " + lastTimestamp;
        }
    }
}
