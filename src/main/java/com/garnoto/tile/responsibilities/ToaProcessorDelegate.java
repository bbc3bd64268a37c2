/*
 * TOA protocol contract that turns ToaTransaction objects into request or response bytes, parses a
 * command byte with its payload back into one, validates and sends transactions, and reports the
 * protocol version and feature support.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.toa.ToaSupportedFeature;
import com.garnoto.tile.toa.ToaTransaction;

public interface ToaProcessorDelegate {
    byte[] computeChecksum(byte[] data, String value);
    byte[] encodeRequest(ToaTransaction toaTransaction);
    byte[] encodeResponse(ToaTransaction toaTransaction);
    int getProtocolVersion();
    boolean isProcessing();
    void processIncoming(byte[] data);
    ToaTransaction parseTransaction(byte command, byte[] payload);
    void sendTransaction(String first, String second, String third, byte[] firstData, int value, byte[] secondData);
    boolean supportsFeature(ToaSupportedFeature toaSupportedFeature);
    boolean validateTransaction(ToaTransaction toaTransaction, boolean flag);
}
