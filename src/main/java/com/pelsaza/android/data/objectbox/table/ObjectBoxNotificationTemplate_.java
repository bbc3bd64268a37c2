/*
 * Describes the ObjectBoxNotificationTemplate entity to ObjectBox: its store name, entity id, two
 * string properties plus the id property, an id reader and the cursor factory. Every static field
 * is built once at class load and handed back unchanged by the EntityInfo getters.
 * ObjectBoxNotificationTemplateCursor takes its property ids and id getter from here. The entity
 * has no relations.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ObjectBoxNotificationTemplate_ implements EntityInfo<ObjectBoxNotificationTemplate> {

  public static final String __DB_NAME = "ObjectBoxNotificationTemplate";

  public static final int __ENTITY_ID = 41;

  public static final String __ENTITY_NAME = "ObjectBoxNotificationTemplate";

  public static final Class<ObjectBoxNotificationTemplate> __ENTITY_CLASS = ObjectBoxNotificationTemplate.class;

  public static final CursorFactory<ObjectBoxNotificationTemplate> __CURSOR_FACTORY = new ObjectBoxNotificationTemplateCursor.Factory();

  @Internal
  static final ObjectBoxNotificationTemplateIdGetter __ID_GETTER = new ObjectBoxNotificationTemplateIdGetter();

  /**
   * This must stay above the Property fields, because static fields initialize in source order and
   * would otherwise get a null entity.
   */
  public static final ObjectBoxNotificationTemplate_ __INSTANCE = new ObjectBoxNotificationTemplate_();

  public static final Property<ObjectBoxNotificationTemplate> templateName = new Property<>(__INSTANCE, 0, 1, String.class, "templateName");

  public static final Property<ObjectBoxNotificationTemplate> jsonString = new Property<>(__INSTANCE, 1, 2, String.class, "jsonString");

  /**
   * The id property, third in __ALL_PROPERTIES (position 2, id 3). The cursor reads it with
   * getDbId and writes the assigned id back with setDbId.
   */
  public static final Property<ObjectBoxNotificationTemplate> dbId = new Property<>(__INSTANCE, 2, 3, long.class, "dbId", true, "dbId");

  @SuppressWarnings("unchecked")
  public static final Property<ObjectBoxNotificationTemplate>[] __ALL_PROPERTIES = new Property[]{
      templateName,
      jsonString,
      dbId
  };

  public static final Property<ObjectBoxNotificationTemplate> __ID_PROPERTY = dbId;

  @Override
  public Property<ObjectBoxNotificationTemplate>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxNotificationTemplate> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ObjectBoxNotificationTemplate> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxNotificationTemplate> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxNotificationTemplate> getEntityClass() {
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
   * Returned by getIdGetter and held by ObjectBoxNotificationTemplateCursor, whose getId delegates
   * to it.
   */
  @Internal
  public static final class ObjectBoxNotificationTemplateIdGetter implements IdGetter<ObjectBoxNotificationTemplate> {
    @Override
    public long getId(ObjectBoxNotificationTemplate object) {
      return object.getDbId();
    }
  }
}
