/*
 * Describes the ObjectBoxProduct entity to ObjectBox: its name and model id, a Property for each
 * stored field, the id property and two relations. Each Property pairs an ordinal, which is its
 * index in __ALL_PROPERTIES, with a model id fixed in the schema, so the two need not match.
 * ObjectBox reads this metadata through the EntityInfo getters, each of which returns a static
 * field, and builds cursors through __CURSOR_FACTORY. Static fields initialise top to bottom, so
 * __INSTANCE is created before the properties that take it, and the properties exist before the
 * array and relations that list them.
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

/**
 * Properties for entity "ObjectBoxProduct". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxProduct_ implements EntityInfo<ObjectBoxProduct> {

    public static final String __DB_NAME = "ObjectBoxProduct";

    /**
     * Model id of the entity, handed out by getEntityId.
     */
    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "ObjectBoxProduct";

    public static final Class<ObjectBoxProduct> __ENTITY_CLASS = ObjectBoxProduct.class;
    public static final CursorFactory<ObjectBoxProduct> __CURSOR_FACTORY =
            new ObjectBoxProductCursor.Factory();

    /**
     * Supplies the key ObjectBox uses for a product by reading getDbId, the same field the dbId
     * property maps.
     */
    @Internal
    static final ObjectBoxProductIdGetter __ID_GETTER = new ObjectBoxProductIdGetter();

    public static final ObjectBoxProduct_ __INSTANCE = new ObjectBoxProduct_();

    /**
     * Ordinal 0 and model id 1. Ordinals follow the order in __ALL_PROPERTIES while ids follow the
     * model; productFriendlyName, for example, is at index 2 but has id 14.
     */
    public static final Property<ObjectBoxProduct> code =
            new Property<>(__INSTANCE, 0, 1, String.class, "code");

    public static final Property<ObjectBoxProduct> displayName =
            new Property<>(__INSTANCE, 1, 2, String.class, "displayName");

    public static final Property<ObjectBoxProduct> productFriendlyName =
            new Property<>(__INSTANCE, 2, 14, String.class, "productFriendlyName");

    /**
     * Stored as a String column while the entity field is a List; LongListConverter converts
     * between the two in both directions.
     */
    public static final Property<ObjectBoxProduct> archetypeGroups = new Property<>(__INSTANCE, 3, 3, String.class, "archetypeGroups", false, "archetypeGroups", LongListConverter.class, List.class);

    public static final Property<ObjectBoxProduct> description =
            new Property<>(__INSTANCE, 4, 5, String.class, "description");

    public static final Property<ObjectBoxProduct> lastModifiedTimestamp =
            new Property<>(__INSTANCE, 5, 6, long.class, "lastModifiedTimestamp");

    /**
     * Same pattern as archetypeGroups, with IntListConverter doing the conversion between the
     * String column and the List.
     */
    public static final Property<ObjectBoxProduct> songIds = new Property<>(__INSTANCE, 6, 7, String.class, "songIds", false, "songIds", IntListConverter.class, List.class);

    public static final Property<ObjectBoxProduct> fcc =
            new Property<>(__INSTANCE, 7, 12, String.class, "fcc");

    public static final Property<ObjectBoxProduct> ic =
            new Property<>(__INSTANCE, 8, 13, String.class, "ic");

    public static final Property<ObjectBoxProduct> ncc_taiwan =
            new Property<>(__INSTANCE, 9, 17, String.class, "ncc_taiwan");

    public static final Property<ObjectBoxProduct> hardware_model =
            new Property<>(__INSTANCE, 10, 18, String.class, "hardware_model");

    /**
     * The key column; __ID_PROPERTY points here and the id getter reads the same value through
     * getDbId.
     */
    public static final Property<ObjectBoxProduct> dbId = new Property<>(__INSTANCE, 11, 8, long.class, "dbId", true, "dbId");

    /**
     * Holds the target id of the portfolioToOne relation declared below, which is built on this
     * column.
     */
    public static final Property<ObjectBoxProduct> portfolioToOneId = new Property<>(__INSTANCE, 12, 11, long.class, "portfolioToOneId", true);

    /**
     * Each Property's ordinal equals its index here, from code at 0 up to portfolioToOneId at 12.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxProduct>[] __ALL_PROPERTIES = new Property[]{
            code,
            displayName,
            productFriendlyName,
            archetypeGroups,
            description,
            lastModifiedTimestamp,
            songIds,
            fcc,
            ic,
            ncc_taiwan,
            hardware_model,
            dbId,
            portfolioToOneId
    };

    public static final Property<ObjectBoxProduct> __ID_PROPERTY = dbId;

    /**
     * To-one link to ObjectBoxPortfolioResources backed by portfolioToOneId; the getter hands
     * ObjectBox the entity's ToOne field so it can read and set the target.
     */
    public static final RelationInfo<ObjectBoxProduct, ObjectBoxPortfolioResources> portfolioToOne = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE,
            portfolioToOneId, new ToOneGetter<ObjectBoxProduct, ObjectBoxPortfolioResources>() {
        @Override
        public ToOne<ObjectBoxPortfolioResources> getToOne(ObjectBoxProduct entity) {
            return entity.portfolioToOne;
        }
    });

    /**
     * Standalone to-many to ObjectBoxCapability with no column of its own; 7 is its relation id in
     * the model, and the getter exposes the entity's list through getCapabilities.
     */
    public static final RelationInfo<ObjectBoxProduct, ObjectBoxCapability> capabilities = new RelationInfo<>(__INSTANCE, ObjectBoxCapability_.__INSTANCE, new ToManyGetter<ObjectBoxProduct, ObjectBoxCapability>() {
        @Override
        public List<ObjectBoxCapability> getToMany(ObjectBoxProduct entity) {
            return entity.getCapabilities();
        }
    }, 7);

    @Override
    public Property<ObjectBoxProduct>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxProduct> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxProduct> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxProduct> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxProduct> getEntityClass() {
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

    @Internal
    public static final class ObjectBoxProductIdGetter implements IdGetter<ObjectBoxProduct> {
        @Override
        public long getId(ObjectBoxProduct object) {
            return object.getDbId();
        }
    }
}
