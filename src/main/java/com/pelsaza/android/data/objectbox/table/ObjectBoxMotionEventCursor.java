/*
 * Writes ObjectBoxMotionEvent objects to the store in a single native put call. put reads each
 * field, converts the Motion value to its stored number with MovementConverter, and pairs each
 * value with its property id from ObjectBoxMotionEvent_. It then writes the id returned by the
 * store back onto the entity.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.Motion;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link ObjectBoxMotionEvent}.
 */
@SuppressWarnings("unused")
public final class ObjectBoxMotionEventCursor extends Cursor<ObjectBoxMotionEvent> {
    private final MovementConverter motionConverter = new MovementConverter();

    private static final ObjectBoxMotionEvent_.ObjectBoxMotionEventIdGetter ID_GETTER = ObjectBoxMotionEvent_.__ID_GETTER;

    /**
     * These ids are copied from ObjectBoxMotionEvent_ when the class loads, so each value slot in
     * put is tagged with the property id and not the position.
     */
    private static final int __ID_motion = ObjectBoxMotionEvent_.motion.id;
    private static final int __ID_clientId = ObjectBoxMotionEvent_.clientId.id;
    private static final int __ID_startTimestamp = ObjectBoxMotionEvent_.startTimestamp.id;
    private static final int __ID_endTimestamp = ObjectBoxMotionEvent_.endTimestamp.id;
    private static final int __ID_cleanTransition = ObjectBoxMotionEvent_.cleanTransition.id;


    public ObjectBoxMotionEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxMotionEvent_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxMotionEvent entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxMotionEvent entity) {
        String clientId = entity.getClientId();
        // A property id of zero tells the native call to skip that slot, so a null clientId is
        // simply not written.
        int __id2 = clientId != null ? __ID_clientId : 0;
        Motion motion = entity.getMotion();
        int __id3 = motion != null ? __ID_motion : 0;
        // A single call carries both the first and complete flags because every field fits its
        // slots. These are one string, three longs for start, end and the converted motion, and
        // one int for cleanTransition, with the rest zeroed. A dbId of 0 makes the store assign a
        // new id.
        long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, clientId, 0, null, 0, null, 0, null,
                __ID_startTimestamp, entity.getStartTimestamp(), __ID_endTimestamp, entity.getEndTimestamp(),
                __id3, __id3 != 0 ? motionConverter.convertToDatabaseValue(motion) : 0, __ID_cleanTransition,
                entity.getCleanTransition() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the assigned id on the entity means a later put of the same object updates it
        // instead of inserting a new one.
        entity.setDbId(__assignedId);
        return __assignedId;
    }
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxMotionEvent> {
        @Override
        public Cursor<ObjectBoxMotionEvent> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxMotionEventCursor(tx, cursor, boxStore);
        }
    }
}
