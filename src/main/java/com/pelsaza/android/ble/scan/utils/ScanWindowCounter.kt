/*
 * Keeps a saved history of the last five BLE scan starts and stops in SharedPreferences, and uses
 * it to refuse a new scan start when the five most recent recorded starts all fall within 30
 * seconds. Each history is a set of ring buffers that share one slot scheme: a saved position key
 * names the next slot to overwrite, so once the ring has wrapped that slot holds the oldest entry.
 * tryStartScan reads the oldest and newest start times and clears every ring if the clock has gone
 * backwards; otherwise it throttles, logging both histories, before it records the new start. A
 * per-scan found count is saved as JSON under its own key and reset on each recorded start.
 */
package com.pelsaza.android.ble.scan.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.ble.utils.ScanFailureReason
import com.pelsaza.utils.android.NullStringSharedPreference
import com.pelsaza.utils.kotlin.toJson2
import timber.log.Timber

/**
 * tryStartScan, recordFoundScan, hasNoFoundScans and recordStopScan all lock on this instance, so
 * their reads and writes of the rings and foundData do not interleave.
 */
class ScanWindowCounter(
    private val tileClock: TileClock,
    @TilePrefs private val tilePrefs: SharedPreferences,
    private val scanLogger: ScanLogger
) {

    /**
     * Stores each slot as a Long; a slot that was never written reads back as 0, which
     * tryStartScan treats as a ring that has not filled yet.
     */
    inner class ScanTimestampBuffer(positionKey: String, keyPrefix: String) :
        ScanBuffer<Long>(positionKey, keyPrefix) {

        override fun writeValue(value: Long, key: String) {
            tilePrefs.edit().putLong(key, value).apply()
        }

        override fun readValue(slot: Int, prefixKey: String): Long {
            val key = prefixKey + slot
            return tilePrefs.getLong(key, 0L)
        }
    }

    /**
     * Stores each slot as a String; a slot that is missing reads back as an empty string, and a
     * null from prefs becomes empty too.
     */
    inner class ScanTypeCircularBuffer(positionKey: String, keyPrefix: String) :
        ScanBuffer<String>(positionKey, keyPrefix) {

        override fun writeValue(value: String, key: String) {
            tilePrefs.edit().putString(key, value).apply()
        }

        override fun readValue(slot: Int, prefixKey: String): String {
            val key = prefixKey + slot
            return tilePrefs.getString(key, "") ?: ""
        }
    }

    /**
     * A ring of capacity slots: each value lives under keyPrefix plus the slot index, and the
     * write position lives under positionKey. Subclasses only choose the preference type used for
     * the values.
     */
    abstract inner class ScanBuffer<T>(val positionKey: String, val keyPrefix: String) {

        /**
         * The throttle in tryStartScan depends on this count, because it reads the slot at the
         * position as the oldest of this many starts.
         */
        val capacity = 5

        /**
         * Returns a [List] of the values in the buffer: the slots before the current position
         * first, followed by the slots from the current position to the end.
         */
        fun readAll(): List<T> {
            val position = getPosition()

            val recent = (position until capacity).map { readValue(it, keyPrefix) }

            val older = (0 until position).map { readValue(it, keyPrefix) }

            return older + recent
        }

        abstract fun readValue(slot: Int, prefixKey: String): T
        abstract fun writeValue(value: T, key: String)

        /**
         * Defaults to 0 when nothing has been saved, so a new ring starts filling at slot 0.
         */
        fun getPosition(): Int {
            return tilePrefs.getInt(positionKey, 0)
        }

        private fun removeEntry(slot: Int) {
            tilePrefs.edit().remove(positionKey + slot).apply()
            tilePrefs.edit().remove(keyPrefix + slot).apply()
        }

        /**
         * Afterwards every slot reads back as its default (0 or empty), so tryStartScan sees a
         * ring that has not filled.
         */
        fun clear() {
            val position = getPosition()

            for (i in position until capacity) {
                removeEntry(i)
            }

            for (i in 0 until position) {
                removeEntry(i)
            }
        }

        fun add(value: T) {
            val position = getPosition()
            // Example: at position 4 the new position is 0 and the value goes into slot 4. The
            // saved position therefore always names the next slot to overwrite, which after five
            // adds is the oldest.
            val newPos = (position + 1) % capacity

            tilePrefs.edit().putInt(positionKey, newPos).apply()
            writeValue(value, keyPrefix + position)
        }
    }

    /**
     * The start history: tryStartScan adds to timestamps and types together, so slot i of each
     * describes the same start.
     */
    private val startScanWindowBuffer = StartScanWindowBuffer(
        timestamps = ScanTimestampBuffer(
            positionKey = "scan_window_counter_position",
            keyPrefix = "scan_window_counter_buffer_"
        ),
        types = ScanTypeCircularBuffer(
            positionKey = "scan_window_type_position",
            keyPrefix = "scan_type_buffer_"
        )
    )

    /**
     * The stop history: only recordStopScan fills it, and only logStopScans reads it, to log it.
     */
    private val stopScanWindowBuffer = StopScanWindowBuffer(
        timestamps = ScanTimestampBuffer(
            positionKey = "stop_scan_window_counter_position",
            keyPrefix = "stop_scan_window_counter_buffer_"
        ),
        types = ScanTypeCircularBuffer(
            positionKey = "stop_scan_window_type_position",
            keyPrefix = "stop_scan_type_buffer_"
        ),
        reasons = ScanTypeCircularBuffer(
            positionKey = "stop_scan_reason_position",
            keyPrefix = "stop_scan_reason_buffer_"
        )
    )

    /**
     * Saved JSON copy of foundData; each change to foundData is written back here.
     */
    private var scanFoundData: String? by NullStringSharedPreference(tilePrefs, "scan_found")
    /**
     * Read once when the counter is built, so counts outlive the process; missing or malformed
     * JSON gives empty data.
     */
    private var foundData = loadScanFoundData()

    @Synchronized
    fun tryStartScan(scanType: ScanType): Boolean {

        // Records the start time and type of each ble scan, so that starting scans
        // too frequently (5 within 30 seconds) can be detected.

        val currentTime = tileClock.elapsedRealtimeMillis()
        val scanBuffer = startScanWindowBuffer

        // Get oldest timestamp
        val scanBufferStartTs: Long = scanBuffer.timestamps.run {
            // The slot at the position is the next to be overwritten: the oldest of five starts,
            // or 0 if the ring has not wrapped yet.
            readValue(getPosition(), keyPrefix)
        }

        // Time since the oldest recorded start; it has no meaning when scanBufferStartTs is 0, and
        // the throttle check rules that case out.
        val timeWindow = currentTime - scanBufferStartTs

        // Get most recent timestamp
        val mostRecentTimestamp = scanBuffer.timestamps.run {
            // The slot just before the position holds the latest start; adding capacity before the
            // modulo keeps the index from going negative, so position 0 gives slot 4.
            val idx = (getPosition() + capacity - 1) % capacity
            readValue(idx, keyPrefix)
        }

        // Detect device restarts
        if (mostRecentTimestamp > currentTime) {
            // Device restart happened, last buffer is no longer valid
            // Clear values and proceed
            startScanWindowBuffer.timestamps.clear()
            startScanWindowBuffer.types.clear()
            // The stop history is cleared as well, because its timestamps come from the same
            // elapsed clock.
            stopScanWindowBuffer.timestamps.clear()
            stopScanWindowBuffer.types.clear()
            stopScanWindowBuffer.reasons.clear()
            Timber.i("Reset ScanWindowCounter by device restart")
        } else {
            // Example: with the oldest start at 10000 and now at 35000, the window is 25000, so
            // the call is logged and refused; at 45000 the window would be 35000 and the scan goes
            // ahead.
            if (scanBufferStartTs > 0 && timeWindow in 0..30000) {
                // 5 scans within 30 seconds is too frequent
                val allScanTypes = scanBuffer.timestamps.readAll()
                val scanTypesValues = scanBuffer.types.readAll()
                val hint = "startScan() called too frequently. " +
                    "5 scans in the last $timeWindow milliseconds"
                val scanTypes = "scan types: $scanTypesValues"
                Timber.e(hint)
                Timber.e("scan timestamps: $allScanTypes")
                Timber.e(scanTypes)
                scanLogger.logScanFailed(ScanFailureReason.SCAN_FAILED_SCANNING_TOO_FREQUENTLY)
                CrashlyticsLogger.log("scan timestamps: $allScanTypes")
                CrashlyticsLogger.log(scanTypes)
                // Also dumps the stop history, so the logged report carries the recent stops next
                // to the refused start.
                logStopScans()
                CrashlyticsLogger.logException(Exception(hint))
                // BleCheck scans are not throttled
                if (scanType != ScanType.BleCheck) {
                    // A refused start is not recorded, so refusing a call does not push the window
                    // forward.
                    return false
                }
                // BleCheck scans are not recorded in the scan counter.
            }
        }

        // Only non-BleCheck starts that passed the check get here; timestamps and types are added
        // together, which keeps their positions in step.
        if (scanType != ScanType.BleCheck) {
            // Save data to scan buffer
            scanBuffer.timestamps.run { add(currentTime) }
            scanBuffer.types.add(scanType.label)

            // Reset the found data for this new scan
            foundData = ScanFoundData()
            // Found data is reset and saved on each recorded start, so hasNoFoundScans speaks for
            // the latest non-BleCheck scan.
            scanFoundData = foundData.toJson2()
        }

        return true
    }

    fun recordFoundScan() {
        synchronized(this) {
            // Stores the time of the latest found scan and counts it
            foundData.lastFoundTimeMs = tileClock.currentTimeMillis()
            foundData.foundCount += 1
            scanFoundData = foundData.toJson2()
        }
    }

    /**
     * Not synchronized itself; when tryStartScan calls it, it runs under that method's lock. It
     * reads the stop history and changes nothing.
     */
    fun logStopScans() {
        val currTs = tileClock.elapsedRealtimeMillis()
        val stopScanBuffer = stopScanWindowBuffer

        // Get oldest timestamp
        val scanBufferStartTs: Long = stopScanBuffer.timestamps.run {
            // The same oldest-slot read as in tryStartScan; while fewer than five stops are
            // recorded it gives 0, so the logged window equals the current elapsed time.
            readValue(getPosition(), keyPrefix)
        }

        val stopScanTs = stopScanBuffer.timestamps.readAll()
        val stopScanTypes = stopScanBuffer.types.readAll()
        val stopScanReasons = stopScanBuffer.reasons.readAll()

        val timeWindow = currTs - scanBufferStartTs
        val hint = "stopScan() called too frequently. " +
            "5 scans in the last $timeWindow milliseconds"
        val stopScanTimestamps = "stop scan timestamps: $stopScanTs"
        val stopScanScanTypes = "stop scan types: $stopScanTypes"
        val stopScanScanReasons = "stop scan reasons: $stopScanReasons"

        Timber.e(hint)
        Timber.e(stopScanTimestamps)
        Timber.e(stopScanScanTypes)
        Timber.e(stopScanScanReasons)
        CrashlyticsLogger.log(stopScanTimestamps)
        CrashlyticsLogger.log(stopScanScanTypes)
        CrashlyticsLogger.log(stopScanScanReasons)
    }

    fun hasNoFoundScans(): Boolean {
        synchronized(this) {
            return foundData.foundCount == 0
        }
    }

    @Synchronized
    fun recordStopScan(scanType: ScanType, stopReason: ScanStopReason) {
        // Each of the three rings moves its own position, so they stay in step only because they
        // are all added here and cleared together.
        val nowTime = tileClock.elapsedRealtimeMillis()
        stopScanWindowBuffer.timestamps.run { add(nowTime) }
        stopScanWindowBuffer.types.add(scanType.label)
        stopScanWindowBuffer.reasons.add(stopReason.toString())
    }

    private fun loadScanFoundData(): ScanFoundData {
        return scanFoundData?.let { string ->
            try {
                // On a syntax error the exception is reported, and the fallback below replaces the
                // null with fresh data.
                Gson().fromJson(string, ScanFoundData::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
        } ?: ScanFoundData()
    }

    class StartScanWindowBuffer(
        val timestamps: ScanTimestampBuffer,
        val types: ScanTypeCircularBuffer
    )

    class StopScanWindowBuffer(
        val timestamps: ScanTimestampBuffer,
        val types: ScanTypeCircularBuffer,
        val reasons: ScanTypeCircularBuffer
    )
}
