/*
 * Turns raw BLE scan results into forwarded device events. Single and batched results go through
 * processScanResults, which does all its work on the injected executor. Each result with a scan
 * record is reported to ScannedTileManager. It is then checked against a device cache that decides
 * whether it moves on. New addresses get an expected-UUID list and may be logged once as
 * discovered. Forwarded results reach the ScanResultEventsHandler after partner checks and
 * optional reverse-ring logging.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.garnoto.tile.constants.BluetoothConstants;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.scanrecord.ScannedTileManager;
import com.garnoto.tile.structures.ScannedDevicesCache;
import com.garnoto.tile.tables.ScannedTile;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public class TileBleScanResultReader {

    /**
     * The cache and seenAddresses are only touched inside tasks posted here.
     */
    private Executor executor;
    private final ScannedTileManager scannedTileManager;

    private ScannedDevicesCache scannedDevicesCache;
    private BleControlStatusManager bleControlStatusManager;
    private ScanResultEventsHandler scanResultEventsHandler;
    private final PartnerScannedDevicesCache partnerScannedDevicesCache;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private final BoseFeatureManager boseFeatureManager;
    private final TimeUtil timeUtil;
    private final ReverseRingLoggingFeatureManager reverseRingLoggingFeatureManager;
    /**
     * clearCache leaves this set alone, so a discovery event is logged at most once per address
     * for the life of this reader.
     */
    private Set<String> seenAddresses;

    public TileBleScanResultReader(Executor executor,
                                   BoseFeatureManager boseFeatureManager,
                                   PartnerScannedDevicesCache partnerScannedDevicesCache,
                                   ScannedTileManager scannedTileManager,
                                   BleControlStatusManager bleControlStatusManager,
                                   ScanResultEventsHandler scanResultEventsHandler,
                                   TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                   TimeUtil timeUtil,
                                   ReverseRingLoggingFeatureManager reverseRingLoggingFeatureManager) {
        this.executor = executor;
        this.scannedTileManager = scannedTileManager;
        scannedDevicesCache = new ScannedDevicesCache(300);
        this.bleControlStatusManager = bleControlStatusManager;
        this.scanResultEventsHandler = scanResultEventsHandler;
        this.reverseRingLoggingFeatureManager = reverseRingLoggingFeatureManager;
        this.boseFeatureManager = boseFeatureManager;
        this.partnerScannedDevicesCache = partnerScannedDevicesCache;
        this.timeUtil = timeUtil;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        seenAddresses = new HashSet<>();
    }

    /**
     * After clearing, the next sighting of each address takes the new-device path again and
     * rebuilds its UUID list. Discovery logging still does not repeat.
     */
    public void clearCache() {
        scannedDevicesCache.clear();
    }

    /**
     * Wraps the single result in a one-element list so single and batched callbacks share one
     * path.
     */
    public void onScanResult(ScanResult scanResult) {
        List<ScanResult> scanResults = new ArrayList<>(1);
        scanResults.add(scanResult);
        processScanResults(scanResults);
    }

    /**
     * The list is read later on the executor thread, so callers must not change it after passing
     * it in.
     */
    public void processScanResults(final List<ScanResult> scanResults) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (ScanResult scanResult : scanResults) {
                    // Results without a scan record are skipped entirely, not even reported to the
                    // tile manager.
                    if (scanResult.getScanRecord() == null) {
                        continue;
                    }
                    BluetoothDevice device = scanResult.getDevice();
                    int rssi = scanResult.getRssi();
                    byte[] scanRecord = scanResult.getScanRecord().getBytes();

                    String address = device.getAddress();
                    // Every result with a record is reported here, before any cache filtering.
                    scannedTileManager.reportScannedTile(new ScannedTile(device.getAddress(), BleUtils.parseServiceUuids(scanRecord)));

                    boolean inCache = scannedDevicesCache.contains(address);

                    // The branch is entered when the address is new or the cache allows forwarding
                    // it again. Otherwise the result is dropped after the report above.
                    if (!inCache || scannedDevicesCache.shouldForward(address)) {
                        partnerScannedDevicesCache.updateScanRecord(address, scanRecord);

                        if (!inCache) {
                            // The array holds one UUID, secondary when control is enabled and
                            // primary otherwise. The Bose feature grows it to two, for example
                            // [primaryUuid, boseServiceUuid].
                            UUID[] uuids = null;
                            if (bleControlStatusManager.isControlEnabled()) {
                                uuids = new UUID[1];
                                uuids[0] = BluetoothConstants.secondaryUuid;
                            } else {
                                uuids = new UUID[1];
                                uuids[0] = BluetoothConstants.primaryUuid;
                            }

                            if (boseFeatureManager.isEnabled()) {
                                uuids = Arrays.copyOf(uuids, uuids.length + 1);
                                uuids[uuids.length - 1] = TileConstants.boseServiceUuid;
                            }

                            scannedDevicesCache.put(address, scanRecord, uuids);
                            if (bleControlStatusManager.isControlEnabled()) {
                                // add returns false for an address already in the set, which
                                // blocks repeat logging.
                                if (seenAddresses.add(address)) {
                                    Boolean vendorIdMapSupported = null;
                                    // The flag stays null unless the record carries the tertiary
                                    // UUID, so analytics can tell "not asked" from false.
                                    if (BleUtils.containsUuid(BluetoothConstants.tertiaryUuid, scanRecord)) {
                                        vendorIdMapSupported = partnerScannedDevicesCache.isVendorIdMapSupported(address);
                                    }
                                    tileEventAnalyticsDelegate.logDeviceDiscovered(address, device.getName(), vendorIdMapSupported);
                                }
                            }
                        }
                        // This is asked again after put, so a brand-new address is forwarded only
                        // if the freshly filled cache allows it.
                        if (scannedDevicesCache.shouldForward(address)) {


                            // For non-partner devices these defaults apply: notify with a valid
                            // RSSI only.
                            boolean shouldNotifyWithInvalidRssi = false;
                            boolean shouldNotifyWithValidRssi = true;

                            if (partnerScannedDevicesCache.isPartnerDevice(address)) {
                                //This is a partner advertisement
                                shouldNotifyWithInvalidRssi = partnerScannedDevicesCache.shouldNotifyWithInvalidRssi(address);

                                // A partner device gets a valid-RSSI notification only when
                                // control is enabled and its vendor ID map is supported.
                                shouldNotifyWithValidRssi = bleControlStatusManager.isControlEnabled()
                                        && partnerScannedDevicesCache.isVendorIdMapSupported(address);
                            }

                            if (shouldNotifyWithValidRssi || shouldNotifyWithInvalidRssi) {
                                boolean isTileAdvertisement = BleUtils.isTileAdvertisement(scanRecord);
                                // Reverse-ring events are logged only for Tile advertisements with
                                // a non-empty Tile ID while that feature is on.
                                if (isTileAdvertisement && reverseRingLoggingFeatureManager.isEnabled()) {
                                    String tileId = BleUtils.getTileIdFromAdvertisement(scanRecord);
                                    if (!TextUtils.isEmpty(tileId)) {
                                        // The scan timestamp in nanoseconds is turned into
                                        // adjusted milliseconds before logging.
                                        long lastSeenMillis = timeUtil.getAdjustedMillis(scanResult.getTimestampNanos());
                                        tileEventAnalyticsDelegate.logReverseRingEvent(lastSeenMillis, tileId, false);
                                    }
                                }
                                scanResultEventsHandler.handleScan(device, rssi, isTileAdvertisement, shouldNotifyWithInvalidRssi);
                            }

                        } else {
                            // Skips this result and moves on to the next one in the batch
                            continue;
                        }
                    } else {
                        //We have already forwarded this advertisement
                    }
                }
            }
        });
    }

    /**
     * Receives each forwarded result on the executor thread with its raw RSSI and the two flags
     * worked out above.
     */
    public interface ScanResultEventsHandler {
        void handleScan(BluetoothDevice device, int rssi, boolean isTileTrackableDevice, boolean shouldNotifyWithInvalidRssi);
    }
}
