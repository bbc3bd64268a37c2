/*
 * Describes the ObjectBoxUser entity to the store: its names, entity id, six Property descriptors,
 * the key property, the id getter and the factory for ObjectBoxUserCursor. Each EntityInfo getter
 * only returns one of these static fields. The cursor reads its property ids from the descriptors
 * declared here.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ObjectBoxUser_ implements EntityInfo<ObjectBoxUser> {
  public static final String __DB_NAME = "ObjectBoxUser";

  public static final int __ENTITY_ID = 13;

  public static final String __ENTITY_NAME = "ObjectBoxUser";

  public static final Class<ObjectBoxUser> __ENTITY_CLASS = ObjectBoxUser.class;

  public static final CursorFactory<ObjectBoxUser> __CURSOR_FACTORY = new ObjectBoxUserCursor.Factory();

  @Internal
  static final ObjectBoxUserIdGetter __ID_GETTER = new ObjectBoxUserIdGetter();

  /**
   * This must stay above the Property fields that pass it, because static initialisation follows
   * declaration order and would otherwise hand them null.
   */
  public static final ObjectBoxUser_ __INSTANCE = new ObjectBoxUser_();

  /**
   * The arguments are the entity info, the ordinal, the property id the cursor writes with, the
   * Java type and the name. This string id is not the entity key.
   */
  public static final Property<ObjectBoxUser> id = new Property<ObjectBoxUser>(__INSTANCE, 0, 1, String.class, "id");

  public static final Property<ObjectBoxUser> email = new Property<ObjectBoxUser>(__INSTANCE, 1, 2, String.class, "email");

  public static final Property<ObjectBoxUser> fullName = new Property<ObjectBoxUser>(__INSTANCE, 2, 3, String.class, "fullName");

  public static final Property<ObjectBoxUser> imageUrl = new Property<ObjectBoxUser>(__INSTANCE, 3, 4, String.class, "imageUrl");

  public static final Property<ObjectBoxUser> lastModifiedTimestamp = new Property<ObjectBoxUser>(__INSTANCE, 4, 5, long.class, "lastModifiedTimestamp");

  /**
   * The extra true marks dbId as the id property, the long key that the cursor's put receives and
   * writes back.
   */
  public static final Property<ObjectBoxUser> dbId = new Property<ObjectBoxUser>(__INSTANCE, 5, 6, long.class, "dbId", true, "dbId");

  @SuppressWarnings("unchecked")
  public static final Property<ObjectBoxUser>[] __ALL_PROPERTIES = new Property[]{
      id,
      email,
      fullName,
      imageUrl,
      lastModifiedTimestamp,
      dbId
  };

  public static final Property<ObjectBoxUser> __ID_PROPERTY = dbId;

  @SuppressWarnings("unchecked")
  @Override
  public Property<ObjectBoxUser>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxUser> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxUser> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<ObjectBoxUser> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxUser> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class ObjectBoxUserIdGetter implements IdGetter<ObjectBoxUser> {
    /**
     * Reads the long key directly from the entity for ObjectBoxUserCursor.getId.
     */
    @Override
    public long getId(ObjectBoxUser object) {
      return object.getDbId();
    }
  }
}
