/*
 * Stores tile devices in ObjectBox and matches rows by MAC address or tile id. updateOrCreate
 * dedupes a batch, merges each device into the row found by find or builds a new row, and puts
 * them all in one transaction. find also deletes every matching row except the newest. putSafe
 * retries a put after removing rows whose MAC or tile id clashes. initializeDatabase resets
 * connection states and prunes stale rows. The remaining methods read rows directly or through
 * RxQuery streams.
 */
package com.pelsaza.android.data.objectbox.db

import android.content.Context
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.objectbox.diagnose
import com.pelsaza.android.data.objectbox.table.ObjectBoxAuthTriplet_
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice_.authTripletToOne as AUTH_TRIPLET
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice_.connectionState as CONNECTION_STATE
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice_.lastSeenTimestamp as LAST_SEEN_TIMESTAMP
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice_.macAddress as MAC_ADDRESS
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice_.tileId as TILE_ID
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.kotlin.changesOnly
import com.pelsaza.utils.rx.filterEach
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.exception.UniqueViolationException
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import kotlin.math.max
import timber.log.Timber

/**
 * 1000 * 60 * 60 = 3,600,000 ms.
 */
private const val ONE_HOUR_MILLIS: Long = 1000 * 60 * 60

/**
 * ObjectBox backed implementation of [TileDeviceDb]
 */
class ObjectBoxTileDeviceDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val advertisedAuthDataDb: ObjectBoxAdvertisedAuthDataDb,
    private val authTripletDb: ObjectBoxAuthTripletDb,
    val context: Context
) : TileDeviceDb {

    private val box by lazy { boxStore.boxFor(ObjectBoxTileDevice::class.java) }
    private val boxStore: BoxStore get() = boxStoreLazy.get()

    /**
     * Null or blank keys are ignored, and null is returned when both keys are missing. The query
     * matches on MAC OR tile id, so two different rows can be returned. When there is more than
     * one match, the row with the largest lastSeenTimestamp is kept and the others are deleted.
     * Example: rows (mac M, ts 5) and (tileId T, ts 9) give back the ts 9 row, and the ts 5 row is
     * removed.
     */
    private fun find(macAddress: String? = null, tileId: String? = null): ObjectBoxTileDevice? =
        boxStore.callInTx {
            val unwrappedMacAddress = macAddress.takeIf { !it.isNullOrBlank() }
            val unwrappedTileId = tileId.takeIf { !it.isNullOrBlank() }

            if (unwrappedMacAddress == null && unwrappedTileId == null) {
                return@callInTx null
            }

            with(box.query {
                unwrappedMacAddress?.let { equal(MAC_ADDRESS, it, CASE_SENSITIVE) }
                // or() is added only when both conditions are present. With a single key, the
                // query has one condition.
                unwrappedMacAddress?.let { unwrappedTileId?.let { or() } }
                unwrappedTileId?.let { unwrappedTileId -> equal(TILE_ID, unwrappedTileId, CASE_SENSITIVE) }
            }.find()) {
                when {
                    size > 1 -> maxByOrNull { it.lastSeenTimestamp }.also { newestDevice ->
                        box.remove(filter { it != newestDevice })
                    }
                    else -> firstOrNull()
                }
            }
        }

    /**
     * Builds or merges the object but does not put it, which leaves the put to the caller. Lookup
     * uses find, which may delete duplicate rows as a side effect.
     */
    private fun updateOrCreateObjectBoxTileDevice(tileDevice: TileDevice): ObjectBoxTileDevice =
        boxStore.callInTx {
            val existing = find(macAddress = tileDevice.macAddress, tileId = tileDevice.tileId)
            when {
                // If the stored timestamp is newer, return@also skips every assignment, but the
                // unchanged row is still returned and put by the caller. Example: stored 200 and
                // incoming 150 leave the row as it was. Nullable incoming fields overwrite stored
                // values only when they are non-null.
                existing != null -> existing.also { existingTile ->

                    if (existingTile.lastSeenTimestamp > tileDevice.lastSeenTimestamp) {
                        // We don't support updating timestamps out of order.

                        return@also // skip the rest of the updates
                    }

                    existingTile.macAddress = tileDevice.macAddress
                    tileDevice.tileId?.let { existingTile.tileId = it }
                    existingTile.privateIdCounter = tileDevice.privateIdCounter
                    existingTile.lastSeenTimestamp = tileDevice.lastSeenTimestamp
                    tileDevice.privateIdVersion?.let { existingTile.privateIdVersion = it.toInt() }
                    tileDevice.lastSeenRssi?.let { existingTile.lastSeenRssi = it.toInt() }
                    tileDevice.lastSeenRssiTimestamp?.let { existingTile.lastSeenRssiTimestamp = it.toLong() }
                    tileDevice.serviceUuids?.let { existingTile.serviceUuids = it }
                    tileDevice.advertisedAuthData?.let {
                        existingTile.advertisedAuthData = advertisedAuthDataDb.getOrCreateAdvertisedAuthData(
                            it.serviceData,
                            it.txPower
                        )
                    }
                    tileDevice.authTriplet?.let {
                        existingTile.authTriplet = authTripletDb.getOrCreateAuthTriplet(
                            it.tileId,
                            it.randA,
                            it.randT,
                            it.sresT
                        )
                    }
                    tileDevice.connectionPolicy?.let { existingTile.connectionPolicy = it }
                    tileDevice.connectionState?.let { existingTile.connectionState = it }
                }
                else -> ObjectBoxTileDevice(
                    macAddress = tileDevice.macAddress,
                    tileId = tileDevice.tileId,
                    privateIdCounter = tileDevice.privateIdCounter,
                    lastSeenTimestamp = tileDevice.lastSeenTimestamp,
                    privateIdVersion = tileDevice.privateIdVersion,
                    lastSeenRssi = tileDevice.lastSeenRssi,
                    lastSeenRssiTimestamp = tileDevice.lastSeenRssiTimestamp,
                    serviceUuids = tileDevice.serviceUuids,
                    connectionPolicy = tileDevice.connectionPolicy,
                    connectionState = tileDevice.connectionState ?: ConnectionState.DISCONNECTED
                ).also {
                    // Attached before the relation fields below are set, just as a new row is in
                    // the subscription feature db.
                    box.attach(it)

                    tileDevice.advertisedAuthData?.let { incomingAuth ->
                        it.advertisedAuthData =
                            advertisedAuthDataDb.getOrCreateAdvertisedAuthData(incomingAuth.serviceData, incomingAuth.txPower)
                    }

                    tileDevice.authTriplet?.let { incomingAuth ->
                        it.authTriplet = authTripletDb.getOrCreateAuthTriplet(
                            incomingAuth.tileId,
                            incomingAuth.randA,
                            incomingAuth.randT,
                            incomingAuth.sresT
                        )
                    }
                }
            }
        }

    /**
     * Puts the ObjectBoxTileDevice into the box storage and handles [UniqueViolationException] exceptions thrown due to
     * attempting to commit two ObjectBoxTileDevices with the same macAddress or tileId.
     */
    private fun putSafe(tileDevice: ObjectBoxTileDevice) {
        // On a UniqueViolationException, every row whose MAC or tile id equals this device's is
        // removed, which can include the device's own stored row. The id is then zeroed so the
        // second put inserts the object as a new row. That second put is not guarded, so a further
        // violation propagates.
        boxStore.callInTx {
            try {
                box.put(tileDevice)
            } catch (uniqueViolationException: UniqueViolationException) {
                val errorMessage = "Uniqueness violation for" +
                    " mac=${tileDevice.macAddress}" +
                    " tileId=${tileDevice.tileId}." +
                    " Deleting pre-existing objects."
                Timber.w(errorMessage)
                CrashlyticsLogger.logException(Exception(errorMessage))
                box.query {
                    equal(MAC_ADDRESS, tileDevice.macAddress, CASE_SENSITIVE)
                    // When tileId is null, only the MAC condition is used.
                    tileDevice.tileId?.let { or().equal(TILE_ID, it, CASE_SENSITIVE) }
                }.remove()

                // Need to reset the ID and try put again.
                tileDevice.id = 0
                box.put(tileDevice)
            }
        }
    }

    /**
     * Not shared, so each subscriber runs its own query observation. The map only widens the
     * element type.
     */
    private val allTileDevicesObservable: Observable<List<TileDevice>> =
        Observable.defer { RxQuery.observable(box.query().build()) }
            .map<List<TileDevice>> { it }

    private val tileDeviceChangesObservable: Observable<List<TileDevice>> = allTileDevicesObservable.changesOnly()
        .map { it as List<TileDevice> }

    override fun getAllTileDevicesObservable(): Observable<List<TileDevice>> = allTileDevicesObservable

    override fun getTileDeviceChangesObservable(): Observable<List<TileDevice>> = tileDeviceChangesObservable

    override fun clearAll() {
        box.removeAll()
    }

    /**
     * Only ObjectBox instances are accepted, and anything else throws. deleteMultiple instead
     * silently drops non-ObjectBox items.
     */
    override fun delete(tileDevice: TileDevice) {
        if (tileDevice is ObjectBoxTileDevice) {
            box.remove(tileDevice)
            return
        }

        throw IllegalArgumentException("Requires ObjectBoxTileDevice")
    }

    /**
     * Removes rows seen strictly after the timestamp and returns how many were removed.
     */
    override fun deleteAfterTimestamp(deleteAfterTimestamp: Long): Long =
        box.query().greater(LAST_SEEN_TIMESTAMP, deleteAfterTimestamp).build().remove()

    override fun deleteMultiple(tileDevices: List<TileDevice>) =
        box.remove(tileDevices.filterIsInstance<ObjectBoxTileDevice>())

    override fun getAll(): List<TileDevice> = box.all
    /**
     * Matches the stored connection state against the exact, case-sensitive text "CONNECTED".
     */
    override fun getConnectedTileDevices(): List<TileDevice> = box.query {
        equal(CONNECTION_STATE, "CONNECTED", CASE_SENSITIVE)
    }.find()

    override fun getTile(macAddress: String?, tileId: String?): ObjectBoxTileDevice? = find(macAddress, tileId)

    override fun getTileDevicesInTimeframe(startTimestamp: Long, endTimestamp: Long): List<TileDevice> =
        box.query { between(LAST_SEEN_TIMESTAMP, startTimestamp, endTimestamp) }
            .find()

    /**
     * Finds a row by either key, then writes both keys onto it. Example: a row with (M1, T) called
     * with (M2, T) is found by T and gets MAC M2. Returns false when no row matches.
     */
    override fun hotSwap(macAddress: String, tileId: String): Boolean =
        boxStore.callInTx {
            find(macAddress, tileId)?.let {
                it.macAddress = macAddress
                it.tileId = tileId

                putSafe(it)

                true
            } ?: false
        }

    /**
     * All three cleanups run in one transaction.
     */
    override fun initializeDatabase(currentTimestamp: Long) {
        boxStore.callInTx {
            // CONNECTION STATE
            box.query {
                // Every row that is not DISCONNECTED is reset, since no connection is assumed to
                // survive startup.
                notEqual(CONNECTION_STATE, "DISCONNECTED", CASE_SENSITIVE)
            }
                .find()
                .map {
                    it.connectionState = ConnectionState.DISCONNECTED
                    it
                }
                .also { box.put(it) }

            // OLD DISCOVERED TILES
            val oneHourAgo = currentTimestamp - 60 * 60 * 1000
            // Both conditions must hold. Example: currentTimestamp 10,000,000 gives oneHourAgo
            // 6,400,000, so rows older than that which have no tile id are deleted.
            box.query {
                less(LAST_SEEN_TIMESTAMP, oneHourAgo)
                isNull(TILE_ID)
            }.remove()

            // OLD TILES MISSING AUTH TRIPLETS
            box.query {
                less(LAST_SEEN_TIMESTAMP, oneHourAgo)
                // Deletes old rows whose linked auth triplet has a null randA.
                link(AUTH_TRIPLET).isNull(ObjectBoxAuthTriplet_.randA)
            }.remove()
        }
    }

    /**
     * A device is kept when its policy is not NEVER and either its tile id is in tileIds or both
     * tileId and privateIdVersion are null. distinctUntilChanged drops consecutive equal lists.
     */
    override fun observeConnectableTileDevices(tileIds: List<String>): Observable<List<TileDevice>> =
        (allTileDevicesObservable as Observable<Any>)
            .filterEach { it as TileDevice
                it.connectionPolicy != ConnectionPolicy.NEVER &&
                    (tileIds.contains(it.tileId) || (it.tileId == null && it.privateIdVersion == null))
            }
            .distinctUntilChanged() as Observable<List<TileDevice>>

    /**
     * Empty results emit nothing. Otherwise the first match's MAC is emitted, and only when it
     * changes.
     */
    override fun observeMacAddress(tileId: String): Observable<String> =
        Observable.defer { RxQuery.observable(box.query { equal(TILE_ID, tileId, CASE_SENSITIVE) }) }
            .filter { it.isNotEmpty() }
            .map { it.first().macAddress }
            .distinctUntilChanged()

    override fun observeTileDevice(tileId: String): Observable<Optional<TileDevice>> =
        Observable.defer { RxQuery.observable(box.query { equal(TILE_ID, tileId, CASE_SENSITIVE) }) }
            .map { if (it.isEmpty()) Optional.None else Optional.Some(it.first()) }

    override fun observeTileDevices(tileIds: List<String>): Observable<List<TileDevice>> =
        Observable.defer {
            RxQuery.observable(box.query {
                `in`(TILE_ID, tileIds.toTypedArray(), CASE_SENSITIVE)
            })
        }
            .distinctUntilChanged()
            .map<List<TileDevice>> { it }

    /**
     * Only the first matching row is updated. When there is no match, nothing is written.
     */
    override fun setConnectionState(tileId: String, connectionState: ConnectionState) {
        boxStore.callInTx {
            box.query { equal(TILE_ID, tileId, CASE_SENSITIVE) }.find()
                .firstOrNull()
                ?.apply { this.connectionState = connectionState }
                ?.also { box.put(it) }
        }
    }

    /**
     * The first device per MAC is kept, with null counted as one MAC. Then the first device per
     * tile id is kept, and null tile ids always pass. Example: A(m1,T1), B(m1,T2), C(m2,T1),
     * D(m3,null) become A, C, D, and then A, D. Any exception triggers diagnose and is rethrown.
     */
    override fun updateOrCreate(vararg tileDevices: TileDevice): List<TileDevice> {
        return try {
            // Distinct by MacAddress
            val distinctMacAddressSet = HashSet<String?>()
            val distinctedByMacAddressDevices = tileDevices
                .filter { distinctMacAddressSet.add(it.macAddress) }

            // Distinct by TileId
            val distinctedTileIdSet = HashSet<String?>()
            val distinctedByTileIdDevices = distinctedByMacAddressDevices
                .filter { it.tileId == null || distinctedTileIdSet.add(it.tileId) }

            boxStore.callInTx {
                distinctedByTileIdDevices
                    .map {
                        // A unique violation here aborts the whole transaction and reaches the
                        // catch below.
                        updateOrCreateObjectBoxTileDevice(it)
                            .apply {
                                // Plain 'put' here, not 'putSafe'.
                                box.put(this)
                            }
                    }
            }
        } catch (e: Exception) {
            boxStore.diagnose("updateOrCreate() failed")
            throw e
        }
    }

    /**
     * The row is changed only when the MAC differs. max keeps the timestamp from moving backwards:
     * stored 500 and incoming 300 stay at 500.
     */
    override fun updateTileMacAddress(tileId: String, macAddress: String, timestamp: Long) =
        boxStore.runInTx {
            find(macAddress = null, tileId = tileId)?.let { tile ->
                if (tile.macAddress != macAddress) {
                    tile.macAddress = macAddress
                    tile.lastSeenTimestamp = max(tile.lastSeenTimestamp, timestamp)
                    putSafe(tile)
                }
            }
        }
}
