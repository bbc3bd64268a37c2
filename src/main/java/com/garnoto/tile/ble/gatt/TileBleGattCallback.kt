/*
 * Drives one BLE connection to a Tile from connect to ready. After services are discovered, it
 * reads the device-info, battery and tile characteristics in turn. It then authenticates with a
 * random/response exchange, corrects the PPM, advertising interval and reset reason where they
 * differ from the expected settings, writes connection parameters and reports the tile as ready.
 * Tiles with a TOA channel run these stages as TOA commands whose replies land in the on…Response
 * overrides; other tiles use characteristic reads and writes that meet in onCharacteristicRead and
 * handleWriteComplete. Each stage starts the next from its completion callback, so the order rests
 * on shared flags such as isWritingPpm, isWritingAdvInt, isAdvIntIncorrect, resetReasonZero and
 * isReady. Song uploads, TRM RSSI sessions and TUC (UWB) responses run over the same callback once
 * the link is up.
 */
package com.garnoto.tile.ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.text.TextUtils
import android.util.Base64
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.ble.BleControlDelegate
import com.garnoto.tile.ble.BleThreadDelegate
import com.garnoto.tile.ble.RssiListener
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.featureflags.GattRefreshFeatureManager
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.responsibilities.SafeWaiterDelegate
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.toa.ToaProcessor
import com.garnoto.tile.toa.Tuc2Transaction
import com.garnoto.tile.utils.LogUtils
import com.garnoto.tile.utils.TileUtils
import com.pelsaza.android.ble.TileEventPublisher
import com.pelsaza.android.ble.gatt.DiagnosticCharacteristic
import com.pelsaza.android.ble.gatt.TcuParams
import com.pelsaza.android.ble.gatt.TileBleGattHelper
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TimeProvider
import com.pelsaza.featureflags.flags.TileRingFeatures
import com.pelsaza.toa.ToaAlertDelegate
import com.pelsaza.toa.ToaSupportedFeature
import com.pelsaza.toa.processor.CryptoDelegate
import com.pelsaza.toa.processor.TucProcessor
import com.pelsaza.toa.processor.TucProcessorImpl
import com.garnoto.tile.toa.ToaDataBlockUploader
import com.garnoto.tile.responsibilities.ToaDataBlockUploaderDelegate
import com.garnoto.tile.toa.AdvIntTransaction
import com.garnoto.tile.toa.AssertTransaction
import com.garnoto.tile.toa.AuthTransaction
import com.garnoto.tile.toa.DiagnosticData
import com.garnoto.tile.toa.PpmTransaction
import com.garnoto.tile.toa.SongTransaction
import com.garnoto.tile.toa.TcuTransaction
import com.garnoto.tile.toa.TdgTransaction
import com.garnoto.tile.toa.TdiTransaction
import com.garnoto.tile.toa.TdtConfig
import com.garnoto.tile.toa.TdtTransaction
import com.garnoto.tile.toa.TfcTransaction
import com.garnoto.tile.toa.TimeTransaction
import com.garnoto.tile.toa.TmdTransaction
import com.garnoto.tile.toa.ToaTransaction
import com.garnoto.tile.toa.TrmTransaction
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.BytesUtils
import com.pelsaza.utils.common.CryptoUtils
import com.pelsaza.utils.common.toHexDisplayString
import dagger.Lazy
import events.GattEventTask
import factory.FactoryCharTask
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Executor
import java.util.regex.Pattern
import tasks.GattConnectTask
import tasks.GattReadTask
import tasks.GattStatusTask
import timber.log.Timber
import callbacks.GattCallbackTask

/**
 * One instance serves one connection attempt: the init block gives it its own client random and
 * starts it in CONNECTING mode. A non-null tileId marks the tile as the user's and loads its Tile
 * record at once. With a null tileId, startAuthentication tries the lookup later.
 */
