/*
 * Describes the ObjectBoxNotificationPostAction entity to ObjectBox: store name, entity id, four
 * properties, the id property, an id reader, the cursor factory and a backlink to buttons. Every
 * static field is built once at class load and returned as-is by the EntityInfo getters.
 * ObjectBoxNotificationPostActionCursor reads the property ids and the id getter from here when it
 * writes objects. The actionParams property tells ObjectBox that a list field is stored as a
 * single converted string.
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

public final class ObjectBoxNotificationPostAction_ implements EntityInfo<ObjectBoxNotificationPostAction> {

  public static final String __DB_NAME = "ObjectBoxNotificationPostAction";

  public static final int __ENTITY_ID = 43;

  public static final String __ENTITY_NAME = "ObjectBoxNotificationPostAction";

  public static final Class<ObjectBoxNotificationPostAction> __ENTITY_CLASS = ObjectBoxNotificationPostAction.class;

  public static final CursorFactory<ObjectBoxNotificationPostAction> __CURSOR_FACTORY = new ObjectBoxNotificationPostActionCursor.Factory();

  @Internal
  static final ObjectBoxNotificationPostActionIdGetter __ID_GETTER = new ObjectBoxNotificationPostActionIdGetter();

  /**
   * This must come before the Property and RelationInfo fields. Static initialization runs in
   * source order, so otherwise they would receive a null entity.
   */
  public static final ObjectBoxNotificationPostAction_ __INSTANCE = new ObjectBoxNotificationPostAction_();

  public static final Property<ObjectBoxNotificationPostAction> localizedText = new Property<>(__INSTANCE, 0, 1, String.class, "localizedText");

  public static final Property<ObjectBoxNotificationPostAction> action = new Property<>(__INSTANCE, 1, 2, String.class, "action");

  /**
   * Stored as one string column: the extra arguments name StringListConverter and the List field
   * type. The cursor's put matches this by converting the list before it writes.
   */
  public static final Property<ObjectBoxNotificationPostAction> actionParams = new Property<>(__INSTANCE, 2, 3, String.class, "actionParams", false, "actionParams", StringListConverter.class, List.class);

  /**
   * The id property, last in __ALL_PROPERTIES at position 3 with property id 4.
   */
  public static final Property<ObjectBoxNotificationPostAction> dbId = new Property<>(__INSTANCE, 3, 4, long.class, "dbId", true, "dbId");

  @SuppressWarnings("unchecked")
  public static final Property<ObjectBoxNotificationPostAction>[] __ALL_PROPERTIES = new Property[]{
      localizedText,
      action,
      actionParams,
      dbId
  };

  public static final Property<ObjectBoxNotificationPostAction> __ID_PROPERTY = dbId;

  /**
   * Backlink that lists each ObjectBoxNotificationButton whose postActionToOneId points at this
   * action. The second getter returns the button-side ToOne, so saving changes to the buttons list
   * updates that link on each button.
   */
  public static final RelationInfo<ObjectBoxNotificationPostAction, ObjectBoxNotificationButton> buttons = new RelationInfo<>(__INSTANCE, ObjectBoxNotificationButton_.__INSTANCE, new ToManyGetter<ObjectBoxNotificationPostAction, ObjectBoxNotificationButton>() {
    @Override
    public List<ObjectBoxNotificationButton> getToMany(ObjectBoxNotificationPostAction entity) {
      return entity.buttons;
    }
  }, ObjectBoxNotificationButton_.postActionToOneId, new ToOneGetter<ObjectBoxNotificationButton, ObjectBoxNotificationPostAction>() {
    @Override
    public ToOne<ObjectBoxNotificationPostAction> getToOne(ObjectBoxNotificationButton entity) {
      return entity.postActionToOne;
    }
  });

  @Override
  public Property<ObjectBoxNotificationPostAction>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxNotificationPostAction> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ObjectBoxNotificationPostAction> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxNotificationPostAction> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxNotificationPostAction> getEntityClass() {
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
   * Shared with ObjectBoxNotificationPostActionCursor, whose getId delegates here.
   */
  @Internal
  public static final class ObjectBoxNotificationPostActionIdGetter implements IdGetter<ObjectBoxNotificationPostAction> {
    @Override
    public long getId(ObjectBoxNotificationPostAction object) {
      return object.getDbId();
    }
  }
}
