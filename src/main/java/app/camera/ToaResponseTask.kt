/*
 * Defers one of four actions, chosen by kind, to whatever thread later executes the task: a
 * directive fetch, handling of a changed BLE characteristic, a connection attempt, or an update of
 * a stored MAC address. Most of the code handles a changed TOA response characteristic. It parses
 * and classifies the packet, through the MEP processor when MEP is on, decides whether to log it
 * to analytics, then sends it down one of three paths. Connectionless-ID responses are dispatched
 * with their raw payload, opcode 1 seeds the ToaProcessor's session nonce, and every other
 * response is MIC-checked, decrypted and handed to a callback method by opcode. The ToaProcessor's
 * initialized flag, counters and nonces, and the MEP processor's channel id, are state shared with
 * the GATT callback: they are written here and read again on later responses.
 */
package app.camera

import android.bluetooth.BluetoothDevice
import android.content.SharedPreferences
import callbacks.GattCallbackTask
import com.bratavia.berbixverify.BrataviaAPI
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.exceptions.BrataviaError
import com.bratavia.berbixverify.util.Either
import com.garnoto.tile.analytics.AnalyticConstants.ToaDirection
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.ble.gatt.TileBleActivateGattCallback
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.toa.ToaProcessor
import com.garnoto.tile.toa.Tuc2Transaction
import com.garnoto.tile.utils.LogUtils
import com.garnoto.tile.utils.TileUtils
import com.pelsaza.android.ble.GattError
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.table.TileFirmware
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.toa.ToaAlertDelegate
import com.pelsaza.toa.ToaSupportedFeature
import com.pelsaza.toa.processor.ToaMepProcessor
import com.pelsaza.toa.processor.ToaProcessorDelegate
import com.pelsaza.toa.processor.TucProcessorImpl
import com.garnoto.tile.toa.ToaDataBlockUploader
import com.garnoto.tile.responsibilities.ToaDataBlockUploaderDelegate
import com.garnoto.tile.toa.TofuResumeReady
import com.garnoto.tile.toa.AdvIntTransaction
import com.garnoto.tile.toa.AssertTransaction
import com.garnoto.tile.toa.AssociateTransaction
import com.garnoto.tile.toa.AuthTransaction
import com.garnoto.tile.toa.AuthorizationTransaction
import com.garnoto.tile.toa.BaseTransaction
import com.garnoto.tile.toa.ChannelTransaction
import com.garnoto.tile.toa.ErrorTransaction
import com.garnoto.tile.toa.PpmTransaction
import com.garnoto.tile.toa.SongTransaction
import com.garnoto.tile.toa.TcuTransaction
import com.garnoto.tile.toa.TdgTransaction
import com.garnoto.tile.toa.TdiTransaction
import com.garnoto.tile.toa.TdtTransaction
import com.garnoto.tile.toa.TfcTransaction
import com.garnoto.tile.toa.TimeTransaction
import com.garnoto.tile.toa.TkaTransaction
import com.garnoto.tile.toa.TmdTransaction
import com.garnoto.tile.toa.ToaTransaction
import com.garnoto.tile.toa.TofuTransaction
import com.garnoto.tile.toa.TpcTransaction
import com.garnoto.tile.toa.TrmTransaction
import com.pelsaza.utils.common.BytesUtils
import java.io.File
import java.util.UUID
import timber.log.Timber

/**
 * Holds untyped slots whose meaning depends on kind, and run casts them back to the types that
 * kind expects. Values that don't match the kind are therefore only caught when run executes, not
 * when the task is built.
 */
class ToaResponseTask : Runnable {
    /**
     * Selects the branch in run: 2, 3 and 4 each have their own case, and every other value falls
     * to the database update.
     */
    @JvmField
    val kind: Int
    /**
     * Receiver of the action: the directive API object, the GATT callback, the Bluetooth device or
     * the device database, depending on kind.
     */
    @JvmField
    val target: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val callbackArg: Any?
    @JvmField
    val timestamp: Long

    /**
     * Kind 2: on run, the values are forwarded to BrataviaAPI.fetchDirective.
     */
    internal constructor(target: BrataviaAPI?, timestamp: Long, extra: String?, callbackArg: Function1<*, *>?) {
        // Fixed here, so this constructor can only build a directive-fetch task.
        kind = 2
        this.target = target
        this.timestamp = timestamp
        this.extra = extra
        this.callbackArg = callbackArg
    }

