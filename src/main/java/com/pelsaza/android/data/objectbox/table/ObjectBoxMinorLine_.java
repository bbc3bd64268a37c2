/*
 * Describes the ObjectBoxMinorLine entity to the ObjectBox store: its entity and database names,
 * numeric entity id, class, cursor factory, id getter and one Property object for each stored
 * field. The static Property constants can be used to build queries. The interface methods return
 * the same static values to the library, so there is one shared, stateless description per entity.
 * Every constant is set during class initialisation, so their order in the file matters.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectBoxMinorLine". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxMinorLine_ implements EntityInfo<ObjectBoxMinorLine> {

    public static final String __ENTITY_NAME = "ObjectBoxMinorLine";

    public static final String __DB_NAME = "ObjectBoxMinorLine";

    public static final int __ENTITY_ID = 11;

    public static final Class<ObjectBoxMinorLine> __ENTITY_CLASS = ObjectBoxMinorLine.class;

    public static final CursorFactory<ObjectBoxMinorLine> __CURSOR_FACTORY = new ObjectBoxMinorLineCursor.Factory();

    @Internal
    static final ObjectBoxMinorLineIdGetter __ID_GETTER = new ObjectBoxMinorLineIdGetter();

    /**
     * Must be created before the Property constants below, because each of them receives it as its
     * owning entity during static initialisation.
     */
    public final static ObjectBoxMinorLine_ __INSTANCE = new ObjectBoxMinorLine_();

    /**
     * The first number is the position in __ALL_PROPERTIES and the second is the property id in
     * the model; for every field here the id is the position plus one, as in 0 and 1 for
     * productGroupCode.
     */
    public final static Property<ObjectBoxMinorLine> productGroupCode = new Property<>(__INSTANCE, 0, 1, String.class, "productGroupCode");

    public final static Property<ObjectBoxMinorLine> lastModifiedTimestamp = new Property<>(__INSTANCE, 1, 2, long.class, "lastModifiedTimestamp");

    public final static Property<ObjectBoxMinorLine> quantity = new Property<>(__INSTANCE, 2, 3, int.class, "quantity");

    /**
     * The trailing true and name mark this as the id property, which is why __ID_PROPERTY refers
     * to it.
     */
    public final static Property<ObjectBoxMinorLine> id = new Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

    @SuppressWarnings("unchecked")
    public final static Property<ObjectBoxMinorLine>[] __ALL_PROPERTIES = new Property[]{
        productGroupCode,
        lastModifiedTimestamp,
        quantity,
        id
    };

    public final static Property<ObjectBoxMinorLine> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ObjectBoxMinorLine> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ObjectBoxMinorLine> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxMinorLine> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ObjectBoxMinorLine> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ObjectBoxMinorLine>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    public static final class ObjectBoxMinorLineIdGetter implements IdGetter<ObjectBoxMinorLine> {
        @Override
        public long getId(ObjectBoxMinorLine object) {
            // Delegates to the entity's own getter, which has to yield the value held by the id
            // property declared above.
            return object.getId();
        }
    }

}
