/*
 * Describes the ObjectBoxCoverageLevel entity to ObjectBox: its names, its entity ID, five
 * properties with dbId as the ID property, the cursor factory, the ID getter and a many-to-many
 * relation with ObjectBoxSubscriptionFeature. ObjectBoxCoverageLevelCursor caches the property IDs
 * defined here. Static fields initialise in text order. __INSTANCE must therefore precede the
 * properties and the relation, and __ALL_PROPERTIES must follow the properties it lists.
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

/**
 * Properties for entity "ObjectBoxCoverageLevel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxCoverageLevel_ implements EntityInfo<ObjectBoxCoverageLevel> {

  public static final String __ENTITY_NAME = "ObjectBoxCoverageLevel";

  public static final String __DB_NAME = "ObjectBoxCoverageLevel";

  public static final int __ENTITY_ID = 51;

  public static final Class<ObjectBoxCoverageLevel> __ENTITY_CLASS = ObjectBoxCoverageLevel.class;

  public static final CursorFactory<ObjectBoxCoverageLevel> __CURSOR_FACTORY = new ObjectBoxCoverageLevelCursor.Factory();

  @Internal
  static final ObjectBoxCoverageLevelIdGetter __ID_GETTER = new ObjectBoxCoverageLevelIdGetter();

  public final static ObjectBoxCoverageLevel_ __INSTANCE = new ObjectBoxCoverageLevel_();

  /**
   * The double property with ID 1, which the cursor passes as the double pair of collect313311.
   */
  public final static Property<ObjectBoxCoverageLevel> value = new Property<>(__INSTANCE, 0, 1, double.class, "value");

  public final static Property<ObjectBoxCoverageLevel> currency = new Property<>(__INSTANCE, 1, 2, String.class, "currency");

  public final static Property<ObjectBoxCoverageLevel> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

  /**
   * Declared boolean; the cursor stores it as 1 or 0 in a long slot.
   */
  public final static Property<ObjectBoxCoverageLevel> isPremium = new Property<>(__INSTANCE, 3, 4, boolean.class, "isPremium");

  /**
   * The ID property, flagged true; __ID_PROPERTY and the ID getter both resolve to it.
   */
  public final static Property<ObjectBoxCoverageLevel> dbId = new Property<>(__INSTANCE, 4, 5, long.class, "dbId", true, "dbId");

  @SuppressWarnings("unchecked")
  public final static Property<ObjectBoxCoverageLevel>[] __ALL_PROPERTIES = new Property[] {
    value,
    currency,
    name,
    isPremium,
    dbId
  };

  public final static Property<ObjectBoxCoverageLevel> __ID_PROPERTY = dbId;

  // to-many relations:

  /** (ID: 8) */
  public final static RelationInfo<ObjectBoxCoverageLevel, ObjectBoxSubscriptionFeature> subscriptionFeatures = new RelationInfo<>(__INSTANCE, ObjectBoxSubscriptionFeature_.__INSTANCE,
      new ToManyGetter<ObjectBoxCoverageLevel, ObjectBoxSubscriptionFeature>() {
          @Override
          public List<ObjectBoxSubscriptionFeature> getToMany(ObjectBoxCoverageLevel entity) {
              return entity.subscriptionFeatures;
          }
      },
      new ToManyGetter<ObjectBoxSubscriptionFeature, ObjectBoxCoverageLevel>() {
          @Override
          public List<ObjectBoxCoverageLevel> getToMany(ObjectBoxSubscriptionFeature entity) {
              return entity.getCoverageLevels();
          }
      },
      8);

  @Override
  public Property<ObjectBoxCoverageLevel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxCoverageLevel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ObjectBoxCoverageLevel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxCoverageLevel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxCoverageLevel> getEntityClass() {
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
  public static final class ObjectBoxCoverageLevelIdGetter implements IdGetter<ObjectBoxCoverageLevel> {
    @Override
    public long getId(ObjectBoxCoverageLevel object) {
      return object.getDbId();
    }
  }
}
