/*
 * Wraps one Android BluetoothGatt connection for one device address and turns its callbacks into a
 * request/response protocol carried on the TOA characteristics. The platform callbacks copy what
 * they need and pass the remaining work as Runnables to bleThreadDelegate. After discovery,
 * services and characteristics are looked up once. Incoming notifications are parsed, checked by
 * toaProcessorDelegate and routed to per-type handlers that subclasses can override, while
 * outgoing messages pass through toaQueue and are written one at a time. Shared state includes
 * gatt, gattMode, the looked-up characteristics, the handshake randoms and mepProcessor; services
 * must be discovered before characteristics are assigned, and startHandshake must run before
 * secure traffic because it creates mepProcessor.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.util.Base64;

import com.garnoto.tile.analytics.AnalyticConstants$ToaDirection;
import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.featureflags.KillSwitchFeatureManager;
import com.garnoto.tile.listeners.ReverseRingListeners;
import com.garnoto.tile.managers.TofuFileManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.remotering.RingingStateMachine;
import com.garnoto.tile.responsibilities.BleControlDelegate;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.CryptoDelegate;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.ToaAlertDelegate;
import com.garnoto.tile.responsibilities.ToaDataBlockUploaderDelegate;
import com.garnoto.tile.responsibilities.ToaProcessorDelegate;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.toa.AdvIntTransaction;
import com.garnoto.tile.toa.AssertTransaction;
import com.garnoto.tile.toa.AssociateTransaction;
import com.garnoto.tile.toa.AuthTransaction;
import com.garnoto.tile.toa.AuthorizationTransaction;
import com.garnoto.tile.toa.BaseTransaction;
import com.garnoto.tile.toa.ChannelTransaction;
import com.garnoto.tile.toa.DiagnosticData;
import com.garnoto.tile.toa.ErrorTransaction;
import com.garnoto.tile.toa.PpmTransaction;
import com.garnoto.tile.toa.SongTransaction;
import com.garnoto.tile.toa.TcuTransaction;
import com.garnoto.tile.toa.TdgTransaction;
import com.garnoto.tile.toa.TdiTransaction;
import com.garnoto.tile.toa.TdtTransaction;
import com.garnoto.tile.toa.TfcTransaction;
import com.garnoto.tile.toa.TimeTransaction;
import com.garnoto.tile.toa.TkaTransaction;
import com.garnoto.tile.toa.TmdTransaction;
import com.garnoto.tile.toa.ToaSupportedFeature;
import com.garnoto.tile.toa.ToaTransaction;
import com.garnoto.tile.toa.TofuResumeReady;
import com.garnoto.tile.toa.TofuTransaction;
import com.garnoto.tile.toa.TpcTransaction;
import com.garnoto.tile.toa.TrmTransaction;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.TileUtils;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.ble.utils.BluetoothConstants;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileFirmware;
import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.android.log.TLog;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.GeneralUtils;
import com.pelsaza.utils.common.BytesUtils;

import dagger.Lazy;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class BaseBleGattCallback extends BluetoothGattCallback implements ToaTransactionQueue.ToaQueueListener {

    /**
     * Log tag shared with subclasses; startFirmwareUpgrade logs under TileBleGattCallback.logTag
     * instead.
     */
    public static final String logTag = BaseBleGattCallback.class.getName();

    // Characteristic byte values
    public static final byte[] onValue = new byte[]{0x01};
    /**
     * onValue and offValue are written straight to songCharacteristic when the SONG feature is
     * missing. startSongWithData writes onValue and startSongPlayback writes offValue.
     */
    public static final byte[] offValue = new byte[]{(byte) 0xFF};

    // General variables
    public String address;
    /**
     * Stays null until the tile id characteristic is read or a TDI tile-id response arrives. Both
     * paths go through setTileIdBytes, and several log lines and events carry null until then.
     */
    public String tileId;
    /**
     * Raw id bytes as received from the tile. Both key derivations read them, so computeSessionKey
     * and the legacy computeEncryptionKey path depend on the id having been read first.
     */
    public byte[] tileIdBytes;
    public RetryConnectionDelegate retryDelegate;
    public BleControlDelegate bleControlDelegate;
    public final BleThreadDelegate bleThreadDelegate;
    public final KillSwitchFeatureManager killSwitchManager;
    public final ConnectionLogicFeatureManager connectionLogicManager;

    public final Lazy<TilesDelegate> tilesDelegate;
    public final CryptoDelegate cryptoDelegate;
    public final TileEventAnalyticsDelegate analyticsDelegate;
    public final DateProvider dateProvider;

    // Tofu variables
    public final TofuFileManager tofuFileManager;
    public final ToaDataBlockUploaderDelegate dataBlockUploader;
    /**
     * Gives dataBlockUploader a way to send firmware blocks. Each block is re-checked with
     * checkTofuFirmware and sent as a TOA transaction, so a block is dropped without error once
     * that check fails.
     */
    public ToaDataBlockUploaderDelegate.ToaDataBlockCommunicator dataBlockCommunicator = new ToaDataBlockUploaderDelegate.ToaDataBlockCommunicator() {
        @Override
        public void sendData(byte[] data) {
            if (checkTofuFirmware()) {
                sendTransaction((byte) 2, data);
            }
        }

        @Override
        public void onUploadStarted() {
            reportTofuFailure("Firmware File I/O Exception");
        }
    };

    /**
     * Set on any STATE_CONNECTED callback, whatever its status. On a later disconnect it decides
     * between reporting a disconnection and reporting a failed connection attempt.
     */
    public boolean wasConnected;
    public String firmwareVersion;
    public String hardwareVersion;
    public String modelId;
    public DiagnosticData diagnosticData;
    /**
     * System.nanoTime at the most recent connection state change. It is a monotonic reading, so it
     * only works for measuring elapsed time, not as a clock date.
     */
    public long lastNanoTime;

    // Ble Gatt variables
    public BluetoothGatt gatt;
    /**
     * Changed only through setGattMode, which also logs the transition and notifies retryDelegate.
     * Assigning the field directly would skip both.
     */
    public BleGattMode gattMode;
    /**
     * True while a queued TOA write waits for its completion callback. onTransactionQueued sends
     * nothing while it is set, and handleCharacteristicWrite clears it after a successful write to
     * 0015 or 0018.
     */
    public boolean writeInProgress;
    /**
     * Set once by closeGatt so that a second call does not close the gatt again or repeat the
     * DISCONNECTED transition.
     */
    public boolean closed;

    // GATT services and characteristic variables
    public BluetoothGattService primaryService;
    public BluetoothGattService connectionService;
    public BluetoothGattService otaService;
    /**
     * The characteristic fields below are filled by assignCharacteristics and are null when the
     * service lacks them. Feature checks such as hasToaCharacteristics and
     * hasSecureCharacteristics test these pairs for null.
     */
    public BluetoothGattCharacteristic secondaryCharacteristic;
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic toaWriteCharacteristic;
    public BluetoothGattCharacteristic toaReadCharacteristic;
    public BluetoothGattCharacteristic tertiaryCharacteristic;
    public BluetoothGattCharacteristic fwCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic songCharacteristic;
    public BluetoothGattCharacteristic secureWriteCharacteristic;
    public BluetoothGattCharacteristic secureReadCharacteristic;

    // Toa variables
    public final ToaTransactionQueue toaQueue;
    /**
     * May be null. supportsFeature does not test it, but handleChangedValue and getToaVersion do.
     */
    public final ToaProcessorDelegate toaProcessorDelegate;
    /**
     * Created by startHandshake and null before it. Its presence and open-channel state decide
     * whether a disconnect first sends a channel-close transaction.
     */
    public ToaMepProcessor mepProcessor;
    /**
     * Base64 text of the stored auth key. Both key methods load it from userTileHelper when it is
     * null or empty.
     */
    public String encodedSecret;
    /**
     * Random generated by cryptoDelegate in startHandshake. It is sent to the tile and fed into
     * both key derivations.
     */
    public byte[] randomA;
    /**
     * In the shown code, randomB and extraBytes are read only by the legacy branch of
     * computeEncryptionKey.
     */
    public byte[] randomB;
    public byte[] randomC;
    public byte[] extraBytes;
    /**
     * isRingMode and isSongMode are set as a pair by startSongPlayback and startSongWithData. A
     * song-characteristic write result is reported to ringingStateMachine as a play or a stop
     * depending on which one is set.
     */
    public boolean isRingMode;
    public boolean isSongMode;
    /**
     * Set when a dequeued transaction is a control response from mepProcessor. The next queue
     * notification then closes the gatt instead of writing.
     */
    public boolean closeChannelAfterWrite;
    /**
     * Read only for connection-state logging in setGattMode. It is set through the deprecated
     * setter.
     */
    public int connectionInterval;

    // Connection state
    public final TileConnectionStateCacheDelegate connectionStateCache;
    public final PartnerScannedDevicesCache partnerScannedDevicesCache;
    public final TileSeenListeners tileSeenListeners;
    public final Executor analyticsExecutor;
    public final TileEventPublisher eventPublisher;
    public final UserTileHelper userTileHelper;
    /**
     * Mirrors whether loadTile found a Tile. Because loadTile returns early once tile is set, the
     * lookup happens at most once per instance.
     */
    public boolean hasTile;
    public Tile tile;

    // Advertising interval values
    public int pendingAdvInterval;
    /**
     * advInterval is reported as the previous value in logAdvIntervalUpdate, next to the interval
     * that userTileHelper reports.
     */
    public int advInterval;

    public byte[] pendingValue;
    /**
     * Holds the last TDI ready message until every piece of info it announced has arrived.
     * handleTdiTransaction then clears it and calls onAuthReady.
     */
    public TdiTransaction pendingTdi;

    // Connection parameters
    public BleConnParameters fastConnParams = new BleConnParameters((short) 10, (short) 30, (short) 0, (short) 600);
    /**
     * These three parameter sets are sent only through sendConnParams, so they reach the tile only
     * when it supports TCU. startFirmwareUpgrade switches to the fast set before a transfer.
     */
    public BleConnParameters slowConnParams = new BleConnParameters((short) 288, (short) 304, (short) 4, (short) 600);
    public BleConnParameters mediumConnParams = new BleConnParameters((short) 150, (short) 170, (short) 0, (short) 600);
    public boolean tcuSent = false;
    public boolean tfcSent = false;
    public boolean tkaSent = false;

    // Ringing
    public RingingStateMachine ringingStateMachine;
    public boolean wasRinging = false;

    /**
     * Each state-machine callback is moved onto bleThreadDelegate.postOnMainThread before touching
     * timers or sending song requests. This way ring timeouts and song writes run in the same
     * place as the other GATT work here.
     */
    public final RingingStateMachine.RingingStateListener ringingListener = new RingingStateMachine.RingingStateListener() {

        @Override
        public void onCancelled() {
            bleThreadDelegate.postOnMainThread(BaseBleGattCallback.this::cancelRingTimeout);
        }

        @Override
        public void onRingRequestedWithTimeout(byte[] securityResponse) {
            bleThreadDelegate.postOnMainThread(() -> scheduleRingTimeout(securityResponse));
        }

        @Override
        public void onStopRequested() {
            bleThreadDelegate.postOnMainThread(BaseBleGattCallback.this::onRingTimeoutExpired);
        }

        @Override
        public void onRingRequested(byte[] securityResponse) {
            bleThreadDelegate.postOnMainThread(() -> startSongWithDataFromRing(securityResponse));
        }
    };

    /**
     * timeoutTimer and timeoutTask belong to scheduleRingTimeout. Both are cancelled and replaced
     * on every new timed ring request and cleared by cancelRingTimeout.
     */
    public Timer timeoutTimer;
    public TimerTask timeoutTask;

    // Callbacks
    public final Runnable playSongTimeout = this::onPlaySongFailed;

    /**
     * Stores the collaborators and builds the transaction queue and the first ringing state
     * machine. handleConnectionStateChange replaces that state machine on every successful
     * connect. reverseRingListeners is accepted but not stored.
     */
    public BaseBleGattCallback(String address,
                               Lazy<TilesDelegate> tilesDelegate, CryptoDelegate cryptoDelegate,
                               TileEventAnalyticsDelegate analyticsDelegate, DateProvider dateProvider,
                               TileConnectionStateCacheDelegate connectionStateCache,
                               ToaDataBlockUploaderDelegate dataBlockUploader,
                               TofuFileManager tofuFileManager,
                               RetryConnectionDelegate retryDelegate,
                               BleThreadDelegate bleThreadDelegate,
                               BleControlDelegate bleControlDelegate,
                               ToaProcessorDelegate toaProcessorDelegate,
                               PartnerScannedDevicesCache partnerScannedDevicesCache,
                               ReverseRingListeners reverseRingListeners,
                               TileSeenListeners tileSeenListeners,
                               UserTileHelper userTileHelper,
                               Executor analyticsExecutor,
                               TileEventPublisher eventPublisher,
                               KillSwitchFeatureManager killSwitchManager,
                               ConnectionLogicFeatureManager connectionLogicManager) {
        this.address = address;
        this.tilesDelegate = tilesDelegate;
        this.cryptoDelegate = cryptoDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.dateProvider = dateProvider;
        this.toaProcessorDelegate = toaProcessorDelegate;
        this.connectionStateCache = connectionStateCache;
        this.dataBlockUploader = dataBlockUploader;
        this.tofuFileManager = tofuFileManager;
        this.retryDelegate = retryDelegate;
        this.partnerScannedDevicesCache = partnerScannedDevicesCache;
        this.bleThreadDelegate = bleThreadDelegate;
        this.userTileHelper = userTileHelper;
        this.analyticsExecutor = analyticsExecutor;
        this.eventPublisher = eventPublisher;
        this.killSwitchManager = killSwitchManager;
        this.connectionLogicManager = connectionLogicManager;

        // The queue calls back into onTransactionQueued, which is what actually writes queued
        // transactions to the tile.
        toaQueue = new ToaTransactionQueue();
        toaQueue.setListener(this);

        ringingStateMachine = new RingingStateMachine(ringingListener);
        this.bleControlDelegate = bleControlDelegate;
        this.tileSeenListeners = tileSeenListeners;
    }

    /**
     * Captures the UUID, a copy of the value and the arrival time at once. The timestamp is passed
     * through to handleTdtResponse, so TDT events carry the time the notification arrived, not the
     * time the Runnable ran.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        UUID characteristicUuid = characteristic.getUuid();
        // Copy the value since the characteristic may change on another thread
        byte[] characteristicValue = copyValue(characteristic);
        long timestamped = dateProvider.getCurrentTime();
        bleThreadDelegate.removeBleCallbacks(() -> handleChangedValue(characteristicUuid, characteristicValue, timestamped));
    }

    /**
     * Copies the value so the Runnable works on a snapshot. A non-zero status is routed to
     * onCharacteristicReadError inside handleCharacteristicRead.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        TLog.notice(logTag, "[tid=" + tileId + "] onCharacteristicRead=" + characteristic.getUuid() + "status=" + status);
        UUID characteristicUuid = characteristic.getUuid();
        // Copy the value since the characteristic may change on another thread
        byte[] characteristicValue = copyValue(characteristic);
        bleThreadDelegate.removeBleCallbacks(
                () -> handleCharacteristicRead(status, characteristic, characteristicValue, characteristicUuid));
    }

    /**
     * Only the UUID is captured eagerly. The value is not needed because write results are judged
     * by status and UUID alone.
     */
    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        final UUID characteristicUuid = characteristic.getUuid();
        bleThreadDelegate.removeBleCallbacks(() -> handleCharacteristicWrite(status, characteristicUuid, characteristic));
    }

    /**
     * Logs at notice level for GATT_SUCCESS and at warn level otherwise, then passes the gatt,
     * both codes and the arrival time to handleConnectionStateChange.
     */
    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String msg = "[tid=" + tileId + "] onConnectionStateChange status=" + status + " newState=" + newState + " gatt=" + gatt.toString() + ", mode=" + getGattMode();
        if (status == BluetoothGatt.GATT_SUCCESS) {
            TLog.notice(logTag, msg);
        } else {
            TLog.warn(logTag, msg);
        }
        final long timestamped = dateProvider.getCurrentTime();
        bleThreadDelegate.removeBleCallbacks(() -> handleConnectionStateChange(gatt, newState, status, timestamped));
    }

    /**
     * The RSSI and status are passed unchanged. handleRssiRead chooses between onRssiRead and
     * onRssiFailure.
     */
    @Override
    public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        bleThreadDelegate.removeBleCallbacks(() -> handleRssiRead(status, rssi));
    }

    /**
     * On failure, only onServicesFailed is reached and no service fields are assigned. On success,
     * assignServices runs next, followed by assignCharacteristics.
     */
    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            bleThreadDelegate.removeBleCallbacks(this::handleServicesFailed);
            return;
        }
        bleThreadDelegate.postOnMainThread(this::assignServices);
    }

    /**
     * Does nothing once a disconnect is under way or finished. Otherwise it marks the disconnect
     * through setDisconnecting and then either asks the tile to close an open secure channel or
     * tears the gatt down. Example: in CONNECTING, closeGatt runs directly; in CONNECTED, the
     * async path is used.
     */
    public void disconnect(boolean shouldRetry) {
        final BleGattMode initialGattMode = getGattMode();
        if (initialGattMode == BleGattMode.DISCONNECTING
                || initialGattMode == BleGattMode.DISCONNECTED
                || initialGattMode == BleGattMode.DISCONNECTING_IN_ERROR) {
            return;
        }

        // Runs before any teardown step, so subclasses see the retry decision before the gatt is
        // touched.
        setDisconnecting(shouldRetry);

        // With an open channel, the close request goes through the queue, and gatt teardown is
        // left to the queue/write path. Without one, the gatt is torn down here.
        if (mepProcessor != null && mepProcessor.isChannelOpen()) {
            ChannelTransaction closeTx = new ChannelTransaction((byte) 0);
            sendTransaction((byte) 17, closeTx.toBytes());
        } else {
            TLog.verbose(logTag, "[tid=" + tileId + "] " + LogUtils.disconnecting("address=" + TileUtils.formatAddress(address)));
            // A connection still being set up is closed outright, which marks the callback closed
            // and DISCONNECTED. Later states only get gatt.disconnect and wait for the platform
            // callback.
            if (initialGattMode == BleGattMode.CONNECTING) {
                closeGatt();
            } else {
                closeGattAsync();
            }
        }
    }

    /**
     * Reports to bleControlDelegate whether the tile supports the feature. The answer is false
     * until the TOA or secure characteristics are assigned.
     */
    public void sendFeatureState(ToaSupportedFeature feature) {
        bleControlDelegate.onFeatureSupport(tileId, feature, supportsFeature(feature));
    }

    /**
     * Reads the three services from the current gatt, so it needs a non-null gatt. A missing
     * service stays null, and assignCharacteristics handles a null primary service.
     */
    private void assignServices() {
        primaryService = getService(BluetoothConstants.tileFeedServiceUuid);
        connectionService = getService(BluetoothConstants.deviceInformationServiceUuid);
        otaService = getService(BluetoothConstants.batteryServiceUuid);
        bleThreadDelegate.removeBleCallbacks(this::assignCharacteristics);
    }

    /**
     * Without the primary service none of the characteristics can exist, so the connection is
     * dropped with a retry. Otherwise every characteristic is looked up, possibly resolving to
     * null, and onCharacteristicsAssigned runs once afterwards.
     */
    private void assignCharacteristics() {
        if (primaryService == null) {
            TLog.info(logTag, "[tid=" + tileId + "] tGS is NULL");
            disconnect(true);
            return;
        }
        // This label only tags the lookup log lines written by findCharacteristic.
        String source = "NORMAL_BASE_ADDRESS";
        secondaryCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0010Uuid);
        commandCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic000FUuid);
        toaWriteCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0015Uuid);
        toaReadCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0016Uuid);
        tertiaryCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0011Uuid);
        fwCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0008Uuid);
        notifyCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0013Uuid);
        songCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0002Uuid);
        secureWriteCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0018Uuid);
        secureReadCharacteristic = findCharacteristic(source, primaryService, BluetoothConstants.tileCharacteristic0019Uuid);
        onCharacteristicsAssigned();
    }

    /**
     * Parses notifications from the TOA read characteristics (legacy 0016 or secure 0019); other
     * characteristics are only logged. Secure tiles first pass through mepProcessor, which
     * classifies the frame and strips the header. Connectionless-id replies then drive channel
     * setup and auth. Processor messages go to toaProcessorDelegate. All other replies are
     * validated and dispatched by type, and an invalid reply either gets an encoded answer on the
     * open channel or causes a disconnect with retry.
     */
    private void handleChangedValue(UUID characteristicUuid, byte[] characteristicValue, long timestamped) {
        TLog.verbose(logTag, "[tid=" + tileId + "] " + LogUtils.characteristicChanged(characteristicUuid, TileUtils.formatAddress(address)));
        // TOA Read
        if (BluetoothConstants.tileCharacteristic0016Uuid.equals(characteristicUuid) || BluetoothConstants.tileCharacteristic0019Uuid.equals(characteristicUuid)) {
            TLog.notice(logTag, "[tid=" + tileId + "] onCharacteristicChanged rsp: " + BytesUtils.bytesToHex(characteristicValue));

            ToaTransaction toaTransaction;
            String response = "NOT_VALID";
            // Secure frames carry a header. A frame that mepProcessor classifies as NOT_VALID is
            // ignored entirely, including for error logging.
            if (hasSecureCharacteristics()) {
                response = mepProcessor.classifyResponse(characteristicValue);
                if (mepProcessor != null && !"NOT_VALID".equals(response)) {
                    toaTransaction = mepProcessor.stripHeader(characteristicValue);
                } else {
                    TLog.warn(logTag, "[tid=" + tileId + "] response was not met for this callback, ignoring");
                    return;
                }
            } else {
                // Legacy tiles send the transaction without a header, and response stays
                // NOT_VALID, so the connectionless branch below is never taken for them.
                toaTransaction = new ToaTransaction(characteristicValue);
            }

            // Error replies are sent to analytics before dispatch. Secure frames are logged with
            // their MEP classification, and legacy ones with their opcode and payload.
            if (isErrorResponse(characteristicValue)) {
                if (hasSecureCharacteristics()) {
                    logToaResponse(AnalyticConstants$ToaDirection.RSP, characteristicValue);
                } else {
                    logToaMessageWithType(AnalyticConstants$ToaDirection.RSP, toaTransaction.getOpcode(), toaTransaction.getPayload());
                }
            }

            // Replies addressed by connectionless id carry channel setup and authentication, so
            // they skip the validation step used for in-channel traffic below.
            if ("CONNECTIONLESS_ID_RESPONSE".equals(response)) {
                byte[] payload = toaTransaction.getPayload();
                if (toaTransaction.isOpenChannel()) {
                    TLog.info(logTag, "[tid=" + tileId + "] OPEN RSP");
                    // The channel is opened in mepProcessor before the keys are computed, because
                    // computeEncryptionKey and computeSessionKey read the channel info, id and
                    // nonce from it.
                    mepProcessor.openChannel(payload);
                    toaProcessorDelegate.sendTransaction(tileId,
                            firmwareVersion,
                            modelId,
                            computeEncryptionKey(),
                            getProtocolVersion(),
                            computeSessionKey());
                    handleOpenResponse(new ChannelTransaction(payload));
                } else if (toaTransaction.isAuth()) {
                    TLog.info(logTag, "[tid=" + tileId + "] AUTH RSP");
                    handleAuthTransaction(new AuthTransaction(payload));
                } else if (toaTransaction.isAssociate()) {
                    TLog.info(logTag, "[tid=" + tileId + "] ASSOCIATE RSP");
                    handleAuthTransaction(new AssociateTransaction(payload));
                } else if (toaTransaction.isAuthorization()) {
                    TLog.info(logTag, "[tid=" + tileId + "] AUTHORIZATION RSP");
                    handleAuthorizationTransaction(new AuthorizationTransaction(payload));
                } else if (toaTransaction.isTdi()) {
                    TLog.info(logTag, "[tid=" + tileId + "] TDI RSP");
                    handleTdiTransaction(new TdiTransaction(payload));
                } else if (toaTransaction.isError()) {
                    handleErrorTransaction(new ErrorTransaction(payload));
                }
            } else if (toaTransaction.isProcessorMessage()) {
                // The processor session is started lazily with the current keys the first time a
                // processor message arrives. Later messages are only fed to processIncoming.
                if (!toaProcessorDelegate.isProcessing()) {
                    toaProcessorDelegate.sendTransaction(tileId,
                            firmwareVersion,
                            modelId,
                            computeEncryptionKey(),
                            getProtocolVersion(),
                            computeSessionKey());
                }
                toaProcessorDelegate.processIncoming(toaTransaction.getPayload());
                handleToaTransaction(toaTransaction);
            } else {
                if (toaProcessorDelegate != null) {
                    final boolean isBroadcast = "BROADCAST_RESPONSE".equals(response);
                    // Validation depends on whether the frame was a broadcast. Only valid
                    // transactions reach the typed handlers.
                    final boolean isValid = toaProcessorDelegate.validateTransaction(toaTransaction, isBroadcast);
                    if (isValid) {
                        // When TFC is supported, a TFC request is sent after every valid channel
                        // response other than a TFC reply, not only the first.
                        if (supportsFeature(ToaSupportedFeature.TFC) && !toaTransaction.isTfc()) {
                            sendTfcRequest();
                        }
                        // Handlers receive the payload returned by computeChecksum for this
                        // response class, not the raw payload.
                        byte[] responsePayload = toaProcessorDelegate.computeChecksum(toaTransaction.getPayload(), response);
                        if (toaTransaction.isTfc()) {
                            handleTfcTransaction(new TfcTransaction(responsePayload));
                        } else if (toaTransaction.isTdt()) {
                            handleTdtResponse(new TdtTransaction(responsePayload), timestamped);
                        } else if (toaTransaction.isTofu()) {
                            handleTofuTransaction(new TofuTransaction(responsePayload));
                        } else if (toaTransaction.isTmd()) {
                            handleTmdTransaction(new TmdTransaction(responsePayload));
                        } else if (toaTransaction.isAssert()) {
                            handleAssertTransaction(new AssertTransaction(responsePayload));
                        } else if (toaTransaction.isTdg()) {
                            handleTdgTransaction(new TdgTransaction(responsePayload));
                        } else if (toaTransaction.isSong()) {
                            handleSongTransaction(new SongTransaction(responsePayload));
                        } else if (toaTransaction.isPpm()) {
                            handlePpmTransaction(new PpmTransaction(responsePayload));
                        } else if (toaTransaction.isAdvInt()) {
                            handleAdvIntTransaction(new AdvIntTransaction(responsePayload));
                        } else if (toaTransaction.isTcu()) {
                            handleTcuTransaction(new TcuTransaction(responsePayload));
                        } else if (toaTransaction.isTrm()) {
                            handleTrmTransaction(new TrmTransaction(responsePayload));
                        } else if (toaTransaction.isTime()) {
                            handleTimeTransaction(new TimeTransaction(responsePayload));
                        } else if (toaTransaction.isTka()) {
                            handleTkaTransaction(new TkaTransaction(responsePayload));
                        } else if (toaTransaction.isTdi()) {
                            handleTdiTransaction(new TdiTransaction(responsePayload));
                        } else if (toaTransaction.isChannel()) {
                            handleChannelTransaction(new ChannelTransaction(responsePayload));
                        } else if (toaTransaction.isTpc()) {
                            handleTpcTransaction(new TpcTransaction(responsePayload));
                        } else if (toaTransaction.isError()) {
                            handleErrorTransaction(new ErrorTransaction(responsePayload));
                        } else {
                            TLog.debug(logTag, "[tid=" + tileId + "] Toa Response received, but unknown response");
                            TLog.info(logTag, "[tid=" + tileId + "] response=" + BytesUtils.bytesToHex(toaTransaction.toBytes()));
                        }
                    } else {
                        TLog.warn(logTag, "[tid=" + tileId + "] Toa Response was invalid, disconnecting");
                        TLog.warn(logTag, "[tid=" + tileId + "] response=" + BytesUtils.bytesToHex(toaTransaction.toBytes()));
                        // With an open secure channel, the invalid transaction is encoded back to
                        // the tile on channel opcode 17. Broadcast replies use destination 3 with
                        // encodeResponse, and others use destination 1 with encodeRequest. Without
                        // an open channel, the connection is dropped with a retry.
                        if (hasSecureCharacteristics() && mepProcessor.isChannelOpen()) {
                            byte destCode = "BROADCAST_RESPONSE".equals(response)
                                    ? (byte) 3
                                    : (byte) 1;
                            byte[] encoded = "BROADCAST_RESPONSE".equals(response)
                                    ? toaProcessorDelegate.encodeResponse(toaTransaction)
                                    : toaProcessorDelegate.encodeRequest(toaTransaction);
                            ChannelTransaction dataTx = new ChannelTransaction(destCode, encoded);
                            sendTransaction((byte) 17, dataTx.toBytes());
                        } else {
                            disconnect(true);
                        }
                    }
                } else {
                    TLog.warn(logTag, "[tid=" + tileId + "] ToaProcessor was null, disconnecting");
                    disconnect(true);
                }
            }
        }
    }

    /**
     * Parses the frame the same way handleChangedValue does and reports only whether the opcode
     * marks an error.
     */
    public final boolean isErrorResponse(byte[] characteristicValue) {
        ToaTransaction toaTransaction;
        if (hasSecureCharacteristics()) {
            toaTransaction = mepProcessor.stripHeader(characteristicValue);
        } else {
            toaTransaction = new ToaTransaction(characteristicValue);
        }
        return toaTransaction.isError();
    }

    /**
     * Logs a secure frame to analytics with its opcode, payload and a response-type tag.
     * Connectionless-id replies are tagged 00 and also log the connectionless id, broadcasts are
     * tagged 01, and any other frame is tagged with its own first byte in hex.
     */
    public final void logToaResponse(AnalyticConstants$ToaDirection direction, byte[] characteristicValue) {
        BaseTransaction baseTransaction = mepProcessor.stripHeader(characteristicValue);
        String response = mepProcessor.classifyResponse(characteristicValue);
        String responseToa;
        String cidId = null;
        if ("CONNECTIONLESS_ID_RESPONSE".equals(response)) {
            responseToa = BytesUtils.byteToHex((byte) 0);
            cidId = BytesUtils.bytesToHex(mepProcessor.extractConnectionlessId(characteristicValue));
        } else if ("BROADCAST_RESPONSE".equals(response)) {
            responseToa = BytesUtils.byteToHex((byte) 1);
        } else {
            responseToa = BytesUtils.byteToHex(characteristicValue[0]);
        }
        String toaOpCode = BytesUtils.byteToHex(baseTransaction.getOpcode());
        String realPayload = BytesUtils.bytesToHex(baseTransaction.getPayload());
        analyticsDelegate.logToaMepMessage(tileId,
                firmwareVersion,
                modelId,
                direction,
                toaOpCode, realPayload, responseToa, cidId);
    }

    /**
     * Logs a legacy frame's opcode and payload as hex, with no MEP classification.
     */
    public final void logToaMessageWithType(AnalyticConstants$ToaDirection direction, byte toaOpCode, byte[] characteristicValue) {
        String realPayload = BytesUtils.bytesToHex(characteristicValue);
        String toaOpCodeString = BytesUtils.byteToHex(toaOpCode);
        analyticsDelegate.logToaMessage(tileId,
                firmwareVersion,
                modelId,
                direction,
                toaOpCodeString, realPayload);
    }


    /**
     * A non-zero status goes to onCharacteristicReadError with the copied value. A successful read
     * always ends in onReadValueReceived, after tile-id handling if the characteristic is 0007.
     */
    private void handleCharacteristicRead(final int status, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] characteristicValue, UUID characteristicUuid) {
        if (status != 0) {
            onCharacteristicReadError(status, bluetoothGattCharacteristic, characteristicValue);
            return;
        }
        // Reading characteristic 0007 sets the tile id. It also loads the Tile, unless one is
        // already cached, and queues a firmware-info analytics event.
        if (BluetoothConstants.tileCharacteristic0007Uuid.equals(characteristicUuid)) {
            tileIdBytes = characteristicValue;
            setTileIdBytes(characteristicValue);
            loadTile(tileId);
            logAnalyticsInBackground(getAddress(), tileId, modelId, firmwareVersion);
        }
        onReadValueReceived(bluetoothGattCharacteristic, characteristicValue);
    }

    /**
     * Runs the lookup and logging on analyticsExecutor, so the tilesDelegate lookup by address
     * does not run on the calling thread.
     */
    public final void logAnalyticsInBackground(String address, String tileIdLocal, String modelId, String firmwareVersion) {
        analyticsExecutor.execute(() -> logAnalyticsEvent(address, firmwareVersion, modelId, tileIdLocal));
    }

    /**
     * Logs both the tile id the app maps to this address and the id read from the tile itself, so
     * the two can be compared.
     */
    private void logAnalyticsEvent(String address, String firmwareVersion, String modelId, String tileIdLocal) {
        String tileIdForAddress = tilesDelegate.get().getTileIdForAddress(address);
        analyticsDelegate.logFirmwareInfo(tileIdForAddress, firmwareVersion, modelId, tileIdLocal, address);
    }

    /**
     * Decodes the tile id from the raw bytes. eventPublisher.onConnected is raised only when
     * tileId was still null before this call, so a repeated id read does not publish again.
     */
    public final void setTileIdBytes(byte[] characteristicValue) {
        boolean justSetTileId = tileId == null;

        tileId = BytesUtils.bytesToTileId(characteristicValue);

        // Publish the connection only the first time the tile id becomes known
        if (justSetTileId) {
            eventPublisher.onConnected(dateProvider.getCurrentTime(), address, tileId);
        }
    }

    /**
     * Successful writes to the song characteristic report play or stop to ringingStateMachine
     * depending on the mode. Successful TOA writes release writeInProgress and pull the next
     * queued transaction. onNotificationSet is then called for every successful write. Failed song
     * writes report the matching failure, and every failed write reaches onWriteFailed.
     */
    private void handleCharacteristicWrite(int status, UUID characteristicUuid, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (status == 0) {
            if (BluetoothConstants.tileCharacteristic0002Uuid.equals(characteristicUuid)) {
                bleThreadDelegate.postOnMainThread(this::onSongFinished);
                if (isSongMode) {
                    ringingStateMachine.onPlaySucceeded();
                } else if (isRingMode) {
                    ringingStateMachine.onStopSucceeded();
                }
            }

            // Both the legacy (0015) and the secure (0018) TOA write characteristic complete a
            // queued write. Clearing the flag before onTransactionQueued lets the next queued
            // transaction go out.
            if (BluetoothConstants.tileCharacteristic0015Uuid.equals(characteristicUuid) ||
                    BluetoothConstants.tileCharacteristic0018Uuid.equals(characteristicUuid)) {
                writeInProgress = false;
                onTransactionQueued();
            }

            // Called for every successful write, not only descriptor writes, with the UUID of the
            // characteristic that was written.
            onNotificationSet(bluetoothGattCharacteristic.getUuid());
        } else {
            if (BluetoothConstants.tileCharacteristic0002Uuid.equals(characteristicUuid)) {
                if (isSongMode) {
                    ringingStateMachine.onPlayFailed();
                } else if (isRingMode) {
                    ringingStateMachine.onStopFailed();
                }
            }

            onWriteFailed(bluetoothGattCharacteristic);
        }
    }

    /**
     * Adopts the callback's gatt only when none is set yet. On STATE_CONNECTED, a successful
     * status gets a fresh ringing state machine, and the connect is reported. On
     * STATE_DISCONNECTED, wasConnected decides between a disconnect event and a connection-failed
     * event with the status.
     */
    private void handleConnectionStateChange(BluetoothGatt bluetoothGatt, int newState, int status, long timestamped) {
        if (gatt == null) {
            setGatt(bluetoothGatt);
        }
        lastNanoTime = System.nanoTime();

        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (status == 0) {
                ringingStateMachine = new RingingStateMachine(ringingListener);
            }

            wasConnected = true;
            onConnected(status);

            // The connected event is published here only when the id is already known. Otherwise
            // setTileIdBytes publishes it once the id is read.
            if (tileId != null) {
                eventPublisher.onConnected(timestamped, address, tileId);
            }
            tileSeenListeners.onTileConnected(address, tileId, timestamped);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            onDisconnected(status);
            if (wasConnected) {
                eventPublisher.onDisconnected(timestamped, address, tileId);
                tileSeenListeners.onTileDisconnected(address, tileId, timestamped, status);
            } else {
                eventPublisher.onConnectionFailed(timestamped, address, tileId, status);
            }
        }
    }

    /**
     * Non-success statuses go to onRssiFailure with whatever RSSI the platform supplied. Only
     * success reaches onRssiRead.
     */
    private void handleRssiRead(final int status, int rssi) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            onRssiFailure(rssi);
            TLog.verbose(logTag, "[tid=" + tileId + "] " + LogUtils.rssiReadFailed(TileUtils.formatAddress(address), tileId, rssi, status));
            return;
        }
        onRssiRead(rssi);
        TLog.verbose(logTag, "[tid=" + tileId + "] " + LogUtils.rssiRead(TileUtils.formatAddress(address), tileId, rssi));
    }

    /**
     * Sends the parameter set as a TCU transaction. Tiles without TCU support are silently
     * skipped, so callers cannot assume the change was requested.
     */
    public void sendConnParams(BleConnParameters params) {
        if (supportsFeature(ToaSupportedFeature.TCU)) {
            TcuTransaction tcuTransaction = new TcuTransaction((byte) 3, params);
            sendTransaction((byte) 12, tcuTransaction.toBytes());
        }
    }

    private void handleServicesFailed() {
        onServicesFailed();
    }

    /**
     * Any notification setup failure ends the connection with a retry.
     */
    private void logNotificationFailure(UUID characteristicUuid) {
        TLog.warn(logTag, "[tid=" + tileId + "] failed to set notification " + characteristicUuid);
        disconnect(true);
    }

    /**
     * Enables or disables platform notifications and then writes the matching value to the first
     * descriptor. It fails, and disconnects, when the platform call is refused, when there are no
     * descriptors, when setValue fails, or when writeDescriptor is refused.
     */
    private void setNotificationEnabled(final UUID characteristicUuid, final BluetoothGattCharacteristic bluetoothGattCharacteristic, boolean enableIndication, final List<BluetoothGattDescriptor> bluetoothGattDescriptors, byte properties) {
        TLog.debug(logTag, "[tid=" + tileId + "] setting notification " + characteristicUuid);
        if (!gatt.setCharacteristicNotification(bluetoothGattCharacteristic, enableIndication) || bluetoothGattDescriptors.isEmpty()) {
            bleThreadDelegate.removeBleCallbacks(() -> logNotificationFailure(characteristicUuid));
            return;
        }

        byte[] valueToWrite = new byte[0];
        // The bits 0x20 and 0x10 are Android's PROPERTY_INDICATE and PROPERTY_NOTIFY. If a
        // characteristic has both, the indication value wins.
        if ((properties & 0x20) != 0) {
            valueToWrite = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
        } else if ((properties & 0x10) != 0) {
            valueToWrite = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        }

        // Only the first descriptor is written. With several descriptors the order from
        // getDescriptors decides which one is used.
        BluetoothGattDescriptor descriptor = bluetoothGattDescriptors.get(0);
        boolean success;
        // When enabling and the characteristic has neither property bit, no value is set, but
        // writeDescriptor still runs with the descriptor's existing value.
        if (enableIndication) {
            if (valueToWrite.length != 0) {
                success = descriptor.setValue(valueToWrite);
            } else {
                TLog.debug(logTag, "[tid=" + tileId + "] setCharacteristicNotification valueToWrite was empty");
                success = true;
            }
        } else {
            success = descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }

        if (!success) {
            bleThreadDelegate.removeBleCallbacks(() -> logSetValueFailure(characteristicUuid));
            return;
        }

        // A false return means the write was never started, so no descriptor callback will follow
        // and the failure is handled here.
        if (!gatt.writeDescriptor(descriptor)) {
            bleThreadDelegate.removeBleCallbacks(() -> logDescriptorWriteFailure(characteristicUuid));
        }
    }

    // ===============================================================================================
    // Header Methods
    // ===============================================================================================
    @Deprecated
    public int getConnectionInterval() {
        return connectionInterval;
    }

    @Deprecated
    public void setConnectionInterval(int connectionInterval) {
        this.connectionInterval = connectionInterval;
    }

    /**
     * Set from System.nanoTime on each connection state change; compare it only with other
     * nanoTime readings.
     */
    public long getLastNanoTime() {
        return lastNanoTime;
    }

    // ===============================================================================================
    // BleGattMode Variable Methods
    // ===============================================================================================
    public boolean isClosed() {
        return closed;
    }

    /**
     * Locks on the current enum constant before returning it.
     */
    public BleGattMode getGattMode() {
        synchronized (gattMode) {
            return gattMode;
        }
    }

    /**
     * Logs the old and new mode, stores the new one, records the state when connectionStateCache
     * logging is on, and always notifies retryDelegate with the new mode and address.
     */
    public void setGattMode(BleGattMode gattMode) {
        TLog.debug(logTag, "address=" + address + "mode was=" + this.gattMode + " new mode=" + gattMode);
        synchronized (gattMode) {
            this.gattMode = gattMode;
        }
        if (connectionStateCache.isLoggingEnabled()) {
            logConnectionState(gattMode, getAddress(), modelId, firmwareVersion, dateProvider.getCurrentTime(), getConnectionInterval(), isSecureReady());
        }
        retryDelegate.onGattModeChanged(gattMode, getAddress());
    }

    public String getTileId() {
        return tileId;
    }

    public String getAddress() {
        return address;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    // ===============================================================================================
    // Bluetooth Characteristic Methods
    // ===============================================================================================
    public boolean hasSecondaryCharacteristics() {
        // True for either the legacy pair (0010 and 000F) or the secure pair (0018 and 0019).
        return (secondaryCharacteristic != null && commandCharacteristic != null)
                || (secureWriteCharacteristic != null && secureReadCharacteristic != null);
    }

    /**
     * Returns the service's characteristic or null, and logs both the lookup and its result with
     * the characteristic's readable name.
     */
    public BluetoothGattCharacteristic findCharacteristic(String source, BluetoothGattService service, UUID uuid) {
        final String uuidTxt = LogUtils.characteristicName(uuid);
        final String addressTxt = TileUtils.formatAddress(address);
        TLog.verbose(logTag, LogUtils.lookingUpCharacteristic(source, String.valueOf(service.getUuid()), uuid.toString(), uuidTxt, addressTxt));
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        final String characteristicTxt = characteristic != null ? uuid.toString() : null;
        final String errorTxt = characteristic == null ? uuidTxt + " is null" : null;
        TLog.verbose(logTag, LogUtils.characteristicLookupResult(source, String.valueOf(service.getUuid()), characteristicTxt, uuidTxt, addressTxt, errorTxt));
        return characteristic;
    }

    /**
     * With a null characteristic nothing is enabled. A disconnect with retry is requested, then
     * the method logs and returns.
     */
    public final void setNotification(BluetoothGattCharacteristic bluetoothGattCharacteristic, boolean enableIndication) {
        if (bluetoothGattCharacteristic == null) {
            disconnect(true);
            TLog.warn(logTag, "[tid=" + tileId + "] Disconnecting because bluetoothGattCharacteristic was null");
            return;
        }

        TLog.verbose(logTag, "[tid=" + tileId + "] " + LogUtils.settingNotification(bluetoothGattCharacteristic.getUuid(), TileUtils.formatAddress(address)));
        final UUID characteristicUuid = bluetoothGattCharacteristic.getUuid();
        // Copy the descriptors since they may change on another thread
        final List<BluetoothGattDescriptor> bluetoothGattDescriptors = new ArrayList<>(bluetoothGattCharacteristic.getDescriptors());
        // Only the low eight property bits survive the cast. setNotificationEnabled tests just the
        // indicate and notify bits.
        final byte properties = (byte) bluetoothGattCharacteristic.getProperties();
        bleThreadDelegate.postOnMainThread(() -> setNotificationEnabled(characteristicUuid, bluetoothGattCharacteristic, enableIndication, bluetoothGattDescriptors, properties));
    }

    /**
     * Both readers fail into a disconnect with retry when the gatt or the characteristic is
     * missing.
     */
    public void readSecondaryCharacteristic() {
        readCharacteristic(secondaryCharacteristic);
    }

    public void readCommandCharacteristic() {
        readCharacteristic(commandCharacteristic);
    }

    // ===============================================================================================
    // Bluetooth RSSI Methods
    // ===============================================================================================
    public void readRssi() {
        // With no gatt there is nothing to read from, so the connection is dropped with a retry.
        // Otherwise the read is started through readRssiOrFail.
        if (gatt == null) {
            disconnect(true);
            return;
        }

        TLog.verbose(logTag, "[tid=" + tileId + "] " + LogUtils.readingRssi(TileUtils.formatAddress(address), tileId));
        bleThreadDelegate.postOnMainThread(this::readRssiOrFail);
    }

    /**
     * A refused read produces no RSSI callback, so the disconnect is requested here instead.
     */
    private void readRssiOrFail() {
        if (!gatt.readRemoteRssi()) {
            bleThreadDelegate.removeBleCallbacks(this::disconnectOnRssiError);
        }
    }

    // ===============================================================================================
    // Tofu Methods
    // ===============================================================================================
    public void startFirmwareUpgrade() {
        // Stops quietly at each guard: the kill switch, a failed firmware check, or an upload
        // already running. A missing or empty image is the only case reported as a transfer
        // failure.
        if (killSwitchManager.isTofuDisabled()) {
            return;
        }
        if (!checkTofuFirmware()) {
            return;
        }

        if (dataBlockUploader.isUploading()) {
            return;
        }

        String expectedFwVersion = getExpectedFirmware();
        String fwImageName = getFirmwareVersion();
        // The image is looked up by tile id and by the name from getFirmwareVersion. A length of 0
        // or less means no usable file.
        int fwImageLength = tofuFileManager.getFirmwareLength(tileId, fwImageName);
        TLog.warn(TileBleGattCallback.logTag, "[tid=" + tileId + "] new fwImage length=" + fwImageLength);
        if (fwImageLength <= 0) {
            bleControlDelegate.onTransferFailed(tileId, ToaAlertDelegate.ToaTransferType.TOFU, "fwImage byte length is null or 0");
            return;
        }

        // Switch to the fast connection parameters before the block transfer
        sendConnParams(fastConnParams);
        TLog.debug(TileBleGattCallback.logTag, "tileId=" + tileId + " needs upgrade from fw=" + firmwareVersion + " to expectedFw=" + expectedFwVersion + " imageLength=" + fwImageLength);

        // Send the TOFU transaction requesting the upgrade
        TofuTransaction transaction = new TofuTransaction(expectedFwVersion, fwImageLength);
        // Only the upgrade request is sent here. The blocks follow after the tile answers with
        // resume-ready, which handleTofuTransaction turns into dataBlockUploader.startUpload.
        sendTransaction((byte) 1, transaction.toBytes());
    }

    /**
     * Resolves the stored image for this tile through tofuFileManager.
     */
    public File getFirmwareFile(String fwImageName) {
        return tofuFileManager.getFirmwareFile(tileId, fwImageName);
    }

    /**
     * Checks whether the tile supports TOFU and its firmware should be upgraded to the expected version.
     */
    public boolean checkTofuFirmware() {
        String expectedFwVersion = getExpectedFirmware();
        if (supportsFeature(ToaSupportedFeature.TOFU)) {
            if (TileUtils.needsFirmwareUpdate(firmwareVersion, expectedFwVersion) && firmwareVersion != null) {
                // Both versions need at least two characters. If either is shorter, or the
                // expected version is null, the result is false with no failure report.
                if (firmwareVersion.length() >= 2 && expectedFwVersion != null && expectedFwVersion.length() >= 2) {
                    // The first two characters must match. For example, "AB12" upgrading to "AB15"
                    // passes. "AB12" upgrading to "CD15" is reported as a mismatch and returns
                    // false.
                    if (!firmwareVersion.substring(0, 2).equals(expectedFwVersion.substring(0, 2))) {
                        reportTofuFailure("[tid=" + tileId + "] Firmware mismatch" +
                                ": firmwareRevisionString=" + firmwareVersion + " expectedFwVersion=" + expectedFwVersion);
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Without a processor delegate the version is reported as 0.
     */
    public int getToaVersion() {
        return toaProcessorDelegate != null ? toaProcessorDelegate.getVersion() : 0;
    }

    /**
     * Drives the firmware transfer from the tile's replies. Resume-ready starts the upload at the
     * offset and length the tile asks for, and each block ack advances it and reports progress.
     * Completion deletes the image, reports success, stops the uploader and disconnects without
     * retry. An error reports a failure, which also deletes the image, and stops the uploader.
     */
    public void handleTofuTransaction(TofuTransaction transaction) {
        String fwImageName = getFirmwareVersion();
        if (transaction.isResumeReady()) {
            TofuResumeReady resumeReady = new TofuResumeReady(transaction.getPayload());
            File file = getFirmwareFile(fwImageName);
            dataBlockUploader.startUpload(dataBlockCommunicator, file, resumeReady.getOffset(), resumeReady.getLength(), getToaVersion());
            loadTile(tileId);
            analyticsDelegate.logTofuStarted(tile, firmwareVersion, getTileFirmware(), modelId, dataBlockUploader.getProgress());
        } else if (transaction.isBlockAck()) {
            dataBlockUploader.onBlockAcknowledged();
            bleControlDelegate.onTransferProgress(tileId, ToaAlertDelegate.ToaTransferType.TOFU, dataBlockUploader.getProgress());
        } else if (transaction.isComplete()) {
            tofuFileManager.deleteFirmwareFile(tileId, fwImageName);
            bleControlDelegate.onTransferCompleted(tileId, fwImageName, ToaAlertDelegate.ToaTransferType.TOFU);
            dataBlockUploader.stop();
            disconnect(false);
            loadTile(tileId);
            analyticsDelegate.logTofuCompleted(tile, getTileFirmware(), modelId);
        } else if (transaction.isError()) {
            String error = BleUtils.formatError(transaction.getResponseName(), transaction.getErrorMessage());
            TLog.warn(logTag, "[tid=" + tileId + "] e=" + error);
            reportTofuFailure(error);
            dataBlockUploader.stop();
        }
    }

    // ===============================================================================================
    // Services
    // ===============================================================================================
    public BluetoothGattService getService(UUID uuid) {
        // Needs a non-null gatt, and returns null when the service is absent.
        return gatt.getService(uuid);
    }

    /**
     * Failure to even start discovery is handled in discoverServicesOrFail. A started discovery
     * reports back through onServicesDiscovered.
     */
    public void discoverServices() {
        bleThreadDelegate.postOnMainThread(this::discoverServicesOrFail);
    }

    // ===============================================================================================
    // GATT Methods
    // ===============================================================================================
    public void closeGatt() {
        // The flag and the DISCONNECTED mode are set even when there is no gatt to close. An
        // exception here is logged, and in that case closed and the mode may be left unchanged.
        if (!closed) {
            try {
                if (gatt != null) {
                    // Captures the handle now so that disconnectAndClose works on this gatt even
                    // if the field is replaced before the Runnable runs.
                    final BluetoothGatt localGatt = gatt;
                    bleThreadDelegate.postOnMainThread(() -> disconnectAndClose(localGatt));
                }
                closed = true;
                setGattMode(BleGattMode.DISCONNECTED);
            } catch (Exception e) {
                TLog.notice(logTag, "[tid=" + tileId + "] closeGatt exception=" + e);
            }
        }
    }

    /**
     * Only devices listed in partnerScannedDevicesCache get the 200 ms pause before each write.
     */
    public boolean isWriteDelayNeeded() {
        return partnerScannedDevicesCache.isPartnerDevice(address);
    }

    /**
     * Starts the read through readCharacteristicOrFail. A missing gatt or characteristic
     * disconnects with retry.
     */
    public void readCharacteristic(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (gatt == null || bluetoothGattCharacteristic == null) {
            disconnect(true);
            return;
        }

        bleThreadDelegate.postOnMainThread(() -> readCharacteristicOrFail(bluetoothGattCharacteristic));
    }

    /**
     * Same preconditions as readCharacteristic, but the read starts after delayMS through
     * postOnBleThreadDelayed.
     */
    public void readCharacteristicDelayed(final BluetoothGattCharacteristic bluetoothGattCharacteristic, long delayMS) {
        if (gatt == null || bluetoothGattCharacteristic == null) {
            disconnect(true);
            return;
        }

        bleThreadDelegate.postOnBleThreadDelayed(() -> retryReadCharacteristic(bluetoothGattCharacteristic), delayMS);
    }

    /**
     * Disconnects, then closes the handle. bleControlDelegate.onGattClosed runs in the finally
     * block, so it fires even when a NullPointerException is caught and logged as non-fatal.
     */
    private void disconnectAndClose(BluetoothGatt localGatt) {
        TLog.notice(logTag, "[tid=" + tileId + "] disconnect and close");
        try {
            localGatt.disconnect();
            localGatt.close();
        } catch (NullPointerException e) {
            CrashlyticsLogger.logNonFatal(e);
        } finally {
            bleControlDelegate.onGattClosed();
        }
    }

    /**
     * Unlike closeGatt, this neither closes the gatt nor marks the callback closed; the platform's
     * disconnect callback is expected to follow.
     */
    public final void closeGattAsync() {
        bleThreadDelegate.postOnMainThread(this::disconnectGatt);
    }

    /**
     * Clears any pending TOA transactions along with the disconnect, so nothing queued is written
     * afterwards. With no gatt the queue is left as is.
     */
    private void disconnectGatt() {
        try {
            if (gatt != null) {
                gatt.disconnect();
                toaQueue.clear();
            }
        } catch (Exception e) {
            TLog.notice(logTag, "[tid=" + tileId + "] disconnect exception=" + e);
        }
    }

    /**
     * A false return means discovery never started and onServicesDiscovered will not be called, so
     * the connection is dropped with a retry.
     */
    private void discoverServicesOrFail() {
        if (!gatt.discoverServices()) {
            bleThreadDelegate.removeBleCallbacks(this::disconnectOnFailure);
        }
    }

    /**
     * A refused read means no read callback will come, so the connection is dropped with a retry.
     */
    private void readCharacteristicOrFail(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (!gatt.readCharacteristic(bluetoothGattCharacteristic)) {
            bleThreadDelegate.removeBleCallbacks(this::disconnectOnReadFailure);
        }
    }

    /**
     * Checks the gatt and the characteristic before any work is scheduled; either being null drops
     * the connection with a retry. Otherwise the write is handed on to writeCharacteristicDelayed.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] valueToWrite) {
        if (gatt == null || characteristic == null) {
            TLog.warn(logTag, "[tid=" + tileId + "] gatt or characteristic null, disconnecting");
            disconnect(true);
            return;
        }
        TLog.verbose(logTag, LogUtils.writingCharacteristic(characteristic.getUuid(), TileUtils.formatAddress(address), GeneralUtils.toHexString(valueToWrite)));
        final UUID characteristicUuid = characteristic.getUuid();

        bleThreadDelegate.removeBleCallbacks(() -> writeCharacteristicDelayed(characteristicUuid, characteristic, valueToWrite));
    }

    /**
     * For partner devices this sleeps 200 ms on whatever thread runs it before the write is
     * posted. An interrupt only skips the rest of the pause.
     */
    private void writeCharacteristicDelayed(UUID characteristicUuid, final BluetoothGattCharacteristic characteristic, final byte[] valueToWrite) {
        TLog.info(logTag, "[tid=" + tileId + "] writing " + characteristicUuid);
        // Partner devices get a short pause before each write
        if (isWriteDelayNeeded()) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        bleThreadDelegate.postOnMainThread(() -> writeCharacteristicNow(characteristic, valueToWrite, characteristicUuid));
    }

    /**
     * Sets the value and starts the write, re-checking gatt because it may have changed since
     * scheduling. Each way the write can fail to start is logged and ends in a disconnect with
     * retry; a started write reports back through onCharacteristicWrite.
     */
    private void writeCharacteristicNow(BluetoothGattCharacteristic characteristic, byte[] valueToWrite, UUID characteristicUuid) {
        if (!characteristic.setValue(valueToWrite)) {
            bleThreadDelegate.removeBleCallbacks(() -> logSetValueFailed(characteristicUuid));
        } else if (gatt != null) {
            if (!gatt.writeCharacteristic(characteristic)) {
                bleThreadDelegate.removeBleCallbacks(() -> logWriteFailure(characteristicUuid));
            }
        } else {
            bleThreadDelegate.removeBleCallbacks(() -> logGattNullFailure(characteristicUuid));
        }
    }

    /**
     * The helpers below exist so that each failure path can pass its own Runnable. All of them
     * disconnect with retry, and some log the UUID first.
     */
    private void disconnectOnFailure() {
        disconnect(true);
    }

    private void disconnectOnReadFailure() {
        disconnect(true);
    }

    private void retryReadCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (!gatt.readCharacteristic(characteristic)) {
            bleThreadDelegate.removeBleCallbacks(this::disconnectOnError);
        }
    }

    private void disconnectOnError() {
        disconnect(true);
    }

    private void disconnectOnRssiError() {
        disconnect(true);
    }

    private void logSetValueFailed(UUID characteristicUuid) {
        TLog.warn(logTag, "[tid=" + tileId + "] failed setValue " + characteristicUuid);
        disconnect(true);
    }


    private void logWriteFailure(UUID characteristicUuid) {
        TLog.warn(logTag, "[tid=" + tileId + "] failed writeCharacteristic " + characteristicUuid);
        disconnect(true);
    }

    private void logSetValueFailure(UUID characteristicUuid) {
        TLog.warn(logTag, "[tid=" + tileId + "] failed to set value " + characteristicUuid);
        disconnect(true);
    }

    private void logDescriptorWriteFailure(UUID characteristicUuid) {
        TLog.warn(logTag, "[tid=" + tileId + "] failed to set notification " + characteristicUuid);
        disconnect(true);
    }

    private void logGattNullFailure(UUID characteristicUuid) {
        TLog.warn(logTag, "[tid=" + tileId + "] failed bluetoothGatt is null " + characteristicUuid);
        disconnect(true);
    }

    // ===============================================================================================
    // Toa + Security Methods
    // ===============================================================================================
    public boolean hasToaCharacteristics() {
        // The legacy TOA pair (0015 write and 0016 read). Together with the secure pair it gates
        // supportsFeature.
        return toaWriteCharacteristic != null && toaReadCharacteristic != null;
    }

    /**
     * When both secure characteristics exist, framing, key derivation and the write target all
     * switch to the MEP path.
     */
    public boolean hasSecureCharacteristics() {
        return secureWriteCharacteristic != null && secureReadCharacteristic != null;
    }

    /**
     * Reported alongside every recorded connection state in setGattMode.
     */
    public abstract boolean isSecureReady();

    /**
     * Subscribes to the secure read characteristic, draws a new randomA and creates a new
     * mepProcessor. This must run before any secure frame is parsed or sent, since those paths
     * call mepProcessor directly.
     */
    public void startHandshake() {
        setNotification(secureReadCharacteristic, true);
        randomA = cryptoDelegate.generateRandA();
        TLog.debug(logTag, "[tid=" + tileId + "] new randA: " + BytesUtils.bytesToHex(randomA));

        mepProcessor = new ToaMepProcessor(cryptoDelegate.createMepContext());
    }

    /**
     * Secure tiles get randomA as TOA message 16, and the value argument is ignored. Legacy tiles
     * get the value written to the secondary characteristic.
     */
    public void sendRandomOrData(byte[] value) {
        if (hasSecureCharacteristics()) {
            // Secure tiles get the randA value
            sendToaMessage((byte) 16, randomA);
        } else {
            writeCharacteristic(secondaryCharacteristic, value);
        }
    }

    /**
     * Wraps the work in a Runnable for processToaMessage; nothing is queued until that Runnable
     * runs.
     */
    public final void sendToaMessage(byte toaCode, byte[] value) {
        bleThreadDelegate.removeBleCallbacks(() -> processToaMessage(toaCode, value));
    }

    /**
     * When ToaMepProcessor.isSupportedDevice is true for this code, model and firmware, the
     * message is not sent. An ErrorTransaction with payload {2, toaCode} goes through
     * handleErrorTransaction instead. Otherwise a connectionless transaction is built and queued.
     */
    private void processToaMessage(byte toaCode, byte[] value) {
        if (ToaMepProcessor.isSupportedDevice(toaCode, modelId, firmwareVersion)) {
            ErrorTransaction errorTransaction = new ErrorTransaction(
                    new byte[]{2, toaCode});
            handleErrorTransaction(errorTransaction);
        } else {
            ToaTransaction toaTransaction = mepProcessor.buildConnectionlessTransaction(toaCode, value);
            toaQueue.enqueue(toaTransaction);
        }
    }

    /**
     * Wraps the work in a Runnable for processToaResponse; the parsing and queueing happen when
     * that Runnable runs.
     */
    public final void sendTransaction(byte toaOpCode, byte[] payload) {
        bleThreadDelegate.removeBleCallbacks(() -> processToaResponse(toaOpCode, payload));
    }

    /**
     * Parses the opcode and payload into a transaction. On secure tiles the bytes are then wrapped
     * with the channel id, and the result is queued for onTransactionQueued to write.
     */
    private void processToaResponse(byte toaOpCode, byte[] payload) {
        ToaTransaction toaTransaction = toaProcessorDelegate.parseTransaction(toaOpCode, payload);

        if (hasSecureCharacteristics()) {
            toaTransaction = mepProcessor.wrapWithChannelId(toaTransaction.toBytes());
        }

        toaQueue.enqueue(toaTransaction);
    }

    /**
     * Sends the handshake random to the legacy command characteristic.
     */
    public void writeRandomA() {
        writeCharacteristic(commandCharacteristic, randomA);
    }

    /**
     * Enables notifications on the legacy TOA read characteristic, which fails into a disconnect
     * when it is null.
     */
    public void enableNotifications() {
        setNotification(toaReadCharacteristic, true);
    }

    /**
     * Returns null for null input instead of formatting it.
     */
    public String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        return GeneralUtils.toHexString(bytes);
    }

    /* ======================================================================================
     * TOA TRANSACTION HANDLING
     * ======================================================================================*/

    /**
     * Handles any Error Transactions received in onCharacteristicChanged from GATT
     */
    public void handleErrorTransaction(ErrorTransaction transaction) {
        // Every error is logged. Only a no-CID-available error is reported to bleControlDelegate
        // and triggers a disconnect with retry.
        String descBuilder = transaction.getResponseName();

        String logMessage = BleUtils.formatError(descBuilder, transaction.getErrorMessage());
        TLog.warn(logTag, logMessage);
        if (transaction.isNoCidAvailable()) {
            bleControlDelegate.onNoCidAvailable(address, tileId);
            disconnect(true);
        }
    }

    /**
     * Handles any Channel transactions received in onCharacteristicChanged from GATT
     */
    public void handleChannelTransaction(ChannelTransaction transaction) {
        // Any open channel is closed locally first. An enabled or query reply then disconnects
        // with retry, a disabled reply disconnects without retry, and any other reply leaves the
        // connection up.
        if (mepProcessor != null && mepProcessor.isChannelOpen()) {
            mepProcessor.closeChannel();
        }
        if (transaction.isEnabled() || transaction.isQuery()) {
            disconnect(true);
        } else if (transaction.isDisabled()) {
            disconnect(false);
        }
    }

    /**
     * Hook called after the connection-less open reply has opened the channel and started the
     * processor session.
     */
    public void handleOpenResponse(ChannelTransaction transaction) {
        // no-op
    }


    /**
     * Handles any Connection Params transactions received in onCharacteristicChanged from GATT
     */
    public void handleTcuTransaction(TcuTransaction transaction) {
        // no-op
    }

    /**
     * Handles any Tfc Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTfcTransaction(TfcTransaction transaction) {
        // no-op
    }

    /**
     * Sends a TFC request. handleChangedValue calls this after each valid non-TFC reply on tiles
     * that support TFC.
     */
    public final void sendTfcRequest() {
        sendTransaction((byte) 15, new TfcTransaction((byte) 3).toBytes());
    }

    /**
     * Handles any Tka Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTkaTransaction(TkaTransaction transaction) {
        // A request from the tile is answered with a TKA response and logged. Other transactions
        // are logged only when they are errors, and responses and acks are ignored.
        if (transaction.isRequest()) {
            TkaTransaction tkaResponse = new TkaTransaction((byte) 3);
            sendTransaction((byte) 8, tkaResponse.toBytes());
            TLog.info(logTag, "TKA Response=" + tkaResponse.getResponseName());
        } else if (!transaction.isResponse() && !transaction.isAck() && transaction.isError()) {
            TLog.warn(logTag, BleUtils.formatError(transaction.getResponseName(), transaction.getErrorMessage()));
        }
    }


    /**
     * Handles any Tdg Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTdgTransaction(TdgTransaction transaction) {
        // no-op
    }

    /**
     * Handles any Tpc Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTpcTransaction(TpcTransaction transaction) {
        // A TPC error is logged and drops the connection with a retry. Other TPC replies are
        // ignored.
        if (transaction.isError()) {
            TLog.warn(logTag, BleUtils.formatError(transaction.getResponseName(), transaction.getErrorMessage()));
            disconnect(true);
        }
    }

    /**
     * Handles any Tdt Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTdtResponse(TdtTransaction transaction, long timestamp) {
        // Only notify messages are examined. The check runs inside ringingStateMachine.withState
        // so that the current ringing state can decide the outcome.
        if (transaction.isNotify()) {
            ringingStateMachine.withState(type -> handleTdtState(transaction, timestamp, type));
        }
    }

    /**
     * Type 2 while the state is READY publishes a TDT notification with the arrival time. Type 0
     * in any state except RESET reports that the tile stopped ringing and stops the state machine.
     * Other combinations do nothing.
     */
    private void handleTdtState(TdtTransaction transaction, long timestamp, RingingStateMachine.RingingStateType type) {
        if (transaction.getType() == 2 && type == RingingStateMachine.RingingStateType.READY) {
            eventPublisher.onTdtNotified(timestamp, address, tileId);
        } else if (transaction.getType() == 0 && type != RingingStateMachine.RingingStateType.RESET) {
            bleControlDelegate.onTileStoppedRinging(tileId);
            onRingingStopped();
        }
    }

    /**
     * Handles any Tdi Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTdiTransaction(TdiTransaction transaction) {
        // A ready message announces which info the tile holds. Each announced item is requested,
        // and the tile id only while it is still unknown; each reply then fills one field. After
        // every message, a pending ready message is checked, and once all announced items are
        // present, onAuthReady runs.
        TLog.info(logTag, "[tid=" + tileId + "] tdiTransaction: " + BytesUtils.bytesToHex(transaction.toBytes()));
        if (transaction.isReady()) {
            // Kept so later replies can be compared against what this message announced. A later
            // ready message replaces it.
            pendingTdi = transaction;
            // receiving a request from the tile for device info
            if (transaction.isInfoAvailable(1)) {
                TLog.info(logTag, "[tid=" + tileId + "] reading fw");
                TdiTransaction fwVersion = new TdiTransaction((byte) 3);
                sendToaMessage((byte) 19, fwVersion.toBytes());
            }
            if (transaction.isInfoAvailable(2)) {
                TLog.info(logTag, "[tid=" + tileId + "] reading model");
                TdiTransaction model = new TdiTransaction((byte) 4);
                sendToaMessage((byte) 19, model.toBytes());
            }
            if (transaction.isInfoAvailable(3)) {
                TLog.info(logTag, "[tid=" + tileId + "] reading hw");
                TdiTransaction hw = new TdiTransaction((byte) 5);
                sendToaMessage((byte) 19, hw.toBytes());
            }
            // The id is requested only while unknown, because an id read from characteristic 0007
            // also counts.
            if (tileId == null && transaction.isInfoAvailable(0)) {
                TLog.info(logTag, "[tid=" + tileId + "] reading tileId");
                TdiTransaction id = new TdiTransaction((byte) 2);
                sendToaMessage((byte) 19, id.toBytes());
            }

        }
        // receiving a response from tile for device info
        else if (transaction.isFirmwareResponse()) {
            TLog.info(logTag, "[tid=" + tileId + "] fw rsp");
            // The firmware, model and hardware replies are decoded from UTF-8 and overwrite any
            // earlier value.
            firmwareVersion = new String(transaction.getPayload(), Charset.forName("UTF-8"));
        } else if (transaction.isModelResponse()) {
            TLog.info(logTag, "[tid=" + tileId + "] model rsp");
            modelId = new String(transaction.getPayload(), Charset.forName("UTF-8"));
        } else if (transaction.isHardwareResponse()) {
            TLog.info(logTag, "[tid=" + tileId + "] hw rsp");
            hardwareVersion = new String(transaction.getPayload(), Charset.forName("UTF-8"));
        } else if (transaction.isTileIdResponse()) {
            TLog.info(logTag, "[tid=" + tileId + "] tileId rsp");
            tileIdBytes = transaction.getPayload();
            setTileIdBytes(tileIdBytes);
        }

        else if (transaction.isError()) {
            TLog.warn(logTag, "[tid=" + tileId + "] tdi error: " + Arrays.toString(transaction.toBytes()));
        }

        // Example: the ready message announced firmware and model, firmwareVersion is set and
        // modelId is null. Then modelOk is false, the missing fields are logged, and pendingTdi is
        // kept for the next reply.
        if (pendingTdi != null) {
            boolean fwOk = isTdiValueMissing(firmwareVersion, 1);
            boolean modelOk = isTdiValueMissing(modelId, 2);
            boolean hwOk = isTdiValueMissing(hardwareVersion, 3);
            boolean tileIdOk = isTdiValueMissing(tileId, 0);

            // pendingTdi is cleared before onAuthReady, so a later TDI message cannot start
            // authentication a second time unless a new ready message arrives.
            if (fwOk && modelOk && hwOk && tileIdOk) {
                // all required data is present, start the security handshake
                TLog.notice(logTag, "[tid=" + tileId + "] NEED TO AUTH NOW!!!" +
                        " fw: " + firmwareVersion +
                        " model: " + modelId +
                        " hw: " + hardwareVersion +
                        " tileId: " + tileId);

                pendingTdi = null;
                onAuthReady();
            } else {
                String logExtra = "fw: " + firmwareVersion +
                        " model: " + modelId +
                        " hw: " + hardwareVersion +
                        " tileId: " + tileId;
                TLog.notice(logTag, "[tid=" + tileId + "] MISSING: " + logExtra);
            }

        } else {
            String logMessage = "[tid=" + tileId + "] TDITransaction ready response is null." +
                    " MISSING: " + "fw: " + firmwareVersion +
                    " model: " + modelId +
                    " hw: " + hardwareVersion +
                    " tileId: " + tileId;
            TLog.warn(logTag, logMessage);
        }
    }

    /**
     * Returns true when the ready message did not announce this item or the field already holds a
     * value; despite the name, true means nothing is outstanding. It reads pendingTdi, so it must
     * only be called while that is non-null.
     */
    public final boolean isTdiValueMissing(String field, int tdiField) {
        return !pendingTdi.isInfoAvailable(tdiField) || field != null;
    }

    /**
     * Handles any Trm Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTrmTransaction(TrmTransaction transaction) {
        // no-op
    }

    /**
     * Handles any Tmd Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTmdTransaction(TmdTransaction transaction) {
        // no-op
    }

    /**
     * Handles any Auth and Associate Transactions received in onCharacteristicChanged from GATT
     */
    public void handleAuthTransaction(AuthTransaction transaction) {
        // no-op
    }

    /**
     * Handles any Authorization Transactions received in onCharacteristicChanged from GATT
     */
    public void handleAuthorizationTransaction(AuthorizationTransaction transaction) {
        // no-op
    }

    /**
     * Handles any Assert Transactions received in onCharacteristicChanged from GATT
     */
    public void handleAssertTransaction(AssertTransaction transaction) {
        // no-op
    }

    /**
     * Handles any AdvInt Transactions received in onCharacteristicChanged from GATT
     */
    public void handleAdvIntTransaction(AdvIntTransaction transaction) {
        // no-op
    }

    /**
     * Handles any Time Transactions received in onCharacteristicChanged from GATT
     */
    public void handleTimeTransaction(TimeTransaction transaction) {
        // no-op
    }


    /**
     * Handles any Ppm Transactions received in onCharacteristicChanged from GATT
     */
    public void handlePpmTransaction(PpmTransaction transaction) {

    }

    /**
     * Hook that receives every processor message after toaProcessorDelegate has processed it.
     */
    public void handleToaTransaction(ToaTransaction transaction) {
        // no-op
    }

    /**
     * Refreshes the cached tile field through userTileHelper.
     */
    public void refreshTile(String tileId) {
        userTileHelper.refreshTile(tile);
    }

    /**
     * Publishes a DCS event for an advertising-interval change. It records the previous interval
     * from advInterval, the current one from userTileHelper, and the error text with its success
     * flag. Without a loaded tile the product code is left empty.
     */
    public void logAdvIntervalUpdate(String error) {
        int newAdvInterval = userTileHelper.getAdvertisingInterval(this.tile);
        Node node = this.tile;
        String productCode = node != null ? node.getProductCode() : "";
        DcsEvent event = Dcs.createEvent("DID_UPDATE_FW_ADVERTISING_INTERVAL", "UserAction", "B");
        event.putString("tile_id", tileId);
        event.putInt("prev_adv_int", advInterval);
        event.putInt("new_adv_int", newAdvInterval);
        event.putBoolean("success", "".equals(error));
        event.putString("error", error);
        event.putString("product_code", productCode);
        event.putString("firmware_version", firmwareVersion);
        event.publish();
    }

    // ===============================================================================================
    // ToaTransactionQueue Methods
    // ===============================================================================================
    @Override
    public final void onTransactionQueued() {
        // Called when a transaction is queued and after each completed TOA write. Once a
        // channel-close write has gone out, the next call tears down the gatt instead of writing.
        // Otherwise the next transaction is written only when no write is pending, and the flag
        // stays set until the write completes.
        if (closeChannelAfterWrite) {
            TLog.notice(logTag, "[tid=" + tileId + "] Just send close transaction, let's diconnect GATT now");
            closeGattAsync();
            return;
        }

        // Leaves the transaction queued; the completion of the pending write will call back here
        // and dequeue it.
        if (writeInProgress) return;

        // An empty queue returns null, and the flag then stays clear.
        BaseTransaction transaction = toaQueue.dequeue();
        if (transaction != null) {
            BluetoothGattCharacteristic characteristic = hasSecureCharacteristics()
                    ? secureWriteCharacteristic : toaWriteCharacteristic;
            TLog.notice(logTag, "[tid=" + tileId + "] writing toa transaction: " + BytesUtils.bytesToHex(transaction.toBytes()));
            writeCharacteristic(characteristic, transaction.toBytes());

            // if this closes a channel, then we need to look for the write response
            // to know when we can disconnect
            if (mepProcessor != null && mepProcessor.isControlResponse(transaction.toBytes())) {
                TLog.notice(logTag, "[tid=" + tileId + "] ~~~~~ closing channel ~~~~~");
                closeChannelAfterWrite = true;
            }

            // Set after the write is handed off, so a completion that arrives later still finds
            // the flag set and clears it.
            writeInProgress = true;
        }
    }

    /**
     * Taken from the cached tile, so it depends on loadTile having run.
     */
    public int getProtocolVersion() {
        return userTileHelper.getProtocolVersion(tile);
    }

    public void setEncodedSecret(String encodedSecret) {
        this.encodedSecret = encodedSecret;
    }

    /**
     * False until a TOA or secure characteristic pair is assigned, whatever toaProcessorDelegate
     * reports.
     */
    public boolean supportsFeature(ToaSupportedFeature feature) {
        return (hasToaCharacteristics() || hasSecureCharacteristics()) && toaProcessorDelegate.isFeatureSupported(feature);
    }

    /**
     * Only secure tiles get a session key; legacy tiles and a missing secret return null. The key
     * is derived from the decoded secret, the first 10 bytes of the open channel's info and
     * tileIdBytes.
     */
    public final byte[] computeSessionKey() {
        byte[] sessionKey = null;
        if (hasSecureCharacteristics()) {
            // Load the stored secret if it is not set yet
            if (TextUtils.isEmpty(encodedSecret)) {
                encodedSecret = userTileHelper.getAuthKey(tile);
            }

            if (encodedSecret != null) {
                byte[] decoded = Base64.decode(encodedSecret, Base64.DEFAULT);

                // The channel info must be at least 10 bytes long, otherwise System.arraycopy
                // throws IndexOutOfBoundsException.
                byte[] channelInfo = new byte[10];
                byte[] payloadChannelInfo = mepProcessor.getChannelInfo();
                System.arraycopy(payloadChannelInfo, 0, channelInfo, 0, channelInfo.length);

                sessionKey = cryptoDelegate.generateSecret(decoded, channelInfo, tileIdBytes);
            }
        }

        return sessionKey;
    }

    /**
     * Returns null when no secret can be found. Secure tiles derive the key from the secret,
     * randomA and the channel's info, id and nonce. Legacy tiles use the secret, both randoms,
     * extraBytes and tileIdBytes. Because of this, the handshake values must be set before the
     * call.
     */
    public final byte[] computeEncryptionKey() {
        byte[] encryptionKey = null;

        // Load the stored secret if it is not set yet
        if (TextUtils.isEmpty(encodedSecret)) {
            encodedSecret = userTileHelper.getAuthKey(tile);
        }

        if (encodedSecret != null) {
            byte[] decoded = Base64.decode(encodedSecret, Base64.DEFAULT);
            if (hasSecureCharacteristics()) {
                encryptionKey = cryptoDelegate.computeSecureKey(decoded,
                        randomA,
                        mepProcessor.getChannelInfo(),
                        mepProcessor.getChannelId(),
                        mepProcessor.getChannelNonce());
            } else {
                encryptionKey = cryptoDelegate.computeLegacyKey(decoded, randomA, randomB, extraBytes, tileIdBytes);
            }
        }

        return encryptionKey;
    }

    /**
     * Loads the tile if needed, then records the state with its archetype and product code, or
     * with nulls when no tile is found. The address's mapped tile id is used when the tile id is
     * not yet known.
     */
    public final void logConnectionState(BleGattMode bleGattMode, String address, String modelId,
                                         String firmwareVersion, long date, int connectionInterval, boolean isSecure) {
        String tileId = getTileIdOrAddress();
        loadTile(tileId);
        String productCode = null;
        String archetype = null;
        if (tile != null) {
            archetype = tile.getArchetypeCode();
            productCode = tile.getProductCode();
        }
        connectionStateCache.recordState(date, bleGattMode, address, connectionInterval, firmwareVersion, tileId,
                modelId, archetype, productCode, isSecure);
    }

    /**
     * When the tile's own id is unknown, this returns the tile id the app maps to the address, not
     * the address itself.
     */
    public String getTileIdOrAddress() {
        return TextUtils.isEmpty(tileId) ? tilesDelegate.get().getTileIdForAddress(getAddress()) : tileId;
    }

    /**
     * A cached tile is never reloaded, so the first successful lookup wins even if called later
     * with a different id.
     */
    public void loadTile(String tileId) {
        if (tile != null) {
            return;
        }
        tile = tilesDelegate.get().getTileById(tileId);
        hasTile = tile != null;
    }

    /**
     * Joins the UUIDs with commas for one verbose log line.
     */
    public void logServiceUuids(String prefix, String source, Set<UUID> uuids) {
        TLog.verbose(logTag, LogUtils.serviceUuids(prefix, source, TextUtils.join(",", uuids), TileUtils.formatAddress(address)));
    }

    // ===============================================================================================
    // Ringing Methods
    // ===============================================================================================
    public void handleSongTransaction(SongTransaction transaction) {
        bleThreadDelegate.postOnBleThread(playSongTimeout);
        // A play reply marks the ring as started and a stop reply marks it as stopped, both in the
        // state machine and to bleControlDelegate. Other song replies change nothing.
        if (transaction.isPlayResponse()) {
            ringingStateMachine.onPlaySucceeded();
            bleControlDelegate.onRingStarted(tileId);
        } else if (transaction.isStopResponse()) {
            ringingStateMachine.onStopSucceeded();
            bleControlDelegate.onRingStopped(tileId);
        }
    }

    /**
     * Resets ringingStateMachine to its stopped state; handleTdtState calls this after the tile
     * reports that ringing stopped.
     */
    public void onRingingStopped() {
        ringingStateMachine.stop();
    }

    /**
     * A tile whose product code contains any of the special ring codes starts special ringing.
     * Anything else, including a null tile, starts normal ringing, and either way the productCode
     * argument is passed on.
     */
    public void handleProductCode(Tile tile, String productCode) {
        if (tile != null) {
            for (String code : TileConstants.SPECIAL_RING_PRODUCT_CODES) {
                if (tile.getProductCode().contains(code)) {
                    ringingStateMachine.startSpecialRinging(productCode);
                    return;
                }
            }
        }
        ringingStateMachine.startRinging(productCode);
    }


    /**
     * Publishes a failure event, deletes the stored image and reports the transfer as failed.
     * Callers therefore need to fetch the image again before retrying.
     */
    public final void reportTofuFailure(String errorMessage) {
        TLog.warn(logTag, "TOFU failure: " + errorMessage);
        String fwImageName = getFirmwareVersion();
        DcsEvent event = Dcs.createEvent("DID_FAIL_TOFU", "BLE", "A");
        event.putString("tile_id", tileId);
        event.putString("new_firmware_version", fwImageName);
        event.putString("model_id", modelId);
        event.putString("error_message", errorMessage);
        event.publish();

        tofuFileManager.deleteFirmwareFile(tileId, fwImageName);
        bleControlDelegate.onTransferFailed(tileId, ToaAlertDelegate.ToaTransferType.TOFU, "onFwFileReadFailure file=" + fwImageName);
    }

    /**
     * These three helpers send their parameter set only when the tile supports TCU; see
     * sendConnParams.
     */
    public void sendFastConnParams() {
        sendConnParams(fastConnParams);
    }

    public void sendMediumConnParams() {
        sendConnParams(mediumConnParams);
    }

    public void sendSlowConnParams() {
        sendConnParams(slowConnParams);
    }

    /**
     * Marks song mode and arms playSongTimeout to run after 20000 ms through the BLE thread. Tiles
     * with SONG support get a play request carrying the data, and older tiles get onValue on the
     * song characteristic if it exists. With neither, nothing is sent, and only the timeout can
     * end the attempt.
     */
    public final void startSongWithData(byte[] data) {
        isRingMode = false;
        isSongMode = true;
        bleThreadDelegate.postOnBleThreadDelayed(playSongTimeout, 20000L);

        if (supportsFeature(ToaSupportedFeature.SONG)) {
            SongTransaction playRequest = new SongTransaction((byte) 2, data);
            sendTransaction((byte) 5, playRequest.toBytes());
        } else {
            if (songCharacteristic != null) {
                writeCharacteristic(songCharacteristic, onValue);
            }
        }
    }

    /**
     * Marks ring mode and sends the request without data. The write result is reported to
     * ringingStateMachine as a stop in handleCharacteristicWrite and as ring stopped in
     * onSongFinished. Unlike startSongWithData, no timeout is armed.
     */
    public final void startSongPlayback() {
        isRingMode = true;
        isSongMode = false;

        if (supportsFeature(ToaSupportedFeature.SONG)) {
            SongTransaction playRequest = new SongTransaction((byte) 3);
            sendTransaction((byte) 5, playRequest.toBytes());
        } else {
            if (songCharacteristic != null) {
                writeCharacteristic(songCharacteristic, offValue);
            }
        }
    }

    private void onSongFinished() {
        bleThreadDelegate.postOnBleThread(playSongTimeout);
        // The mode set by the last start call decides whether the finished write means ringing
        // started or ringing stopped.
        if (isSongMode) {
            bleControlDelegate.onRingStarted(tileId);
        } else if (isRingMode) {
            bleControlDelegate.onRingStopped(tileId);
        }
    }

    /**
     * Resets ringingStateMachine through its reset method.
     */
    public void resetRinging() {
        ringingStateMachine.reset();
    }

    private void startSongWithDataFromRing(byte[] securityResponse) {
        startSongWithData(securityResponse);
    }

    private void startSongPlaybackFor(BaseBleGattCallback baseBleGattCallback) {
        baseBleGattCallback.startSongPlayback();
    }

    private void startSongWithDataFor(BaseBleGattCallback baseBleGattCallback, byte[] securityResponse) {
        baseBleGattCallback.startSongWithData(securityResponse);
    }

    /**
     * Replaces any earlier timer and task, arms a 3500 ms timeout that reports onTimeout to the
     * state machine, and then starts the song with the security response.
     */
    private void scheduleRingTimeout(byte[] securityResponse) {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }

        // The timer thread only posts the work, so ringingStateMachine.onTimeout and the field
        // reset run through postOnMainThread, not on the timer thread.
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                bleThreadDelegate.postOnMainThread(this::resetRingState);
            }

            private void resetRingState() {
                ringingStateMachine.onTimeout();
                timeoutTimer = null;
            }
        };

        timeoutTimer = new Timer();
        timeoutTimer.schedule(timeoutTask, 3500L);

        // The song starts after the timer is armed, so even a song request that never answers hits
        // the timeout.
        startSongWithDataFor(this, securityResponse);
    }

    /**
     * Called when the state machine reports a cancel. A timeout that has already fired may still
     * have its posted reset waiting to run.
     */
    private void cancelRingTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * A stop request from the state machine runs startSongPlayback, which sends the request
     * without data.
     */
    private void onRingTimeoutExpired() {
        startSongPlaybackFor(this);
    }

    /**
     * Runs when playSongTimeout fires and drops the connection with a retry.
     */
    private void onPlaySongFailed() {
        TLog.warn(logTag, "failed to play song, disconnecting");
        disconnect(true);
    }


    /**
     * Called by disconnect before any teardown, with the caller's retry decision as the argument.
     */
    public abstract void setDisconnecting(boolean wasDisconnectInitiated);

    // ===============================================================================================
    // Abstract Methods
    // ===============================================================================================
    public abstract void onReadValueReceived(BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] characteristicValue);

    /**
     * Called once per assignCharacteristics run, after every lookup, even when some
     * characteristics are null.
     */
    public abstract void onCharacteristicsAssigned();

    /**
     * Receives the non-zero status and the copied value, possibly null.
     */
    public abstract void onCharacteristicReadError(int status, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] characteristicValue);

    /**
     * Receives the RSSI the platform passed with a failed read.
     */
    public abstract void onRssiFailure(int rssi);

    public abstract void onRssiRead(int rssi);

    /**
     * Receives every failed write completion, song and TOA included.
     */
    public abstract void onWriteFailed(BluetoothGattCharacteristic bluetoothGattCharacteristic);

    /**
     * Called before the disconnect or connection-failed event is published.
     */
    public abstract void onDisconnected(int status);

    /**
     * Called with the raw status, even when it is not success, before the connected events are
     * published.
     */
    public abstract void onConnected(int status);

    /**
     * Called when service discovery reports a non-success status.
     */
    public abstract void onServicesFailed();

    /**
     * Called once the info announced by a TDI ready message has all arrived.
     */
    public abstract void onAuthReady();

    /**
     * Target version for TOFU. checkTofuFirmware compares its first two characters with the
     * current firmware.
     */
    public abstract String getExpectedFirmware();

    /**
     * Used as the firmware image name for file lookup, deletion and reporting, not as the tile's
     * running version.
     */
    public abstract String getFirmwareVersion();

    public abstract TileFirmware getTileFirmware();

    /**
     * Receives the UUID of every successfully written characteristic.
     */
    public abstract void onNotificationSet(UUID characteristicUuid);

    // ===============================================================================================
    // Gatt Enums
    // ===============================================================================================
    public enum BleGattMode {
        /**
         * disconnect treats DISCONNECTING, DISCONNECTING_IN_ERROR and DISCONNECTED as already
         * ending and returns early. closeGatt moves to DISCONNECTED, and CONNECTING selects a
         * direct close.
         */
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

    /**
     * Clones the value so later platform updates to the characteristic cannot change the bytes a
     * queued Runnable reads. A null value is passed through as null.
     */
    public final byte[] copyValue(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        byte[] characteristicValue = bluetoothGattCharacteristic.getValue();
        return characteristicValue != null ? characteristicValue.clone() : characteristicValue;
    }
}
