/*
 * Decodes one advertising-data field per call. It adds any service UUIDs it finds to the shared
 * list and returns the position where the next field starts.
 */
package com.pelsaza.android.ble.utils;

import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.utils.common.BytesUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

class AdvDataParser {
    public final byte[] data;
    public final List uuids;

    public AdvDataParser(byte[] data, ArrayList uuids) {
        this.data = data;
        this.uuids = uuids;
    }

    /**
     * currentPos is the field's first data byte and fieldDataLen is the field length minus its
     * type byte. Types 2 and 3 hold 16-bit UUIDs, types 6 and 7 hold 128-bit UUIDs, and any other
     * type is skipped.
     */
    public int parseUuids(int currentPos, int fieldDataLen, int fieldType) {
        byte[] data = this.data;
        List uuids = this.uuids;
        if (fieldType == 2 || fieldType == 3) {
            int index = currentPos;
            while (fieldDataLen > 1 && index + 1 < data.length) {
                try {
                    // Two bytes, low byte first, form the 16-bit value. Bytes 0x34, 0x12 give
                    // 0x1234, which is placed in the Bluetooth base UUID as
                    // 00001234-0000-1000-8000-00805f9b34fb.
                    int uuid16 = (data[index++] & 0xFF) + 0;
                    uuid16 += (data[index] & 0xFF) << 8;
                    index++;
                    fieldDataLen -= 2;
                    uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
                } catch (ArrayIndexOutOfBoundsException e) {
                    CrashlyticsLogger.log("ArrayIndexOutOfBoundsException: advData= " + BytesUtils.bytesToHex(data));
                    throw e;
                }
            }
            // Adds any bytes left unread, such as an odd trailing byte, to reach the start of the
            // next field.
            return index + fieldDataLen;
        } else if (fieldType != 6 && fieldType != 7) {
            return fieldDataLen + currentPos;
        } else {
            int index = currentPos;
            while (fieldDataLen >= 16) {
                try {
                    ByteBuffer buffer = ByteBuffer.wrap(data, index, 16).order(ByteOrder.LITTLE_ENDIAN);
                    // Little-endian: the first 8 bytes hold the least significant bits
                    long leastSigBits = buffer.getLong();
                    long mostSigBits = buffer.getLong();
                    uuids.add(new UUID(mostSigBits, leastSigBits));
                } catch (IndexOutOfBoundsException e) {
                    Timber.e(e.toString());
                }
                index += 16;
                fieldDataLen -= 16;
            }
            return index;
        }
    }
}
