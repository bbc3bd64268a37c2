/*
 * Stores tiles in an ObjectBox box and lays in-memory connection and ring state over them before
 * handing them out. Each single-field setter runs in a transaction: it rereads the tile, returns
 * early when the value is unchanged, and otherwise puts the tile back. Transient state sits in a
 * map that is locked by synchronizing on the map itself. Transient setters change an entry and
 * then push the whole live map through a PublishSubject. Observables built on RxQuery are combined
 * with that subject, so a box change or a transient change re-emits tiles with current transient
 * data applied.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.objectbox.distinctList
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileFirmware
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileFirmware_
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile_
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileImpl
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.mapNotNull
import com.pelsaza.utils.rx.share as shared
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder.StringOrder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

/**
 * Implements TileDb over two boxes, tiles and their firmware, with the BoxStore fetched through
 * dagger Lazy so the store is not needed until a box is first touched.
 */
internal class ObjectBoxTileDb(
        private val boxStoreLazy: dagger.Lazy<BoxStore>,
        private val tileSchedulers: TileSchedulers,
        private val tileFirmwareDb: ObjectBoxTileFirmwareDb
) : TileDb {

    // In-memory connection and ring state per tile; never written to the box.
    private val transients: MutableMap<String, TransientTileData> = mutableMapOf()
    /**
     * Emits the live transients map itself rather than a snapshot, so an emission only signals
     * that something changed; readers look values up again under the lock.
     */
    private val transientsPublishSubject: PublishSubject<Map<String, TransientTileData>> = PublishSubject.create()

    /**
     * Calls get() on every access; dagger Lazy hands back the same BoxStore after the first call,
     * so this only defers creation.
     */
    private val boxStore: BoxStore
        get() {
            return boxStoreLazy.get()
        }

    /**
     * Boxes are created on first use, which happens at query or subscription time, not at
     * construction.
     */
    private val tileBox: Box<ObjectBoxTile> by lazy { boxStore.boxFor<ObjectBoxTile>() }
    private val firmwareBox: Box<ObjectBoxTileFirmware> by lazy { boxStore.boxFor<ObjectBoxTileFirmware>() }

    /**
     * Matches the id case-sensitively and takes the first hit; when a row is found, applyTo is
     * called on it with that tile's transient, which is created empty if missing, and the entity
     * itself is returned.
     */
    private fun getObjectBoxTile(tileId: String): ObjectBoxTile? {
        val query = tileBox.query {
            equal(ObjectBoxTile_.id, tileId, StringOrder.CASE_SENSITIVE)
        }
        val objectBoxTile = query.findFirst()
        return objectBoxTile?.also { synchronized(transients) { getTransient(tileId).applyTo(it) } }
    }

    /**
     * Creates an entry on first request, so any lookup leaves an entry behind. JVM monitors are
     * reentrant, so callers that already hold the lock on transients, as in getObjectBoxTile, can
     * call this without deadlocking.
     */
    private fun getTransient(tileId: String): TransientTileData {
        return synchronized(transients) {
            transients.getOrPut(tileId) {
                TransientTileData(tileId)
            }
        }
    }

    /**
     * Only box rows are removed; the in-memory transients map keeps its entries.
     */
    override fun clear() {
        tileBox.removeAll()
        firmwareBox.removeAll()
    }

    /**
     * Uses a property query, so only the id column is read, not whole entities.
     */
    override fun getAllTileIds(): List<String> {
        return tileBox.query().build()
                .property(ObjectBoxTile_.id)
                .findStrings().toList()
    }

    /**
     * Returns raw entities with no transient overlay, unlike getTileById and the observables.
     */
    override fun getAllTilesList(): List<Tile> {
        return tileBox.all
    }

    /**
     * Built once at construction; defer delays building the query, and so touching tileBox, until
     * someone subscribes. Every caller of getAllTilesObservable receives this same stream.
     */
    private val allTilesObservable: Observable<List<Tile>> =
            Observable.defer {
                RxQuery.observable(tileBox.query().build())
            }
                    .combineWithTransients()
                    .shared()

    override fun getAllTilesObservable(): Observable<List<Tile>> {
        return allTilesObservable
    }

    /**
     * Filters in memory on each emission of allTilesObservable, so it also re-emits on transient
     * changes, keeping only visible tiles whose status is ACTIVATED.
     */
    private val visibleTilesObservable: Observable<List<Tile>> =
            allTilesObservable
                    .map { allTiles ->
                        allTiles.filter { it.visible && it.status == Node.Status.ACTIVATED }
                    }

    /**
     * Keeps visible tiles in any of three statuses, excluding nodeType PHONE; for example, a
     * visible PENDING tile with nodeType PHONE is left out, while one with another type is kept.
     */
    private val connectableTilesObservable: Observable<List<Tile>> =
            Observable.defer {
                RxQuery.observable(tileBox.query {
                    equal(ObjectBoxTile_.visible, true)
                    `in`(ObjectBoxTile_.status,
                            arrayOf(
                                    "ACTIVATED",
                                    "PENDING",
                                    "PENDING_DISASSOCIATED"
                            ),
                            StringOrder.CASE_SENSITIVE)
                    notEqual(ObjectBoxTile_.nodeType, "PHONE", StringOrder.CASE_SENSITIVE)
                })
            }
                    .combineWithTransients()
                    .shared()

    override fun getConnectableTilesObservable(): Observable<List<Tile>> {
        return connectableTilesObservable
    }

    /**
     * Reads only the uiIndex column and narrows the long maximum to Int.
     */
    override fun getMaxUiIndex(): Int {
        return tileBox.query().build()
                .property(ObjectBoxTile_.uiIndex)
                .max().toInt()
    }

    override fun getTileById(tileId: String): Tile? {
        return getObjectBoxTile(tileId)
    }

    /**
     * Each entity has its transient applied; the list holds whatever applyTo returns for each
     * entity.
     */
    override fun getTilesByIds(tileIds: List<String>): List<Tile> {
        return tileBox.query {
            `in`(ObjectBoxTile_.id, tileIds.toTypedArray(), StringOrder.CASE_SENSITIVE)
        }.find()
                .map { synchronized(transients) { getTransient(it.id).applyTo(it) } }
    }

    /**
     * Queries the same conditions that visibleTilesObservable filters on, but with no transient
     * overlay.
     */
    override fun getVisibleTiles(): List<Tile> {
        return tileBox.query {
            equal(ObjectBoxTile_.status, Node.Status.ACTIVATED.toString(), StringOrder.CASE_SENSITIVE)
            equal(ObjectBoxTile_.visible, true)
        }
                .find()
    }

    override fun getVisibleTilesObservable(): Observable<List<Tile>> {
        return visibleTilesObservable
    }

    /**
     * The box query selects hidden ACTIVATED tiles; the parent match is applied in memory to each
     * emitted list before transients are combined in.
     */
    override fun observeHiddenChildrenOfParent(parentIdFilter: String): Observable<List<Tile>> {
        return Observable.defer {
            RxQuery.observable(tileBox.query {
                equal(ObjectBoxTile_.visible, false)
                equal(ObjectBoxTile_.status, "ACTIVATED", StringOrder.CASE_SENSITIVE)
            })
        }
                .map { hiddenTiles ->
                    hiddenTiles.filter {
                        it.parentIds.contains(parentIdFilter)
                    }
                }
                .combineWithTransients()
                .distinctList()
    }

    /**
     * mapNotNull drops emissions where the tile is absent, so after a delete this stops emitting
     * rather than erroring. RxJava share() lets concurrent subscribers reuse one query
     * subscription.
     */
    override fun observeTile(tileId: String): Observable<Tile> {
        return Observable.defer {
            RxQuery.observable(tileBox.query {
                equal(ObjectBoxTile_.id, tileId, StringOrder.CASE_SENSITIVE)
            })
        }
                .mapNotNull { it.firstOrNull() }
                .combineWithTransient(tileId)
                .share()
    }

    /**
     * status and visible are only added as conditions when non-null. If the tile exists but fails
     * a given condition, None is emitted; for example, a hidden tile observed with visible = true
     * yields None.
     */
    override fun observeTileOptional(tileId: String, status: Node.Status?, visible: Boolean?): Observable<Optional<Tile>> {
        return Observable.defer {
            RxQuery.observable(tileBox.query {
                equal(ObjectBoxTile_.id, tileId, StringOrder.CASE_SENSITIVE)
                status?.let {
                    equal(ObjectBoxTile_.status, it.name, StringOrder.CASE_SENSITIVE)
                }
                visible?.let {
                    equal(ObjectBoxTile_.visible, it)
                }
            })
        }
                .combineWithTransients()
                .map { tiles ->
                    if (tiles.isEmpty()) Optional.None else Optional.of(tiles[0])
                }
    }

    /**
     * Matches the enum name case-sensitively against the stored status string.
     */
    override fun observeTilesByStatus(status: Node.Status): Observable<List<Tile>> {
        return Observable.defer {
            RxQuery.observable(tileBox.query {
                equal(ObjectBoxTile_.status, status.name, StringOrder.CASE_SENSITIVE)
            })
        }
                .combineWithTransients()
                .distinctList()
    }

    /**
     * Built on visibleTilesObservable, so only visible ACTIVATED children of the given parent are
     * emitted.
     */
    override fun observeVisibleChildrenOfParent(parentIdFilter: String): Observable<List<Tile>> {
        return visibleTilesObservable
                .map { visibleTiles ->
                    visibleTiles.filter {
                        it.parentIds.contains(parentIdFilter)
                    }
                }
                .distinctList()
    }

    /**
     * Only tile rows are removed here; firmware rows and transients for these ids stay, whereas
     * synchronizeTiles also removes firmware.
     */
    override fun removeTiles(tileIds: List<String>) {
        tileBox.query {
            `in`(ObjectBoxTile_.id, tileIds.toTypedArray(), StringOrder.CASE_SENSITIVE)
        }.remove()
    }

    /**
     * Lookup and put share one transaction. findUnique throws if more than one row has this id. A
     * found row supplies the local fields and dbId, so the put updates that row instead of
     * inserting another.
     */
    override fun saveTile(tile: Tile) {
        boxStore.runInTx {
            val existingTile = tileBox.query()
                    .equal(ObjectBoxTile_.id, tile.id, StringOrder.CASE_SENSITIVE)
                    .build()
                    .findUnique()

            val objectBoxTile = buildObjectBoxTile(tile, existingTile)

            tileBox.put(objectBoxTile)
        }
    }

    /**
     * If no tile has this id, nothing is written. return@runInTx ends only the transaction lambda,
     * which then commits with no put.
     */
    override fun setCardMinimized(tileId: String, cardMinimized: Boolean) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.cardMinimized == cardMinimized) {
                    return@runInTx
                }
                this.cardMinimized = cardMinimized
                tileBox.put(this)
            }
        }
    }

    override fun setDefaultVolume(tileId: String, defaultVolume: String) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.defaultVolume == defaultVolume) {
                    return@runInTx
                }
                this.defaultVolume = defaultVolume
                tileBox.put(this)
            }
        }
    }

    override fun setFirmwareVersion(tileId: String, firmwareVersion: String) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.firmwareVersion == firmwareVersion) {
                    return@runInTx
                }
                this.firmwareVersion = firmwareVersion
                tileBox.put(this)
            }
        }
    }

    override fun setIsLost(tileId: String, isLost: Boolean) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.isLost == isLost) {
                    return@runInTx
                }
                this.isLost = isLost
                tileBox.put(this)
            }
        }
    }

    /**
     * Unlike the other setters, there is no equality check: a found tile is written on every call.
     */
    override fun setLastDiagnosticConnectionAttemptTs(tileId: String, timestamp: Long) {
        boxStore.callInTx {
            getObjectBoxTile(tileId)?.run {
                lastDiagnosticConnectionAttemptTs = timestamp
                tileBox.put(this)
            }
        }
    }

    /**
     * Mutates the shared transient under the lock and emits outside it; an unchanged timestamp
     * returns before emitting, so subscribers see no update.
     */
    override fun setLastTimeConnectionEventOccurred(tileId: String, timestamp: Long) {
        val transient = getTransient(tileId)
        synchronized(transients) {
            if (transient.lastTimeConnEventOccurred == timestamp) {
                return
            }
            transient.lastTimeConnEventOccurred = timestamp
        }
        transientsPublishSubject.onNext(transients)
    }

    override fun setNoOneElseConnected(tileId: String) {
        // return is a non-local return from this function through the inline synchronized and
        // apply blocks, so an already-clear state emits nothing.
        synchronized(transients) { getTransient(tileId).apply {
            if (this.isSomeoneElseConnected == false &&
                    this.currentlyConnectedClientUuid == null &&
                    this.currentlyConnectedDevice == null &&
                    this.currentlyConnectedEmail == null
            ) {
                return
            }
            this.isSomeoneElseConnected = false
            this.currentlyConnectedClientUuid = null
            this.currentlyConnectedDevice = null
            this.currentlyConnectedEmail = null
        } }
        transientsPublishSubject.onNext(transients)
    }

    override fun setPriorityAffectedTime(tileId: String, timestamp: Long) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.priorityAffectedTime == timestamp) {
                    return@runInTx
                }
                this.priorityAffectedTime = timestamp
                tileBox.put(this)
            }
        }
    }

    /**
     * The stored field is reverseRingEnabled1; the parameter name differs.
     */
    override fun setReverseRingable(tileId: String, reverseRingable: Boolean) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.reverseRingEnabled1 == reverseRingable) {
                    return@runInTx
                }
                this.reverseRingEnabled1 = reverseRingable
                tileBox.put(this)
            }
        }
    }

    /**
     * All four fields must match to skip; any difference overwrites all of them and emits. For
     * example, the same clientId with a new email still emits.
     */
    override fun setSomeoneElseConnected(tileId: String, clientId: String?, device: String?, email: String?) {
        synchronized(transients) { getTransient(tileId).apply {
            if (this.isSomeoneElseConnected == true &&
                    this.currentlyConnectedClientUuid == clientId &&
                    this.currentlyConnectedDevice == device &&
                    this.currentlyConnectedEmail == email
            ) {
                return
            }
            this.isSomeoneElseConnected = true
            this.currentlyConnectedClientUuid = clientId
            this.currentlyConnectedDevice = device
            this.currentlyConnectedEmail = email
        } }
        transientsPublishSubject.onNext(transients)
    }

    override fun setStatus(tileId: String, status: Node.Status) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.status == status) {
                    return@runInTx
                }
                this.status = status
                tileBox.put(this)
            }
        }
    }

    /**
     * Same pattern as the connection-event setter: change under the lock, then emit the live map
     * outside it, or return silently if unchanged.
     */
    override fun setTileRingState(tileId: String, tileRingState: Tile.TileRingState) {
        val transient = getTransient(tileId)
        synchronized(transients) {
            if (transient.tileRingState == tileRingState) {
                return
            }
            transient.tileRingState = tileRingState
        }
        transientsPublishSubject.onNext(transients)
    }

    override fun setUiIndex(tileId: String, uiIndex: Int) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.uiIndex == uiIndex) {
                    return@runInTx
                }
                this.uiIndex = uiIndex
                tileBox.put(this)
            }
        }
    }

    override fun setVolume(tileId: String, volume: String) {
        boxStore.runInTx {
            getObjectBoxTile(tileId)?.run {
                if (this.volume == volume) {
                    return@runInTx
                }
                this.volume = volume
                tileBox.put(this)
            }
        }
    }

    override fun synchronizeTiles(tiles: Set<Tile>) {
        boxStore.runInTx {
            // Existing rows are keyed by id in a mutable copy; each incoming tile removes its
            // match, so what remains is exactly the stale rows. For example, stored {A,B,C} and
            // incoming {A,D}: A is updated keeping its local fields, D is inserted with defaults,
            // and B and C stay in the map. An empty set leaves every stored id in the map.
            val existingTilesById = tileBox.all.associateBy { it.id }.toMutableMap()

            tileBox.put(tiles.map { tile ->
                buildObjectBoxTile(tile, existingTilesById.remove(tile.id))
            })

            // Whatever is left was not in the given set: drop those tiles and their firmware.
            tileBox.query {
                // Deletes the stale tiles, then their firmware rows by tileId, inside the same
                // transaction as the puts.
                `in`(ObjectBoxTile_.id, existingTilesById.keys.toTypedArray(), StringOrder.CASE_SENSITIVE)
            }.remove()

            firmwareBox.query {
                `in`(ObjectBoxTileFirmware_.tileId, existingTilesById.keys.toTypedArray(), StringOrder.CASE_SENSITIVE)
            }.remove()
        }
    }

    /**
     * Ids with no stored tile are skipped. Each found tile gets the lost flags and the priority
     * timestamp, and cardMinimized is forced to false regardless of its earlier value.
     */
    override fun updatePriorityStates(priorityStates: List<Tile.PriorityState>) {
        boxStore.runInTx {
            priorityStates.forEach {
                getObjectBoxTile(it.tileId)?.run {
                    isLost = it.markAsLostState.isLost
                    isOwnerContactProvided = it.markAsLostState.isOwnerContactProvided
                    cardMinimized = false
                    priorityAffectedTime = it.priorityTs
                    tileBox.put(this)
                }
            }
        }
    }

    /**
     * Tiles in the list get uiIndex equal to their list position; for example, ["b","a"] gives b 0
     * and a 1. Ids not in the box are ignored, a repeated id gets its first position, and stored
     * tiles missing from the list keep their old index.
     */
    override fun updateTileListOrder(orderedNodeIds: List<String>) {
        boxStore.runInTx {
            tileBox.query {
                `in`(ObjectBoxTile_.id, orderedNodeIds.toTypedArray(), StringOrder.CASE_SENSITIVE)
            }
                    .find()
                    .map {
                        it.apply {
                            uiIndex = orderedNodeIds.indexOf(it.id)
                        }
                    }
                    .run {
                        tileBox.put(this)
                    }
        }
    }

    /**
     * combineLatest emits only once both sources have emitted; startWith supplies the current map
     * at once, so the first query result is not held back. The emitted map value is ignored, and
     * each tile's transient is read fresh under the lock.
     */
    private fun Observable<List<ObjectBoxTile>>.combineWithTransients(): Observable<List<Tile>> {
        return Observables.combineLatest(
                this,
                transientsPublishSubject.startWith(transients)
                        .subscribeOn(tileSchedulers.computation2())
        )
                .map { (tiles, _) ->
                    tiles.map {
                        TileImpl.createTile(synchronized(transients) { getTransient(it.id).applyTo(it) })
                    }
                }
    }

    private fun Observable<ObjectBoxTile>.combineWithTransient(tileId: String): Observable<Tile> {
        // mapNotNull skips emissions where the map has no entry for this tile; startWith calls
        // getTransient, which creates that entry, so later lookups normally find it.
        val transient = transientsPublishSubject
                .subscribeOn(tileSchedulers.io2())
                .mapNotNull {
                    synchronized(transients) { it[tileId] }
                }
                .startWith(getTransient(tileId))

        // Copies so that later in-place changes to the shared transient are seen as new values.
        return Observables.combineLatest(
                this,
                transient.map { synchronized(transients) { it.copy() } }.share()
        ) { tile, tileTransient ->
            TileImpl.createTile(tileTransient.applyTo(tile))
        }
    }

    /**
     * Fields describing the tile come from newTile; local fields come from the existing row, or
     * from fixed defaults when there is none. dbId 0 makes ObjectBox assign a new id on put. The
     * connection fields here are copied from the stored row, not from the transients map.
     */
    private fun buildObjectBoxTile(newTile: Tile, existingTile: ObjectBoxTile?): ObjectBoxTile {
        val objectBoxTile = ObjectBoxTile(
                id = newTile.id,
                parentIds = newTile.parentIds,
                userNodeRelationIds = newTile.userNodeRelationIds,
                status = newTile.status,
                ownerUserId = newTile.ownerUserId,
                nodeType = newTile.nodeType,
                lastModifiedTimestamp = newTile.lastModifiedTimestamp,
                activationTimestamp = newTile.activationTimestamp,

                name = newTile.name,
                description = newTile.description,
                thumbnailImage = newTile.thumbnailImage,
                imageUrl = newTile.imageUrl,
                productCode = newTile.productCode,
                archetypeCode = newTile.archetypeCode,

                visible = newTile.visible,
                authKey = newTile.authKey,
                firmwareVersion = newTile.firmwareVersion,
                isDead = newTile.isDead,
                metadata = newTile.metadata,
                renewalStatus = newTile.renewalStatus,
                batteryStatus = newTile.batteryStatus,
                supersededTileUuid = newTile.supersededTileUuid,
                protectStatus = newTile.protectStatus,

                isLost = existingTile?.isLost ?: false,
                isOwnerContactProvided = existingTile?.isOwnerContactProvided ?: false,
                uiIndex = existingTile?.uiIndex ?: newTile.uiIndex,
                reverseRingEnabled1 = existingTile?.reverseRingEnabled1 ?: true,
                defaultVolume = existingTile?.defaultVolume ?: "LOUD",
                volume = existingTile?.volume ?: "LOUD",
                priorityAffectedTime = existingTile?.priorityAffectedTime ?: 0L,
                cardMinimized = existingTile?.cardMinimized ?: false,
                isSomeoneElseConnected = existingTile?.isSomeoneElseConnected ?: false,
                currentlyConnectedClientUuid = existingTile?.currentlyConnectedClientUuid,
                currentlyConnectedDevice = existingTile?.currentlyConnectedDevice,
                currentlyConnectedEmail = existingTile?.currentlyConnectedEmail,
                lastTimeConnEventOccurred = existingTile?.lastTimeConnEventOccurred ?: 0L,
                tileRingState = existingTile?.tileRingState ?: Tile.TileRingState.STOPPED,

                dbId = existingTile?.dbId ?: 0L)

        // Attaches the new object to the box before its firmware to-one relation is set, since
        // ObjectBox needs an attached object for relation access on an entity not read from the
        // box.
        tileBox.attach(objectBoxTile)
        // The firmware row for this tile id is created or updated from newTile.firmware, and its
        // link is stored when the tile is put.
        objectBoxTile.firmwareToOne.target =
                tileFirmwareDb.createOrUpdate(objectBoxTile.id, newTile.firmware)
        return objectBoxTile
    }
}
