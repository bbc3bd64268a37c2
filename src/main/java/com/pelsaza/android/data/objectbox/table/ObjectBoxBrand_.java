/*
 * Describes the ObjectBoxBrand entity to ObjectBox: its names, its entity ID, nine stored
 * properties with dbId as the ID property, the icon to-one relation, and the factory and ID getter
 * the store uses. ObjectBoxBrandCursor caches the property IDs defined here, and queries refer to
 * the Property constants. Static fields initialise in text order. __INSTANCE must therefore stay
 * above every Property that passes it, and the arrays must stay below the properties they list.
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

/**
 * Properties for entity "ObjectBoxBrand". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxBrand_ implements EntityInfo<ObjectBoxBrand> {

  public static final String __ENTITY_NAME = "ObjectBoxBrand";

  public static final String __DB_NAME = "ObjectBoxBrand";

  public static final int __ENTITY_ID = 20;

  public static final Class<ObjectBoxBrand> __ENTITY_CLASS = ObjectBoxBrand.class;

  public static final CursorFactory<ObjectBoxBrand> __CURSOR_FACTORY = new ObjectBoxBrandCursor.Factory();

  @Internal
  static final ObjectBoxBrandIdGetter __ID_GETTER = new ObjectBoxBrandIdGetter();

  public final static ObjectBoxBrand_ __INSTANCE = new ObjectBoxBrand_();

  /**
   * Each Property gets its ordinal, counted from 0 in the same order as __ALL_PROPERTIES, and its
   * property ID, counted from 1; cursors pass that ID to the collect calls.
   */
  public final static Property<ObjectBoxBrand> code = new Property<>(__INSTANCE, 0, 1, String.class, "code");

  public final static Property<ObjectBoxBrand> displayName = new Property<>(__INSTANCE, 1, 2, String.class, "displayName");

  /**
   * Stored as a String column but exposed as a List, converted through StringListConverter.
   */
  public final static Property<ObjectBoxBrand> productGroups = new Property<>(__INSTANCE, 2, 3, String.class, "productGroups", false, "productGroups", StringListConverter.class, List.class);

  public final static Property<ObjectBoxBrand> tier = new Property<>(__INSTANCE, 3, 4, long.class, "tier");

  public final static Property<ObjectBoxBrand> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");

  public final static Property<ObjectBoxBrand> index = new Property<>(__INSTANCE, 5, 6, long.class, "index");

  public final static Property<ObjectBoxBrand> lastModifiedTimestamp = new Property<>(__INSTANCE, 6, 7, long.class, "lastModifiedTimestamp");

  /**
   * The true flag marks this as the ID property, and __ID_PROPERTY points here.
   */
  public final static Property<ObjectBoxBrand> dbId = new Property<>(__INSTANCE, 7, 8, long.class, "dbId", true, "dbId");

  public final static Property<ObjectBoxBrand> iconToOneId = new Property<>(__INSTANCE, 8, 9, long.class, "iconToOneId", true);

  /**
   * Ties iconToOneId to ObjectBoxMediaResource, with a getter that returns the entity's ToOne so
   * the library can load or set the target.
   */
  public final static RelationInfo<ObjectBoxBrand, ObjectBoxMediaResource> iconToOne = new RelationInfo<>(__INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
      iconToOneId,
      new ToOneGetter<ObjectBoxBrand, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxBrand entity) {
          return entity.iconToOne;
        }
      }
  );

  @SuppressWarnings("unchecked")
  public final static Property<ObjectBoxBrand>[] __ALL_PROPERTIES = new Property[] {
    code,
    displayName,
    productGroups,
    tier,
    description,
    index,
    lastModifiedTimestamp,
    dbId,
    iconToOneId
  };

  public final static Property<ObjectBoxBrand> __ID_PROPERTY = dbId;

  @Override
  public Property<ObjectBoxBrand>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxBrand> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ObjectBoxBrand> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxBrand> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxBrand> getEntityClass() {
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
  public static final class ObjectBoxBrandIdGetter implements IdGetter<ObjectBoxBrand> {
    @Override
    public long getId(ObjectBoxBrand object) {
      return object.getDbId();
    }
  }
}
