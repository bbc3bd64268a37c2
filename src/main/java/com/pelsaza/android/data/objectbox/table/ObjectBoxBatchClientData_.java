/*
 * Describes the ObjectBoxBatchClientData entity to ObjectBox: its names, entity id 36, its two
 * stored properties, which of them is the id, how an object's id is read, and the cursor factory
 * that writes it. It also declares a backlink to many ObjectBoxBatchTileData objects, held on the
 * tile side by clientDataToOneId. All values are static and shared through __INSTANCE, and the
 * EntityInfo getters only return those fields. The cursor uses tileId.id when writing, so property
 * ids here must match what the store expects.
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

public final class ObjectBoxBatchClientData_ implements EntityInfo<ObjectBoxBatchClientData> {

    public static final String __DB_NAME = "ObjectBoxBatchClientData";

    public static final int __ENTITY_ID = 36;

    public static final String __ENTITY_NAME = "ObjectBoxBatchClientData";

    public static final Class<ObjectBoxBatchClientData> __ENTITY_CLASS = ObjectBoxBatchClientData.class;

    public static final CursorFactory<ObjectBoxBatchClientData> __CURSOR_FACTORY = new ObjectBoxBatchClientDataCursor.Factory();

    @Internal
    static final ObjectBoxBatchClientDataIdGetter __ID_GETTER = new ObjectBoxBatchClientDataIdGetter();

    /**
     * Must stay above the Property fields, which take it as their owner during static
     * initialisation; declared later it would still be null when they are built.
     */
    public static final ObjectBoxBatchClientData_ __INSTANCE = new ObjectBoxBatchClientData_();

    /**
     * Ordinal 0 and property id 1; the id, not the ordinal, is what the cursor sends to the store.
     */
    public static final Property<ObjectBoxBatchClientData> tileId
        = new Property<>(__INSTANCE, 0, 1, String.class, "tileId");

    /**
     * The true flag makes this the id property, with ordinal 1 and property id 2.
     */
    public static final Property<ObjectBoxBatchClientData> dbId
        = new Property<>(__INSTANCE, 1, 2, long.class, "dbId", true, "dbId");

    /**
     * Holds both properties in ordinal order, so the index of each entry equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxBatchClientData>[] __ALL_PROPERTIES = new Property[]{
            tileId,
            dbId
    };

    public static final Property<ObjectBoxBatchClientData> __ID_PROPERTY = dbId;

    /**
     * Backlink to many ObjectBoxBatchTileData objects. No column is stored for it on this side; a
     * tile belongs to a client data object through its clientDataToOneId property. The getters
     * give the library this object's tileData list and a tile's clientDataToOne.
     */
    public static final RelationInfo<ObjectBoxBatchClientData, ObjectBoxBatchTileData> tileData = new RelationInfo<>(__INSTANCE, ObjectBoxBatchTileData_.__INSTANCE,
            new ToManyGetter<ObjectBoxBatchClientData, ObjectBoxBatchTileData>() {
                @Override
                public List<ObjectBoxBatchTileData> getToMany(ObjectBoxBatchClientData entity) {
                    return entity.tileData;
                }
            }, ObjectBoxBatchTileData_.clientDataToOneId,
            new ToOneGetter<ObjectBoxBatchTileData, ObjectBoxBatchClientData>() {
                @Override
                public ToOne<ObjectBoxBatchClientData> getToOne(ObjectBoxBatchTileData entity) {
                    return entity.clientDataToOne;
                }
            });

    @Override
    public Class<ObjectBoxBatchClientData> getEntityClass() {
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
    public Property<ObjectBoxBatchClientData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxBatchClientData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxBatchClientData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxBatchClientData> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class ObjectBoxBatchClientDataIdGetter implements IdGetter<ObjectBoxBatchClientData> {

        @Override
        public long getId(ObjectBoxBatchClientData object) {
            return object.getDbId();
        }
    }
}
