/*
 * Defers one of many small actions across presenters, fragments, managers, event buses and
 * ObjectBox databases, choosing the action by the integer taskId given at construction. Each id
 * fixes which types target and payload must have, and run casts both to those types before calling
 * into them. Their roles are not uniform: for id 2 the list is the target and the presenter is the
 * payload. Being a plain Runnable, an instance can be posted to a Handler, and id 16 does this to
 * chain into id 17. The three constructor values are the only state an instance holds.
 */
package com.garnoto.tile.nux.postactivation

import android.app.Activity
import android.widget.ImageView
import app.runnables.GenericCallRunnable
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.garnoto.tile.api.TileResourceEntry
import com.garnoto.tile.endpoints.PutTileResourceEndpoint
import com.garnoto.tile.nux.product.HeaderListItem
import com.garnoto.tile.nux.product.NuxBrandSelectFragment
import com.garnoto.tile.nux.product.NuxBrandSelectPresenter
import com.garnoto.tile.nux.product.PartnerBrandListItem
import com.garnoto.tile.nux.product.TileBrandListItem
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment
import com.garnoto.tile.peltedor.v1.edit.EditNodePresenter
import com.garnoto.tile.peltedor.v1.edit.EditNodeView
import com.garnoto.tile.premium.PurchaseActivity
import com.garnoto.tile.pushnotification.TilePushNotificationManager
import com.garnoto.tile.reset.ResetDoneFragment
import com.garnoto.tile.reset.ResetDonePresenter
import com.garnoto.tile.reset.ResetDoneView
import com.garnoto.tile.reset.ResetIntroFragment
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiles.EditTileCallback
import com.garnoto.tile.tiles.ShareTileCallback
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tilesmap.TilesMapFragment
import com.garnoto.tile.transfertile.NativeTransferTileStartFragment
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.recyclerview.RvItem
import com.garnoto.tile.views.recyclerview.RvItemAdapter
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.data.db.BatchUpdateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb
import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.ArchetypeGroup
import com.pelsaza.android.data.table.Brand
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Notification
import com.pelsaza.android.data.table.Subscription
import com.pelsaza.android.data.table.Tile
import com.pelsaza.toa.tofu.ToaCommunicationListener
import timber.log.Timber

