/*
 * Writes ObjectBoxBatchLocation entities into the store within one transaction. Its put spreads
 * the eleven fields over three native collect calls and leaves out nullable Float fields that are
 * null. It then stores the assigned id back on the entity, attaches the store and applies pending
 * changes to the batchUpdates list. Property IDs are read once from ObjectBoxBatchLocation_, so
 * that class and this one must stay in step.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxBatchLocationCursor extends Cursor<ObjectBoxBatchLocation> {

    // region ID

    private static final ObjectBoxBatchLocation_.ObjectBoxBatchLocationIdGetter ID_GETTER = ObjectBoxBatchLocation_.__ID_GETTER;

    /**
     * Each constant copies the ID given in ObjectBoxBatchLocation_, for example timestamp 1,
     * latitude 2 and courseAccuracy 10.
     */
    private final static int __ID_timestamp = ObjectBoxBatchLocation_.timestamp.id;

    private final static int __ID_latitude = ObjectBoxBatchLocation_.latitude.id;

    private final static int __ID_longitude = ObjectBoxBatchLocation_.longitude.id;

    private final static int __ID_horizontalAccuracy = ObjectBoxBatchLocation_.horizontalAccuracy.id;

    private final static int __ID_altitude = ObjectBoxBatchLocation_.altitude.id;

    private final static int __ID_verticalAccuracy = ObjectBoxBatchLocation_.verticalAccuracy.id;

    private final static int __ID_speed = ObjectBoxBatchLocation_.speed.id;

    private final static int __ID_speedAccuracy = ObjectBoxBatchLocation_.speedAccuracy.id;

    private final static int __ID_course = ObjectBoxBatchLocation_.course.id;

    private final static int __ID_courseAccuracy = ObjectBoxBatchLocation_.courseAccuracy.id;

    // endregion

    // region Java

    public ObjectBoxBatchLocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxBatchLocation_.__INSTANCE, boxStore);
    }

    private void attachEntity(ObjectBoxBatchLocation entity) {
        // This gives the entity the store, so its relation fields can be loaded later.
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(ObjectBoxBatchLocation entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxBatchLocation entity) {
        // A null field passes ID 0 and value 0 instead of its property ID. For example, if
        // altitude is null, __id_altitude is 0 and that slot is left empty rather than filled.
        int __id_altitude = entity.getAltitude() != null ? __ID_altitude : 0;
        int __id_verticalAccuracy = entity.getVerticalAccuracy() != null ? __ID_verticalAccuracy : 0;
        // The first call passes 1 and an id of 0, and the middle call passes 0. Only the last call
        // passes the entity's id and 2, and it returns the id the store assigned. Slots with ID 0
        // carry nothing.
        Cursor.collect002033(this.cursor, 0, 1,
                __ID_timestamp, entity.getTimestamp(), 0, 0, __ID_horizontalAccuracy, entity.getHorizontalAccuracy(),
                __id_altitude, __id_altitude != 0 ? entity.getAltitude() : 0,
                __id_verticalAccuracy, __id_verticalAccuracy != 0 ? entity.getVerticalAccuracy() : 0,
                __ID_latitude, entity.getLatitude(), __ID_longitude, entity.getLongitude(),
                0, 0);
        int __id_speed = entity.getSpeed() != null ? __ID_speed : 0;
        int __id_speedAccuracy = entity.getSpeedAccuracy() != null ? __ID_speedAccuracy : 0;
        int __id_course = entity.getCourse() != null ? __ID_course : 0;
        Cursor.collect002033(this.cursor, 0, 0,
                0, 0, 0, 0,
                __id_speed, __id_speed != 0 ? entity.getSpeed() : 0,
                __id_speedAccuracy, __id_speedAccuracy != 0 ? entity.getSpeedAccuracy() : 0,
                __id_course, __id_course != 0 ? entity.getCourse() : 0,
                0, 0, 0, 0,
                0, 0);
        int __id_courseAccuracy = entity.getCourseAccuracy() != null ? __ID_courseAccuracy : 0;
        long __assignedId = Cursor.collect313311(this.cursor, entity.getDbId(), 2,
                0, null, 0, null,
                0, null, 0, null,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                __id_courseAccuracy, __id_courseAccuracy != 0 ? entity.getCourseAccuracy() : 0,
                0, 0);
        // The assigned id must be written back before checkApplyToManyToDb runs. batchUpdates
        // records link to this location through locationToOneId, so they need its final id.
        entity.setDbId(__assignedId);
        attachEntity(entity);
        checkApplyToManyToDb(entity.batchUpdates, ObjectBoxBatchUpdate.class);
        return __assignedId;
    }

    // endregion

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxBatchLocation> {
        @Override
        public Cursor<ObjectBoxBatchLocation> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxBatchLocationCursor(tx, cursor, boxStore);
        }
    }

}
