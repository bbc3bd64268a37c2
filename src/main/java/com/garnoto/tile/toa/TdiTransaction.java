/*
 * Wraps a TDI message as one opcode byte plus a payload. It is built from raw device bytes or from
 * an opcode alone, and reports which opcode it carries and whether a given bit of the first
 * payload byte is set.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;
import com.pelsaza.android.log.TLog;
import com.pelsaza.utils.common.BytesUtils;

public class TdiTransaction extends BaseTransaction {

    /**
     * The payload is every byte after the opcode, with no 19-byte cap, and bytes must hold at
     * least one byte.
     */
    public TdiTransaction(byte[] bytes) {
        opcode = bytes[0];
        payload = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, payload, 0, payload.length);
    }

    public TdiTransaction(byte opcode) {
        this.opcode = opcode;
        payload = new byte[0];
    }

    /**
     * Needs a non-empty payload, since it reads payload[0].
     */
    public boolean isInfoAvailable(int type) {
        boolean isAvailable = BytesUtils.isBitSet(payload[0], type);
        TLog.i("gatt", "isInfoAvailable: " + type + " " + isAvailable);
        return isAvailable;
    }

    public boolean isOpcode1() {
        return opcode == 1;
    }

    public boolean isOpcode2() {
        return opcode == 2;
    }

    public boolean isOpcode3() {
        return opcode == 3;
    }

    public boolean isError() {
        return opcode == 32;
    }

    public boolean isOpcode5() {
        return opcode == 5;
    }

    public boolean isOpcode4() {
        return opcode == 4;
    }

    /**
     * Returns the not-found message whatever the opcode is.
     */
    @Override public int getErrorMessageResId() {
        return R.string.error_message_not_found;
    }
}
