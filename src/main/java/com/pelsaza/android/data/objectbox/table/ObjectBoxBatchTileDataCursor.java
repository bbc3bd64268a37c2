/*
 * Writes ObjectBoxBatchTileData entities within one transaction. Its put first stores any of the
 * four ToOne targets that still need storing, each through a short-lived cursor for the target
 * type. It then writes the discovery timestamp and the four target ids in two native calls. When
 * the second call returns the assigned id, put sets it on the entity, attaches the store and
 * applies pending changes to batchUpdates. ObjectBoxBatchDecodedTileData_.tileData follows the
 * decodedTileDataToOneId written here back to the tile data for a decoded record.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ObjectBoxBatchTileDataCursor extends Cursor<ObjectBoxBatchTileData> {

    // region ID

    private static final ObjectBoxBatchTileData_.ObjectBoxBatchTileDataIdGetter ID_GETTER = ObjectBoxBatchTileData_.__ID_GETTER;

    /**
     * These IDs are copied from ObjectBoxBatchTileData_ once, when the class loads, and they name
     * the slots in the collect calls.
     */
    private final static int __ID_discoveryTimestamp = ObjectBoxBatchTileData_.discoveryTimestamp.id;

    private final static int __ID_clientDataToOneId = ObjectBoxBatchTileData_.clientDataToOneId.id;

    private final static int __ID_connectedAuthDataToOneId = ObjectBoxBatchTileData_.connectedAuthDataToOneId.id;

    private final static int __ID_advertisedServiceDataToOneId = ObjectBoxBatchTileData_.advertisedServiceDataToOneId.id;

    private final static int __ID_decodedTileDataToOneId = ObjectBoxBatchTileData_.decodedTileDataToOneId.id;

    // endregion

    // region Java

    public ObjectBoxBatchTileDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxBatchTileData_.__INSTANCE, boxStore);
    }

    private void attachEntity(ObjectBoxBatchTileData entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(ObjectBoxBatchTileData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxBatchTileData entity) {
        {
            ToOne<ObjectBoxBatchClientData> clientDataToOne = entity.clientDataToOne;
            // Targets are stored before the collect calls so that getTargetId in those calls
            // returns the id each target received when it was put.
            if (clientDataToOne != null && clientDataToOne.internalRequiresPutTarget()) {
                Cursor<ObjectBoxBatchClientData> targetCursor = getRelationTargetCursor(ObjectBoxBatchClientData.class);
                try {
                    clientDataToOne.internalPutTarget(targetCursor);
                } finally {
                    // The cursor is closed in finally so it is released even if storing the target
                    // throws. The other three blocks follow the same pattern.
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<ObjectBoxBatchConnectedAuthData> connectedAuthDataToOne = entity.connectedAuthDataToOne;
            if (connectedAuthDataToOne != null && connectedAuthDataToOne.internalRequiresPutTarget()) {
                Cursor<ObjectBoxBatchConnectedAuthData> targetCursor = getRelationTargetCursor(ObjectBoxBatchConnectedAuthData.class);
                try {
                    connectedAuthDataToOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<ObjectBoxBatchAdvertisedServiceData> advertisedServiceDataToOne = entity.advertisedServiceDataToOne;
            if (advertisedServiceDataToOne != null && advertisedServiceDataToOne.internalRequiresPutTarget()) {
                Cursor<ObjectBoxBatchAdvertisedServiceData> targetCursor = getRelationTargetCursor(ObjectBoxBatchAdvertisedServiceData.class);
                try {
                    advertisedServiceDataToOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<ObjectBoxBatchDecodedTileData> decodedTileDataToOne = entity.decodedTileDataToOne;
            if (decodedTileDataToOne != null && decodedTileDataToOne.internalRequiresPutTarget()) {
                Cursor<ObjectBoxBatchDecodedTileData> targetCursor = getRelationTargetCursor(ObjectBoxBatchDecodedTileData.class);
                try {
                    decodedTileDataToOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        // The first call passes 1 and id 0 and carries the timestamp plus the client and
        // connected-auth target ids.
        Cursor.collect313311(this.cursor, 0, 1,
                0, null, 0, null,
                0, null, 0, null,
                __ID_discoveryTimestamp, entity.getDiscoveryTimestamp(),
                __ID_clientDataToOneId, entity.clientDataToOne.getTargetId(),
                __ID_connectedAuthDataToOneId, entity.connectedAuthDataToOne.getTargetId(),
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0);
        // The last call passes 2 and the entity's id, carries the remaining two target ids and
        // returns the id the store assigned.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getDbId(), 2,
                0, null, 0, null,
                0, null, 0, null,
                __ID_advertisedServiceDataToOneId, entity.advertisedServiceDataToOne.getTargetId(),
                __ID_decodedTileDataToOneId, entity.decodedTileDataToOne.getTargetId(),
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // The id is set before the batchUpdates changes are applied, so those changes see this
        // record's final id.
        entity.setDbId(__assignedId);
        // This lets the entity's relations reach the store later.
        attachEntity(entity);
        checkApplyToManyToDb(entity.batchUpdates, ObjectBoxBatchUpdate.class);
        return __assignedId;
    }

    // endregion

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxBatchTileData> {
        @Override
        public Cursor<ObjectBoxBatchTileData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxBatchTileDataCursor(tx, cursor, boxStore);
        }
    }

}
