/*
 * Describes the stored layout of ObjectBoxTileDevice for ObjectBox: one static Property per
 * persisted field, two to-one relations, and the factory and id getter the store uses to create
 * cursors and read keys. The Property constants feed queries and the cursor's column ids. The
 * relations link each device to an auth triplet and to advertised auth data through their
 * target-id properties. The EntityInfo getters simply return these shared statics.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.ConnectionPolicy;
import com.pelsaza.android.data.table.ConnectionState;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "ObjectBoxTileDevice". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxTileDevice_ implements EntityInfo<ObjectBoxTileDevice> {

    public static final String __DB_NAME = "ObjectBoxTileDevice";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "ObjectBoxTileDevice";

    public static final Class<ObjectBoxTileDevice> __ENTITY_CLASS = ObjectBoxTileDevice.class;

    public static final CursorFactory<ObjectBoxTileDevice> __CURSOR_FACTORY = new ObjectBoxTileDeviceCursor.Factory();

    @Internal
    static final ObjectBoxTileDeviceIdGetter __ID_GETTER = new ObjectBoxTileDeviceIdGetter();

    /**
     * Must stay declared before every Property and RelationInfo below, because Java runs static
     * initializers in text order; moved lower, it would hand those constructors a null entity.
     */
    public final static ObjectBoxTileDevice_ __INSTANCE = new ObjectBoxTileDevice_();

    /**
     * The second argument is the ordinal, which matches the position in __ALL_PROPERTIES, and the
     * third is the property id in the stored model; they need not match, as privateIdCounter shows
     * with ordinal 2 and id 10.
     */
    public final static Property<ObjectBoxTileDevice> macAddress = new Property<>(__INSTANCE, 0, 1, String.class, "macAddress");

    public final static Property<ObjectBoxTileDevice> tileId = new Property<>(__INSTANCE, 1, 2, String.class, "tileId");

    public final static Property<ObjectBoxTileDevice> privateIdCounter = new Property<>(__INSTANCE, 2, 10, Short.class, "privateIdCounter");

    public final static Property<ObjectBoxTileDevice> lastSeenTimestamp = new Property<>(__INSTANCE, 3, 3, Long.TYPE, "lastSeenTimestamp");

    public final static Property<ObjectBoxTileDevice> privateIdVersion = new Property<>(__INSTANCE, 4, 9, Integer.class, "privateIdVersion");

    public final static Property<ObjectBoxTileDevice> lastSeenRssi = new Property<>(__INSTANCE, 5, 11, Integer.class, "lastSeenRssi");

    public final static Property<ObjectBoxTileDevice> lastSeenRssiTimestamp = new Property<>(__INSTANCE, 6, 16, Long.class, "lastSeenRssiTimestamp");

    /**
     * Persisted as a String through UuidListConverter and exposed to Java as a List; the next two
     * properties do the same for ConnectionPolicy and ConnectionState through their own
     * converters.
     */
    public final static Property<ObjectBoxTileDevice> serviceUuids = new Property<>(__INSTANCE, 7, 12, String.class, "serviceUuids", false, "serviceUuids", UuidListConverter.class, List.class);

    public final static Property<ObjectBoxTileDevice> connectionPolicy = new Property<>(__INSTANCE, 8, 13, String.class, "connectionPolicy", false, "connectionPolicy", ConnectionPolicyConverter.class, ConnectionPolicy.class);

    public final static Property<ObjectBoxTileDevice> connectionState = new Property<>(__INSTANCE, 9, 15, String.class, "connectionState", false, "connectionState", ConnectionStateConverter.class, ConnectionState.class);

    /**
     * The true flag marks this as the id property, and __ID_PROPERTY below points here.
     */
    public final static Property<ObjectBoxTileDevice> id = new Property<>(__INSTANCE, 10, 4, Long.TYPE, "id", true, "id");

    /**
     * Holds the target key for authTripletToOne; the relation below is bound to this property, and
     * advertisedAuthDataToOneId plays the same part for its relation.
     */
    public final static Property<ObjectBoxTileDevice> authTripletToOneId = new Property<>(__INSTANCE, 11, 5, Long.TYPE, "authTripletToOneId", true);

    public final static Property<ObjectBoxTileDevice> advertisedAuthDataToOneId = new Property<>(__INSTANCE, 12, 6, Long.TYPE, "advertisedAuthDataToOneId", true);

    /**
     * The order must match each property's ordinal, from macAddress at position and ordinal 0 up
     * to advertisedAuthDataToOneId at 12.
     */
    public final static Property<ObjectBoxTileDevice>[] __ALL_PROPERTIES = new Property[] {
        macAddress,
        tileId,
        privateIdCounter,
        lastSeenTimestamp,
        privateIdVersion,
        lastSeenRssi,
        lastSeenRssiTimestamp,
        serviceUuids,
        connectionPolicy,
        connectionState,
        id,
        authTripletToOneId,
        advertisedAuthDataToOneId
    };

    public final static Property<ObjectBoxTileDevice> __ID_PROPERTY = id;

    /**
     * Ties each device to at most one ObjectBoxAuthTriplet, stored as that triplet's key in
     * authTripletToOneId; the getter hands ObjectBox the entity's own ToOne field, so the relation
     * works on that instance.
     */
    public final static RelationInfo<ObjectBoxTileDevice, ObjectBoxAuthTriplet> authTripletToOne 
    = new RelationInfo<>(__INSTANCE, ObjectBoxAuthTriplet_.__INSTANCE, 
    authTripletToOneId,
    new ToOneGetter<ObjectBoxTileDevice, ObjectBoxAuthTriplet>() {
            @Override
            public ToOne<ObjectBoxAuthTriplet> getToOne(ObjectBoxTileDevice entity) {
                return entity.authTripletToOne;
            }
        }
    );

    /**
     * Same shape as authTripletToOne, but it targets ObjectBoxAdvertisedAuthData through
     * advertisedAuthDataToOneId.
     */
    public final static RelationInfo<ObjectBoxTileDevice, ObjectBoxAdvertisedAuthData> advertisedAuthDataToOne 
    = new RelationInfo<>(__INSTANCE, ObjectBoxAdvertisedAuthData_.__INSTANCE, 
    advertisedAuthDataToOneId,
    new ToOneGetter<ObjectBoxTileDevice, ObjectBoxAdvertisedAuthData>() {
            @Override
            public ToOne<ObjectBoxAdvertisedAuthData> getToOne(ObjectBoxTileDevice entity) {
                return entity.advertisedAuthDataToOne;
            }
        }
    );

    /**
     * Returns the shared static array itself, so a caller that changes an element changes it for
     * every user of this entity.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<ObjectBoxTileDevice>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxTileDevice> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxTileDevice> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxTileDevice> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxTileDevice> getEntityClass() {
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

    @Internal
    public static final class ObjectBoxTileDeviceIdGetter implements IdGetter<ObjectBoxTileDevice> {
        @Override
        public long getId(ObjectBoxTileDevice object) {
            return object.getId();
        }
    }

}
