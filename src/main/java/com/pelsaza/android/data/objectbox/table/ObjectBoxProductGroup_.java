/*
 * Describes the ObjectBoxProductGroup entity to ObjectBox. Each Property pairs a field with its
 * ordinal, its store id and its stored type, and the list properties also name a converter and the
 * List type they hold. ObjectBoxProductGroupCursor reads the store ids from these Property objects
 * and reads ids through __ID_GETTER. The framework reaches this data through the EntityInfo
 * methods at the bottom, which only return the static fields.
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

public final class ObjectBoxProductGroup_ implements EntityInfo<ObjectBoxProductGroup> {

    /**
     * The entity name and the database name are the same string here; getEntityName and getDbName
     * each return their own.
     */
    public static final String __ENTITY_NAME = "ObjectBoxProductGroup";

    public static final String __DB_NAME = "ObjectBoxProductGroup";

    public static final int __ENTITY_ID = 24;

    public static final Class<ObjectBoxProductGroup> __ENTITY_CLASS = ObjectBoxProductGroup.class;

    /**
     * One factory shared for this entity; it creates ObjectBoxProductGroupCursor instances on
     * demand.
     */
    public static final CursorFactory<ObjectBoxProductGroup> __CURSOR_FACTORY = new ObjectBoxProductGroupCursor.Factory();

    @Internal
    static final ObjectBoxProductGroupIdGetter __ID_GETTER = new ObjectBoxProductGroupIdGetter();

    /**
     * Must be created before the Property and RelationInfo fields below, because Java runs static
     * initializers in textual order and those fields pass __INSTANCE; moved lower, they would
     * receive null.
     */
    public final static ObjectBoxProductGroup_ __INSTANCE = new ObjectBoxProductGroup_();

    /**
     * The arguments after __INSTANCE are ordinal, store id, stored type and name, so code has
     * ordinal 0 and id 1.
     */
    public final static Property<ObjectBoxProductGroup> code = new Property<>(__INSTANCE, 0, 1, String.class, "code");
    /**
     * Stored as a String but exposed to the entity as a List, with StringListConverter translating
     * between the two; the false flag marks it as not the id property.
     */
    public final static Property<ObjectBoxProductGroup> productCodes = new Property<>(__INSTANCE, 1, 2, String.class, "productCodes", false, "productCodes", StringListConverter.class, java.util.List.class);
    public final static Property<ObjectBoxProductGroup> displayName = new Property<>(__INSTANCE, 2, 3, String.class, "displayName");

    public final static Property<ObjectBoxProductGroup> nickname = new Property<>(__INSTANCE, 3, 4, String.class, "nickname");
    public final static Property<ObjectBoxProductGroup> archetypeGroupIds = new Property<>(__INSTANCE, 4, 5, String.class, "archetypeGroupIds", false, "archetypeGroupIds", LongListConverter.class, java.util.List.class);

    public final static Property<ObjectBoxProductGroup> description = new Property<>(__INSTANCE, 5, 6, String.class, "description");
    public final static Property<ObjectBoxProductGroup> tileManufactured = new Property<>(__INSTANCE, 6, 7, boolean.class, "tileManufactured");
    public final static Property<ObjectBoxProductGroup> lastModifiedTimestamp = new Property<>(__INSTANCE, 7, 8, long.class, "lastModifiedTimestamp");
    public final static Property<ObjectBoxProductGroup> index = new Property<>(__INSTANCE, 8, 9, int.class, "index");
    /**
     * Ids skip 10 here, and later properties use 17, 18, 13 and 16, so ids must be copied as they
     * are rather than derived from ordinals.
     */
    public final static Property<ObjectBoxProductGroup> minAppVersion = new Property<>(__INSTANCE, 9, 11, String.class, "minAppVersion");
    public final static Property<ObjectBoxProductGroup> uiVisible = new Property<>(__INSTANCE, 10, 12, Boolean.class, "uiVisible");
    public final static Property<ObjectBoxProductGroup> upsellDescription = new Property<>(__INSTANCE, 11, 17, String.class, "upsellDescription");
    public final static Property<ObjectBoxProductGroup> upsellProductGroupCode = new Property<>(__INSTANCE, 12, 18, String.class, "upsellProductGroupCode");
    /**
     * The true flag marks dbId as the id property, which __ID_PROPERTY and the id getter both rely
     * on.
     */
    public final static Property<ObjectBoxProductGroup> dbId = new Property<>(__INSTANCE, 13, 13, long.class, "dbId", true, "dbId");

    /**
     * Holds the portfolio relation's target id; the cursor fills it from
     * portfolioToOne.getTargetId rather than from a field getter.
     */
    public final static Property<ObjectBoxProductGroup> portfolioToOneId = new Property<>(__INSTANCE, 14, 16, long.class, "portfolioToOneId", true);

    @SuppressWarnings("unchecked")
    public final static Property<ObjectBoxProductGroup>[] __ALL_PROPERTIES = new Property[]{
            code,
            productCodes,
            displayName,
            nickname,
            archetypeGroupIds,
            description,
            tileManufactured,
            lastModifiedTimestamp,
            index,
            minAppVersion,
            uiVisible,
            upsellDescription,
            upsellProductGroupCode,
            dbId,
            portfolioToOneId
    };

    /**
     * Declared after dbId so that it does not read a null during class initialization.
     */
    public final static Property<ObjectBoxProductGroup> __ID_PROPERTY = dbId;

    /**
     * To-one link from a product group to its portfolio resources, stored in portfolioToOneId and
     * reached through the entity's portfolioToOne field.
     */
    public final static RelationInfo<ObjectBoxProductGroup, ObjectBoxPortfolioResources> portfolioToOne = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, portfolioToOneId, new ToOneGetter<ObjectBoxProductGroup, ObjectBoxPortfolioResources>() {
        @Override
        public ToOne<ObjectBoxPortfolioResources> getToOne(ObjectBoxProductGroup entity) {
            return entity.portfolioToOne;
        }
    });
    /**
     * To-many link to activation instructions, read through the entity's list getter;
     * troubleshootTips below targets the same class through another getter and another trailing
     * number.
     */
    public final static RelationInfo<ObjectBoxProductGroup, ObjectBoxActivationInstruction> preActivationInstructions = new RelationInfo<>(__INSTANCE, ObjectBoxActivationInstruction_.__INSTANCE,
            new ToManyGetter<ObjectBoxProductGroup, ObjectBoxActivationInstruction>() {
                @Override
                public List<ObjectBoxActivationInstruction> getToMany(ObjectBoxProductGroup entity) {
                    return entity.getPreActivationInstructions();
                }
            }, 3);
    public final static RelationInfo<ObjectBoxProductGroup, ObjectBoxActivationInstruction> troubleshootTips = new RelationInfo<>(__INSTANCE, ObjectBoxActivationInstruction_.__INSTANCE,
            new ToManyGetter<ObjectBoxProductGroup, ObjectBoxActivationInstruction>() {
                @Override
                public List<ObjectBoxActivationInstruction> getToMany(ObjectBoxProductGroup entity) {
                    return entity.getTroubleshootTips();
                }
            }, 4);

    @SuppressWarnings("unchecked")
    @Override
    public Property<ObjectBoxProductGroup>[] getAllProperties() {
        // Returns the shared static array itself, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxProductGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxProductGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxProductGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxProductGroup> getEntityClass() {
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
    public static final class ObjectBoxProductGroupIdGetter implements IdGetter<ObjectBoxProductGroup> {
        @Override
        public long getId(ObjectBoxProductGroup object) {
            return object.getDbId();
        }
    }

}
