/*
 * Drives one BLE connection to a device through activation. After connecting it discovers services
 * and assigns characteristics. It then either runs an auth handshake over the secure TOA channel
 * or reads device-info characteristics one per callback until the id, firmware, model and hardware
 * strings are known. Auth data (randomA made here, randomB and randomC read back) goes to the
 * BleControlDelegate. Once the TOA channel is ready, optional TFC and TDT transactions come before
 * the activation value is written; enabling notifications on the mode characteristic, or a TMD set
 * response, marks the device verified. Read, write and service-discovery failures end in
 * disconnect(true).
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.featureflags.KillSwitchFeatureManager;
import com.garnoto.tile.listeners.ReverseRingListeners;
import com.garnoto.tile.managers.TofuFileManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.responsibilities.BleControlDelegate;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.CryptoDelegate;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.ToaDataBlockUploaderDelegate;
import com.garnoto.tile.responsibilities.ToaProcessorDelegate;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.toa.AuthTransaction;
import com.garnoto.tile.toa.AuthorizationTransaction;
import com.garnoto.tile.toa.ChannelTransaction;
import com.garnoto.tile.toa.ErrorTransaction;
import com.garnoto.tile.toa.TdiTransaction;
import com.garnoto.tile.toa.TdtConfig;
import com.garnoto.tile.toa.TdtTransaction;
import com.garnoto.tile.toa.TfcTransaction;
import com.garnoto.tile.toa.TmdTransaction;
import com.garnoto.tile.toa.ToaSupportedFeature;
import com.garnoto.tile.toa.ToaTransaction;
import com.garnoto.tile.utils.StringUtils;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.ble.utils.BluetoothConstants;
import com.pelsaza.android.data.table.TileFirmware;
import com.pelsaza.android.log.TLog;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.GeneralUtils;
import com.pelsaza.utils.common.BytesUtils;

import dagger.Lazy;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class TileBleActivateGattCallback extends BaseBleGattCallback {

    public static final String LOG_TAG = TileBleActivateGattCallback.class.getName();

    /**
     * Single-byte payload written to modeCharacteristic by writeActivationValue when TMD is not
     * supported.
     */
    public static final byte[] ACTIVATION_VALUE = new byte[]{-103};

    public final String userId;

    /**
     * Looked up on primaryService in onCharacteristicsAssigned and null if the device lacks it;
     * without TMD support a null value means writeActivationValue writes nothing.
     */
    public BluetoothGattCharacteristic modeCharacteristic;

    /**
     * Returned by getProtocolVersion and set only through setPendingValue, so it stays 0 until a
     * caller sets it.
     */
    public int pendingValue2;
    /**
     * When TDT is supported and this is non-empty, startTdtOrActivate first sends a TDT start
     * transaction built from it; null or empty goes straight to activation.
     */
    public String tdtConfigValue;
    /**
     * Set once the TOA channel reports ready; after that, an enabled notification on 0010 leads to
     * writeActivationValue instead of enabling more notifications.
     */
    public boolean tfcStarted;

    /**
     * Auth handshake state: 0 idle, 1 auth sent, 2 authorization error received,
     * 3 auth being sent again after an authorization transaction.
     * Keeps the handshake from being retried more than once after an authorization error.
     */
    public int authState = 0;

    public TileBleActivateGattCallback(String macAddress, String userId,
                                       Lazy<TilesDelegate> tilesDelegateLazy, CryptoDelegate cryptoDelegate,
                                       TileEventAnalyticsDelegate tileEventAnalyticsDelegate, DateProvider dateProvider,
                                       TileConnectionStateCacheDelegate connectionStateCache, ToaDataBlockUploaderDelegate toaDataBlockUploaderDelegate,
                                       TofuFileManager tofuFileManager, RetryConnectionDelegate retryConnectionDelegate, BleThreadDelegate bleThreadDelegate,
                                       BleControlDelegate tileConnectionManager, ToaProcessorDelegate toaProcessorDelegate, PartnerScannedDevicesCache partnerScannedDevicesCache,
                                       ReverseRingListeners reverseRingListeners, TileSeenListeners tileSeenListeners, UserTileHelper userTileHelper,
                                       Executor lowPriorityExecutor, TileEventPublisher tileEventPublisher, KillSwitchFeatureManager killSwitchFeatureManager, ConnectionLogicFeatureManager connectionLogicFeatureManager) {
        super(macAddress, tilesDelegateLazy, cryptoDelegate,
                tileEventAnalyticsDelegate, dateProvider, connectionStateCache,
                toaDataBlockUploaderDelegate,
                tofuFileManager, retryConnectionDelegate, bleThreadDelegate,
                tileConnectionManager, toaProcessorDelegate, partnerScannedDevicesCache, reverseRingListeners, tileSeenListeners, userTileHelper,
                lowPriorityExecutor, tileEventPublisher, killSwitchFeatureManager, connectionLogicFeatureManager);
        this.userId = userId;

        // randomA is sized to the crypto delegate's public key length and filled from SecureRandom
        // once per callback object, so each connection attempt gets a fresh value.
        this.randomA = new byte[cryptoDelegate.getPublicKey().length];
        new SecureRandom().nextBytes(this.randomA);
        TLog.log(LOG_TAG, "old randA: " + BytesUtils.bytesToHex(randomA));
        this.lastNanoTime = System.nanoTime();
        setGattMode(BleGattMode.CONNECTING);
        // The connection manager learns of the start from the constructor, so creating this object
        // is itself the start of a connection attempt.
        tileConnectionManager.onConnectionStarted(macAddress);
    }

    @Override
    public void setDisconnecting(boolean errorDetected) {
        // On error, a device that was ringing is refreshed; otherwise, if tka was sent, the
        // advertising-interval update is logged. Ringing takes precedence, so at most one of the
        // two runs.
        if (errorDetected) {
            setGattMode(BleGattMode.DISCONNECTING_IN_ERROR);
            if (wasRinging) {
                refreshTile("onCharacteristicWriteFailure");
            } else if (tkaSent) {
                logFirmwareAdvIntervalUpdate("onCharacteristicWriteFailure");
            }
        } else {
            setGattMode(BleGattMode.DISCONNECTING);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // The base class handles the write first; secure devices then resume fetching missing
        // device info.
        super.onDescriptorWrite(gatt, descriptor, status);
        if (hasSecureCharacteristics()) {
            requestMissingDeviceInfo();
        }
    }

    @Override
    public void disconnect(boolean error) {
        // Reports the disconnect ahead of the base teardown; sendDisconnectEvent skips the report
        // if the mode is already DISCONNECTING, DISCONNECTED or DISCONNECTING_IN_ERROR.
        sendDisconnectEvent(error);
        super.disconnect(error);
    }

    public final void disconnect() {
        disconnect(false);
    }

    @Override
    public void onAuthReady() {
        // Re-reports the device info with userId; fields not yet read are passed as they stand and
        // may be null.
        bleControlDelegate.onTileInfoRead(macAddress, userId, tileId, hasSecondaryCharacteristics(), hardwareVersion, modelId, firmwareVersion);
    }

    @Override
    public void onReadValueReceived(BluetoothGattCharacteristic characteristic, byte[] value) {
        // Routes read results by owning service: connectionService reads are device info,
        // primaryService reads are id and random values, and reads from any other service are
        // ignored.
        UUID characteristicServiceUuid = characteristic.getService().getUuid();
        if (connectionService != null && characteristicServiceUuid.equals(connectionService.getUuid())) {
            handleDeviceInfo(characteristic, value);
        } else if (primaryService != null && characteristicServiceUuid.equals(primaryService.getUuid())) {
            handleToaCharacteristic(characteristic, value);
        }
    }

    @Override
    public void onCharacteristicReadError(int status, BluetoothGattCharacteristic characteristic, byte[] value) {
        disconnect(true);
    }

    @Override
    public void onCharacteristicsAssigned() {
        setGattMode(BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED);
        // Both the mode (000D) and notify (0013) characteristics come from primaryService;
        // findCharacteristic may leave them null if absent.
        modeCharacteristic = this.findCharacteristic("NORMAL_BASE_ADDRESS", primaryService, BluetoothConstants.tileCharacteristic000DUuid);
        notifyCharacteristic = findCharacteristic("NORMAL_BASE_ADDRESS", primaryService, BluetoothConstants.tileCharacteristic0013Uuid);
        String msg = "mode char=" + this.modeCharacteristic;
        TLog.trace(LOG_TAG, msg);
        if (secureWriteCharacteristic != null && secureReadCharacteristic != null) {
            String message = "MEP TOA is present, does need AUTH through MEP TOA";
            TLog.d(LOG_TAG, message);
        } else if (secondaryCharacteristic != null || commandCharacteristic != null) {
            String message = "sresT and rand characteristics are NOT null, DOES need AUTH";
            TLog.trace(LOG_TAG, message);
        } else {
            TLog.trace(LOG_TAG, "sresT and rand characteristics are null, does NOT need AUTH");
        }
        // Secure devices get device info later through a TDI transaction, so the handshake goes
        // first; other devices start reading device-info characteristics right away.
        if (hasSecureCharacteristics()) {
            startHandshake();
        } else {
            requestMissingDeviceInfo();
        }
    }

    public final void onUserTileVerified() {
        final long time = dateProvider.currentTimeMillis();
        bleControlDelegate.onTileVerified(macAddress, tileId, hasSecondaryCharacteristics());
        // Nothing is published or notified without a tileId. With one, auth data is published only
        // when all three randoms convert to non-null hex, but listeners are notified either way,
        // possibly with null strings. Ringing is reset and the mode set to
        // CONNECTED_AND_IS_USER_TILE in every case.
        if (this.tileId != null) {
            String randAStr = toHexString(randomA);
            String randBStr = toHexString(randomB);
            String randCStr = toHexString(randomC);
            if (randAStr != null && randBStr != null && randCStr != null) {
                this.eventPublisher.publishAuthData(time, macAddress, this.tileId, randAStr, randBStr, randCStr);
            }
            this.tileSeenListeners.notifyAuthData(macAddress, this.tileId, time, randAStr, randBStr, randCStr);
            this.tileSeenListeners.notifyTileSeen(macAddress, this.tileId, time);
        }

        resetRinging();
        setGattMode(BleGattMode.CONNECTED_AND_IS_USER_TILE);
    }

    @Override
    public void onWriteFailed(BluetoothGattCharacteristic characteristic) {
        disconnect(true);
    }

    @Override
    public void onNotificationSet(UUID characteristicUuid) {
        // Each enabled notification advances setup: 0002 ends the connection in ring mode, 000D
        // verifies the device, 000F reads the secondary characteristic, and 0010 activates or
        // enables further notifications.
        if (BluetoothConstants.tileCharacteristic0002Uuid.equals(characteristicUuid)) {
            GeneralUtils.onNotificationEnabled();
            if (isRingMode) {
                disconnect();
            }

        } else if (BluetoothConstants.tileCharacteristic000DUuid.equals(characteristicUuid)) {
            GeneralUtils.onNotificationEnabled();
            onUserTileVerified();

        } else if (BluetoothConstants.tileCharacteristic000FUuid.equals(characteristicUuid)) {
            GeneralUtils.onRandNotificationEnabled();
            readSecondaryCharacteristic();

        } else if (BluetoothConstants.tileCharacteristic0010Uuid.equals(characteristicUuid)) {
            // On TOA devices activation waits until tfcStarted is set; devices without TOA
            // characteristics activate at once.
            if (tfcStarted || !hasToaCharacteristics()) {
                writeActivationValue();
            } else {
                enableNotifications();
            }
        }
    }

    @Override
    public int getProtocolVersion() {
        return pendingValue2;
    }

    public void setPendingValue(int pendingValue) {
        this.pendingValue2 = pendingValue;
    }

    public void setTdtConfigValue(String tdtConfigValue) {
        this.tdtConfigValue = tdtConfigValue;
    }

    public void setTileId(String tileId) {
        this.tileId = tileId;
        // Keeps tileIdBytes in step with tileId by hex-decoding it, so tileId must be a hex
        // string.
        tileIdBytes = BytesUtils.hexToBytes(tileId);
    }

    public final void handleToaCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        UUID charUuid = characteristic.getUuid();
        // 0007 carries the id, stored raw and as an id string. It is the one branch that does not
        // call requestMissingDeviceInfo, so reading stops after the id, which comes last in that
        // method's order.
        if (charUuid.equals(BluetoothConstants.tileCharacteristic0007Uuid)) {
            tileIdBytes = value;
            tileId = BytesUtils.toIdString(value);
            TLog.trace(LOG_TAG, "tileId=" + this.tileId);
            BleControlDelegate btl = bleControlDelegate;
            btl.onTileInfoRead(macAddress, userId, this.tileId, hasSecondaryCharacteristics(), hardwareVersion, modelId, firmwareVersion);
        } else if (charUuid.equals(BluetoothConstants.tileCharacteristic000FUuid)) {
            this.randomB = value;
            // randomA is written back once randomB arrives, and reading then continues with any
            // missing device info.
            writeRandomA();
            TLog.trace(LOG_TAG, "randT=" + GeneralUtils.toHexString(randomB));
            requestMissingDeviceInfo();
        } else if (charUuid.equals(BluetoothConstants.tileCharacteristic0010Uuid)) {
            this.randomC = value;
            TLog.trace(LOG_TAG, "sresT=" + GeneralUtils.toHexString(randomC));
            BleControlDelegate btl = bleControlDelegate;
            // randomC completes the set, so all three randoms are handed to the delegate together
            // with the device info read so far.
            btl.onAuthDataReady(tileId, randomA, randomB, randomC, hardwareVersion, modelId, firmwareVersion, macAddress);
            requestMissingDeviceInfo();
        } else {
            requestMissingDeviceInfo();
            TLog.trace(LOG_TAG, "could not recognize characteristic");
        }
    }

    public final void startTdtOrActivate() {
        // TDT runs first only when it is supported and a config string is set; a successful TDT
        // response then writes the activation value in handleTdtResponse.
        if (supportsFeature(ToaSupportedFeature.TDT)
                && !TextUtils.isEmpty(tdtConfigValue)) {
            TdtConfig tdtStartConfig = new TdtConfig(tdtConfigValue);
            sendTransaction((byte) 4, new TdtTransaction((byte) 1, tdtStartConfig.getBytes()).toBytes());
        } else {
            writeActivationValue();
        }
    }

    @Override
    public void handleTdtResponse(TdtTransaction transaction, long roundTripTime) {
        super.handleTdtResponse(transaction, roundTripTime);
        // A failed TDT response writes nothing, so activation does not happen on that path.
        if (transaction.isSuccess()) {
            writeActivationValue();
        }
    }

    @Override
    public void handleTfcTransaction(TfcTransaction transaction) {
        // A started TFC continues to TDT or activation; a failure is only logged and leaves the
        // device connected without activation.
        if (transaction.isStarted()) {
            startTdtOrActivate();
        } else if (transaction.isFailure()) {
            String message = BleUtils.formatError(transaction.getCode(), transaction.getPayload());
            TLog.d(LOG_TAG, message);
        }
    }

    @Override
    public void handleTmdTransaction(TmdTransaction transaction) {
        // A shipping-mode response is answered with a TMD set request. A set response with code
        // two verifies the device. Errors are logged, and any other response is ignored.
        if (transaction.isShippingModeResponse()) {
            TLog.log(LOG_TAG, "isShippingMode: " + transaction.isCodeOne());
            sendTransaction((byte) 11, new TmdTransaction((byte) 3, (byte) 0x02).toBytes());
        } else if (transaction.isSetResponse() && transaction.isCodeTwo()) {
            onUserTileVerified();
        } else if (transaction.isError()) {
            String message = BleUtils.formatError(transaction.getCode(), transaction.getPayload());
            TLog.d(LOG_TAG, message);
        }
    }

    @Override
    public void onRssiRead(int rssi) {
        // RSSI readings drive the connection interval; read failures are ignored.
        setConnectionInterval(rssi);
    }

    @Override
    public void onRssiFailure(int status) {

    }

    @Override
    public void onConnected(int status) {
        // Success moves on to service discovery. Status 133 reports a GATT error and closes the
        // GATT directly, while other statuses report a connection failure and go through
        // disconnect(true).
        if (status == BluetoothGatt.GATT_SUCCESS) {
            setGattMode(BleGattMode.CONNECTED);
            discoverServices();
        } else if (status == 133) {
            setGattMode(BleGattMode.CONNECTED_BUT_DROPPED);
            bleControlDelegate.onGattError(macAddress, this.tileId, wasConnected);
            closeGatt();
        } else {
            setGattMode(BleGattMode.CONNECTED_BUT_DROPPED);
            bleControlDelegate.onConnectionFailed(macAddress, this.tileId, wasConnected);
            disconnect(true);
        }
    }

    @Override
    public void onServicesFailed() {
        setGattMode(BleGattMode.CONNECTED_AND_FAILED_SERVICE_DISCOVERY);
        disconnect(true);
    }

    public final void sendDisconnectEvent(boolean willRetry) {
        BleGattMode mode = getGattMode();
        // The report is skipped when a disconnect is already under way or complete; willRetry is
        // passed through as given.
        if (mode != BleGattMode.DISCONNECTING && mode != BleGattMode.DISCONNECTED
                && mode != BleGattMode.DISCONNECTING_IN_ERROR) {
            bleControlDelegate.onDisconnecting(macAddress, willRetry);
        }
    }

    @Override
    public void onDisconnected(int status) {
        // Statuses 257, 133 and any other non-success value each reach a different delegate
        // callback, and success reports nothing. Ringing or tka cleanup runs either way, and the
        // retry flag is true for any non-success status.
        if (status == 257) {
            bleControlDelegate.onConnectionFailed(macAddress, this.tileId, wasConnected);
        } else if (status == 133) {
            bleControlDelegate.onGattError(macAddress, this.tileId, wasConnected);
        } else if (status != BluetoothGatt.GATT_SUCCESS) {
            bleControlDelegate.onDisconnectedWithError(macAddress, this.tileId, wasConnected, status);
        }

        if (wasRinging) {
            refreshTile("tile disconnected");
        } else if (tkaSent) {
            logFirmwareAdvIntervalUpdate("tile disconnected");
        }
        sendDisconnectEvent(status != BluetoothGatt.GATT_SUCCESS);
        closeGatt();
    }

    @Override
    public void handleOpenResponse(ChannelTransaction transaction) {
        TLog.i(LOG_TAG, "Open channel response");
        // An open-channel response is answered with opcode 18 and a one-byte payload.
        sendTransaction((byte) 18, new byte[]{0x13});

    }

    @Override
    public void handleToaTransaction(ToaTransaction transaction) {
        // A ready channel sets tfcStarted, then starts TFC if supported; its started response in
        // handleTfcTransaction resumes with startTdtOrActivate. Without TFC, TDT or activation
        // runs directly.
        if (transaction.isReady()) {
            tfcStarted = true;
            if (supportsFeature(ToaSupportedFeature.TFC)) {
                sendTransaction((byte) 15, new TfcTransaction((byte) 1, (byte) 1).toBytes());
            } else {
                startTdtOrActivate();
            }
        }
    }

    @Override
    public void handleAuthorizationTransaction(AuthorizationTransaction transaction) {
        // Example trace: auth sent (1), authorization error (2), this call (3), startAuthorization
        // (0); a second error then finds state 0 and is not recorded.
        if (authState == 2) {
            authState = 3;
            startAuthorization();
        }
    }

    @Override
    public void handleAuthTransaction(AuthTransaction transaction) {
        // A successful auth response clears the handshake state. randT and a copy of randA are cut
        // to length 16 before going to the delegate, and randomA itself keeps its full length for
        // later sends.
        authState = 0;
        this.randomB = BytesUtils.copyOfLength(transaction.getRandT(), 16);
        this.randomC = transaction.getSresT();
        byte[] randA = BytesUtils.copyOfLength(this.randomA, 16);
        TLog.log(LOG_TAG, "authDataReady rantT: " + BytesUtils.bytesToHex(randomB)
                + " randA: " + BytesUtils.bytesToHex(randA)
                + " sresT: " + BytesUtils.bytesToHex(randomC));
        TLog.log(LOG_TAG, "authDataReady tileID: " + this.tileId
                + " fw: " + this.firmwareVersion);
        BleControlDelegate btl = bleControlDelegate;
        btl.onAuthDataReady(tileId, randA, this.randomB, this.randomC, hardwareVersion, modelId, firmwareVersion, macAddress);
    }

    public void startAuthorization() {
        // Secure devices send randomA with opcode 26 and advance the state (0 to 1, 3 to 0, any
        // other state unchanged); other devices read the command characteristic instead.
        if (hasSecureCharacteristics()) {
            if (authState == 0) {
                authState = 1;
            } else if (authState == 3) {
                authState = 0;
            }
            sendToaMessage((byte) 26, randomA);
        } else {
            readCommandCharacteristic();
        }
    }

    @Override
    public void handleToaErrorTransaction(ErrorTransaction tProcessed) {
        // Base handling runs first. An authorization error counts only while auth is outstanding
        // (state 1); it then moves to state 2 and tells the delegate of the failure.
        super.handleToaErrorTransaction(tProcessed);

        if (tProcessed.isUnsupported() && tProcessed.getSubcode() == 26) {
            // the request was rejected as unsupported: start the auth handshake again
            sendToaMessage((byte) 20, randomA);
        } else if (tProcessed.isAuthorizationError() && authState == 1) {
            authState = 2;
            bleControlDelegate.onAuthorizationFailed(macAddress, this.tileId);
        }
    }

    public final void handleDeviceInfo(BluetoothGattCharacteristic characteristic, byte[] value) {
        UUID charUuid = characteristic.getUuid();
        // Each recognised read stores its string and calls requestMissingDeviceInfo again,
        // chaining reads until none remain; an unrecognised characteristic ends the chain.
        if (BluetoothConstants.firmwareRevisionCharacteristicUuid.equals(charUuid)) {
            firmwareVersion = StringUtils.bytesToString(value);
            TLog.trace(LOG_TAG, "firmwareRevisionString=" + firmwareVersion);
            requestMissingDeviceInfo();
        } else if (BluetoothConstants.modelNumberCharacteristicUuid.equals(charUuid)) {
            modelId = StringUtils.bytesToString(value);
            TLog.trace(LOG_TAG, "modelNumberString=" + modelId);
            requestMissingDeviceInfo();
        } else if (BluetoothConstants.hardwareRevisionCharacteristicUuid.equals(charUuid)) {
            hardwareVersion = StringUtils.bytesToString(value);
            TLog.trace(LOG_TAG, "hardwareRevisionString=" + hardwareVersion);
            requestMissingDeviceInfo();
        }
    }

    public void requestMissingDeviceInfo() {
        // Secure devices missing any field fetch everything in one TDI transaction over TOA and
        // stop here. Without both services discovered, nothing is read.
        if (hasSecureCharacteristics() &&
                (tileId == null || firmwareVersion == null || modelId == null || hardwareVersion == null)) {
            sendToaMessage((byte) 19, new TdiTransaction((byte) 1).toBytes());
            return;
        }

        if (primaryService == null || connectionService == null) {
            return;
        }

        // device info is read one characteristic at a time, in a fixed order
        Map<UUID, BluetoothGattCharacteristic> toaServiceChars = BleUtils.mapByUuid(primaryService.getCharacteristics());
        Map<UUID, BluetoothGattCharacteristic> devInfoServiceChars = BleUtils.mapByUuid(connectionService.getCharacteristics());
        // Device-info entries overwrite TOA entries with the same UUID, so one lookup covers both
        // services.
        toaServiceChars.putAll(devInfoServiceChars);
        logServiceUuids("devInfoService", String.valueOf(connectionService.getUuid()), devInfoServiceChars.keySet());
        // Reads the first missing field in the order firmware, model, hardware, tile id; each
        // read's callback calls back in here. Example: with firmware known and model missing, the
        // model is read now and hardware on the next round.
        if (firmwareVersion == null && toaServiceChars.containsKey(BluetoothConstants.firmwareRevisionCharacteristicUuid)) {
            this.readCharacteristic(toaServiceChars.get(BluetoothConstants.firmwareRevisionCharacteristicUuid));
        } else if (modelId == null && toaServiceChars.containsKey(BluetoothConstants.modelNumberCharacteristicUuid)) {
            this.readCharacteristic(toaServiceChars.get(BluetoothConstants.modelNumberCharacteristicUuid));
        } else if (hardwareVersion == null && toaServiceChars.containsKey(BluetoothConstants.hardwareRevisionCharacteristicUuid)) {
            this.readCharacteristic(toaServiceChars.get(BluetoothConstants.hardwareRevisionCharacteristicUuid));
        } else if (tileId == null && toaServiceChars.containsKey(BluetoothConstants.tileCharacteristic0007Uuid)) {
            this.readCharacteristic(toaServiceChars.get(BluetoothConstants.tileCharacteristic0007Uuid));
        }
    }

    public void writeActivationValue() {
        TLog.trace(LOG_TAG, "address=" + macAddress + " writing activation value");
        // TMD support takes precedence over a direct write; without TMD and without a mode
        // characteristic, nothing is written.
        if (supportsFeature(ToaSupportedFeature.TMD)) {
            TLog.log(LOG_TAG, "using TOA to write activation value");
            sendTransaction((byte) 11, new TmdTransaction(new byte[]{0x03, 0x02}).toBytes());
        } else if (modeCharacteristic != null) {
            this.writeCharacteristic(modeCharacteristic, ACTIVATION_VALUE);
        }
    }

    @Override
    public TileFirmware getTileFirmware() {
        return null;
    }

    @Override
    public boolean isSecureReady() {
        return true;
    }

    @Override
    public String getExpectedFirmware() {
        return null;
    }

    @Override
    public String getFirmwareVersion() {
        return null;
    }

    @Override
    public void startFirmwareUpgrade() {

    }
}
