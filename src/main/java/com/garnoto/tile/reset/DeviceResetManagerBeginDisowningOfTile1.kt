/*
 * Disown response callback: it ignores the code and response, re-syncs user tiles and resets
 * location history, then reports success to the presenter after both.
 */
package com.garnoto.tile.reset

internal class DeviceResetManagerBeginDisowningOfTile1(
    private val deviceResetManager: DeviceResetManager,
    private val resetIntroPresenter: ResetIntroPresenter
) : (Int, DisownTileEndpoint.DisownTileResponse?) -> Unit {
    override fun invoke(
        code: Int,
        response: DisownTileEndpoint.DisownTileResponse?
    ) {
        deviceResetManager.nodeCache.syncUserTiles2(null)
        deviceResetManager.tileLocationRepository.reset()
        resetIntroPresenter.onDisownSuccess()
    }
}
