/*
 * Runs one Bluetooth LE activation session with a Tile. The session goes connect, service
 * discovery, device-info reads, the auth exchange, then the activation write. Callbacks move the
 * flow on: each characteristic read, write success or TOA response starts the next step, so only
 * one request is in flight at a time. Auth values are kept in shared fields and passed to
 * bleControlDelegate.sendProvisioningData: randA is made here, while randT and sresT come from
 * characteristic reads or a TOA auth response. sresA is later written back through
 * processAuthResponse. Activation ends in onActivationComplete, reached from a mode-characteristic
 * write or a TMD response.
 */
package com.garnoto.tile.ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.text.TextUtils
import android.util.Base64
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.ble.BleControlDelegate
import com.garnoto.tile.ble.BleThreadDelegate
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.gatt.BaseBleGattCallback.BleGattMode
import com.garnoto.tile.featureflags.GattRefreshFeatureManager
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.toa.ToaProcessor
import com.pelsaza.android.ble.TileEventPublisher
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.time.TileClock
import com.pelsaza.featureflags.flags.TileRingFeatures
import com.pelsaza.toa.ToaSupportedFeature
import com.pelsaza.toa.processor.CryptoDelegate
import com.garnoto.tile.toa.ToaDataBlockUploader
import com.garnoto.tile.toa.AuthTransaction
import com.garnoto.tile.toa.ErrorTransaction
import com.garnoto.tile.toa.TdiTransaction
import com.garnoto.tile.toa.TdtConfig
import com.garnoto.tile.toa.TdtTransaction
import com.garnoto.tile.toa.TfcTransaction
import com.garnoto.tile.toa.TmdTransaction
import com.garnoto.tile.toa.ToaTransaction
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.BytesUtils
import com.pelsaza.utils.common.toHexDisplayString
import dagger.Lazy
import java.util.UUID
import java.util.concurrent.Executor
import timber.log.Timber
import java.util.Arrays

/**
 * Every constructor argument except userId goes straight to the base class. userId is kept so it
 * can be sent with the alert parameters.
 */
