/*
 * Describes the ObjectBoxNotificationIcon entity to ObjectBox: its store name and entity id, its
 * three properties, which one holds the id, how to read an id from an object, how to build a
 * cursor, and its two relations. Every static field is built once at class load, and each
 * EntityInfo getter hands back one of them, so all callers share the same objects. Queries use the
 * Property fields. The relation fields describe a to-one link to a media resource and a backlink
 * from notifications that point at this icon.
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

public final class ObjectBoxNotificationIcon_ implements EntityInfo<ObjectBoxNotificationIcon> {

  public static final String __DB_NAME = "ObjectBoxNotificationIcon";

  public static final int __ENTITY_ID = 46;

  public static final String __ENTITY_NAME = "ObjectBoxNotificationIcon";

  public static final Class<ObjectBoxNotificationIcon> __ENTITY_CLASS = ObjectBoxNotificationIcon.class;

  public static final CursorFactory<ObjectBoxNotificationIcon> __CURSOR_FACTORY = new ObjectBoxNotificationIconCursor.Factory();

  @Internal
  static final ObjectBoxNotificationIconIdGetter __ID_GETTER = new ObjectBoxNotificationIconIdGetter();

  /**
   * This must stay above the Property and RelationInfo fields. Static fields initialize in source
   * order, so if it came later they would be built with a null entity.
   */
  public static final ObjectBoxNotificationIcon_ __INSTANCE = new ObjectBoxNotificationIcon_();

  /**
   * The first number is the position in __ALL_PROPERTIES and the second is the property id used
   * when writing. Here they differ by one: dbId sits at position 1 and has id 2.
   */
  public static final Property<ObjectBoxNotificationIcon> archetypeCode = new Property<>(__INSTANCE, 0, 1, String.class, "archetypeCode");

  public static final Property<ObjectBoxNotificationIcon> dbId = new Property<>(__INSTANCE, 1, 2, long.class, "dbId", true, "dbId");

  /**
   * Holds the id of the linked ObjectBoxMediaResource, and imageToOne below keeps its target in
   * this value.
   */
  public static final Property<ObjectBoxNotificationIcon> imageToOneId = new Property<>(__INSTANCE, 2, 3, long.class, "imageToOneId", true);

  @SuppressWarnings("unchecked")
  public static final Property<ObjectBoxNotificationIcon>[] __ALL_PROPERTIES = new Property[]{
      archetypeCode,
      dbId,
      imageToOneId
  };

  public static final Property<ObjectBoxNotificationIcon> __ID_PROPERTY = dbId;

  /**
   * To-one relation: the getter gives ObjectBox the entity's imageToOne holder, whose target id is
   * stored in imageToOneId.
   */
  public static final RelationInfo<ObjectBoxNotificationIcon, ObjectBoxMediaResource> imageToOne = new RelationInfo<>(__INSTANCE, ObjectBoxMediaResource_.__INSTANCE, imageToOneId, new ToOneGetter<ObjectBoxNotificationIcon, ObjectBoxMediaResource>() {
    @Override
    public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxNotificationIcon entity) {
      return entity.imageToOne;
    }
  });

  /**
   * Backlink that lists each ObjectBoxNotification whose iconToOneId equals this icon's id. The
   * second getter returns the notification-side ToOne, so changes to the list can set or clear
   * that link.
   */
  public static final RelationInfo<ObjectBoxNotificationIcon, ObjectBoxNotification> notifications = new RelationInfo<>(__INSTANCE, ObjectBoxNotification_.__INSTANCE, new ToManyGetter<ObjectBoxNotificationIcon, ObjectBoxNotification>() {
    @Override
    public List<ObjectBoxNotification> getToMany(ObjectBoxNotificationIcon entity) {
      return entity.notifications;
    }
  }, ObjectBoxNotification_.iconToOneId, new ToOneGetter<ObjectBoxNotification, ObjectBoxNotificationIcon>() {
    @Override
    public ToOne<ObjectBoxNotificationIcon> getToOne(ObjectBoxNotification entity) {
      return entity.iconToOne;
    }
  });

  @Override
  public Property<ObjectBoxNotificationIcon>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxNotificationIcon> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ObjectBoxNotificationIcon> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxNotificationIcon> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxNotificationIcon> getEntityClass() {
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
  public static final class ObjectBoxNotificationIconIdGetter implements IdGetter<ObjectBoxNotificationIcon> {
    @Override
    public long getId(ObjectBoxNotificationIcon object) {
      return object.getDbId();
    }
  }
}
