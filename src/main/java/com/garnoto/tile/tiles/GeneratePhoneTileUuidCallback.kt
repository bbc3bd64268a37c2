/*
 * Takes the server's answer to a phone tile uuid generation request and stores the new uuid in the
 * persistence slot that matches the PhoneTileUuidType given at construction. A failure or an error
 * reports onComplete to the wrapped listener. A success first writes the uuid and then reports
 * onSuccess.
 */
package com.garnoto.tile.tiles

import com.garnoto.tile.endpoints.PostGenerateTileUuidEndpoint
import com.garnoto.tile.network.TileCallback
import com.pelsaza.android.network.GenericCallListener

class GeneratePhoneTileUuidCallback(
    private val type: TilesManager.PhoneTileUuidType,
    private val manager: TilesManager,
    private val listener: GenericCallListener
) : TileCallback<PostGenerateTileUuidEndpoint.PostGenerateTileUuidResult> {

    override fun onFailure(code: Int, failureMessage: String) {
        listener.onComplete()
    }

    override fun onSuccess(code: Int, responseBody: PostGenerateTileUuidEndpoint.PostGenerateTileUuidResult) {
        val newUuid = responseBody.result.tile_uuid
        when (type) {
            TilesManager.PhoneTileUuidType.CURRENT -> {
                manager.persistenceDelegate.phoneTileUuid = newUuid
                manager.tilesListeners.getIterable().forEach { }
            }
            TilesManager.PhoneTileUuidType.DEPRECATED -> manager.persistenceDelegate.deprecatedPhoneTileUuid = newUuid
            TilesManager.PhoneTileUuidType.MIGRATORY -> manager.persistenceDelegate.migratoryPhoneTileUuid = newUuid
        }
        // onSuccess comes only after the slot is written, because the TilesManager listeners read
        // persistenceDelegate.phoneTileUuid or run migratePhoneUuids as soon as they are told.
        listener.onSuccess()
    }

    override fun onError(errorMessage: String) {
        listener.onComplete()
    }
}
