/*
 * Saves one firmware record per tile id. createOrUpdate returns null for null input without
 * opening a transaction. Otherwise it looks up the row for the tile id inside a transaction. If
 * the stored row equals the incoming firmware, it is returned with no write. If not, a new object
 * carrying the stored dbId is put, so it overwrites that row, or it gets dbId 0 when no row
 * exists, which makes ObjectBox insert a new one.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.table.ObjectBoxTileFirmware
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileFirmware_
import com.pelsaza.android.data.table.TileFirmware
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder.StringOrder

internal class ObjectBoxTileFirmwareDb(private val boxStoreLazy: dagger.Lazy<BoxStore>) {
    private val tileFirmwareBox
            by lazy { boxStore.boxFor(ObjectBoxTileFirmware::class.java) }
    private val boxStore get() = boxStoreLazy.get()

    private fun buildObjectBoxTileFirmware(
        tileId: String,
        tileFirmware: TileFirmware,
        dbId: Long = 0
    ) = ObjectBoxTileFirmware(
        tileId,
        tileFirmware.expectedFirmwareVersion,
        tileFirmware.expectedFirmwareImageName,
        tileFirmware.expectedFirmwareUrlPrefix,
        tileFirmware.expectedFirmwarePublishTimestamp,
        tileFirmware.expectedPpm,
        tileFirmware.expectedAdvertisingInterval,
        tileFirmware.securityLevel,
        tileFirmware.expiryTimestamp,
        tileFirmware.expectedTdtCmdConfig,
        dbId
    )

    private fun createOrUpdateTileFirmware(
        tileId: String,
        firmware: TileFirmware
    ): ObjectBoxTileFirmware? {
        // findUnique expects at most one row per tile id.
        val existingTileFirmware: ObjectBoxTileFirmware? =
            tileFirmwareBox.query()
                .equal(
                    ObjectBoxTileFirmware_.tileId, tileId,
                    StringOrder.CASE_SENSITIVE
                )
                .build().findUnique()

        // When equals reports a match, nothing is written.
        if (existingTileFirmware == firmware) {
            // Model already exists.
            return existingTileFirmware
        }

        // A dbId of 0 makes the put insert a new row, while the stored id overwrites the existing
        // one.
        return buildObjectBoxTileFirmware(
            tileId = tileId,
            tileFirmware = firmware,
            dbId = existingTileFirmware?.dbId ?: 0
        ).also {
            tileFirmwareBox.put(it)
        }
    }

    internal fun createOrUpdate(tileId: String, tileFirmware: TileFirmware?): ObjectBoxTileFirmware? {
        if (tileFirmware == null) {
            return null
        }

        return boxStore.callInTx {
            createOrUpdateTileFirmware(
                tileId,
                tileFirmware
            )
        }
    }
}
