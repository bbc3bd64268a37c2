/*
 * Adds error decoding for transactions whose payload carries an error code in its second byte.
 * getErrorCode reads that byte, getToaError maps it to a ToaError, and getErrorMessageResId turns
 * the result into a message resource. All three therefore fail in the same way when the payload is
 * too short.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;

public abstract class BaseTransactionWithErrors extends BaseTransaction {
    /**
     * Codes 1 to 18 give their error's message; any other code, for which getToaError returns
     * null, gives the generic not-found message.
     */
    @Override
    public int getErrorMessageResId() {
        ToaErrorCodes.ToaError toaError = getToaError();
        return toaError != null ? toaError.getMessageId() : R.string.error_message_not_found;
    }

    /**
     * Reads index 1, not 0. A payload of fewer than two bytes throws IllegalArgumentException, and
     * that exception also surfaces from getToaError and getErrorMessageResId.
     */
    public byte getErrorCode() {
        if (this.payload.length >= 2) {
            return this.payload[1];
        }
        throw new IllegalArgumentException("bytes must be at least two byte long");
    }

    /**
     * Codes 1 to 18 map in order onto the constants listed here; for example, 10 gives ERROR_CRC
     * and 19 gives null. The byte is signed, so values 128 to 255 arrive as negatives and, like 0,
     * also fall through to null.
     */
    public final ToaErrorCodes.ToaError getToaError() {
        switch (getErrorCode()) {
            case (byte) 1:
                return ToaErrorCodes.ToaError.ERROR_UNSUPPORTED;
            case (byte) 2:
                return ToaErrorCodes.ToaError.ERROR_PARAMETERS;
            case (byte) 3:
                return ToaErrorCodes.ToaError.ERROR_SECURITY;
            case (byte) 4:
                return ToaErrorCodes.ToaError.ERROR_INVALID_STATE;
            case (byte) 5:
                return ToaErrorCodes.ToaError.ERROR_MEM_READ;
            case (byte) 6:
                return ToaErrorCodes.ToaError.ERROR_MEM_WRITE;
            case (byte) 7:
                return ToaErrorCodes.ToaError.ERROR_DATA_LENGTH;
            case (byte) 8:
                return ToaErrorCodes.ToaError.ERROR_INVALID_SIZE;
            case (byte) 9:
                return ToaErrorCodes.ToaError.ERROR_SIGNATURE;
            case (byte) 10:
                return ToaErrorCodes.ToaError.ERROR_CRC;
            case (byte) 11:
                return ToaErrorCodes.ToaError.ERROR_CRC2;
            case (byte) 12:
                return ToaErrorCodes.ToaError.ERROR_HASH;
            case (byte) 13:
                return ToaErrorCodes.ToaError.ERROR_PRODUCT_HEADER;
            case (byte) 14:
                return ToaErrorCodes.ToaError.ERROR_IMAGE_HEADER;
            case (byte) 15:
                return ToaErrorCodes.ToaError.ERROR_SAME_IMAGE;
            case (byte) 16:
                return ToaErrorCodes.ToaError.ERROR_INVALID_DATA;
            case (byte) 17:
                return ToaErrorCodes.ToaError.ERROR_MEM_ERASE;
            case (byte) 18:
                return ToaErrorCodes.ToaError.ERROR_RESOURCE_IN_USE;
            default:
                return null;
        }
    }
}
