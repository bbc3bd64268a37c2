/*
 * Splits a received frame into a one-byte opcode and a payload of at most 19 bytes, then offers
 * one boolean check per recognised opcode value. The opcode and payload fields are not declared in
 * this class; they come from BaseTransaction.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;

public class ToaTransaction extends BaseTransaction {

    public ToaTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }

        // The byte is signed, so a raw value above 127 becomes negative and matches none of the
        // checks below.
        opcode = bytes[0];

        // A one-byte frame yields an empty payload, while a 25-byte frame copies bytes 1 to 19 and
        // drops the last five.
        int bytesToRead = Math.min(19, bytes.length - 1);
        payload = new byte[bytesToRead];

        System.arraycopy(bytes, 1, payload, 0, bytesToRead);
    }

    /**
     * Each check compares the stored opcode with one fixed value. An opcode with no check here,
     * such as 4, is still stored and simply makes every check return false.
     */
    public boolean isCode1() {
        return opcode == 1;
    }

    public boolean isCode2() {
        return opcode == 2;
    }

    public boolean isCode3() {
        return opcode == 3;
    }

    public boolean isCode5() {
        return opcode == 5;
    }

    public boolean isCode6() {
        return opcode == 6;
    }

    public boolean isCode7() {
        return opcode == 7;
    }

    public boolean isCode8() {
        return opcode == 8;
    }

    public boolean isCode9() {
        return opcode == 9;
    }

    public boolean isCode10() {
        return opcode == 10;
    }

    public boolean isCode12() {
        return opcode == 12;
    }

    public boolean isCode13() {
        return opcode == 13;
    }

    public boolean isCode14() {
        return opcode == 14;
    }

    public boolean isCode15() {
        return opcode == 15;
    }

    public boolean isCode17() {
        return opcode == 17;
    }

    public boolean isCode18() {
        return opcode == 18;
    }

    public boolean isCode19() {
        return opcode == 19;
    }

    public boolean isCode20() {
        return opcode == 20;
    }

    public boolean isCode21() {
        return opcode == 21;
    }

    public boolean isCode25() {
        return opcode == 25;
    }

    public boolean isCode26() {
        return opcode == 26;
    }

    public boolean isCode27() {
        return opcode == 27;
    }

    public boolean isCode28() {
        return opcode == 28;
    }

    /**
     * Returns the same string resource whatever the opcode or payload holds.
     */
    @Override
    public int getErrorMessageResId() {
        return R.string.error_message_not_found;
    }
}
