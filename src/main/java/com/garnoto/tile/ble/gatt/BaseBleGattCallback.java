package com.garnoto.tile.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.util.Base64;

import app.camera.ToaResponseTask;
import com.garnoto.tile.ble.BleControlDelegate;
import com.garnoto.tile.ble.BleThreadDelegate;
import com.garnoto.tile.ble.RssiListener;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.ble.TofuController;
import com.garnoto.tile.featureflags.GattRefreshFeatureManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.remotering.RingingStateMachine;
import com.garnoto.tile.reversering.ReverseRingListeners;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.analytics.AnalyticConstants;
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
import com.garnoto.tile.toa.Tuc2Transaction;
import com.garnoto.tile.toa.DiagnosticData;
import com.garnoto.tile.toa.ErrorTransaction;
import com.garnoto.tile.toa.TcuTransaction;
import com.garnoto.tile.toa.TdiTransaction;
import com.garnoto.tile.toa.TpcTransaction;
import com.garnoto.tile.toa.ToaDataBlockUploader;
import com.garnoto.tile.toa.ToaProcessor;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.utils.TileBundle;
import com.pelsaza.android.ble.utils.BluetoothConstants;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.android.time.TimeProvider;
import com.pelsaza.featureflags.flags.TileRingFeatures;
import com.pelsaza.toa.ToaSupportedFeature;
import com.garnoto.tile.responsibilities.ToaDataBlockUploaderDelegate;
import com.pelsaza.android.ble.gatt.TcuParams;
import com.pelsaza.toa.processor.CryptoDelegate;
import com.pelsaza.toa.processor.ToaMepProcessor;
import com.pelsaza.utils.common.BytesUtils;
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

    /**
     * TOA notifications are on (set when the response characteristic's notifications are enabled).
     */
    public boolean toaNotified;
    /**
     * Channel of the TOA session; connectionless commands go out on channel 0.
     */
    public byte toaChannel;
    /**
     * A disconnect, or a disconnect for an error, waiting for the write in flight to end.
     */
    public boolean disconnectPending;
    /**
     * Classifies MEP responses and holds the channel id (CID) from the OPEN response; null
     * without MEP characteristics.
     */
    public ToaMepProcessor toaMepProcessor;
    /**
     * A TCU request went out on this connection.
     */
    public boolean tcuWritten;
    /**
     * A song play request is in flight; a play error then reports onSongPlayFailed.
     */
    public boolean isPlayingSong;

    /**
     * The ringing layer of this connection: the state machine hands each volume chunk of the
     * loaded song control to the Tile as a TOA song command (5), and a finished ring stops the
     * song.
     * Stand-in value: the song play (2) and stop (3) opcodes follow the PLAY_OK (2) and STOP_OK (3)
     * responses of SongTransaction; the request layout is not in the code, and the device is not
     * rebuilt here.
     */
    public final RingingStateMachine ringingStateMachine = new RingingStateMachine(new RingingStateMachine.RingingStateListener() {
        @Override
        public void playSound(byte[] chunk) {
            isPlayingSong = true;
            sendToaCommand(5, new SongTransaction((byte) 2, chunk).toBytes());
        }

        @Override
        public void writeCommand(byte[] command) {
            sendToaCommand(5, command);
        }

        @Override
        public void onStateReset() {
            isPlayingSong = false;
        }

        @Override
        public void onRingingComplete() {
            sendToaCommand(5, new SongTransaction((byte) 3).toBytes());
        }

        @Override
        public int getVolumeOffset() {
            return 0;
        }

        @Override
        public boolean isVolumeAdjustEnabled() {
            return false;
        }
    });

    /**
     * Sends the TOFU image blocks of an upload (ToaDataBlockUploader) to the Tile as TOA command 2,
     * as the older callback's data block communicator did; a file read failure is a TOFU error.
     */
    public final ToaDataBlockUploaderDelegate.ToaDataBlockCommunicator tofuDataBlockCommunicator =
            new ToaDataBlockUploaderDelegate.ToaDataBlockCommunicator() {
                @Override
                public void sendData(byte[] data) {
                    if (isFeatureSupported(ToaSupportedFeature.TOFU)) {
                        sendToaCommand(2, data);
                    }
                }

                @Override
                public void onUploadStarted() {
                    tofuController.onTofuError(tileId, "Firmware File I/O Exception");
                }
            };
    public boolean errorPending;

    /** Logs the connection's GATT events (app/dispatch/DispatchRunnable 3/4). */
    public final BleEventLogger bleLogger = new BleEventLogger();
    /** Gives the address an event is logged under (DispatchRunnable 3). */
    public final javax.inject.Provider<BleAddressLookup> addressLookupProvider = () -> new BleAddressLookup(this);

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
            if (mepCommandCharacteristic != null && mepResponseCharacteristic != null) {
                // Stand-in value: the Tile's own 4-byte connectionless id is not in the code, and
                // the device is not rebuilt here; the all-0xff id is used.
                toaMepProcessor = new ToaMepProcessor(ToaMepProcessor.CONNECTIONLESS_ID);
            }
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

    /**
     * Every change goes to the TOA response dispatch (app/camera/ToaResponseTask kind 3), which
     * logs it and handles the two TOA response characteristics; other characteristics are
     * notified to the subclass.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        UUID uuid = characteristic.getUuid();
        byte[] value = characteristic.getValue();
        new ToaResponseTask(this, uuid, value != null ? value.clone() : null, tileClock.currentTimeMillis(), 3).run();
        if (!BluetoothConstants.TOA_RSP_UUID.equals(uuid) && !BluetoothConstants.TOA_MEP_RSP_UUID.equals(uuid)) {
            onCharacteristicNotified(characteristic);
        }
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
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Timber.i("[mac=" + macAddress + " tid=" + tileId + "] onMtuChanged mtu=" + mtu + " status=" + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            onMtuChanged(mtu);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Timber.i("[mac=" + macAddress + " tid=" + tileId + "] onDescriptorWrite uuid="
                + descriptor.getCharacteristic().getUuid() + " status=" + status);
    }

    /**
     * Reads the link's RSSI for the listener (onRssiRead / onReadRemoteRssiFailure pass the answer
     * on). As the older readRssi: without a link the connection ends as abnormal; the read is
     * posted on the BLE thread, and a refused read ends the connection.
     */
    public void requestRssi(RssiListener listener) {
        rssiListener = listener;
        if (bluetoothGatt == null) {
            disconnect(BluetoothGatt.GATT_SUCCESS, true);
            return;
        }
        bleThreadDelegate.post(() -> {
            BluetoothGatt gatt = bluetoothGatt;
            if (gatt == null || !gatt.readRemoteRssi()) {
                disconnect(BluetoothGatt.GATT_SUCCESS, true);
            }
        });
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

    /**
     * A failed characteristic write (status, isError): reported to the subclass, then the link is
     * dropped with retry, as writeCharacteristic does when the write cannot start.
     */
    public void handleWriteError(int status, boolean isError) {
        onWriteFailure(isError);
        disconnect(status, true);
    }

    /**
     * The end of a TOA MEP command write (app/dialog/SwitchRunnable 3): success reports the MEP
     * command characteristic as written; any other status is a write error.
     */
    public void handleToaResponse(int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            onWriteSuccess(mepCommandCharacteristic != null ? mepCommandCharacteristic.getUuid() : null);
        } else {
            handleWriteError(status, true);
        }
    }

    /** Runs write retries (ble.WriteRetryTask) on the BLE thread. */
    public final TaskScheduler taskScheduler = new TaskScheduler();

    public final class TaskScheduler {
        public void schedule(Runnable task) {
            bleThreadDelegate.post(task);
        }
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

    public void onTpcResponse(TpcTransaction transaction) {
    }

    public void onErrorTransaction(ErrorTransaction transaction) {
    }

    public void onTucResponse(Tuc2Transaction transaction) {
    }

    public void onAuthAckReceived() {
    }

    /**
     * The TOA link runs the MEP (connectionless id / channel) form once its processor exists.
     */
    public boolean isMepEnabled() {
        return toaMepProcessor != null;
    }

    /**
     * A TDI (device info) response: the Tile is identified (as handleToaResponse does for 20).
     */
    public void onTdiResponse(TdiTransaction transaction) {
        onTileIdentified();
    }

    /**
     * Logs one MEP packet of the link for analytics (logToaMessage: direction, operation and
     * payload in hex), as the non-MEP path logs each TOA packet.
     */
    public void logMepPacket(AnalyticConstants.ToaDirection direction, byte[] value) {
        if (value == null) {
            return;
        }
        ToaTransaction transaction = ToaMepProcessor.parseTransaction(value);
        analyticsDelegate.logToaMessage(tileId, firmwareVersion, modelNumber, direction,
                BytesUtils.byteToHex((byte) transaction.opcode), BytesUtils.toHexString(transaction.payload));
    }

    /**
     * The TOA channel's session key, from the Tile's auth key and the two randoms of this
     * connection (randA, randT) through the 16-byte key derivation; null without an auth key or
     * randoms.
     * Stand-in: the session key inputs are not in the code, and the device is not rebuilt here.
     */
    public byte[] loadSessionKey() {
        if (authKey == null || randA == null || randT == null) {
            return null;
        }
        return cryptoDelegate.deriveKey16(Base64.decode(authKey, Base64.DEFAULT), randA, randT);
    }

    /**
     * The Tile's firmware security level (TileFirmware.SecurityLevel.level); 0 when unknown.
     */
    public int securityLevel() {
        Tile tile = this.tile;
        if (tile == null || tile.getFirmware() == null) {
            return 0;
        }
        return tile.getFirmware().getSecurityLevel().getLevel();
    }

    /**
     * This side's random for the session (randA).
     */
    public byte[] clientNonce() {
        return randA;
    }

    /**
     * The TUC (UWB) processor of a user Tile's connection; none on the base.
     */
    public Object tucProcessor() {
        return null;
    }

    public void onTileIdentified() {
    }

    public void onOpenChannelResponse() {
    }

    public void onTileInfoUpdated(String name, String color, String identifier, String version) {
    }

    public void onTileUpdate(int tileStatusFlag, String alertId, String firmwareRevision, String name, String color) {
    }

    public void onMtuChanged(int mtu) {
    }

    public int getRetryCount() {
        return 0;
    }

    /**
     * Only connections that run UWB sessions have a TUC processor; the others return null.
     */
    public TucProcessor obtainTucProcessor() {
        return null;
    }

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
        BluetoothGattDescriptor descriptor =
                characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    public void enableToaNotifications() {
        writeToaCharacteristic(mepResponseCharacteristic != null ? mepResponseCharacteristic : toaResponseCharacteristic);
    }

    /**
     * Turns on notifications of a TOA response characteristic.
     */
    public void writeToaCharacteristic(BluetoothGattCharacteristic characteristic) {
        enableNotifications(characteristic);
        toaNotified = characteristic != null;
    }

    /**
     * Opens the TOA path: the responses arrive as notifications, and the first commands follow
     * once the descriptor write ends (onDescriptorWrite).
     */
    public void setUpToaChannel() {
        enableToaNotifications();
    }

    public void clearPendingState() {
        disconnectPending = false;
        errorPending = false;
    }

    public void disconnectNow() {
        clearPendingState();
        disconnect(BluetoothGatt.GATT_SUCCESS, false);
    }

    public void disconnectWithError(String reason) {
        Timber.w("[mac=" + macAddress + " tid=" + tileId + "] disconnect with error: " + reason);
        clearPendingState();
        disconnect(BluetoothGatt.GATT_SUCCESS, true);
    }

    /**
     * A command on the open TOA channel.
     */
    public void sendToaCommand(int code, byte[] payload) {
        writeToaCommand(toaChannel, code, payload);
    }

    /**
     * A command sent before a channel exists (identify, authenticate).
     */
    public void sendConnectionlessCommand(int code, byte[] payload) {
        writeToaCommand((byte) 0, code, payload);
    }

    /**
     * Stand-in value: the TOA command packet layout is not in the code, and the device is not
     * rebuilt here. The packet mirrors the response layout that ToaMepProcessor reads: with MEP a
     * connectionless command starts with 0 and the 4-byte connectionless id, a channel command with
     * the CID; legacy TOA sends [code][payload...] alone. No MIC is appended.
     */
    public void writeToaCommand(byte channel, int code, byte[] payload) {
        byte[] body = payload != null ? payload : new byte[0];
        byte[] prefix;
        ToaMepProcessor mepProcessor = toaMepProcessor;
        if (mepProcessor == null) {
            prefix = new byte[0];
        } else if (channel == 0) {
            prefix = new byte[1 + ToaMepProcessor.CONNECTIONLESS_ID.length];
            System.arraycopy(ToaMepProcessor.CONNECTIONLESS_ID, 0, prefix, 1, ToaMepProcessor.CONNECTIONLESS_ID.length);
        } else {
            prefix = new byte[]{channel};
        }
        byte[] packet = new byte[prefix.length + 1 + body.length];
        System.arraycopy(prefix, 0, packet, 0, prefix.length);
        packet[prefix.length] = (byte) code;
        System.arraycopy(body, 0, packet, prefix.length + 1, body.length);
        Timber.d("[mac=" + macAddress + " tid=" + tileId + "] toa cmd channel=" + channel + " code=" + code
                + " length=" + body.length);
        writeCharacteristic(mepCommandCharacteristic != null ? mepCommandCharacteristic : toaCommandCharacteristic, packet);
    }

    /**
     * Reports the end of an advertising-interval write as DID_UPDATE_FW_ADVERTISING_INTERVAL (as
     * the older copy's logAdvIntervalUpdate): success only when error is empty; prev_adv_int is the
     * value read from the Tile, new_adv_int the one the Tile should have.
     */
    public void onAdvIntWriteDone(String error) {
        isWritingAdvInt = false;
        Tile currentTile = tile;
        String productCode = currentTile != null ? currentTile.getProductCode() : "";
        DcsEvent event = Dcs.INSTANCE.createEvent("DID_UPDATE_FW_ADVERTISING_INTERVAL", "UserAction", "B", new TileBundle());
        event.putString("tile_id", tileId);
        event.putInt("prev_adv_int", currentAdvInt);
        event.putInt("new_adv_int", userTileHelper.expectedAdvertisingInterval(currentTile));
        event.putBoolean("success", "".equals(error));
        event.putString("error", error);
        event.putString("product_code", productCode);
        event.putString("firmware_version", firmwareVersion);
        event.send();
    }

    public boolean isTcuWritten() {
        return tcuWritten;
    }

    /**
     * Asks for the low-duty connection parameters over TOA; the answer arrives in onTcuResponse.
     */
    public void writeTcu() {
        sendTcuParams(new TcuParams.LowDuty(""));
    }

    /**
     * A request tag sent by itself (the GATT-proximity and TRM session ends) goes back to the
     * low-duty connection parameters under that tag, as writeTcu does.
     */
    public void sendCommand(String requestTag) {
        sendTcuParams(new TcuParams.LowDuty(requestTag != null ? requestTag : ""));
    }

    /**
     * Sends connection parameters as a TCU request (command 12, TCU opcode 3, as the older copy's
     * sendConnParams). Without TCU support this does nothing.
     */
    public void sendTcuParams(TcuParams params) {
        if (!isFeatureSupported(ToaSupportedFeature.TCU)) {
            return;
        }
        tcuWritten = true;
        byte[] values = params.toBytes();
        byte[] transaction = new byte[values.length + 1];
        transaction[0] = 3;
        System.arraycopy(values, 0, transaction, 1, values.length);
        sendToaCommand(12, new TcuTransaction(transaction).toBytes());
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
