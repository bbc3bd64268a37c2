/*
 * Turns an ObjectBoxBatchUpdate into a stored row inside a transaction. put first stores a pending
 * location, then writes the id and the location foreign key in one native call. It then writes the
 * assigned id back onto the entity, attaches the store and finally syncs the tile data links.
 * ObjectBoxBatchUpdate_ hands out the Factory below, so the store creates this cursor through it.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Writes ObjectBoxBatchUpdate rows. An unsaved location is put first, so the foreign key written
 * here refers to a stored row; the tile data list is applied after the put.
 */
public final class ObjectBoxBatchUpdateCursor extends Cursor<ObjectBoxBatchUpdate> {

    private static final ObjectBoxBatchUpdate_.ObjectBoxBatchUpdateIdGetter ID_GETTER = ObjectBoxBatchUpdate_.__ID_GETTER;

    /**
     * Property id of the foreign key column, taken from the entity info so that the value put
     * writes lands in the column the model declares.
     */
    private final static int __ID_locationToOneId = ObjectBoxBatchUpdate_.locationToOneId.id;

    public ObjectBoxBatchUpdateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxBatchUpdate_.__INSTANCE, boxStore);
    }

    private void attachEntity(ObjectBoxBatchUpdate entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(ObjectBoxBatchUpdate entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxBatchUpdate entity) {
        ToOne<ObjectBoxBatchLocation> locationToOne = entity.locationToOne;
        // internalRequiresPutTarget is true when a target object is set but has no id yet; putting
        // it first gives getTargetId a real id to write below.
        if (locationToOne != null && locationToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxBatchLocation> targetCursor = getRelationTargetCursor(ObjectBoxBatchLocation.class);
            try {
                locationToOne.internalPutTarget(targetCursor);
            } finally {
                // The target cursor is closed in finally, so a failing put of the location does
                // not leave it open.
                targetCursor.close();
            }
        }
        // getTargetId gives 0 when no location is set, so the column then holds 0. The trailing
        // pairs with property id 0 mark unused slots.
        long __assignedId = collect004000(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_locationToOneId, entity.locationToOne.getTargetId(), 0, 0L, 0, 0L, 0, 0L);
        // A new entity (dbId 0) takes its assigned id here, so a later put of the same object
        // updates this row instead of adding one.
        entity.setDbId(__assignedId);
        attachEntity(entity);
        // Runs after the id is set, because the tile data links are stored against this row's id.
        checkApplyToManyToDb(entity.getTileData(), ObjectBoxBatchTileData.class);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxBatchUpdate> {
        @Override
        public Cursor<ObjectBoxBatchUpdate> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxBatchUpdateCursor(tx, cursor, boxStore);
        }
    }
}
