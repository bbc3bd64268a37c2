/*
 * Wraps one platform scan result and derives the advertisement fields the BLE layer reads:
 * transmit power, an iBeacon match, service-data flags, connection policy, challenge bytes and
 * service UUIDs. Most fields are lazy with PUBLICATION mode, so concurrent first reads may compute
 * a value more than once but all readers see a single published result. Equality and hashing use
 * only the constructor values, because every other field is derived from them.
 */
package com.pelsaza.android.ble.scan.result

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.utils.common.BytesUtils
import java.util.BitSet
import java.util.UUID
import kotlin.LazyThreadSafetyMode

class TileScanResult(
    val scanResult: ScanResult,
    val timestamp: Long,
    val name: String?
) {

    /**
     * This throws if the record is null, and the next line throws if the device is null, so
     * callers must filter such results out first.
     */
    val scanRecord: ScanRecord = scanResult.scanRecord!!
    val address: String = scanResult.device.address
    val timestampNanos: Long = scanResult.timestampNanos
    val rssi: Int = scanResult.rssi
    val scanRecordBytes: ByteArray = scanRecord.bytes

    /**
     * A reported value of 127 becomes null.
     */
    val txPowerLevel: Int? =
        scanRecord.txPowerLevel.takeUnless { it == 127 }

    /**
     * This is true only when the type-0xFF advertising data string is exactly 50 characters and
     * starts with the fixed 40-character prefix.
     */
    val isIBeacon: Boolean by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BleUtils.findAdvDataByType(0xFF, scanRecord.bytes)?.let { advData ->
            advData.length == 50 && "4c0002159d41000035d6f4ddba60e7bd8dc491c0" == advData.substring(0, 40)
        } == true
    }

    /**
     * An empty payload is treated the same as an absent one.
     */
    private val serviceDataByteArray: ByteArray? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        scanRecord.serviceData?.get(serviceDataUuid)?.takeIf { it.isNotEmpty() }
    }

    val serviceDataFlags: BitSet? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // BitSet.valueOf puts the least significant bit of the second payload byte at index 0.
        serviceDataByteArray?.takeIf { it.size >= 2 }?.let { BitSet.valueOf(byteArrayOf(it[1])) }
    }

    val privateIdVersion: Int? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serviceDataByteArray?.get(0)?.toInt()
    }

    val reverseRingFlag by lazy(LazyThreadSafetyMode.PUBLICATION) {
        this.connectionPolicy == ConnectionPolicy.URGENT
    }

    /**
     * Example traces: flags byte 0x01 gives URGENT, 0x04 gives NEVER, 0x02 gives DISCOURAGED, and
     * 0x06 falls through to DEFAULT.
     */
    val connectionPolicy by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val serviceDataFlags = serviceDataFlags
        when {
            serviceDataFlags == null -> ConnectionPolicy.DEFAULT
            serviceDataFlags[0] -> ConnectionPolicy.URGENT
            serviceDataFlags[2] && !serviceDataFlags[1] -> ConnectionPolicy.NEVER
            !serviceDataFlags[2] && serviceDataFlags[1] -> ConnectionPolicy.DISCOURAGED
            else -> ConnectionPolicy.DEFAULT
        }
    }

    val triggerAck by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serviceDataFlags?.get(3) == true
    }

    val triggerChallenge by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Bytes 10 through 13 are taken, and the value is null when the payload is shorter than 14
        // bytes or all four bytes are zero.
        serviceDataByteArray?.takeIf { it.size >= 14 }?.copyOfRange(10, 14)?.takeIf { it.any { b -> b != 0.toByte() } }
    }

    val serviceData by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serviceDataByteArray?.let { BytesUtils.bytesToHexString(it) }
    }

    val serviceUuids: List<UUID> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BleUtils.parseServiceUuids(scanRecord.bytes)
    }

    val isJiobit: Boolean by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serviceUuids.contains(BluetoothConstants.JIOBIT_SERVICE_UUID)
    }

    val jiobitName: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // The type-0x09 entry is decoded from hex with the platform default charset; the result is
        // an empty string when the entry is absent.
        BleUtils.findAdvDataByType(0x09, scanRecord.bytes)?.run { String(BytesUtils.hexStringToBytes(this)) }.orEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileScanResult) return false

        if (scanResult != other.scanResult) return false
        if (timestamp != other.timestamp) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scanResult.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TileScanResult(scanResult=$scanResult, timestamp=$timestamp, name=$name)"
    }
}
