/*
 * Creates the GATT callback objects for Tile BLE connections, one per call, from collaborators
 * injected once in the constructor. createGattCallback builds a callback bound to a device, uuid
 * and mode, and createActivateGattCallback builds one for activation from only uuid and mode. Both
 * pass the same shared managers to each callback but give each callback its own new
 * ToaDataBlockUploader and ToaProcessor objects. getConnectionTimeout reads the value from the
 * application-wide configuration on every call instead of caching it.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothDevice;

import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.featureflags.KillSwitchFeatureManager;
import com.garnoto.tile.listeners.ReverseRingListeners;
import com.garnoto.tile.managers.TileSongFileManager;
import com.garnoto.tile.managers.TofuFileManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.responsibilities.BleControlDelegate;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.CryptoDelegate;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.toa.ToaDataBlockUploader;
import com.garnoto.tile.toa.ToaProcessor;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.GeneralUtils;

import dagger.Lazy;

import java.util.concurrent.Executor;

public class TileGattManager implements TileGattProvider {

    public final TofuFileManager tofuFileManager;
    public final TileSongFileManager songFileManager;
    public final DateProvider dateProvider;
    public final TileConnectionStateCacheDelegate connectionStateCacheDelegate;
    /**
     * Kept as Lazy and passed on unresolved, so the tiles delegate is only built when a callback
     * first asks for it.
     */
    public final Lazy<TilesDelegate> tilesDelegate;
    public final TileEventAnalyticsDelegate eventAnalyticsDelegate;
    public final RetryConnectionDelegate retryConnectionDelegate;
    public final CryptoDelegate cryptoDelegate;
    public final BleThreadDelegate bleThreadDelegate;
    /**
     * Resolved with get inside each create method, so the control delegate is built when the first
     * callback is created, not when this manager is.
     */
    public final Lazy<BleControlDelegate> bleControlDelegate;
    public final PartnerScannedDevicesCache partnerScannedDevicesCache;
    public final TileSeenListeners tileSeenListeners;
    public final ReverseRingListeners reverseRingListeners;
    public final UserTileHelper userTileHelper;
    public final Executor executor;
    public final TileEventPublisher eventPublisher;
    public final KillSwitchFeatureManager killSwitchFeatureManager;
    public final ConnectionLogicFeatureManager connectionLogicFeatureManager;

    /**
     * Only stores the arguments; nothing is called here and neither Lazy is resolved.
     */
    public TileGattManager(final TofuFileManager tofuFileManager,
                           final TileSongFileManager songFileManager,
                           final DateProvider dateProvider,
                           final TileConnectionStateCacheDelegate connectionStateCacheDelegate,
                           final Lazy<TilesDelegate> tilesDelegate,
                           final TileEventAnalyticsDelegate eventAnalyticsDelegate,
                           final RetryConnectionDelegate retryConnectionDelegate,
                           final CryptoDelegate cryptoDelegate,
                           final BleThreadDelegate bleThreadDelegate,
                           final Lazy<BleControlDelegate> bleControlDelegate,
                           final PartnerScannedDevicesCache partnerScannedDevicesCache,
                           final TileSeenListeners tileSeenListeners,
                           final ReverseRingListeners reverseRingListeners,
                           final UserTileHelper userTileHelper,
                           final Executor executor,
                           final TileEventPublisher eventPublisher,
                           final KillSwitchFeatureManager killSwitchFeatureManager,
                           final ConnectionLogicFeatureManager connectionLogicFeatureManager) {
        this.tofuFileManager = tofuFileManager;
        this.songFileManager = songFileManager;
        this.dateProvider = dateProvider;
        this.connectionStateCacheDelegate = connectionStateCacheDelegate;
        this.tilesDelegate = tilesDelegate;
        this.eventAnalyticsDelegate = eventAnalyticsDelegate;
        this.retryConnectionDelegate = retryConnectionDelegate;
        this.cryptoDelegate = cryptoDelegate;
        this.bleThreadDelegate = bleThreadDelegate;
        this.bleControlDelegate = bleControlDelegate;
        this.partnerScannedDevicesCache = partnerScannedDevicesCache;
        this.tileSeenListeners = tileSeenListeners;
        this.reverseRingListeners = reverseRingListeners;
        this.userTileHelper = userTileHelper;
        this.executor = executor;
        this.eventPublisher = eventPublisher;
        this.killSwitchFeatureManager = killSwitchFeatureManager;
        this.connectionLogicFeatureManager = connectionLogicFeatureManager;
    }

    /**
     * The supplier lambda defers GeneralUtils.supplyValue until the callback invokes it, so the
     * value is read at that time rather than at creation. Two separate ToaDataBlockUploader
     * objects are passed, so the callback's two uploader parameters never share an instance. The
     * new ToaProcessor uses the same crypto delegate as the callback.
     */
    @Override
    public TileBleGattCallback createGattCallback(final BluetoothDevice device,
                                                  final String tileUuid,
                                                  final String mode) {
        return new TileBleGattCallback(
                device,
                tileUuid,
                mode,
                tilesDelegate,
                () -> GeneralUtils.supplyValue(),
                cryptoDelegate,
                new ToaDataBlockUploader(),
                new ToaDataBlockUploader(),
                eventAnalyticsDelegate,
                tofuFileManager,
                songFileManager,
                dateProvider,
                connectionStateCacheDelegate,
                retryConnectionDelegate,
                bleThreadDelegate,
                bleControlDelegate.get(),
                new ToaProcessor(cryptoDelegate),
                partnerScannedDevicesCache,
                reverseRingListeners,
                tileSeenListeners,
                userTileHelper,
                executor,
                eventPublisher,
                killSwitchFeatureManager,
                connectionLogicFeatureManager);
    }

    /**
     * Unlike createGattCallback, this passes no BluetoothDevice, supplier, song file manager or
     * second uploader. The activation callback gets one new uploader and one new ToaProcessor
     * built on the shared crypto delegate.
     */
    @Override
    public TileBleActivateGattCallback createActivateGattCallback(final String tileUuid, final String mode) {
        return new TileBleActivateGattCallback(
                tileUuid,
                mode,
                tilesDelegate,
                cryptoDelegate,
                eventAnalyticsDelegate,
                dateProvider,
                connectionStateCacheDelegate,
                new ToaDataBlockUploader(),
                tofuFileManager,
                retryConnectionDelegate,
                bleThreadDelegate,
                bleControlDelegate.get(),
                new ToaProcessor(cryptoDelegate),
                partnerScannedDevicesCache,
                reverseRingListeners,
                tileSeenListeners,
                userTileHelper,
                executor,
                eventPublisher,
                killSwitchFeatureManager,
                connectionLogicFeatureManager);
    }

    /**
     * Reaches the configuration through the static application instance, so DiApplication.instance
     * and its component must be set up before this runs. A change to the configuration shows up on
     * the next call.
     */
    @Override
    public int getConnectionTimeout() {
        return BleUtils.getConnectionTimeout(DiApplication.instance.getAppComponent().getBleConnectionConfig());
    }
}
