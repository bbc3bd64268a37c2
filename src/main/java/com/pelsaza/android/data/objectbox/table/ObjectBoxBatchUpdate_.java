/*
 * Describes the ObjectBoxBatchUpdate entity to the store. It gives the names and entity id and two
 * stored columns: dbId as the id and locationToOneId as the location foreign key. It also supplies
 * the cursor factory, the id getter and two relation descriptors. The relations reach the entity's
 * ToOne and ToMany fields through getter callbacks, and the cursor reads the foreign key's
 * property id from here. Static fields initialize in textual order, so __INSTANCE is declared
 * before every Property and RelationInfo that takes it.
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

/**
 * Properties for entity "ObjectBoxBatchUpdate" (entity id 33).
 */
public final class ObjectBoxBatchUpdate_ implements EntityInfo<ObjectBoxBatchUpdate> {

    public static final String __DB_NAME = "ObjectBoxBatchUpdate";

    public static final int __ENTITY_ID = 33;

    public static final String __ENTITY_NAME = "ObjectBoxBatchUpdate";

    public static final Class<ObjectBoxBatchUpdate> __ENTITY_CLASS = ObjectBoxBatchUpdate.class;

    public static final CursorFactory<ObjectBoxBatchUpdate> __CURSOR_FACTORY = new ObjectBoxBatchUpdateCursor.Factory();

    @Internal
    static final ObjectBoxBatchUpdateIdGetter __ID_GETTER = new ObjectBoxBatchUpdateIdGetter();

    public static final ObjectBoxBatchUpdate_ __INSTANCE = new ObjectBoxBatchUpdate_();

    /**
     * Ordinal 0, property id 1. The cursor passes dbId as the row id of the native put rather than
     * as a column value.
     */
    public static final Property<ObjectBoxBatchUpdate> dbId
        = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

    /**
     * Holds the location's row id, which is 0 when no location is set, because the cursor writes
     * getTargetId here.
     */
    public static final Property<ObjectBoxBatchUpdate> locationToOneId
        = new Property<>(__INSTANCE, 1, 2, long.class, "locationToOneId", true);

    /**
     * Array order follows the ordinals: dbId at 0, locationToOneId at 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxBatchUpdate>[] __ALL_PROPERTIES = new Property[]{
            dbId,
            locationToOneId
    };

    public static final Property<ObjectBoxBatchUpdate> __ID_PROPERTY = dbId;

    /**
     * Ties locationToOneId to ObjectBoxBatchLocation. The getter hands the store each entity's own
     * ToOne so it can read or set the target.
     */
    public static final RelationInfo<ObjectBoxBatchUpdate, ObjectBoxBatchLocation> locationToOne = new RelationInfo<>(__INSTANCE, ObjectBoxBatchLocation_.__INSTANCE, locationToOneId,
            new ToOneGetter<ObjectBoxBatchUpdate, ObjectBoxBatchLocation>() {
                @Override
                public ToOne<ObjectBoxBatchLocation> getToOne(ObjectBoxBatchUpdate entity) {
                    return entity.locationToOne;
                }
            });

    /**
     * A standalone to-many with no property column; 5 is its relation id in the model.
     */
    public static final RelationInfo<ObjectBoxBatchUpdate, ObjectBoxBatchTileData> tileData = new RelationInfo<>(__INSTANCE, ObjectBoxBatchTileData_.__INSTANCE,
            new ToManyGetter<ObjectBoxBatchUpdate, ObjectBoxBatchTileData>() {
                // Returns the entity's live ToMany, the same list that the cursor passes to
                // checkApplyToManyToDb.
                @Override
                public List<ObjectBoxBatchTileData> getToMany(ObjectBoxBatchUpdate entity) {
                    return entity.getTileData();
                }
            }, 5);

    @Override
    public Class<ObjectBoxBatchUpdate> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ObjectBoxBatchUpdate>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxBatchUpdate> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxBatchUpdate> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxBatchUpdate> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Maps an entity to its dbId. A value of 0 means the row has not been put yet.
     */
    @Internal
    public static final class ObjectBoxBatchUpdateIdGetter implements IdGetter<ObjectBoxBatchUpdate> {

        @Override
        public long getId(ObjectBoxBatchUpdate object) {
            return object.getDbId();
        }
    }
}
