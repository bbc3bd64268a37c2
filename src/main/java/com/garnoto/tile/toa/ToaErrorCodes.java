/*
 * Lists the TOA error kinds, each tied to an int message id that callers read with getMessageId.
 */
package com.garnoto.tile.toa;

public interface ToaErrorCodes {

    enum ToaError {
        ERROR_UNSUPPORTED(2131820909),
        ERROR_PARAMETERS(2131820902),
        ERROR_SECURITY(2131820906),
        ERROR_INVALID_STATE(2131820895),
        ERROR_MEM_READ(2131820898),
        ERROR_MEM_WRITE(2131820899),
        ERROR_DATA_LENGTH(2131820889),
        ERROR_INVALID_SIZE(2131820894),
        ERROR_SIGNATURE(2131820908),
        ERROR_CRC(2131820887),
        ERROR_CRC2(2131820888),
        ERROR_HASH(2131820891),
        ERROR_PRODUCT_HEADER(2131820903),
        ERROR_IMAGE_HEADER(2131820892),
        ERROR_SAME_IMAGE(2131820905),
        ERROR_NOT_FOUND(2131820900),
        ERROR_INVALID_DATA(2131820893),
        ERROR_MEM_ERASE(2131820897),
        ERROR_RESOURCE_IN_USE(2131820904);


        /**
         * Set once by the constant's constructor and never changed.
         */
        private int messageId;

        ToaError(int messageId) {
            this.messageId = messageId;
        }

        public int getMessageId() {
            return messageId;
        }
    }
}
