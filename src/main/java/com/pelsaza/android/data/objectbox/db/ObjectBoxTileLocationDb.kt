/*
 * Stores, updates, deletes and observes per-tile location records in an ObjectBox box, and tells
 * weakly held listeners when records are written by the two add methods. Each write method
 * collects new or changed entities inside one transaction, then stores them with a single put.
 * Read methods filter on a case-sensitive tile id. The observe methods wrap RxQuery live queries
 * in defer, so the box is only touched when something subscribes. The BoxStore is obtained through
 * dagger Lazy on each access, while the box itself is created once; listener notification runs
 * after the transaction, over a snapshot of the listener set.
 */
package com.pelsaza.android.data.objectbox.db

import android.location.Location
import com.pelsaza.android.data.db.TileLocationAddedListener
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileLocation
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileLocation_
import com.pelsaza.android.data.table.AnomalyCheckState
import com.pelsaza.android.data.table.ClientLocation
import com.pelsaza.android.data.table.LocalTileLocation
import com.pelsaza.android.data.table.TileLocation
import com.pelsaza.utils.rx.mapEach
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.rxkotlin.cast
import java.util.Collections
import java.util.LinkedHashSet
import java.util.WeakHashMap

/**
 * [TileLocationDb] implementation for [ObjectBoxTileLocation]
 */
