/*
 * Holds a transfer token one level down, at result.token; both classes have only no-argument
 * constructors.
 */
package com.garnoto.tile.responses;

public class TransferTileTokenResponse {
    public static class TransferTileEntry {
        public String token;

        public TransferTileEntry() {
        }
    }

    public TransferTileEntry result;

    public TransferTileTokenResponse() {
    }
}
