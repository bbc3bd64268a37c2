/*
 * Runs a legacy connection queue for Bluetooth LE tiles. Callers put dropped or found devices in
 * through onDisconnectedWithReason. Each onAllTilesDisconnected call emits on advanceQueueSignal,
 * and the pipeline built in the constructor routes that to advanceConnectionQueue2. That method
 * takes the first queued device and either starts a connection through connectToDevice and the
 * executor, or disconnects lower-ordered user tiles to make room. Outcome callbacks record results
 * in the connection tracker and in per-address backoff state that connectQueuedDevice reads.
 * Almost every queue-changing method returns at once while connectionLogicFeatureManager is
 * enabled.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.ble.connect.UserTileConnectionPolicy;
import com.garnoto.tile.ble.improved.TileConnectionIntrospector;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.structures.TileConnectionQueue;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trackers.TileConnectionTracker;
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.log.TLog;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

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

/**
 * Holds the queue state and the connection callbacks shared by all the paths above. Only the
 * callbacks registered in bleControlStatusManager count as live connections here, and both the
 * counting methods and the disconnecting methods work by scanning them.
 */
@Deprecated
public class TileBleConnectionManager extends BaseTileBleConnectionManager implements TileBleConnectionDelegate {

    /**
     * Failure history per address. onTileLocationUpdated creates an entry on the first failure it
     * sees for an address, and this class only ever adds entries, never removes them.
     */
    public final Map<String, BackoffMetric> backoffMetrics = new HashMap<>();
    /**
     * connectQueuedDevice does not connect an address listed here (an address can be added more
     * than once) until its metric's backoff interval has passed, when the address is taken off.
     */
    public List<String> backoffAddresses = new ArrayList<>();
    /**
     * Addresses are added by onTileRingStartedLegacy, removed by onTileRingStoppedLegacy and all
     * cleared by onConnectionReset. Membership marks entries built in buildPrioritizedSet as
     * urgent, turns requests in onDisconnectedWithReason into URGENT_REQUEST, and protects the
     * pending device in onTileRingStartedLegacy from being pushed back.
     */
    public final Set<String> urgentAddresses = new HashSet<>();
    /**
     * Each emission asks for one more queue pass through onQueueTick. The Boolean value itself is
     * ignored.
     */
    public final PublishSubject<Boolean> advanceQueueSignal = PublishSubject.create();
    public final Executor executor;
    public final Disposable advanceDisposable;
    /**
     * Last entry of the queue, recorded by connectQueuedDevice on every pass that reaches it.
     * onTileRingStartedLegacy may push it back into the queue and then reset it to null.
     */
    public TileConnectionQueue.DeviceSignalInfo pendingSignalInfo;
    public final TileConnectionTracker connectionTracker;
    public final TimeToConnectToUserTileTracker timeToConnectTracker;
    public final BleAccessHelper bleAccessHelper;
    public final TileConnectionIntrospector introspector;
    public final TileSeenListeners seenListeners;
    public final TileEventPublisher eventPublisher;
    public final ConnectionLogicFeatureManager connectionLogicFeatureManager;

