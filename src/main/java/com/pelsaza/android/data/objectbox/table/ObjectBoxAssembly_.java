/*
 * Describes the ObjectBoxAssembly entity to ObjectBox: its stored name, entity id 12, three
 * property descriptors with id as the object id, the cursor factory, the id getter and a to-many
 * relation minorLines to ObjectBoxMinorLine. ObjectBoxAssemblyCursor reads its property ids and id
 * getter from these fields, and its put saves minorLines through the list this relation's getter
 * returns. Every getter returns a shared static value.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class ObjectBoxAssembly_ implements EntityInfo<ObjectBoxAssembly> {

    public static final String __DB_NAME = "ObjectBoxAssembly";

    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "ObjectBoxAssembly";

    public static final Class<ObjectBoxAssembly> __ENTITY_CLASS = ObjectBoxAssembly.class;
    public static final CursorFactory<ObjectBoxAssembly> __CURSOR_FACTORY = new ObjectBoxAssemblyCursor.Factory();
    @Internal
    static final ObjectBoxAssemblyIdGetter __ID_GETTER = new ObjectBoxAssemblyIdGetter();
    public final static ObjectBoxAssembly_ __INSTANCE = new ObjectBoxAssembly_();

    /**
     * productGroupCode is the only string column, and ObjectBoxAssemblyCursor.put leaves it out
     * when null.
     */
    public final static Property<ObjectBoxAssembly> productGroupCode = new Property<>(__INSTANCE, 0, 1, String.class, "productGroupCode");

    /**
     * lastModifiedTimestamp fills the first long slot of the cursor's collect call.
     */
    public final static Property<ObjectBoxAssembly> lastModifiedTimestamp = new Property<>(__INSTANCE, 1, 2, long.class, "lastModifiedTimestamp");

    /**
     * The true flag with the column name marks id as the object id; it sits last, at ordinal 2
     * with property id 3.
     */
    public final static Property<ObjectBoxAssembly> id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

    public final static Property<ObjectBoxAssembly>[] __ALL_PROPERTIES = new Property[]{
        productGroupCode,
        lastModifiedTimestamp,
        id
    };

    public final static Property<ObjectBoxAssembly> __ID_PROPERTY = id;

    @Override
    public Property<ObjectBoxAssembly>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxAssembly> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxAssembly> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxAssembly> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxAssembly> getEntityClass() {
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
     * A standalone to-many relation with relation id 1, whose getter hands the library the
     * entity's minorLines list.
     */
    public final static RelationInfo<ObjectBoxAssembly, ObjectBoxMinorLine> minorLines = new RelationInfo<>(__INSTANCE, ObjectBoxMinorLine_.__INSTANCE,
        new ToManyGetter<ObjectBoxAssembly, ObjectBoxMinorLine>() {
                @Override
                public List<ObjectBoxMinorLine> getToMany(ObjectBoxAssembly entity) {
                    return entity.minorLines;
                }
            }, 1);

    /**
     * Returns the id property value, so the cursor's put and the library agree on which field
     * holds the object id.
     */
    @Internal
    public static final class ObjectBoxAssemblyIdGetter implements IdGetter<ObjectBoxAssembly> {
        @Override
        public long getId(ObjectBoxAssembly object) {
            return object.getId();
        }
    }

}
