/*
 * Turns an opcode-plus-payload transaction into a readable assert or debug line. The constructor
 * keeps the first byte as the opcode and at most 14 following bytes as the payload.
 * getAssertMessage then splits the payload into fields chosen by opcode and formats them behind a
 * tag such as RSP_ERR or RSP_INFO.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.StringUtils;
import com.pelsaza.utils.common.BytesUtils;

public class AssertTransaction extends BaseTransaction {
    public AssertTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }
        this.opcode = bytes[0];
        // With 20 input bytes the payload holds 14 and the other 5 are dropped, which caps the
        // length of the file names and text below.
        int min = Math.min(bytes.length - 1, 14);
        this.payload = new byte[min];
        System.arraycopy(bytes, 1, this.payload, 0, min);
    }

    public String getAssertMessage() {
        String fileLabel = "file=";
        String prefix;
        StringBuilder stringBuilder;
        // Opcode 1: two line bytes are read as an unsigned short and the rest is the file name, so
        // a 14-byte payload leaves 12 name bytes. A payload under 2 bytes makes the array size
        // negative and throws NegativeArraySizeException.
        if (this.opcode == (byte) 1) {
            byte[] lineBytes = new byte[2];
            byte[] fileBytes = new byte[(this.payload.length - 2)];
            BytesUtils.split(this.payload, lineBytes, fileBytes);
            stringBuilder = new StringBuilder();
            stringBuilder.append("RSP_ERR line=");
            stringBuilder.append((int) BytesUtils.toUnsignedShort(lineBytes));
            stringBuilder.append(" ");
            stringBuilder.append(fileLabel);
            stringBuilder.append(StringUtils.bytesToString(fileBytes));
            return stringBuilder.toString();
        } else if (this.opcode == (byte) 2) {
            byte[] lineBytes = new byte[2];
            byte[] param0Bytes = new byte[4];
            byte[] param1Bytes = new byte[4];
            byte[] fileBytes = new byte[(this.payload.length - 10)];
            BytesUtils.split(this.payload, lineBytes, param0Bytes, param1Bytes, fileBytes);
            stringBuilder = new StringBuilder();
            stringBuilder.append("RSP_INFO line=");
            stringBuilder.append((int) BytesUtils.toUnsignedShort(lineBytes));
            stringBuilder.append(" param0=");
            stringBuilder.append(BytesUtils.toInt(param0Bytes));
            stringBuilder.append(" param1=");
            stringBuilder.append(BytesUtils.toInt(param1Bytes));
            stringBuilder.append(" ");
            stringBuilder.append(fileLabel);
            stringBuilder.append(StringUtils.bytesToString(fileBytes));
            return stringBuilder.toString();
        } else if (this.opcode == (byte) 3) {
            prefix = "RSP_PRINTF str=";
            byte[] textBytes = new byte[this.payload.length];
            BytesUtils.split(this.payload, textBytes);
            stringBuilder = new StringBuilder();
            stringBuilder.append(prefix);
            stringBuilder.append(StringUtils.bytesToString(textBytes));
            return stringBuilder.toString();
        } else if (this.opcode == (byte) 4) {
            prefix = "RSP_STR str=";
            byte[] textBytes = new byte[this.payload.length];
            BytesUtils.split(this.payload, textBytes);
            stringBuilder = new StringBuilder();
            stringBuilder.append(prefix);
            stringBuilder.append(StringUtils.bytesToString(textBytes));
            return stringBuilder.toString();
        } else if (this.opcode != (byte) 5) {
            return null;
        } else {
            // Opcode 5: the first 4 bytes are a value printed both as an int and as hex, and the
            // rest is text. A payload under 4 bytes throws NegativeArraySizeException.
            byte[] valueBytes = new byte[4];
            byte[] textBytes = new byte[(this.payload.length - 4)];
            BytesUtils.split(this.payload, valueBytes, textBytes);
            stringBuilder = new StringBuilder();
            stringBuilder.append("RSP_STR_INT str=");
            stringBuilder.append(StringUtils.bytesToString(textBytes));
            stringBuilder.append(" valInt=");
            stringBuilder.append(BytesUtils.toInt(valueBytes));
            stringBuilder.append(" valHex=");
            stringBuilder.append(BytesUtils.toHex(valueBytes));
            return stringBuilder.toString();
        }
    }

    @Override
    public int getErrorMessageResId() {
        return R.string.error_message_not_found;
    }
}
