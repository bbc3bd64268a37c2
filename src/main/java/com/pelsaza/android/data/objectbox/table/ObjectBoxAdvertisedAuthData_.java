/*
 * Describes the ObjectBoxAdvertisedAuthData entity to ObjectBox: its names, model id, properties
 * with id as key, id getter, cursor factory and a tileDevices relation.
 * ObjectBoxAdvertisedAuthDataCursor reads its property ids from here. __INSTANCE is declared
 * before the properties and relation that take it, since static fields initialize in order.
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

public final class ObjectBoxAdvertisedAuthData_ implements EntityInfo<ObjectBoxAdvertisedAuthData> {
    // <editor-fold desc="Entity data">

    public static final String __DB_NAME = "ObjectBoxAdvertisedAuthData";

    /**
     * Must match the value getEntityId returns.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = __DB_NAME;

    public static final Class<ObjectBoxAdvertisedAuthData> __ENTITY_CLASS = ObjectBoxAdvertisedAuthData.class;

    public static final CursorFactory<ObjectBoxAdvertisedAuthData> __CURSOR_FACTORY = new ObjectBoxAdvertisedAuthDataCursor.Factory();

    @Internal
    static final ObjectBoxAdvertisedAuthDataIdGetter __ID_GETTER = new ObjectBoxAdvertisedAuthDataIdGetter();

    public static final ObjectBoxAdvertisedAuthData_ __INSTANCE =  new ObjectBoxAdvertisedAuthData_();

    /**
     * Ordinals 0 to 2 follow the order of __ALL_PROPERTIES, while ids are separate; txPower, for
     * example, has ordinal 1 and id 5.
     */
    public static final Property<ObjectBoxAdvertisedAuthData> serviceData =  new Property<ObjectBoxAdvertisedAuthData>(__INSTANCE,  0, 1, String.class, "serviceData");

    /**
     * Integer.class rather than Integer.TYPE, so the value may be null; the cursor checks for this
     * before unboxing.
     */
    public static final Property<ObjectBoxAdvertisedAuthData> txPower =  new Property<ObjectBoxAdvertisedAuthData>(__INSTANCE,  1, 5, Integer.class, "txPower");

    /**
     * Key property, referenced by __ID_PROPERTY and read by the id getter.
     */
    public static final Property<ObjectBoxAdvertisedAuthData> id = new Property<ObjectBoxAdvertisedAuthData>(__INSTANCE,  2, 4, Long.TYPE, "id", true, "id");

    public static final Property<ObjectBoxAdvertisedAuthData> [] __ALL_PROPERTIES = new Property[] {
            serviceData,
            txPower,
            id
    };

    /**
     * Must be declared after id, or it would capture null.
     */
    public static final Property<ObjectBoxAdvertisedAuthData> __ID_PROPERTY = id;

    /**
     * Backlink: the list holds tile devices whose advertisedAuthDataToOne points here, matched
     * through ObjectBoxTileDevice_.advertisedAuthDataToOneId; the to-one getter lets the library
     * reach that link on each device when the list changes.
     */
    public static final RelationInfo<ObjectBoxAdvertisedAuthData, ObjectBoxTileDevice> tileDevices =  new RelationInfo<ObjectBoxAdvertisedAuthData, ObjectBoxTileDevice>(__INSTANCE, ObjectBoxTileDevice_.__INSTANCE, new ToManyGetter<ObjectBoxAdvertisedAuthData, ObjectBoxTileDevice>() {
                public List<ObjectBoxTileDevice> getToMany(ObjectBoxAdvertisedAuthData entity) {
                    return entity.tileDevices;
                }
            }, ObjectBoxTileDevice_.advertisedAuthDataToOneId, new ToOneGetter<ObjectBoxTileDevice, ObjectBoxAdvertisedAuthData>() {
                public ToOne<ObjectBoxAdvertisedAuthData> getToOne(ObjectBoxTileDevice entity) {
                    return entity.advertisedAuthDataToOne;
                }
            });

    // </editor-fold>

    @Override
    public Property<ObjectBoxAdvertisedAuthData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxAdvertisedAuthData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxAdvertisedAuthData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxAdvertisedAuthData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class ObjectBoxAdvertisedAuthDataIdGetter implements IdGetter<ObjectBoxAdvertisedAuthData> {
        @Override
        public long getId(ObjectBoxAdvertisedAuthData object) {
            // Returns the same id the cursor writes back after a put.
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        // Repeats __DB_NAME; keep both in step.
        return "ObjectBoxAdvertisedAuthData";
    }

    @Override
    public Class<ObjectBoxAdvertisedAuthData> getEntityClass() {
        return ObjectBoxAdvertisedAuthData.class;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID; keep both in step.
        return 5;
    }

    @Override
    public String getEntityName() {
        return "ObjectBoxAdvertisedAuthData";
    }
}
