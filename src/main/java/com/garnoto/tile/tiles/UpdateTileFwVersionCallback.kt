/*
 * Handles the result of a firmware version update request for one Tile and retries it. On success
 * the returned entry is saved straight to tileDb. On failure or error, a new callback with one
 * fewer retry is sent through the manager's tilesApi. At zero retries only a log line is written,
 * so starting from 3, as addTileLocally does, at most four requests are made.
 */
package com.garnoto.tile.tiles

import com.garnoto.tile.endpoints.PutTileFirmwareVersionEndpoint
import com.garnoto.tile.network.TileCallbackAsync
import timber.log.Timber

class UpdateTileFwVersionCallback(
    private val tileId: String,
    private val fwVersion: String?,
    private val manager: TilesManager,
    private val retries: Int
) : TileCallbackAsync<PutTileFirmwareVersionEndpoint.PutTileResourceResponse> {

    override fun onFailure(code: Int, failureMessage: String) {
        retry()
    }

    override fun onError(errorMessage: String) {
        retry()
    }

    override fun onSuccess(messageResponse: PutTileFirmwareVersionEndpoint.PutTileResourceResponse) {
        Timber.d("[tid=$tileId] Updated to new fw=$fwVersion")
        manager.tileDb.saveTile(messageResponse.result)
    }

    private fun retry() {
        if (retries > 0) {
            manager.tilesApi.updateTileFwVersion(
                tileId,
                fwVersion,
                UpdateTileFwVersionCallback(tileId, fwVersion, manager, retries - 1)
            )
        } else {
            Timber.d("[tid=$tileId] Failed to update to new fw=$fwVersion")
        }
    }
}
