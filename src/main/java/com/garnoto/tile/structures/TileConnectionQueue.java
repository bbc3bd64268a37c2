/*
 * Decides whether a scanned device signal may join a bounded, comparator-ordered connection queue,
 * and manages that queue. enqueue runs shouldDeviceBeQueued, which returns 0 (add), 1 (drop the
 * first entry, then add) or 2 (skip) after checks in a fixed order on urgency, connection state,
 * user policy, rssi, range and capacity. Signals passed to discard go to the retry delegate, and
 * enqueueAllPending later feeds those pending retries back through enqueue. The methods clear,
 * enqueue, getFirst, getLast and remove are synchronized on this instance.
 */
package com.garnoto.tile.structures;

import android.text.TextUtils;

import com.garnoto.tile.ble.BaseBleGattCallback;
import com.garnoto.tile.ble.connect.UserTileConnectionPolicy;
import com.garnoto.tile.ble.improved.TileConnectionIntrospector;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.log.TLog;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

@Deprecated
public class TileConnectionQueue {

    public static final String TAG = TileConnectionQueue.class.getCanonicalName();

    public final Lazy<NodeCache> nodeCache;
    public final Lazy<TilesDelegate> tilesDelegate;
    public final DateProvider dateProvider;
    public final ScanLogger scanLogger;
    public final RetryConnectionDelegate retryConnectionDelegate;
    public final TileConnectionStateCacheDelegate tileConnectionStateCacheDelegate;
    public final BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager;

    // Devices waiting for a connection, ordered by the comparator
    public final ConnectionQueue connectionQueue;

    /**
     * Created on the first call to getComparator; the constructor makes that call, so the field is
     * set before shouldDeviceBeQueued reads it directly.
     */
    public Comparator<DeviceSignalInfo> comparator;
    public final TileConnectionIntrospector tileConnectionIntrospector;
    public final Lazy<UserTileConnectionPolicy> userTileConnectionPolicy;

    @Deprecated
    public static class DeviceSignalInfo {
        public final String address;
        public final String tileId;
        public final int rssi;
        public final Object payload;
        public final int priority;
        public final String connectionRequest;
        public final boolean focusAddress;
        public final boolean important;
        public final long timestamp;
        public int retryCount;

        public DeviceSignalInfo(String address, String tileId, int rssi, Object payload, int priority, String connectionRequest, int retryCount,
                                long timestamp, boolean important, boolean focusAddress) {
            this.address = address;
            this.tileId = tileId;
            this.rssi = rssi;
            this.payload = payload;
            this.priority = priority;
            this.connectionRequest = connectionRequest;
            this.retryCount = retryCount;
            this.timestamp = timestamp;
            this.focusAddress = focusAddress;
            this.important = important;
        }

        @Override
        public boolean equals (Object o) {
            if (this == o) return true;
            // Requires an exact class match, so a subclass instance never equals a
            // DeviceSignalInfo.
            if (o == null || DeviceSignalInfo.class != o.getClass()) return false;
            DeviceSignalInfo that = (DeviceSignalInfo) o;
            return getKey().equals(that.getKey());
        }

        @Override
        public int hashCode() {
            // Hashes the same key that equals compares, which keeps the two consistent in hashed
            // collections.
            return Objects.hash(getKey());
        }

        @Override
        public String toString() {
            return "address=" + address + ", tileId=" + tileId + ", rssi=" + rssi +
                    ", priority=" + priority + ", connectionRequest=" + connectionRequest +
                    ", retryCount=" + retryCount + ", isFocusAddress=" + focusAddress +
                    ", timestamp=" + timestamp;
        }

        public String getAddress() {
            return address;
        }

        public int getRssi() {
            return rssi;
        }

        public Object getPayload() {
            return payload;
        }

