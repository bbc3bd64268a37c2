/*
 * Names the shared TOA response opcodes: 1, 2 and 3 are success replies and 32 is the error.
 */
package com.garnoto.tile.toa;

/**
 * TcuTransaction, TimeTransaction and TmdTransaction extend this class to reuse these opcode
 * checks.
 */
public class ToaCommonTransaction extends BaseTransactionWithErrors {

    /**
     * Responses received from the device for TOA common
     *
     */
    public enum ToaComRsp {
        TOA_COM_RSP_READ_FEATURES_OK,
        TOA_COM_RSP_READ_VAL_OK,
        TOA_COM_RSP_WRITE_VAL_OK,
        TOA_COM_RSP_ERROR
    }

    @Override
    public String getResponseName() {
        switch (opcode) {
            case 1:
                return ToaComRsp.TOA_COM_RSP_READ_FEATURES_OK.name();

            case 2:
                return ToaComRsp.TOA_COM_RSP_READ_VAL_OK.name();

            case 3:
                return ToaComRsp.TOA_COM_RSP_WRITE_VAL_OK.name();

            case 32:
                return ToaComRsp.TOA_COM_RSP_ERROR.name();

            // Any other opcode is named by BaseTransactionWithErrors.
            default:
                return super.getResponseName();
        }
    }

    public boolean isReadValue() {
        return opcode == 2;
    }

    public boolean isWriteValue() {
        return opcode == 3;
    }

    public boolean isError() {
        return opcode == 32;
    }
}