    public TileBleConnectionManager(Context context,
                                    Executor executor,
                                    Scheduler scheduler,
                                    Lazy<TilesDelegate> tilesDelegate,
                                    Lazy<NodeCache> nodeCacheLazy,
                                    Handler handler,
                                    DateProvider dateProvider,
                                    TileGattProvider tileGattProvider,
                                    TileConnectionStateCacheDelegate tileConnectionStateCache,
                                    RetryConnectionDelegate retryConnectionDelegate,
                                    BleControlStatusManager bleControlStatusManager,
                                    BleConnectionConfigurationFeatureManager configurationFeatureManager,
                                    RemoteLogging remoteLogging,
                                    ScanLogger scanLogger,
                                    TileConnectionIntrospector introspector,
                                    TileConnectionTracker connectionTracker,
                                    Lazy<UserTileConnectionPolicy> userTileConnectionPolicyLazy,
                                    TimeToConnectToUserTileTracker timeToConnectTracker,
                                    BleAccessHelper bleAccessHelper,
                                    TileSeenListeners seenListeners,
                                    TileEventPublisher eventPublisher,
                                    ConnectionLogicFeatureManager connectionLogicFeatureManager) {
        super(context, tilesDelegate, dateProvider, tileGattProvider, bleControlStatusManager, configurationFeatureManager, remoteLogging, handler);

        this.executor = executor;
        this.connectionTracker = connectionTracker;
        this.timeToConnectTracker = timeToConnectTracker;
        this.bleAccessHelper = bleAccessHelper;
        this.introspector = introspector;
        // The queue is built here with the same dateProvider and introspector that this class
        // uses, so its ordering and the entries made in buildPrioritizedSet share one clock and
        // one connectability check.
        connectionQueue = new TileConnectionQueue(dateProvider, introspector, tileConnectionStateCache, tilesDelegate, nodeCacheLazy, configurationFeatureManager, scanLogger, userTileConnectionPolicyLazy, retryConnectionDelegate);

        this.seenListeners = seenListeners;
        this.eventPublisher = eventPublisher;
        this.connectionLogicFeatureManager = connectionLogicFeatureManager;

        // Built once, with a 1000 ms value and the given scheduler, ending in onQueueTick. The
        // handle is kept in advanceDisposable.
        advanceDisposable = advanceQueueSignal
                .r0(1000L, TimeUnit.MILLISECONDS, scheduler)
                .k0(this::onQueueTick);
    }

    /**
     * Runs on the executor that connectToDevice hands it to, so the Bluetooth check below is made
     * when the work actually runs, not when it was queued.
     */
    private void startConnecting(BluetoothDevice device,
                                 int connectionInterval,
                                 String tileAddress,
                                 TileBleGattCallback callback,
                                 String tileId) {
        //Don't run BLE logic if bluetooth is off.
        if (!bleAccessHelper.canUseBle()) {
            return;
        }
        // The value logged as RSSI is the connectionInterval argument, which connectQueuedDevice
        // fills from getRssi.
        TLog.info(TAG, "CONNECT STATUS: (connecting) address=" + device.getAddress()
                + " isKnownAsUserTile=" + tilesDelegateLazy.get().isUserTile(device.getAddress())
                + " RSSI=" + connectionInterval);
        seenListeners.notifyConnecting(tileAddress);
        // The same callback that connectToDevice registered is passed to connectGatt and then
        // given the result, so later lookups by address reach the object that holds this
        // connection.
        callback.setGatt(connectGatt(device, callback));
        eventPublisher.publishConnectionEvent(
                dateProvider.elapsedRealtime(), device.getAddress(), tileId);
    }

    private void onQueueTick(Boolean aBoolean) {
        advanceConnectionQueue2();
    }

    @Override
    public void onTileConnecting(String address) {
        TLog.info(TAG, "DEVICE AUTHENTICATED");
        connectionTracker.recordAuthenticated(address, dateProvider.currentTimeMillis());
    }

