/*
 * Writes one ObjectBoxBatchConnectedAuthData object to the store through a native cursor. It has
 * four string properties, one more than a single full collect call holds, so the put is split: the
 * strings go first, then the float rssi and the id finish the write. Afterwards it stores the
 * assigned id in the object, binds the object to the store and applies its pending tile list
 * changes.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxBatchConnectedAuthDataCursor extends Cursor<ObjectBoxBatchConnectedAuthData> {

    private static final ObjectBoxBatchConnectedAuthData_.ObjectBoxBatchConnectedAuthDataIdGetter ID_GETTER = ObjectBoxBatchConnectedAuthData_.__ID_GETTER;

    /**
     * Property ids read once from the entity description and reused by each put.
     */
    private final static int __ID_tileId = ObjectBoxBatchConnectedAuthData_.tileId.id;
    private final static int __ID_rssi = ObjectBoxBatchConnectedAuthData_.rssi.id;
    private final static int __ID_randA = ObjectBoxBatchConnectedAuthData_.randA.id;
    private final static int __ID_randT = ObjectBoxBatchConnectedAuthData_.randT.id;
    private final static int __ID_sresT = ObjectBoxBatchConnectedAuthData_.sresT.id;


    public ObjectBoxBatchConnectedAuthDataCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ObjectBoxBatchConnectedAuthData_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(ObjectBoxBatchConnectedAuthData object) {
        return ID_GETTER.getId(object);
    }

    @Override
    public long put(ObjectBoxBatchConnectedAuthData entity) {
        String tileId = entity.getTileId();
        // Each nullable string gets id 0 when null, so that slot is skipped rather than written.
        int __id1 = tileId != null ? __ID_tileId : 0;
        String randA = entity.getRandA();
        int __id3 = randA != null ? __ID_randA : 0;
        String randT = entity.getRandT();
        int __id4 = randT != null ? __ID_randT : 0;
        String sresT = entity.getSresT();
        int __id5 = sresT != null ? __ID_sresT : 0;

        // Flag 1 starts a multi-call put without completing it; the key is 0L here because the id
        // is only sent with the completing call. All four strings go in this call.
        collect400000(cursor, 0L, 1,
                __id1, tileId, __id3, randA, __id4, randT, __id5, sresT);

        // Flag 2 completes the put begun above. Only rssi is filled, in the float slot; rssi is a
        // primitive float, so it always gets its real property id and is never skipped. Returns
        // the id the store used.
        long __assignedId = collect313311(cursor, entity.getDbId(),
                2, 0, null, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __ID_rssi,
                entity.getRssi(), 0, 0.0);

        entity.setDbId(__assignedId);
        attachEntity(entity);
        // Runs after setDbId so any new or changed tiles can point at this object's id.
        checkApplyToManyToDb(entity.tileData, ObjectBoxBatchTileData.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxBatchConnectedAuthData entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxBatchConnectedAuthData> {
        @Override
        public Cursor<ObjectBoxBatchConnectedAuthData> createCursor(Transaction tx,
                                                        long cursor,
                                                        BoxStore boxStoreForEntities) {
            return new ObjectBoxBatchConnectedAuthDataCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
