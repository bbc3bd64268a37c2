package com.garnoto.tile.toa

class TucTransaction(bytes: ByteArray) : BaseTransactionWithErrors() {
    init {
        if (bytes.isEmpty()) {
            throw IllegalArgumentException("bytes must be at least one byte long")
        }

        // An empty array is rejected above, so byte 0 always exists and becomes the command.
        opcode = bytes[0]
        // The payload after the command byte is capped at 19 bytes
        val length = 19.coerceAtMost(bytes.size - 1)
        // A 5-byte input gives 4 data bytes, and a 30-byte input keeps bytes 1 to 19.
        payload = ByteArray(length)
        System.arraycopy(bytes, 1, payload, 0, length)
    }
}
