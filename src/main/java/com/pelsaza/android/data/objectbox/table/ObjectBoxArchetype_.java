/*
 * Describes the ObjectBoxArchetype entity to ObjectBox: its stored name, entity id 27, seven
 * property descriptors, dbId as the object id, the cursor factory and id getter, and one to-one
 * relation to ObjectBoxMediaResource. The relation descriptor iconToOne ties together this entity,
 * the target's __INSTANCE and the iconToOneId column, and it reaches the entity's iconToOne field
 * through a getter. Like the property fields, it is declared after __INSTANCE so it is never built
 * with a null owner.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class ObjectBoxArchetype_ implements EntityInfo<ObjectBoxArchetype> {

    public static final String __DB_NAME = "ObjectBoxArchetype";

    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "ObjectBoxArchetype";

    public static final Class<ObjectBoxArchetype> __ENTITY_CLASS = ObjectBoxArchetype.class;
    public static final CursorFactory<ObjectBoxArchetype> __CURSOR_FACTORY = new ObjectBoxArchetypeCursor.Factory();
    @Internal
    static final ObjectBoxArchetypeIdGetter __ID_GETTER = new ObjectBoxArchetypeIdGetter();
    public final static ObjectBoxArchetype_ __INSTANCE = new ObjectBoxArchetype_();

    /**
     * Ordinal and property id differ here: code is at ordinal 0 with property id 2, while property
     * id 1 belongs to viewType at ordinal 5, so ordinals and ids must not be assumed equal.
     */
    public final static Property<ObjectBoxArchetype> code = new Property<>(__INSTANCE, 0, 2, String.class, "code");

    public final static Property<ObjectBoxArchetype> displayName = new Property<>(__INSTANCE, 1, 3, String.class, "displayName");

    public final static Property<ObjectBoxArchetype> description = new Property<>(__INSTANCE, 2, 4, String.class, "description");

    /**
     * tags is a List in Java, stored as a String column through StringListConverter.
     */
    public final static Property<ObjectBoxArchetype> tags = new Property<>(__INSTANCE, 3, 5, String.class, "tags", false, "tags", StringListConverter.class, List.class);

    /**
     * dbId, not code, is the id property; the true flag with the column name marks it as such.
     */
    public final static Property<ObjectBoxArchetype> dbId = new Property<>(__INSTANCE, 4, 6, long.class, "dbId", true, "dbId");

    public final static Property<ObjectBoxArchetype> viewType = new Property<>(__INSTANCE, 5, 1, int.class, "viewType");

    /**
     * Holds the id of the ObjectBoxMediaResource that the iconToOne relation below points to.
     */
    public final static Property<ObjectBoxArchetype> iconToOneId = new Property<>(__INSTANCE, 6, 7, long.class, "iconToOneId", true);

    /**
     * Array order follows the ordinals 0 to 6, not the property ids, which run 2, 3, 4, 5, 6, 1,
     * 7.
     */
    public final static Property<ObjectBoxArchetype>[] __ALL_PROPERTIES = new Property[]{
        code,
        displayName,
        description,
        tags,
        dbId,
        viewType,
        iconToOneId
    };

    public final static Property<ObjectBoxArchetype> __ID_PROPERTY = dbId;

    @Override
    public Property<ObjectBoxArchetype>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxArchetype> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxArchetype> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxArchetype> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxArchetype> getEntityClass() {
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
     * The relation reads the ToOne held in the entity's iconToOne field and uses iconToOneId as
     * the column that stores its target.
     */
    public final static RelationInfo<ObjectBoxArchetype, ObjectBoxMediaResource> iconToOne = new RelationInfo<>(__INSTANCE, ObjectBoxMediaResource_.__INSTANCE, iconToOneId, new ToOneGetter<ObjectBoxArchetype, ObjectBoxMediaResource>() {
            @Override
            public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxArchetype entity) {
                return entity.iconToOne;
            }
        });

    @Internal
    public static final class ObjectBoxArchetypeIdGetter implements IdGetter<ObjectBoxArchetype> {
        @Override
        public long getId(ObjectBoxArchetype object) {
            return object.getDbId();
        }
    }

}
