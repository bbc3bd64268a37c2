/*
 * Builds per-connection GATT callbacks for tiles from one shared set of injected services. Each
 * create call makes fresh helpers for that callback: data block uploaders and a ToaProcessor built
 * from the shared crypto, analytics, publisher and clock services. The normal callback also gets
 * an empty SafeWaiterDelegate. These helpers go into a new callback object together with the
 * shared services, which all callbacks reuse. The control delegate is taken from its Lazy on each
 * call, and the tiles delegate is passed on still wrapped.
 */
package com.garnoto.tile.ble.gatt;

import android.bluetooth.BluetoothDevice;

import com.garnoto.tile.responsibilities.SafeWaiterDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.ble.BleControlDelegate;
import com.garnoto.tile.ble.BleThreadDelegate;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.ble.TofuController;
import com.garnoto.tile.featureflags.GattRefreshFeatureManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.reversering.ReverseRingListeners;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.toa.TileSongFileManager;
import com.garnoto.tile.toa.ToaProcessor;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.featureflags.flags.TileRingFeatures;
import com.pelsaza.toa.processor.CryptoDelegate;
import com.garnoto.tile.toa.ToaDataBlockUploader;

import dagger.Lazy;

import java.util.concurrent.Executor;

/**
 * Holds the shared services once; nothing here keeps per-connection state, and every callback gets
 * its own helpers.
 */
public class TileGattManager implements TileGattProvider {

    public final TileSongFileManager songFileManager;
    public final TileClock clock;
    /**
     * Passed to callbacks still as a Lazy, so the callbacks decide when the tiles delegate is
     * first created.
     */
    public final Lazy<TilesDelegate> tilesDelegate;
    public final TileEventAnalyticsDelegate analyticsDelegate;
    public final CryptoDelegate cryptoDelegate;
    public final BleThreadDelegate bleThreadDelegate;
    /**
     * Also Lazy, but resolved with get() inside each create method, so the control delegate is
     * created no earlier than the first callback.
     */
    public final Lazy<BleControlDelegate> bleControlDelegate;
    public final PartnerScannedDevicesCache partnerScannedDevicesCache;
    public final ReverseRingListeners reverseRingListeners;
    public final TileSeenListeners tileSeenListeners;
    public final UserTileHelper userTileHelper;
    public final TofuController tofuController;
    public final Executor executor;
    public final TileEventPublisher eventPublisher;
    public final GattRefreshFeatureManager gattRefreshFeatureManager;
    public final ProximityMeterFeatureManager proximityMeterFeatureManager;
    public final TileRingFeatures tileRingFeatures;

    /**
     * The parameter order differs from the field order (tile seen listeners come before reverse
     * ring listeners, and executor before publisher and tofu controller); the factory passes
     * arguments by position in this order.
     */
    public TileGattManager(
            TileSongFileManager songFileManager,
            TileClock clock,
            Lazy<TilesDelegate> tilesDelegate,
            TileEventAnalyticsDelegate analyticsDelegate,
            CryptoDelegate cryptoDelegate,
            BleThreadDelegate bleThreadDelegate,
            Lazy<BleControlDelegate> bleControlDelegate,
            PartnerScannedDevicesCache partnerScannedDevicesCache,
            TileSeenListeners tileSeenListeners,
            ReverseRingListeners reverseRingListeners,
            UserTileHelper userTileHelper,
            Executor executor,
            TileEventPublisher tileEventPublisher,
            TofuController tofuController,
            GattRefreshFeatureManager gattRefreshFeatureManager,
            ProximityMeterFeatureManager proximityMeterFeatureManager,
            TileRingFeatures tileRingFeatures) {
        this.songFileManager = songFileManager;
        this.clock = clock;
        this.tilesDelegate = tilesDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.cryptoDelegate = cryptoDelegate;
        this.bleThreadDelegate = bleThreadDelegate;
        this.bleControlDelegate = bleControlDelegate;
        this.partnerScannedDevicesCache = partnerScannedDevicesCache;
        this.tileSeenListeners = tileSeenListeners;
        this.reverseRingListeners = reverseRingListeners;
        this.userTileHelper = userTileHelper;
        this.executor = executor;
        this.eventPublisher = tileEventPublisher;
        this.tofuController = tofuController;
        this.gattRefreshFeatureManager = gattRefreshFeatureManager;
        this.proximityMeterFeatureManager = proximityMeterFeatureManager;
        this.tileRingFeatures = tileRingFeatures;
    }

    @Override
    public final TileBleGattCallback createGattCallback(
            BluetoothDevice currentDevice,
            String tileId,
            String channelId) {
        // Anonymous instance with no overridden members, made new for each callback and never
        // shared between connections.
        SafeWaiterDelegate foundTilesManager = new SafeWaiterDelegate() {
        };
        // The two uploaders are distinct objects: the first fills the regular uploader slot and
        // the second the percolate slot of the callback.
        ToaDataBlockUploader toaUploader = new ToaDataBlockUploader();
        ToaDataBlockUploader toaPercolateUploader = new ToaDataBlockUploader();
        // A new processor per callback, built on the shared crypto delegate, analytics, publisher
        // and clock.
        ToaProcessor toaProcessor = new ToaProcessor(cryptoDelegate, analyticsDelegate, eventPublisher, clock);
        return new TileBleGattCallback(
                tileId,
                channelId,
                tilesDelegate,
                foundTilesManager,
                cryptoDelegate,
                toaUploader,
                toaPercolateUploader,
                analyticsDelegate,
                songFileManager,
                clock,
                bleThreadDelegate,
                bleControlDelegate.get(),
                toaProcessor,
                partnerScannedDevicesCache,
                reverseRingListeners,
                tileSeenListeners,
                userTileHelper,
                executor,
                eventPublisher,
                tofuController,
                gattRefreshFeatureManager,
                proximityMeterFeatureManager,
                tileRingFeatures);
    }

    /**
     * Activation path: same shared services, but a single uploader and no song file manager,
     * SafeWaiterDelegate or percolate uploader, and no device argument.
     */
    @Override
    public final TileBleActivateGattCallback createActivateGattCallback(String tileId, String channelId) {
        ToaDataBlockUploader toaUploader = new ToaDataBlockUploader();
        ToaProcessor toaProcessor = new ToaProcessor(cryptoDelegate, analyticsDelegate, eventPublisher, clock);
        // The argument order differs from the normal callback (clock before uploader) and must
        // match the TileBleActivateGattCallback constructor.
        return new TileBleActivateGattCallback(
                tileId,
                channelId,
                tilesDelegate,
                cryptoDelegate,
                analyticsDelegate,
                clock,
                toaUploader,
                bleThreadDelegate,
                bleControlDelegate.get(),
                toaProcessor,
                partnerScannedDevicesCache,
                reverseRingListeners,
                tileSeenListeners,
                userTileHelper,
                executor,
                eventPublisher,
                tofuController,
                gattRefreshFeatureManager,
                proximityMeterFeatureManager,
                tileRingFeatures);
    }
}
