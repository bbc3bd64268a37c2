/*
 * Describes ObjectBoxBatchTileData to ObjectBox. Each static Property gives a column's index and
 * model id, and each RelationInfo ties a to-one or the backlinked to-many to its target entity.
 * The interface getters hand these constants, the cursor factory and the id getter to the store.
 * Queries and relation loads use these fields, so the ids here have to match the stored model.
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
 * Properties for entity "ObjectBoxBatchTileData" (entity id 35). Each ...ToOneId property holds
 * the id of a to-one target.
 */
public final class ObjectBoxBatchTileData_ implements EntityInfo<ObjectBoxBatchTileData> {

    public static final String __DB_NAME = "ObjectBoxBatchTileData";

    public static final int __ENTITY_ID = 35;

    public static final String __ENTITY_NAME = "ObjectBoxBatchTileData";

    public static final Class<ObjectBoxBatchTileData> __ENTITY_CLASS = ObjectBoxBatchTileData.class;

    /**
     * Makes the cursor that reads and writes this entity's rows.
     */
    public static final CursorFactory<ObjectBoxBatchTileData> __CURSOR_FACTORY = new ObjectBoxBatchTileDataCursor.Factory();

    /**
     * Shared instance that getIdGetter returns.
     */
    @Internal
    static final ObjectBoxBatchTileDataIdGetter __ID_GETTER = new ObjectBoxBatchTileDataIdGetter();

    /**
     * Every Property and RelationInfo below refers to this instance. Static initializers run in
     * text order, so it must stay above them.
     */
    public static final ObjectBoxBatchTileData_ __INSTANCE = new ObjectBoxBatchTileData_();

    /**
     * The arguments are the entity info, the index in __ALL_PROPERTIES (0), the model property id
     * (1), then the Java type and name.
     */
    public static final Property<ObjectBoxBatchTileData> discoveryTimestamp
        = new Property<>(__INSTANCE, 0, 1, long.class, "discoveryTimestamp");

    /**
     * The extra arguments mark dbId as the id property and name its column "dbId".
     */
    public static final Property<ObjectBoxBatchTileData> dbId
        = new Property<>(__INSTANCE, 1, 2, long.class, "dbId", true, "dbId");

    /**
     * Holds the id of clientDataToOne's target; 0 means no target.
     */
    public static final Property<ObjectBoxBatchTileData> clientDataToOneId
        = new Property<>(__INSTANCE, 2, 3, long.class, "clientDataToOneId", true);

    public static final Property<ObjectBoxBatchTileData> connectedAuthDataToOneId
        = new Property<>(__INSTANCE, 3, 4, long.class, "connectedAuthDataToOneId", true);

    public static final Property<ObjectBoxBatchTileData> advertisedServiceDataToOneId
        = new Property<>(__INSTANCE, 4, 5, long.class, "advertisedServiceDataToOneId", true);

    public static final Property<ObjectBoxBatchTileData> decodedTileDataToOneId
        = new Property<>(__INSTANCE, 5, 6, long.class, "decodedTileDataToOneId", true);

    /**
     * Listed in index order 0 through 5, matching each Property's second argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxBatchTileData>[] __ALL_PROPERTIES = new Property[]{
            discoveryTimestamp,
            dbId,
            clientDataToOneId,
            connectedAuthDataToOneId,
            advertisedServiceDataToOneId,
            decodedTileDataToOneId
    };

    /**
     * Same object as dbId, so getIdProperty and the id column agree.
     */
    public static final Property<ObjectBoxBatchTileData> __ID_PROPERTY = dbId;

    /**
     * Links this entity to ObjectBoxBatchClientData through clientDataToOneId. The getter lets
     * ObjectBox reach the entity's ToOne field.
     */
    public static final RelationInfo<ObjectBoxBatchTileData, ObjectBoxBatchClientData> clientDataToOne = new RelationInfo<>(__INSTANCE, ObjectBoxBatchClientData_.__INSTANCE, clientDataToOneId,
            new ToOneGetter<ObjectBoxBatchTileData, ObjectBoxBatchClientData>() {
                @Override
                public ToOne<ObjectBoxBatchClientData> getToOne(ObjectBoxBatchTileData entity) {
                    return entity.clientDataToOne;
                }
            });

