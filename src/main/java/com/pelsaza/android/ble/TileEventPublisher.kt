/*
 * Contract for reporting tile connection, error, diagnostic, auth and UWB events, each with a
 * timestamp, a MAC address and a tile id. Nullability differs per method: only
 * publishConnectionAttempt accepts a null MAC, and TileEventBus still requires a non-null tileId
 * in some methods whose signature allows null.
 */
package com.pelsaza.android.ble

interface TileEventPublisher {
    fun publishBleConnected(ts: Long, macAddress: String, tileId: String?)

    fun publishBleError(ts: Long, macAddress: String, tileId: String?, error: GattError, errorMsg: String?)

    fun publishDiagnostic(ts: Long, macAddress: String, tileId: String, diagnosticData: String)

    fun publishDisconnected(ts: Long, macAddress: String, tileId: String?)

    fun publishDoubleTap(ts: Long, macAddress: String, tileId: String?)

    fun publishConnectionAttempt(ts: Long, macAddress: String?, tileId: String?)

    fun publishConnectionFailure(macAddress: String, tileId: String?, statusCode: Int, ts: Long)

    fun publishAuthTriplet(macAddress: String, tileId: String, randA: String?, randT: String?, sresT: String?, ts: Long)

    fun publishUwbSessionStarted(macAddress: String, tileId: String, peerAddress: Short, ts: Long)

    fun publishUwbRangingStarted(ts: Long, macAddress: String, tileId: String)

    fun publishUwbSessionStopped(ts: Long, macAddress: String, tileId: String)

    fun publishUwbError(ts: Long, macAddress: String, tileId: String, error: String)
}
