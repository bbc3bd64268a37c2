/*
 * Describes the ObjectBoxMotionEvent entity to the ObjectBox store, including its names, entity
 * id, class, cursor factory, id getter and a Property for each of its six stored fields. The
 * motion field is declared as an int column that MovementConverter maps to and from Motion.
 * ObjectBoxMotionEventCursor reads the .id of these constants to tag the values it writes. The
 * EntityInfo methods return the same static constants to the library.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.Motion;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectBoxMotionEvent". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxMotionEvent_ implements EntityInfo<ObjectBoxMotionEvent> {

    public static final String __ENTITY_NAME = "ObjectBoxMotionEvent";

    public static final String __DB_NAME = "ObjectBoxMotionEvent";

    public static final int __ENTITY_ID = 28;

    public static final Class<ObjectBoxMotionEvent> __ENTITY_CLASS = ObjectBoxMotionEvent.class;

    public static final CursorFactory<ObjectBoxMotionEvent> __CURSOR_FACTORY = new ObjectBoxMotionEventCursor.Factory();

    @Internal
    static final ObjectBoxMotionEventIdGetter __ID_GETTER = new ObjectBoxMotionEventIdGetter();

    /**
     * Created before the properties so each Property gets a non-null owner during static
     * initialisation.
     */
    public final static ObjectBoxMotionEvent_ __INSTANCE = new ObjectBoxMotionEvent_();

    /**
     * The column type is int, while the entity field is a Motion. Passing the converter class and
     * Motion.class lets the store translate in both directions.
     */
    public final static Property<ObjectBoxMotionEvent> motion = new Property<>(__INSTANCE, 0, 1, int.class, "motion", false, "motion", MovementConverter.class, Motion.class);

    public final static Property<ObjectBoxMotionEvent> clientId = new Property<>(__INSTANCE, 1, 2, String.class, "clientId");

    public final static Property<ObjectBoxMotionEvent> startTimestamp = new Property<>(__INSTANCE, 2, 3, long.class, "startTimestamp");

    /**
     * The position is 3 but the property id is 7. The cursor pairs values with the id, so the
     * array position and the id do not have to match.
     */
    public final static Property<ObjectBoxMotionEvent> endTimestamp = new Property<>(__INSTANCE, 3, 7, long.class, "endTimestamp");

    /**
     * Stored as a boolean column; the cursor writes it as 1 for true and 0 for false.
     */
    public final static Property<ObjectBoxMotionEvent> cleanTransition = new Property<>(__INSTANCE, 4, 5, boolean.class, "cleanTransition");

    /**
     * Marked as the id property by the trailing arguments, and exposed again as __ID_PROPERTY.
     */
    public final static Property<ObjectBoxMotionEvent> dbId = new Property<>(__INSTANCE, 5, 6, long.class, "dbId", true, "dbId");

    @SuppressWarnings("unchecked")
    public final static Property<ObjectBoxMotionEvent>[] __ALL_PROPERTIES = new Property[]{
        motion,
        clientId,
        startTimestamp,
        endTimestamp,
        cleanTransition,
        dbId
    };

    public final static Property<ObjectBoxMotionEvent> __ID_PROPERTY = dbId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ObjectBoxMotionEvent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ObjectBoxMotionEvent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxMotionEvent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ObjectBoxMotionEvent> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ObjectBoxMotionEvent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    public static final class ObjectBoxMotionEventIdGetter implements IdGetter<ObjectBoxMotionEvent> {
        @Override
        public long getId(ObjectBoxMotionEvent object) {
            // ObjectBoxMotionEventCursor.getId reaches this, so it has to read the same field that
            // put fills through setDbId.
            return object.getDbId();
        }
    }

}
