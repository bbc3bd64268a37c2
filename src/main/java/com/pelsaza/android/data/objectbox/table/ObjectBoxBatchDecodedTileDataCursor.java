/*
 * Writes one ObjectBoxBatchDecodedTileData object to the store through a native cursor. A string,
 * a long counter and a nullable float go out with the id in one collect call, then the assigned id
 * is stored back in the object, the object is bound to the store, and its pending tile list
 * changes are applied.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxBatchDecodedTileDataCursor extends Cursor<ObjectBoxBatchDecodedTileData> {

    private static final ObjectBoxBatchDecodedTileData_.ObjectBoxBatchDecodedTileDataIdGetter ID_GETTER = ObjectBoxBatchDecodedTileData_.__ID_GETTER;

    /**
     * Property ids fetched once and reused on each put.
     */
    private final static int __ID_tileId = ObjectBoxBatchDecodedTileData_.tileId.id;
    private final static int __ID_counter = ObjectBoxBatchDecodedTileData_.counter.id;
    private final static int __ID_lastSeenRssi = ObjectBoxBatchDecodedTileData_.lastSeenRssi.id;


    public ObjectBoxBatchDecodedTileDataCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ObjectBoxBatchDecodedTileData_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(ObjectBoxBatchDecodedTileData object) {
        return ID_GETTER.getId(object);
    }

    @Override
    public long put(ObjectBoxBatchDecodedTileData entity) {
        String tileId = entity.getTileId();
        int __id1 = tileId != null ? __ID_tileId : 0;
        Float lastSeenRssi = entity.getLastSeenRssi();
        // A null boxed lastSeenRssi gets property id 0, so the float slot is skipped instead of
        // writing a value.
        int __id12 = lastSeenRssi != null ? __ID_lastSeenRssi : 0;

        // Flag 3 starts and completes the put in one call. The counter fills the first long slot
        // and is always written. The float value is read only when __id12 is non-zero: for a null
        // lastSeenRssi, __id12 is 0 and 0.0F is passed, which avoids unboxing null and throwing
        // NullPointerException.
        long __assignedId = collect313311(cursor, entity.getDbId(), 3,
                __id1, tileId, 0, null, 0, null, 0, null,
                __ID_counter, entity.getCounter(), 0, 0L, 0, 0L, 0,
                0, 0, 0, 0, 0, __id12, __id12 != 0 ? lastSeenRssi.floatValue() : 0.0F, 0,
                0.0);

        entity.setDbId(__assignedId);
        attachEntity(entity);
        // Applied after the id is set, because the related tiles must reference this object's id.
        checkApplyToManyToDb(entity.tileData, ObjectBoxBatchTileData.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxBatchDecodedTileData entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxBatchDecodedTileData> {
        @Override
        public Cursor<ObjectBoxBatchDecodedTileData> createCursor(Transaction tx,
                                                        long cursor,
                                                        BoxStore boxStoreForEntities) {
            return new ObjectBoxBatchDecodedTileDataCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