open class TileBleActivateGattCallback(
        macAddress: String,
        @JvmField val userId: String,
        tilesDelegateLazy: Lazy<TilesDelegate>,
        cryptoDelegate: CryptoDelegate,
        analyticsDelegate: TileEventAnalyticsDelegate,
        clock: TileClock,
        tofuUploader: ToaDataBlockUploader,
        bleThreadDelegate: BleThreadDelegate,
        bleControlDelegate: BleControlDelegate,
        toaProcessor: ToaProcessor,
        scannedDevicesCache: PartnerScannedDevicesCache,
        reverseRingListeners: ReverseRingListeners,
        tileSeenListeners: TileSeenListeners,
        userTileHelper: UserTileHelper,
        bleCallbackExecutor: Executor,
        eventPublisher: TileEventPublisher,
        tofuController: TofuController,
        gattRefreshFeature: GattRefreshFeatureManager,
        proximityMeterFeatureManager: ProximityMeterFeatureManager,
        tileRingFeatures: TileRingFeatures
)
    : BaseBleGattCallback(
        macAddress,
        tilesDelegateLazy,
        cryptoDelegate,
        analyticsDelegate,
        clock,
        tofuUploader,
        bleThreadDelegate,
        bleControlDelegate,
        toaProcessor,
        scannedDevicesCache,
        reverseRingListeners,
        tileSeenListeners,
        userTileHelper,
        bleCallbackExecutor,
        eventPublisher,
        tofuController,
        gattRefreshFeature,
        proximityMeterFeatureManager,
        tileRingFeatures
) {

    init {
        // Made once per callback instance, so the same 16 bytes are written to the RAND
        // characteristic, sent with connectionless commands 26 and 20, and published at
        // completion.
        randA = cryptoDelegate.generateRandom16()
        Timber.i("[mac=$macAddress tid=$tileId] old randA: ${BytesUtils.toHex(randA)}")

        setGattMode(BleGattMode.CONNECTING)

        // Asks the control delegate to drop any connection to this address before this session's
        // mode moves on.
        bleControlDelegate.disconnect(macAddress)
    }

    final override fun onServiceDiscoveryFailed() {
        setGattMode(BleGattMode.CONNECTED_AND_FAILED_SERVICE_DISCOVERY)
        // Failed discovery ends the session as abnormal, so the overridden disconnect below may
        // switch the scan mode.
        disconnect(BluetoothGatt.GATT_SUCCESS, true)
    }

    final override fun onServicesDiscovered() {
        setGattMode(BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED)
        modeCharacteristic = getCharacteristic(activationService, BluetoothConstants.MODE_UUID)
        configCharacteristic = getCharacteristic(activationService, BluetoothConstants.CONFIG_UUID)
        val address = macAddress
        Timber.w("[mac=$address tid=$tileId] mode char=$modeCharacteristic")
        // These three branches only log. Only needsAuth() picks the path: with auth, TOA
        // notifications come first and onDescriptorWrite then calls requestDeviceInfo; without
        // auth, the reads start at once.
        if (mepCommandCharacteristic != null && mepResponseCharacteristic != null) {
            Timber.e("[mac=$address tid=$tileId] MEP TOA is present, does need AUTH through MEP TOA")
        } else if (sresTCharacteristic == null && randCharacteristic == null) {
            Timber.w("[mac=$address tid=$tileId] sresT and rand characteristics are null, does NOT need AUTH")
        } else {
            Timber.w("[mac=$address tid=$tileId] sresT and rand characteristics are NOT null, DOES need AUTH")
        }
        if (needsAuth()) {
            enableToaNotifications()
        } else {
            requestDeviceInfo()
        }
    }

    final override fun onMtuChanged(mtu: Int) {

    }

    final override fun onConnected(status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            setGattMode(BleGattMode.CONNECTED)
            // Discovery is posted to the BLE thread rather than run inside this callback.
            bleThreadDelegate.post { discoverServices() }
        } else {
            val disconnectedMode = BleGattMode.CONNECTED_BUT_DROPPED
            val delegate = bleControlDelegate
            // Status 133 skips disconnect() and goes straight to handleDisconnect, so the
            // scan-mode update in disconnect() does not run on this path. Other failures boost the
            // signal and disconnect as abnormal.
            if (status == 133) {
                setGattMode(disconnectedMode)
                delegate.setSignalBoost(isUserTile)
                handleDisconnect(status)
            } else {
                setGattMode(disconnectedMode)
                delegate.boostSignal(macAddress, isUserTile)
                disconnect(status, true)
            }
        }
    }

    final override fun onDisconnected(status: Int) {
        val address = macAddress
        val delegate = bleControlDelegate
        // Maps the status to a signal change: GATT_FAILURE boosts it, 133 sets the boost flag,
        // success leaves it, and any other status increases it.
        when (status) {
            BluetoothGatt.GATT_FAILURE -> delegate.boostSignal(address, isUserTile)
            133 -> delegate.setSignalBoost(isUserTile)
            BluetoothGatt.GATT_SUCCESS -> {
            }
            else -> delegate.increaseSignal(address, isUserTile)
        }

        // A pending disconnect wins over a pending error, so only one of them is flushed.
        if (disconnectPending) {
            disconnectNow()
        } else if (errorPending) {
            disconnectWithError("tile disconnected")
        }

        val isAbnormalDisconnect = status != BluetoothGatt.GATT_SUCCESS
        val currentMode = gattMode
        // Same guard as in disconnect(): the scan mode changes only if teardown had not started.
        // handleDisconnect runs in every case.
        if (currentMode != BleGattMode.DISCONNECTING
                && currentMode != BleGattMode.DISCONNECTING_IN_ERROR
                && currentMode != BleGattMode.DISCONNECTED
                && currentMode != BleGattMode.GATT_CLOSED) {
            delegate.setScanMode(address, isAbnormalDisconnect)
        }
        handleDisconnect(status)
    }

    final override fun onWriteFailure(error: Boolean) {
        // With error true, pending work is flushed in error mode. With false, the mode only
        // becomes DISCONNECTING and no disconnect starts here.
        if (error) {
            setGattMode(BleGattMode.DISCONNECTING_IN_ERROR)
            if (disconnectPending) {
                disconnectNow()
            } else if (errorPending) {
                disconnectWithError("onCharacteristicWriteFailure")
            }
        } else {
            setGattMode(BleGattMode.DISCONNECTING)
        }
    }

    final override fun onCharacteristicWriteDone(status: Int, characteristic: BluetoothGattCharacteristic) {
        // Every completed write ends the session through disconnect with the abnormal flag set,
        // whatever the status.
        disconnect(status, true)
    }

    final override fun onCharacteristicRead(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        // Dispatch is by service UUID first, then by characteristic UUID. Reads from any other
        // service are ignored.
        val uuid = characteristic.service.uuid
        val deviceInfo = deviceInfoService
        val address = macAddress
        if (deviceInfo != null && uuid == deviceInfo.uuid) {
            val charUuid = characteristic.uuid
            when {
                BluetoothConstants.FIRMWARE_REVISION_UUID == charUuid -> {
                    // String(value) decodes with the platform default charset. Each device-info
                    // branch calls requestDeviceInfo again to fetch the next missing field.
                    firmwareVersion = String(value)
                    Timber.w("[mac=$address tid=$tileId] firmwareRevisionString=$firmwareVersion")
                    requestDeviceInfo()
                }
                BluetoothConstants.MODEL_NUMBER_UUID == charUuid -> {
                    modelNumber = String(value)
                    Timber.w("[mac=$address tid=$tileId] modelNumberString=$modelNumber")
                    requestDeviceInfo()
                }
                BluetoothConstants.HARDWARE_REVISION_UUID == charUuid -> {
                    hardwareVersion = String(value)
                    Timber.w("[mac=$address tid=$tileId] hardwareRevisionString=$hardwareVersion")
                    requestDeviceInfo()
                }
            }
        } else {
            val activation = activationService
            if (activation != null && uuid == activation.uuid) {
                val charUuid = characteristic.uuid
                when {
                    charUuid == BluetoothConstants.TILE_ID_UUID -> {
                        tileIdBytes = value
                        tileId = BytesUtils.toTileId(value)
                        Timber.w("[mac=$address tid=$tileId] TileId read")

                        // A Tile ID read does not call requestDeviceInfo, so the read chain ends
                        // here with the alert parameters.
                        bleControlDelegate.sendAlertParams(macAddress, userId, tileId, hardwareVersion, modelNumber, firmwareVersion, isPrimaryDevice)
                    }
                    charUuid == BluetoothConstants.RAND_UUID -> {
                        // Stores randT and answers with randA. The RAND write success then leads
                        // to the SRES read in onWriteSuccess.
                        randT = value
                        writeCharacteristic(randCharacteristic, randA)
                        Timber.w("[mac=$address tid=$tileId] randT=${Base64.encodeToString(randT, Base64.NO_WRAP)}")
                        requestDeviceInfo()
                    }
                    charUuid == BluetoothConstants.SRES_UUID -> {
                        sresT = value
                        Timber.w("[mac=$address tid=$tileId] sresT=${Base64.encodeToString(sresT, Base64.NO_WRAP)}")

                        // Once sresT is known, the whole triplet goes out with the device info for
                        // provisioning.
                        bleControlDelegate.sendProvisioningData(tileId, randA, randT, sresT, hardwareVersion, modelNumber, firmwareVersion, macAddress)
                        requestDeviceInfo()
                    }
                    else -> {
                        requestDeviceInfo()
                        Timber.w("[mac=$address tid=$tileId] could not recognize characteristic")
                    }
                }
            }
        }
    }

    final override fun onWriteSuccess(uuid: UUID) {
        // Dispatch is on the written characteristic. UUIDs not listed here are ignored. Each
        // branch first calls GeneralUtils.sleep with one of the companion delays.
        when (uuid) {
            BluetoothConstants.CONTROL_UUID -> {
                GeneralUtils.sleep(DEFAULT_DISCONNECT_DELAY)
                // After a CONTROL write, the session closes normally only if toaNotified is set.
                if (toaNotified) {
                    disconnect(BluetoothGatt.GATT_SUCCESS, false)
                }
            }
            BluetoothConstants.MODE_UUID -> {
                GeneralUtils.sleep(DEFAULT_DISCONNECT_DELAY)
                // A MODE write means the activation value landed.
                onActivationComplete()
            }
            BluetoothConstants.RAND_UUID -> {
                GeneralUtils.sleep(ACTIVATION_WRITE_CHAR_DELAY)
                readCharacteristic(sresTCharacteristic)
            }
            BluetoothConstants.SRES_UUID -> when {
                // After sresA is written to SRES, the TOA channel starts once if both TOA
                // characteristics exist. Otherwise activation goes straight on.
                !toaStarted && toaCommandCharacteristic != null && toaResponseCharacteristic != null -> writeToaCharacteristic(toaResponseCharacteristic)
                else -> writeActivationValue()
            }
        }
    }

    final override fun getRetryCount(): Int = retryCount

    // The Tile being activated is not known here, so its level comes from the auth finish.
    final override fun securityLevel(): Int = securityLevel

    final override fun onAuthResponse(authTransaction: AuthTransaction) {
        // Resets authState to 0 whatever its value was, so an auth retry starts over.
        authState = 0
        this.authTransaction = authTransaction
        val randTBytes = ByteArray(10)
        // The payload must be at least 14 bytes or arraycopy throws. Bytes 0–9 become randT,
        // padded with zeros to 16, and bytes 10–13 become sresT. Example: a 14-byte payload gives
        // 10 randT bytes plus 6 zero bytes, and a 4-byte sresT.
        System.arraycopy(authTransaction.payload, 0, randTBytes, 0, 10)
        randT = Arrays.copyOf(randTBytes, 16)
        sresT = ByteArray(4).apply { System.arraycopy(authTransaction.payload, 10, this, 0, 4) }
        val randA = Arrays.copyOf(randA, 16)

        val address = macAddress
        Timber.i("[mac=$address tid=$tileId] authDataReady rantT: ${BytesUtils.toHex(randT)} randA: ${BytesUtils.toHex(randA)} sresT: ${BytesUtils.toHex(sresT)}")
        Timber.i("[mac=$address tid=$tileId] authDataReady tileID: $tileId fw: $firmwareVersion")

        bleControlDelegate.sendProvisioningData(tileId, randA, randT, sresT, hardwareVersion, modelNumber, firmwareVersion, macAddress)
    }

    final override fun onTdtResponse(tdtTransaction: TdtTransaction, timestamp: Long) {
        // TDT opcode 1 answers the config sent by requestTdt, so activation follows it.
        super.onTdtResponse(tdtTransaction, timestamp)
        if (tdtTransaction.opcode.toInt() == 1) {
            writeActivationValue()
        }
    }

    final override fun onTfcResponse(tfcTransaction: TfcTransaction) {
        // Opcode 1 (config done) moves on to TDT, and opcode 32 is logged. The inner when always
        // yields "TFC_RSP_ERROR" because it is reached only with 32. Other opcodes are ignored.
        when (tfcTransaction.opcode.toInt()) {
            1 -> requestTdt()
            32 -> {
                val responseName = when (tfcTransaction.opcode.toInt()) {
                    1 -> "TFC_RSP_CONFIG"
                    2 -> "TFC_RSP_READ_CONFIG"
                    32 -> "TFC_RSP_ERROR"
                    else -> "RESPONSE_NOT_FOUND"
                }
                Timber.e("[mac=$macAddress tid=$tileId] ${BleUtils.formatRspError(responseName, toHexDisplayString(tfcTransaction.payload))}")
            }
        }
    }

    final override fun onErrorTransaction(errorTransaction: ErrorTransaction) {
        super.onErrorTransaction(errorTransaction)
        val errorId = errorTransaction.opcode

        // payload[0] throws on an empty payload. Error 2 whose first payload byte is 26, the code
        // requestAuth sends, triggers command 20 with the same randA.
        if (errorId.toInt() == 2 && errorTransaction.payload[0].toInt() == 26) {
            sendConnectionlessCommand(20, randA)
        } else if (errorId.toInt() == 6 && authState == 1) {
            authState = 2
            bleControlDelegate.sendTileCommand(macAddress, tileId)
        }
    }

    final override fun onDisassociateResponse(tmdTransaction: TmdTransaction) {
        // Opcode 2 reports shipping mode. TMD [2] is sent through TOA command 11 whether
        // payload[0] reads as enabled or not.
        val isShippingMode = tmdTransaction.opcode.toInt() == 2
        val address = macAddress

        if (isShippingMode) {
            val stateBitmask = tmdTransaction.payload[0]
            val isShippingModeEnabled = stateBitmask.toInt() == 1

            Timber.i("[mac=$address tid=$tileId] isShippingMode: $isShippingModeEnabled")

            val turnShippingModeOff = TmdTransaction(byteArrayOf(2))
            sendToaCommand(11, turnShippingModeOff.toBytes())
        } else if (tmdTransaction.opcode.toInt() == 3 && tmdTransaction.payload[0].toInt() == 2) {
            onActivationComplete()
        } else if (tmdTransaction.opcode.toInt() == 32) {
            Timber.e("[mac=$address tid=$tileId] ${BleUtils.formatRspError(tmdTransaction.responseName, toHexDisplayString(tmdTransaction.payload))}")
        }
    }

    final override fun onAuthAckReceived() {
        // Acts only in state 2, so an acknowledgement outside the retry sequence is ignored.
        if (authState == 2) {
            authState = 3
            requestAuth()
        }
    }

    final override fun onTileIdentified() {
        // Sends the same alert parameters as the Tile ID read path.
        bleControlDelegate.sendAlertParams(macAddress, userId, tileId, hardwareVersion, modelNumber, firmwareVersion, isPrimaryDevice)
    }

    final override fun onCharacteristicNotified(characteristic: BluetoothGattCharacteristic) {
        // Any notification ends the session. The status is success, but the abnormal flag is set
        // for the scan-mode choice.
        disconnect(BluetoothGatt.GATT_SUCCESS, true)
    }

    final override fun onOpenChannelResponse() {
        Timber.d("[mac=$macAddress tid=$tileId] Open channel response")
        // Answers an open-channel response with TOA command 18 carrying the single byte 19.
        sendToaCommand(18, byteArrayOf(19))
    }

    final override fun onToaResponse(toaTransaction: ToaTransaction) {
        if (toaTransaction.opcode.toInt() == 1) {
            // Setting toaStarted keeps a later SRES write success from starting the TOA channel
            // again. TFC (command 15) goes before TDT when the Tile supports it.
            toaStarted = true
            if (isFeatureSupported(ToaSupportedFeature.TFC)) {
                val tfcTransaction = TfcTransaction(1, 1)
                sendToaCommand(15, tfcTransaction.toBytes())
            } else {
                requestTdt()
            }
        }
    }

    final override fun disconnect(status: Int, isAbNormal: Boolean) {
        val currentMode = gattMode
        // The scan mode is reported only if teardown has not started. The base disconnect runs in
        // every case.
        if (currentMode != BleGattMode.DISCONNECTING
                && currentMode != BleGattMode.DISCONNECTING_IN_ERROR
                && currentMode != BleGattMode.DISCONNECTED
                && currentMode != BleGattMode.GATT_CLOSED) {
            bleControlDelegate.setScanMode(macAddress, isAbNormal)
        }
        super.disconnect(status, isAbNormal)
    }

    final override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        super.onDescriptorWrite(gatt, descriptor, status)
        // In auth sessions each descriptor write calls requestDeviceInfo, which is how the auth
        // branch of onServicesDiscovered reaches the device-info step.
        if (needsAuth()) {
            requestDeviceInfo()
        }
    }

    final override fun onReset() {
        // do nothing
    }

    final override fun onTileInfoUpdated(name: String, color: String, identifier: String, version: String) {
        // do nothing
    }

    final override fun onTileUpdate(tileStatusFlag: Int, alertId: String, firmwareRevision: String, name: String, color: String) {

    }

    fun onActivationComplete() {
        // The current time stamps every event below. connectGatt runs even when tileId is null.
        val timestamp = timeProvider.currentTimeMillis()
        val tileId = tileId
        val isPrimary = isPrimaryDevice
        val address = macAddress

        // Reached from a MODE write success or a TMD opcode 3 response.
        bleControlDelegate.connectGatt(address, tileId, isPrimary)

        if (tileId != null) {
            // encodeAuthValue may return null. The publisher gets the triplet only when all three
            // are present, but the listeners get it even with null parts.
            val randA = encodeAuthValue(randA)
            val randT = encodeAuthValue(randT)
            val sresT = encodeAuthValue(sresT)

            if (randA != null && randT != null && sresT != null) {
                tileEventPublisher.publishAuthTriplet(macAddress, tileId, randA, randT, sresT, timestamp)
            }

            tileSeenListeners.notifyAuthTripletSeen(macAddress, tileId, randA, randT, sresT, timestamp)
            tileSeenListeners.dispatchTileSeen(address, tileId, timestamp)
        }

        // Pending state is cleared before the mode changes, so later disconnect callbacks find
        // nothing pending.
        clearPendingState()

        setGattMode(BleGattMode.CONNECTED_AND_IS_USER_TILE)
        bleControlDelegate.reportEvent(timestamp, macAddress, this.tileId, firmwareVersion)
    }

    /**
     * Request authentication.
     */
    fun requestAuth() {
        if (needsAuth()) {
            // In auth sessions, command 26 with randA is sent and authState moves 0→1 or 3→0;
            // states 1 and 2 are left as they are. Non-auth sessions start with the RAND read
            // instead (RAND read → randA write → SRES read).
            when (authState) {
                0 -> authState = 1
                3 -> authState = 0
            }
            sendConnectionlessCommand(26, randA)
        } else {
            readCharacteristic(randCharacteristic)
        }
    }

    /**
     * Write activation characteristic to start activation.
     */
    fun writeActivationValue() {
        val address = macAddress
        Timber.w("[mac=$address tid=$tileId] writing activation value")
        // With TMD, TOA command 11 carries [3, 2], answered in onDisassociateResponse. Otherwise
        // 0x99 goes to the mode characteristic, answered in onWriteSuccess. If that characteristic
        // is null, nothing is written.
        if (isFeatureSupported(ToaSupportedFeature.TMD)) {
            Timber.i("[mac=$address tid=$tileId] using TOA to write activation value")
            val tmd = TmdTransaction(byteArrayOf(3, 2))
            sendToaCommand(11, tmd.toBytes())
        } else {
            val characteristic = modeCharacteristic
            if (characteristic != null) {
                writeCharacteristic(characteristic, activationValue)
            }
        }
    }

    /**
     * Send the TDT config when supported, otherwise write the activation value.
     */
    fun requestTdt() {
        // Same test as isTdtRequired: TDT is skipped when the feature is missing or
        // tdtConfigString is null or empty. Command 4 sends TDT opcode 1, whose response goes on
        // to writeActivationValue.
        if (isFeatureSupported(ToaSupportedFeature.TDT) && !TextUtils.isEmpty(tdtConfigString)) {
            val config = TdtConfig(tdtConfigString)
            val tdtTransaction = TdtTransaction(1, config.toBytes())
            sendToaCommand(4, tdtTransaction.toBytes())
        } else {
            writeActivationValue()
        }
    }

    /**
     * The server's auth result arrived (finishAuthentication): tiles needing TDT get the auth
     * payload as a command; the others get SRES_A, over TOA when the tile uses TOA auth, else on
     * the SRES characteristic, whose write then goes on to the activation value.
     */
    val isTdtRequired: Boolean
        get() = isFeatureSupported(ToaSupportedFeature.TDT) && !TextUtils.isEmpty(tdtConfigString)

    /**
     * Stand-in value: the auth payload layout is not in the code, and the device is not rebuilt
     * here. A 4-byte MAC (the size of SRES) over this connection's randoms and tile id, keyed by
     * the tile's auth key; null until the auth key and randT are known.
     */
    val authPayload: ByteArray?
        get() {
            // Returns null while authKey or randT is unset. A key that is not valid Base64 makes
            // decode throw.
            val key = authKey ?: return null
            val tileRandom = randT ?: return null
            return cryptoDelegate.computeMac4(Base64.decode(key, Base64.DEFAULT), randA, tileRandom, tileIdBytes)
        }

    fun writeAuthCommand(code: Byte, payload: ByteArray?) {
        // A null payload is logged and dropped, so the caller gets no error. The Byte code is
        // widened with its sign: 0x90 becomes -112.
        if (payload == null) {
            Timber.w("[mac=$macAddress tid=$tileId] no auth payload, command $code not sent")
            return
        }
        sendConnectionlessCommand(code.toInt(), payload)
    }

    fun processAuthResponse(transaction: AuthTransaction?, sresA: ByteArray) {
        Timber.i("[mac=$macAddress tid=$tileId] processAuthResponse rsp=${transaction?.opcode} sresA: ${BytesUtils.toHex(sresA)}")
        // sresA is kept in every case, and transaction is only logged. Auth sessions send it as
        // command 16. Otherwise it is written to SRES, whose success then starts TOA or
        // activation.
        this.sresA = sresA
        if (needsAuth()) {
            writeAuthCommand(16.toByte(), sresA)
        } else {
            val characteristic = sresCharacteristic
            if (characteristic != null) {
                writeCharacteristic(characteristic, sresA)
            }
        }
    }

    fun requestDeviceInfo() {
        // In auth sessions, any missing field makes the Tile send device info through command 19
        // with TdiTransaction(1) instead of characteristic reads.
        if (needsAuth() && (tileId == null || firmwareVersion == null || modelNumber == null || hardwareVersion == null)) {
            sendConnectionlessCommand(19, TdiTransaction(1).toBytes())
        } else {
            val activation = activationService
            val deviceInfo = deviceInfoService
            if (activation != null && deviceInfo != null) {
                // Merges the two services' maps so one lookup searches both. A UUID found in both
                // keeps the device-info entry, since putAll overwrites.
                val allCharacteristics = BleUtils.buildUuidCharacteristicMap(activation.characteristics)
                val characteristics = BleUtils.buildUuidCharacteristicMap(deviceInfo.characteristics)
                allCharacteristics.putAll(characteristics)
                logServiceCharacteristics("devInfoService", deviceInfo.uuid.toString(), characteristics.keys)

                // Reads only the first missing field, in the order firmware, model, hardware, Tile
                // ID. Each read result calls back here, so when firmware is known and the model is
                // not, the model is read next. Once all fields are known, nothing is read.
                if (firmwareVersion == null && allCharacteristics.containsKey(BluetoothConstants.FIRMWARE_REVISION_UUID)) {
                    readCharacteristic(allCharacteristics[BluetoothConstants.FIRMWARE_REVISION_UUID])
                    return
                }
                if (modelNumber == null && allCharacteristics.containsKey(BluetoothConstants.MODEL_NUMBER_UUID)) {
                    readCharacteristic(allCharacteristics[BluetoothConstants.MODEL_NUMBER_UUID])
                    return
                }
                if (hardwareVersion == null && allCharacteristics.containsKey(BluetoothConstants.HARDWARE_REVISION_UUID)) {
                    readCharacteristic(allCharacteristics[BluetoothConstants.HARDWARE_REVISION_UUID])
                    return
                }
                if (tileId == null && allCharacteristics.containsKey(BluetoothConstants.TILE_ID_UUID)) {
                    readCharacteristic(allCharacteristics[BluetoothConstants.TILE_ID_UUID])
                }
            }
        }
    }

    final override fun onRssiRead(rssi: Int) {
        // do nothing
    }

    companion object {
        /**
         * Passed to GeneralUtils.sleep after a RAND write, before sresT is read.
         */
        internal const val ACTIVATION_WRITE_CHAR_DELAY = 100L

        /**
         * Passed to GeneralUtils.sleep after CONTROL and MODE writes.
         */
        internal const val DEFAULT_DISCONNECT_DELAY = 300L

        @JvmField
        val activationValue = byteArrayOf(0x99.toByte())
    }

    @JvmField
    var modeCharacteristic: BluetoothGattCharacteristic? = null

    @JvmField
    var toaStarted: Boolean = false

    @JvmField
    var retryCount: Int = 0

    /**
     * Set at the auth finish (TileBleClientImpl.finishAuthentication); securityLevel() returns it.
     */
    @JvmField
    var securityLevel: Int = 0

    // Used to create the {@link TdtConfig} object
    @JvmField
    var tdtConfigString: String? = null

    /**
     * Auth retry state: 0 idle, 1 command 26 sent, 2 Tile command sent after error 6, 3
     * acknowledged. requestAuth moves 3 back to 0, and onAuthResponse resets it to 0.
     */
    @JvmField
    var authState: Int = 0

    /**
     * The last auth response of the Tile (randT and sresT), kept for the auth finish.
     */
    @JvmField
    var authTransaction: AuthTransaction? = null

    /**
     * Passed on with the alert parameters and the connect request. No code shown sets it, so it
     * stays false.
     */
    @JvmField
    var isPrimaryDevice: Boolean = false
}
