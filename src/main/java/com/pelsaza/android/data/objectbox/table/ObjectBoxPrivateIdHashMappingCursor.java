/*
 * Writes ObjectBoxPrivateIdHashMapping objects into the store. put gathers the two strings and the
 * counter, with their property ids, into one native call, then copies the returned key back into
 * the entity. The property ids and id getter are read once from ObjectBoxPrivateIdHashMapping_,
 * and the nested Factory is how the runtime gets a cursor for a transaction.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxPrivateIdHashMappingCursor extends Cursor<ObjectBoxPrivateIdHashMapping> {
    private static final ObjectBoxPrivateIdHashMapping_.ObjectBoxPrivateIdHashMappingIdGetter ID_GETTER = ObjectBoxPrivateIdHashMapping_.__ID_GETTER;

    /**
     * Cached property ids, which are 1, 2 and 3 as declared in ObjectBoxPrivateIdHashMapping_.
     */
    private static final int __ID_tileUuid = ObjectBoxPrivateIdHashMapping_.tileUuid.id;
    private static final int __ID_hashedTileUuid = ObjectBoxPrivateIdHashMapping_.hashedTileUuid.id;
    private static final int __ID_counter = ObjectBoxPrivateIdHashMapping_.counter.id;

    public ObjectBoxPrivateIdHashMappingCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxPrivateIdHashMapping_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxPrivateIdHashMapping entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxPrivateIdHashMapping entity) {
        String tileUuid = entity.getTileUuid();
        // A null string goes out with property id 0, so its slot is skipped rather than written;
        // for example, a null tileUuid gives __id1 = 0.
        int __id1 = tileUuid != null ? __ID_tileUuid : 0;
        String hashedTileUuid = entity.getHashedTileUuid();
        // The slots this entity does not use are passed as id 0 with null or zero values. counter,
        // a short, is widened into a long slot.
        int __id2 = hashedTileUuid != null ? __ID_hashedTileUuid : 0;

        // flags 3: first and complete put of this entity
        long pk = collect313311(cursor, entity.getId(), 3,
                __id1, tileUuid, __id2, hashedTileUuid, 0, null, 0, null,
                __ID_counter, entity.getCounter(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        // Stores the key on the object so it matches its row; an id of 0 means a new object, so a
        // later put with this key updates that row instead of adding one.
        entity.setId(pk);

        return pk;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxPrivateIdHashMapping> {
        @Override
        public Cursor<ObjectBoxPrivateIdHashMapping> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            // Wraps the native cursor handle the runtime supplies for this transaction.
            return new ObjectBoxPrivateIdHashMappingCursor(tx, cursorHandle, boxStore);
        }
    }
}
