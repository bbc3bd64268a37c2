package com.garnoto.tile.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.util.Base64;
import com.garnoto.tile.ble.BleControlDelegate;
import com.garnoto.tile.ble.BleThreadDelegate;
import com.garnoto.tile.ble.RssiListener;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.ble.TofuController;
import com.garnoto.tile.featureflags.GattRefreshFeatureManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.reversering.ReverseRingListeners;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.toa.AdvIntTransaction;
import com.garnoto.tile.toa.AssertTransaction;
import com.garnoto.tile.toa.AuthTransaction;
import com.garnoto.tile.toa.PpmTransaction;
import com.garnoto.tile.toa.SongTransaction;
import com.garnoto.tile.toa.TdgTransaction;
import com.garnoto.tile.toa.TdtTransaction;
import com.garnoto.tile.toa.TfcTransaction;
import com.garnoto.tile.toa.TimeTransaction;
import com.garnoto.tile.toa.TmdTransaction;
import com.garnoto.tile.toa.ToaTransaction;
import com.garnoto.tile.toa.TrmTransaction;
import com.garnoto.tile.toa.DiagnosticData;
import com.garnoto.tile.toa.TcuTransaction;
import com.garnoto.tile.toa.ToaDataBlockUploader;
import com.garnoto.tile.toa.ToaProcessor;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.ble.utils.BluetoothConstants;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.android.time.TimeProvider;
import com.pelsaza.featureflags.flags.TileRingFeatures;
import com.pelsaza.toa.ToaSupportedFeature;
import com.pelsaza.toa.processor.CryptoDelegate;
import com.pelsaza.toa.processor.TucProcessor;
import dagger.Lazy;
import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.Executor;
import timber.log.Timber;

/**
 * Base of the GATT callbacks of one Tile connection: holds the link, its mode, the discovered
 * services and characteristics and the values read during the connection. The framework callbacks
 * are passed on to the hooks that the subclasses override.
 */
public abstract class BaseBleGattCallback extends BluetoothGattCallback {

    public final String macAddress;
    public String tileId;
    public boolean isUserTile;
    public byte[] tileIdBytes;
    public Tile tile;
    public String transactionId;
    public long connectStartTime;
    public Handler handler;

    public final Lazy<TilesDelegate> tilesDelegateLazy;
    public final CryptoDelegate cryptoDelegate;
    public final TileEventAnalyticsDelegate analyticsDelegate;
    public final TileClock tileClock;
    public final TimeProvider timeProvider;
    public final ToaDataBlockUploader toaDataBlockUploader;
    public final BleThreadDelegate bleThreadDelegate;
    public final BleControlDelegate bleControlDelegate;
    public final ToaProcessor toaProcessor;
    public final PartnerScannedDevicesCache partnerScannedDevicesCache;
    public final ReverseRingListeners reverseRingListeners;
    public final TileSeenListeners tileSeenListeners;
    public final UserTileHelper userTileHelper;
    public final Executor executor;
    public final TileEventPublisher tileEventPublisher;
    public final TofuController tofuController;
    public final GattRefreshFeatureManager gattRefreshFeatureManager;
    public final ProximityMeterFeatureManager proximityMeterFeatureManager;
    public final TileRingFeatures tileRingFeatures;

    public BluetoothGatt bluetoothGatt;
    public volatile BleGattMode gattMode = BleGattMode.DISCONNECTED;

    public BluetoothGattService tileService;
    public BluetoothGattService deviceInfoService;
    public BluetoothGattService batteryService;
    public BluetoothGattService activationService;

    public BluetoothGattCharacteristic toaCommandCharacteristic;
    public BluetoothGattCharacteristic toaResponseCharacteristic;
    public BluetoothGattCharacteristic mepCommandCharacteristic;
    public BluetoothGattCharacteristic mepResponseCharacteristic;
    public BluetoothGattCharacteristic randCharacteristic;
    public BluetoothGattCharacteristic sresCharacteristic;
    public BluetoothGattCharacteristic sresTCharacteristic;
    public BluetoothGattCharacteristic advIntCharacteristic;
    public BluetoothGattCharacteristic ppmCharacteristic;
    public BluetoothGattCharacteristic diagnosticGattCharacteristic;
    public BluetoothGattCharacteristic modeCharacteristic;
    public BluetoothGattCharacteristic configCharacteristic;

