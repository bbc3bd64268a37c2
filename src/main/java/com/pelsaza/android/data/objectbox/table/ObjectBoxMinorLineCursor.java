/*
 * Writes ObjectBoxMinorLine entities to the store through a native cursor. The library creates
 * cursors through Factory, one for each transaction. put packs the entity's fields into one
 * collect313311 call and writes the returned id back onto the entity. The property ids used in
 * that call are read from ObjectBoxMinorLine_ once, when the class loads.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link ObjectBoxMinorLine}.
 */
public final class ObjectBoxMinorLineCursor extends Cursor<ObjectBoxMinorLine> {
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxMinorLine> {
        @Override
        public Cursor<ObjectBoxMinorLine> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxMinorLineCursor(tx, cursor, boxStore);
        }
    }

    private static final ObjectBoxMinorLine_.ObjectBoxMinorLineIdGetter ID_GETTER = ObjectBoxMinorLine_.__ID_GETTER;

    private static final int __ID_productGroupCode = ObjectBoxMinorLine_.productGroupCode.id;
    private static final int __ID_lastModifiedTimestamp = ObjectBoxMinorLine_.lastModifiedTimestamp.id;
    private static final int __ID_quantity = ObjectBoxMinorLine_.quantity.id;


    public ObjectBoxMinorLineCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxMinorLine_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxMinorLine entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxMinorLine entity) {
        String productGroupCode = entity.getProductGroupCode();
        // A null code gets property id 0 instead of its real id, so the string slot is skipped and
        // the value is not written.
        int __id1 = productGroupCode != null ? __ID_productGroupCode : 0;

        // Each unused slot has property id 0 and is ignored; quantity and lastModifiedTimestamp
        // are always written.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, productGroupCode, 0, null, 0, null, 0, null, __ID_lastModifiedTimestamp, entity.getLastModifiedTimestamp(), __ID_quantity, entity.getQuantity(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Stores the assigned id back on the entity, so a later put of the same object carries its
        // id instead of a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
