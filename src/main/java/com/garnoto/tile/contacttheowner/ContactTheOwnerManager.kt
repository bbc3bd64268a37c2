package com.garnoto.tile.contacttheowner

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Tile
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.tile_settings.delegates.ContactTheOwnerManagerSettingsDelegate
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ContactTheOwnerManager(
    contactTheOwnerApi: ContactTheOwnerApi,
    private val tileDb: TileDb,
    private val nodeCache: NodeCache,
    private val productCatalog: ProductCatalog,
    private val lostTileDelegate: LostTileDelegate,
    private val tileSchedulers: TileSchedulers,
    private val tilesListeners: TilesListeners
) : AppLifecycleObject,
    ContactTheOwnerManagerSettingsDelegate {

    private val compositeDisposable = CompositeDisposable()

    /**
     * tileListener is initialized during construction, so it is set before this lifecycle callback
     * runs.
     */
    override fun onAppInitialize() {
        tilesListeners.registerListener(tileListener)
    }

    private val tileListener = object : TilesListener {
        override fun onRingRequested(tileId: String?) {
            if (tileId == null) {
                return
            }
            val tile = tileDb.getTileById(tileId) ?: return

            // Only a ringing Tile already flagged lost re-sends markAsLost with true; null ids,
            // unknown tiles and non-lost tiles are ignored.
            if (tile.isLost) {
                val disposable = CompletableCreate { emitter ->
                    lostTileDelegate.markAsLost(
                        tileId,
                        true,
                        MarkAsLostCallListener(this@ContactTheOwnerManager, emitter, tileId, true)
                    )
                }
                    .h(tileSchedulers.io())
                    .subscribeBy(onError = { Timber.i(it.toString()) })
                // Held in compositeDisposable with the subscription; errors are only logged, never
                // rethrown.
                disposable.addTo(compositeDisposable)
            }
        }
    }

    override fun setContactEnabled(tileId: String, enableContact: Boolean) {
        // Unknown ids are ignored. Only the contact flag changes; lost state and
        // priorityAffectedTime are copied from the stored tile.
        val tile = tileDb.getTileById(tileId) ?: return
        tileDb.updatePriorityStates(
            listOf(
                Tile.PriorityState(
                    tileId,
                    Tile.MarkAsLostState(tile.isLost, enableContact),
                    tile.priorityAffectedTime
                )
            )
        )
    }

    fun canContactOwner(tileId: String): Boolean {
        val tile = tileDb.getTileById(tileId)
        if (tile != null) {
            // Tag-type tiles qualify even without OWNER_CONTACT_SUPPORTED; unknown ids return
            // false.
            return productCatalog.hasCapability(tile.productCode, Product.Capability.OWNER_CONTACT_SUPPORTED) ||
                tile.isTagType
        }
        return false
    }
}
