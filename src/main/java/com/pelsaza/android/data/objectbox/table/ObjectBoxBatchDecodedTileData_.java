/*
 * Describes the ObjectBoxBatchDecodedTileData entity to ObjectBox: its database and entity names,
 * its model ID 38, its four properties, which one is the id, how to make a cursor and how to read
 * an entity's id. All static fields are built once when the class loads, and the EntityInfo
 * getters hand them out unchanged. The tileData relation links this entity to the
 * ObjectBoxBatchTileData records that point at it through their decodedTileDataToOneId property.
 * ObjectBoxBatchTileDataCursor writes that property on put.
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

public final class ObjectBoxBatchDecodedTileData_ implements EntityInfo<ObjectBoxBatchDecodedTileData> {

    // region Main

    public static final String __DB_NAME = "ObjectBoxBatchDecodedTileData";

    public static final int __ENTITY_ID = 38;

    public static final String __ENTITY_NAME = "ObjectBoxBatchDecodedTileData";

    public static final Class<ObjectBoxBatchDecodedTileData> __ENTITY_CLASS = ObjectBoxBatchDecodedTileData.class;

    public static final CursorFactory<ObjectBoxBatchDecodedTileData> __CURSOR_FACTORY = new ObjectBoxBatchDecodedTileDataCursor.Factory();

    @Internal
    static final ObjectBoxBatchDecodedTileDataIdGetter __ID_GETTER = new ObjectBoxBatchDecodedTileDataIdGetter();

    /**
     * This is built before the property fields below because each Property constructor takes
     * __INSTANCE. Java runs static initializers in textual order, so moving this line lower would
     * pass them null.
     */
    public static final ObjectBoxBatchDecodedTileData_ __INSTANCE = new ObjectBoxBatchDecodedTileData_();

    // endregion

    // region Properties

    public static final Property<ObjectBoxBatchDecodedTileData> tileId = new Property<>(__INSTANCE, 0, 1, String.class, "tileId");

    /**
     * The second number is the property's position, which matches its index in __ALL_PROPERTIES,
     * and the third is its ID. The two can differ: lastSeenRssi sits at position 2 with ID 5, and
     * dbId sits at position 3 with ID 4.
     */
    public static final Property<ObjectBoxBatchDecodedTileData> counter = new Property<>(__INSTANCE, 1, 2, short.class, "counter");

    public static final Property<ObjectBoxBatchDecodedTileData> lastSeenRssi = new Property<>(__INSTANCE, 2, 5, Float.class, "lastSeenRssi");

    /**
     * The trailing true marks dbId as the id property, the same one that __ID_PROPERTY and the id
     * getter use.
     */
    public static final Property<ObjectBoxBatchDecodedTileData> dbId = new Property<>(__INSTANCE, 3, 4, long.class, "dbId", true, "dbId");

    // endregion

    // region Relations

    public static final RelationInfo<ObjectBoxBatchDecodedTileData, ObjectBoxBatchTileData> tileData = new RelationInfo<>(__INSTANCE, ObjectBoxBatchTileData_.__INSTANCE,
            new ToManyGetter<ObjectBoxBatchDecodedTileData, ObjectBoxBatchTileData>() {
                // The to-many side is read straight from the entity's tileData list. Nothing in
                // this entity stores the link; it is kept only on the ObjectBoxBatchTileData side.
                @Override
                public List<ObjectBoxBatchTileData> getToMany(ObjectBoxBatchDecodedTileData entity) {
                    return entity.tileData;
                }
            }, ObjectBoxBatchTileData_.decodedTileDataToOneId, new ToOneGetter<ObjectBoxBatchTileData, ObjectBoxBatchDecodedTileData>() {
        // The reverse side is each tile data's decodedTileDataToOne, whose target id is kept in
        // ObjectBoxBatchTileData_.decodedTileDataToOneId.
        @Override
        public ToOne<ObjectBoxBatchDecodedTileData> getToOne(ObjectBoxBatchTileData entity) {
            return entity.decodedTileDataToOne;
        }
    });

    // endregion

    // region Java

    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxBatchDecodedTileData>[] __ALL_PROPERTIES = new Property[]{
            tileId,
            counter,
            lastSeenRssi,
            dbId
    };

    public static final Property<ObjectBoxBatchDecodedTileData> __ID_PROPERTY = dbId;

    @Override
    public Property<ObjectBoxBatchDecodedTileData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxBatchDecodedTileData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxBatchDecodedTileData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxBatchDecodedTileData> getEntityClass() {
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
    public IdGetter<ObjectBoxBatchDecodedTileData> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class ObjectBoxBatchDecodedTileDataIdGetter implements IdGetter<ObjectBoxBatchDecodedTileData> {
        @Override
        public long getId(ObjectBoxBatchDecodedTileData object) {
            // The id is read through getDbId, the same field that __ID_PROPERTY names.
            return object.getDbId();
        }
    }

    // endregion

}
