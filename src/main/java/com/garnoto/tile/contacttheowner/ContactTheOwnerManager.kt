/*
 * Coordinates owner-contact state for Tiles. Once onAppInitialize registers the tiles listener,
 * each ringing Tile that the database reports as lost is marked lost again through
 * lostTileDelegate on the io2 scheduler. setContactEnabled rewrites a Tile's priority state with a
 * new contact flag. saveOwnerContactInfo sends contact details through the signed API, and
 * canContactOwner checks the product capability or tag type.
 */
package com.garnoto.tile.contacttheowner

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.contacttheowner.api.OwnerContactResult
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.OwnerContact
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Tile
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.tile_settings.delegates.ContactTheOwnerManagerSettingsDelegate
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ContactTheOwnerManager(
    private val contactTheOwnerApi: ContactTheOwnerApi,
    private val tileDb: TileDb,
    val nodeCache: NodeCache,
    private val productCatalog: ProductCatalog,
    val lostTileDelegate: LostTileDelegate,
    private val tileSchedulers: TileSchedulers,
    private val tilesListeners: TilesListeners
) : AppLifecycleObject,
    ContactTheOwnerManagerSettingsDelegate {

    private val compositeDisposable = CompositeDisposable()

    override fun onAppInitialize() {
        // Until this runs, ringing Tiles trigger nothing here.
        tilesListeners.registerListener(tileListener)
    }

    private val tileListener = object : TilesListener {
        override fun onTileRinging(tileId: String) {
            val tile = tileDb.getTileById(tileId) ?: return

            if (tile.isLost) {
                // Adapts the callback API to a Completable: MarkAsLostCallListener completes the
                // emitter on onSuccess and errors it on onComplete or onError. With isLost true,
                // the contact flag is left unchanged.
                val disposable = CompletableCreate { emitter ->
                    lostTileDelegate.updateTileIsLost(
                        tileId,
                        true,
                        MarkAsLostCallListener(this@ContactTheOwnerManager, emitter, tileId, true)
                    )
                }
                    .subscribeOn(tileSchedulers.io2())
                    .subscribeBy(onError = { Timber.i(it.toString()) })
                // Failures are only logged at info level. The subscription is kept in
                // compositeDisposable.
                disposable.addTo(compositeDisposable)
            }
        }
    }

    override fun setContactEnabled(tileId: String, enableContact: Boolean) {
        val tile = tileDb.getTileById(tileId) ?: return
        // Keeps isLost and priorityAffectedTime and replaces only the contact flag. For example, a
        // lost Tile with contact on becomes MarkAsLostState(true, false) after
        // setContactEnabled(id, false).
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

    /**
     * Sends the owner's contact details for this Tile (PUT tiles/{tile_uuid}/owner_contact); the
     * Single fails without a call when no API call can be made (not signed in, no valid session).
     */
    fun saveOwnerContactInfo(tileId: String, ownerContact: OwnerContact): Single<OwnerContactResult> {
        // Single.defer builds the headers only after canPerformApiCall completes, so the timestamp
        // and signature are created at send time and never when that check fails.
        return contactTheOwnerApi.canPerformApiCall()
            .andThen(Single.defer {
                val headerFields = contactTheOwnerApi.getHeaderFields("%s/tiles/%s/owner_contact", tileId)
                contactTheOwnerApi.apiService.updateOwnerContact(
                    headerFields.clientUuid,
                    headerFields.timestamp,
                    headerFields.signature,
                    tileId,
                    ownerContact
                )
            })
            .map { it.result }
    }

    /**
     * Returns true for OWNER_CONTACT_SUPPORTED products or tag-type Tiles, and false for ids
     * missing from the database.
     */
    fun canContactOwner(tileId: String): Boolean {
        val tile = tileDb.getTileById(tileId)
        if (tile != null) {
            return productCatalog.hasCapability(tile.productCode, Product.Capability.OWNER_CONTACT_SUPPORTED) ||
                tile.isTagType()
        }
        return false
    }
}
