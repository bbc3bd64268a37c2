/*
 * Models BLE and UWB events reported for a tile as subclasses of a sealed class, so a when over
 * TileEvent can cover every case without an else branch. Each event carries a timestamp, a MAC
 * address and a tile id through the abstract members, and some subclasses add their own payload,
 * such as the GattError and message of BleErrorEvent or the status code of ConnectionFailure.
 * Because the subclasses are data classes, two events with equal fields compare equal and hash
 * alike.
 */
package com.pelsaza.android.ble

sealed class TileEvent {

    abstract val timestamp: Long
    /**
     * macAddress is declared nullable here; every subclass below but ConnectionAttempt requires a
     * non-null value.
     * tileId can be null only in error, disconnect, connection-attempt and connection-failure
     * events.
     */
    abstract val macAddress: String?
    abstract val tileId: String?

    data class DoubleTap(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String
    ) : TileEvent()

    /**
     * Both error and errorMsg take part in equality, so the same GattError with a different
     * message counts as a different event.
     */
    data class BleErrorEvent(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String?,
        val error: GattError,
        val errorMsg: String?
    ) : TileEvent()

    data class BleConnected(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String
    ) : TileEvent()

    data class Disconnected(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String?
    ) : TileEvent()

    data class ConnectionAttempt(
        override val timestamp: Long,
        override val macAddress: String?,
        override val tileId: String?
    ) : TileEvent()

    /**
     * statusCode is kept as a raw Int and is not mapped to a GattError.
     */
    data class ConnectionFailure(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String?,
        val statusCode: Int
    ) : TileEvent()

    /**
     * The three values are stored as plain strings, and nothing here checks their format.
     */
    data class AuthTriplet(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String,
        val randA: String,
        val randT: String,
        val sresT: String
    ) : TileEvent()

    data class UwbSessionStarted(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String,
        val peerAddress: Short
    ) : TileEvent()

    data class UwbSessionStopped(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String
    ) : TileEvent()

    data class UwbRangingStarted(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String
    ) : TileEvent()

    data class UwbError(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String,
        val error: String
    ) : TileEvent()

    data class Diagnostic(
        override val timestamp: Long,
        override val macAddress: String,
        override val tileId: String,
        val diagnosticData: String
    ) : TileEvent()
}
