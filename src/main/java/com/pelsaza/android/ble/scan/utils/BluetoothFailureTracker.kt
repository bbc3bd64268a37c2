/*
 * Records one Bluetooth failure from the moment it is detected: the fixed detect method and time,
 * scan failure and recovery figures, connection results and the GATT errors seen. Callers set most
 * fields directly. recordGattError is the only method here that changes state. The nested
 * BluetoothAppTerminate keeps its own first and last time, count and method set. toString builds a
 * multi-line report for logging.
 */
package com.pelsaza.android.ble.scan.utils

import com.pelsaza.android.ble.GattError
import timber.log.Timber

/**
 * Tracks a Bluetooth failure: when and how it was detected, scan failure and recovery times,
 * connection results and the GATT errors seen.
 */
internal class BluetoothFailureTracker(
    var scanResultMethod: String,
    val detectMethod: String,
    val detectTime: Long
) {
    /**
     * Time fields start at 0L, and formatTimestamp prints any value of zero or less as N/A.
     */
    var lastScanFailureTime: Long = 0L
    var status = "Detected"
    var totalScanFailureDuration = 0L
    var lastScanSuccessTime: Long = 0L
    var scanRecoveryCount: Int = 0

    var connectionFailureCount: Int = 0
    var lastConnection257FailureTime: Long = 0L
    /**
     * Stays null until a caller sets it, and toString prints N/A in its place.
     */
    var bluetoothAppTerminateTracker: BluetoothAppTerminate? = null
    var connectionSuccessTime: Long = 0L

    /**
     * Being a set, it keeps each GattError once however often it repeats. mutableSetOf preserves
     * insertion order.
     */
    val gattErrors = mutableSetOf<GattError>()
    var lastFailureTime = detectTime

    /**
     * Always adds the error to the set, but moves lastConnection257FailureTime only for ERROR_257.
     * It then logs at error level with this tracker's full toString.
     */
    fun recordGattError(timeStamp: Long, gattError: GattError) {
        gattErrors.add(gattError)
        if (gattError == GattError.ERROR_257) {
            lastConnection257FailureTime = timeStamp
        }
        Timber.e("Bluetooth Connection Failure by $gattError $this")
    }

    /**
     * Equality and hashing use firstTime alone, so the count, lastTime and methods do not affect
     * them.
     */
    internal class BluetoothAppTerminate(val firstTime: Long) {
        var lastTime: Long = firstTime
        val methods: MutableSet<Any> = mutableSetOf()
        var count: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as BluetoothAppTerminate
            return firstTime == other.firstTime
        }

        override fun hashCode(): Int {
            return firstTime.hashCode()
        }

        override fun toString(): String {
            return "BluetoothAppTerminate(firstTime=$firstTime, lastTime=$lastTime, methods=$methods, count=$count)"
        }
    }

    /**
     * Compares only the three constructor values. scanResultMethod is a var, so reassigning it
     * changes both equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as BluetoothFailureTracker
        if (scanResultMethod != other.scanResultMethod) return false
        if (detectMethod != other.detectMethod) return false
        if (detectTime != other.detectTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scanResultMethod.hashCode()
        result = 31 * result + detectMethod.hashCode()
        result = 31 * result + detectTime.hashCode()
        return result
    }

    /**
     * totalScanFailureDuration is divided by 1000.0F, so 2500 prints as 2.5 sec.
     */
    override fun toString(): String =
        "BluetoothFailureTracker(" +
                "\nscanResultMethod=$scanResultMethod," +
                "\nstatus=$status," +
                "\ndetectMethod=$detectMethod," +
                "\ndetectTime=${formatTimestamp(detectTime)}," +
                "\nlastScanFailureTime=${formatTimestamp(lastScanFailureTime)}," +
                "\ntotalScanFailureDuration=${totalScanFailureDuration / 1000.0F} sec," +
                "\nlastScanSuccessTime=${formatTimestamp(lastScanSuccessTime)}," +
                "\nscanRecoveryCount=$scanRecoveryCount," +

                "\nlastConnection257FailureTime=${formatTimestamp(lastConnection257FailureTime)}," +
                "\nbluetoothAppTerminateTracker=${bluetoothAppTerminateTracker ?: "N/A"}," +
                "\nconnectionSuccessTime=${formatTimestamp(connectionSuccessTime)}," +
                "\ngattErrors=$gattErrors)"
}
