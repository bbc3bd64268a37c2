/*
 * Describes the ObjectBoxBatchAdvertisedServiceData entity to ObjectBox: its names, its numeric
 * entity id, the five stored properties with their ordinals and ids, which property is the id, how
 * an object's id is read, and which cursor factory writes it. It also declares a backlink from one
 * of these objects to many ObjectBoxBatchTileData objects. All state is static and reached through
 * __INSTANCE, so each EntityInfo getter just returns a field. Cursors pass a property's id, not
 * its ordinal, to the store, so both numbers here must stay as the stored model expects.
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

public final class ObjectBoxBatchAdvertisedServiceData_ implements EntityInfo<ObjectBoxBatchAdvertisedServiceData> {

    public static final String __DB_NAME = "ObjectBoxBatchAdvertisedServiceData";

    /**
     * Numeric entity id for this type; each entity class in the store has its own number, and this
     * one is 37.
     */
    public static final int __ENTITY_ID = 37;

    public static final String __ENTITY_NAME = "ObjectBoxBatchAdvertisedServiceData";

    public static final Class<ObjectBoxBatchAdvertisedServiceData> __ENTITY_CLASS = ObjectBoxBatchAdvertisedServiceData.class;

    /**
     * Used by the store to build a cursor for this entity inside a transaction; that cursor's put
     * method does the field-by-field writes.
     */
    public static final CursorFactory<ObjectBoxBatchAdvertisedServiceData> __CURSOR_FACTORY = new ObjectBoxBatchAdvertisedServiceDataCursor.Factory();

    @Internal
    static final ObjectBoxBatchAdvertisedServiceDataIdGetter __ID_GETTER = new ObjectBoxBatchAdvertisedServiceDataIdGetter();

    /**
     * Static fields initialise top to bottom, so this shared instance must come before the
     * Property fields that pass it in; placed below them, they would receive null.
     */
    public static final ObjectBoxBatchAdvertisedServiceData_ __INSTANCE = new ObjectBoxBatchAdvertisedServiceData_();

    public static final Property<ObjectBoxBatchAdvertisedServiceData> macAddress
        = new Property<>(__INSTANCE, 0, 1, String.class, "macAddress");

    /**
     * The second and third arguments are ordinal and property id, which differ here: ordinal 1 but
     * id 6. The type is the boxed Float, so the value may be null.
     */
    public static final Property<ObjectBoxBatchAdvertisedServiceData> lastSeenRssi
        = new Property<>(__INSTANCE, 1, 6, Float.class, "lastSeenRssi");

    public static final Property<ObjectBoxBatchAdvertisedServiceData> serviceData
        = new Property<>(__INSTANCE, 2, 3, String.class, "serviceData");

    public static final Property<ObjectBoxBatchAdvertisedServiceData> txPowerLevel
        = new Property<>(__INSTANCE, 3, 4, String.class, "txPowerLevel");

    /**
     * The true flag marks this long property as the id; the final argument gives its stored name,
     * which matches the Java name.
     */
    public static final Property<ObjectBoxBatchAdvertisedServiceData> dbId
        = new Property<>(__INSTANCE, 4, 5, long.class, "dbId", true, "dbId");

    /**
     * Listed in ordinal order 0 to 4, so a property's position in the array matches its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxBatchAdvertisedServiceData>[] __ALL_PROPERTIES = new Property[]{
            macAddress,
            lastSeenRssi,
            serviceData,
            txPowerLevel,
            dbId
    };

    public static final Property<ObjectBoxBatchAdvertisedServiceData> __ID_PROPERTY = dbId;

    /**
     * Backlink from this entity to many ObjectBoxBatchTileData objects; no column is stored on
     * this side. The link is kept by each tile's advertisedServiceDataToOneId property, and the
     * two getters let the library reach the list on this side and the to-one on the tile side.
     */
    public static final RelationInfo<ObjectBoxBatchAdvertisedServiceData, ObjectBoxBatchTileData> tileData = new RelationInfo<>(__INSTANCE, ObjectBoxBatchTileData_.__INSTANCE,
            new ToManyGetter<ObjectBoxBatchAdvertisedServiceData, ObjectBoxBatchTileData>() {
                @Override
                public List<ObjectBoxBatchTileData> getToMany(ObjectBoxBatchAdvertisedServiceData entity) {
                    return entity.tileData;
                }
            }, ObjectBoxBatchTileData_.advertisedServiceDataToOneId,
            new ToOneGetter<ObjectBoxBatchTileData, ObjectBoxBatchAdvertisedServiceData>() {
                @Override
                public ToOne<ObjectBoxBatchAdvertisedServiceData> getToOne(ObjectBoxBatchTileData entity) {
                    return entity.advertisedServiceDataToOne;
                }
            });

    @Override
    public Class<ObjectBoxBatchAdvertisedServiceData> getEntityClass() {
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
    public Property<ObjectBoxBatchAdvertisedServiceData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxBatchAdvertisedServiceData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxBatchAdvertisedServiceData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxBatchAdvertisedServiceData> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class ObjectBoxBatchAdvertisedServiceDataIdGetter implements IdGetter<ObjectBoxBatchAdvertisedServiceData> {

        @Override
        public long getId(ObjectBoxBatchAdvertisedServiceData object) {
            return object.getDbId();
        }
    }
}
