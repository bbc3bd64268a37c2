package com.garnoto.tile.toa;

import com.pelsaza.utils.common.BytesUtils;

import java.nio.ByteOrder;

public class SongTransaction extends BaseTransactionWithErrors {

    /**
     * Responses received from the device for TOA Song
     *
     */
    public enum SongRsp {
        TOA_SONG_RSP_READ_FEATURES_OK,
        TOA_SONG_RSP_PLAY_OK,
        TOA_SONG_RSP_STOP_OK,
        TOA_SONG_RSP_PROGRAM_READY,
        TOA_SONG_RSP_BLOCK_OK,
        TOA_SONG_RSP_PROGRAM_COMPLETE,
        TOA_SONG_RSP_ERROR,
        TOA_SONG_RSP_SONG_MAP
    }

    /**
     * Creates a TOA Song transaction to be sent to the device
     *
     * @param opcode to send
     * @param payloadBytes to send
     */
    public SongTransaction(byte opcode, byte[] payloadBytes) {
        this.opcode = opcode;
        // Outgoing payloads longer than 19 bytes are cut to 19 with no error.
        int payloadLength = Math.min(19, payloadBytes.length);
        payload = new byte[payloadLength];
        System.arraycopy(payloadBytes, 0, payload, 0, payloadLength);
    }

    /**
     * Creates a TOA Song transaction with an empty payload
     *
     * @param opcode to send
     */
    public SongTransaction(byte opcode) {
        this.opcode = opcode;
        payload = new byte[0];
    }

    /**
     * Creates a TOA Song transaction that was received from the device
     *
     * @param bytes from the device one byte of opcode followed by n bytes of payload
     */
    public SongTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes myst be at least one byte long");
        }

        opcode = bytes[0];
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload, 0, payloadLength);
    }

    @Override
    public String getResponseName() {
        // The error opcode is 32, so it is not in sequence with the others. Cases match by value,
        // so listing 7 after 32 changes nothing.
        switch (opcode) {
            case 1:
                return SongRsp.TOA_SONG_RSP_READ_FEATURES_OK.name();

            case 2:
                return SongRsp.TOA_SONG_RSP_PLAY_OK.name();

            case 3:
                return SongRsp.TOA_SONG_RSP_STOP_OK.name();

            case 4:
                return SongRsp.TOA_SONG_RSP_PROGRAM_READY.name();

            case 5:
                return SongRsp.TOA_SONG_RSP_BLOCK_OK.name();

            case 6:
                return SongRsp.TOA_SONG_RSP_PROGRAM_COMPLETE.name();

            case 32:
                return SongRsp.TOA_SONG_RSP_ERROR.name();

            case 7:
                return SongRsp.TOA_SONG_RSP_SONG_MAP.name();

            default:
                return super.getResponseName();
        }
    }

    public boolean isProgramComplete() {
        return opcode == 6;
    }

    public boolean isProgramReady() {
        return opcode == 4;
    }

    public boolean isError() {
        return opcode == 32;
    }

    public boolean isBlockOk() {
        return opcode == 5;
    }

    /**
     * The opcode is checked first, so getErrorCode is only consulted on error responses.
     */
    public boolean isErrorCode18() {
        return opcode == 32 && getErrorCode() == 18;
    }

    public boolean isPlayOk() {
        return opcode == 2;
    }

    public boolean isSongMap() {
        return opcode == 7;
    }

    public boolean isStopOk() {
        return opcode == 3;
    }

    public int getLittleEndianInt() {
        // The payload is read as little-endian, least significant byte first.
        return BytesUtils.toInt(payload, ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Looks up a key in the payload, which is a list of 3-byte entries:
     * one key byte followed by a 2-byte value.
     */
    public int findValueFor(int key) {
        // An empty payload, or one whose length is not a multiple of 3, returns -1 instead of
        // reading a partial entry. A missing key also returns -1, so callers cannot tell the two
        // cases apart.
        if (payload.length < 3 || payload.length % 3 != 0) {
            return -1;
        }

        // A 9-byte payload holds 3 entries, with keys at offsets 0, 3 and 6.
        int numInstructions = payload.length / 3;
        int valueLocation = 0;
        for (int instructionLocation = 0; instructionLocation < numInstructions; instructionLocation++) {
            // The payload byte is sign-extended before this comparison, so only keys from -128 to
            // 127 can ever match.
            if (payload[valueLocation] == key) {
                return BytesUtils.twoBytesToInt(new byte[]{payload[valueLocation + 1], payload[valueLocation + 2]});
            }
            valueLocation += 3;
        }
        return -1;
    }
}