    public byte[] randA;
    public byte[] randT;
    public byte[] sresT;
    public byte[] sresA;
    public String authKey;
    public byte[] diagnosticBytes;
    public DiagnosticData diagnosticData;

    public String firmwareVersion;
    public String hardwareVersion;
    public String modelNumber;

    public boolean isWritingPpm;
    public boolean isWritingAdvInt;
    public boolean isPpmIncorrect;
    public boolean isAdvIntIncorrect;
    public int currentPpm;
    public int currentAdvInt;

    public RssiListener rssiListener;

    public BaseBleGattCallback(String macAddress,
                               Lazy<TilesDelegate> tilesDelegateLazy,
                               CryptoDelegate cryptoDelegate,
                               TileEventAnalyticsDelegate tEADelegate,
                               TileClock tileClock,
                               ToaDataBlockUploader toaDataBlockUploader,
                               BleThreadDelegate bleThreadDelegate,
                               BleControlDelegate bleControlDelegate,
                               ToaProcessor toaProc,
                               PartnerScannedDevicesCache partnerScannedDevicesCache,
                               ReverseRingListeners reverseRingListeners,
                               TileSeenListeners tileSeenListeners,
                               UserTileHelper userTileHelper,
                               Executor executor,
                               TileEventPublisher tileEventPublisher,
                               TofuController tofuController,
                               GattRefreshFeatureManager gattRefreshFeatureManager,
                               ProximityMeterFeatureManager proximityMeterFeatureManager,
                               TileRingFeatures tileRingFeatures) {
        this.macAddress = macAddress;
        this.tilesDelegateLazy = tilesDelegateLazy;
        this.cryptoDelegate = cryptoDelegate;
        this.analyticsDelegate = tEADelegate;
        this.tileClock = tileClock;
        this.timeProvider = tileClock;
        this.toaDataBlockUploader = toaDataBlockUploader;
        this.bleThreadDelegate = bleThreadDelegate;
        this.bleControlDelegate = bleControlDelegate;
        this.toaProcessor = toaProc;
        this.partnerScannedDevicesCache = partnerScannedDevicesCache;
        this.reverseRingListeners = reverseRingListeners;
        this.tileSeenListeners = tileSeenListeners;
        this.userTileHelper = userTileHelper;
        this.executor = executor;
        this.tileEventPublisher = tileEventPublisher;
        this.tofuController = tofuController;
        this.gattRefreshFeatureManager = gattRefreshFeatureManager;
        this.proximityMeterFeatureManager = proximityMeterFeatureManager;
        this.tileRingFeatures = tileRingFeatures;
    }

    // ===============================================================================================
    // Mode
    // ===============================================================================================
    public BleGattMode getGattMode() {
        return gattMode;
    }

    public BleGattMode getMode() {
        return gattMode;
    }

    public BleGattMode getBleGattMode() {
        return gattMode;
    }

    public BleGattMode currentMode() {
        return gattMode;
    }

    public void setGattMode(BleGattMode mode) {
        Timber.d("[mac=" + macAddress + " tid=" + tileId + "] mode was=" + gattMode + " new mode=" + mode);
        gattMode = mode;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.bluetoothGatt = gatt;
    }

