/*
 * Describes the ObjectBoxBatchLocation entity to ObjectBox: its names, model ID 34, eleven
 * properties, the dbId id property, the cursor factory and the batchUpdates relation.
 * ObjectBoxBatchLocationCursor reads each property's ID from the fields here when it writes an
 * entity, so changing an ID here changes what it writes. The relation is resolved from the
 * ObjectBoxBatchUpdate side, where each update keeps this entity's id in locationToOneId.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class ObjectBoxBatchLocation_ implements EntityInfo<ObjectBoxBatchLocation> {

    // region Main

    public static final String __DB_NAME = "ObjectBoxBatchLocation";

    public static final int __ENTITY_ID = 34;

    public static final String __ENTITY_NAME = "ObjectBoxBatchLocation";

    public static final Class<ObjectBoxBatchLocation> __ENTITY_CLASS = ObjectBoxBatchLocation.class;

    public static final CursorFactory<ObjectBoxBatchLocation> __CURSOR_FACTORY = new ObjectBoxBatchLocationCursor.Factory();

    @Internal
    static final ObjectBoxBatchLocationIdGetter __ID_GETTER = new ObjectBoxBatchLocationIdGetter();

    /**
     * This must be built before the Property fields below, which receive it as their entity,
     * because static fields initialize in textual order.
     */
    public static final ObjectBoxBatchLocation_ __INSTANCE = new ObjectBoxBatchLocation_();

    // endregion

    // region Properties

    public static final Property<ObjectBoxBatchLocation> timestamp = new Property<>(__INSTANCE, 0, 1, long.class, "timestamp");

    /**
     * For every property here the ID is one more than the position. Latitude is position 1 with ID
     * 2, and dbId is position 10 with ID 11. Positions follow the order of __ALL_PROPERTIES.
     */
    public static final Property<ObjectBoxBatchLocation> latitude = new Property<>(__INSTANCE, 1, 2, double.class, "latitude");

    public static final Property<ObjectBoxBatchLocation> longitude = new Property<>(__INSTANCE, 2, 3, double.class, "longitude");

    /**
     * timestamp, latitude, longitude and horizontalAccuracy are primitives, and the cursor writes
     * them unconditionally. The fields from altitude on are Float and may be null, so the cursor
     * checks each one before writing it.
     */
    public static final Property<ObjectBoxBatchLocation> horizontalAccuracy = new Property<>(__INSTANCE, 3, 4, float.class, "horizontalAccuracy");

    public static final Property<ObjectBoxBatchLocation> altitude = new Property<>(__INSTANCE, 4, 5, Float.class, "altitude");

    public static final Property<ObjectBoxBatchLocation> verticalAccuracy = new Property<>(__INSTANCE, 5, 6, Float.class, "verticalAccuracy");

    public static final Property<ObjectBoxBatchLocation> speed = new Property<>(__INSTANCE, 6, 7, Float.class, "speed");

    public static final Property<ObjectBoxBatchLocation> speedAccuracy = new Property<>(__INSTANCE, 7, 8, Float.class, "speedAccuracy");

    public static final Property<ObjectBoxBatchLocation> course = new Property<>(__INSTANCE, 8, 9, Float.class, "course");

    public static final Property<ObjectBoxBatchLocation> courseAccuracy = new Property<>(__INSTANCE, 9, 10, Float.class, "courseAccuracy");

    /**
     * The true marks dbId as the id, and __ID_PROPERTY and the id getter point to the same field.
     */
    public static final Property<ObjectBoxBatchLocation> dbId = new Property<>(__INSTANCE, 10, 11, long.class, "dbId", true, "dbId");

    // endregion

    // region Relations

    public static final RelationInfo<ObjectBoxBatchLocation, ObjectBoxBatchUpdate> batchUpdates = new RelationInfo<>(__INSTANCE, ObjectBoxBatchUpdate_.__INSTANCE,
            new ToManyGetter<ObjectBoxBatchLocation, ObjectBoxBatchUpdate>() {
                // The list side is the entity's own batchUpdates field, which the cursor's put
                // passes to checkApplyToManyToDb.
                @Override
                public List<ObjectBoxBatchUpdate> getToMany(ObjectBoxBatchLocation entity) {
                    return entity.batchUpdates;
                }
            }, ObjectBoxBatchUpdate_.locationToOneId, new ToOneGetter<ObjectBoxBatchUpdate, ObjectBoxBatchLocation>() {
        // The reverse side is each update's locationToOne, whose target id is stored in
        // ObjectBoxBatchUpdate_.locationToOneId.
        @Override
        public ToOne<ObjectBoxBatchLocation> getToOne(ObjectBoxBatchUpdate entity) {
            return entity.locationToOne;
        }
    });

    // endregion

    // region Java

    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxBatchLocation>[] __ALL_PROPERTIES = new Property[]{
            timestamp,
            latitude,
            longitude,
            horizontalAccuracy,
            altitude,
            verticalAccuracy,
            speed,
            speedAccuracy,
            course,
            courseAccuracy,
            dbId
    };

    /**
     * This is set after dbId is built; if it were placed above that field it would be null.
     */
    public static final Property<ObjectBoxBatchLocation> __ID_PROPERTY = dbId;

    @Override
    public Property<ObjectBoxBatchLocation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxBatchLocation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxBatchLocation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxBatchLocation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<ObjectBoxBatchLocation> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class ObjectBoxBatchLocationIdGetter implements IdGetter<ObjectBoxBatchLocation> {
        @Override
        public long getId(ObjectBoxBatchLocation object) {
            // The cursor's getId goes through here, and put later overwrites this value through
            // setDbId.
            return object.getDbId();
        }
    }

    // endregion

}