    /**
     * Same pattern as clientDataToOne, through connectedAuthDataToOneId.
     */
    public static final RelationInfo<ObjectBoxBatchTileData, ObjectBoxBatchConnectedAuthData> connectedAuthDataToOne = new RelationInfo<>(__INSTANCE, ObjectBoxBatchConnectedAuthData_.__INSTANCE, connectedAuthDataToOneId,
            new ToOneGetter<ObjectBoxBatchTileData, ObjectBoxBatchConnectedAuthData>() {
                @Override
                public ToOne<ObjectBoxBatchConnectedAuthData> getToOne(ObjectBoxBatchTileData entity) {
                    return entity.connectedAuthDataToOne;
                }
            });

    /**
     * Same pattern, through advertisedServiceDataToOneId.
     */
    public static final RelationInfo<ObjectBoxBatchTileData, ObjectBoxBatchAdvertisedServiceData> advertisedServiceDataToOne = new RelationInfo<>(__INSTANCE, ObjectBoxBatchAdvertisedServiceData_.__INSTANCE, advertisedServiceDataToOneId,
            new ToOneGetter<ObjectBoxBatchTileData, ObjectBoxBatchAdvertisedServiceData>() {
                @Override
                public ToOne<ObjectBoxBatchAdvertisedServiceData> getToOne(ObjectBoxBatchTileData entity) {
                    return entity.advertisedServiceDataToOne;
                }
            });

    /**
     * Same pattern, through decodedTileDataToOneId.
     */
    public static final RelationInfo<ObjectBoxBatchTileData, ObjectBoxBatchDecodedTileData> decodedTileDataToOne = new RelationInfo<>(__INSTANCE, ObjectBoxBatchDecodedTileData_.__INSTANCE, decodedTileDataToOneId,
            new ToOneGetter<ObjectBoxBatchTileData, ObjectBoxBatchDecodedTileData>() {
                @Override
                public ToOne<ObjectBoxBatchDecodedTileData> getToOne(ObjectBoxBatchTileData entity) {
                    return entity.decodedTileDataToOne;
                }
            });

    /**
     * Backlink of ObjectBoxBatchUpdate.tileData (standalone relation 5); no column here.
     */
    public static final RelationInfo<ObjectBoxBatchTileData, ObjectBoxBatchUpdate> batchUpdates = new RelationInfo<>(__INSTANCE, ObjectBoxBatchUpdate_.__INSTANCE,
            new ToManyGetter<ObjectBoxBatchTileData, ObjectBoxBatchUpdate>() {
                // Gives this side's backlink list.
                @Override
                public List<ObjectBoxBatchUpdate> getToMany(ObjectBoxBatchTileData entity) {
                    return entity.batchUpdates;
                }
            }, new ToManyGetter<ObjectBoxBatchUpdate, ObjectBoxBatchTileData>() {
                // Gives the update's own tileData list, the forward side this backlink mirrors.
                @Override
                public List<ObjectBoxBatchTileData> getToMany(ObjectBoxBatchUpdate entity) {
                    return entity.getTileData();
                }
            }, 5);

    /**
     * Each getter below returns one of the constants above.
     */
    @Override
    public Class<ObjectBoxBatchTileData> getEntityClass() {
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
    public Property<ObjectBoxBatchTileData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxBatchTileData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxBatchTileData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxBatchTileData> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads dbId, which stays 0 until the entity is first put.
     */
    @Internal
    public static final class ObjectBoxBatchTileDataIdGetter implements IdGetter<ObjectBoxBatchTileData> {

        @Override
        public long getId(ObjectBoxBatchTileData object) {
            return object.getDbId();
        }
    }
}
