/*
 * Holds the ObjectBox metadata for ObjectBoxPrivateIdHashMapping: entity id 9, its database name,
 * four properties, and the cursor factory and id getter used to write and identify objects. Static
 * fields are set in declaration order, so __INSTANCE exists before the properties that reference
 * it. The property array and __ID_PROPERTY are then filled from those properties. The cursor class
 * reads the property ids from here for its put, and the EntityInfo methods return the same static
 * values on every call.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectBoxPrivateIdHashMapping". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxPrivateIdHashMapping_ implements EntityInfo<ObjectBoxPrivateIdHashMapping> {

    // Leave initializers at the top
    public static final String __DB_NAME = "ObjectBoxPrivateIdHashMapping";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "ObjectBoxPrivateIdHashMapping";

    public static final Class<ObjectBoxPrivateIdHashMapping> __ENTITY_CLASS = ObjectBoxPrivateIdHashMapping.class;

    public static final CursorFactory<ObjectBoxPrivateIdHashMapping> __CURSOR_FACTORY = new ObjectBoxPrivateIdHashMappingCursor.Factory();

    /**
     * Package-private so ObjectBoxPrivateIdHashMappingCursor can copy this one instance into its
     * own ID_GETTER.
     */
    @Internal
    static final ObjectBoxPrivateIdHashMappingIdGetter __ID_GETTER = new ObjectBoxPrivateIdHashMappingIdGetter();

    /**
     * Must precede the properties below, since each takes it as its first argument; a later
     * position would give them null.
     */
    public final static ObjectBoxPrivateIdHashMapping_ __INSTANCE = new ObjectBoxPrivateIdHashMapping_();

    /**
     * The numbers after __INSTANCE are the position in __ALL_PROPERTIES and the model property id.
     * For tileUuid these are 0 and 1, and the cursor passes that 1 when it writes the string.
     */
    public static final Property<ObjectBoxPrivateIdHashMapping> tileUuid = new Property<>(__INSTANCE, 0, 1, String.class, "tileUuid");

    public static final Property<ObjectBoxPrivateIdHashMapping> hashedTileUuid = new Property<>(__INSTANCE, 1, 2, String.class, "hashedTileUuid");

    /**
     * Typed as short, so values are limited to its range even though the cursor writes it through
     * a long slot.
     */
    public static final Property<ObjectBoxPrivateIdHashMapping> counter = new Property<>(__INSTANCE, 2, 3, short.class, "counter");

    /**
     * The true flag and database name id make this the key; getId and setId on the entity carry
     * its value.
     */
    public static final Property<ObjectBoxPrivateIdHashMapping> id = new Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

    /**
     * Listed in ordinal order 0 to 3, matching each property's second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxPrivateIdHashMapping>[] __ALL_PROPERTIES = new Property[]{
            tileUuid,
            hashedTileUuid,
            counter,
            id
    };

    public static final Property<ObjectBoxPrivateIdHashMapping> __ID_PROPERTY = id;

    /**
     * Returns the static array itself, not a copy.
     */
    @Override
    public Property<ObjectBoxPrivateIdHashMapping>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxPrivateIdHashMapping> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxPrivateIdHashMapping> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxPrivateIdHashMapping> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxPrivateIdHashMapping> getEntityClass() {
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
    public static final class ObjectBoxPrivateIdHashMappingIdGetter implements IdGetter<ObjectBoxPrivateIdHashMapping> {
        /**
         * Reads the key through getId. The cursor's getId delegates here, and put writes the
         * stored key back with setId.
         */
        @Override
        public long getId(ObjectBoxPrivateIdHashMapping object) {
            return object.getId();
        }
    }
}
