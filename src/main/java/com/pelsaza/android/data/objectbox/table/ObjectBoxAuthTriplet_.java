/*
 * Describes the ObjectBoxAuthTriplet entity to ObjectBox: its stored name, entity id 7, four
 * string properties plus a long id, the cursor factory and the id getter.
 * ObjectBoxAuthTripletCursor copies the property ids and the id getter from these static fields,
 * so changing an ordinal or id here changes what its put writes. Each getter returns a shared
 * static object.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ObjectBoxAuthTriplet_ implements EntityInfo<ObjectBoxAuthTriplet> {

    public static final String __DB_NAME = "ObjectBoxAuthTriplet";

    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "ObjectBoxAuthTriplet";

    public static final Class<ObjectBoxAuthTriplet> __ENTITY_CLASS = ObjectBoxAuthTriplet.class;
    public static final CursorFactory<ObjectBoxAuthTriplet> __CURSOR_FACTORY = new ObjectBoxAuthTripletCursor.Factory();
    @Internal
    static final ObjectBoxAuthTripletIdGetter __ID_GETTER = new ObjectBoxAuthTripletIdGetter();
    public final static ObjectBoxAuthTriplet_ __INSTANCE = new ObjectBoxAuthTriplet_();

    /**
     * Ordinals run 0 to 4 and property ids 1 to 5 in declaration order, each id one above its
     * ordinal.
     */
    public final static Property<ObjectBoxAuthTriplet> tileId = new Property<>(__INSTANCE, 0, 1, String.class, "tileId");

    public final static Property<ObjectBoxAuthTriplet> randA = new Property<>(__INSTANCE, 1, 2, String.class, "randA");

    public final static Property<ObjectBoxAuthTriplet> randT = new Property<>(__INSTANCE, 2, 3, String.class, "randT");

    public final static Property<ObjectBoxAuthTriplet> sresT = new Property<>(__INSTANCE, 3, 4, String.class, "sresT");

    /**
     * The true flag with the column name marks id as the object id, and __ID_PROPERTY points to
     * it.
     */
    public final static Property<ObjectBoxAuthTriplet> id = new Property<>(__INSTANCE, 4, 5, long.class, "id", true, "id");

    /**
     * Entries are in ordinal order, so each property's position equals its ordinal.
     */
    public final static Property<ObjectBoxAuthTriplet>[] __ALL_PROPERTIES = new Property[]{
        tileId,
        randA,
        randT,
        sresT,
        id
    };

    public final static Property<ObjectBoxAuthTriplet> __ID_PROPERTY = id;

    @Override
    public Property<ObjectBoxAuthTriplet>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxAuthTriplet> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxAuthTriplet> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxAuthTriplet> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxAuthTriplet> getEntityClass() {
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

    /**
     * Reads getId, the same field the cursor's put sets after a write.
     */
    @Internal
    public static final class ObjectBoxAuthTripletIdGetter implements IdGetter<ObjectBoxAuthTriplet> {
        @Override
        public long getId(ObjectBoxAuthTriplet object) {
            return object.getId();
        }
    }

}
