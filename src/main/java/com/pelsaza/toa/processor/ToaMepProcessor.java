/*
 * Classifies and unwraps raw TOA packets using the first byte as a channel marker. Zero means a
 * 4-byte id follows, 1 means broadcast, and any other value is compared with the assigned channel
 * id. parseTransaction strips the header and wraps the rest in a ToaTransaction. classifyResponse
 * labels an incoming packet as connectionless, broadcast, channel or NOT_VALID.
 */
package com.pelsaza.toa.processor;

import com.garnoto.tile.toa.ToaTransaction;

import java.util.Arrays;
import java.util.List;

public class ToaMepProcessor {

    /**
     * All-0xff id; a connectionless packet carrying it is accepted alongside this device's own id.
     */
    public static final byte[] CONNECTIONLESS_ID =
            new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
    /**
     * -1 (0xff) means no channel id is assigned; classifyResponse then matches no packet on the
     * channel path.
     */
    public byte cidValue = (byte) -1;
    public byte[] cidBytes;
    public boolean cidSet;
    public static final List<Byte> responseTypes =
            Arrays.asList((byte) 0x10, (byte) 0x13, (byte) 0x15, (byte) 0x14);
    /**
     * Compared byte-for-byte with bytes 1 to 4 of zero-marked packets.
     */
    public final byte[] deviceId;

    public ToaMepProcessor(byte[] deviceId) {
        this.deviceId = deviceId;
    }

    public static ToaTransaction parseTransaction(byte[] data) {
        int headerSize = 1;
        if (data.length > 0) {
            // A zero first byte drops 5 header bytes, otherwise 1. For example, {0,a,b,c,d,0x10,x}
            // yields {0x10,x}. A zero-led array shorter than 5 bytes gives a negative size here
            // and throws.
            headerSize = data[0] == 0 ? 5 : 1;
            byte[] parsedData = new byte[data.length - headerSize];
            System.arraycopy(data, headerSize, parsedData, 0, parsedData.length);
            return new ToaTransaction(parsedData);
        }

        // An empty input is wrapped as is, with nothing stripped.
        return new ToaTransaction(data);
    }

    public final String classifyResponse(byte[] bytes) {
        if (bytes.length > 0) {
            if (bytes[0] == (byte) 0) {
                final byte[] cid = new byte[4];
                // A zero-marked packet needs the marker plus a full 4-byte id; anything shorter is
                // NOT_VALID.
                if (bytes.length >= 5) {
                    System.arraycopy(bytes, 1, cid, 0, cid.length);
                } else {
                    return "NOT_VALID";
                }
                if (Arrays.equals(deviceId, cid) || Arrays.equals(CONNECTIONLESS_ID, cid)) {
                    return "CONNECTIONLESS_ID_RESPONSE";
                } else {
                    return "NOT_VALID";
                }
            } else if (bytes[0] == (byte) 0x01) {
                return "BROADCAST_RESPONSE";
            } else if (cidValue != -1 && bytes[0] == cidValue) {
                return "CID_RESPONSE";
            } else {
                return "NOT_VALID";
            }
        }
        return "NOT_VALID";
    }

}
