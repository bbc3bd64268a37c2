/*
 * Frames and classifies byte messages for a channel-based TOA exchange and keeps the state of one
 * channel: its id, the 13 info bytes received when it opened, and an open flag. openChannel sets
 * that state from an incoming frame. classifyResponse and isControlResponse compare incoming
 * frames against that state and the local id. wrapWithChannelId and buildConnectionlessTransaction
 * produce outgoing ToaTransaction frames, and stripHeader returns only the payload of an incoming
 * frame.
 */
package com.garnoto.tile.ble;

import ch.qos.logback.core.encoder.ByteArrayUtil;

import com.garnoto.tile.toa.ToaTransaction;
import com.pelsaza.android.log.TLog;
import com.pelsaza.utils.common.BytesUtils;

import java.util.Arrays;
import java.util.List;

public class ToaMepProcessor {

    /**
     * Starts at -1, which classifyResponse treats as no channel; only openChannel replaces it.
     */
    public byte channelId;
    public byte[] localId;
    public byte[] channelInfo;
    public boolean channelOpen;

    /**
     * Four 0xFF bytes. A connectionless frame carrying this id is accepted just as one carrying
     * localId is.
     */
    public static final byte[] broadcastId = ByteArrayUtil.hexStringToByteArray("FFFFFFFF");

    public static final List<Byte> acceptedOpcodes = Arrays.asList(
            (byte) 16,
            (byte) 19,
            (byte) 21,
            (byte) 20
    );

    public static boolean isSupportedDevice(byte instruction, String hardwareVersion, String firmwareVersion) {
        return !acceptedOpcodes.contains(instruction) && ("Tile 04.00".equals(hardwareVersion) || "Tile 05.00".equals(hardwareVersion)) && "02.00.07.0".equals(firmwareVersion);
    }

    public ToaMepProcessor(byte[] localId) {
        this.localId = localId;
        this.channelId = (byte) -1;
    }

    // A leading 0 byte marks a connectionless frame; the next 4 bytes are the id.
    public byte[] extractConnectionlessId(byte[] frame) {
        // Returns null for frames shorter than 5 bytes or not starting with 0, so callers that
        // compare the result must handle null.
        if (frame.length < 5 || frame[0] != 0) {
            return null;
        }
        byte[] id = new byte[4];
        System.arraycopy(frame, 1, id, 0, 4);
        return id;
    }

    public boolean isControlResponse(byte[] frame) {
        // Needs at least 3 bytes, with the first equal to the current channel id and the second
        // equal to 17. While no channel is set, a frame starting with 0xFF matches the -1 id here.
        return frame.length > 2 && frame[0] == this.channelId && frame[1] == 17;
    }

    /**
     * The first byte decides the kind of frame. 0 means connectionless, accepted only if its
     * 4-byte id equals localId or the broadcast id. 1 means broadcast, and any other value must
     * equal the channel id. Example: with channelId 5, frame {5, 17, 0} gives CID_RESPONSE and {6,
     * 17, 0} gives NOT_VALID.
     */
    public String classifyResponse(byte[] frame) {
        if (frame.length > 0) {
            byte firstByte = frame[0];
            if (firstByte == 0) {
                if (frame.length < 5) return "NOT_VALID";
                byte[] connectionlessId = extractConnectionlessId(frame);

                return (BytesUtils.isEqual(connectionlessId, localId)
                        || BytesUtils.isEqual(connectionlessId, broadcastId))
                        ? "CONNECTIONLESS_ID_RESPONSE" : "NOT_VALID";
            } else if (firstByte == 1) {
                return "BROADCAST_RESPONSE";
            } else {
                // The -1 check stops a frame starting with 0xFF from matching before any channel
                // is opened.
                if (this.channelId != -1 && this.channelId == firstByte) {
                    return "CID_RESPONSE";
                }
            }
        }
        return "NOT_VALID";
    }

    /**
     * Prefixes the payload with the current channel id, which is -1 until openChannel runs. A
     * 2-byte payload becomes a 3-byte frame.
     */
    public ToaTransaction wrapWithChannelId(byte[] payload) {
        byte[] frame = new byte[(payload.length + 1)];
        frame[0] = this.channelId;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        return new ToaTransaction(frame);
    }

    public ToaTransaction buildConnectionlessTransaction(byte command, byte[] payload) {
        // Layout is [0][localId][command][payload], so localId must be exactly 4 bytes for command
        // to land at index 5. A 3-byte payload gives a 9-byte frame.
        byte[] frame = new byte[(payload.length + 6)];
        frame[0] = 0;
        System.arraycopy(localId, 0, frame, 1, localId.length);
        frame[5] = command;
        System.arraycopy(payload, 0, frame, 6, payload.length);
        return new ToaTransaction(frame);
    }

    public ToaTransaction stripHeader(byte[] frame) {
        // An empty frame is wrapped unchanged instead of failing on the header read.
        if (frame.length <= 0) return new ToaTransaction(frame);

        byte firstByte = frame[0];
        // Connectionless frames drop the 0 byte and the 4-byte id; other frames drop only the
        // first byte. A frame starting with 0 must be at least 5 bytes long, or the payload length
        // is negative and the array allocation throws.
        int headerSize = firstByte == 0 ? 5 : 1;
        byte[] payload = new byte[(frame.length - headerSize)];
        System.arraycopy(frame, headerSize, payload, 0, payload.length);
        return new ToaTransaction(payload);
    }

    public byte[] getChannelInfo() {
        return channelInfo;
    }

    public byte getChannelId() {
        return channelId;
    }

    public boolean isChannelOpen() {
        return channelOpen;
    }

    /**
     * Only the flag is cleared. channelId and channelInfo keep their values, so classifyResponse
     * still matches frames carrying the old id.
     */
    public void closeChannel() {
        TLog.info("gatt", "##### CHANNEL CLOSE " + channelId + " #####");
        channelOpen = false;
    }

    public void openChannel(byte[] frame) {
        // A frame needs 14 bytes: one id byte, then 13 info bytes. A null or shorter frame leaves
        // the previous channel state untouched. Bytes after index 13 are ignored, so a 20-byte
        // frame uses bytes 1 to 13 as info.
        if (frame == null || frame.length < 14) {
            TLog.info("gatt", "##### CHANNEL OPEN frame too short #####");
            return;
        }
        TLog.info("gatt", "##### CHANNEL OPEN " + frame[0] + " #####");
        channelId = frame[0];
        channelInfo = new byte[13];
        System.arraycopy(frame, 1, channelInfo, 0, channelInfo.length);
        channelOpen = true;
    }

    public byte[] getLocalId() {
        return localId;
    }
}
