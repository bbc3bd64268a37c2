/*
 * Describes the ObjectBoxCapability entity to ObjectBox: its names, its entity ID, four properties
 * with dbId as the ID property, the cursor factory, the ID getter and a many-to-many relation with
 * ObjectBoxProduct. ObjectBoxCapabilityCursor reads its property IDs from here. Static
 * initialisation runs in text order, so __INSTANCE must stay above the properties and the relation
 * that take it.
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
 * Properties for entity "ObjectBoxCapability". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxCapability_ implements EntityInfo<ObjectBoxCapability> {

  public static final String __ENTITY_NAME = "ObjectBoxCapability";

  public static final String __DB_NAME = "ObjectBoxCapability";

  public static final int __ENTITY_ID = 49;

  public static final Class<ObjectBoxCapability> __ENTITY_CLASS = ObjectBoxCapability.class;

  public static final CursorFactory<ObjectBoxCapability> __CURSOR_FACTORY = new ObjectBoxCapabilityCursor.Factory();

  @Internal
  static final ObjectBoxCapabilityIdGetter __ID_GETTER = new ObjectBoxCapabilityIdGetter();

  public final static ObjectBoxCapability_ __INSTANCE = new ObjectBoxCapability_();

  public final static Property<ObjectBoxCapability> name = new Property<>(__INSTANCE, 0, 1, String.class, "name");

  /**
   * Declared boolean here, while the cursor stores it as 1 or 0 in a long slot.
   */
  public final static Property<ObjectBoxCapability> value = new Property<>(__INSTANCE, 1, 2, boolean.class, "value");

  public final static Property<ObjectBoxCapability> defaultValue = new Property<>(__INSTANCE, 2, 3, boolean.class, "defaultValue");

  /**
   * The true flag makes this the ID property; the cursor writes the assigned key into it through
   * setDbId.
   */
  public final static Property<ObjectBoxCapability> dbId = new Property<>(__INSTANCE, 3, 4, long.class, "dbId", true, "dbId");

  @SuppressWarnings("unchecked")
  public final static Property<ObjectBoxCapability>[] __ALL_PROPERTIES = new Property[] {
    name,
    value,
    defaultValue,
    dbId
  };

  public final static Property<ObjectBoxCapability> __ID_PROPERTY = dbId;

  // to-many relations:

  /** (ID: 7) */
  public final static RelationInfo<ObjectBoxCapability, ObjectBoxProduct> products = new RelationInfo<>(__INSTANCE, ObjectBoxProduct_.__INSTANCE,
      new ToManyGetter<ObjectBoxCapability, ObjectBoxProduct>() {
          @Override
          public List<ObjectBoxProduct> getToMany(ObjectBoxCapability entity) {
              return entity.products;
          }
      },
      new ToManyGetter<ObjectBoxProduct, ObjectBoxCapability>() {
          @Override
          public List<ObjectBoxCapability> getToMany(ObjectBoxProduct entity) {
              return entity.getCapabilities();
          }
      },
      7);

  @Override
  public Property<ObjectBoxCapability>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxCapability> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ObjectBoxCapability> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxCapability> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxCapability> getEntityClass() {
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
  public static final class ObjectBoxCapabilityIdGetter implements IdGetter<ObjectBoxCapability> {
    @Override
    public long getId(ObjectBoxCapability object) {
      return object.getDbId();
    }
  }
}