        public String getConnectionRequest() {
            return connectionRequest;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        /**
         * A signal with tileId "T1" and address "A" has the key "T1"; with a null tileId its key
         * is "A".
         */
        public final String getKey() {
            if (tileId != null) {
                return tileId;
            }
            return address;
        }

        public int getPriority() {
            return priority;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * These static accessors read the fields directly; logDeviceState and hasEnoughTimePassed
         * use them.
         */
        public static String tileIdOf(DeviceSignalInfo dsi) { return dsi.tileId; }
        public static String addressOf(DeviceSignalInfo dsi) { return dsi.address; }
        public static int rssiOf(DeviceSignalInfo dsi) { return dsi.rssi; }
        public static long timestampOf(DeviceSignalInfo dsi) { return dsi.timestamp; }

        public String getTileIdValue() {
            return tileId;
        }

        public boolean isFocusAddress() { return focusAddress; }

        public boolean isIbeaconAdvertisement() {
            // The constant comes first, so a null connectionRequest gives false instead of
            // throwing.
            return "IBEACON_ADVERTISEMENT".equals(connectionRequest);
        }
    }

    public TileConnectionQueue(DateProvider dateProvider,
                               TileConnectionIntrospector tileConnectionIntrospector,
                               TileConnectionStateCacheDelegate tileConnectionStateCacheDelegate,
                               Lazy<TilesDelegate> tilesDelegate,
                               Lazy<NodeCache> nodeCache,
                               BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager,
                               ScanLogger scanLogger,
                               Lazy<UserTileConnectionPolicy> userTileConnectionPolicy,
                               RetryConnectionDelegate retryConnectionDelegate) {
        this.tileConnectionIntrospector = tileConnectionIntrospector;
        this.dateProvider = dateProvider;
        this.tileConnectionStateCacheDelegate = tileConnectionStateCacheDelegate;
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.userTileConnectionPolicy = userTileConnectionPolicy;
        this.bleConnectionConfigurationFeatureManager = bleConnectionConfigurationFeatureManager;
        this.scanLogger = scanLogger;
        this.retryConnectionDelegate = retryConnectionDelegate;
        // Capacity is read once here for the queue; shouldDeviceBeQueued reads getMaxQueueCapacity
        // again on each call.
        connectionQueue = new ConnectionQueue(bleConnectionConfigurationFeatureManager.getMaxQueueCapacity(), getComparator());
    }

    public synchronized void clear() {
        connectionQueue.clear();
    }

    /**
     * Returns true when the signal was added, including when it was already queued or replaced the
     * first entry. Returns false only when shouldDeviceBeQueued chose to skip it.
     */
    public synchronized boolean enqueue(DeviceSignalInfo deviceSignalInfo) {
        int queueAction = shouldDeviceBeQueued(deviceSignalInfo);
        if (0 != queueAction && 1 != queueAction) {
            return false;
        }
        TLog.i(TAG, "enqueue deviceSignalInfo=" + deviceSignalInfo);

        logDeviceState(deviceSignalInfo);

        // Runs for each accepted signal before the queue changes, while the lock is still held.
        retryConnectionDelegate.removeDuplicates(deviceSignalInfo);

        // Make room for the more important device
        if (1 == queueAction) {
            // Action 1 comes only from the full-queue branch, where the new signal sorted before
            // connectionQueue.first(); dropping the first entry keeps the size at capacity after
            // the add.
            connectionQueue.removeFirst();
        }

        connectionQueue.add(deviceSignalInfo);

        return true;
    }

    public final void logDeviceState(DeviceSignalInfo deviceSignalInfo) {
        if (tileConnectionStateCacheDelegate.isEnabled()) {
            String tileId = null;
            // Uses the tile id carried by the signal; without one, looks the id up by address.
            if (DeviceSignalInfo.tileIdOf(deviceSignalInfo) != null) {
                tileId = DeviceSignalInfo.tileIdOf(deviceSignalInfo);
            } else {
                tileId = tilesDelegate.get().getTileIdByAddress(DeviceSignalInfo.addressOf(deviceSignalInfo));
            }

            // A null or empty id becomes "", and that empty id is still used for the node cache
            // lookup.
            if (TextUtils.isEmpty(tileId)) {
                tileId = "";
            }
            String fwVersion = null;
            String archetypeCode = null;
            String productCode = null;
            Tile tile = nodeCache.get().getTileById(tileId);
            // When the node cache has no tile, the firmware, archetype and product codes are
            // logged as null.
            if (tile != null) {
                fwVersion = tile.getFirmwareVersion1();
                archetypeCode = tile.getArchetypeCode();
                productCode = tile.getProductCode();
            }
            // Each enqueued signal is recorded as DISCOVERED at the current time with its address
            // and rssi.
            tileConnectionStateCacheDelegate.logState(dateProvider.getCurrentTime(), BaseBleGattCallback.BleGattMode.DISCOVERED, DeviceSignalInfo.addressOf(deviceSignalInfo),
                    DeviceSignalInfo.rssiOf(deviceSignalInfo), fwVersion, tileId, "", archetypeCode, productCode, false);
        }
    }

    public void enqueueAllPending() {
        // Each pending retry goes through the same checks as a fresh scan, and the boolean result
        // is ignored, so a rejected retry is simply not queued. Each enqueue call takes the lock
        // on its own, so another thread can change the queue between iterations.
        List<DeviceSignalInfo> pendingRetries = retryConnectionDelegate.getPendingRetries();
        for (DeviceSignalInfo deviceSignalInfo : pendingRetries) {
            enqueue(deviceSignalInfo);
        }
    }

    public ConnectionQueue getConnectionQueue() {
        return connectionQueue;
    }

    public List<DeviceSignalInfo> getPendingSignals() {
        return retryConnectionDelegate.getPendingRetries();
    }

    /**
     * Creates a single TileConnectionComparator on the first call and returns the same one
     * afterwards.
     */
    public Comparator<DeviceSignalInfo> getComparator() {
        if (comparator == null) {
            comparator = new TileConnectionComparator();
        }
        return comparator;
    }

    /**
     * Returns true when no matching entry is queued or the queued entry is more than 90 seconds
     * old (90_000_000_000 ns). The queued timestamp is subtracted from dateProvider.nanoTime(), so
     * it must be on that same clock; address is used only in the log line.
     */
    public final boolean hasEnoughTimePassed(DeviceSignalInfo dsi, String address) {
        DeviceSignalInfo storedDsi = connectionQueue.find(dsi.getAddress(), dsi.getTileIdValue());
        if (storedDsi == null) {
            return true;
        }

        // Check to see if enough time has passed
        long savedQueueTime = DeviceSignalInfo.timestampOf(storedDsi);
        long nowNano = dateProvider.nanoTime();
        // Example: an entry queued at 10 s, checked at 70 s, is 60 s old, which is not over 90 s,
        // so this returns false and logs both values.
        if (nowNano - savedQueueTime > 90_000_000_000L) {
            return true;
        } else {
            // We still need to wait vs return false
            TLog.f(TAG, "[mac=" + (TextUtils.isEmpty(address) ? "" : address) + "] lastTimeQueued <= nanoTime: "
                    + savedQueueTime + " " + nowNano);
            return false;
        }
    }

    public synchronized DeviceSignalInfo getFirst() {
        // Returns the head without removing it.
        return connectionQueue.peek();
    }

    public synchronized DeviceSignalInfo getLast() {
        // Unlike getFirst, poll removes the entry it returns.
        return connectionQueue.poll();
    }

    public synchronized void remove(String address, String tileId) {
        connectionQueue.remove(address, tileId);
    }

    public void discard(DeviceSignalInfo deviceSignalInfo) {
        // Leaves the queue untouched; the signal stays with the retry delegate until
        // enqueueAllPending pulls the pending retries back in.
        retryConnectionDelegate.addOrUpdateRetry(deviceSignalInfo);
    }

    // Returns 0 to queue the device, 1 to queue it after dropping the first item, 2 to skip it
    public final int shouldDeviceBeQueued(DeviceSignalInfo deviceSignalInfo) {
        // The checks run in order and the first match decides, so moving one changes which rules a
        // signal can bypass. A null address is logged as "".
        String address = deviceSignalInfo.getAddress();
        String logAddress = address == null ? "" : address;
        TLog.f(TAG, "[mac=" + logAddress + "] shouldDeviceBeQueued");

        // If it's urgent to connect, just add it to the queue and return immediately
        boolean isUrgentFlag = "URGENT_REQUEST".equals(deviceSignalInfo.getConnectionRequest());
        // Urgent requests return before the connection, policy, rssi and capacity checks, so they
        // are never compared against the queue head and never dropped for low rssi.
        if (isUrgentFlag) {
            scanLogger.log(0, address, deviceSignalInfo.getConnectionRequest(), "urgent request");
            TLog.f(TAG, "[mac=" + logAddress + "] isUrgent");
            return 0;
        }

        // If the device is in the queue already, it will not be added again...
        if (connectionQueue.contains(deviceSignalInfo)) {
            scanLogger.log(0, address, deviceSignalInfo.getConnectionRequest(), "already in the queue");
            TLog.f(TAG, "[mac=" + logAddress + "] isDeviceWithAddressInQueue");
            return 0;
        }

        // If we are already connected to the Tile, we don't want to stop the connection process and
        // queue up scans
        if (tileConnectionIntrospector.isBleConnected(address)) {
            scanLogger.log(2, address, deviceSignalInfo.getConnectionRequest(), "already in connective state");
            TLog.f(TAG, "[mac=" + logAddress + "] isAlreadyInConnectiveState");
            return 2;
        }

        // Skip user tiles whose connection policy does not want a connection
        Tile tile = tilesDelegate.get().getTileByAddress(address);
        // iBeacon advertisements, and addresses with no known tile, skip the policy check.
        if (!deviceSignalInfo.isIbeaconAdvertisement() && tile != null && !userTileConnectionPolicy.get().shouldConnect(tile)) {
            TLog.f(TAG, "[mac=" + logAddress + "] Not attempting connection due to connectionless policy");
            scanLogger.log(2, address, deviceSignalInfo.getConnectionRequest(), "does not want to maintain connection");
            return 2;
        }

        // Check if we can immediately connect. Note that if we are already connected, we will not even see this!
        if (tileConnectionIntrospector.isConnectable(address)) {
            TLog.f(TAG, "[mac=" + logAddress + "] isConnectableUserTile");
            scanLogger.log(0, address, deviceSignalInfo.getConnectionRequest(), "connectable user tile");
            return 0;
        }

        // Example: with minRssi -85, a signal at -90 is skipped while one at -85 passes, since the
        // test is strictly less than.
        int minRssi = bleConnectionConfigurationFeatureManager.getMinRssi();
        if (deviceSignalInfo.getRssi() < minRssi) {
            TLog.f(TAG, "[mac=" + logAddress + "] Not attempting connection due to low rssi: " + deviceSignalInfo.getRssi());
            scanLogger.log(2, address, deviceSignalInfo.getConnectionRequest(), "rssi is less than minRssi=" + minRssi);
            return 2;
        }

        // Skip devices the introspector neither allows to reconnect nor reports in range
        if (!tileConnectionIntrospector.isReconnectable(address) && !tileConnectionIntrospector.isTileInRange(address)) {
            TLog.f(TAG, "[mac=" + logAddress + "] should NOT connect: rssi=" + DeviceSignalInfo.rssiOf(deviceSignalInfo));
            scanLogger.log(2, address, deviceSignalInfo.getConnectionRequest(), "should not connect to community tile and not a pending tile");
            return 2;
        }

        // Now we are going to decide where it just goes on the queue, or if it is so important we replace somebody on queue
        if (connectionQueue.size() >= bleConnectionConfigurationFeatureManager.getMaxQueueCapacity()) {
            TLog.f(TAG, "[mac=" + logAddress + "] connectionQueue.size >= maxQueueCapacity: connection queue size="
                    + connectionQueue.size());
            DeviceSignalInfo lastDeviceSignalInfoOnQueue = connectionQueue.first();
            // A negative result means the new signal sorts before the first entry.
            if (comparator.compare(deviceSignalInfo, lastDeviceSignalInfoOnQueue) < 0) {
                if (hasEnoughTimePassed(deviceSignalInfo, address)) {
                    TLog.f(TAG, "[mac=" + logAddress + "] This is a more important community tile, will be added and we remove the last item");
                    scanLogger.log(1, address, deviceSignalInfo.getConnectionRequest(), "more important community tile");
                    return 1;
                } else {
                    TLog.f(TAG, "[mac=" + logAddress + "] This is a more important community tile, but not enough time has passed for it to be added to queue again");
                }
            } else {
                TLog.f(TAG, "[mac=" + logAddress + "] Not more important than last item on queue");
            }
            scanLogger.log(2, address, deviceSignalInfo.getConnectionRequest(), "not more important than last item on queue");
            return 2;
        }

        int queueAction = 0;
        // Below capacity, the only remaining test is the 90 second window, and the chosen action
        // is what gets logged.
        if (!hasEnoughTimePassed(deviceSignalInfo, address)) {
            queueAction = 2;
        }
        scanLogger.log(queueAction, address, deviceSignalInfo.getConnectionRequest(), "has enough time passed");
        return queueAction;
    }
}
