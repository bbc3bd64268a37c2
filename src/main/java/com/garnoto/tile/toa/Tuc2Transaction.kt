package com.garnoto.tile.toa

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A TUC (UWB session) response, built from the payload of TOA response operations 29 and 30: the
 * first byte is the response code, the rest its data. A session-started response carries the
 * peer's short address in its first two data bytes (little-endian).
 *
 * Stand-in value: the TucRsp codes of SESSION_STARTED, RANGING_STARTED and SESSION_DEINIT and the
 * peer-address layout are not in the code, and the device is not rebuilt here. READ_FEATURES_OK (1)
 * and ERROR (32) follow the other TOA responses (AdvInt/Ppm/Song 1 = READ_FEATURES_OK; Song, TFC,
 * TCU, TDG 32 = ERROR).
 */
class Tuc2Transaction(bytes: ByteArray) {

    val code: Byte = if (bytes.isEmpty()) 0 else bytes[0]

    val data: ByteArray = if (bytes.size > 1) bytes.copyOfRange(1, bytes.size) else ByteArray(0)

    val response: TucRsp? = TucRsp.values().firstOrNull { it.code == code }

    val peerAddress: PeerAddress = PeerAddress(
        if (response == TucRsp.SESSION_STARTED && data.size >= 2) {
            ByteBuffer.wrap(data, 0, 2).order(ByteOrder.LITTLE_ENDIAN).short
        } else {
            null
        }
    )

    class PeerAddress(val value: Short?)

    enum class TucRsp(val code: Byte) {
        READ_FEATURES_OK(1),
        SESSION_STARTED(2),
        RANGING_STARTED(3),
        SESSION_DEINIT(4),
        ERROR(32)
    }
}