    @Deprecated
    @Override
    public void onTileDisconnectedLegacy(String address) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        // Uses strictly greater than, while advanceConnectionQueue2 and
        // disconnectRandomDeviceIfNeeded use greater-or-equal. At exactly the limit this does
        // nothing. getConnectionTimeout serves as the cap on connected user tiles.
        if (getConnectionCount() > tileGattProvider.getConnectionTimeout()) {
            BaseBleGattCallback tileBleGattCallback = bleControlStatusManager.getCallback(address);
            if (tileBleGattCallback != null) {
                tileBleGattCallback.disconnect(false);
            }
        }
    }

    @Deprecated
    @Override
    public void onTileConnected(String address) {
        BaseBleGattCallback callback = bleControlStatusManager.getCallback(address);
        if (callback != null) {
            // Only a callback currently in CONNECTED_AND_IS_USER_TILE mode is disconnected. A
            // missing callback, or one in any other mode, is left alone.
            if (callback.getGattMode() == BaseBleGattCallback.BleGattMode.CONNECTED_AND_IS_USER_TILE) {
                callback.disconnect(false);
            }
        }
    }

    @Override
    public void onTileAuthenticated(String address, String tileId) {
        // Despite the method name, this path logs a dropped connection and records a FAILURE_133
        // outcome.
        TLog.d(TAG, "DEVICE DROPPED CONNECTION: " +
                "address=" + address
                + " tileId=" + tileId);
        connectionTracker.recordOutcome(address, dateProvider.currentTimeMillis(), TileConnectionTracker.TileConnectionOutcome.FAILURE_133);
        TLog.verbose(TAG, "tracker dropped, state=" + connectionTracker);
    }

    @Override
    public void onTileError(String address, String tileId, int status) {
        // addressValues holds the request string that connectToDevice stored for this address. It
        // may be null for an address that was never connected through this class.
        String connectionRequest = addressValues.get(address);

        TLog.d(TAG, "DEVICE HAD A FAILURE: connectionFailedUnspecified: " +
                "address=" + address
                + " tileId=" + tileId
                + " status=" + status
                + " connectionRequest=" + connectionRequest);
        connectionTracker.recordOutcome(address, dateProvider.currentTimeMillis(), TileConnectionTracker.TileConnectionOutcome.FAILURE);
        TLog.verbose(TAG, "tracker failed generic, state=" + connectionTracker);
    }

    @Deprecated
    public final void advanceConnectionQueue2() {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        if (!bleAccessHelper.isBluetoothEnabled()) {
            TLog.verbose(TAG, "advanceConnectionQueue - Bluetooth is disabled");
            return;
        }

        if (connectionConfigurationFeatureManager.isEnableLogQueueStates()) {
            TLog.info(TAG, "advanceConnectionQueue() - current focusAddress=" + urgentAddresses.toString());
            logConnectionState();
        }

        // Hanging attempts are cleared before canConnectMore is checked, so stale connections can
        // free a slot in this same pass.
        checkHangingConnections(connectionConfigurationFeatureManager.getMaxTimeToWaitForConnection());

        // Nothing to do while all simultaneous connection slots are busy
        if (!canConnectMore()) {
            return;
        }
        // Pending retries are moved into the queue before the first entry is chosen, so they
        // compete with entries that are already queued.
        connectionQueue.enqueueAllPending();
        TileConnectionQueue.DeviceSignalInfo connectThis = connectionQueue.getFirst();
        if (connectThis != null) {
            // The chosen entry leaves the queue at this point. Only prepareConnectionSlot may put
            // it back, and only when nothing could be disconnected for it.
            connectionQueue.discard(connectThis);
            BluetoothDevice connectDevice = (BluetoothDevice) connectThis.getPayload();
            int connectionCount = getConnectionCount();
            boolean isDeviceAUserTile = tilesDelegateLazy.get().isUserTile(connectDevice.getAddress());
            // For example, with a limit of 3, two connected user tiles let a user tile connect
            // directly, while three send it to prepareConnectionSlot. A device that is not a user
            // tile always goes to connectQueuedDevice.
            boolean isOverLimit = connectionCount >= tileGattProvider.getConnectionTimeout();

            if (isDeviceAUserTile && isOverLimit) {
                // A user tile over the limit needs another connection to be dropped first
                prepareConnectionSlot(connectThis);
            } else {
                connectQueuedDevice(connectThis, connectDevice);
            }
        }
    }

    public final boolean canConnectMore() {
        // countActiveConnections comes from the base class and differs from getConnectionCount,
        // which counts only user-tile connections. For example, 2 active connections against a
        // configured 2 simultaneous connections gives false.
        return countActiveConnections() < connectionConfigurationFeatureManager.getNumberOfSimultaneousConnections();
    }

    @Deprecated
    public final void cleanupDisconnectedCallbacks() {
        Set<String> disconnectedDeviceAddresses = new HashSet<>();
        List<BaseBleGattCallback> callbacks = bleControlStatusManager.getAllCallbacks();
        // Pruning starts only above 10 callbacks. With 11 callbacks, every one in DISCONNECTED
        // mode is removed; with 10 or fewer, nothing is removed.
        if (callbacks.size() > 10) {
            for (BaseBleGattCallback callback : callbacks) {
                if (callback.getGattMode() == BaseBleGattCallback.BleGattMode.DISCONNECTED) {
                    disconnectedDeviceAddresses.add(callback.getAddress());
                }
            }
            // Addresses are collected first and removed afterwards, so the list being looped over
            // is not changed during the loop. The set also collapses repeated addresses.
            for (String address : disconnectedDeviceAddresses) {
                bleControlStatusManager.removeCallback(address);
            }
        }
    }


    @Deprecated
    public void connectToDevice(BluetoothDevice bluetoothDevice,
                                String tileId,
                                int connectionInterval,
                                String connectionRequest) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }

        String address = bluetoothDevice.getAddress();
        TileBleGattCallback callback = tileGattProvider.createGattCallback(
                bluetoothDevice, address, tileId);
        callback.setConnectionInterval(connectionInterval);

        // Registration happens before the asynchronous start, so address lookups during startup,
        // such as isConnectingOrConnected in the next queue pass, find this callback.
        bleControlStatusManager.putCallback(address, callback);

        addressValues.put(address, connectionRequest);
        cleanupDisconnectedCallbacks();

        logGattCallbacks();

        connectionTracker.recordStart(address, dateProvider.currentTimeMillis());
        executor.execute(() -> startConnecting(bluetoothDevice, connectionInterval, address, callback, tileId));
        timeToConnectTracker.startTracking(address, connectionRequest);
    }

    @Deprecated
    public int disconnectExcessDevices(TileConnectionQueue.DeviceSignalInfo signalInfo) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return 0;
        }
        TreeSet<TileConnectionQueue.DeviceSignalInfo> tileSet = buildPrioritizedSet(signalInfo);

        if (tileSet == null) {
            return 0;
        }

        int countToRemove = countExcessConnections(tileSet, signalInfo);
        Iterator<TileConnectionQueue.DeviceSignalInfo> iterator = tileSet.descendingIterator();

        int countRemoved = 0;

        while (iterator.hasNext() && countRemoved < countToRemove) {
            TileConnectionQueue.DeviceSignalInfo deviceSignalInfo = iterator.next();
            // Entries without a registered callback are skipped and do not count toward
            // countToRemove.
            if (deviceSignalInfo != null) {
                String address = deviceSignalInfo.getAddress();
                String tileId = deviceSignalInfo.getTileIdValue();
                BaseBleGattCallback callback = bleControlStatusManager.getCallback(address);
                if (callback != null) {
                    callback.disconnect(false);
                    connectionQueue.remove(address, tileId);
                    countRemoved++;
                }
            }
        }

        return countRemoved;
    }

    @Deprecated
    public boolean disconnectRandomDeviceIfNeeded(TileConnectionQueue.DeviceSignalInfo signalDeviceInfo) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return false;
        }
        if (getConnectionCount() >= tileGattProvider.getConnectionTimeout()) {
            TLog.verbose(TAG, "disconnectRandomDeviceIfNeeded DISCONNECTING");
            int numberDisconnected = disconnectExcessDevices(signalDeviceInfo);
            if (numberDisconnected > 0) {
                return true;
            }
        } else {
            TLog.verbose(TAG, "disconnectRandomDeviceIfNeeded NOT DISCONNECTING");
        }
        return false;
    }

    @Deprecated
    public final void logConnectionState() {
        TileConnectionLog.dumpConnectionQueue(connectionQueue.getConnectionQueue());
        TileConnectionLog.dumpRetryMap(connectionQueue.getPendingSignals());
        TreeSet<TileConnectionQueue.DeviceSignalInfo> connectedUserTiles = buildPrioritizedSet(null);
        if (connectedUserTiles != null) {
            TileConnectionLog.dumpUserConnectedTiles(connectedUserTiles);
        }
        TileConnectionLog.dumpBleGattCallbacks(bleControlStatusManager.getAllCallbacks());
    }

    @Deprecated
    public int countExcessConnections(TreeSet<TileConnectionQueue.DeviceSignalInfo> tileSet, TileConnectionQueue.DeviceSignalInfo deviceToAddinfo) {
        int maxDesiredConnections = BleUtils.getMaxConnections(
                DiApplication.instance.getComponent().getConnectionConfig());
        int excessConnections = tileSet.size() - maxDesiredConnections;
        if (excessConnections <= 0) {
            return 0;
        }

        int countRemoved = 0;
        Iterator<TileConnectionQueue.DeviceSignalInfo> iterator = tileSet.descendingIterator();

        while (iterator.hasNext() && countRemoved < excessConnections) {
            TileConnectionQueue.DeviceSignalInfo deviceSignalInfo = iterator.next();
            if (deviceSignalInfo != null) {
                String address = deviceSignalInfo.getAddress();
                if (deviceToAddinfo.getAddress().equals(address)) {
                    return 0;
                }

                BaseBleGattCallback callback = this.bleControlStatusManager.getCallback(address);

                if (callback != null) {
                    countRemoved++;
                }
            }
        }

        // countRemoved only limits the walk. The returned value is the full excess.
        return excessConnections;
    }

    @Deprecated
    public TreeSet<TileConnectionQueue.DeviceSignalInfo> buildPrioritizedSet(TileConnectionQueue.DeviceSignalInfo deviceToAdd) {
        TreeSet<TileConnectionQueue.DeviceSignalInfo> tileSet = new TreeSet<>(connectionQueue.getComparator());
        if (deviceToAdd != null) {
            tileSet.add(deviceToAdd);
        }
        for (BaseBleGattCallback callback : bleControlStatusManager.getAllCallbacks()) {
            BaseBleGattCallback.BleGattMode mode = callback.getGattMode();
            if (BaseBleGattCallback.BleGattMode.CONNECTED_AND_IS_USER_TILE.equals(mode)) {
                if (deviceToAdd != null) {
                    // This device is already connected as a user tile
                    if (callback.getAddress().equals(deviceToAdd.getAddress())) {
                        return null;
                    }
                }
                String tileId = callback.tileId;
                // Connected tiles have no device and no request, a retry count of 0, the
                // callback's last nano time as their timestamp, and urgency taken from
                // urgentAddresses, so they sort against queued candidates.
                TileConnectionQueue.DeviceSignalInfo signalInfo = new TileConnectionQueue.DeviceSignalInfo(
                        callback.getAddress(),
                        tileId,
                        callback.connectionInterval,
                        null,
                        tilesDelegateLazy.get().getPayloadForTile(tileId),
                        null,
                        0,
                        callback.getLastNanoTime(),
                        introspector.isConnectable(callback.getAddress()),
                        urgentAddresses.contains(callback.getAddress())
                );
                tileSet.add(signalInfo);
            }
        }
        return tileSet;
    }

    @Deprecated
    public final void logGattCallbacks() {
        for (BaseBleGattCallback callback : bleControlStatusManager.getAllCallbacks()) {
            TLog.info("gatt", "address=" + callback.getAddress() + " mode=" + callback.getGattMode());
        }
    }

    @Deprecated
    public void connectQueuedDevice(TileConnectionQueue.DeviceSignalInfo signalDeviceInfo, BluetoothDevice device) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        boolean isRateLimited = backoffAddresses.contains(signalDeviceInfo.getAddress());
        BackoffMetric metric = backoffMetrics.get(signalDeviceInfo.getAddress());
        // A backoff ends only when a metric exists and more than BACKOFF_INTERVAL_MILLIS has
        // passed since its timestamp. For example, with timestamp 5000 and elapsed time 5000 +
        // BACKOFF_INTERVAL_MILLIS + 1, the address is freed. If the metric is missing, the address
        // stays rate-limited.
        if (isRateLimited && metric != null
                && dateProvider.elapsedRealtime() - metric.timestampMillis > BackoffMetric.BACKOFF_INTERVAL_MILLIS) {
            // Removes every copy of the address, because onTileLocationUpdated can add the same
            // address more than once.
            backoffAddresses.removeAll(Collections.singleton(signalDeviceInfo.getAddress()));
            isRateLimited = false;
        }
        boolean alreadyConnecting = bleControlStatusManager.isConnectingOrConnected(signalDeviceInfo.getAddress());
        int version = signalDeviceInfo.getRssi();
        // Recorded before either branch, so pendingSignalInfo is updated even when no connection
        // is attempted.
        pendingSignalInfo = connectionQueue.getLast();
        if (!alreadyConnecting && !isRateLimited) {
            connectToDevice(device, signalDeviceInfo.getTileIdValue(), version, signalDeviceInfo.getConnectionRequest());
        } else {
            TLog.info(TAG, "re-runConnectionQueue: address=" + signalDeviceInfo.getAddress() + ", alreadyConnectingOrConnected=" + alreadyConnecting + ", shouldBackoff=" + isRateLimited);
            //Only want to trigger the next iteration of this method if we didn't attempt to connect on this iteration.
            onAllTilesDisconnected();
        }
    }

    @Deprecated
    public void prepareConnectionSlot(TileConnectionQueue.DeviceSignalInfo signalDeviceInfo) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        if (!disconnectRandomDeviceIfNeeded(signalDeviceInfo)) {
            connectionQueue.enqueue(signalDeviceInfo);
        }
    }

    @Deprecated
    @Override
    public void onTileRingStarted(String tileId) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        // Disconnect the first callback belonging to this tile
        for (BaseBleGattCallback callback : bleControlStatusManager.getAllCallbacks()) {
            // tileId must be non-null, because equals is called on it. The break means that at
            // most one callback is disconnected.
            if (tileId.equals(callback.getTileId())) {
                callback.disconnect(false);
                break;
            }
        }
    }

    @Override
    @Deprecated
    public void onDisconnectedWithReason(BluetoothDevice device, String tileId, int connectionInterval, String connectionRequest, int retryCount) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        logLongRunningConnections();
        String tileAddress = device.getAddress();
        // A null tileId is filled in by looking up the tile ID for the device's address.
        String tileIdFromAddress = (tileId != null) ? tileId : tilesDelegateLazy.get().getTileIdForAddress(tileAddress);
        String request = (urgentAddresses.contains(tileAddress)) ? "URGENT_REQUEST" : connectionRequest;
        TileConnectionQueue.DeviceSignalInfo signalInfo = new TileConnectionQueue.DeviceSignalInfo(tileAddress, tileIdFromAddress, connectionInterval, device, tilesDelegateLazy.get().getPayloadForTile(tileIdFromAddress), request, retryCount, dateProvider.currentTimeMillis(), introspector.isConnectable(tileAddress), false);
        connectionQueue.enqueue(signalInfo);
        onAllTilesDisconnected();
    }

    @Deprecated
    @Override
    public void onTileRingStartedLegacy(String address, String tileId) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        Tile tile = tilesDelegateLazy.get().getTile(tileId);
        if (!TextUtils.isEmpty(address) && (tile == null || !tile.isConnected())) {
            if (pendingSignalInfo != null && !urgentAddresses.contains(address) && !address.equals(pendingSignalInfo.getAddress())) {
                if (!canConnectMore() && !(urgentAddresses.contains(pendingSignalInfo.getAddress()))) {
                    onTileActivationLegacy(pendingSignalInfo.getAddress(), pendingSignalInfo.getTileIdValue());
                    connectionQueue.enqueue(pendingSignalInfo);
                    pendingSignalInfo = null;
                }
            }
        }
        // Added even when the address is empty or the tile is already connected. Those cases only
        // skip the push-back above.
        urgentAddresses.add(address);
    }

    @Override
    public void onTileRingStopped(String address, String tileId) {
        TLog.info(TAG, "DEVICE CONNECTED: " +
                "address=" + address
                + " tileId=" + tileId);
        connectionTracker.recordOutcome(address, dateProvider.currentTimeMillis(), TileConnectionTracker.TileConnectionOutcome.SUCCESS);
        TLog.verbose(TAG, "tracker success, state=" + connectionTracker);
    }

    @Override
    @Deprecated
    public void onAllTilesDisconnected() {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        advanceQueueSignal.onNext(Boolean.TRUE);
    }

    @Override
    public void onTileLocationUpdated(String address, String tileId) {
        String connectionRequest = addressValues.get(address);
        TLog.d(TAG, "DEVICE HAD A FAILURE: connectionFailedNoCidAvailable" +
                address
                + " tileId=" + tileId
                + " connectionRequest=" + connectionRequest);

        // The first failure only creates a metric and does not back off. For later failures the
        // metric decides, and each true result appends the address again, so duplicates are
        // possible.
        if (backoffMetrics.containsKey(address)) {
            BackoffMetric backoffMetric = backoffMetrics.get(address);
            boolean shouldBackoffAgain = backoffMetric.recordAttemptAndCheckBackoff(dateProvider.elapsedRealtime());
            if (shouldBackoffAgain) {
               backoffAddresses.add(address);
            }
        } else {
            BackoffMetric backoffMetric = new BackoffMetric(dateProvider.elapsedRealtime());
            backoffMetrics.put(address, backoffMetric);
        }
        // The get cannot return null here, because both branches leave a metric for this address.
        TLog.d(TAG, "Backoff Metric Updated: address: " + address + backoffMetrics.get(address).toString());
    }

    @Override
    public void onConnectionReset() {
        urgentAddresses.clear();
    }

    @Override
    public List<String> getConnectedTileIds() {
        List<String> idsToIgnore = new ArrayList<>();

        List<BaseBleGattCallback> callbacksCopy = bleControlStatusManager.getAllCallbacks();
        for (BaseBleGattCallback callback : callbacksCopy) {
            BaseBleGattCallback.BleGattMode bleGattMode = callback.getGattMode();
            if (bleGattMode == BaseBleGattCallback.BleGattMode.DISCONNECTING ||
                    bleGattMode == BaseBleGattCallback.BleGattMode.DISCONNECTED ||
                    bleGattMode == BaseBleGattCallback.BleGattMode.DISCONNECTING_IN_ERROR) {
                continue;
            }
            TLog.verbose(TAG, "disconnecting device=" + callback);
            callback.disconnect(false);
            String tileId = callback.getTileId();
            if (tileId != null) {
                idsToIgnore.add(tileId);
            }
        }

        // This also removes callbacks skipped by the loop, so no callback stays registered after
        // this call.
        bleControlStatusManager.clearCallbacks();

        return idsToIgnore;
    }


    @Deprecated
    @Override
    public void onTileActivationLegacy(String address, String tileId) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        connectionQueue.remove(address, tileId);
        BaseBleGattCallback callback = bleControlStatusManager.getCallback(address);
        if (callback != null) {
            callback.disconnect(false);
        }
    }

    @Override
    @Deprecated
    public void killHangingConnection(BaseBleGattCallback callback, long keepAliveMillis, boolean userDisconnect, long connectTimeoutMillis) {
        if (connectionLogicFeatureManager.isEnabled()) {
            return;
        }
        // The base class handles the hanging connection only when the feature flag is off.
        super.killHangingConnection(callback, keepAliveMillis, userDisconnect, connectTimeoutMillis);
    }

    @Override
    public void onTileRingStoppedLegacy(String address) {
        urgentAddresses.remove(address);
    }

    @Override
    public int getConnectionCount() {
        int count = 0;
        List<BaseBleGattCallback> callbacks = this.bleControlStatusManager.getAllCallbacks();
        for (BaseBleGattCallback callback : callbacks) {
            if (callback.getGattMode().equals(BaseBleGattCallback.BleGattMode.CONNECTED_AND_IS_USER_TILE)) {
                count++;
            }
        }
        return count;
    }

    @Override
    @Deprecated
    public void onConnectionLostLegacy() {
        connectionQueue.clear();
    }

    @Override
    public void onTileDisconnected(String address) {
    }

    @Override
    public String getTileState(String tileId) {
        return addressValues.get(tileId);
    }

    @Override
    public void onTileUpdated(String address, String tileId) {
        // Records a FAILURE_257 outcome along with the request string stored for the address.
        String connectionRequest = addressValues.get(address);

        TLog.d(TAG, "DEVICE HAD A FAILURE: connectionFailed: address=" + address
                + "tileId=" + tileId
                + " connectionRequest=" + connectionRequest);

        connectionTracker.recordOutcome(address, dateProvider.currentTimeMillis(), TileConnectionTracker.TileConnectionOutcome.FAILURE_257);
        TLog.verbose(TAG, "tracker failed, state=" + connectionTracker);
    }

}
