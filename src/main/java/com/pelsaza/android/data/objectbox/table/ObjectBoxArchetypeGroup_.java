/*
 * Describes the ObjectBoxArchetypeGroup entity to ObjectBox through EntityInfo. It gives the
 * stored name, entity id 26, five property descriptors, the property used as the object id, and
 * the cursor factory and id getter the library calls when reading and writing objects. All values
 * are static constants, so every getter returns the same shared object. The descriptors are
 * declared after __INSTANCE because each one takes it as its owning entity, and declaring them
 * earlier would hand them a null owner.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class ObjectBoxArchetypeGroup_ implements EntityInfo<ObjectBoxArchetypeGroup> {

    public static final String __DB_NAME = "ObjectBoxArchetypeGroup";

    public static final int __ENTITY_ID = 26;
    public static final String __ENTITY_NAME = "ObjectBoxArchetypeGroup";

    public static final Class<ObjectBoxArchetypeGroup> __ENTITY_CLASS = ObjectBoxArchetypeGroup.class;
    public static final CursorFactory<ObjectBoxArchetypeGroup> __CURSOR_FACTORY = new ObjectBoxArchetypeGroupCursor.Factory();
    @Internal
    static final ObjectBoxArchetypeGroupIdGetter __ID_GETTER = new ObjectBoxArchetypeGroupIdGetter();
    public final static ObjectBoxArchetypeGroup_ __INSTANCE = new ObjectBoxArchetypeGroup_();

    /**
     * The property named id is a plain long column (ordinal 0, property id 1) and is not the
     * object id; dbId is.
     */
    public final static Property<ObjectBoxArchetypeGroup> id = new Property<>(__INSTANCE, 0, 1, long.class, "id");

    public final static Property<ObjectBoxArchetypeGroup> displayName = new Property<>(__INSTANCE, 1, 2, String.class, "displayName");

    /**
     * archetypeCodes is a List in Java that StringListConverter maps to a String column, which is
     * why the String type, the converter and the List custom type are all passed.
     */
    public final static Property<ObjectBoxArchetypeGroup> archetypeCodes = new Property<>(__INSTANCE, 2, 3, String.class, "archetypeCodes", false, "archetypeCodes", StringListConverter.class, List.class);

    public final static Property<ObjectBoxArchetypeGroup> code = new Property<>(__INSTANCE, 3, 4, String.class, "code");

    /**
     * The true flag with the column name marks dbId as the id property, and both __ID_PROPERTY and
     * the id getter point back to it.
     */
    public final static Property<ObjectBoxArchetypeGroup> dbId = new Property<>(__INSTANCE, 4, 5, long.class, "dbId", true, "dbId");

    /**
     * Entries sit in ordinal order from 0 to 4, so each property's position in this array equals
     * its ordinal.
     */
    public final static Property<ObjectBoxArchetypeGroup>[] __ALL_PROPERTIES = new Property[]{
        id,
        displayName,
        archetypeCodes,
        code,
        dbId
    };

    public final static Property<ObjectBoxArchetypeGroup> __ID_PROPERTY = dbId;

    @Override
    public Property<ObjectBoxArchetypeGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxArchetypeGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxArchetypeGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxArchetypeGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxArchetypeGroup> getEntityClass() {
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
     * Reads dbId through getDbId, so the id the library sees matches __ID_PROPERTY and not the
     * plain id column.
     */
    @Internal
    public static final class ObjectBoxArchetypeGroupIdGetter implements IdGetter<ObjectBoxArchetypeGroup> {
        @Override
        public long getId(ObjectBoxArchetypeGroup object) {
            return object.getDbId();
        }
    }

}
