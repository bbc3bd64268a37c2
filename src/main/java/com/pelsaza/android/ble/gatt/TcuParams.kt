/*
 * Holds a set of connection parameters with a request tag, which toBytes packs into an 8-byte
 * little-endian array: minInterval, maxInterval, slaveLatency, then a fixed supervisionTimeout of
 * 600. HighDuty, LowDuty and TrmRssi fix their values, while GattRssi takes the caller's
 * intervals. For example, HighDuty packs to 0A 00 1E 00 00 00 58 02.
 */
package com.pelsaza.android.ble.gatt

import java.nio.ByteBuffer
import java.nio.ByteOrder

sealed class TcuParams(
    val requestTag: String,
    val minInterval: Short,
    val maxInterval: Short,
    val slaveLatency: Short
) {
    private val supervisionTimeout: Short = 600

    class HighDuty : TcuParams(
        requestTag = "TCU_REQUEST_TAG_TOFU",
        minInterval = 10,
        maxInterval = 30,
        slaveLatency = 0
    )

    class LowDuty(requestTag: String) : TcuParams(
        requestTag = requestTag,
        minInterval = 288,
        maxInterval = 304,
        slaveLatency = 4
    )

    class GattRssi(requestTag: String, minInterval: Short, maxInterval: Short) : TcuParams(
        requestTag = requestTag,
        minInterval = minInterval,
        maxInterval = maxInterval,
        slaveLatency = 0
    )

    class TrmRssi(requestTag: String) : TcuParams(
        requestTag = requestTag,
        minInterval = 150,
        maxInterval = 170,
        slaveLatency = 0
    )

    fun toBytes(): ByteArray {
        val buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putShort(minInterval)
        buffer.putShort(maxInterval)
        buffer.putShort(slaveLatency)
        buffer.putShort(supervisionTimeout)

        return buffer.array()
    }
}
