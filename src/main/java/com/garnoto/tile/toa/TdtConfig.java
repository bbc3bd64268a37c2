/*
 * Unpacks a four-byte TDT configuration into one public field per bit range, and packs those
 * fields back into four bytes. The first two bytes are split into bit fields. The last two bytes
 * are kept whole. A config can come from a Base64 string or from raw bytes through parse, and
 * toBytes rebuilds the bytes from whatever the fields hold.
 */
package com.garnoto.tile.toa;

import android.text.TextUtils;
import android.util.Base64;

import com.pelsaza.utils.common.BytesUtils;

public class TdtConfig {

    /**
     * Each firstByteN holds the bits of payload byte 0 in the range N to N+1.
     */
    public byte firstByte0;
    public byte firstByte1;
    public byte firstByte2;
    public byte firstByte3;
    public byte firstByte4;
    public byte firstByte5;
    public byte firstByte6;
    public byte firstByte7;
    /**
     * secondByte0 to secondByte3 each hold one position of byte 1. secondByte4 and secondByte5
     * span the ranges 4 to 6 and 6 to 8.
     */
    public byte secondByte0;
    public byte secondByte1;
    public byte secondByte2;
    public byte secondByte3;
    public byte secondByte4;
    public byte secondByte5;
    public byte thirdByte;
    public byte fourthByte;

    /**
     * The string is decoded with Base64.DEFAULT, and a null or empty string is rejected before
     * decoding.
     */
    public TdtConfig(String input) {
        if (TextUtils.isEmpty(input)) {
            throw new IllegalArgumentException("config input must not be null or empty ");
        }
        parse(Base64.decode(input, Base64.DEFAULT));
    }

    /**
     * Bytes past index 3 are ignored. Calling parse again overwrites every field.
     */
    public final void parse(byte[] payload) {
        if (payload.length < 4) {
            throw new IllegalArgumentException("payload size must be atleast 4");
        }
        // byte 1
        firstByte0 = BytesUtils.getBits(payload[0], 0, 1)[0];
        firstByte1 = BytesUtils.getBits(payload[0], 1, 2)[0];
        firstByte2 = BytesUtils.getBits(payload[0], 2, 3)[0];
        firstByte3 = BytesUtils.getBits(payload[0], 3, 4)[0];
        firstByte4 = BytesUtils.getBits(payload[0], 4, 5)[0];
        firstByte5 = BytesUtils.getBits(payload[0], 5, 6)[0];
        firstByte6 = BytesUtils.getBits(payload[0], 6, 7)[0];
        firstByte7 = BytesUtils.getBits(payload[0], 7, 8)[0];
        // byte 2
        secondByte0 = BytesUtils.getBits(payload[1], 0, 1)[0];
        secondByte1 = BytesUtils.getBits(payload[1], 1, 2)[0];
        secondByte2 = BytesUtils.getBits(payload[1], 2, 3)[0];
        secondByte3 = BytesUtils.getBits(payload[1], 3, 4)[0];
        // For byte 1 the ranges 0-1, 1-2, 2-3, 3-4, 4-6 and 6-8 meet end to end, so the six fields
        // together cover the whole byte.
        secondByte4 = BytesUtils.getBits(payload[1], 4, 6)[0];
        secondByte5 = BytesUtils.getBits(payload[1], 6, 8)[0];
        thirdByte = payload[2];
        fourthByte = payload[3];
    }

    /**
     * Uses the same ranges as parse, so each field is written back to the position it was read
     * from. Each byte starts at zero before its fields are set.
     */
    public byte[] toBytes() {
        byte firstByte = 0;
        firstByte = BytesUtils.setBits(firstByte, firstByte0, 0, 1);
        firstByte = BytesUtils.setBits(firstByte, firstByte1, 1, 2);
        firstByte = BytesUtils.setBits(firstByte, firstByte2, 2, 3);
        firstByte = BytesUtils.setBits(firstByte, firstByte3, 3, 4);
        firstByte = BytesUtils.setBits(firstByte, firstByte4, 4, 5);
        firstByte = BytesUtils.setBits(firstByte, firstByte5, 5, 6);
        firstByte = BytesUtils.setBits(firstByte, firstByte6, 6, 7);
        firstByte = BytesUtils.setBits(firstByte, firstByte7, 7, 8);

        byte secondByte = 0;
        secondByte = BytesUtils.setBits(secondByte, secondByte0, 0, 1);
        secondByte = BytesUtils.setBits(secondByte, secondByte1, 1, 2);
        secondByte = BytesUtils.setBits(secondByte, secondByte2, 2, 3);
        secondByte = BytesUtils.setBits(secondByte, secondByte3, 3, 4);
        secondByte = BytesUtils.setBits(secondByte, secondByte4, 4, 6);
        secondByte = BytesUtils.setBits(secondByte, secondByte5, 6, 8);

        return new byte[]{
                firstByte,
                secondByte,
                thirdByte,
                fourthByte
        };
    }
}
