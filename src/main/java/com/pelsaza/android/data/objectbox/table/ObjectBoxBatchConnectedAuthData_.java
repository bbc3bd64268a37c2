/*
 * Describes the ObjectBoxBatchConnectedAuthData entity to ObjectBox: its names, entity id 32, six
 * stored properties with ordinals and ids, the id property, how an object's id is read, and the
 * cursor factory that writes it. Four properties are strings, one is a primitive float and one is
 * the long id. It also declares a backlink to many ObjectBoxBatchTileData objects, kept on the
 * tile side by connectedAuthDataToOneId. Everything is static and shared through __INSTANCE, and
 * each EntityInfo getter returns a field. The cursor writes with these properties' ids, so the ids
 * must match the stored model.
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

public final class ObjectBoxBatchConnectedAuthData_ implements EntityInfo<ObjectBoxBatchConnectedAuthData> {

    public static final String __DB_NAME = "ObjectBoxBatchConnectedAuthData";

    /**
     * Entity id 32 identifies this type in the store, separate from the entity ids of the other
     * types in this package.
     */
    public static final int __ENTITY_ID = 32;

    public static final String __ENTITY_NAME = "ObjectBoxBatchConnectedAuthData";

    public static final Class<ObjectBoxBatchConnectedAuthData> __ENTITY_CLASS = ObjectBoxBatchConnectedAuthData.class;

    public static final CursorFactory<ObjectBoxBatchConnectedAuthData> __CURSOR_FACTORY = new ObjectBoxBatchConnectedAuthDataCursor.Factory();

    @Internal
    static final ObjectBoxBatchConnectedAuthDataIdGetter __ID_GETTER = new ObjectBoxBatchConnectedAuthDataIdGetter();

    /**
     * Created before the Property fields because static fields initialise in order and every
     * Property takes this instance as its owner.
     */
    public static final ObjectBoxBatchConnectedAuthData_ __INSTANCE = new ObjectBoxBatchConnectedAuthData_();

    public static final Property<ObjectBoxBatchConnectedAuthData> tileId
        = new Property<>(__INSTANCE, 0, 1, String.class, "tileId");

    /**
     * Declared as primitive float, so the cursor writes it on every put; a missing value can only
     * appear as 0.0 or another float.
     */
    public static final Property<ObjectBoxBatchConnectedAuthData> rssi
        = new Property<>(__INSTANCE, 1, 2, float.class, "rssi");

    public static final Property<ObjectBoxBatchConnectedAuthData> randA
        = new Property<>(__INSTANCE, 2, 3, String.class, "randA");

    public static final Property<ObjectBoxBatchConnectedAuthData> randT
        = new Property<>(__INSTANCE, 3, 4, String.class, "randT");

    public static final Property<ObjectBoxBatchConnectedAuthData> sresT
        = new Property<>(__INSTANCE, 4, 5, String.class, "sresT");

    /**
     * Marked as the id property by the true flag; ordinal 5 and property id 6, the last of the
     * six.
     */
    public static final Property<ObjectBoxBatchConnectedAuthData> dbId
        = new Property<>(__INSTANCE, 5, 6, long.class, "dbId", true, "dbId");

    /**
     * Entries follow ordinals 0 to 5, so tileId is at index 0 and dbId at index 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxBatchConnectedAuthData>[] __ALL_PROPERTIES = new Property[]{
            tileId,
            rssi,
            randA,
            randT,
            sresT,
            dbId
    };

    public static final Property<ObjectBoxBatchConnectedAuthData> __ID_PROPERTY = dbId;

    /**
     * Backlink from one of these objects to many ObjectBoxBatchTileData objects with no column on
     * this side. Tiles hold the link in connectedAuthDataToOneId; the first getter returns this
     * object's tileData list and the second returns a tile's connectedAuthDataToOne.
     */
    public static final RelationInfo<ObjectBoxBatchConnectedAuthData, ObjectBoxBatchTileData> tileData = new RelationInfo<>(__INSTANCE, ObjectBoxBatchTileData_.__INSTANCE,
            new ToManyGetter<ObjectBoxBatchConnectedAuthData, ObjectBoxBatchTileData>() {
                @Override
                public List<ObjectBoxBatchTileData> getToMany(ObjectBoxBatchConnectedAuthData entity) {
                    return entity.tileData;
                }
            }, ObjectBoxBatchTileData_.connectedAuthDataToOneId,
            new ToOneGetter<ObjectBoxBatchTileData, ObjectBoxBatchConnectedAuthData>() {
                @Override
                public ToOne<ObjectBoxBatchConnectedAuthData> getToOne(ObjectBoxBatchTileData entity) {
                    return entity.connectedAuthDataToOne;
                }
            });

    @Override
    public Class<ObjectBoxBatchConnectedAuthData> getEntityClass() {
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
    public Property<ObjectBoxBatchConnectedAuthData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxBatchConnectedAuthData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxBatchConnectedAuthData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxBatchConnectedAuthData> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class ObjectBoxBatchConnectedAuthDataIdGetter implements IdGetter<ObjectBoxBatchConnectedAuthData> {

        @Override
        public long getId(ObjectBoxBatchConnectedAuthData object) {
            return object.getDbId();
        }
    }
}