internal class ObjectBoxTileLocationDb(
    private val boxStoreLazy: Lazy<BoxStore>
) : TileLocationDb {
    /**
     * Resolved on every access; dagger Lazy returns the same instance after its first get, so this
     * only defers creating the store until first use.
     */
    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    /**
     * Created on first use, so building this class never forces the BoxStore to be created.
     */
    private val box by lazy { boxStore.boxFor(ObjectBoxTileLocation::class.java) }

    /**
     * Listeners are held as WeakHashMap keys, so one drops out once nothing else references it;
     * callers must keep their own strong reference. The set is not thread-safe on its own, hence
     * the synchronized blocks around it.
     */
    private val listeners =
        Collections.newSetFromMap(WeakHashMap<TileLocationAddedListener, Boolean>())

    /**
     * A row is skipped when one already exists with the same tile id and a startTimestamp equal to
     * location.time. New rows are built with dbId 0, so put inserts them rather than overwriting.
     */
    override fun addLocalTileLocations(tileIds: Collection<String>, location: Location, clientId: String) {
        val objectBoxLocations = ArrayList<ObjectBoxTileLocation>()
        // The existence checks and the put share one transaction, so no other write lands between
        // checking and inserting.
        boxStore.runInTx {
            tileIds.forEach { tileId ->
                val current = box.query {
                    equal(ObjectBoxTileLocation_.tileId, tileId, CASE_SENSITIVE)
                    equal(ObjectBoxTileLocation_.startTimestamp, location.time)
                }.findFirst()
                // If location for same tileId and same time already exist, then do not insert.
                if (current == null) {
                    objectBoxLocations.add(
                        buildLocalObjectBoxTileLocation(
                            tileId = tileId,
                            location = location,
                            clientId = clientId,
                            dbId = 0L
                        )
                    )
                }
            }
            // Put in list, will auto handle create/update for different objects
            box.put(objectBoxLocations)
        }
        // Runs after the transaction has committed, with only the rows that were inserted;
        // listeners are still called when that list is empty.
        notifyListeners(objectBoxLocations)
    }

    /**
     * Only new or changed rows are written: for each incoming value, the stored row with the same
     * tile id and startTimestamp is compared by equals, and unchanged ones are skipped.
     */
    override fun addTileLocations(tileLocations: Collection<LocalTileLocation>) {
        val objectBoxLocations = ArrayList<ObjectBoxTileLocation>()
        val locationsByTileId = tileLocations.groupByTo(mutableMapOf()) {
            it.tileId
        }
        boxStore.runInTx {
            locationsByTileId.keys.forEach { tileId ->
                val currentLocations = box.query {
                    equal(ObjectBoxTileLocation_.tileId, tileId, CASE_SENSITIVE)
                }.find().associateBy {
                    it.startTimestamp
                }
                locationsByTileId[tileId].orEmpty()
                    .forEach { location ->
                        val currentValue = currentLocations[location.startTimestamp]
                        // If there is no current or updates have been made, then use build to save to DB
                        if (currentValue != location) {
                            // For example, if the incoming start 1000 matches stored row dbId 7
                            // with a different end time, the rebuilt entity reuses dbId 7, so put
                            // overwrites that row. Missing clientId and anomalyCheckState fall
                            // back to the stored values.
                            objectBoxLocations.add(
                                buildObjectBoxTileLocation(
                                    tileLocation = location,
                                    existing = currentValue
                                )
                            )
                        }
                    }
            }
            // Put in list, will auto handle create/update for different objects
            box.put(objectBoxLocations)
        }
        // Listeners receive both inserted and overwritten rows.
        notifyListeners(objectBoxLocations)
    }

    /**
     * Removes every row without notifying listeners.
     */
    override fun clear() {
        box.removeAll()
    }

    /**
     * The comparison is strict: rows whose endTimestamp equals timestamp are kept.
     */
    override fun deleteAfterTimestamp(timestamp: Long) {
        box.query {
            greater(ObjectBoxTileLocation_.endTimestamp, timestamp)
        }.remove()
    }

    /**
     * The cutoff is capped at each tile's newest endTimestamp, so the strict less-than never
     * removes that row. With timestamp 5000 and a newest end of 3000, only rows ending before 3000
     * go; with a newest end of 8000, rows ending before 5000 go.
     */
    override fun deleteBeforeTimestampExceptLps(timestamp: Long) {
        boxStore.runInTx {
            box.query()
                .build()
                .property(ObjectBoxTileLocation_.tileId)
                .distinct()
                .findStrings()
                .let {
                    getMostRecentTileLocations(it.toList())
                        .forEach {
                            // We need to preserve at least one location for each tile
                            // Make sure we are not deleting each tile's most recent known location
                            val deleteBeforeTimestamp = minOf(timestamp, it.endTimestamp)
                            box.query {
                                equal(ObjectBoxTileLocation_.tileId, it.tileId, CASE_SENSITIVE)
                                less(ObjectBoxTileLocation_.endTimestamp, deleteBeforeTimestamp)
                            }.remove()
                        }
                }
        }
    }

    override fun deleteTileLocationsForTiles(tileIds: List<String>) {
        boxStore.runInTx {
            box.query {
                `in`(
                    ObjectBoxTileLocation_.tileId,
                    tileIds.toTypedArray(),
                    CASE_SENSITIVE
                )
            }.remove()
        }
    }

    /**
     * Execute operation on all [ObjectBoxTileLocation]s for the tile [tileId]. Executed
     * in pages of [pageSize] items.
     */
    override fun forEachPage(
        tileId: String,
        pageSize: Long,
        oper: (List<LocalTileLocation>) -> Unit
    ) {
        var offset = 0L
        while (true) {
            // The cast only widens the static element type; the elements are ObjectBoxTileLocation
            // entities, which this class already returns as LocalTileLocation elsewhere.
            @Suppress("UNCHECKED_CAST")
            val page = box.query {
                equal(ObjectBoxTileLocation_.tileId, tileId, CASE_SENSITIVE)
                order(ObjectBoxTileLocation_.startTimestamp)
            }.find(offset, pageSize) as MutableList<LocalTileLocation>
            if (page.isEmpty())
                return
            // The final partial page is passed to oper; the loop ends only when the next query
            // returns nothing.
            oper.invoke(page)
            // Offsets count against the current query result, so if oper inserts or deletes rows
            // for this tile, later pages shift.
            offset += pageSize
        }
    }

    /**
     * Runs one query per id. Ids with no rows are dropped, so the result can be shorter than
     * tileIds and does not line up with it by index.
     */
    override fun getMostRecentTileLocations(tileIds: List<String>): List<LocalTileLocation> {
        return tileIds.mapNotNull {
            box.query()
                .equal(ObjectBoxTileLocation_.tileId, it, CASE_SENSITIVE)
                .orderDesc(ObjectBoxTileLocation_.endTimestamp)
                .build()
                .findFirst()
        }
    }

    /**
     * Only rows with source 1 count; rows recorded by addLocalTileLocations are built with source
     * 0, so they never match. Returns 0 when none exist.
     */
    override fun getMostRecentTsFromLocationHistoryEndpoint(tileId: String): Long {
        return box.query()
            .equal(ObjectBoxTileLocation_.tileId, tileId, CASE_SENSITIVE)
            .equal(ObjectBoxTileLocation_.source, 1L)
            .orderDesc(ObjectBoxTileLocation_.startTimestamp)
            .build().findFirst()?.startTimestamp ?: 0
    }

    /**
     * Newest first by startTimestamp.
     */
    override fun getTileLocationsForTile(tileId: String): List<LocalTileLocation> = box.query()
        .equal(ObjectBoxTileLocation_.tileId, tileId, CASE_SENSITIVE)
        .orderDesc(ObjectBoxTileLocation_.startTimestamp)
        .build().find()

    override fun observeClientLocations(
        startTimestamp: Long?,
        endTimestamp: Long?
    ): Observable<List<ClientLocation>> {
        // defer builds the query per subscription; RxQuery then emits the current result and emits
        // again whenever the box changes.
        return Observable.defer {
            RxQuery.observable(box.query {
                notNull(ObjectBoxTileLocation_.clientId)
                // Both bounds are strict and apply to different fields: a row must start after
                // startTimestamp and end before endTimestamp. So a row spanning 900 to 1100 is
                // excluded for the range 1000 to 2000.
                if (startTimestamp != null)
                    greater(ObjectBoxTileLocation_.startTimestamp, startTimestamp)
                if (endTimestamp != null)
                    less(ObjectBoxTileLocation_.endTimestamp, endTimestamp)
                orderDesc(ObjectBoxTileLocation_.startTimestamp)
            })
        }.mapEach { location ->
            // We can force unwrap safely- we queried only for nonnull clientIds
            ClientLocationImpl(
                location.clientId!!, // Unwrap safe
                location.latitude,
                location.longitude,
                location.accuracy,
                location.startTimestamp,
                location.endTimestamp
            )
        }.distinctUntilChanged().cast<List<ClientLocation>>()
    }

    override fun observeLatestTileLocation(tileId: String): Observable<Optional<LocalTileLocation>> {
        return Observable.defer {
            RxQuery.observable(box.query {
                equal(ObjectBoxTileLocation_.tileId, tileId, CASE_SENSITIVE)
                orderDesc(ObjectBoxTileLocation_.endTimestamp)
            })
        }.map {
            // The row with the highest endTimestamp wins; no rows gives None. The full result is
            // loaded on each change, even though only the first element is used.
            if (it.isEmpty()) Optional.None else Optional.Some(it.first())
        }.distinctUntilChanged().cast<Optional<LocalTileLocation>>()
    }

    override fun observeLatestTileLocations(tileIds: List<String>): Observable<List<LocalTileLocation>> {
        return Observable.defer {
            RxQuery.observable(box.query {
                `in`(ObjectBoxTileLocation_.tileId, tileIds.toTypedArray(), CASE_SENSITIVE)
                orderDesc(ObjectBoxTileLocation_.endTimestamp)
            })
        }.map { locations ->
            val seenTileIds = HashSet<String>()
            // HashSet.add returns true only for the first occurrence of an id, so only the newest
            // row per tile survives. For example, rows (A,900), (B,800), (A,700) give [A@900,
            // B@800]. Output follows endTimestamp order, not the order of tileIds.
            locations.filterTo(ArrayList()) { seenTileIds.add(it.tileId) }
        }.distinctUntilChanged().cast<List<LocalTileLocation>>()
    }

    override fun observeTileLocations(
        tileId: String,
        startTimestamp: Long?,
        endTimestamp: Long?
    ): Observable<List<TileLocation>> {
        return Observable.defer {
            // Same strict start and end bounds as observeClientLocations.
            RxQuery.observable(box.query {
                equal(ObjectBoxTileLocation_.tileId, tileId, CASE_SENSITIVE)
                if (startTimestamp != null)
                    greater(ObjectBoxTileLocation_.startTimestamp, startTimestamp)
                if (endTimestamp != null)
                    less(ObjectBoxTileLocation_.endTimestamp, endTimestamp)
                orderDesc(ObjectBoxTileLocation_.startTimestamp)
            })
        }.distinctUntilChanged().cast<List<TileLocation>>()
    }

    override fun registerListener(listener: TileLocationAddedListener) {
        // Adding the same listener again leaves a single entry.
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    /**
     * Sets the [checkState] for each tile location in [locations]
     */
    override fun setAnomalyCheckState(
        checkState: AnomalyCheckState,
        locations: Set<LocalTileLocation>
    ) {
        // Everything is stored by one put in one transaction, and listeners are not notified.
        boxStore.callInTx {
            val updatedLocations = ArrayList<ObjectBoxTileLocation>()
            locations.forEach {
                // Cast to in memory object. If it is the db object already then this is a no-op.
                // If it is another LocalTileLocation, then create or fetch a ObjectBoxTileLocation
                val obTileLocation = if (it is ObjectBoxTileLocation) {
                    it
                } else {
                    // A row that is not found comes back with dbId 0, so the put below inserts it
                    // as a new row.
                    getOrCreateTileLocation(it)
                }.apply {
                    this.anomalyCheckState = checkState
                }
                updatedLocations.add(obTileLocation)
            }
            box.put(updatedLocations)
        }
    }

    /**
     * Build [ObjectBoxTileLocation] for locations saved locally.
     */
    private fun buildLocalObjectBoxTileLocation(
        tileId: String,
        location: Location,
        clientId: String,
        dbId: Long
    ) = ObjectBoxTileLocation(
        tileId = tileId,
        latitude = location.latitude,
        longitude = location.longitude,
        accuracy = location.accuracy,
        startTimestamp = location.time,
        endTimestamp = location.time,
        source = 0,
        serverLastModifiedTs = 0L,
        clientId = clientId,
        anomalyCheckState = null,
        dbId = dbId
    )

    /**
     * Build [ObjectBoxTileLocation] from [LocalTileLocation] with new or updated data.
     * Existing data is used if [existing] is not null
     */
    private fun buildObjectBoxTileLocation(
        tileLocation: LocalTileLocation,
        existing: ObjectBoxTileLocation?
    ) = ObjectBoxTileLocation(
        tileId = tileLocation.tileId,
        latitude = tileLocation.latitude,
        longitude = tileLocation.longitude,
        accuracy = tileLocation.accuracy,
        startTimestamp = tileLocation.startTimestamp,
        endTimestamp = tileLocation.endTimestamp,
        source = tileLocation.source,
        serverLastModifiedTs = tileLocation.serverLastModifiedTs,
        clientId = tileLocation.clientId ?: existing?.clientId,
        anomalyCheckState = tileLocation.anomalyCheckState ?: existing?.anomalyCheckState,
        dbId = existing?.dbId ?: 0L
    )

    /**
     * Gets the objectbox tile location if one already exists for [tileLocation], otherwise
     * creates a new [ObjectBoxTileLocation].
     */
    private fun getOrCreateTileLocation(
        tileLocation: LocalTileLocation
    ): ObjectBoxTileLocation {
        // Matches on exact tile id, start and end, latitude and longitude within 0.0000001, and
        // accuracy within 0.01. findUnique throws if more than one row matches. A miss returns a
        // new, unsaved entity, which the caller is expected to put.
        return boxStore.callInTx {
            box.query {
                equal(
                    ObjectBoxTileLocation_.tileId,
                    tileLocation.tileId,
                    CASE_SENSITIVE
                )
                equal(
                    ObjectBoxTileLocation_.startTimestamp,
                    tileLocation.startTimestamp
                )
                equal(
                    ObjectBoxTileLocation_.endTimestamp,
                    tileLocation.endTimestamp
                )
                equal(
                    ObjectBoxTileLocation_.latitude,
                    tileLocation.latitude,
                    0.0000001
                )
                equal(
                    ObjectBoxTileLocation_.longitude,
                    tileLocation.longitude,
                    0.0000001
                )
                equal(
                    ObjectBoxTileLocation_.accuracy,
                    tileLocation.accuracy,
                    0.01f
                )
            }.findUnique() ?: buildObjectBoxTileLocation(tileLocation, null)
        }
    }

    /**
     * A copy is taken under the lock, so callbacks run without holding it. A listener that
     * registers another during notification therefore changes the set, not the copy being
     * iterated.
     */
    private val listenersCopy: Set<TileLocationAddedListener>
        get() = synchronized(listeners) {
            LinkedHashSet(listeners)
        }

    /**
     * Listeners are called on the thread that did the write, in registration order.
     */
    private fun notifyListeners(tileLocations: Collection<LocalTileLocation>) {
        listenersCopy.forEach {
            it.onTileLocationsAdded(tileLocations)
        }
    }
}
