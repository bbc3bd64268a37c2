/*
 * Writes one ObjectBoxBatchClientData object to the store through a native cursor. It sends the
 * single string property and the id in one collect call, writes the assigned id back into the
 * object, binds the object to the store, then applies its pending tile list changes.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxBatchClientDataCursor extends Cursor<ObjectBoxBatchClientData> {

    private static final ObjectBoxBatchClientData_.ObjectBoxBatchClientDataIdGetter ID_GETTER = ObjectBoxBatchClientData_.__ID_GETTER;

    /**
     * Property id cached once so put does not look it up on each write.
     */
    private final static int __ID_tileId = ObjectBoxBatchClientData_.tileId.id;


    public ObjectBoxBatchClientDataCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ObjectBoxBatchClientData_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(ObjectBoxBatchClientData object) {
        return ID_GETTER.getId(object);
    }

    @Override
    public long put(ObjectBoxBatchClientData entity) {
        String tileId = entity.getTileId();
        // Property id 0 tells the collect call to skip this slot, so a null tileId is not written
        // instead of being sent as a value.
        int __id1 = tileId != null ? __ID_tileId : 0;

        // Flag 3 both starts and completes the put in one call; all slots apart from the first
        // string are left empty with id 0. The object's dbId is passed in and the id the store
        // used is returned.
        long __assignedId = collect313311(cursor, entity.getDbId(), 3,
                __id1, tileId, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // The id is set before the tile list is applied, because the related tiles must refer to
        // this object's id; attaching the store lets the object resolve its relations later.
        entity.setDbId(__assignedId);
        attachEntity(entity);
        checkApplyToManyToDb(entity.tileData, ObjectBoxBatchTileData.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxBatchClientData entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxBatchClientData> {
        @Override
        public Cursor<ObjectBoxBatchClientData> createCursor(Transaction tx,
                                                        long cursor,
                                                        BoxStore boxStoreForEntities) {
            return new ObjectBoxBatchClientDataCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