    /**
     * This constructor takes kind from the caller. Kind 3 expects a BaseBleGattCallback, a
     * characteristic UUID and the changed bytes. Kind 4 expects a device, a TileConnectionClient
     * and an activate callback. Any value other than 2 to 4 is handled as an ObjectBox device
     * update.
     */
    constructor(target: Any?, extra: Any?, callbackArg: Any?, timestamp: Long, kind: Int) {
        // Stored as given; nothing checks that the other arguments have the types this kind needs.
        this.kind = kind
        this.target = target
        this.extra = extra
        this.callbackArg = callbackArg
        this.timestamp = timestamp
    }

    /**
     * Works synchronously on the calling thread and returns nothing, so outcomes show up only
     * through logs, disconnects, commands sent to the device and callback methods.
     */
    override fun run() {
        when (kind) {
            2 -> {
                // The cast to the function type only checks at run time that the value is a
                // one-argument function; its parameter types are not verified until the callback
                // is invoked.
                BrataviaAPI.fetchDirective(target as BrataviaAPI, timestamp, extra as String?, callbackArg as (Either<BrataviaError, DirectiveResponse>) -> Unit)
            }

            // Handles a notification from the device: the GATT callback, the characteristic UUID
            // and the new bytes arrive in target, extra and callbackArg.
            3 -> {
                val callback = target as BaseBleGattCallback
                // Either the UUID or the bytes may be null; the hex log below substitutes an empty
                // array for null bytes.
                val characteristicUuid = extra as UUID?
                val value = callbackArg as ByteArray?

                Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "< onCharacteristicChanged:" + "(" + LogUtils.describeUuid(characteristicUuid) + " address=" + TileUtils.formatMacAddress(callback.macAddress) + ")")
                // Only the two response characteristics are processed; a notification on any other
                // characteristic ends the task after the log above.
                if (BluetoothConstants.TOA_RSP_UUID == characteristicUuid || BluetoothConstants.TOA_MEP_RSP_UUID == characteristicUuid) {
                    Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "onCharacteristicChanged rsp: " + BytesUtils.toHexString(value ?: ByteArray(0)))
                    // Read once here and reused by the classification, open-channel and
                    // invalid-response steps, while the analytics block below reads the property
                    // again.
                    val toaMepProcessor = callback.toaMepProcessor
                    val processResponse: String?
                    val toaResponse: ToaTransaction
                    // In MEP mode the MEP processor labels the packet and unwraps it, and a
                    // NOT_VALID label drops the packet before any logging or state change. Without
                    // MEP, or with MEP but no MEP processor, the raw bytes are parsed directly and
                    // the label is forced to NOT_VALID. In that case the connectionless branch can
                    // never be taken and no response counts as broadcast.
                    if (callback.isMepEnabled() && toaMepProcessor != null) {
                        processResponse = toaMepProcessor.classifyResponse(value)
                        if ("NOT_VALID" == processResponse) {
                            Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "response was not met for this callback, ignoring")
                            return
                        }
                        toaResponse = ToaMepProcessor.parseTransaction(value)
                    } else {
                        toaResponse = ToaTransaction(value)
                        processResponse = "NOT_VALID"
                    }
                    val toaProcessorDelegate: ToaProcessorDelegate? = callback.toaProcessor
                    // TOFU block responses are not reported to analytics
                    val shouldAnalyzeForErrors = run analyze@{
                        // Parses the packet a second time, apart from toaResponse. MEP on but no
                        // MEP processor gives false, so nothing is logged, and a delegate that is
                        // not a ToaProcessor gives true. Otherwise the payload is decrypted and
                        // the result is false only when both the outer opcode and the inner TOFU
                        // opcode are 2.
                        val analyzedResponse: BaseTransaction
                        var responseType: String? = "NOT_VALID"
                        if (callback.isMepEnabled()) {
                            val mepProcessor = callback.toaMepProcessor ?: return@analyze false
                            analyzedResponse = ToaMepProcessor.parseTransaction(value)
                            responseType = mepProcessor.classifyResponse(value)
                        } else {
                            analyzedResponse = ToaTransaction(value)
                        }
                        // Decryption here uses this block's own label, which is NOT_VALID when MEP
                        // is off. It runs before the MIC check further down, so its result serves
                        // only this logging decision.
                        val decrypted = (toaProcessorDelegate as? ToaProcessor ?: return@analyze true).decrypt(responseType, analyzedResponse.payload)
                        // For example, an outer opcode 2 whose decrypted inner opcode is 2 gives
                        // false and skips analytics, while an outer opcode 2 with inner opcode 3,
                        // or any outer opcode other than 2, is logged.
                        analyzedResponse.opcode.toInt() != 2 || TofuTransaction(decrypted).opcode.toInt() != 2
                    }
                    // MEP packets are logged raw through the callback. Plain packets are logged
                    // with their opcode and payload in hex, together with the device's id,
                    // firmware version and model.
                    if (shouldAnalyzeForErrors) {
                        val toaDirection = ToaDirection.RSP
                        if (callback.isMepEnabled()) {
                            callback.logMepPacket(toaDirection, value)
                        } else {
                            callback.analyticsDelegate.logToaMessage(callback.tileId, callback.firmwareVersion, callback.modelNumber, toaDirection, BytesUtils.byteToHex(toaResponse.opcode), BytesUtils.toHexString(toaResponse.payload))
                        }
                    }
                    // Only whether an auth key exists is logged; its value is replaced by a
                    // placeholder.
                    Timber.d("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "authKey=" + (if (callback.authKey == null) "null" else "<redacted>"))
                    // Connectionless-ID responses use their raw payload, with no MIC check and no
                    // decryption. Opcodes not listed in this when leave the task without any
                    // action.
                    if ("CONNECTIONLESS_ID_RESPONSE" == processResponse) {
                        val message = toaResponse.payload
                        when (toaResponse.opcode.toInt()) {
                            // Open-channel response: records the MEP channel id, seeds the
                            // ToaProcessor session from the callback, then tells the callback that
                            // the channel is open.
                            18 -> {
                                Timber.d("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "OPEN RSP")
                                if (toaMepProcessor != null) {
                                    // The payload must hold one channel-id byte plus 13 more. A
                                    // 14-byte payload gives cidValue from byte 0 and cidBytes from
                                    // bytes 1 through 13, while 13 bytes or fewer disconnect. The
                                    // check only runs when an MEP processor exists.
                                    if (message == null || message.size < 14) {
                                        Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "OPEN RSP too short, disconnecting")
                                        callback.disconnect(0, true)
                                        return
                                    }
                                    Timber.w("##### CHANNEL OPEN " + message[0] + " #####")
                                    // cidSet marks an open channel: the channel-close case below
                                    // clears it, and the invalid-response path checks it before
                                    // answering on the channel.
                                    toaMepProcessor.cidValue = message[0]
                                    toaMepProcessor.cidBytes = ByteArray(13)
                                    System.arraycopy(message, 1, toaMepProcessor.cidBytes, 0, 13)
                                    toaMepProcessor.cidSet = true
                                }
                                // A missing session key aborts the open. The event goes to crash
                                // reporting and the link is dropped before any ToaProcessor field
                                // changes, although the channel id above is already set.
                                val sessionKey = callback.loadSessionKey()
                                if (sessionKey == null) {
                                    Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "sessionKey is null. Disconnect from Tile")
                                    CrashlyticsLogger.log("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "authKey=" + (if (callback.authKey == null) "null" else "<redacted>"))
                                    CrashlyticsLogger.logException(IllegalStateException("sessionKey is null"))
                                    callback.disconnect(0, true)
                                    return
                                }
                                val tileId = callback.tileId
                                val firmwareVersion = callback.firmwareVersion
                                val modelNumber = callback.modelNumber
                                val securityLevel = callback.securityLevel()
                                val clientNonce = callback.clientNonce()
                                // Copies identity and security values from the callback onto the
                                // processor and marks it initialized. A later nonce response with
                                // the flag set skips this same setup.
                                val toaProcessor = toaProcessorDelegate as ToaProcessor
                                toaProcessor.tileId = tileId
                                toaProcessor.macAddress = callback.macAddress
                                toaProcessor.firmwareVersion = firmwareVersion
                                toaProcessor.modelNumber = modelNumber
                                toaProcessor.sessionKey = sessionKey
                                toaProcessor.securityLevel = securityLevel
                                toaProcessor.clientNonce = clientNonce
                                toaProcessor.isInitialized = true
                                ChannelTransaction(message)
                                callback.onOpenChannelResponse()
                            }

                            // Auth and associate responses both go to onAuthResponse; only the
                            // transaction type wrapped around the payload tells them apart.
                            21 -> {
                                Timber.d("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "AUTH RSP")
                                callback.onAuthResponse(AuthTransaction(message))
                            }

                            27 -> {
                                Timber.d("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "ASSOCIATE RSP")
                                callback.onAuthResponse(AssociateTransaction(message))
                            }

                            // The callback receives only the acknowledgement signal, not the
                            // parsed authorization payload.
                            28 -> {
                                Timber.d("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "AUTHORIZATION RSP")
                                AuthorizationTransaction(message)
                                callback.onAuthAckReceived()
                            }

                            20 -> {
                                Timber.d("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "TDI RSP")
                                callback.onTdiResponse(TdiTransaction(message))
                            }

                            // Error responses in the connectionless branch are passed on
                            // undecrypted, just as the other cases here are.
                            5 -> {
                                callback.onErrorTransaction(ErrorTransaction(message))
                                return
                            }
                        }
                    } else if (toaResponse.opcode.toInt() == 1) {
                        val toaProcessor = toaProcessorDelegate as ToaProcessor
                        if (!toaProcessor.isInitialized) {
                            val sessionKey = callback.loadSessionKey()
                            if (sessionKey == null) {
                                Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "sessionKey is null. Disconnect from Tile")
                                CrashlyticsLogger.log("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "authKey=" + (if (callback.authKey == null) "null" else "<redacted>"))
                                CrashlyticsLogger.logException(IllegalStateException("BLE SessionKey is null"))
                                callback.disconnect(0, true)
                                return
                            }
                            val tileId = callback.tileId
                            val firmwareVersion = callback.firmwareVersion
                            val modelNumber = callback.modelNumber
                            val securityLevel = callback.securityLevel()
                            val clientNonce = callback.clientNonce()
                            toaProcessor.tileId = tileId
                            toaProcessor.macAddress = callback.macAddress
                            toaProcessor.firmwareVersion = firmwareVersion
                            toaProcessor.modelNumber = modelNumber
                            toaProcessor.sessionKey = sessionKey
                            toaProcessor.securityLevel = securityLevel
                            toaProcessor.clientNonce = clientNonce
                            toaProcessor.isInitialized = true
                        }
                        val data = toaResponse.payload
                        // An empty payload lacks even the transaction-id byte at position 0, so
                        // the link is dropped.
                        if (data == null || data.isEmpty()) {
                            Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "Nonce response too short, disconnecting")
                            callback.disconnect(0, true)
                            return
                        }
                        // Byte 0 is the transaction id; the nonce is taken from the bytes that
                        // follow it.
                        toaProcessor.transactionId = data[0]
                        val sessionNonceLength: Int
                        // Under TOA1 security the last four payload bytes are left out of the
                        // nonce. A 12-byte payload gives 12 - 1 - 4 = 7 nonce bytes under TOA1 and
                        // 11 under any other level. A TOA1 payload of 1 to 4 bytes gives a
                        // negative length and disconnects below, while a 1-byte payload at another
                        // level gives an empty nonce.
                        sessionNonceLength = if (toaProcessor.securityLevel == TileFirmware.SecurityLevel.TILE_SECURITY_LEVEL_TOA1.level) {
                            data.size - 1 - 4
                        } else {
                            data.size - 1
                        }
                        if (sessionNonceLength < 0) {
                            Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "Nonce response too short, disconnecting")
                            callback.disconnect(0, true)
                            return
                        }
                        val nonceBuffer = ByteArray(sessionNonceLength)
                        // The nonce starts right after the transaction-id byte, so payload bytes 1
                        // through sessionNonceLength are copied.
                        System.arraycopy(data, 1, nonceBuffer, 0, sessionNonceLength)
                        // With 7 or more bytes, buffer bytes 3 to 6 are read as the integer
                        // nonceB. The session nonce is buffer bytes 0 to 2 followed by bytes 6
                        // onward, so it is 3 bytes shorter than the buffer. For example, 11 bytes
                        // give an 8-byte session nonce from bytes 0-2 and 6-10, and nonceB from
                        // bytes 3-6.
                        if (sessionNonceLength >= 7) {
                            toaProcessor.sessionNonce = ByteArray(sessionNonceLength - 3)
                            System.arraycopy(nonceBuffer, 0, toaProcessor.sessionNonce, 0, 3)
                            System.arraycopy(nonceBuffer, 6, toaProcessor.sessionNonce, 3, toaProcessor.sessionNonce!!.size - 3)
                            val inData = ByteArray(4)
                            System.arraycopy(nonceBuffer, 3, inData, 0, inData.size)
                            toaProcessor.nonceB = BytesUtils.toInt(inData)
                        } else {
                            toaProcessor.sessionNonce = ByteArray(sessionNonceLength)
                            System.arraycopy(nonceBuffer, 0, toaProcessor.sessionNonce, 0, sessionNonceLength)
                        }
                        Timber.w("[mac=" + toaProcessor.macAddress + " tid=" + toaProcessor.tileId + "] NONCE B: " + toaProcessor.nonceB + ": tileId=" + toaProcessor.tileId)
                        // The nonce response counts as a received response, like each
                        // non-broadcast authenticated response further down.
                        ++toaProcessor.responseCounter
                        // The callback gets the transaction as received, without decryption.
                        callback.onToaResponse(toaResponse)
                    } else if (toaProcessorDelegate != null) {
                        // Only MEP-labelled packets can be broadcast responses, so with MEP off
                        // this is always false.
                        val broadCastResponse = "BROADCAST_RESPONSE" == processResponse
                        val processor = toaProcessorDelegate as ToaProcessor
                        // the last four bytes of the response carry its MIC
                        var isValid = true
                        // A MIC is required only when the processor is authenticated or the packet
                        // is a broadcast response; otherwise the response is accepted unverified.
                        // A response shorter than 4 bytes cannot hold the MIC and is marked
                        // invalid.
                        if ((processor.isAuthenticated || broadCastResponse) && toaResponse.toBytes().size < 4) {
                            Timber.e("[mac=" + processor.macAddress + " tid=" + processor.tileId + "] response too short for MIC")
                            isValid = false
                        } else if (processor.isAuthenticated || broadCastResponse) {
                            // For example, a 10-byte response splits into 6 leading bytes and a
                            // MIC in bytes 6 through 9.
                            val dataSize = toaResponse.toBytes().size - 4
                            val dataWithoutMic = ByteArray(dataSize)
                            System.arraycopy(toaResponse.toBytes(), 0, dataWithoutMic, 0, dataSize)
                            val receivedMic = ByteArray(4)
                            System.arraycopy(toaResponse.toBytes(), dataSize, receivedMic, 0, 4)
                            val computedMic: ByteArray?
                            if (broadCastResponse) {
                                // Broadcast responses advance nonceB and others advance
                                // responseCounter. Each is advanced before its MIC is computed,
                                // whether or not the MIC then matches.
                                processor.nonceB++
                                computedMic = processor.computeBroadcastMic(toaResponse)
                            } else {
                                processor.responseCounter += 1L
                                computedMic = processor.computeMic(toaResponse)
                            }
                            // The received MIC is compared byte by byte with the first four
                            // computed bytes. At the first mismatch the code logs both values,
                            // reports a MIC failure to analytics with the command and response
                            // counters, publishes a BLE error tagged ERROR_133, and stops
                            // comparing. A null computed MIC also makes the response invalid.
                            if (computedMic != null) {
                                for (i in 0 until 4) {
                                    if (receivedMic[i] != computedMic[i]) {
                                        val expectedMic = BytesUtils.toHexString(
                                            computedMic
                                        )
                                        val readMic = BytesUtils.toHexString(
                                            receivedMic
                                        )
                                        Timber.e("[mac=" + processor.macAddress + " tid=" + processor.tileId + "] expectedMic=" + expectedMic)
                                        Timber.e("[mac=" + processor.macAddress + " tid=" + processor.tileId + "] actualMic  =" + readMic)
                                        processor.analyticsDelegate.logMicFailure(processor.tileId, processor.firmwareVersion, processor.modelNumber, toaResponse.responseName, readMic, expectedMic, processor.commandCounter.toInt(), processor.responseCounter.toInt())
                                        processor.eventPublisher.publishBleError(processor.clock.currentTimeMillis(), processor.macAddress, processor.tileId, GattError.ERROR_133, "toaRsp=" + toaResponse.responseName + " expectedMic=" + expectedMic + " actualMic=" + readMic)
                                        isValid = false
                                        break
                                    }
                                }
                            } else {
                                Timber.e("[mac=" + processor.macAddress + " tid=" + processor.tileId + "] expectedMic=null")
                                isValid = false
                            }
                        }
                        // A valid response first sends a TFC command when the device supports that
                        // feature. This happens for every valid response, the TFC response
                        // included, and before the payload is decrypted.
                        if (isValid) {
                            if (callback.supportsFeature(ToaSupportedFeature.TFC)) {
                                callback.sendToaCommand(15, TfcTransaction(0.toByte()).toBytes())
                            }
                            // Decryption uses the label from the top of the task. Each case below
                            // wraps the decrypted bytes in the transaction type for its opcode and
                            // ends the task.
                            val decryptedResponse = processor.decrypt(processResponse, toaResponse.payload)
                            when (toaResponse.opcode.toInt()) {
                                17 -> {
                                    callback.onTfcResponse(TfcTransaction(decryptedResponse))
                                    return
                                }
                                6 -> {
                                    // Besides the transaction, the TDT handler gets the timestamp
                                    // given at construction.
                                    callback.onTdtResponse(TdtTransaction(decryptedResponse), timestamp)
                                    return
                                }
                                // Firmware-transfer responses carry a second-level TOFU opcode
                                // inside the decrypted payload: 1 is resume-ready, 2 block OK, 3
                                // image OK and 32 error. Any other inner opcode ends the task with
                                // no action.
                                2 -> {
                                    val tofuTransaction = TofuTransaction(decryptedResponse)
                                    val isResumeReady = tofuTransaction.opcode.toInt() == 1
                                    val controller: TofuController = callback.tofuController
                                    val dataBlockUploader: ToaDataBlockUploaderDelegate = callback.toaDataBlockUploader
                                    if (isResumeReady) {
                                        val tofuResumeReady = TofuResumeReady(tofuTransaction.payload)
                                        val tileId = callback.tileId
                                        // The image file is prepared only when the controller has
                                        // a firmware record for the device and that record names
                                        // an expected image; if either is missing, firmwareImage
                                        // stays null.
                                        val device = controller.getTileFirmware(tileId)
                                        var firmwareImage: File? = null
                                        if (device != null) {
                                            val expectedFirmwareImageName =
                                                device.expectedFirmwareImageName
                                            if (expectedFirmwareImageName != null) {
                                                firmwareImage = controller.tofuFileManager.prepareTransferFile(tileId, expectedFirmwareImageName)
                                            }
                                        }
                                        // Without an image, a TCU request for TOFU is sent and the
                                        // task falls through to the trailing return of this case.
                                        if (firmwareImage == null) {
                                            Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "TOFU resume failure: fwImage is null")
                                            callback.sendCommand("TCU_REQUEST_TAG_TOFU")
                                        } else {
                                            Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "TOFU resume")
                                            // TOFU_START is logged only when the device reports 0
                                            // in secondInt, the same value that is passed on as
                                            // the remaining-block count.
                                            if (tofuResumeReady.secondInt == 0) {
                                                val startTileId = callback.tileId
                                                if (startTileId != null) {
                                                    controller.logTofuDcsEvent(startTileId, "TOFU_START")
                                                }
                                            }
                                            val communicator = callback.tofuDataBlockCommunicator
                                            // The upload resumes at firstInt with secondInt blocks
                                            // remaining. The size argument is one less than the
                                            // processor's packet size, for example 19 for a packet
                                            // size of 20.
                                            val startOffset = tofuResumeReady.firstInt
                                            val blockCountRemaining = tofuResumeReady.secondInt
                                            val transactionId = (toaProcessorDelegate as ToaProcessor).transactionId.toInt()
                                            (dataBlockUploader as ToaDataBlockUploader).uploadDataBlock(
                                                communicator,
                                                firmwareImage,
                                                blockCountRemaining,
                                                startOffset,
                                                (toaProcessorDelegate as ToaProcessor).packetSize - 1
                                            )
                                            return
                                        }
                                    } else if (tofuTransaction.opcode.toInt() == 2) {
                                        val toaDataBlockUploader = dataBlockUploader as ToaDataBlockUploader
                                        // A block acknowledgement sends the next block only while
                                        // the uploader reports it is uploading, but progress is
                                        // reported either way.
                                        if (toaDataBlockUploader.isUploading) {
                                            toaDataBlockUploader.sendNextBlock()
                                        }
                                        // Progress is a percentage: 30 of 120 blocks gives 30 /
                                        // 120 * 100 = 25.0. Because this is float division, a
                                        // numBlocks of 0 gives NaN or infinity instead of
                                        // throwing.
                                        val progress = toaDataBlockUploader.currentBlock.toFloat() / toaDataBlockUploader.numBlocks * 100.0f
                                        val tileId = callback.tileId
                                        callback.bleControlDelegate.onToaTransferProgress(tileId, ToaAlertDelegate.ToaTransferType.TOFU, progress)
                                        Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "TOFU block written: progress=" + progress)
                                        return
                                    } else if (tofuTransaction.opcode.toInt() == 3) {
                                        // On image OK, a TCU request for TOFU is sent and the
                                        // completion time is stored per device. If a firmware
                                        // record exists, the image file is also deleted and
                                        // completion is reported and logged, with a notification
                                        // only when the debug option allows it.
                                        callback.sendCommand("TCU_REQUEST_TAG_TOFU")
                                        val tileId = callback.tileId
                                        if (tileId != null) {
                                            controller.lastTofuCompletionTimes.put(tileId, controller.tileClock.currentTimeMillis())
                                            val firmware = controller.getTileFirmware(tileId)
                                            if (firmware != null) {
                                                controller.tofuFileManager.deleteFirmware(tileId, firmware.expectedFirmwareImageName)
                                                controller.bleControlDelegateLazy.get().onToaTransferComplete(ToaAlertDelegate.ToaTransferType.TOFU, tileId, firmware.expectedFirmwareImageName)
                                                controller.logTofuDcsEvent(tileId, "TOFU_FINISH")
                                                if (controller.debugOptionsFeatureManager.shouldShowTofuNotification()) {
                                                    controller.tofuEventNotifier.get().notifyTofuFinished(tileId, null)
                                                }
                                            }
                                        }
                                        val toaDataBlockUploader = dataBlockUploader as ToaDataBlockUploader
                                        // startUpload is called on the uploader at the end of both
                                        // the completion and the error cases, before the
                                        // connection is handled.
                                        toaDataBlockUploader.startUpload()
                                        Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "TOFU complete")
                                        val featureManager: FeatureManager = callback.gattRefreshFeatureManager
                                        // With the refresh flag on, a GattCallbackTask of kind 9
                                        // is posted to the callback's BLE thread instead of
                                        // disconnecting. Otherwise the link is closed with false,
                                        // whereas the failure paths pass true.
                                        if (featureManager.isEnabled() && featureManager.getBoolean("refresh_after_tofu")) {
                                            callback.bleThreadDelegate.post(GattCallbackTask(callback, 9))
                                        } else {
                                            Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "Disconnect after TOFU success")
                                            callback.disconnect(0, false)
                                        }
                                        return
                                    } else if (tofuTransaction.opcode.toInt() == 32) {
                                        callback.sendCommand("TCU_REQUEST_TAG_TOFU")
                                        // In this branch the inner opcode is 32, so the name
                                        // resolves to TOFU_CTL_RSP_ERROR.
                                        val responseName = when (tofuTransaction.opcode.toInt()) {
                                            1 -> "TOFU_CTL_RSP_RESUME_READY"
                                            2 -> "TOFU_CTL_RSP_BLOCK_OK"
                                            3 -> "TOFU_CTL_RSP_IMAGE_OK"
                                            4 -> "TOFU_CTL_RSP_EXIT_OK"
                                            32 -> "TOFU_CTL_RSP_ERROR"
                                            else -> "RESPONSE_NOT_FOUND"
                                        }
                                        val errorMessage: String = BleUtils.formatRspError(responseName, tofuTransaction.errorMessage)
                                        Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "TOFU failure: error=" + errorMessage)
                                        val tileId = callback.tileId
                                        // The failure counts as an interruption when the error
                                        // code is 18 and the device is playing a song at the same
                                        // time. In that case only an interruption event is logged
                                        // and no failure is recorded.
                                        val isInterrupted = tofuTransaction.opcode.toInt() == 32 && tofuTransaction.errorCode.toInt() == 18
                                        val isRinging = callback.isPlayingSong
                                        // Without a device id, no event or failure record is made,
                                        // but startUpload still runs below.
                                        if (tileId != null) {
                                            Timber.e("[tid=" + tileId + "] TOFU failure: onTofuErrorResponse: " + errorMessage + " isRinging=" + isRinging)
                                            if (isRinging && isInterrupted) {
                                                Timber.w("[tid=" + tileId + "] TOFU interrupted")
                                                controller.logTofuDcsEvent(tileId, "TOFU_INTERRUPTION", error = errorMessage)
                                            } else {
                                                val failureTime = controller.tileClock.currentTimeMillis()
                                                Timber.w("[tid=" + tileId + "] Recording TOFU failure: ts=" + failureTime)
                                                // Other failures store the failure time under
                                                // last_tofu_ plus the device id. apply writes
                                                // asynchronously, so the value may not yet be on
                                                // disk when onTofuError runs.
                                                val editor: SharedPreferences.Editor = controller.sharedPreference.edit()
                                                editor.putLong("last_tofu_" + tileId, failureTime)
                                                editor.apply()
                                                controller.logTofuDcsEvent(tileId, "TOFU_ERROR", isInterrupted, isRinging, errorMessage)
                                                controller.onTofuError(tileId, errorMessage)
                                            }
                                        }
                                        val toaDataBlockUploader = dataBlockUploader as ToaDataBlockUploader
                                        toaDataBlockUploader.startUpload()
                                        return
                                    }
                                    // Any other inner TOFU opcode ends the task here without
                                    // action.
                                    return
                                }
                                // This case and the similar ones below each pass the decrypted
                                // payload, wrapped in the matching transaction type, straight to a
                                // single callback handler.
                                13 -> {
                                    callback.onDisassociateResponse(TmdTransaction(decryptedResponse))
                                    return
                                }
                                3 -> {
                                    callback.onAssertResponse(AssertTransaction(decryptedResponse))
                                    return
                                }
                                12 -> {
                                    callback.onDiagnosticResponse(TdgTransaction(decryptedResponse))
                                    return
                                }
                                7 -> {
                                    callback.onSongResponse(SongTransaction(decryptedResponse))
                                    return
                                }
                                8 -> {
                                    callback.onPpmResponse(PpmTransaction(decryptedResponse))
                                    return
                                }
                                9 -> {
                                    callback.onAdvIntResponse(AdvIntTransaction(decryptedResponse))
                                    return
                                }
                                14 -> {
                                    val tcuResponse = TcuTransaction(decryptedResponse)
                                    callback.onTcuResponse(tcuResponse)
                                    return
                                }
                                25 -> {
                                    callback.onTrmResponse(TrmTransaction(decryptedResponse))
                                    return
                                }
                                15 -> {
                                    callback.onTimeResponse(TimeTransaction(decryptedResponse))
                                    return
                                }
                                // An inner opcode of 3 is answered with a TKA transaction of 3,
                                // sent as command 8. Inner opcodes 16 and 17 are logged as errors,
                                // and 1, 2 and any other value are ignored.
                                10 -> {
                                    val tkaTransaction = TkaTransaction(decryptedResponse)
                                    val operation = tkaTransaction.opcode.toInt()
                                    if (operation != 3) {
                                        if (operation != 1 && operation != 2) {
                                            if (operation == 17 || operation == 16) {
                                                Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + BleUtils.formatRspError(tkaTransaction.responseName, tkaTransaction.errorMessage))
                                            }
                                        }
                                    } else {
                                        val response = TkaTransaction(3.toByte())
                                        callback.sendToaCommand(8, response.toBytes())
                                        Timber.d("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "TKA Response=" + response.responseName)
                                    }
                                    return
                                }
                                20 -> {
                                    callback.onTdiResponse(TdiTransaction(decryptedResponse))
                                    return
                                }
                                // Opcodes 29 and 30 share one handler, and both are parsed as
                                // Tuc2Transaction.
                                30, 29 -> {
                                    callback.tucProcessor() as TucProcessorImpl
                                    callback.onTucResponse(Tuc2Transaction(decryptedResponse))
                                    return
                                }
                                // A channel response always clears the MEP open-channel flag. It
                                // then disconnects with true for inner opcode 1 or 2 and with
                                // false for 0; any other value keeps the link.
                                19 -> {
                                    val channelTransaction: BaseTransaction = ChannelTransaction(decryptedResponse)
                                    val mepProcessor = callback.toaMepProcessor
                                    if (mepProcessor != null && mepProcessor.cidSet) {
                                        Timber.w("##### CHANNEL CLOSE " + mepProcessor.cidValue + " #####")
                                        mepProcessor.cidSet = false
                                    }
                                    val channelOperation = channelTransaction.opcode.toInt()
                                    if (channelOperation != 1 && channelOperation != 2) {
                                        if (channelOperation == 0) {
                                            callback.disconnect(0, false)
                                            return
                                        }
                                        return
                                    }
                                    callback.disconnect(0, true)
                                    return
                                }
                                26 -> {
                                    callback.onTpcResponse(TpcTransaction(decryptedResponse))
                                    return
                                }
                                5 -> {
                                    callback.onErrorTransaction(ErrorTransaction(decryptedResponse))
                                    return
                                }
                                else -> {
                                    Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "Toa Response received, but unknown response")
                                    Timber.d("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "response=" + BytesUtils.toHexString(toaResponse.toBytes()))
                                    return
                                }
                            }
                        } else {
                            // An invalid response on an open MEP channel is answered on the
                            // channel instead of disconnecting. Command 17 carries a
                            // ChannelTransaction with 3 for a broadcast response or 1 otherwise,
                            // plus a MIC computed over the rejected response without advancing any
                            // counter. Without MEP or an open channel, the link is dropped.
                            var channelCommand = 3
                            Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "Toa Response was invalid, disconnecting")
                            Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "response=" + BytesUtils.toHexString(toaResponse.toBytes()))
                            if (callback.isMepEnabled() && toaMepProcessor != null && toaMepProcessor.cidSet) {
                                val mic: ByteArray
                                if ("BROADCAST_RESPONSE" == processResponse) {
                                    mic = processor.computeBroadcastMic(toaResponse)
                                } else {
                                    mic = processor.computeMic(toaResponse)
                                    channelCommand = 1
                                }
                                callback.sendToaCommand(17, ChannelTransaction(channelCommand.toByte(), mic).toBytes())
                            } else {
                                callback.disconnect(0, true)
                            }
                            return
                        }
                    } else {
                        // Reached for any response other than connectionless-ID or opcode 1 when
                        // the callback has no processor, since neither MIC checking nor decryption
                        // is possible.
                        Timber.e("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "ToaProcessor was null, disconnecting")
                        callback.disconnect(0, true)
                        return
                    }
                } else {
                    // Notifications on characteristics other than the two response UUIDs end here.
                    return
                }
            }

            // Forwards the device, client, activate callback and timestamp unchanged to
            // TileConnectionClient.connect.
            4 -> {
                TileConnectionClient.connect(target as BluetoothDevice?, extra as TileConnectionClient?, callbackArg as TileBleActivateGattCallback?, timestamp)
            }

            else -> {
                (target as ObjectBoxTileDeviceDb).updateTileMacAddress(extra as String, callbackArg as String, timestamp)
                // Reached for every kind other than 2, 3 and 4. The database update receives extra
                // and then callbackArg as strings, together with the timestamp.
                return
            }
        }
    }
}
