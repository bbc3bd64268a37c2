/*
 * Joins the payloads of successive TdgTransaction pages into one byte array, which starts empty
 * and is read back through getDiagnosticData.
 */
package com.garnoto.tile.toa;

import com.pelsaza.android.log.TLog;
import com.pelsaza.utils.common.BytesUtils;

public class DiagnosticData {
    public static final String TAG = DiagnosticData.class.getName();
    public byte[] diagnosticData = new byte[0];

    public boolean appendData(TdgTransaction tdgTransaction) {
        byte[] payload = tdgTransaction.getPayload();
        // The field is public and so may have been set to null. In that case the page is logged
        // and dropped, and the method returns false. Example: 6 stored bytes plus a 4-byte page
        // give 10.
        if (this.diagnosticData != null) {
            byte[] combined = new byte[(this.diagnosticData.length + payload.length)];
            System.arraycopy(this.diagnosticData, 0, combined, 0, this.diagnosticData.length);
            System.arraycopy(payload, 0, combined, this.diagnosticData.length, payload.length);
            this.diagnosticData = combined;
            return true;
        }
        TLog.i(TAG, "Got page but diagnosticData was null, data=" + BytesUtils.toDebugString(payload));
        return false;
    }

    public byte[] getDiagnosticData() {
        return this.diagnosticData;
    }
}
