/*
 * Decodes an error transaction whose first byte is the error opcode and whose remaining bytes, the
 * payload, begin with a subcode. getErrorMessageResId and getResponseName map opcodes 1 to 7 onto
 * a message resource and an ErrorRsp name. Any other opcode falls back to the not-found message or
 * name.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;

public class ErrorTransaction extends BaseTransaction {
    public ErrorTransaction(byte[] bytes) {
        // An empty array throws ArrayIndexOutOfBoundsException here. A single byte leaves an empty
        // payload, and getSubcode then throws.
        this.opcode = bytes[0];
        this.payload = new byte[(bytes.length - 1)];
        System.arraycopy(bytes, 1, this.payload, 0, this.payload.length);
    }

    public boolean isNoCidAvailable() {
        return this.opcode == (byte) 5;
    }

    public boolean isAuthorizationError() {
        return this.opcode == (byte) 6;
    }

    public boolean isUnsupported() {
        return this.opcode == (byte) 2;
    }

    public byte getSubcode() {
        return this.payload[0];
    }

    @Override
    public int getErrorMessageResId() {
        int i = this.opcode;
        if (i == 1) {
            return R.string.error_security;
        }
        if (i == 2) {
            return R.string.error_unsupported;
        }
        if (i == 3) {
            return R.string.error_parameters;
        }
        if (i == 4) {
            return R.string.error_dropped_rsp;
        }
        if (i == 5) {
            return R.string.error_no_cid_available;
        }
        if (i == 6) {
            return R.string.error_authorization;
        }
        if (i != 7) {
            return R.string.error_message_not_found;
        }
        return R.string.error_service_unavailable;
    }

    @Override
    public String getResponseName() {
        int i = this.opcode;
        // The mapping goes by opcode, not by enum order. Opcode 6 gives AUTHORIZATION and 7 gives
        // SERVICE_UNAVAILABLE, even though the enum lists those two the other way round.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? super.getResponseName() : ErrorRsp.TOA_RSP_ERROR_SERVICE_UNAVAILABLE.name() : ErrorRsp.TOA_RSP_ERROR_AUTHORIZATION.name() : ErrorRsp.TOA_RSP_ERROR_NO_CID_AVAILABLE.name() : ErrorRsp.TOA_RSP_ERROR_DROPPED_RSP.name() : ErrorRsp.TOA_RSP_ERROR_PARAMETERS.name() : ErrorRsp.TOA_RSP_ERROR_UNSUPPORTED.name() : ErrorRsp.TOA_RSP_ERROR_SECURITY.name();
    }

    public enum ErrorRsp {
        TOA_RSP_ERROR_SECURITY,
        TOA_RSP_ERROR_UNSUPPORTED,
        TOA_RSP_ERROR_PARAMETERS,
        TOA_RSP_ERROR_DROPPED_RSP,
        TOA_RSP_ERROR_NO_CID_AVAILABLE,
        TOA_RSP_ERROR_SERVICE_UNAVAILABLE,
        TOA_RSP_ERROR_AUTHORIZATION
    }
}
