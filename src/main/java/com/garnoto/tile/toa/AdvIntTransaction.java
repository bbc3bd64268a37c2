/*
 * Represents a transaction made of an opcode byte and a payload, either parsed from raw bytes or
 * built from an opcode. Its predicates, getResponseName and getErrorMessageResId all branch on the
 * opcode alone.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;
import com.pelsaza.utils.common.BytesUtils;

import java.nio.ByteOrder;

public class AdvIntTransaction extends BaseTransaction {

    public enum AdvIntRsp {
        ADV_INT_RSP_READ_FEATURES_OK,
        ADV_INT_RSP_READ_VAL_OK,
        ADV_INT_RSP_WRITE_VAL_OK,
        ADV_INT_RSP_ERROR_PARAMETERS,
        ADV_INT_RSP_ERROR_UNSUPPORTED
    }

    public AdvIntTransaction(byte[] bytes) {
        // Byte 0 becomes the opcode and at most 19 following bytes become the payload. For
        // example, 25 input bytes give a 19-byte payload with the last 5 dropped, and a single
        // byte gives an empty payload.
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }
        this.opcode = bytes[0];
        int min = Math.min(19, bytes.length - 1);
        this.payload = new byte[min];
        System.arraycopy(bytes, 1, this.payload, 0, min);
    }

    public AdvIntTransaction(byte opcode) {
        this.opcode = opcode;
        this.payload = new byte[0];
    }

    public AdvIntTransaction(byte opcode, byte[] payload) {
        this.opcode = opcode;
        this.payload = payload;
    }

    public boolean isReadValue() {
        return this.opcode == (byte) 2;
    }

    public boolean isWriteValue() {
        return this.opcode == (byte) 3;
    }

    public boolean isError() {
        byte opcode = this.opcode;
        return opcode == (byte) 16 || opcode == (byte) 17;
    }

    /**
     * Reads the payload as a little-endian int, so its first byte is the least significant.
     */
    public int getIntValue() {
        return BytesUtils.readInt(this.payload, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public String getResponseName() {
        byte opcode = this.opcode;
        // Opcodes 1, 2 and 3 give the read-features, read-value and write-value OK names, and 16
        // and 17 give the parameter and unsupported error names. Any other opcode gives the base
        // RESPONSE_NOT_FOUND name.
        return opcode != (byte) 16 ? opcode != (byte) 17 ? opcode != (byte) 1 ? opcode != (byte) 2 ? opcode != (byte) 3 ? super.getResponseName() : AdvIntRsp.ADV_INT_RSP_WRITE_VAL_OK.name() : AdvIntRsp.ADV_INT_RSP_READ_VAL_OK.name() : AdvIntRsp.ADV_INT_RSP_READ_FEATURES_OK.name() : AdvIntRsp.ADV_INT_RSP_ERROR_UNSUPPORTED.name() : AdvIntRsp.ADV_INT_RSP_ERROR_PARAMETERS.name();
    }

    @Override
    public int getErrorMessageResId() {
        byte opcode = this.opcode;
        if (opcode != (byte) 16) {
            return opcode != (byte) 17 ? R.string.error_message_not_found : R.string.error_unsupported;
        }
        return R.string.error_parameters;
    }
}
