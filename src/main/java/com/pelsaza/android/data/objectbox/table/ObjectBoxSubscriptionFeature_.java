/*
 * Describes the ObjectBoxSubscriptionFeature entity to ObjectBox: a tier column, the dbId key and
 * a standalone to-many to ObjectBoxCoverageLevel. The tier is held in a String column and mapped
 * to the SubscriptionTier type by SubscriptionTierConverter, the same converter the cursor uses
 * when writing. ObjectBoxSubscriptionFeatureCursor takes the tier property id and __ID_GETTER from
 * here, and ObjectBox reads the rest through the EntityInfo getters, each of which returns a
 * static field.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.SubscriptionTier;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "ObjectBoxSubscriptionFeature". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxSubscriptionFeature_ implements EntityInfo<ObjectBoxSubscriptionFeature> {

    public static final String __DB_NAME = "ObjectBoxSubscriptionFeature";

    /**
     * Model id of this entity, handed out by getEntityId.
     */
    public static final int __ENTITY_ID = 50;

    public static final String __ENTITY_NAME = "ObjectBoxSubscriptionFeature";

    public static final Class<ObjectBoxSubscriptionFeature> __ENTITY_CLASS = ObjectBoxSubscriptionFeature.class;
    public static final CursorFactory<ObjectBoxSubscriptionFeature> __CURSOR_FACTORY =
            new ObjectBoxSubscriptionFeatureCursor.Factory();

    @Internal
    static final ObjectBoxSubscriptionFeatureIdGetter __ID_GETTER = new ObjectBoxSubscriptionFeatureIdGetter();

    public static final ObjectBoxSubscriptionFeature_ __INSTANCE = new ObjectBoxSubscriptionFeature_();

    /**
     * Ordinal 0, model id 1; the column is a String, and the last two arguments name the converter
     * and the SubscriptionTier type the entity sees.
     */
    public static final Property<ObjectBoxSubscriptionFeature> tier = new Property<>(__INSTANCE, 0, 1, String.class, "tier", false, "tier", SubscriptionTierConverter.class, SubscriptionTier.class);

    /**
     * The store key, ordinal 1 and model id 2; __ID_PROPERTY names it.
     */
    public static final Property<ObjectBoxSubscriptionFeature> dbId = new Property<>(__INSTANCE, 1, 2, long.class, "dbId", true, "dbId");

    /**
     * Each property's ordinal is its index here: tier at 0, dbId at 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxSubscriptionFeature>[] __ALL_PROPERTIES = new Property[]{
            tier,
            dbId
    };

    public static final Property<ObjectBoxSubscriptionFeature> __ID_PROPERTY = dbId;

    /**
     * A standalone to-many with no property column. The trailing 8 is its relation id in the
     * model. The cursor applies changes to entity.getCoverageLevels() after each put.
     */
    public static final RelationInfo<ObjectBoxSubscriptionFeature, ObjectBoxCoverageLevel> coverageLevels = new RelationInfo<>(__INSTANCE, ObjectBoxCoverageLevel_.__INSTANCE, new ToManyGetter<ObjectBoxSubscriptionFeature, ObjectBoxCoverageLevel>() {
        @Override
        public List<ObjectBoxCoverageLevel> getToMany(ObjectBoxSubscriptionFeature entity) {
            // The same list the cursor passes to checkApplyToManyToDb on each put.
            return entity.getCoverageLevels();
        }
    }, 8);

    @Override
    public Property<ObjectBoxSubscriptionFeature>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxSubscriptionFeature> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxSubscriptionFeature> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxSubscriptionFeature> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxSubscriptionFeature> getEntityClass() {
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

    /**
     * Reads getDbId, giving ObjectBox and the cursor the key of a feature.
     */
    @Internal
    public static final class ObjectBoxSubscriptionFeatureIdGetter implements IdGetter<ObjectBoxSubscriptionFeature> {
        @Override
        public long getId(ObjectBoxSubscriptionFeature object) {
            return object.getDbId();
        }
    }
}
