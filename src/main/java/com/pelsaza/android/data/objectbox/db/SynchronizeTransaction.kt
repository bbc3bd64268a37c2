/*
 * Wraps a deferred action as a Runnable. accessFlags picks one of seventeen branches, and each
 * branch casts targetRef and argRef to the types it needs. Flags 0 to 9 hand a database object and
 * its data to a static sync or save helper. The rest notify listeners, forward a value, or call
 * into ObjectBox query, relation or tree classes.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TrustedPlace
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.utils.rx.`RepeatAfterTimeout$apply$1`
import io.objectbox.query.Query
import io.objectbox.query.QueryConsumer
import io.objectbox.relation.ToOne
import io.objectbox.tree.Tree

@Suppress("UNCHECKED_CAST")
class SynchronizeTransaction(@JvmField val accessFlags: Int, @JvmField val targetRef: Any?, @JvmField val argRef: Any?) : Runnable {

    // Collections arrive untyped; Nothing lets them pass for any element type.
    override fun run() {
        when (accessFlags) {
            0 -> ObjectBoxNotificationTemplateDb.syncTemplatesInTx(targetRef as ObjectBoxNotificationTemplateDb, argRef as List<Nothing>)
            1 -> ObjectBoxProductGroupDb.runSynchronizeProductGroups(targetRef as ObjectBoxProductGroupDb, argRef as Set<Nothing>)
            2 -> ObjectBoxSongDb.runSynchronizeSongs(targetRef as ObjectBoxSongDb, argRef as Set<Nothing>)
            3 -> ObjectBoxSubscriptionFeatureCatalogDb.syncFeatureCatalogInTx(targetRef as ObjectBoxSubscriptionFeatureCatalogDb, argRef as List<Nothing>)
            4 -> ObjectBoxTileDb.saveTileInTx(targetRef as ObjectBoxTileDb, argRef as Tile)
            5 -> ObjectBoxTileDb.synchronizeTilesInTx(targetRef as ObjectBoxTileDb, argRef as Set<Nothing>)
            6 -> ObjectBoxTileLocationDb.saveTileLocationsInTx(targetRef as ObjectBoxTileLocationDb, argRef as List<Nothing>)
            7 -> ObjectBoxTrustedPlaceDb.runSyncTrustedPlaces(targetRef as ObjectBoxTrustedPlaceDb, argRef as List<Nothing>)
            8 -> ObjectBoxTrustedPlaceDb.runSaveTrustedPlace(targetRef as ObjectBoxTrustedPlaceDb, argRef as TrustedPlace)
            9 -> ObjectBoxUserDb.runSynchronizeUsers(targetRef as ObjectBoxUserDb, argRef as Set<Nothing>)
            10 -> {
                val target = targetRef as LocationListeners
                val exception = argRef as Exception
                // Every location listener receives the same exception through onError2; the
                // listener set is taken from getIterable through an unchecked cast.
                for (listener in target.getIterable() as Set<LocationListener>) {
                    listener.onError2(exception)
                }
            }
            11 -> {
                val target = targetRef as AppStateTracker
                val state = argRef as AppStateTrackerDelegate.AppStateEnum
                val listeners = target.listenersByState[state]
                // The listener set for this state is copied while holding that set's lock, so the
                // callbacks below run over the copy without the lock held. A state with no entry
                // gets an empty copy and notifies nobody.
                val listenersCopy = if (listeners != null) {
                    synchronized(listeners) { HashSet(listeners) }
                } else {
                    HashSet()
                }
                for (listener in listenersCopy) {
                    listener.onAppStateChanged(state)
                }
                // Once the registered listeners have been called, the state is also passed to
                // appStateSubject through its d method.
                target.appStateSubject.d(state)
            }
            // Applies the function in argRef to each element of the set in targetRef and ignores
            // the returned values.
            12 -> (targetRef as Set<Any?>).forEach(argRef as (Any?) -> Any?)
            13 -> (targetRef as `RepeatAfterTimeout$apply$1`).onNext(argRef)
            14 -> Query.t(targetRef as Query<Any>, argRef as QueryConsumer<Any>)
            // Every flag above 15 lands here, treating targetRef as a Tree and argRef as a
            // Runnable.
            15 -> ToOne.a(targetRef as ToOne<Any>, argRef)
            else -> Tree.b(targetRef as Tree, argRef as Runnable)
        }
    }
}
