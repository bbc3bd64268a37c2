package com.pelsaza.android.ble.trigger

import com.pelsaza.android.data.db.TileDb
import com.pelsaza.utils.common.hexStringToBytes
import java.nio.ByteBuffer
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the trigger packets for a tile from its trigger data. tileDb is where TileTriggerManager
 * looks up the tile's auth key for that data.
 */
class TileTriggerPacketFactory(val tileDb: TileDb) {

    /**
     * Stand-in value: the trigger packet layout and its authentication are not in the code, and the
     * device is not rebuilt here. The packet's 16 bytes are the first 16 bytes of
     * HMAC-SHA256(trigger hash key, challenge + hashed id + command byte), the command byte being
     * 1 for play and 0 for stop; they are advertised as one 128-bit UUID.
     */
    fun create(data: TileTriggerData, command: TriggerCommand): TriggerPacket {
        val commandByte: Byte = when (command) {
            is TriggerCommand.Play -> 1
            TriggerCommand.Stop -> 0
        }
        val mac = Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(data.key.hexStringToBytes(), "HmacSHA256"))
            update(data.challenge.hexStringToBytes())
            update(data.hashedId.toByteArray(Charsets.UTF_8))
            update(commandByte)
            doFinal()
        }
        val buffer = ByteBuffer.wrap(mac, 0, 16)
        return TriggerPacket(UUID(buffer.long, buffer.long))
    }
}