    // ===============================================================================================
    // Framework callbacks
    // ===============================================================================================
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Timber.i("[mac=" + macAddress + " tid=" + tileId + "] onConnectionStateChange status=" + status
                + " newState=" + newState + " mode=" + gattMode);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            onConnected(status);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            onDisconnected(status);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            onServiceDiscoveryFailed();
            return;
        }
        tileService = getService(BluetoothConstants.tileFeedServiceUuid);
        deviceInfoService = getService(BluetoothConstants.deviceInformationServiceUuid);
        batteryService = getService(BluetoothConstants.batteryServiceUuid);
        if (tileService != null) {
            toaCommandCharacteristic = findCharacteristic(tileService, BluetoothConstants.tileCharacteristic0015Uuid);
            toaResponseCharacteristic = findCharacteristic(tileService, BluetoothConstants.tileCharacteristic0016Uuid);
            mepCommandCharacteristic = findCharacteristic(tileService, BluetoothConstants.tileCharacteristic0018Uuid);
            mepResponseCharacteristic = findCharacteristic(tileService, BluetoothConstants.tileCharacteristic0019Uuid);
        }
        onServicesDiscovered();
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte[] value = characteristic.getValue();
            onCharacteristicRead(characteristic, value != null ? value.clone() : new byte[0]);
        } else {
            Timber.w("[mac=" + macAddress + " tid=" + tileId + "] read failed uuid=" + characteristic.getUuid()
                    + " status=" + status);
            disconnect(status, true);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        onCharacteristicWriteDone(status, characteristic);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            onWriteSuccess(characteristic.getUuid());
        } else {
            onWriteFailure(true);
            disconnect(status, true);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        onCharacteristicNotified(characteristic);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            onRssiRead(rssi);
        } else {
            handleRssiError(status);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Timber.i("[mac=" + macAddress + " tid=" + tileId + "] onDescriptorWrite uuid="
                + descriptor.getCharacteristic().getUuid() + " status=" + status);
    }

    public void handleRssiError(int status) {
        onReadRemoteRssiFailure(status);
    }

    // ===============================================================================================
    // Hooks the subclasses override
    // ===============================================================================================
    public void onConnected(int status) {
    }

    public void onDisconnected(int status) {
    }

    public void onServicesDiscovered() {
    }

    public void onServiceDiscoveryFailed() {
    }

    public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value) {
    }

    public void onCharacteristicWriteDone(int status, BluetoothGattCharacteristic characteristic) {
    }

    public void onCharacteristicNotified(BluetoothGattCharacteristic characteristic) {
    }

    public void onWriteSuccess(UUID uuid) {
    }

    public void onWriteFailure(boolean isError) {
    }

    public void onRssiRead(int rssi) {
    }

    public void onReadRemoteRssiFailure(int status) {
    }

    public void onReset() {
    }

    public void postGattEvent(String event, String address, String tileId, String info) {
    }

    public void postGattStatus(int status, String event, String address, String tileId, String info) {
    }

    public void sendHandshake() {
    }

    public void startAuthentication() {
    }

    // TOA responses, one hook per transaction type.
    public void onAdvIntResponse(AdvIntTransaction transaction) {
    }

    public void onAssertResponse(AssertTransaction transaction) {
    }

    public void onAuthResponse(AuthTransaction transaction) {
    }

    public void onPpmResponse(PpmTransaction transaction) {
    }

    public void onSongResponse(SongTransaction transaction) {
    }

    public void onTcuResponse(TcuTransaction transaction) {
    }

    public void onDiagnosticResponse(TdgTransaction transaction) {
    }

    public void onTdtResponse(TdtTransaction transaction, long timestamp) {
    }

    public void onTfcResponse(TfcTransaction transaction) {
    }

    public void onTimeResponse(TimeTransaction transaction) {
    }

    public void onDisassociateResponse(TmdTransaction transaction) {
    }

    public void onToaResponse(ToaTransaction transaction) {
    }

    public void onTrmResponse(TrmTransaction transaction) {
    }

    public abstract TucProcessor obtainTucProcessor();

    // ===============================================================================================
    // Link
    // ===============================================================================================
    public void disconnect(boolean isAbNormal) {
        disconnect(BluetoothGatt.GATT_SUCCESS, isAbNormal);
    }

    /**
     * A disconnect that is already in progress or finished returns at once. An abnormal disconnect
     * is marked DISCONNECTING_IN_ERROR.
     */
    public void disconnect(int status, boolean isAbNormal) {
        BleGattMode mode = gattMode;
        if (mode == BleGattMode.DISCONNECTING || mode == BleGattMode.DISCONNECTED
                || mode == BleGattMode.DISCONNECTING_IN_ERROR || mode == BleGattMode.GATT_CLOSED) {
            return;
        }
        Timber.i("[mac=" + macAddress + " tid=" + tileId + "] disconnect status=" + status + " abnormal=" + isAbNormal);
        setGattMode(isAbNormal ? BleGattMode.DISCONNECTING_IN_ERROR : BleGattMode.DISCONNECTING);
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null || mode == BleGattMode.CONNECTING) {
            handleDisconnect(status);
        } else {
            gatt.disconnect();
        }
    }

    /**
     * Closes the link and marks the callback DISCONNECTED.
     */
    public void handleDisconnect(int status) {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt != null) {
            try {
                gatt.close();
            } catch (Exception e) {
                Timber.w("[mac=" + macAddress + " tid=" + tileId + "] close exception=" + e);
            }
        }
        bluetoothGatt = null;
        setGattMode(BleGattMode.DISCONNECTED);
    }

    /**
     * Starts service discovery on the link; without a link, or when the stack refuses, the
     * connection ends as abnormal.
     */
    public void discoverServices() {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null || !gatt.discoverServices()) {
            Timber.w("[mac=" + macAddress + " tid=" + tileId + "] discoverServices failed");
            disconnect(BluetoothGatt.GATT_SUCCESS, true);
        }
    }

    public BluetoothGattService getService(UUID uuid) {
        BluetoothGatt gatt = bluetoothGatt;
        return gatt != null ? gatt.getService(uuid) : null;
    }

    public BluetoothGattCharacteristic findCharacteristic(BluetoothGattService service, UUID uuid) {
        if (service == null) {
            return null;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        if (characteristic == null) {
            Timber.d("[mac=" + macAddress + " tid=" + tileId + "] characteristic " + uuid + " is null");
        }
        return characteristic;
    }

    public BluetoothGattCharacteristic getCharacteristic(BluetoothGattService service, UUID uuid) {
        return findCharacteristic(service, uuid);
    }

    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null || characteristic == null || !gatt.readCharacteristic(characteristic)) {
            disconnect(BluetoothGatt.GATT_SUCCESS, true);
        }
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null || characteristic == null) {
            Timber.w("[mac=" + macAddress + " tid=" + tileId + "] gatt or characteristic null, disconnecting");
            disconnect(BluetoothGatt.GATT_SUCCESS, true);
            return;
        }
        characteristic.setValue(value);
        if (!gatt.writeCharacteristic(characteristic)) {
            onWriteFailure(true);
            disconnect(BluetoothGatt.GATT_SUCCESS, true);
        }
    }

    public void enableNotifications(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null || characteristic == null) {
            disconnect(BluetoothGatt.GATT_SUCCESS, true);
            return;
        }
        gatt.setCharacteristicNotification(characteristic, true);
        for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    public void enableToaNotifications() {
        enableNotifications(mepResponseCharacteristic != null ? mepResponseCharacteristic : toaResponseCharacteristic);
    }

    // ===============================================================================================
    // Tile
    // ===============================================================================================
    public boolean isToaTile() {
        return toaCommandCharacteristic != null && toaResponseCharacteristic != null;
    }

    public boolean isFeatureSupported(ToaSupportedFeature feature) {
        return toaProcessor.isFeatureSupported(feature);
    }

    public boolean supportsFeature(ToaSupportedFeature feature) {
        return isFeatureSupported(feature);
    }

    public boolean requiresAuth() {
        return randCharacteristic != null || sresTCharacteristic != null || mepCommandCharacteristic != null;
    }

    public boolean needsAuth() {
        return requiresAuth();
    }

    public String encodeAuthValue(byte[] value) {
        return value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP);
    }

    public void logServiceCharacteristics(String prefix, String serviceUuid, Collection<UUID> uuids) {
        Timber.d(prefix + " service=" + serviceUuid + " characteristics=" + uuids);
    }

    // ===============================================================================================
    // Gatt Enums
    // ===============================================================================================
    public enum BleGattMode {
        DISCOVERED,
        CONNECTING,
        CONNECTED,
        CONNECTED_AND_SERVICES_DISCOVERED,
        CONNECTED_AND_IS_USER_TILE,
        CONNECTED_AND_FAILED_SERVICE_DISCOVERY,
        CONNECTED_BUT_DROPPED,
        DISCONNECTING,
        DISCONNECTING_IN_ERROR,
        DISCONNECTED,
        GATT_CLOSED
    }
}