open class TileBleGattCallback(
    macAddress: String,
    tileId: String?,
    tilesDelegateLazy: Lazy<TilesDelegate>,
    safeWaiter: SafeWaiterDelegate,
    cryptoDelegate: CryptoDelegate,
    toaDataBlockUploader: ToaDataBlockUploader,
    songDataBlockUploader: ToaDataBlockUploader,
    tEADelegate: TileEventAnalyticsDelegate,
    triggerSongFileManager: TileSongFileManager,
    tileClock: TileClock,
    bleThreadDelegate: BleThreadDelegate,
    bleControlDelegate: BleControlDelegate,
    toaProc: ToaProcessor,
    partnerScannedDevicesCache: PartnerScannedDevicesCache,
    reverseRingListeners: ReverseRingListeners,
    tileSeenListeners: TileSeenListeners,
    userTileHelper: UserTileHelper,
    executor: Executor,
    tileEventPublisher: TileEventPublisher,
    tofuController: TofuController,
    gattRefreshFeatureManager: GattRefreshFeatureManager,
    proximityMeterFeatureManager: ProximityMeterFeatureManager,
    tileRingFeatures: TileRingFeatures
) : BaseBleGattCallback(
    macAddress,
    tilesDelegateLazy,
    cryptoDelegate,
    tEADelegate,
    tileClock,
    toaDataBlockUploader,
    bleThreadDelegate,
    bleControlDelegate,
    toaProc,
    partnerScannedDevicesCache,
    reverseRingListeners,
    tileSeenListeners,
    userTileHelper,
    executor,
    tileEventPublisher,
    tofuController,
    gattRefreshFeatureManager,
    proximityMeterFeatureManager,
    tileRingFeatures
) {
    /**
     * Raw FACTORY value, null until that characteristic is read. While it is null,
     * onCharacteristicRead lets a tile that does not require authentication skip waiting for the
     * auth chain.
     */
    var factoryCharValue: ByteArray? = null
    var songFileName: String? = null
    /**
     * Set only by finishConnection, for user tiles and others alike. onConnected, onDisconnected,
     * onTcuResponse and writeConnectionParams branch on it to tell a link still in setup from one
     * that has finished.
     */
    var isReady = false
    /**
     * Created lazily by obtainTucProcessor and then reused for every TUC response on this link.
     * tucProcessor() returns the field as is, so it is null before the first TUC response.
     */
    var tucProcessor: TucProcessorImpl? = null

    override fun tucProcessor(): Any? = tucProcessor
    /**
     * Battery level read as an unsigned byte (0 to 255). After building the diagnostic payload,
     * finishConnection replaces it with -1 when authentication is required or no level was read.
     */
    var integerCharValue: Int? = null
    var factoryCharacteristic: BluetoothGattCharacteristic? = null
    var connIntervalCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Starts true, so no reset-reason write happens before diagnostics are read. A diagnostic read
     * with a nonzero reset reason clears it, and the DIAGNOSTIC write completion sets it back.
     */
    var resetReasonZero = true
    /**
     * UUIDs already read on this link. readFromQueue passes this set to the queue's select along
     * with the service map.
     */
    val readCharacteristicUuids: HashSet<UUID> = HashSet()
    /**
     * Listener for a TRM RSSI session. startTrmSession sets it, stopTrmSession clears it, and
     * onTrmResponse uses it for both updates and errors.
     */
    var trmListener: RssiListener? = null

    // The connection described as the connection logs describe it.
    val connectionInfo: String
        get() = toString()

    /**
     * Callback object handed to the song uploader in onSongResponse; it reaches back into this
     * connection through the outer instance.
     */
    val songBlockCommunicator: ToaDataBlockUploaderDelegate.ToaDataBlockCommunicator =
        object : ToaDataBlockUploaderDelegate.ToaDataBlockCommunicator {
            override fun onUploadStarted() {
                val callback = this@TileBleGattCallback
                callback.songFileManager.deleteFirmware(callback.tileId, callback.songFileName)
                callback.bleControlDelegate.onToaTransferFailed(
                    ToaAlertDelegate.ToaTransferType.TPFS, callback.tileId,
                    "onFwFileReadFailure file=" + callback.songFileName
                )
            }

            // Each block goes out as command 5 wrapping SONG opcode 5. When the tile does not list
            // TPFS, the block is dropped with no error report.
            override fun sendData(data: ByteArray?) {
                if (isFeatureSupported(ToaSupportedFeature.TPFS)) {
                    sendToaCommand(5, SongTransaction(5, data).toBytes())
                }
            }
        }

    val safeWaiterDelegate: SafeWaiterDelegate = safeWaiter
    /**
     * Supplied as the song uploader. onSongResponse casts it to ToaDataBlockUploader at every use,
     * so the instance passed in must be of that class.
     */
    val dataBlockUploaderDelegate: ToaDataBlockUploaderDelegate = songDataBlockUploader
    val songFileManager: TileSongFileManager = triggerSongFileManager
    val seenListeners: TileSeenListeners = tileSeenListeners

    /**
     * A known tileId makes this a user tile from the start. The id's hex string becomes
     * tileIdBytes, and the Tile record is fetched now so that authKey and firmware settings are
     * there for the read and write handlers.
     */
    init {
        if (tileId != null) {
            this.tileId = tileId
            isUserTile = true
            tileIdBytes = BytesUtils.hexToBytes(tileId)
            tile = tilesDelegateLazy.get().getTileById(tileId)
        }
        // randA is the client random for this link, 16 bytes from the crypto delegate.
        // onAuthResponse may cut it to 14 bytes for TOA tiles.
        randA = cryptoDelegate.generateRandom16()
        setGattMode(BleGattMode.CONNECTING)
        Timber.i("[mac=$macAddress tid=$tileId] > connectPeripheral: " + toString())
    }

    /**
     * Returns false only when the queue selects nothing for this service, which lets
     * readNextCharacteristic move on to the next service. A chosen read is posted to the BLE
     * thread with a 200 ms delay. If the GATT handle is already null, the link is disconnected
     * instead, but true is still returned, so the caller does not also finish the connection.
     */
    fun readFromQueue(
        map: HashMap<UUID, BluetoothGattCharacteristic>,
        characteristicReadQueue: TileBleGattHelper.CharacteristicReadQueue
    ): Boolean {
        val characteristic: BluetoothGattCharacteristic =
            characteristicReadQueue.select(readCharacteristicUuids, map, tileId, isUserTile, requiresAuth())
                ?: return false
        Timber.i("[mac=$macAddress tid=$tileId] " + LogUtils.readRequestMessage(characteristic.uuid, TileUtils.formatMacAddress(macAddress)))
        if (bluetoothGatt != null) {
            bleThreadDelegate.postDelayed(GattReadTask(this, characteristic, 1), 200L)
        } else {
            disconnect(0, true)
        }
        return true
    }

    /** The client nonce of the link's authentication, as finishConnection publishes it. */
    val nonce: String?
        get() = encodeAuthValue(randA)

    /**
     * Events and statuses are wrapped in tasks and handed to the executor rather than handled
     * inline.
     */
    final override fun postGattEvent(event: String, address: String, tileId: String, info: String) {
        executor.execute(GattEventTask(this, address, tileId, info, event, 4))
    }

    /**
     * Lets the setup chain go on when a tile lacks an optional characteristic. It drives
     * handleWriteComplete as a successful write would, but with didWrite false, so only the
     * success logging and analytics are left out.
     */
    fun skipWriteCharacteristic(uuid: UUID) {
        Timber.i(
            "[mac=$macAddress tid=$tileId] Not Writing $uuid name: " + LogUtils.characteristicName(uuid) +
                " treating as if successfully wrote to char"
        )
        handleWriteComplete(uuid, false)
    }

    final override fun postGattStatus(
        status: Int,
        event: String,
        address: String,
        tileId: String,
        info: String
    ) {
        executor.execute(GattStatusTask(this, address, tileId, info, status, event))
    }

    /**
     * Marks an adv-int write as in progress before sending. TOA tiles get the interval as a 4-byte
     * little-endian int; for example, 3200 becomes 80 0C 00 00. Other tiles get one byte on the
     * ADV_INT characteristic, or go straight to completion handling when that characteristic is
     * missing. The write-OK response and handleWriteComplete clear the flag, and the disconnect
     * and write-failure paths read it to report an unfinished write.
     */
    fun startAdvIntWrite() {
        isWritingAdvInt = true
        val advInt = userTileHelper.expectedAdvertisingInterval(tile)
        if (isFeatureSupported(ToaSupportedFeature.ADV_INT)) {
            val array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(advInt).array()
            sendToaCommand(7, AdvIntTransaction(3, array).toBytes())
        } else if (advIntCharacteristic == null) {
            skipWriteCharacteristic(BluetoothConstants.ADV_INT_CHAR_UUID)
        } else {
            writeCharacteristic(advIntCharacteristic, byteArrayOf(BytesUtils.intToByte(advInt)))
        }
    }

    /**
     * Same three-way choice as startAdvIntWrite, applied to the PPM value: a TOA PPM command, a
     * one-byte characteristic write, or skipWriteCharacteristic when the characteristic is
     * missing. toByte keeps only the low 8 bits of the expected value.
     */
    fun startPpmWrite() {
        isWritingPpm = true
        val ppm: Int = UserTileHelper.expectedPpm(tile)
        if (isFeatureSupported(ToaSupportedFeature.PPM)) {
            sendToaCommand(6, PpmTransaction(3, ppm.toByte()).toBytes())
        } else {
            val characteristic = ppmCharacteristic
            if (characteristic == null) {
                skipWriteCharacteristic(BluetoothConstants.PPM_CHAR_UUID)
            } else {
                writeCharacteristic(characteristic, byteArrayOf(ppm.toByte()))
            }
        }
    }

    /**
     * Opcode 3 acknowledges a write: onAdvIntWriteDone runs only when the echoed value equals the
     * expected interval. Opcode 2 reports the tile's current interval, which is compared only when
     * firmware settings are valid and the expected value is nonzero. A mismatch starts a write
     * whose acknowledgement comes back here as opcode 3.
     */
    final override fun onAdvIntResponse(advIntTransaction: AdvIntTransaction) {
        val code = advIntTransaction.opcode.toInt()
        if (code == 3) {
            isWritingAdvInt = false
            if (BytesUtils.readInt(advIntTransaction.payload, ByteOrder.LITTLE_ENDIAN) == userTileHelper.expectedAdvertisingInterval(tile)) {
                onAdvIntWriteDone("")
            }
            // On tiles with TDG, the last diagnostic page already called writeConnectionParams, so
            // only tiles without TDG finish setup from this acknowledgement.
            if (!isFeatureSupported(ToaSupportedFeature.TDG)) {
                finishConnection()
            }
        } else if (code == 2) {
            val hasTileSettings = !userTileHelper.isFirmwareExpired(tile)
            val expectedAdvInt = userTileHelper.expectedAdvertisingInterval(tile)
            val advIntInMs = BytesUtils.readInt(advIntTransaction.payload, ByteOrder.LITTLE_ENDIAN)
            // Example: valid settings, expected 3200 and reported 2000 give true and start a
            // write. An expected value of 0 or expired firmware settings never count as incorrect.
            val isAdvIntIncorrect =
                hasTileSettings && expectedAdvInt != 0 && advIntInMs != expectedAdvInt
            this.isAdvIntIncorrect = isAdvIntIncorrect
            if (isAdvIntIncorrect) {
                startAdvIntWrite()
                Timber.i("[mac=$macAddress tid=$tileId] expectedAdvInt=$expectedAdvInt isAdvIncorrect=${this.isAdvIntIncorrect}")
            }
            currentAdvInt = advIntInMs
        } else if (code == 16 || code == 17) {
            // Error responses are only logged. isWritingAdvInt stays set, so a later disconnect
            // still reports the write as unfinished.
            val responseName = when (advIntTransaction.opcode.toInt()) {
                1 -> "ADV_INT_RSP_READ_FEATURES_OK"
                2 -> "ADV_INT_RSP_READ_VAL_OK"
                3 -> "ADV_INT_RSP_WRITE_VAL_OK"
                16 -> "ADV_INT_RSP_ERROR_PARAMETERS"
                17 -> "ADV_INT_RSP_ERROR_UNSUPPORTED"
                else -> "RESPONSE_NOT_FOUND"
            }
            Timber.e("[mac=$macAddress tid=$tileId] " + BleUtils.formatRspError(responseName, toHexDisplayString(advIntTransaction.payload)))
        }
    }

    /**
     * Turns tile debug output into a log line chosen by opcode; any other opcode logs a null
     * message. The payload must be at least as long as the fixed header for its opcode: 2 bytes
     * for opcode 1, 10 for opcode 2 and 4 for opcode 5. A shorter payload gives a negative array
     * size and the allocation throws.
     */
    final override fun onAssertResponse(assertTransaction: AssertTransaction) {
        val msg: String? = when (assertTransaction.opcode.toInt()) {
            1 -> {
                val lineBytes = ByteArray(2)
                val payload = assertTransaction.payload
                val fileBytes = ByteArray(payload.size - 2)
                BytesUtils.split(payload, lineBytes, fileBytes)
                val line = ByteBuffer.wrap(lineBytes).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
                "RSP_ERR line=" + line + " file=" + String(fileBytes)
            }
            2 -> {
                val lineBytes = ByteArray(2)
                val param0Bytes = ByteArray(4)
                val param1Bytes = ByteArray(4)
                val payload = assertTransaction.payload
                // Layout: a 2-byte line, two 4-byte parameters, then the file name in the
                // remaining payload.size - 10 bytes.
                val fileBytes = ByteArray(payload.size - 10)
                BytesUtils.split(payload, lineBytes, param0Bytes, param1Bytes, fileBytes)
                val line = ByteBuffer.wrap(lineBytes).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
                "RSP_INFO line=" + line + " param0=" + BytesUtils.bytesToInt(param0Bytes) + " param1=" + BytesUtils.bytesToInt(
                    param1Bytes
                ) + " file=" + String(fileBytes)
            }
            3 -> {
                val payload = assertTransaction.payload
                val textBytes = ByteArray(payload.size)
                BytesUtils.split(payload, textBytes)
                "RSP_PRINTF str=" + String(textBytes)
            }
            4 -> {
                val payload = assertTransaction.payload
                val textBytes = ByteArray(payload.size)
                BytesUtils.split(payload, textBytes)
                "RSP_STR str=" + String(textBytes)
            }
            5 -> {
                val valueBytes = ByteArray(4)
                val payload = assertTransaction.payload
                val textBytes = ByteArray(payload.size - 4)
                BytesUtils.split(payload, valueBytes, textBytes)
                "RSP_STR_INT str=" + String(textBytes) + " valInt=" + BytesUtils.bytesToInt(
                    valueBytes
                ) + " valHex=" + BytesUtils.bytesToHex(
                    valueBytes
                )
            }
            else -> null
        }
        Timber.d(msg)
    }

    /**
     * Bytes 0 to 9 of the payload are the tile's random, zero-padded to 16 bytes as randT; bytes
     * 10 to 13 are its 4-byte response, sresT. A payload shorter than 14 bytes makes arraycopy
     * throw. randA is cut to 14 bytes for TOA tiles and kept at 16 otherwise. User tiles then send
     * it with connectionless command 16; other tiles go straight to finishConnection.
     */
    final override fun onAuthResponse(authTransaction: AuthTransaction) {
        val randTBytes = ByteArray(10)
        System.arraycopy(authTransaction.payload, 0, randTBytes, 0, 10)
        randT = Arrays.copyOf(randTBytes, 16)
        val sresTBytes = ByteArray(4)
        System.arraycopy(authTransaction.payload, 10, sresTBytes, 0, 4)
        sresT = sresTBytes
        randA = Arrays.copyOf(randA, if (isToaTile()) 14 else 16)
        if (isUserTile) {
            sendConnectionlessCommand(16, randA)
        } else {
            finishConnection()
        }
    }

    /**
     * Only logs. The next setup step after a write runs from onWriteSuccess, through
     * handleWriteComplete.
     */
    final override fun onCharacteristicWriteDone(status: Int, bluetoothGattCharacteristic: BluetoothGattCharacteristic) {
        Timber.i(
            "[mac=$macAddress tid=$tileId] " +
                LogUtils.readResultMessage(bluetoothGattCharacteristic.uuid, TileUtils.formatMacAddress(macAddress), true)
        )
    }

    /**
     * Central step of setup without TOA. Each read value is stored by service and characteristic
     * and may start the next auth or correction step. The tail then decides whether to read RAND,
     * stop and wait, read the next queued characteristic, or finish.
     */
    final override fun onCharacteristicRead(
        bluetoothGattCharacteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // Recorded before any branching, so the set holds this UUID even when a branch below
        // returns early.
        readCharacteristicUuids.add(bluetoothGattCharacteristic.uuid)
        val forest = Timber.Forest
        forest.i(
            "[mac=$macAddress tid=$tileId] " + LogUtils.readResultMessage(
                bluetoothGattCharacteristic.uuid,
                TileUtils.formatMacAddress(macAddress),
                false
            )
        )
        val serviceUuid: UUID = bluetoothGattCharacteristic.service.uuid
        if (serviceUuid == tileService.uuid) {
            val characteristicUuid: UUID = bluetoothGattCharacteristic.uuid
            // Auth step 1 on the characteristic path: keep the tile's random and answer by writing
            // randA. The write completion then reads SRES, in handleWriteComplete.
            if (BluetoothConstants.RAND_CHAR_UUID == characteristicUuid) {
                randT = value
                writeCharacteristic(randCharacteristic, randA)
                analyticsDelegate.logRandTRead(tileId, firmwareVersion, hardwareVersion, BytesUtils.bytesToHex(randT))
            } else if (BluetoothConstants.SRES_CHAR_UUID == characteristicUuid) {
                sresT = value
                val authKey: String? = tile?.authKey
                this.authKey = authKey
                if (authKey != null) {
                    // sresA, only when the Tile's sresT matches (as TilesManager checks it).
                    val sresCalc = CryptoUtils.computeSres(Base64.decode(authKey, Base64.DEFAULT), randA, randT)
                    val sres: ByteArray? = if (Arrays.equals(sresT, sresCalc.second)) sresCalc.first else null
                    sresA = sres
                    if (sres != null) {
                        if (isToaTile()) {
                            sendConnectionlessCommand(16, randA)
                        } else {
                            writeCharacteristic(sresCharacteristic, sres)
                        }
                    }
                }
                analyticsDelegate.logSresTRead(tileId, firmwareVersion, hardwareVersion, BytesUtils.bytesToHex(sresT))
            } else if (BluetoothConstants.DIAGNOSTIC_CHAR_UUID == characteristicUuid) {
                diagnosticBytes = value
                val diagnosticCharacteristic = DiagnosticCharacteristic(value)
                forest.i(
                    "[mac=$macAddress tid=$tileId] < didReadDiagonistic: address= " +
                        TileUtils.formatMacAddress(macAddress) + " diag=" + diagnosticCharacteristic
                )
                val ppmValue = diagnosticCharacteristic.ppm.toInt() and 0xFF
                val advIntValue = diagnosticCharacteristic.advInterval.toInt() and 0xFF
                resetReasonZero = (diagnosticCharacteristic.resetReason.toInt() and 0xFF) == 0
                val hasTileSettings: Boolean = !userTileHelper.isFirmwareExpired(tile)
                val expectedPpm: Int = UserTileHelper.expectedPpm(tile)
                val expectedAdvInt: Int = userTileHelper.expectedAdvertisingInterval(tile)
                isPpmIncorrect = hasTileSettings && expectedPpm != 0 && expectedPpm != ppmValue
                isAdvIntIncorrect = hasTileSettings && expectedAdvInt != 0 && expectedAdvInt != advIntValue
                if (isFeatureSupported(ToaSupportedFeature.ADV_INT)) {
                    // With ADV_INT support, the expected value is scaled before comparing; for
                    // example, 3200 * 0.625 / 100 = 20, and toInt drops any fraction. The result
                    // replaces the comparison made on the line above.
                    val advIntMs = (expectedAdvInt * 0.625 / 100.0).toInt()
                    isAdvIntIncorrect = hasTileSettings && advIntMs != 0 && advIntMs != advIntValue
                }
                forest.i("[mac=$macAddress tid=$tileId] areFirmwareValuesValid=$hasTileSettings expectedPpm=$expectedPpm expectedAdvInt=$expectedAdvInt")
                forest.i("[mac=$macAddress tid=$tileId] isPpmIncorrect=$isPpmIncorrect isAdvIntIncorrect=$isAdvIntIncorrect")
                currentPpm = ppmValue
                currentAdvInt = advIntValue
                checkDiagnosticValues()
            } else if (BluetoothConstants.FACTORY_CHAR_UUID == characteristicUuid) {
                // FACTORY must be exactly one byte. Any other length disconnects with an error. A
                // nonzero byte posts a FactoryCharTask and writes 0 back, and that write's
                // completion calls finishConnection. A zero byte finishes setup at once.
                factoryCharValue = value
                val advIntSettingExists = !userTileHelper.isFirmwareExpired(tile) && userTileHelper.expectedAdvertisingInterval(tile) != 0
                val expectedAdvInt: Int = userTileHelper.expectedAdvertisingInterval(tile)
                forest.i(
                    "[mac=$macAddress tid=$tileId] fwVersion=$firmwareVersion doesAdvIntSettingExist=$advIntSettingExists wantedAdvInt=$expectedAdvInt"
                )
                if (value.size != 1) {
                    forest.e("[mac=$macAddress tid=$tileId] FACTORY char wasn't long enough")
                    disconnect(0, true)
                } else if (value[0] != 0.toByte()) {
                    forest.i("[mac=$macAddress tid=$tileId] FACTORY char wasn't 0")
                    bleThreadDelegate.post(FactoryCharTask(expectedAdvInt, 3, this))
                    writeCharacteristic(factoryCharacteristic, byteArrayOf(0))
                } else {
                    forest.i("[mac=$macAddress tid=$tileId] FACTORY char was 0")
                    finishConnection()
                }
            }
        } else if (serviceUuid == deviceInfoService.uuid) {
            val characteristicUuid: UUID = bluetoothGattCharacteristic.uuid
            if (BluetoothConstants.FIRMWARE_REVISION_UUID == characteristicUuid) {
                firmwareVersion = String(value)
            } else if (BluetoothConstants.MODEL_NUMBER_UUID == characteristicUuid) {
                modelNumber = String(value)
            } else if (BluetoothConstants.HARDWARE_REVISION_UUID == characteristicUuid) {
                hardwareVersion = String(value)
            }
        } else if (serviceUuid == batteryService.uuid) {
            if (BluetoothConstants.BATTERY_LEVEL_UUID == bluetoothGattCharacteristic.uuid) {
                integerCharValue = bluetoothGattCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            }
        }
        // A tile with a non-empty tileId that requires auth and has not read RAND yet starts that
        // read instead of the next queued characteristic.
        if (requiresAuth() && !GeneralUtils.isEmpty(tileId) && randT == null) {
            // Authentication still needs the tile's random value
            forest.i("[mac=$macAddress tid=$tileId] " + LogUtils.readRequestMessage(BluetoothConstants.RAND_CHAR_UUID, TileUtils.formatMacAddress(macAddress)))
            readCharacteristic(randCharacteristic)
            forest.d("[mac=$macAddress tid=$tileId] ~~~~~~ ON READ READ RT ~~~~~~~~")
        } else {
            // A known tile stops here, leaving the auth write chain to drive the next step, unless
            // auth may be skipped. Skipping needs no auth requirement plus either no FACTORY value
            // yet or an empty authKey. Without a skip, the tile waits while sresT is missing or an
            // authKey exists. Example: auth required with an authKey present always returns here.
            if (tileId != null) {
                val skipAuthCheck = !requiresAuth() &&
                    (factoryCharValue == null || TextUtils.isEmpty(tile?.authKey))
                if (!skipAuthCheck && (sresT == null || !TextUtils.isEmpty(tile?.authKey))) {
                    forest.i("[mac=$macAddress tid=$tileId] ~~~~~~ ON READ NONE ~~~~~~~~")
                    return
                }
            }
            // Reading moves on service by service. When no service has anything left to read,
            // setup finishes.
            val isReadingAnother = readNextCharacteristic()
            forest.i("[mac=$macAddress tid=$tileId] ~~~~~~ ON READ isReadingAnother=$isReadingAnother ~~~~~~~~")
            if (!isReadingAnother) {
                finishConnection()
            }
        }
    }

    /**
     * Any characteristic reported here other than OPTIONAL_WRITE_CHAR ends the link with
     * disconnect(0, true).
     */
    final override fun onCharacteristicNotified(bluetoothGattCharacteristic: BluetoothGattCharacteristic) {
        val uuid = bluetoothGattCharacteristic.uuid
        Timber.i("[mac=$macAddress tid=$tileId] " + LogUtils.writeResultMessage(bluetoothGattCharacteristic.uuid, TileUtils.formatMacAddress(macAddress), true))
        if (BluetoothConstants.OPTIONAL_WRITE_CHAR_UUID != uuid) {
            disconnect(0, true)
        }
    }

    final override fun onWriteSuccess(uuid: UUID) {
        handleWriteComplete(uuid, true)
    }

    /**
     * isReady is checked before the status, so a link that had finished setup reports the tile as
     * seen even when this callback brings a failure. On success, the mode becomes CONNECTED and a
     * GattConnectTask is posted to the BLE thread, which the log marks as the start of service
     * discovery. On failure, the attempt is reported and the common disconnect handling runs.
     */
    final override fun onConnected(status: Int) {
        if (isReady) {
            bleControlDelegate.onTileSeen(macAddress, tileId, requiresAuth())
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Timber.i("[mac=$macAddress tid=$tileId] < didConnectPeripheral: " + toString())
            setGattMode(BleGattMode.CONNECTED)
            Timber.i("[mac=$macAddress tid=$tileId] > discoverServices: [FEED] " + toString())
            bleThreadDelegate.post(GattConnectTask(this, 1))
            bleControlDelegate.onGattConnected()
            return
        }
        Timber.i("[mac=$macAddress tid=$tileId] < didFailToConnectPeripheral error:(null)  " + toString() + " status=" + status)
        bleControlDelegate.onConnectFailed(connectionInfo)
        handleDisconnect(status)
    }

    /**
     * handleDisconnect runs first, then the cause is classified. GATT_FAILURE counts as a GATT
     * error, a drop before isReady as a disconnect before ready, and anything else as an ordinary
     * disconnect. A PPM or adv-int write still in progress is then closed out, with PPM taking
     * priority when both flags are set.
     */
    final override fun onDisconnected(status: Int) {
        handleDisconnect(status)
        if (status == BluetoothGatt.GATT_FAILURE) {
            bleControlDelegate.onGattError(macAddress, connectionInfo)
            Timber.i("[mac=$macAddress tid=$tileId] < didFailToConnectPeripheral error:(null)  " + toString() + " status=" + status)
        } else if (!isReady) {
            bleControlDelegate.onDisconnectBeforeReady(macAddress, connectionInfo)
            Timber.i("[mac=$macAddress tid=$tileId] < didFailToConnectPeripheral error:(null)  " + toString() + " status=" + status)
        } else {
            Timber.i("[mac=$macAddress tid=$tileId] < didDisconnectPeripheral error:(null) " + toString() + " status=" + status)
        }
        if (isWritingPpm) {
            onPpmWriteDone()
        } else if (isWritingAdvInt) {
            onAdvIntWriteDone("[mac=$macAddress tid=$tileId] tile disconnected")
        }
    }

    /**
     * isError chooses between DISCONNECTING_IN_ERROR, which also closes out an unfinished PPM or
     * adv-int write, and plain DISCONNECTING, which leaves the flags alone.
     */
    final override fun onWriteFailure(isError: Boolean) {
        if (isError) {
            setGattMode(BleGattMode.DISCONNECTING_IN_ERROR)
            if (isWritingPpm) {
                onPpmWriteDone()
            } else if (isWritingAdvInt) {
                onAdvIntWriteDone("[mac=$macAddress tid=$tileId] onCharacteristicWriteFailure")
            }
        } else {
            setGattMode(BleGattMode.DISCONNECTING)
        }
    }

    /**
     * Sends command 18 with a single fixed byte as its payload.
     */
    final override fun sendHandshake() {
        sendToaCommand(18, byteArrayOf(19))
    }

    /**
     * Same shape as onAdvIntResponse: opcode 3 acknowledges a write, opcode 2 reports the current
     * value, and opcodes 16 and 17 are logged errors. Without TDG support, the acknowledgement
     * continues the correction chain. It starts the adv-int write if that value was also wrong,
     * and otherwise finishes setup.
     */
    final override fun onPpmResponse(ppmTransaction: PpmTransaction) {
        val code = ppmTransaction.opcode.toInt()
        if (code == 3) {
            isWritingPpm = false
            // onPpmWriteDone runs only when the echoed first byte equals the expected PPM;
            // isWritingPpm was already cleared on the line above either way.
            if (ppmTransaction.payload[0].toInt() == UserTileHelper.expectedPpm(tile)) {
                onPpmWriteDone()
            }
            if (!isFeatureSupported(ToaSupportedFeature.TDG)) {
                if (isAdvIntIncorrect) {
                    startAdvIntWrite()
                } else {
                    finishConnection()
                }
            }
        } else if (code == 2) {
            val hasTileSettings = !userTileHelper.isFirmwareExpired(tile)
            val expectedPpm = UserTileHelper.expectedPpm(tile)
            val ppmValue = ppmTransaction.payload[0]
            // An expected PPM of 0 or expired firmware settings never mark the value as wrong. A
            // mismatch starts a write whose acknowledgement returns here as opcode 3.
            val ppmIncorrect =
                hasTileSettings && expectedPpm != 0 && ppmValue.toInt() != expectedPpm
            isPpmIncorrect = ppmIncorrect
            if (ppmIncorrect) {
                startPpmWrite()
                Timber.d("[mac=$macAddress tid=$tileId] expectedPpm=$expectedPpm isPpmIncorrect=$isPpmIncorrect")
            }
            currentPpm = ppmValue.toInt()
        } else if (code == 16 || code == 17) {
            val responseName = when (ppmTransaction.opcode.toInt()) {
                1 -> "PPM_RSP_READ_FEATURES_OK"
                2 -> "PPM_RSP_READ_VAL_OK"
                3 -> "PPM_RSP_WRITE_VAL_OK"
                16 -> "PPM_RSP_ERROR_PARAMETERS"
                17 -> "PPM_RSP_ERROR_UNSUPPORTED"
                else -> "RESPONSE_NOT_FOUND"
            }
            Timber.e(
                "[mac=$macAddress tid=$tileId] " + BleUtils.formatRspError(
                    responseName,
                    toHexDisplayString(ppmTransaction.payload)
                )
            )
        }
    }

    /**
     * Both RSSI callbacks do nothing when no rssiListener is registered.
     */
    final override fun onReadRemoteRssiFailure(status: Int) {
        Timber.d("onReadRemoteRssiFailure")
        val rssiListener = this.rssiListener ?: return
        rssiListener.onRssiError("onReadRemoteRssiFailure: gattStatusCode=$status")
    }

    final override fun onRssiRead(rssi: Int) {
        val rssiListener = this.rssiListener ?: return
        rssiListener.onRssiUpdate(rssi)
    }

    /**
     * Records the failed discovery in the mode, then disconnects with disconnect(0, true).
     */
    final override fun onServiceDiscoveryFailed() {
        Timber.i("[mac=$macAddress tid=$tileId] " + LogUtils.serviceDiscoveryMessage(toString(), true))
        setGattMode(BleGattMode.CONNECTED_AND_FAILED_SERVICE_DISCOVERY)
        disconnect(0, true)
    }

    /**
     * FACTORY and CONN_INTERVAL are looked up once here and may stay null; writeConnectionParams
     * then skips the interval write. TOA tiles continue by setting up the TOA channel, and other
     * tiles start the characteristic reads. When nothing can be read, the link is disconnected.
     */
    final override fun onServicesDiscovered() {
        Timber.i("[mac=$macAddress tid=$tileId] " + LogUtils.serviceDiscoveryMessage(toString(), false))
        setGattMode(BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED)
        factoryCharacteristic = findCharacteristic(
            tileService, BluetoothConstants.FACTORY_CHAR_UUID
        )
        connIntervalCharacteristic = findCharacteristic(
            tileService, BluetoothConstants.CONN_INTERVAL_CHAR_UUID
        )
        if (isToaTile()) {
            setUpToaChannel()
        } else if (!readNextCharacteristic()) {
            Timber.i("[mac=$macAddress tid=$tileId] CH NOT AVAILABLE!!!")
            disconnect(0, false)
        }
    }

    /**
     * Song transfer handling, with super running first. Opcode 7 is the song map, 4 asks for data,
     * 5 acknowledges a block, 6 ends the transfer and 32 is an error.
     */
    final override fun onSongResponse(songTransaction: SongTransaction) {
        super.onSongResponse(songTransaction)
        val code = songTransaction.opcode.toInt()
        var songNumber: Short = -1
        if (code == 7) {
            val songMap = songTransaction.payload
            // Only a payload whose length is a nonzero multiple of 3 is scanned, and the first
            // entry flagged 1 wins. Example: 00 05 00 01 0A 00 gives song 10. With no flagged
            // entry or a bad length, -1 is reported.
            if (songMap.size >= 3 && songMap.size % 3 == 0) {
                // Each entry is three bytes: a flag followed by a little-endian song number
                var i = 0
                while (i < songMap.size) {
                    if (songTransaction.payload[i] == 1.toByte()) {
                        songNumber = ByteBuffer.wrap(
                            byteArrayOf(
                                songTransaction.payload[i + 1],
                                songTransaction.payload[i + 2]
                            )
                        ).order(
                            ByteOrder.LITTLE_ENDIAN
                        ).short
                        break
                    }
                    i += 3
                }
            }
            bleControlDelegate.onSongMapRead(songNumber, tileId)
        } else if (code == 4) {
            // Needs a song name set by sendSongFile. The payload's little-endian int is the block
            // to start from, and the uploader is given the TOA packet size minus one.
            if (!TextUtils.isEmpty(songFileName)) {
                val blockId = BytesUtils.readInt(songTransaction.payload, ByteOrder.LITTLE_ENDIAN)
                val file: File? = songFileManager.prepareTransferFile(tileId, songFileName)
                (dataBlockUploaderDelegate as ToaDataBlockUploader).uploadDataBlock(
                    songBlockCommunicator,
                    file,
                    blockId,
                    0,
                    toaProcessor.packetSize - 1
                )
            } else {
                bleControlDelegate.onToaTransferFailed(
                    ToaAlertDelegate.ToaTransferType.TPFS, tileId,
                    "tried to program song without expectedFindSong"
                )
            }
        } else if (code == 5) {
            val songUploader: ToaDataBlockUploader =
                dataBlockUploaderDelegate as ToaDataBlockUploader
            if (songUploader.isUploading()) {
                songUploader.sendNextBlock()
            }
            bleControlDelegate.onToaTransferProgress(
                tileId,
                ToaAlertDelegate.ToaTransferType.TPFS,
                songUploader.uploadProgress
            )
        } else if (code == 6) {
            songFileManager.deleteFirmware(tileId, songFileName)
            val songUploader: ToaDataBlockUploader =
                dataBlockUploaderDelegate as ToaDataBlockUploader
            songUploader.startUpload()
            bleControlDelegate.onToaTransferComplete(
                ToaAlertDelegate.ToaTransferType.TPFS,
                tileId,
                songFileName
            )
        } else if (code == 32) {
            val responseName = when (code) {
                32 -> "TOA_SONG_RSP_ERROR"
                1 -> "TOA_SONG_RSP_READ_FEATURES_OK"
                2 -> "TOA_SONG_RSP_PLAY_OK"
                3 -> "TOA_SONG_RSP_STOP_OK"
                4 -> "TOA_SONG_RSP_PROGRAM_READY"
                5 -> "TOA_SONG_RSP_BLOCK_OK"
                6 -> "TOA_SONG_RSP_PROGRAM_COMPLETE"
                7 -> "TOA_SONG_RSP_SONG_MAP"
                else -> "RESPONSE_NOT_FOUND"
            }
            val errorMessage = BleUtils.formatRspError(responseName, toHexDisplayString(songTransaction.payload))
            Timber.e("[mac=$macAddress tid=$tileId] $errorMessage")
            // Error code 18 while a song is playing counts only as a failed play and leaves the
            // transfer file alone. Every other error deletes the song file, calls startUpload and
            // reports a failed transfer with the formatted message.
            if (isPlayingSong && songTransaction.opcode.toInt() == 32 && songTransaction.errorCode.toInt() == 18) {
                bleControlDelegate.onSongPlayFailed(tileId)
                onToaSessionReady()
                return
            }
            songFileManager.deleteFirmware(tileId, songFileName)
            val songUploader: ToaDataBlockUploader =
                dataBlockUploaderDelegate as ToaDataBlockUploader
            songUploader.startUpload()
            bleControlDelegate.onToaTransferFailed(
                ToaAlertDelegate.ToaTransferType.TPFS,
                tileId,
                errorMessage
            )
        }
    }

    /**
     * Both the write acknowledgement (3) and an error (32) end setup if it has not finished, so a
     * rejected TCU write does not keep the tile from becoming ready.
     */
    final override fun onTcuResponse(tcuTransaction: TcuTransaction) {
        val code = tcuTransaction.opcode.toInt()
        if (code == 3) {
            if (!isReady) {
                finishConnection()
            }
        } else if (code == 32) {
            Timber.e(
                "[mac=$macAddress tid=$tileId] " + BleUtils.formatRspError(
                    tcuTransaction.responseName,
                    toHexDisplayString(tcuTransaction.payload)
                )
            )
            if (!isReady) {
                finishConnection()
            }
        }
    }

    /**
     * Diagnostic data arrives in pages: opcode 2 means more follow, opcode 1 is the last. Each
     * page is appended to the bytes gathered so far. On the last page, the current PPM and adv-int
     * values are requested where supported and the connection parameters are written. An error, or
     * a page arriving while diagnosticData.diagnosticData is still null, disconnects the link.
     */
    final override fun onDiagnosticResponse(tdgTransaction: TdgTransaction) {
        val code = tdgTransaction.opcode.toInt()
        if (code == 32) {
            val responseName = when (tdgTransaction.opcode.toInt()) {
                1 -> "TDG_RSP_DATA_END"
                2 -> "TDG_RSP_DATA_CONT"
                32 -> "TDG_RSP_ERROR"
                else -> null
            }
            Timber.e(
                "[mac=$macAddress tid=$tileId] " + BleUtils.formatRspError(
                    responseName,
                    toHexDisplayString(tdgTransaction.payload)
                )
            )
            disconnect(0, true)
        } else if (code == 2 || code == 1) {
            if (diagnosticData == null) {
                diagnosticData = DiagnosticData()
            }
            val diagnosticData: DiagnosticData = this.diagnosticData!!
            val page = tdgTransaction.payload
            val previous = diagnosticData.diagnosticData
            val addChunk: Boolean
            if (previous != null) {
                // Example: 12 gathered bytes plus an 8-byte page make a new 20-byte array, with
                // the old bytes first.
                diagnosticData.diagnosticData = ByteArray(previous.size + page.size)
                System.arraycopy(previous, 0, diagnosticData.diagnosticData, 0, previous.size)
                System.arraycopy(page, 0, diagnosticData.diagnosticData, previous.size, page.size)
                addChunk = true
            } else {
                Timber.d("Got page but diagnosticData was null, data=" + BytesUtils.formatBytes(page))
                addChunk = false
            }
            if (addChunk) {
                if (tdgTransaction.opcode.toInt() == 1) {
                    if (isFeatureSupported(ToaSupportedFeature.PPM)) {
                        sendToaCommand(6, PpmTransaction(2).toBytes())
                    }
                    if (isFeatureSupported(ToaSupportedFeature.ADV_INT)) {
                        sendToaCommand(7, AdvIntTransaction(2).toBytes())
                    }
                    writeConnectionParams()
                }
                return
            }
            disconnect(0, true)
        }
    }

    /**
     * super handles the response; this override only adds an error log for opcodes 16 and 17.
     */
    final override fun onTdtResponse(tdtTransaction: TdtTransaction, timestamp: Long) {
        super.onTdtResponse(tdtTransaction, timestamp)
        val code = tdtTransaction.opcode.toInt()
        if (code == 16 || code == 17) {
            val responseName = when (tdtTransaction.opcode.toInt()) {
                1 -> "TDT_RSP_CONFIG"
                2 -> "TDT_RSP_NOTIFY"
                3 -> "TDT_RSP_READ_CONFIG"
                16 -> "TDT_RSP_ERROR_UNSUPPORTED"
                17 -> "TDT_RSP_ERROR_PARAMS"
                else -> "RESPONSE_NOT_FOUND"
            }
            Timber.e(
                "[mac=$macAddress tid=$tileId] " + BleUtils.formatRspError(
                    responseName,
                    toHexDisplayString(tdtTransaction.payload)
                )
            )
        }
    }

    /**
     * Opcode 1, replying to the TFC command sent in onToaResponse, moves setup on to reading
     * diagnostics.
     */
    final override fun onTfcResponse(tfcTransaction: TfcTransaction) {
        if (tfcTransaction.opcode.toInt() == 1) {
            readDiagnostics()
        }
    }

    /**
     * Looks up the Tile record if the constructor did not load it; isUserTile then follows whether
     * a record was found. randA is then sent with connectionless command 20.
     */
    final override fun startAuthentication() {
        if (tile == null) {
            tile = tilesDelegateLazy.get().getTileById(tileId)
            isUserTile = tile != null
        }
        sendConnectionlessCommand(20, randA)
    }

    /**
     * Opcode 3 is ignored. Opcode 2 carries the tile's time as a little-endian long in payload
     * bytes 2 to 9, so it needs at least 10 bytes. Opcode 32 is logged as an error.
     */
    final override fun onTimeResponse(timeTransaction: TimeTransaction) {
        val code = timeTransaction.opcode.toInt()
        if (code != 3) {
            if (code == 2) {
                val tileEpochBytes = ByteArray(8)
                System.arraycopy(timeTransaction.payload, 2, tileEpochBytes, 0, 8)
                val tileEpoch = ByteBuffer.wrap(tileEpochBytes).order(ByteOrder.LITTLE_ENDIAN).long
                Timber.i("[mac=$macAddress tid=$tileId] Time since TileEpoch$tileEpoch")
                return
            }
            if (code == 32) {
                Timber.e(
                    "[mac=$macAddress tid=$tileId] " + BleUtils.formatRspError(
                        timeTransaction.responseName,
                        toHexDisplayString(timeTransaction.payload)
                    )
                )
            }
        }
    }

    /**
     * Success needs both opcode 3 and a first payload byte of 1. The tile is then reported as
     * disassociated and the link closed with disconnect(0, false).
     */
    final override fun onDisassociateResponse(tmdTransaction: TmdTransaction) {
        val code = tmdTransaction.opcode.toInt()
        if (code == 3 && tmdTransaction.payload[0].toInt() == 1) {
            Timber.i("[mac=$macAddress tid=$tileId] Tile Successfully Disassociated")
            bleControlDelegate.onTileDisassociated(tileId)
            disconnect(0, false)
        } else if (code == 32) {
            Timber.e(
                "[mac=$macAddress tid=$tileId] " + BleUtils.formatRspError(
                    tmdTransaction.responseName,
                    toHexDisplayString(tmdTransaction.payload)
                )
            )
        }
    }

    /**
     * Opcode 1 marks the TOA session ready. Then, for every response, the TFC command is sent when
     * supported, and its opcode-1 reply leads to readDiagnostics. Without TFC, diagnostics are
     * read at once.
     */
    final override fun onToaResponse(toaTransaction: ToaTransaction) {
        if (toaTransaction.opcode.toInt() == 1) {
            onToaSessionReady()
        }
        if (isFeatureSupported(ToaSupportedFeature.TFC)) {
            sendToaCommand(15, TfcTransaction(1, 1).toBytes())
        } else {
            readDiagnostics()
        }
    }

    /**
     * Opcodes 1 to 3 are acknowledgements and are ignored. Opcode 4 carries RSSI values for the
     * listener, opcode 32 is an error passed to the listener, and any other opcode is dropped.
     */
    final override fun onTrmResponse(trmTransaction: TrmTransaction) {
        val rssiListener: RssiListener? = trmListener
        val code = trmTransaction.opcode.toInt()
        if (code != 1 && code != 2 && code != 3) {
            if (code != 4) {
                if (code == 32) {
                    val responseName = when (trmTransaction.opcode.toInt()) {
                        1 -> "TRM_RSP_START_NOTIFY"
                        2 -> "TRM_RSP_STOP_NOTIFY"
                        3 -> "TRM_RSP_READ"
                        4 -> "TRM_RSP_NOTIFY"
                        32 -> "TRM_RSP_ERROR"
                        else -> "RESPONSE_NOT_FOUND"
                    }
                    Timber.e(
                        "[mac=$macAddress tid=$tileId] " + BleUtils.formatRspError(
                            responseName,
                            toHexDisplayString(trmTransaction.payload)
                        )
                    )
                    rssiListener?.onRssiError("onTrmResponse: TRM not supported")
                    return
                }
                return
            }
            if (rssiListener != null) {
                val payload = trmTransaction.payload
                // The first byte is the count, capped by the number of bytes that follow and
                // floored at 0. Example: 03 CE C4 BA gives -50, -60 and -70. A count of 10 with
                // three trailing bytes gives three values, and an empty payload gives none.
                val count: Int = if (payload.isEmpty()) 0 else minOf(payload[0].toInt(), payload.size - 1).coerceAtLeast(0)
                val rssiValues = IntArray(count)
                var i = 0
                while (i < count) {
                    rssiValues[i] = payload[i + 1].toInt()
                    i++
                }
                rssiListener.onRssiUpdate(*rssiValues)
            }
        }
    }

    /**
     * Throws IllegalStateException when tileId is null, and IllegalArgumentException for any
     * response outside the five handled; both reach the caller. Session start, ranging start,
     * deinit and errors are published as UWB events stamped with the time taken on entry, except
     * that the error case reads the clock again.
     */
    final override fun onTucResponse(tuc2Transaction: Tuc2Transaction) {
        check(tileId != null) { "TileID not set" }
        val processor: TucProcessorImpl = obtainTucProcessor() as TucProcessorImpl
        val timeProvider: TimeProvider = this.timeProvider
        val now = timeProvider.currentTimeMillis()
        val response = tuc2Transaction.response
        var responseName = "RESPONSE_NOT_FOUND"
        when (response) {
            Tuc2Transaction.TucRsp.READ_FEATURES_OK -> {
                // Finds the enum entry whose code equals the transaction code, only to name it in
                // the log.
                val rsp = Tuc2Transaction.TucRsp.values().firstOrNull { it.code == tuc2Transaction.code }
                if (rsp != null) {
                    responseName = rsp.name
                }
                val data = tuc2Transaction.data
                processor.log("handleResponse: " + responseName + "  code=" + tuc2Transaction.code + " data=" + data)
            }
            Tuc2Transaction.TucRsp.SESSION_STARTED -> {
                val forest = Timber.Forest
                forest.i("[tileId=" + tileId + "] TUC session started")
                val value: Short? = tuc2Transaction.peerAddress.value
                if (value == null) {
                    forest.e("missing peer address for UWB Session Start Response")
                    tileEventPublisher.publishUwbError(
                        now, macAddress, tileId,
                        "missing peer address for UWB Session Start Response"
                    )
                } else {
                    tileEventPublisher.publishUwbSessionStarted(macAddress, tileId, value, now)
                }
            }
            Tuc2Transaction.TucRsp.RANGING_STARTED -> {
                processor.log("TUC ranging started")
                tileEventPublisher.publishUwbRangingStarted(now, macAddress, tileId)
            }
            Tuc2Transaction.TucRsp.SESSION_DEINIT -> {
                processor.log("TUC session deinit")
                tileEventPublisher.publishUwbSessionStopped(now, macAddress, tileId)
            }
            Tuc2Transaction.TucRsp.ERROR -> {
                val data = tuc2Transaction.data
                val dataString = toHexDisplayString(data)
                val msg = "Tuc Error received. code=$response, data=$dataString"
                Timber.i(msg)
                tileEventPublisher.publishUwbError(
                    timeProvider.currentTimeMillis(), macAddress, tileId, msg
                )
            }
            else -> {
                val rsp = Tuc2Transaction.TucRsp.values().firstOrNull { it.code == tuc2Transaction.code }
                if (rsp != null) {
                    responseName = rsp.name
                }
                val data = tuc2Transaction.data
                throw IllegalArgumentException(
                    "handleResponse: WARNING!! unknown Tuc Response: " + responseName + " code=" +
                        tuc2Transaction.code + " data=" + data
                )
            }
        }
    }

    /**
     * After the base handling of a descriptor write, TOA tiles send a TDI transaction with opcode
     * 1 as connectionless command 19.
     */
    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        super.onDescriptorWrite(gatt, descriptor, status)
        if (isToaTile()) {
            sendConnectionlessCommand(19, TdiTransaction(1).toBytes())
        }
    }

    /**
     * Also used by connectionInfo and most log lines, so a change here changes what
     * connect-failure reports contain.
     */
    final override fun toString(): String {
        return "address=" + TileUtils.formatMacAddress(macAddress) + " tileId=" + tileId + " " + "firmwareRev=" +
            firmwareVersion + " mode=" + currentMode()
    }

    /**
     * Continues setup without TOA after a write or a skipped write; didWrite false only leaves out
     * logging and analytics. RAND leads to reading SRES, and SRES to enabling TOA notifications or
     * reading diagnostics. DIAGNOSTIC leads to the next correction or to connection params, PPM to
     * an adv-int write, and ADV_INT to connection params. CONN_INTERVAL and FACTORY lead to
     * finishConnection.
     */
    fun handleWriteComplete(uuid: UUID, didWrite: Boolean) {
        if (didWrite) {
            Timber.i("[mac=$macAddress tid=$tileId] " + LogUtils.writeResultMessage(uuid, TileUtils.formatMacAddress(macAddress), false))
        }
        if (BluetoothConstants.RAND_CHAR_UUID == uuid) {
            if (didWrite) {
                Timber.i("[mac=$macAddress tid=$tileId] " + LogUtils.readRequestMessage(BluetoothConstants.SRES_CHAR_UUID, TileUtils.formatMacAddress(macAddress)))
            }
            readCharacteristic(sresCharacteristic)
            if (didWrite) {
                analyticsDelegate.logRandAWritten(tileId, firmwareVersion, hardwareVersion, BytesUtils.bytesToHex(randA))
            }
        } else if (BluetoothConstants.SRES_CHAR_UUID == uuid) {
            if (didWrite) {
                Timber.i("[mac=$macAddress tid=$tileId] " + LogUtils.readRequestMessage(BluetoothConstants.DIAGNOSTIC_CHAR_UUID, TileUtils.formatMacAddress(macAddress)))
                analyticsDelegate.logSresAWritten(tileId, firmwareVersion, hardwareVersion, BytesUtils.bytesToHex(sresA))
            }
            // Tiles with both TOA characteristics go on through notifications on the response
            // characteristic; other tiles read diagnostics.
            if (toaCommandCharacteristic != null && toaResponseCharacteristic != null) {
                enableNotifications(toaResponseCharacteristic)
            } else {
                readDiagnostics()
            }
        } else if (BluetoothConstants.CONN_INTERVAL_CHAR_UUID == uuid) {
            if (didWrite) {
                Timber.i("[mac=$macAddress tid=$tileId] wrote conn interval!")
            }
            finishConnection()
        } else if (BluetoothConstants.DIAGNOSTIC_CHAR_UUID == uuid) {
            // After the reset-reason write, the flag is set back so checkDiagnosticValues moves on
            // to PPM and adv-int. A later DIAGNOSTIC completion goes straight to connection
            // params.
            if (!resetReasonZero) {
                resetReasonZero = true
                checkDiagnosticValues()
            } else {
                writeConnectionParams()
            }
        } else if (BluetoothConstants.FACTORY_CHAR_UUID == uuid) {
            if (didWrite) {
                Timber.i("[mac=$macAddress tid=$tileId] factory char written")
            }
            finishConnection()
        } else if (BluetoothConstants.ADV_INT_CHAR_UUID == uuid) {
            // Pattern.matches must match the whole string. "1.0.4" or "1.00.4" counts as 1.0 and
            // finishes at once. "1.1.4" or "1.01.4" counts as 1.1, and "1.7.4" or "1.07.4" as 1.7;
            // both of these continue. A null or any other version, such as "2.0.1", finishes
            // without writing connection params.
            val fwVersion: String? = firmwareVersion
            val version: FwVersion? = when {
                fwVersion == null -> null
                Pattern.matches("1[.]0+[.][0-9]*", fwVersion) -> FwVersion.FW_VERSION_1_0
                Pattern.matches("1[.]0*1[.][0-9]*", fwVersion) -> FwVersion.FW_VERSION_1_1
                Pattern.matches("1[.]0*7[.][0-9]*", fwVersion) -> FwVersion.FW_VERSION_1_7
                else -> null
            }
            if (FwVersion.FW_VERSION_1_0 == version) {
                finishConnection()
            } else if (FwVersion.FW_VERSION_1_1 == version || FwVersion.FW_VERSION_1_7 == version) {
                // A pending write is closed out and connection params follow. A value only found
                // wrong starts its write now, and that write's completion returns here with
                // isWritingAdvInt set.
                if (isWritingAdvInt) {
                    isWritingAdvInt = false
                    onAdvIntWriteDone("")
                    writeConnectionParams()
                } else if (isAdvIntIncorrect) {
                    startAdvIntWrite()
                } else {
                    writeConnectionParams()
                }
            } else {
                finishConnection()
            }
        } else if (BluetoothConstants.PPM_CHAR_UUID == uuid) {
            // After PPM, a fixed one-byte value is written to the adv-int characteristic. Its
            // completion goes through the ADV_INT branch above with isWritingAdvInt false, so that
            // branch acts on isAdvIntIncorrect.
            isWritingPpm = false
            onPpmWriteDone()
            writeCharacteristic(advIntCharacteristic, byteArrayOf(-91))
        }
    }

    /**
     * Tiles with TCU support write the connection parameters once (isTcuWritten); after that, this
     * only finishes setup if it is not yet ready, and the TCU acknowledgement in onTcuResponse
     * also finishes. Other tiles write low-duty parameters to CONN_INTERVAL, or skip that write,
     * and handleWriteComplete then finishes.
     */
    fun writeConnectionParams() {
        if (isFeatureSupported(ToaSupportedFeature.TCU)) {
            if (!isTcuWritten()) {
                writeTcu()
            } else if (!isReady) {
                finishConnection()
            }
        } else {
            val characteristic = connIntervalCharacteristic
            if (characteristic == null) {
                skipWriteCharacteristic(BluetoothConstants.CONN_INTERVAL_CHAR_UUID)
            } else {
                writeCharacteristic(
                    characteristic,
                    TcuParams.LowDuty("").toBytes()
                )
            }
        }
    }

    /**
     * Final setup step, reached from many callbacks. It sleeps 500 ms on the calling thread before
     * reporting the tile as seen. User tiles then get their TDT config, time and song command, are
     * marked ready and have a diagnostic payload published. Other tiles are marked ready and
     * disconnected without error.
     */
    fun finishConnection() {
        val forest = Timber.Forest
        forest.i("[mac=$macAddress tid=$tileId] NMCTRW !! !! !! !! !!")
        GeneralUtils.sleep(500L)
        bleControlDelegate.onTileSeen(macAddress, tileId, requiresAuth())
        val currentTileId: String? = tileId
        // The auth triplet is published only when randA, randT and sresT all encode to non-null
        // values. Listeners are told in every case, with whatever values exist. A null or empty
        // tileId skips both and logs a non-fatal instead.
        if (currentTileId != null && currentTileId.isNotEmpty()) {
            val seen: Long = timeProvider.currentTimeMillis()
            val nonce: String? = encodeAuthValue(randA)
            val serverNonce: String? = encodeAuthValue(randT)
            val token: String? = encodeAuthValue(sresT)
            if (nonce != null && serverNonce != null && token != null) {
                tileEventPublisher.publishAuthTriplet(macAddress, tileId, nonce, serverNonce, token, seen)
            }
            seenListeners.notifyAuthTripletSeen(macAddress, tileId, nonce, serverNonce, token, seen)
        } else {
            forest.e("[mac=$macAddress tid=$tileId] Cannot notifyAuthTripletSeen. tileId is null")
            CrashlyticsLogger.logNonFatal(Exception("Cannot notifyAuthTripletSeen. tileId is null for macAddress=$macAddress"))
        }
        if (isUserTile) {
            // The TDT config goes out only with TDT support, valid firmware settings and a
            // non-empty expected config string.
            if (isFeatureSupported(ToaSupportedFeature.TDT) && !userTileHelper.isFirmwareExpired(tile)) {
                val expectedTdtCmdConfig: String? = tile?.firmware?.expectedTdtCmdConfig
                if (!TextUtils.isEmpty(expectedTdtCmdConfig)) {
                    val config = TdtConfig(tile?.firmware?.expectedTdtCmdConfig).toBytes()
                    sendToaCommand(4, TdtTransaction(1, config).toBytes())
                }
            }
            sendUserTileSetup()
            if (isFeatureSupported(ToaSupportedFeature.TIME)) {
                // Tile time counts seconds from a fixed offset rather than from the Unix epoch. A
                // clock earlier than that offset gives 0 or less, and then no time command is
                // sent.
                val secondsSinceTileEpoch = timeProvider.currentTimeMillis() / 1000L - 1451606400L
                if (secondsSinceTileEpoch > 0L) {
                    sendToaCommand(
                        13, TimeTransaction(3, BytesUtils.longToBytes(secondsSinceTileEpoch)).toBytes()
                    )
                }
            }
            if (isFeatureSupported(ToaSupportedFeature.TPFS)) {
                sendToaCommand(5, SongTransaction(6).toBytes())
            }
            isReady = true
            // Without both TOA characteristics there is no TOA channel to report readiness, so the
            // session is marked ready here.
            if (toaCommandCharacteristic == null || toaResponseCharacteristic == null) {
                onToaSessionReady()
            }
            setGattMode(BleGattMode.CONNECTED_AND_IS_USER_TILE)
            forest.i("[mac=$macAddress tid=$tileId] BLE: onReadyPeripheral: " + toString())
            val diagnosticBytes = this.diagnosticBytes
            val diagnosticData = this.diagnosticData
            val batteryValue = integerCharValue
            // The first available source wins: the raw diagnostic characteristic, the gathered TDG
            // pages, a record built from the battery level, or an empty string. The built record
            // is a 20-byte little-endian buffer. It holds battery, adv interval, auth-fail count
            // and reset reason, then a byte built from ppm and version with setBits over bit
            // ranges 0..4 and 4..8, a byte built the same way from mode and rfu, then the counter
            // byte arrays.
            val payload: String = if (diagnosticBytes != null) {
                Base64.encodeToString(diagnosticBytes, Base64.NO_WRAP)
            } else if (diagnosticData != null) {
                Base64.encodeToString(diagnosticData.diagnosticData, Base64.NO_WRAP)
            } else if (batteryValue != null) {
                val diagnosticCharacteristic = DiagnosticCharacteristic()
                diagnosticCharacteristic.batteryLevel = BytesUtils.intToByte(batteryValue)
                // The expected adv interval is filled in only when firmware settings are valid and
                // the value is nonzero; otherwise the field keeps the DiagnosticCharacteristic
                // default.
                if (!userTileHelper.isFirmwareExpired(tile) && userTileHelper.expectedAdvertisingInterval(tile) != 0) {
                    diagnosticCharacteristic.advInterval =
                        BytesUtils.intToByte(userTileHelper.expectedAdvertisingInterval(tile))
                }
                // PPM and mode are fixed values shifted into place with shiftBits, not values read
                // from the tile.
                diagnosticCharacteristic.ppm = BytesUtils.shiftBits(0, BytesUtils.intToByte(9), 4)[0]
                diagnosticCharacteristic.mode = BytesUtils.shiftBits(0, BytesUtils.intToByte(2), 2)[0]
                val buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN)
                buffer.put(diagnosticCharacteristic.batteryLevel)
                    .put(diagnosticCharacteristic.advInterval)
                    .put(diagnosticCharacteristic.authFailCount)
                    .put(diagnosticCharacteristic.resetReason)
                buffer.put(
                    BytesUtils.setBits(
                        BytesUtils.setBits(
                            0.toByte(),
                            diagnosticCharacteristic.ppm,
                            0,
                            4
                        ),
                        diagnosticCharacteristic.version,
                        4,
                        8
                    )
                )
                buffer.put(
                    BytesUtils.setBits(
                        BytesUtils.setBits(
                            0.toByte(),
                            diagnosticCharacteristic.mode,
                            0,
                            4
                        ),
                        diagnosticCharacteristic.rfu,
                        4,
                        8
                    )
                )
                buffer.put(diagnosticCharacteristic.connectionCountBytes)
                buffer.put(diagnosticCharacteristic.piezoMsBytes)
                buffer.put(diagnosticCharacteristic.advEventCountBytes)
                buffer.put(diagnosticCharacteristic.connEventCountBytes)
                Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
            } else {
                ""
            }
            // Runs after the payload is built, so the -1 marker never reaches the battery byte of
            // the built record.
            if (requiresAuth() || integerCharValue == null) {
                integerCharValue = -1
            }
            // seen is taken once and shared by publishDiagnostic and onTileReady, while the
            // executor task gets only the payload.
            val seen: Long = timeProvider.currentTimeMillis()
            executor.execute(GattCallbackTask(this, payload, 2))
            val readyTileId: String? = tileId
            if (readyTileId != null) {
                tileEventPublisher.publishDiagnostic(
                    seen,
                    macAddress,
                    readyTileId,
                    payload
                )
            }
            bleControlDelegate.onTileReady(seen, macAddress, tileId, firmwareVersion)
        } else {
            isReady = true
            disconnect(0, false)
        }
    }

    /**
     * Creates the processor on first use, passing null as its fifth argument, and returns the
     * stored instance on later calls.
     */
    final override fun obtainTucProcessor(): TucProcessor {
        if (tucProcessor == null) {
            tucProcessor = TucProcessorImpl(
                tileId,
                macAddress,
                tileEventPublisher,
                tileClock,
                null,
                bleThreadDelegate
            )
        }
        return tucProcessor!!
    }

    // Starts a song transfer: the song length goes out with SONG opcode 4, the blocks follow on the
    // PROGRAM_READY response (onSongResponse code 4).
    fun sendSongFile(songFileName: String) {
        // The file length is narrowed to a Short. A missing file or a length of 0 reports a
        // failure. Lengths above 32767 wrap: 40000 becomes -25536 and also fails, while 70000
        // becomes 4464 and is sent. The command payload is a 1 followed by the two bytes from
        // shortToBytes.
        this.songFileName = songFileName
        val songLength = (songFileManager.prepareTransferFile(tileId, songFileName)?.length() ?: 0L).toShort()
        Timber.d("[mac=$macAddress tid=$tileId] new song length=$songLength")
        if (songLength > 0) {
            val songLengthBytes = BytesUtils.shortToBytes(songLength)
            sendToaCommand(5, SongTransaction(4, byteArrayOf(1, songLengthBytes[0], songLengthBytes[1])).toBytes())
        } else {
            bleControlDelegate.onToaTransferFailed(
                ToaAlertDelegate.ToaTransferType.TPFS, tileId,
                "song byte length is null or 0"
            )
        }
    }

    // RSSI values arrive in onTrmResponse (TRM_RSP_NOTIFY) for the listener; the batch size is 5.
    fun startTrmSession(listener: RssiListener?) {
        // The listener is stored before the support check, so it also receives the not-supported
        // error.
        trmListener = listener
        if (isFeatureSupported(ToaSupportedFeature.TRM)) {
            sendToaCommand(24, TrmTransaction(1, BytesUtils.intToBytesLe(5)).toBytes())
        } else {
            listener?.onRssiError("startTrmSession: TRM not supported")
        }
    }

    fun stopTrmSession() {
        // The listener is cleared before the stop command, so TRM responses that arrive later
        // reach no listener.
        trmListener = null
        if (isFeatureSupported(ToaSupportedFeature.TRM)) {
            sendToaCommand(24, TrmTransaction(2).toBytes())
        }
    }

    /**
     * Called from the PPM acknowledgement, the PPM characteristic completion, and the disconnect
     * and write-failure paths. It only clears the flag and logs, so repeated calls change nothing
     * further.
     */
    fun onPpmWriteDone() {
        isWritingPpm = false
        Timber.i("[mac=$macAddress tid=$tileId] ppm write done")
    }

    // A TOA session is ready again: a song that was playing has ended.
    fun onToaSessionReady() {
        isPlayingSong = false
    }

    // Not in the code: what the user-tile setup sends after the TDT config. Only logged here.
    fun sendUserTileSetup() {
        Timber.i("[mac=$macAddress tid=$tileId] user tile setup")
    }

    /**
     * Applies at most one correction per call, in priority order: clear the reset reason with a
     * fixed one-byte diagnostic write, fix PPM, fix the adv interval, else write connection
     * params. Each write's completion leads back into the chain, so later items run after earlier
     * ones finish.
     */
    fun checkDiagnosticValues() {
        if (!resetReasonZero) {
            Timber.i("[mac=$macAddress tid=$tileId] reset reason was not 0, writing")
            writeCharacteristic(diagnosticGattCharacteristic, byteArrayOf(2))
        } else if (isPpmIncorrect) {
            Timber.i("[mac=$macAddress tid=$tileId] ppm is wrong, wrongPpm=$currentPpm")
            startPpmWrite()
        } else if (isAdvIntIncorrect) {
            Timber.i("[mac=$macAddress tid=$tileId] advInt is wrong, wrongAdvInt=$currentAdvInt")
            startAdvIntWrite()
        } else {
            writeConnectionParams()
        }
    }

    /**
     * Tiles with TDG stream diagnostics as TOA pages to onDiagnosticResponse; other tiles read the
     * diagnostic characteristic. A tile without that characteristic goes straight to connection
     * params, skipping the PPM and adv-int checks.
     */
    fun readDiagnostics() {
        if (isFeatureSupported(ToaSupportedFeature.TDG)) {
            sendToaCommand(10, TdgTransaction().toBytes())
        } else {
            val characteristic = diagnosticGattCharacteristic
            if (characteristic == null) {
                Timber.i("[mac=$macAddress tid=$tileId] Diagnostic Char was null, ignoring and continue w/o reading diagonistic,ppm,advInt Params")
                writeConnectionParams()
            } else {
                readCharacteristic(characteristic)
            }
        }
    }

    /**
     * Tries device info first, then battery, then the tile service, and returns true as soon as
     * one read is started. The device-info and tile services are both required: if either is
     * missing, the link disconnects and false is returned. A missing battery service is simply
     * passed over.
     */
    fun readNextCharacteristic(): Boolean {
        val service: BluetoothGattService? = deviceInfoService
        if (service != null && tileService != null) {
            val map = BleUtils.buildUuidCharacteristicMap(service.characteristics)
            logServiceCharacteristics(
                "[mac=$macAddress tid=$tileId] devInfoService",
                deviceInfoService.uuid.toString(),
                map.keys
            )
            if (readFromQueue(map, TileBleGattHelper.DEVICE_INFO_READ_QUEUE)) {
                return true
            }
            val batteryGattService: BluetoothGattService? = batteryService
            if (batteryGattService != null) {
                val batteryMap = BleUtils.buildUuidCharacteristicMap(batteryGattService.characteristics)
                logServiceCharacteristics(
                    "[mac=$macAddress tid=$tileId] batteryService",
                    batteryService.uuid.toString(),
                    batteryMap.keys
                )
                if (readFromQueue(batteryMap, TileBleGattHelper.BATTERY_READ_QUEUE)) {
                    return true
                }
            }
            return readFromQueue(
                BleUtils.buildUuidCharacteristicMap(tileService.characteristics),
                TileBleGattHelper.TILE_READ_QUEUE
            )
        }
        disconnect(0, true)
        return false
    }

    companion object {
        const val UNSET_STATE = 0
    }
}
