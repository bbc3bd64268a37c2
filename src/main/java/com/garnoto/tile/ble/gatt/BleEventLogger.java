package com.garnoto.tile.ble.gatt;

import timber.log.Timber;

/**
 * Logs GATT events of a connection (app/dispatch/DispatchRunnable 3 and 4), as events.GattEventTask
 * does: one log line per event with the link's address and tile id.
 */
public class BleEventLogger {

    /** An event whose address was looked up from the key it is logged under. */
    public void logEventForAddress(String address, String event, String tileId, String info, String key) {
        Timber.i("[mac=" + address + " tid=" + tileId + "] gatt event " + event + ": " + info + " key=" + key);
    }

    /** An event of the link, with the client nonce of its authentication. */
    public void logEvent(String address, String event, String tileId, String info, String nonce) {
        Timber.i("[mac=" + address + " tid=" + tileId + "] gatt event " + event + ": " + info + " nonce=" + nonce);
    }
}
