/*
 * Sends the delete-session request through the client's BLE client, with sessionId narrowed to a
 * byte.
 */
package com.garnoto.tile.ble

internal class StopUwbRangingSessionCallback(private val client: BleUwbSetupClientImpl, private val tileId: String, private val sessionId: Int) : Function0<Unit> {
    override fun invoke() {
        client.bleClient.deleteUwbSession(tileId, sessionId.toByte())
    }
}
