/*
 * Writes ObjectBoxAdvertisedAuthData objects into the store with a single native collect call,
 * using property ids from ObjectBoxAdvertisedAuthData_. The assigned id is written back into the
 * entity. After that, pending changes to its tileDevices list are applied.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxAdvertisedAuthDataCursor extends Cursor<ObjectBoxAdvertisedAuthData> {
    private static final ObjectBoxAdvertisedAuthData_.ObjectBoxAdvertisedAuthDataIdGetter ID_GETTER = ObjectBoxAdvertisedAuthData_.__ID_GETTER;
    private static final int __ID_serviceData = ObjectBoxAdvertisedAuthData_.serviceData.id;
    private static final int __ID_txPower = ObjectBoxAdvertisedAuthData_.txPower.id;

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxAdvertisedAuthData> {
        public Cursor<ObjectBoxAdvertisedAuthData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ObjectBoxAdvertisedAuthDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public ObjectBoxAdvertisedAuthDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxAdvertisedAuthData_.__INSTANCE, boxStore);
    }

    public long getId(ObjectBoxAdvertisedAuthData entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(ObjectBoxAdvertisedAuthData entity) {
        String serviceData = entity.getServiceData();
        int __id1 = serviceData != null ? __ID_serviceData : 0;
        Integer txPower = entity.getTxPower();
        // txPower is a nullable Integer, so it is unboxed only when __id2 is nonzero; a null value
        // skips the slot instead of throwing, and a value such as 4 is stored as 4L in a long
        // slot.
        int __id2 = txPower != null ? __ID_txPower : 0;
        // The entity's own id is the key; 0 lets the store assign one.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id1, serviceData, 0, null, 0, null, 0, null, __id2, (long)(__id2 != 0 ? txPower.intValue() : 0), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        this.attachEntity(entity);
        // Runs after setId because the tile devices are linked through this object's id.
        this.checkApplyToManyToDb(entity.tileDevices, ObjectBoxTileDevice.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxAdvertisedAuthData entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }
}