/** Runs one of several deferred actions, chosen by [taskId], on [target] with [payload]. */
class ActionRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * Each standalone `(target as X)` line narrows target for the rest of its branch. A taskId
     * paired with objects of the wrong type throws ClassCastException here at run time. Generic
     * casts such as `List<Brand>` are unchecked, so a wrong element type only fails when an
     * element is used.
     */
    override fun run() {
        when (taskId) {
            // If the helper returns no requester for the Tile, or the view is null, nothing is
            // shown.
            0 -> {
                (target as NuxPostActivationRingTilePresenter)
                val imageRequester = target.nodeIconHelper.getNodeImageRequester(payload as Tile)
                imageRequester?.let { target.view?.showTileImage(it) }
            }
            1 -> {
                val brands = payload as List<Brand>
                with(target as NuxBrandSelectFragment) {
                    // Populate
                    val adapter = getAdapter()
                    // Rebuilds the adapter's own list in place, so the notifyDataSetChanged call
                    // at the end is required for the screen to refresh.
                    val items = adapter.items
                    items.clear()

                    // Tile Items
                    val tileBrand: Brand? = brands.find { it.code == "TILE" }
                    tileBrand?.let {
                        items.add(TileBrandListItem(it))
                    }

                    // Header
                    items.add(HeaderListItem)

                    // Partner Items
                    val partnerItems = brands.filter { it != tileBrand }.map { PartnerBrandListItem(it) }
                    items.addAll(partnerItems)
                    adapter.notifyDataSetChanged()
                }
            }
            // The roles are swapped here: target holds the brand list and payload is the presenter
            // whose view is updated.
            2 -> {
                (target as List<Brand>)
                with(payload as NuxBrandSelectPresenter) {
                    // For an empty list only the empty state is shown, and showContent is not
                    // called.
                    if (target.isNotEmpty()) {
                        view?.hideEmptyState()
                        view?.showBrands(target)
                        view?.showContent()
                    } else {
                        view?.showEmptyState()
                    }
                }
            }
            3 -> {
                (target as CustomTileSongFragment)
                val node = payload as Tile

                val soundProvider = target.soundProvider
                // Songs are looked up by the product code of the Tile passed as payload.
                val songs = soundProvider.songDb.getSongs(node.productCode)
                for (song in songs) {
                    song.name
                }
            }
            4 -> {
                (target as EditNodePresenter)
                val stringIds = payload as Array<Int>
                (target.view as EditNodeView?)?.showOptions(stringIds)
            }
            5 -> {
                (target as PurchaseActivity)
                val subscription: Subscription = (payload as Subscription)
                // Premium-protect tiers return result code 101 to the caller; every other tier
                // returns RESULT_OK.
                if (subscription.tier.isPremiumProtectTier) {
                    target.setResult(101)
                } else {
                    target.setResult(Activity.RESULT_OK)
                }
                // The result is set before finish so that it is delivered with the closing
                // activity.
                target.finish()
            }
            6 -> {
                (target as TilePushNotificationManager)
                target.authenticationDelegate.setUserStatus(payload as String)
            }
            7 -> {
                (target as ImageRequester)
                val binding = (payload as ResetDoneFragment).binding
                val imageView: ImageView = binding.productImage
                target.into(imageView, null)
            }
            8 -> {
                (target as ResetDonePresenter)
                val imageRequester = payload as ImageRequester
                (target.view as ResetDoneView?)?.showProductImage(imageRequester)
            }
            9 -> {
                // Delegates to a static helper on the fragment class, passing the fragment itself.
                ResetIntroFragment.showEventDialog(target as ResetIntroFragment, payload as ResetIntroFragment.EventDialog)
            }
            10 -> {
                (target as SubscriptionManager)
                val subscription = (payload as Subscription)
                target.updateSubscription(subscription)
            }
            11 -> {
                (target as TilesManager)
                val tileEntry = payload as TileResourceEntry
                target.saveTileEntry(tileEntry)
            }
            12 -> {
                (target as EditTileCallback)
                val tileResponse = (payload as PutTileResourceEndpoint.PutTileResourceResponse)
                val tileEntry = tileResponse.result
                val tm = target.manager
                // The order is: save the returned entry, delete the local image file if one is
                // set, notify tile listeners of the new image URL, then post the listener call.
                tm.saveTileEntry(tileEntry)
                val imageFile = target.imageFile
                if (imageFile != null) {
                    // The deletion result is only logged; a failed delete does not stop the
                    // remaining steps.
                    val deleted = imageFile.delete()
                    Timber.d("fileDeleted=$deleted")
                }

                // notify image updated
                val imageUrl: String = tileResponse.result.image_url
                val tileId = target.tileId
                tm.tilesListeners.notifyTileImageChanged(tileId, imageUrl)
                // The listener call is wrapped with the value 2 and posted to the manager's
                // uiHandler, so it runs later on that handler's thread instead of inline.
                val callRunnable = GenericCallRunnable(target.listener, 2)
                tm.uiHandler.post(callRunnable)
            }
            13 -> {
                (target as ShareTileCallback)
                (payload as String)
                // Logs the error message first, then reports the failure through the callback's
                // listener.
                Timber.e(payload)
                target.listener.onError()
            }
            14 -> {
                (target as TilesMapFragment)
                val cameraPosition = payload as CameraPosition
                val map = target.googleMap
                // When the map is still null, the camera move is skipped silently.
                map?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
            15 -> {
                (target as ToaCommunicationListener).onSongTransferComplete(payload as String)
            }
            16 -> {
                (target as NativeTransferTileStartFragment)
                // A null requester ends run early, and nothing is posted.
                val imageRequester = target.nodeIconHelper.getNodeImageRequester(payload as Tile) ?: return
                // Posts a new instance with id 17 to the fragment's handler, so the image is shown
                // in a later step on that handler's thread.
                target.handler.post(ActionRunnable(17, target, imageRequester))
            }
            17 -> {
                NativeTransferTileStartFragment.showTileImage(target as NativeTransferTileStartFragment, payload as ImageRequester)
            }
            18 -> {
                (target as RvItemAdapter)
                (payload as List<RvItem<*>>)
                val items = target.items
                // Replaces the adapter's contents wholesale rather than diffing, then refreshes
                // every row.
                items.clear()
                items.addAll(payload)
                target.notifyDataSetChanged()
            }
            19 -> {
                (target as TileEventBus)
                val event = payload as TileEvent
                target.postEvent(event)
            }
            20 -> {
                (target as ScanEventBus)
                val events = payload as List<ScanEvent>
                target.dispatchEvents(events)
            }
            // This case and the database cases after it only forward the payload to a single
            // method on the typed target.
            21 -> {
                (target as ObjectBoxArchetypeDb).synchronizeArchetypes(payload as Set<Archetype>)
            }
            22 -> {
                (target as ObjectBoxArchetypeGroupDb)
                val archetypeGroup = payload as Set<ArchetypeGroup>
                target.synchronizeArchetypeGroups(archetypeGroup)
            }
            23 -> {
                (target as ObjectBoxBatchUpdateDb).pruneTileData(payload as BatchUpdateDb.ErrorCallback)
            }
            24 -> {
                (target as ObjectBoxBrandDb).synchronizeBrands(payload as Set<Brand>)
            }
            25 -> {
                (target as ObjectBoxGroupDb).updateGroupListOrder(payload as List<String>)
            }
            26 -> {
                (target as ObjectBoxGroupDb).synchronizeGroups(payload as Set<Group>)
            }
            27 -> {
                (target as ObjectBoxGroupDb).saveGroup(payload as Group)
            }
            // Any id not matched by a branch, including negative ones or ids above 28, falls
            // through to the final branch. That branch treats target as ObjectBoxNotificationDb
            // and updates a single Notification.
            28 -> {
                (target as ObjectBoxNotificationDb).syncNotifications(payload as List<Notification>)
            }
            else -> {
                (target as ObjectBoxNotificationDb).updateNotification(payload as Notification)
            }
        }
    }
}
