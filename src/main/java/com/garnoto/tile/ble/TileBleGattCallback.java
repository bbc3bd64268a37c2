/*
 * Runs one BLE connection to a tracker device, from the first GATT connect through discovery,
 * authentication, settings correction and a final report of device details. After discovery,
 * characteristic reads are chained one at a time. Each onReadValueReceived dispatches by service
 * and then decides whether to read again, start the command read or complete. Firmware settings
 * are then corrected in a fixed order: reset reason, PPM, advertising interval, connection
 * parameters. Two routes do this work: feature-gated transactions sent through sendTransaction,
 * and direct characteristic writes whose completion comes back through onCharacteristicWritten.
 * Shared flags (tcuSent, tfcSent, tkaSent, wasRinging, resetReasonOk, closeRequested) record what
 * still needs writing or reporting, and every response handler reads them to pick the next step.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.text.TextUtils;
import android.util.Base64;

import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.featureflags.KillSwitchFeatureManager;
import com.garnoto.tile.listeners.ReverseRingListeners;
import com.garnoto.tile.logs.TestLog;
import com.garnoto.tile.logs.TestLogUtils;
import com.garnoto.tile.managers.TileSongFileManager;
import com.garnoto.tile.managers.ToaFileManager;
import com.garnoto.tile.managers.TofuFileManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.responsibilities.BleControlDelegate;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.CryptoDelegate;
import com.garnoto.tile.responsibilities.FwConnPolicyDelegate$FwVersion;
import com.garnoto.tile.responsibilities.SafeWaiterDelegate;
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
import com.garnoto.tile.toa.AuthTransaction;
import com.garnoto.tile.toa.BaseTransaction;
import com.garnoto.tile.toa.ChannelTransaction;
import com.garnoto.tile.toa.DiagnosticData;
import com.garnoto.tile.toa.PpmTransaction;
import com.garnoto.tile.toa.SongTransaction;
import com.garnoto.tile.toa.TcuTransaction;
import com.garnoto.tile.toa.TdgTransaction;
import com.garnoto.tile.toa.TdiTransaction;
import com.garnoto.tile.toa.TdtConfig;
import com.garnoto.tile.toa.TdtTransaction;
import com.garnoto.tile.toa.TfcTransaction;
import com.garnoto.tile.toa.TimeTransaction;
import com.garnoto.tile.toa.TmdTransaction;
import com.garnoto.tile.toa.ToaSupportedFeature;
import com.garnoto.tile.toa.ToaTransaction;
import com.garnoto.tile.toa.TrmTransaction;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.StringUtils;
import com.garnoto.tile.utils.TileUtils;
import com.pelsaza.android.analytics.splunk.Channel;
import com.pelsaza.android.analytics.splunk.RemoteLog;
import com.pelsaza.android.analytics.splunk.RemoteLogEvent;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.ble.utils.BluetoothConstants;
import com.pelsaza.android.data.table.TileFirmware;
import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.android.log.TLog;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.GeneralUtils;
import com.pelsaza.utils.common.BytesUtils;

import dagger.Lazy;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public class TileBleGattCallback extends BaseBleGattCallback {

    public static final String TAG = TileBleGattCallback.class.getName();

    /**
     * Used only for its address in TestLog messages.
     */
    public final BluetoothDevice device;

    /**
     * Despite its name, holds the battery level read as UINT8 in handleBatteryRead, so 0 to 255.
     * It stays null until that read and is forced to -1 in onUserTileConnected when secondary
     * characteristics exist or no battery value arrived.
     */
    public Integer readAdvInterval;

    /**
     * Raw value of characteristic 000E. It stays null until read, which keeps needsFactoryRead
     * true, and handleTileServiceRead accepts only a single-byte value.
     */
    public byte[] factoryValue;

    /**
     * Integer read at offset 1 of the song length response and reported as song progress.
     */
    public int songDataLength;

    /**
     * Set once completeConnection has run, through finishClosing or directly when no tile is
     * known. It stops TCU responses from completing a second time, makes onConnected report
     * onAuthFinished, and selects the expected-disconnect branch in onDisconnected.
     */
    public boolean closeRequested;

    /**
     * Timestamp from dateProvider taken at the first diagnostic block or at the 0011 read. It is 0
     * if neither happened and is passed on in reportTileDetails.
     */
    public long diagnosticReadTime;

    /**
     * Starts true and is cleared when the diagnostic reset reason is nonzero. It becomes true
     * again once the reset-reason write is confirmed, which lets handleFirmwareState move on to
     * the next setting.
     */
    public boolean resetReasonOk = true;
    /**
     * Set by startSongTransfer. Block uploads use it to find the file, and completion or error
     * uses it to schedule deletion.
     */
    public String songFileName;
    public final SafeWaiterDelegate safeWaiter;
    public final ToaDataBlockUploaderDelegate songDataBlockUploader;
    public final TileSongFileManager songFileManager;
    public final TileSeenListeners tileSeenListeners;
    /**
     * Looked up in onCharacteristicsAssigned and null when the primary service lacks it.
     * writeFactoryReset writes to it.
     */
    public BluetoothGattCharacteristic factoryCharacteristic;
    /**
     * Null when the primary service has no 0005. sendConnectionParams then skips the write instead
     * of failing.
     */
    public BluetoothGattCharacteristic connIntervalCharacteristic;
    /**
     * UUIDs of every characteristic read so far, filled in onReadValueReceived and passed to each
     * read queue together with the service's characteristic map.
     */
    public final Set<UUID> readUuids = new HashSet<>();

    /**
     * Hooks the song uploader calls for each block: one to fail and clean up, one to send a block.
     */
    public final ToaDataBlockUploaderDelegate.ToaDataBlockCommunicator songBlockCommunicator =
            new ToaDataBlockUploaderDelegate.ToaDataBlockCommunicator() {
                @Override
                public void onFileReadFailure() {
                    // A file that cannot be read is scheduled for deletion, and the failure is
                    // reported with its name so the caller can tell which song failed.
                    ToaFileManager fileManager = TileBleGattCallback.this.songFileManager;
                    fileManager.scheduleSongDeletion(tileId, TileBleGattCallback.this.songFileName);
                    bleControlDelegate.reportTransferError(tileId, ToaAlertDelegate.ToaTransferType.TPFS,
                            "onFwFileReadFailure file=" + TileBleGattCallback.this.songFileName);
                }

                @Override
                public void sendDataBlock(byte[] data) {
                    // Without TPFS support the block is dropped without any report.
                    if (supportsFeature(ToaSupportedFeature.TPFS)) {
                        // Each block is wrapped with song code 5 and sent on channel byte 5, the
                        // same byte used by requestSongInfo and startSongTransfer.
                        BaseTransaction transaction = new SongTransaction((byte) 5, data);
                        sendTransaction((byte) 5, transaction.toBytes());
                    }
                }
            };

    /**
     * Wires the injected collaborators, passing most to the base class, and puts the callback in
     * CONNECTING before any GATT event arrives.
     */
    public TileBleGattCallback(BluetoothDevice device, String address,
                               String tileId,
                               Lazy<TilesDelegate> tilesDelegate,
                               SafeWaiterDelegate safeWaiterDelegate,
                               CryptoDelegate cryptoDelegate,
                               ToaDataBlockUploaderDelegate tofuDataBlockUploaderDelegate,
                               ToaDataBlockUploaderDelegate songDataBlockUploaderDelegate,
                               TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                               TofuFileManager tofuFileManager, TileSongFileManager songFileManager,
                               DateProvider dateProvider,
                               TileConnectionStateCacheDelegate tileConnectionStateCacheDelegate,
                               RetryConnectionDelegate retryConnectionDelegate,
                               BleThreadDelegate bleThreadDelegate,
                               BleControlDelegate bleControlDelegate,
                               ToaProcessorDelegate toaProcessorDelegate,
                               PartnerScannedDevicesCache partnerDevicesCache,
                               ReverseRingListeners reverseRingListeners,
                               TileSeenListeners tileSeenListeners, UserTileHelper userTileHelper,
                               Executor executor,
                               TileEventPublisher eventPublisher,
                               KillSwitchFeatureManager killSwitchFeatureManager,
                               ConnectionLogicFeatureManager connectionLogicFeatureManager) {
        super(address, tilesDelegate, cryptoDelegate, tileEventAnalyticsDelegate, dateProvider,
                tileConnectionStateCacheDelegate, tofuDataBlockUploaderDelegate, tofuFileManager,
                retryConnectionDelegate, bleThreadDelegate, bleControlDelegate, toaProcessorDelegate,
                partnerDevicesCache,
                reverseRingListeners,
                tileSeenListeners, userTileHelper, executor, eventPublisher, killSwitchFeatureManager,
                connectionLogicFeatureManager);
        // A null tileId means the device is not yet known. The tile fields stay as the base class
        // left them, and hasTile is set true only here.
        if (tileId != null) {
            this.tileId = tileId;
            this.hasTile = true;
            // Hex id to raw bytes, for example "0a1b" becomes {0x0A, 0x1B}.
            this.tileIdBytes = BytesUtils.hexToBytes(tileId);
            this.tile = tilesDelegate.get().getTile(tileId);
        }
        this.device = device;
        this.safeWaiter = safeWaiterDelegate;
        this.songDataBlockUploader = songDataBlockUploaderDelegate;
        this.songFileManager = songFileManager;
        this.tileSeenListeners = tileSeenListeners;
        // randomA starts as the crypto public key. handleAuthTransaction later resizes it before
        // it is sent, and notifyAuthTripletSeen reports it.
        this.randomA = cryptoDelegate.getPublicKey();
        this.lastNanoTime = System.nanoTime();

        setGattMode(BleGattMode.CONNECTING);
        TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.connectionDetails(toString()));
        TestLog.log(TestLogUtils.createdMessage(device.getAddress()));
    }

    /**
     * The connect attempt is always sent to analytics, but the remote connection log is sent only
     * when getTileIdOrAddress gives a non-empty value.
     */
    private void trackConnect(String firmwareVersion, String modelId, String address) {
        String tileId = getTileIdOrAddress();
        analyticsDelegate.trackConnectAttempt(tileId, firmwareVersion, modelId, address);

        if (!TextUtils.isEmpty(tileId)) {
            RemoteLogEvent log = RemoteLog.create(Channel.CONNECTION, "connect");
            log.setTileId(tileId);
            log.send();
        }
    }

    /**
     * Unlike trackConnect, both the analytics event and the remote log are skipped when the id is
     * empty. The status is sent as text, for example "status=8".
     */
    private void trackDisconnect(String firmwareVersion, String modelId, int status, String address) {
        String tileId = getTileIdOrAddress();
        if (!TextUtils.isEmpty(tileId)) {
            analyticsDelegate.trackDisconnect(tileId, firmwareVersion, modelId, "status=" + status, address);
            RemoteLogEvent log = RemoteLog.create(Channel.CONNECTION, "disconnect");
            log.setTileId(tileId);
            log.send();
        }
    }

    /**
     * Reads firmwareVersion and modelId from fields at the time the executor runs it, not at the
     * time it was posted.
     */
    private void trackDiagnostics(String diagnostics) {
        analyticsDelegate.trackDiagnostics(tileId, firmwareVersion, modelId, diagnostics);
    }

    @Override
    public boolean isSecureReady() {
        return false;
    }

    @Override
    public void setDisconnecting(boolean isError) {
        if (isError) {
            setGattMode(BleGattMode.DISCONNECTING_IN_ERROR);
            if (wasRinging) {
                refreshTile("[tid=" + tileId + "] onCharacteristicWriteFailure");
            } else if (tkaSent) {
                logFirmwareAdvIntervalUpdate("[tid=" + tileId + "] onCharacteristicWriteFailure");
            }
            handleDisconnectCleanup();
        } else {
            setGattMode(BleGattMode.DISCONNECTING);
        }
    }

    /**
     * With TCU the slow parameters go out as a transaction, and handleTcuTransaction completes the
     * connection. Otherwise they are written to 0005, whose confirmation in
     * onCharacteristicWritten also completes it. A missing 0005 is skipped as if written, so the
     * chain never stalls here.
     */
    public final void sendConnectionParams() {
        if (supportsFeature(ToaSupportedFeature.TCU)) {
            sendConnParams(slowConnParams);
        } else {
            if (connIntervalCharacteristic == null) {
                skipCharacteristicWrite(BluetoothConstants.tileCharacteristic0005Uuid);
            } else {
                writeCharacteristic(connIntervalCharacteristic, slowConnParams.toBytes());
            }
        }
    }

    public boolean isTileDataPending() {
        // True after randomC has arrived while the helper still has no data for the tile, so
        // onReadValueReceived keeps reading.
        return randomC != null && !userTileHelper.hasTileData(tile);
    }

    @Override
    public void handleOpenResponse(ChannelTransaction channelTransaction) {
        // Answers an open-channel response with a fixed one-byte message on channel byte 18.
        sendTransaction((byte) 18, new byte[]{0x13});
    }

    public final void finishClosing() {
        // closeRequested must be set before reporting so that a disconnect triggered by later
        // listeners is treated as expected.
        closeRequested = true;
        onUserTileConnected();
    }

    //----------------------------------------------------------------
    // TOA PROCEDURES
    //----------------------------------------------------------------

    @Override
    public void handlePpmTransaction(PpmTransaction ppmTransaction) {
        // A write response means the PPM setting landed, so wasRinging is cleared and disconnect
        // paths no longer refresh the tile for it.
        if (ppmTransaction.isWriteValue()) {
            wasRinging = false;
            int ppmWritten = ppmTransaction.getPpmValue();
            // refreshTile runs only when the echoed value equals the expected PPM.
            if (ppmWritten == userTileHelper.getExpectedPpm(tile)) {
                refreshTile("");
            }
            // With TDG, handleTdgTransaction already queued the connection parameters. Without it,
            // this response drives the next step: the advertising-interval write if tfcSent, or
            // else completion.
            if (!supportsFeature(ToaSupportedFeature.TDG)) {
                if (tfcSent) {
                    writeAdvInterval();
                } else {
                    completeConnection();
                }
            }

        } else if (ppmTransaction.isReadValue()) {
            boolean wasFirmwareValid = !userTileHelper.isFirmwareInvalid(tile);
            int expectedPpm = userTileHelper.getExpectedPpm(tile);
            byte wrongPpm = ppmTransaction.getPpmValue();
            // A mismatch counts only for valid firmware settings with a nonzero expectation. For
            // example, expected 40 and read 38 sets tcuSent and writes 40, while expected 0 never
            // triggers a write.
            tcuSent = wasFirmwareValid && expectedPpm != 0 && expectedPpm != wrongPpm;
            if (tcuSent) {
                writePpm();
                TLog.notice(TAG, "[tid=" + tileId + "] expectedPpm=" + expectedPpm + " isPpmIncorrect=" + tcuSent);
            }
            // pendingAdvInterval stores the PPM just read; handleFirmwareState logs it as
            // wrongPpm.
            pendingAdvInterval = wrongPpm;
        } else if (ppmTransaction.isError()) {
            String message = BleUtils.formatError(ppmTransaction.getResponseName(), ppmTransaction.getErrorMessage());
            TLog.debug(TAG, message);
        }
    }

    public boolean needsSecureAuth() {
        // True until randomB is known on a device with secondary characteristics and a non-blank
        // id. onReadValueReceived then reads the command characteristic instead of continuing the
        // queue.
        return hasSecondaryCharacteristics() && !GeneralUtils.isBlank(tileId) && randomB == null;
    }

    @Override
    public void onRssiRead(int rssi) {
        // Adjusts the connection interval from the RSSI before the update is reported.
        setConnectionInterval(rssi);
        bleControlDelegate.onRssiUpdated(address, tileId, rssi);
    }

    @Override
    public void onServicesFailed() {
        TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.gattDetails(toString(), true));
        // The failed-discovery mode is set before disconnect(true) so that logs and state show why
        // the link closed.
        setGattMode(BleGattMode.CONNECTED_AND_FAILED_SERVICE_DISCOVERY);
        disconnect(true);
    }

    @Override
    public String getExpectedFirmware() {
        // Null when the helper has no firmware record for this tile.
        TileFirmware firmware = getTileFirmware();
        if (firmware == null) {
            return null;
        } else {
            return firmware.getExpectedFirmwareVersion();
        }
    }

    @Override
    public void onCharacteristicsAssigned() {
        TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.gattDetails(toString(), false));
        setGattMode(BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED);

        // Both characteristics are looked up by UUID in the primary service and stay null if
        // absent. Later writes check for that through skipCharacteristicWrite.
        factoryCharacteristic = findCharacteristic("NORMAL_BASE_ADDRESS",
                primaryService, BluetoothConstants.tileCharacteristic000EUuid);
        connIntervalCharacteristic = findCharacteristic("NORMAL_BASE_ADDRESS", primaryService, BluetoothConstants.tileCharacteristic0005Uuid);
        // Secure devices go straight to the handshake. Others start the read chain, and a device
        // with nothing to read is closed without being treated as an error.
        if (hasSecureCharacteristics()) {
            startHandshake();
        } else {
            if (!readNextCharacteristic()) {
                TLog.warning(TAG, "[tid=" + tileId + "] CH NOT AVAILABLE!!!");
                disconnect(false);
            }
        }
    }

    @Override
    public TileFirmware getTileFirmware() {
        return userTileHelper.getFirmware(tile);
    }

    @Override
    public void handleSongTransaction(SongTransaction songTransaction) {
        // The base handler runs first, then the response kind selects the local step.
        super.handleSongTransaction(songTransaction);
        if (songTransaction.isSongLength()) {
            // The length is the integer at offset 1 of the response.
            songDataLength = songTransaction.readIntAt(1);
            bleControlDelegate.reportSongProgress(tileId, songDataLength);
        } else if (songTransaction.isDataRequest()) {
            if (!TextUtils.isEmpty(songFileName)) {
                int blockNumber = songTransaction.getBlockNumber();
                File songFile = songFileManager.getSongFile(tileId, songFileName);
                // Uploads the block number the device asked for from the song file on disk, with
                // the uploader calling songBlockCommunicator to send it.
                songDataBlockUploader.uploadDataBlock(songBlockCommunicator, songFile, blockNumber, 0, getToaVersion() - 1);
            } else {
                // A data request before startSongTransfer has set songFileName is reported as an
                // error and no block is sent.
                bleControlDelegate.reportTransferError(tileId, ToaAlertDelegate.ToaTransferType.TPFS, "tried to program song without expectedFindSong");
            }
        } else if (songTransaction.isCancel()) {
            // The upload is cancelled, and its progress at that moment is reported.
            songDataBlockUploader.cancelUpload();
            bleControlDelegate.reportTransferProgress(tileId, ToaAlertDelegate.ToaTransferType.TPFS, songDataBlockUploader.getUploadProgress());
        } else if (songTransaction.isSongEnd()) {
            // Handle song program complete,
            songFileManager.scheduleSongDeletion(tileId, songFileName);
            // After the local file is scheduled for deletion, the uploader is started again and a
            // transfer start is reported with the file name.
            songDataBlockUploader.startUpload();
            bleControlDelegate.reportTransferStarted(tileId, songFileName, ToaAlertDelegate.ToaTransferType.TPFS);
        } else if (songTransaction.isError()) {
            String message = BleUtils.formatError(songTransaction.getResponseName(), songTransaction.getErrorMessage());
            TLog.debug(TAG, message);
            // During song playback, an error that requires a stop is treated as the song ending.
            // Any other error discards the file, restarts the uploader and reports the formatted
            // message.
            if (isSongMode && songTransaction.isStopRequired()) {
                bleControlDelegate.onSongStopped(tileId);
                resetRinging();
            } else {
                // Kill any in proc downloads
                songFileManager.scheduleSongDeletion(tileId, songFileName);
                songDataBlockUploader.startUpload();
                bleControlDelegate.reportTransferError(tileId, ToaAlertDelegate.ToaTransferType.TPFS, message);
            }
        }
    }

    @Override
    public String getFirmwareVersion() {
        // Returns the expected image name from the firmware record, not the version read from the
        // device, which is held in firmwareVersion.
        TileFirmware firmware = getTileFirmware();
        if (firmware == null) {
            return null;
        } else {
            return firmware.getExpectedFirmwareImageName();
        }
    }

    @Override
    public void handleTcuTransaction(TcuTransaction tcuTransaction) {
        // Both success and error complete the connection, so a rejected parameter update does not
        // hold it open. closeRequested stops a second completion.
        if (tcuTransaction.isDone()) {
            if (!closeRequested) {
                completeConnection();
            }
        } else if (tcuTransaction.isError()) {
            TLog.debug(TAG, BleUtils.formatError(tcuTransaction.getResponseName(), tcuTransaction.getErrorMessage()));
            if (!closeRequested) {
                completeConnection();
            }
        }
    }

    @Override
    public void handleTdgTransaction(TdgTransaction tdgTransaction) {
        // A failed diagnostic transaction ends the connection as an error.
        if (tdgTransaction.isFailure()) {
            TLog.debug(TAG, BleUtils.formatError(tdgTransaction.getResponseName(), tdgTransaction.getErrorMessage()));
            disconnect(true);
        } else if (tdgTransaction.isData()) {
            // The first block creates the buffer and stamps the read time. Later blocks append to
            // the same buffer until the complete flag arrives.
            if (diagnosticData == null) {
                diagnosticData = new DiagnosticData();
                diagnosticReadTime = dateProvider.now();
            }
            boolean isDataValid = diagnosticData.appendData(tdgTransaction);
            if (isDataValid) {
                // Once all blocks are in, the PPM and advertising-interval reads (code 2) are sent
                // if supported, and their responses may start corrective writes. The connection
                // parameters are queued right after.
                if (tdgTransaction.isComplete()) {
                    if (supportsFeature(ToaSupportedFeature.PPM)) {
                        sendTransaction((byte) 6, new PpmTransaction((byte) 2).toBytes());
                    }
                    if (supportsFeature(ToaSupportedFeature.ADV_INT)) {
                        sendTransaction((byte) 7, new AdvIntTransaction((byte) 2).toBytes());
                    }
                    sendConnectionParams();
                }
            } else {
                // A block that DiagnosticData rejects ends the connection as an error.
                disconnect(true);
            }
        }
    }

    /**
     * Both tracking helpers hand their work to the injected executor instead of running it inline.
     */
    public final void postConnectTrack(String address, String modelId, String firmware) {
        executor.execute(() -> trackConnect(firmware, modelId, address));
    }

    public final void postDisconnectTrack(String address, String modelId, String firmware, int status) {
        executor.execute(() -> trackDisconnect(firmware, modelId, status, address));
    }

    @Override
    public void handleTdtResponse(TdtTransaction tdtTransaction, long transactionId) {
        super.handleTdtResponse(tdtTransaction, transactionId);
        // Log entries from the device are written at debug level using the error formatter.
        if (tdtTransaction.isLogEntry()) {
            TLog.debug(TAG, BleUtils.formatError(tdtTransaction.getResponseName(), tdtTransaction.getErrorMessage()));
        }
    }

    public boolean needsFactoryRead() {
        // True until 000E has been read or while the helper still lacks tile data.
        return factoryValue == null || !userTileHelper.hasTileData(tile);
    }

    @Override
    public void handleTfcTransaction(TfcTransaction tfcTransaction) {
        // The TFC step started in handleToaTransaction finishes here and leads into diagnostics.
        if (tfcTransaction.isComplete()) {
            readDiagnostics();
        }
    }

    public final void completeConnection() {
        TLog.warning(TAG, "[tid=" + tileId + "] NMCTRW !! !! !! !! !!");
        TLog.warning(TAG, "[tid=" + tileId + "] address=" + address + " tileid=" + tileId);
        // Cancels any pending wait, then reports authentication and the triplet before the
        // tile-specific steps.
        safeWaiter.cancelWait();
        bleControlDelegate.onAuthFinished(address, tileId, hasSecondaryCharacteristics());
        bleControlDelegate.onTripletReady(address);
        notifyAuthTripletSeen();
        // A known tile gets its follow-up transactions and the final report. An unknown device is
        // marked closeRequested and is disconnected unless the connection-logic feature is
        // enabled.
        if (hasTile) {
            sendInitialTransactions();
            finishClosing();
        } else {
            closeRequested = true;
            if (!connectionLogicManager.isEnabled()) {
                disconnect(false);
            }
        }
    }

    @Override
    public void handleTimeTransaction(TimeTransaction timeTransaction) {
        // Only non-success responses are logged: time reports at warning level, errors at debug.
        if (!timeTransaction.isSuccess()) {
            if (timeTransaction.isTimeReport()) {
                TLog.warning(TAG, "[tid=" + tileId + "] Time since TileEpoch" + timeTransaction.getTime());
            } else if (timeTransaction.isError()) {
                TLog.debug(TAG, BleUtils.formatError(timeTransaction.getResponseName(), timeTransaction.getErrorMessage()));
            }
        }
    }

    public final void notifyAuthTripletSeen() {
        // The triplet is sent as hex strings with the current time. A null or empty tileId records
        // an exception instead of notifying.
        if (tileId != null && !tileId.isEmpty()) {
            long now = dateProvider.now();
            String randomA = toHexString(this.randomA);
            String randomB = toHexString(this.randomB);
            String randomC = toHexString(this.randomC);
            tileSeenListeners.notifyTripletSeen(address, tileId, now, randomA, randomB, randomC);
        } else {
            CrashlyticsLogger.logException(
                    new Exception("Cannot notifyAuthTripletSeen. tileId is null for macAddress=" + address));
        }
    }

    public final void onUserTileConnected() {
        // Without TOA characteristics, ringing state is reset here because no TOA response will do
        // it.
        if (!hasToaCharacteristics()) {
            resetRinging();
        }
        setGattMode(BleGattMode.CONNECTED_AND_IS_USER_TILE);
        TestLog.log(TestLogUtils.authTripletMessage(tileId, address));
        // Diagnostics come from the first available source: the raw 0011 value, then the collected
        // TDG data, then a record built from the battery level. If none exists they stay empty.
        String diagnostics = "";
        if (pendingValue != null) {
            diagnostics = GeneralUtils.toHexString(pendingValue);
        } else if (diagnosticData != null && diagnosticData.getDiagnosticData() != null) {
            diagnostics = GeneralUtils.toHexString(diagnosticData.getDiagnosticData());
        } else if (readAdvInterval != null) {
            // The built record carries the battery level, the expected advertising interval when
            // firmware settings are valid and nonzero, and fixed PPM 9 and mode 2.
            DiagnosticCharacteristic diagnosticCharacteristic = new DiagnosticCharacteristic();
            diagnosticCharacteristic.setBatteryLevel(readAdvInterval);
            if (!userTileHelper.isFirmwareInvalid(tile) && userTileHelper.getExpectedAdvInt(tile) != 0) {
                diagnosticCharacteristic.setAdvInterval(userTileHelper.getExpectedAdvInt(tile));
            }
            diagnosticCharacteristic.setPpm(9);
            diagnosticCharacteristic.setMode(2);
            diagnostics = GeneralUtils.toHexString(diagnosticCharacteristic.toBytes());
        }
        // The battery value is replaced by -1 only after it has been used above. This holds
        // whenever secondary characteristics exist or nothing was read.
        if (hasSecondaryCharacteristics() || readAdvInterval == null) {
            readAdvInterval = -1;
        }
        // The lambda needs an effectively final copy of diagnostics.
        String finalDiagnostics = diagnostics;
        executor.execute(() -> trackDiagnostics(finalDiagnostics));
        eventPublisher.publishAuthTriplet(dateProvider.now(), address, tileId, finalDiagnostics);
        bleControlDelegate.reportTileDetails(address, tileId, hasSecondaryCharacteristics(), readAdvInterval, finalDiagnostics, "11", diagnosticReadTime, firmwareVersion);
        bleControlDelegate.onTileReady();
    }

    @Override
    public void handleTmdTransaction(TmdTransaction tmdTransaction) {
        // Only a successful response with code one counts as disassociation, which reports it and
        // closes the link without error.
        if (tmdTransaction.isSuccess() && tmdTransaction.isCodeOne()) {
            TLog.warning(TAG, "[tid=" + tileId + "] Tile Successfully Disassociated");
            bleControlDelegate.onTileDisassociated(tileId);
            disconnect(false);
        } else if (tmdTransaction.isError()) {
            TLog.debug(TAG, BleUtils.formatError(tmdTransaction.getResponseName(), tmdTransaction.getErrorMessage()));
        }
    }

    //----------------------------------------------------------------
    // CONNECTION PROCEDURE
    //----------------------------------------------------------------

    public final void handleBatteryRead(BluetoothGattCharacteristic characteristic) {
        UUID uuid = characteristic.getUuid();
        if (BluetoothConstants.batteryLevelCharacteristicUuid.equals(uuid)) {
            // Only the battery level characteristic is handled. Per Android, getIntValue returns
            // null for an empty value, which leaves readAdvInterval null.
            readAdvInterval = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        }
    }

    @Override
    public void handleToaTransaction(ToaTransaction toaTransaction) {
        // Code one acknowledges the TOA channel and resets ringing.
        if (toaTransaction.isCode1()) {
            bleControlDelegate.onToaAck(address);
            resetRinging();
        }
        // Every TOA transaction then moves the chain forward: a TFC request (1, 1) on channel byte
        // 15 whose completion calls readDiagnostics, or readDiagnostics directly.
        if (supportsFeature(ToaSupportedFeature.TFC)) {
            TfcTransaction transaction = new TfcTransaction((byte) 1, (byte) 1);
            sendTransaction((byte) 15, transaction.toBytes());
        } else {
            readDiagnostics();
        }
    }

    public final void handleDeviceInfoRead(BluetoothGattCharacteristic characteristic, byte[] value) {
        UUID uuid = characteristic.getUuid();
        // Stores firmware, hardware or model strings by UUID and ignores any other device-info
        // characteristic.
        if (BluetoothConstants.firmwareRevisionCharacteristicUuid.equals(uuid)) {
            firmwareVersion = StringUtils.bytesToString(value);
        } else if (BluetoothConstants.hardwareRevisionCharacteristicUuid.equals(uuid)) {
            hardwareVersion = StringUtils.bytesToString(value);
        } else if (BluetoothConstants.modelNumberCharacteristicUuid.equals(uuid)) {
            modelId = StringUtils.bytesToString(value);
        }
    }

    public final void handleFirmwareState() {
        // Fixes one setting per call in priority order. For example, with a nonzero reset reason
        // and a wrong PPM, the reset reason is written first, and its confirmation in
        // onCharacteristicWritten sets resetReasonOk and calls back here to write the PPM.
        if (!resetReasonOk) {
            TLog.warning(TAG, "[tid=" + tileId + "] reset reason was not 0, writing");
            writeResetReason();
        } else if (tcuSent) {
            TLog.warning(TAG, "[tid=" + tileId + "] ppm is wrong, wrongPpm=" + pendingAdvInterval);
            writePpm();
        } else if (tfcSent) {
            TLog.warning(TAG, "[tid=" + tileId + "] advInt is wrong, wrongAdvInt=" + advInterval);
            writeAdvInterval();
        } else {
            sendConnectionParams();
        }
    }

    public final void handleTileServiceRead(BluetoothGattCharacteristic characteristic, byte[] value) {
        UUID uuid = characteristic.getUuid();
        if (BluetoothConstants.tileCharacteristic000FUuid.equals(uuid)) {
            // randomB arrives first, and writing randomA in reply continues the handshake through
            // onCharacteristicWritten(000F).
            randomB = value;
            writeRandomA();
            analyticsDelegate.trackRandomB(tileId, firmwareVersion, modelId, BytesUtils.toHex(randomB));
        } else if (BluetoothConstants.tileCharacteristic0010Uuid.equals(uuid)) {
            randomC = value;
            // randomC is verified only when a secret is stored for the tile. The Base64 secret is
            // decoded and checked against all three randoms, and any extra bytes returned are sent
            // back.
            encodedSecret = userTileHelper.getEncodedSecret(tile);
            if (encodedSecret != null) {
                byte[] secret = Base64.decode(encodedSecret, Base64.DEFAULT);
                extraBytes = cryptoDelegate.verifySignature(secret, randomA, randomB, randomC);
                if (extraBytes != null) {
                    sendRandomOrData(extraBytes);
                }
            }
            analyticsDelegate.trackRandomC(tileId, firmwareVersion, modelId, BytesUtils.toHex(randomC));
        } else if (BluetoothConstants.tileCharacteristic0011Uuid.equals(uuid)) {
            pendingValue = value;
            diagnosticReadTime = dateProvider.now();
            // Parses the raw 0011 value, which is also kept in pendingValue for the final report.
            final DiagnosticCharacteristic diagnosticCharacteristic = new DiagnosticCharacteristic(pendingValue);

            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.diagnosticDetails(TileUtils.addressToId(address), diagnosticCharacteristic));

            int wrongPpm = diagnosticCharacteristic.getPpm();
            int wrongAdvInt = diagnosticCharacteristic.getAdvInterval();
            resetReasonOk = (diagnosticCharacteristic.getResetReason() == 0);
            boolean areFirmwareValuesValid = !userTileHelper.isFirmwareInvalid(tile);
            int expectedPpm = userTileHelper.getExpectedPpm(tile);
            int expectedAdvInt = userTileHelper.getExpectedAdvInt(tile);

            // Each flag needs valid firmware settings, a nonzero expected value and a mismatch.
            // With ADV_INT the expected interval is first adjusted by BleUtils before comparing,
            // so an expectation that adjusts to 0 sets no flag.
            tcuSent = areFirmwareValuesValid && expectedPpm != 0 && expectedPpm != wrongPpm;
            tfcSent = areFirmwareValuesValid && expectedAdvInt != 0 && expectedAdvInt != wrongAdvInt;
            if (supportsFeature(ToaSupportedFeature.ADV_INT)) {
                int adjustedAdvInt = BleUtils.adjustAdvInterval(expectedAdvInt);
                tfcSent = areFirmwareValuesValid && adjustedAdvInt != 0 && adjustedAdvInt != wrongAdvInt;
            }
            TLog.warning(TAG, "[tid=" + tileId + "] areFirmwareValuesValid=" + areFirmwareValuesValid
                    + " expectedPpm=" + expectedPpm + " expectedAdvInt=" + expectedAdvInt);
            TLog.warning(TAG, "[tid=" + tileId + "] isPpmIncorrect=" + tcuSent + " isAdvIntIncorrect=" + tfcSent);
            // Keeps the read values for the warning logs in handleFirmwareState, which then starts
            // the first corrective write.
            pendingAdvInterval = wrongPpm;
            advInterval = wrongAdvInt;
            handleFirmwareState();
        } else if (BluetoothConstants.tileCharacteristic000EUuid.equals(uuid)) {
            factoryValue = value;
            boolean doesAdvIntSettingExist = !userTileHelper.isFirmwareInvalid(tile) && userTileHelper.getExpectedAdvInt(tile) != 0;
            final int wantedAdvInt = userTileHelper.getExpectedAdvInt(tile);
            TLog.warning(TAG, "[tid=" + tileId + "] fwVersion=" + firmwareVersion + " doesAdvIntSettingExist=" + doesAdvIntSettingExist + " wantedAdvInt=" + wantedAdvInt);
            // A factory value of any length other than one ends the connection as an error.
            if (factoryValue.length != 1) {
                TLog.debug(TAG, "[tid=" + tileId + "] FACTORY char wasn't long enough");
                disconnect(true);
            } else if (factoryValue[0] != 0) {
                TLog.warning(TAG, "[tid=" + tileId + "] FACTORY char wasn't 0");
                // A nonzero factory byte stores the wanted advertising interval on the main
                // thread, then writes 0x00. Its confirmation completes the connection.
                bleThreadDelegate.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        tilesDelegate.get().updateAdvInterval(tileId, wantedAdvInt);
                    }
                });
                writeFactoryReset();
            } else {
                TLog.warning(TAG, "[tid=" + tileId + "] FACTORY char was 0");
                completeConnection();
            }
        }
    }

    @Override
    public void handleTrmTransaction(TrmTransaction trmTransaction) {
        // Start, stop and read acknowledgements need no action. Only notifications carry values to
        // forward.
        if (trmTransaction.isStartNotify() || trmTransaction.isStopNotify() || trmTransaction.isRead()) {
            // no action needed for these responses
        } else if (trmTransaction.isNotify()) {
            bleControlDelegate.onTrmValues(tileId, trmTransaction.getValues());
        } else if (trmTransaction.isError()) {
            String message = BleUtils.formatError(trmTransaction.getResponseName(), trmTransaction.getErrorMessage());
            TLog.debug(TAG, message);
        }
    }

    public void readDiagnostics() {
        // With TDG, diagnostics come in blocks through handleTdgTransaction. Without a tertiary
        // characteristic, the diagnostics, PPM and advertising-interval checks are skipped and the
        // connection parameters are sent.
        if (supportsFeature(ToaSupportedFeature.TDG)) {
            sendTransaction((byte) 10, new TdgTransaction().toBytes());
        } else if (tertiaryCharacteristic == null) {
            TLog.info(TAG, "[tid=" + tileId + "] Diagnostic Char was null, ignoring and continue w/o reading diagonistic,ppm,advInt Params");
            sendConnectionParams();
        } else {
            readCharacteristic(tertiaryCharacteristic);
        }
    }

    public void requestSongInfo() {
        if (supportsFeature(ToaSupportedFeature.TPFS)) {
            // Asks the device for its song info with song code 6 when TPFS is supported.
            sendTransaction((byte) 5, new SongTransaction((byte) 6).toBytes());
        }
    }

    public boolean readNextCharacteristic() {
        // Missing services end the connection as an error and return false. Otherwise the queues
        // are tried in a fixed order: connection service, then OTA service if present, then
        // primary service. The first queue that schedules a read returns true.
        if (connectionService != null && primaryService != null) {
            Map<UUID, BluetoothGattCharacteristic> uuidMap = BleUtils.toUuidMap(connectionService.getCharacteristics());
            logServiceUuids("[tid=" + tileId + "] devInfoService", String.valueOf(connectionService.getUuid()), uuidMap.keySet());
            if (readFromQueue(uuidMap, TileBleGattHelper.defaultReadQueue)) {
                return true;
            }

            if (otaService != null) {
                Map<UUID, BluetoothGattCharacteristic> battUuidMap = BleUtils.toUuidMap(otaService.getCharacteristics());
                logServiceUuids("[tid=" + tileId + "] batteryService", String.valueOf(otaService.getUuid()), battUuidMap.keySet());
                if (readFromQueue(battUuidMap, TileBleGattHelper.notifyReadQueue)) {
                    return true;
                }
            }

            uuidMap = BleUtils.toUuidMap(primaryService.getCharacteristics());
            // The primary queue's answer is final: false here means nothing is left to read.
            return readFromQueue(uuidMap, TileBleGattHelper.writeReadQueue);
        } else {
            disconnect(true);
            return false;
        }
    }

    public final boolean readFromQueue(Map<UUID, BluetoothGattCharacteristic> uuidMap, TileBleGattHelper.CharacteristicReadQueue queue) {
        // The queue chooses from the service's characteristics using the UUIDs already read and
        // the tile state. A null result means the queue has nothing left.
        BluetoothGattCharacteristic gattCharacteristic = queue.getNextCharacteristic(readUuids, uuidMap, tileId, hasTile, hasSecondaryCharacteristics());
        if (gattCharacteristic == null) {
            return false;
        }
        TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.characteristicDetails(gattCharacteristic.getUuid(), TileUtils.addressToId(address)));
        // Each read is scheduled 200 ms later rather than issued immediately.
        readCharacteristicDelayed(gattCharacteristic, 200L);
        return true;
    }

    public void startRingTone(int currentVolume) {
        // TRM command 1 with the volume as its payload.
        sendTrmCommand((byte) 1, currentVolume);
    }

    public void requestTileMode() {
        if (supportsFeature(ToaSupportedFeature.TMD)) {
            // Requests status with TMD code 3, argument 1, on channel byte 11.
            TmdTransaction tmdRequestStatus = new TmdTransaction((byte) 3, (byte) 1);
            sendTransaction((byte) 11, tmdRequestStatus.toBytes());
        }
    }

    public final void sendTrmCommand(byte command, int data) {
        if (supportsFeature(ToaSupportedFeature.TRM)) {
            // The value is encoded little-endian. Without TRM support the caller is told the
            // feature is unavailable.
            TrmTransaction transaction = new TrmTransaction(command, BytesUtils.intToBytesLe(data));
            sendTransaction((byte) 24, transaction.toBytes());
        } else {
            bleControlDelegate.reportFeatureUnavailable(tileId, ToaSupportedFeature.TRM);
        }
    }

    public final void handleDisconnectCleanup() {
        // Closure is reported only for a known tile that had been connected.
        if (hasTile) {
            if (wasConnected) {
                bleControlDelegate.onConnectionClosed(tileId);
            }
        }
    }

    public void startSongTransfer(String songFileName) {
        if (!TextUtils.isEmpty(songFileName)) {
            this.songFileName = songFileName;
            // The length is cast to short, so a length of 40000 becomes -25536 and, like 0, takes
            // the error branch.
            short songLength = (short) songFileManager.getSongLength(tileId, songFileName);
            byte[] songLengthBytes = BytesUtils.shortToBytes(songLength);
            TLog.debug(TAG, "[tid=" + tileId + "] new song length=" + songLength);

            if (songLength > 0) {
                TLog.notice(TAG, "[tid=" + tileId + "] new song=" + this.songFileName);
                // The request payload is a leading 0x01 followed by the two length bytes.
                sendTransaction((byte) 5, new SongTransaction((byte) 4, new byte[]{0x01, songLengthBytes[0], songLengthBytes[1]}).toBytes());
            } else {
                bleControlDelegate.reportTransferError(tileId, ToaAlertDelegate.ToaTransferType.TPFS, "song byte length is null or 0");
            }
        } else {
            bleControlDelegate.reportTransferError(tileId, ToaAlertDelegate.ToaTransferType.TPFS, "songFileName is empty");
        }
    }

    public void sendTimeSync() {
        if (supportsFeature(ToaSupportedFeature.TIME)) {
            // Converts now to tile time and sends it only when the result is positive.
            long tileEpoch = TileUtils.toTileTime(dateProvider.now());
            if (tileEpoch > 0) {
                sendTransaction((byte) 13, new TimeTransaction((byte) 3, BytesUtils.longToBytes(tileEpoch)).toBytes());
            }
        }
    }

    public final void skipCharacteristicWrite(UUID characteristic00Uuid) {
        TLog.info(TAG, "[tid=" + tileId + "] Not Writing " + characteristic00Uuid + " name: " + LogUtils.characteristicName(characteristic00Uuid) + " treating as if successfully wrote to char");
        // Passes isNotificationSet as false, so the chain moves on as after a real write but skips
        // the write logs and analytics.
        onCharacteristicWritten(characteristic00Uuid, false);
    }

    public void refreshRssi() {
        readRssi();
    }

    public final void sendInitialTransactions() {
        // The TDT config is sent only with TDT support, valid firmware settings and a non-empty
        // config string.
        if (supportsFeature(ToaSupportedFeature.TDT) && !userTileHelper.isFirmwareInvalid(tile)
                && !TextUtils.isEmpty(userTileHelper.getTdtConfig(tile))) {

            TdtConfig tdtConfig = new TdtConfig(userTileHelper.getTdtConfig(tile));
            TdtTransaction transaction = new TdtTransaction((byte) 1, tdtConfig.getBytes());
            sendTransaction((byte) 4, transaction.toBytes());
        }

        // Each of the three follow-ups checks its own feature flag.
        startFirmwareUpgrade();
        sendTimeSync();
        requestSongInfo();
    }

    public void stopRinging() {
        if (supportsFeature(ToaSupportedFeature.TRM)) {
            // TRM code 2, sent only when the feature is supported.
            TrmTransaction transaction = new TrmTransaction((byte) 2);
            sendTransaction((byte) 24, transaction.toBytes());
        }
    }

    public void writeAdvInterval() {
        // tkaSent is set before sending so that a disconnect before confirmation is still logged.
        tkaSent = true;
        int wantedAdvInt = userTileHelper.getExpectedAdvInt(tile);
        if (supportsFeature(ToaSupportedFeature.ADV_INT)) {
            // The ADV_INT route sends the full integer bytes. The direct route writes one byte
            // converted from the integer, and when fwCharacteristic is missing it treats 0008 as
            // written.
            byte[] advValueBytes = BytesUtils.intToBytes(wantedAdvInt);
            sendTransaction((byte) 7, new AdvIntTransaction((byte) 3, advValueBytes).toBytes());
        } else if (fwCharacteristic == null) {
            skipCharacteristicWrite(BluetoothConstants.tileCharacteristic0008Uuid);
        } else {
            byte advValue = BytesUtils.intToByte(wantedAdvInt);
            writeCharacteristic(fwCharacteristic, new byte[]{advValue});
        }
    }

    @Override
    public void loadTileFor() {
        // Loads the tile and sends randomA on channel byte 20.
        loadTile(tileId);
        sendToaMessage((byte) 20, randomA);
    }

    public final void writeResetReason() {
        // A fixed single-byte write. Its confirmation is handled as 0011 in
        // onCharacteristicWritten.
        writeCharacteristic(tertiaryCharacteristic, new byte[]{0x02});
    }

    public final void writeFactoryReset() {
        // Writes 0x00, and the 000E confirmation completes the connection.
        writeCharacteristic(factoryCharacteristic, new byte[]{0x00});
    }

    public final void writeFwCheck() {
        // Writes the fixed byte 0xA5 to fwCharacteristic after a confirmed PPM write.
        writeCharacteristic(fwCharacteristic, new byte[]{(byte) 0xA5});
    }

    public void writePpm() {
        // wasRinging is set before sending so that a disconnect before confirmation still
        // refreshes the tile.
        wasRinging = true;
        int expectedPpm = userTileHelper.getExpectedPpm(tile);
        if (supportsFeature(ToaSupportedFeature.PPM)) {
            // The expected PPM is narrowed to one byte on both routes. A missing
            // notifyCharacteristic is treated as a 0013 write, which clears wasRinging and
            // continues with writeFwCheck.
            PpmTransaction transaction = new PpmTransaction((byte) 3, (byte) expectedPpm);
            sendTransaction((byte) 6, transaction.toBytes());
        } else if (notifyCharacteristic == null) {
            skipCharacteristicWrite(BluetoothConstants.tileCharacteristic0013Uuid);
        } else {
            writeCharacteristic(notifyCharacteristic, new byte[]{(byte) expectedPpm});
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // After the base handling, secure devices request TDI code 1 on channel byte 19.
        if (hasSecureCharacteristics()) {
            sendToaMessage((byte) 19, new TdiTransaction((byte) 1).toBytes());
        }
    }

    @Override
    public void handleAdvIntTransaction(AdvIntTransaction advIntTransaction) {
        if (advIntTransaction.isWriteValue()) {
            // Mirrors the PPM write response: tkaSent is cleared, the update is logged only when
            // the value matches, and without TDG the connection completes here.
            tkaSent = false;
            int advWritten = advIntTransaction.getIntValue();
            if (advWritten == userTileHelper.getExpectedAdvInt(tile)) {
                logFirmwareAdvIntervalUpdate("");
            }
            if (!supportsFeature(ToaSupportedFeature.TDG)) {
                completeConnection();
            }
        } else if (advIntTransaction.isReadValue()) {
            boolean wasFirmwareValid = !userTileHelper.isFirmwareInvalid(tile);
            int expectedAdvInt = userTileHelper.getExpectedAdvInt(tile);
            int wrongAdv = advIntTransaction.getIntValue();

            // Compares against the unadjusted expected interval. For example, expected 100 and
            // read 80 sets tfcSent and starts the write.
            tfcSent = wasFirmwareValid && expectedAdvInt != 0 && wrongAdv != expectedAdvInt;
            if (tfcSent) {
                writeAdvInterval();
                TLog.warning(TAG, "[tid=" + tileId + "] expectedAdvInt=" + expectedAdvInt + " isAdvIncorrect=" + tfcSent);
            }
            // Keeps the read value for the warning log in handleFirmwareState.
            advInterval = wrongAdv;
        } else if (advIntTransaction.isError()) {
            String message = BleUtils.formatError(advIntTransaction.getResponseName(), advIntTransaction.getErrorMessage());
            TLog.debug(TAG, message);
        }
    }

    @Override
    public void handleAssertTransaction(AssertTransaction assertTransaction) {
        TLog.notice(TAG, assertTransaction.getAssertMessage());
    }

    @Override
    public void handleAuthTransaction(AuthTransaction authTransaction) {
        // The challenge is resized to 16 bytes to become randomB. randomA is resized to 14 bytes
        // on secure devices and 16 otherwise.
        randomB = BytesUtils.resize(authTransaction.getChallenge(), 16);
        randomC = authTransaction.getCheckValue();
        int size = hasSecureCharacteristics() ? 14 : 16;
        randomA = BytesUtils.resize(randomA, size);
        // A known tile receives randomA on channel byte 16. With no tile to authenticate, the
        // connection completes at once.
        if (hasTile) {
            sendToaMessage((byte) 16, randomA);
        } else {
            completeConnection();
        }
    }

    @Override
    public void onCharacteristicReadError(int status, BluetoothGattCharacteristic characteristic, byte[] values) {
        // Only logs; nothing schedules the next read from here.
        TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.characteristicReadDetails(characteristic.getUuid(), TileUtils.addressToId(address), true));
    }

    @Override
    public String toString() {
        // Used in the connection log lines, with the address shown in id form.
        return "address=" + TileUtils.addressToId(address) + " tileId=" + tileId + " firmwareRev=" + firmwareVersion + " mode=" + getGattMode();
    }

    @Override
    public void onReadValueReceived(BluetoothGattCharacteristic characteristic, byte[] values) {
        // Recorded before dispatch so the read queues do not pick this characteristic again.
        readUuids.add(characteristic.getUuid());
        TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.characteristicReadDetails(characteristic.getUuid(), TileUtils.addressToId(address), false));
        // The owning service selects the handler: primary, connection or OTA.
        UUID serviceUuid = characteristic.getService().getUuid();
        if (serviceUuid.equals(primaryService.getUuid())) {
            handleTileServiceRead(characteristic, values);
        } else if (serviceUuid.equals(connectionService.getUuid())) {
            handleDeviceInfoRead(characteristic, values);
        } else if (serviceUuid.equals(otaService.getUuid())) {
            handleBatteryRead(characteristic);

        }
        // A pending secure authentication takes priority. If tile data is still missing, the
        // queues are read again, and completion follows when they are empty. Otherwise the handler
        // already started the next step.
        if (needsSecureAuth()) {
            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.characteristicDetails(BluetoothConstants.tileCharacteristic000FUuid, TileUtils.addressToId(address)));
            readCommandCharacteristic();
            TLog.notice(TAG, "[tid=" + tileId + "] ~~~~~~ ON READ READ RT ~~~~~~~~");
        } else if (tileId == null || (!hasSecondaryCharacteristics() && needsFactoryRead()) || isTileDataPending()) {
            boolean isReadingAnother = readNextCharacteristic();
            TLog.warning(TAG, "[tid=" + tileId + "] ~~~~~~ ON READ isReadingAnother=" + isReadingAnother + " ~~~~~~~~");
            if (!isReadingAnother) {
                completeConnection();
            }
        } else {
            TLog.warning(TAG, "[tid=" + tileId + "] ~~~~~~ ON READ NONE ~~~~~~~~");
        }
    }

    @Override
    public void onRssiFailure(int status) {
    }

    @Override
    public void onWriteFailed(BluetoothGattCharacteristic characteristic) {
        UUID uuid = characteristic.getUuid();
        TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.characteristicWriteDetails(characteristic.getUuid(), TileUtils.addressToId(address), true));
        // A failed write ends the connection as an error, except for 0002.
        if (!BluetoothConstants.tileCharacteristic0002Uuid.equals(uuid)) {
            disconnect(true);
        }
    }

    @Override
    public void onNotificationSet(UUID characteristicUuid) {
        // Enabling notifications counts as a write with logging and analytics turned on.
        onCharacteristicWritten(characteristicUuid, true);
    }

    @Override
    public void onConnected(int status) {
        // If the connection was already completed, authentication is reported again.
        if (closeRequested) {
            bleControlDelegate.onAuthFinished(address, tileId, hasSecondaryCharacteristics());
        }
        // On success the callback enters CONNECTED, starts service discovery, notifies the
        // controller and queues tracking. On failure the GATT is closed and the failure is
        // reported with whether a connection had existed.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.connectingDetails(toString()));
            TestLog.log(TestLogUtils.connectedMessage(device.getAddress()));
            setGattMode(BleGattMode.CONNECTED);
            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.connectedDetails(toString()));
            discoverServices();
            bleControlDelegate.onConnected(address, tileId);
            postConnectTrack(getAddress(), modelId, firmwareVersion);
        } else {
            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.disconnectErrorDetails(toString() + " status=" + status));
            TestLog.log(TestLogUtils.disconnectedMessage(device.getAddress(), true));
            closeGatt();
            bleControlDelegate.onConnectFailed(address, tileId, wasConnected);
            handleDisconnectCleanup();
        }
    }

    @Override
    public void onDisconnected(int status) {
        // The GATT is closed first. The status and closeRequested then pick which report is made:
        // failure, unexpected disconnect, or expected close.
        closeGatt();
        if (status == BluetoothGatt.GATT_FAILURE) {
            bleControlDelegate.onConnectionLost(address, tileId, wasConnected);
            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.disconnectErrorDetails(toString() + " status=" + status));
            TestLog.log(TestLogUtils.disconnectedMessage(device.getAddress(), true));
        } else if (!closeRequested) {
            bleControlDelegate.onDisconnectError(address, tileId, wasConnected, status);
            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.disconnectErrorDetails(toString()) + " status=" + status);
            TestLog.log(TestLogUtils.disconnectedMessage(device.getAddress(), true));
        } else {
            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.disconnectDetails(toString()) + " status=" + status);
            TestLog.log(TestLogUtils.connectionFailedMessage(device.getAddress(), false));
        }
        postDisconnectTrack(getAddress(), modelId, firmwareVersion, status);
        // Same pending-write reporting as an error in setDisconnecting.
        if (wasRinging) {
            refreshTile("[tid=" + tileId + "] tile disconnected");
        } else if (tkaSent) {
            logFirmwareAdvIntervalUpdate("[tid=" + tileId + "] tile disconnected");
        }
        handleDisconnectCleanup();
    }

    /**
     * Called after real writes, notification setup and skipped writes. isNotificationSet only
     * gates logging and analytics, while the UUID decides the next step.
     */
    public final void onCharacteristicWritten(UUID characteristicUuid, boolean isNotificationSet) {
        if (isNotificationSet) {
            TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.characteristicWriteDetails(characteristicUuid, TileUtils.addressToId(address), false));
        }
        if (BluetoothConstants.tileCharacteristic000FUuid.equals(characteristicUuid)) {
            if (isNotificationSet) {
                TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.characteristicDetails(BluetoothConstants.tileCharacteristic0010Uuid, TileUtils.addressToId(address)));
            }
            // Once randomA has been written, the secondary characteristic is read next.
            readSecondaryCharacteristic();
            if (isNotificationSet) {
                analyticsDelegate.trackRandomA(tileId, firmwareVersion, modelId, BytesUtils.toHex(randomA));
            }
        } else if (BluetoothConstants.tileCharacteristic0010Uuid.equals(characteristicUuid)) {
            if (isNotificationSet) {
                TLog.info(TAG, "[tid=" + tileId + "] " + LogUtils.characteristicDetails(BluetoothConstants.tileCharacteristic0011Uuid, TileUtils.addressToId(address)));
                analyticsDelegate.trackExtraBytes(tileId, firmwareVersion, modelId, BytesUtils.toHex(extraBytes));
            }
            // TOA devices enable notifications next. Others go on to diagnostics.
            if (hasToaCharacteristics()) {
                enableNotifications();
            } else {
                readDiagnostics();
            }
        } else if (BluetoothConstants.tileCharacteristic0005Uuid.equals(characteristicUuid)) {
            if (isNotificationSet) {
                TLog.info(TAG, "[tid=" + tileId + "] wrote conn interval!");
            }
            completeConnection();
        } else if (BluetoothConstants.tileCharacteristic0011Uuid.equals(characteristicUuid)) {
            // written reset reason
            if (!resetReasonOk) {
                resetReasonOk = true;
                handleFirmwareState();
            } else {
                sendConnectionParams();
            }
        } else if (BluetoothConstants.tileCharacteristic000EUuid.equals(characteristicUuid)) {
            if (isNotificationSet) {
                TLog.info(TAG, "[tid=" + tileId + "] factory char written");
            }
            completeConnection();
        } else if (BluetoothConstants.tileCharacteristic0008Uuid.equals(characteristicUuid)) {
            // The next step depends on the parsed firmware version: 1.0 and unknown versions
            // complete the connection.
            FwConnPolicyDelegate$FwVersion fwConn = TileUtils.parseFwVersion(firmwareVersion);
            if (FwConnPolicyDelegate$FwVersion.FW_VERSION_1_0.equals(fwConn)) {
                completeConnection();
            } else if (FwConnPolicyDelegate$FwVersion.FW_VERSION_1_1.equals(fwConn) || FwConnPolicyDelegate$FwVersion.FW_VERSION_1_7.equals(fwConn)) {
                // On 1.1 and 1.7 this runs twice in a row. After writeFwCheck, tkaSent is false,
                // so a wrong interval (tfcSent) is written. That write returns here with tkaSent
                // true, which is cleared and logged before the connection parameters are sent.
                if (tkaSent) {
                    tkaSent = false;
                    logFirmwareAdvIntervalUpdate("");
                    sendConnectionParams();
                } else if (tfcSent) {
                    writeAdvInterval();
                } else {
                    sendConnectionParams();
                }
            } else {
                completeConnection();
            }
        } else if (BluetoothConstants.tileCharacteristic0013Uuid.equals(characteristicUuid)) {
            // A confirmed PPM write clears wasRinging, refreshes the tile and writes the firmware
            // check.
            wasRinging = false;
            refreshTile("");
            writeFwCheck();
        }
    }
}
