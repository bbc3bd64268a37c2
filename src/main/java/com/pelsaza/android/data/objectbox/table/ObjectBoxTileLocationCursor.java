/*
 * Writes ObjectBoxTileLocation entities into the store for ObjectBox. put() sends one entity in
 * two native collect calls. The first, flagged PUT_FLAG_FIRST, carries the strings, the converted
 * anomaly state, three timestamps, source, accuracy and latitude. The second, flagged
 * PUT_FLAG_COMPLETE, carries only longitude plus the entity's dbId and returns the stored key.
 * Latitude fills the last pair of the first call and longitude the last pair of the second.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.AnomalyCheckState;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for table "ObjectBoxTileLocation".
 */
@SuppressWarnings("unused,deprecation")
public final class ObjectBoxTileLocationCursor extends Cursor<ObjectBoxTileLocation> {
    private static final ObjectBoxTileLocation_.ObjectBoxTileLocationIdGetter ID_GETTER = ObjectBoxTileLocation_.__ID_GETTER;

    private static final int __ID_tileId = ObjectBoxTileLocation_.tileId.id;
    private static final int __ID_latitude = ObjectBoxTileLocation_.latitude.id;
    private static final int __ID_longitude = ObjectBoxTileLocation_.longitude.id;
    private static final int __ID_accuracy = ObjectBoxTileLocation_.accuracy.id;
    private static final int __ID_startTimestamp = ObjectBoxTileLocation_.startTimestamp.id;
    private static final int __ID_endTimestamp = ObjectBoxTileLocation_.endTimestamp.id;
    private static final int __ID_source = ObjectBoxTileLocation_.source.id;
    private static final int __ID_serverLastModifiedTs = ObjectBoxTileLocation_.serverLastModifiedTs.id;
    private static final int __ID_clientId = ObjectBoxTileLocation_.clientId.id;
    private static final int __ID_anomalyCheckState = ObjectBoxTileLocation_.anomalyCheckState.id;

    /**
     * Used only when the entity's AnomalyCheckState is non-null, as the id check in put() ensures.
     */
    private final AnomalyCheckStateConverter anomalyCheckStateConverter = new AnomalyCheckStateConverter();

    public ObjectBoxTileLocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxTileLocation_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ObjectBoxTileLocation entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity (new or existing)
     */
    @Override
    public final long put(ObjectBoxTileLocation entity) {
        // Null values get id 0 instead of their property id, so their slots carry no property; for
        // example, a null clientId sends (0, null).
        String tileId = entity.getTileId();
        int __id1 = tileId != null ? __ID_tileId : 0;
        String clientId = entity.getClientId();
        int __id6 = clientId != null ? __ID_clientId : 0;
        AnomalyCheckState anomalyCheckState = entity.getAnomalyCheckState();
        int __id10 = anomalyCheckState != null ? __ID_anomalyCheckState : 0;

        // Key 0 is passed here because only the completing call below supplies the entity's key;
        // accuracy goes in the float pair and latitude in the double pair.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, tileId, __id6, clientId, __id10, __id10 != 0 ? anomalyCheckStateConverter.convertToDatabaseValue(anomalyCheckState) : null, 0, null,
                __ID_startTimestamp, entity.getStartTimestamp(), __ID_endTimestamp, entity.getEndTimestamp(), __ID_serverLastModifiedTs, entity.getServerLastModifiedTs(), __ID_source, entity.getSource(),
                0, 0, 0, 0,
                __ID_accuracy, entity.getAccuracy(), __ID_latitude, entity.getLatitude());


        // Every slot except the last pair is empty, with id 0; longitude fills that pair, and the
        // call returns the key the record was stored under.
        long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0,
                0, 0, 0, 0,
                0, 0.0F, __ID_longitude, entity.getLongitude());

        // Writes the key back so a newly inserted location carries the id it was stored under.
        entity.setDbId(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxTileLocation> {
        @Override
        public Cursor<ObjectBoxTileLocation> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxTileLocationCursor(tx, cursor, boxStore);
        }
    }
}
