/*
 * Records tile sightings grouped by location in ObjectBox until they are read and deleted. Each
 * batch update links one location to many tile-data rows. Each tile-data row points at one detail
 * row of the client, connected-auth, advertised or decoded kind. addUpdates dedupes the input and
 * then, in a transaction, adds it to the batch for the location's timestamp. deleteTileData
 * removes tile-data rows by dbId and then prunes, from tile data up to updates, detail rows and
 * locations, every row left without links.
 */
package com.pelsaza.android.data.objectbox.db

import android.location.Location
import com.pelsaza.android.data.db.BatchUpdateDb
import com.pelsaza.android.data.db.BatchUpdateDb.Update
import com.pelsaza.android.data.objectbox.diagnose
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchAdvertisedServiceData
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchClientData
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchConnectedAuthData
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchDecodedTileData
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchLocation
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchLocation_
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchTileData
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchTileData_
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatchUpdate
import com.pelsaza.android.data.table.BatchUpdate
import com.pelsaza.android.data.table.TileDevice
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

private const val TX_POWER_LEADING = "0x"

internal class ObjectBoxBatchUpdateDb(
    private val boxStoreLazy: Lazy<BoxStore>
) : BatchUpdateDb {

    private val boxStore: BoxStore get() = boxStoreLazy.get()

    private val batchUpdateBox: Box<ObjectBoxBatchUpdate> by lazy { boxStore.boxFor() }

    private val batchLocationBox: Box<ObjectBoxBatchLocation> by lazy { boxStore.boxFor() }

    private val batchTileDataBox: Box<ObjectBoxBatchTileData> by lazy { boxStore.boxFor() }

    private val clientDataBox: Box<ObjectBoxBatchClientData> by lazy { boxStore.boxFor() }

    private val connectedDataBox: Box<ObjectBoxBatchConnectedAuthData> by lazy { boxStore.boxFor() }

    private val advertisedDataBox: Box<ObjectBoxBatchAdvertisedServiceData> by lazy { boxStore.boxFor() }

    private val decodedDataBox: Box<ObjectBoxBatchDecodedTileData> by lazy { boxStore.boxFor() }

    override fun addUpdates(location: Location, updates: List<Update>): Boolean {
        // First to dedup, ensure we don't have more than one update per mac.
        try {
            // Take [mac1/t1, mac1/t2, mac2/t1, mac3/null]. distinctBy keeps the first update per
            // MAC, giving [mac1/t1, mac2/t1, mac3/null]. The filter then keeps the first update
            // per non-null tile id and lets every null pass, giving [mac1/t1, mac3/null].
            val dedupedByMacUpdates = updates.distinctBy { it.macAddress }
            // If tile id is present, ensure we don't have more than one.
            val seenTileIds = HashSet<String>()
            val dedupedUpdates = dedupedByMacUpdates.filter { update ->
                val tileId = update.tileId
                tileId == null || seenTileIds.add(tileId)
            }

            // Only an IllegalStateException triggers the store diagnosis, and it is rethrown so
            // callers still see the failure. Other exceptions pass through without diagnosis.
            return boxStore.callInTx { addUpdatesInTx(location, dedupedUpdates) }
        } catch (e: IllegalStateException) {
            boxStore.diagnose("addUpdates() failed")
            throw e
        }
    }

    override fun deleteAll() {
        boxStore.runInTx { removeAllBoxes() }
    }

    override fun deleteTileData(tags: Set<String>, errorCallback: BatchUpdateDb.ErrorCallback?) {
        boxStore.runInTx { deleteTileDataInTx(tags, errorCallback) }
    }

    override fun getPendingUpdates(): List<BatchUpdate> {
        // Reads every stored batch outside any transaction. The items returned are the ObjectBox
        // entities themselves, typed as BatchUpdate.
        val allUpdates = batchUpdateBox.all

        // Updates without a location are left out.
        return allUpdates.filter { it.location != null }
    }

    override fun pruneTileData(errorCallback: BatchUpdateDb.ErrorCallback?) {
        boxStore.runInTx { pruneAllBoxes(errorCallback) }
    }

    private fun addUpdatesInTx(location: Location, dedupedUpdates: List<Update>): Boolean {
        val batchUpdate = getOrCreateBatchUpdate(location)

        // Updates whose MAC or tile id already appears in this batch's tile data are dropped, so
        // repeated calls for the same location record each tile once. Connected updates without a
        // tile id map to null and are skipped.
        val updatesToRecord = dedupedUpdates.filterNot { update ->
            batchUpdate.alreadyContainsTileData(macAddress = update.macAddress, tileId = update.tileId)
        }

        val tileDatas = updatesToRecord.mapNotNull { update ->
            when (update) {
                is Update.Advertised -> createAdvertisedTileData(update.tileDevice)
                is Update.Client -> createClientTileData(update.tileId, location.time)
                is Update.Connected -> createConnectedTileData(update.tileDevice, location)
                is Update.Decoded -> createDecodedTileData(update.tileDevice)
            }
        }

        // This checks dedupedUpdates, not what was recorded. It returns false only for empty
        // input, and it returns true even when every update was already in the batch and tileDatas
        // is empty.
        if (dedupedUpdates.isEmpty()) return false

        // Tile data is stored before the batch, and the batch is put last so that its links to the
        // stored tile data are saved.
        batchTileDataBox.put(tileDatas)
        batchUpdate.tileData.addAll(tileDatas)
        batchUpdateBox.put(batchUpdate)

        return true
    }

    private fun createConnectedTileData(
        tileDevice: TileDevice,
        location: Location
    ): ObjectBoxBatchTileData? {
        val tileId = tileDevice.tileId ?: return null

        // A connected device is stamped with the location's time, and any other device with its
        // last-seen time. Each triplet value is null when the device has no triplet.
        return ObjectBoxBatchTileData(discoveryTimestamp = if (tileDevice.connected) location.time else tileDevice.lastSeenTimestamp).apply {
            val authTriplet = tileDevice.authTriplet
            val connectedAuthData = ObjectBoxBatchConnectedAuthData(
                tileId,
                0f,
                authTriplet?.randA,
                authTriplet?.randT,
                authTriplet?.sresT
            )
            // The unsaved entity is attached to its box before its to-one target is set, as in
            // every builder here. The target is stored along with it when addUpdatesInTx puts the
            // tile data.
            batchTileDataBox.attach(this)
            connectedAuthDataToOne.target = connectedAuthData
        }
    }

    private fun createDecodedTileData(tileDevice: TileDevice): ObjectBoxBatchTileData =
        ObjectBoxBatchTileData(discoveryTimestamp = tileDevice.lastSeenTimestamp).apply {
            // Each !! throws a NullPointerException when the tile id or counter is null. That
            // aborts the whole addUpdates transaction, and it is not the IllegalStateException
            // that addUpdates diagnoses.
            val decodedTileData = ObjectBoxBatchDecodedTileData(
                tileDevice.tileId!!,
                tileDevice.privateIdCounter!!,
                lastSeenRssi = tileDevice.lastSeenRssi?.toFloat()
            )
            batchTileDataBox.attach(this)
            decodedTileDataToOne.target = decodedTileData
        }

    private fun createAdvertisedTileData(tileDevice: TileDevice): ObjectBoxBatchTileData =
        ObjectBoxBatchTileData(discoveryTimestamp = tileDevice.lastSeenTimestamp).apply {
            val advertisedAuthData = tileDevice.advertisedAuthData
            // txPower becomes a hex string built from its Int value. For example, 12 gives "0xc",
            // and -8 gives "0x-8" because toString(16) keeps the sign. A missing txPower or
            // missing auth data leaves the value null.
            val txPowerHex = advertisedAuthData?.txPower?.let {
                "0x${it.toInt().toString(16)}"
            }
            val advertisedServiceData = ObjectBoxBatchAdvertisedServiceData(
                tileDevice.macAddress,
                lastSeenRssi = tileDevice.lastSeenRssi?.toFloat(),
                serviceData = advertisedAuthData?.serviceData,
                txPowerLevel = txPowerHex
            )
            batchTileDataBox.attach(this)
            advertisedServiceDataToOne.target = advertisedServiceData
        }

    private fun createClientTileData(clientTileId: String, timestamp: Long): ObjectBoxBatchTileData =
        ObjectBoxBatchTileData(discoveryTimestamp = timestamp).apply {
            batchTileDataBox.attach(this)
            clientDataToOne.target = ObjectBoxBatchClientData(clientTileId)
        }

    private fun getOrCreateBatchUpdate(location: Location): ObjectBoxBatchUpdate {
        // Fetch location by...its location, and either leverage an existing ObjectBoxBatchUpdate
        // or create a new one.
        val objectBoxBatchLocation = batchLocationBox.query()
            .equal(ObjectBoxBatchLocation_.timestamp, location.time)
            .build()
            .findUnique()

        // Batches are matched on timestamp alone, so two locations with the same time share one
        // batch even when their coordinates differ. A new batch and location are only built in
        // memory here.
        if (objectBoxBatchLocation == null) {
            return ObjectBoxBatchUpdate().also {
                it.location = ObjectBoxBatchLocation(
                    timestamp = location.time,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    horizontalAccuracy = location.accuracy,
                    altitude = location.altitude.toFloat(),
                    verticalAccuracy = location.verticalAccuracyMeters,
                    speed = location.speed,
                    speedAccuracy = location.speedAccuracyMetersPerSecond,
                    course = location.bearing,
                    courseAccuracy = location.bearingAccuracyDegrees
                )
            }
        }

        // An existing location with no batch gets a new one. Otherwise only the first of its
        // batches is reused.
        val batchUpdates = objectBoxBatchLocation.batchUpdates
        if (batchUpdates.isEmpty()) {
            return ObjectBoxBatchUpdate().also {
                it.location = objectBoxBatchLocation
            }
        }
        return batchUpdates[0]
    }

    // Test for ids and mac addresses.
    private fun ObjectBoxBatchUpdate.alreadyContainsTileData(tileId: String? = null, macAddress: String? = null): Boolean {
        // Tile ids are compared against connected and decoded detail rows, and MAC addresses only
        // against advertised ones. Client rows are not checked. A null argument skips its check.
        if (tileId != null) {
            for (td in tileData) {
                val connectedAuthDataId: String? = td.connectedAuthData?.tileId
                if (tileId == connectedAuthDataId) return true

                val decodedTileDataId: String? = td.decodedTileData?.tileId
                if (tileId == decodedTileDataId) return true
            }
        }

        if (macAddress != null) {
            for (td in tileData) {
                val advertisedTileDataMacAddress: String? = td.advertisedServiceData?.macAddress
                if (macAddress == advertisedTileDataMacAddress) return true
            }
        }

        return false
    }

    private fun deleteTileDataInTx(tags: Set<String>, errorCallback: BatchUpdateDb.ErrorCallback?) {
        // Tags are tile-data dbIds written as decimal strings. A tag that is not a number makes
        // toLong throw, which aborts the transaction before anything is pruned.
        val deletionQuery = batchTileDataBox.query()
            .`in`(ObjectBoxBatchTileData_.dbId, tags.map(String::toLong).toLongArray())
            .build()
        deletionQuery.remove()
        // Pruning right after the removal clears the detail rows, updates and locations that the
        // removed tile data leave unlinked.
        pruneTileData(errorCallback)
    }

    private fun removeAllBoxes() {
        batchTileDataBox.removeAll()
        decodedDataBox.removeAll()
        batchUpdateBox.removeAll()
        clientDataBox.removeAll()
        connectedDataBox.removeAll()
        advertisedDataBox.removeAll()
        batchLocationBox.removeAll()
    }

    private fun pruneAllBoxes(errorCallback: BatchUpdateDb.ErrorCallback?) {
        try {
            // We need to issue prunes in cascading order
            val orphanedTileData = batchTileDataBox.query()
                .filter { tileData -> isTileDataOrphaned(tileData) }
                .build()
                .find()
            // Each later step sees the earlier removals. Deleting a batch's last tile data empties
            // its tileData, so that batch is removed next, which in turn leaves its location with
            // no batchUpdates for the final step. Each filter runs its predicate in memory over
            // the rows of its box.
            batchTileDataBox.remove(orphanedTileData)

            val orphanedBatchUpdates = batchUpdateBox.query()
                .filter { batchUpdate -> isUpdateOrphaned(batchUpdate) }
                .build()
                .find()
            batchUpdateBox.remove(orphanedBatchUpdates)

            // A detail row is orphaned once no tile data points at it, and that includes rows
            // whose tile data was removed just above.
            val orphanedClientData = clientDataBox.query()
                .filter { clientData -> isClientDataOrphaned(clientData) }
                .build()
                .find()
            clientDataBox.remove(orphanedClientData)

            val orphanedConnectedAuthData = connectedDataBox.query()
                .filter { connectedData -> isConnectedAuthOrphaned(connectedData) }
                .build()
                .find()
            connectedDataBox.remove(orphanedConnectedAuthData)

            val orphanedAdvertisedData = advertisedDataBox.query()
                .filter { advertisedData -> isAdvertisedDataOrphaned(advertisedData) }
                .build()
                .find()
            advertisedDataBox.remove(orphanedAdvertisedData)

            val orphanedDecodedData = decodedDataBox.query()
                .filter { decodedServiceData -> isDecodedDataOrphaned(decodedServiceData) }
                .build()
                .find()
            decodedDataBox.remove(orphanedDecodedData)

            val orphanedLocationData = batchLocationBox.query()
                .filter { batchLocation -> isLocationOrphaned(batchLocation) }
                .build()
                .find()
            batchLocationBox.remove(orphanedLocationData)

        } catch (e: Exception) {
            // On any failure the error is reported through the callback, if one is given, and
            // every box is then emptied. This drops all pending batches, not only the orphans.
            errorCallback?.onError("Prune Error: ${e.localizedMessage}")
            // When in doubt...
            batchTileDataBox.removeAll()
            batchUpdateBox.removeAll()
            clientDataBox.removeAll()
            decodedDataBox.removeAll()
            connectedDataBox.removeAll()
            advertisedDataBox.removeAll()
            batchLocationBox.removeAll()
        }
    }

    private fun isClientDataOrphaned(clientData: ObjectBoxBatchClientData): Boolean =
        clientData.tileData.isEmpty()

    private fun isConnectedAuthOrphaned(connectedData: ObjectBoxBatchConnectedAuthData): Boolean =
        connectedData.tileData.isEmpty()

    private fun isAdvertisedDataOrphaned(adData: ObjectBoxBatchAdvertisedServiceData): Boolean =
        adData.tileData.isEmpty()

    private fun isDecodedDataOrphaned(decodedData: ObjectBoxBatchDecodedTileData): Boolean =
        decodedData.tileData.isEmpty()

    private fun isTileDataOrphaned(tileData: ObjectBoxBatchTileData): Boolean =
        tileData.run {
            // Tile data counts as orphaned only when none of its four to-one targets is set.
            advertisedServiceDataToOne.target == null &&
                    clientDataToOne.target == null &&
                    connectedAuthDataToOne.target == null &&
                    decodedTileDataToOne.target == null
        }

    /**
     * An update is removed when it has no tile data or no location, which matches the rows that
     * getPendingUpdates leaves out.
     */
    private fun isUpdateOrphaned(update: ObjectBoxBatchUpdate): Boolean = update.tileData.isEmpty() || update.location == null

    /**
     * A location is kept as long as any batch update still points at it.
     */
    private fun isLocationOrphaned(location: ObjectBoxBatchLocation) = location.batchUpdates.isEmpty()
}
