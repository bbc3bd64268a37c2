/*
 * Marks tiles lost or found, keeping the local NodeCache and the server in step. updateTileIsLost
 * checks the network, applies the change locally through setTileIsLost, then sends it through
 * updateTileIsLostWithRetry, which re-sends on failure and reverts the local flag once attempts
 * run out. The listener gets onSuccess, onComplete for a request that finally failed, or onError
 * when no network is available.
 */
package com.garnoto.tile.markaslost

import android.content.Context
import android.os.Handler
import com.garnoto.tile.endpoints.PutUpdateTileIsLostEndpoint
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.network.TileCallbackAsync
import com.garnoto.tile.network.TileResponse
import com.garnoto.tile.tiles.TilesApi
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.NetworkUtils
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.time.TileClock
import timber.log.Timber

class LostTileManager(
    @JvmField val context: Context,
    @JvmField val nodeCache: NodeCache,
    @JvmField val tileClock: TileClock,
    @JvmField val tilesApi: TilesApi,
    @JvmField val tilesListeners: TilesListeners,
    @JvmField val uiHandler: Handler
) : LostTileDelegate {

    override fun sendPushNotification(
        tileUuid: String,
        title: String,
        message: String,
        listener: GenericCallListener
    ) {
        // The current clock time goes out with the request; both failure callbacks collapse into
        // onComplete, so the listener cannot tell an HTTP failure from a transport error.
        val currTime = tileClock.currentTimeMillis()
        tilesApi.registerTile(
            tileUuid,
            "FMP",
            "",
            title,
            message,
            "",
            currTime,
            object : TileCallback<TileResponse> {
                override fun onSuccess(code: Int, responseBody: TileResponse) {
                    listener.onSuccess()
                }

                override fun onFailure(code: Int, failureMessage: String) {
                    listener.onComplete()
                }

                override fun onError(errorMessage: String) {
                    listener.onComplete()
                }
            }
        )
    }

    /**
     * This sets tile as lost locally but doesn't make any server call.
     */
    override fun setTileIsLost(tileId: String, isLost: Boolean) {
        val tile = nodeCache.getTileById(tileId) ?: return
        // The card is un-minimized and its priority time stamped on a change to lost, or on a
        // change from lost when a priority time was already set; a repeated value, or a found tile
        // whose time is 0, only writes the flag and notifies.
        if (!tile.isLost && isLost) {
            nodeCache.setCardMinimized(tileId, false)
            nodeCache.setPriorityAffectedTime(tileId, tileClock.currentTimeMillis())
        } else if (tile.isLost && !isLost && tile.priorityAffectedTime != 0L) {
            nodeCache.setCardMinimized(tileId, false)
            nodeCache.setPriorityAffectedTime(tileId, tileClock.currentTimeMillis())
        }
        nodeCache.setIsLost(tileId, isLost)
        tilesListeners.notifyTilesRefreshed()
    }

    override fun updateTileIsLost(
        tileId: String,
        isLost: Boolean,
        listener: GenericCallListener
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError()
            return
        }
        // The local change is applied before the server answers, so the tile list reflects it at
        // once; retryOrFinish undoes it if every attempt fails.
        setTileIsLost(tileId, isLost)
        // With retry 3, a failing request is sent at retry 3, 2, 1 and 0, four sends in total,
        // before giving up.
        updateTileIsLostWithRetry(tileId, isLost, listener, 3)
    }

    fun updateTileIsLostWithRetry(
        tileId: String,
        isLost: Boolean,
        listener: GenericCallListener,
        retry: Int
    ) {
        // Checked again before each retry; losing the network between attempts ends the chain with
        // onError.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError()
            return
        }
        tilesApi.updateTileIsLost(
            tileId,
            isLost,
            object : TileCallbackAsync<PutUpdateTileIsLostEndpoint.PutTileMarkAsLostResponse> {
                override fun onSuccess(responseBody: PutUpdateTileIsLostEndpoint.PutTileMarkAsLostResponse) {
                    // A lost tile keeps the current time as its priority time; a found tile resets
                    // it to 0.
                    val currTime = if (isLost) tileClock.currentTimeMillis() else 0L
                    nodeCache.setPriorityAffectedTime(tileId, currTime)
                    nodeCache.setCardMinimized(tileId, false)
                    tilesListeners.notifyTilesRefreshed()
                    // Only the listener call is posted to uiHandler; the cache updates above run
                    // on whatever thread delivers the callback.
                    uiHandler.post { listener.onSuccess() }
                    nodeCache.saveUserTileToDb(null)
                }

                override fun onFailure(code: Int, message: String) {
                    // Posting to uiHandler means the next attempt is started from the UI thread.
                    uiHandler.post { retryOrFinish(message) }
                }

                override fun onError(message: String) {
                    uiHandler.post { retryOrFinish(message) }
                }

                fun retryOrFinish(message: String) {
                    Timber.Forest.e(message)
                    // After the last attempt fails, the listener gets onComplete and the tile is
                    // set locally back to the opposite of the requested isLost.
                    if (retry == 0) {
                        listener.onComplete()
                        setTileIsLost(tileId, !isLost)
                    } else {
                        updateTileIsLostWithRetry(tileId, isLost, listener, retry - 1)
                    }
                }
            }
        )
    }
}
