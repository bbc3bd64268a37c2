/*
 * Builds or parses frames that carry a one-byte opcode and a payload. The first constructor
 * assembles an outgoing opcode-1 frame from a version string and a chunk count. The second reads a
 * received frame into a fixed 14-byte payload. getResponseName maps the known opcodes to TofuRsp
 * constant names and leaves every other value to the superclass.
 */
package com.garnoto.tile.toa;

import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.utils.common.BytesUtils;

import java.io.UnsupportedEncodingException;

public class TofuTransaction extends BaseTransactionWithErrors {

    public TofuTransaction(String appVersion, int totalChunks) {
        this.opcode = 1;

        byte[] firstBytes = null;
        try {
            // US-ASCII is a charset every Java platform must support, so the catch below is not
            // expected to run.
            firstBytes = appVersion.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            CrashlyticsLogger.INSTANCE.logException(e);
        }

        byte[] lastBytes = BytesUtils.intToBytes(totalChunks);

        payload = new byte[lastBytes.length + 10];

        // Only the first 10 bytes of the version are kept: "1.2.3" fills bytes 0 to 4, and a
        // 12-character version loses its last two characters.
        System.arraycopy(firstBytes, 0, payload, 0, Math.min(firstBytes.length, 10));
        // The chunk bytes start at the fixed offset 10, after the version text; unused version
        // bytes stay zero.
        System.arraycopy(lastBytes, 0, payload, 10, lastBytes.length);
    }

    public TofuTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }
        opcode = bytes[0];
        int bytesToRead = Math.min(bytes.length - 1, 14);
        // The payload is always 14 bytes. A shorter frame leaves the tail zero, and input bytes
        // after index 14 are dropped.
        payload = new byte[14];
        System.arraycopy(bytes, 1, payload, 0, bytesToRead);
    }

    public boolean isResumeReady() {
        return opcode == 1;
    }

    public boolean isBlockOk() {
        return opcode == 2;
    }

    public boolean isImageOk() {
        return opcode == 3;
    }

    public boolean isError() {
        return opcode == 32;
    }

    @Override
    public String getResponseName() {
        switch (opcode) {
            case 1: {
                return TofuRsp.TOFU_CTL_RSP_RESUME_READY.name();
            }
            case 2: {
                return TofuRsp.TOFU_CTL_RSP_BLOCK_OK.name();
            }
            case 3: {
                return TofuRsp.TOFU_CTL_RSP_IMAGE_OK.name();
            }
            case 4: {
                return TofuRsp.TOFU_CTL_RSP_EXIT_OK.name();
            }
            case 32: {
                return TofuRsp.TOFU_CTL_RSP_ERROR.name();
            }
            default: {
                return super.getResponseName();
            }
        }
    }

    public enum TofuRsp {
        TOFU_CTL_RSP_RESUME_READY,
        TOFU_CTL_RSP_BLOCK_OK,
        TOFU_CTL_RSP_IMAGE_OK,
        TOFU_CTL_RSP_EXIT_OK,
        TOFU_CTL_RSP_ERROR
    }
}
