/*
 * Describes the ObjectBoxUserNodeRelation entity to the store: its names, entity id, seven
 * Property descriptors, the long key, the id getter and the cursor factory. The EntityInfo
 * overrides just return these static fields. The mode descriptor records both the converter and
 * the enum type, matching how ObjectBoxUserNodeRelationCursor converts mode before writing it.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.UserNodeRelation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ObjectBoxUserNodeRelation_ implements EntityInfo<ObjectBoxUserNodeRelation> {
  public static final String __DB_NAME = "ObjectBoxUserNodeRelation";

  public static final int __ENTITY_ID = 15;

  public static final String __ENTITY_NAME = "ObjectBoxUserNodeRelation";

  public static final Class<ObjectBoxUserNodeRelation> __ENTITY_CLASS = ObjectBoxUserNodeRelation.class;

  public static final CursorFactory<ObjectBoxUserNodeRelation> __CURSOR_FACTORY = new ObjectBoxUserNodeRelationCursor.Factory();

  @Internal
  static final ObjectBoxUserNodeRelationIdGetter __ID_GETTER = new ObjectBoxUserNodeRelationIdGetter();

  /**
   * This instance must be declared above the Property fields, because static initialisers run top
   * to bottom and each Property receives it.
   */
  public static final ObjectBoxUserNodeRelation_ __INSTANCE = new ObjectBoxUserNodeRelation_();

  /**
   * The arguments are the entity info, the ordinal, the property id used by the cursor, the Java
   * type and the name. This string id is a plain property, not the key.
   */
  public static final Property<ObjectBoxUserNodeRelation> id = new Property<ObjectBoxUserNodeRelation>(__INSTANCE, 0, 1, String.class, "id");

  public static final Property<ObjectBoxUserNodeRelation> nodeId = new Property<ObjectBoxUserNodeRelation>(__INSTANCE, 1, 2, String.class, "nodeId");

  public static final Property<ObjectBoxUserNodeRelation> userId = new Property<ObjectBoxUserNodeRelation>(__INSTANCE, 2, 3, String.class, "userId");

  public static final Property<ObjectBoxUserNodeRelation> otherUserId = new Property<ObjectBoxUserNodeRelation>(__INSTANCE, 3, 4, String.class, "otherUserId");

  /**
   * mode is stored as a String, but the descriptor names UserNodeRelationModeConverter and
   * UserNodeRelation.Mode, so it is tied to the same enum-to-string conversion the cursor applies
   * on put.
   */
  public static final Property<ObjectBoxUserNodeRelation> mode = new Property<ObjectBoxUserNodeRelation>(__INSTANCE, 4, 5, String.class, "mode", false, "mode", UserNodeRelationModeConverter.class, UserNodeRelation.Mode.class);

  public static final Property<ObjectBoxUserNodeRelation> lastModifiedTimestamp = new Property<ObjectBoxUserNodeRelation>(__INSTANCE, 5, 6, long.class, "lastModifiedTimestamp");

  /**
   * The true flag makes dbId the id property. It is the long key that put receives and writes
   * back.
   */
  public static final Property<ObjectBoxUserNodeRelation> dbId = new Property<ObjectBoxUserNodeRelation>(__INSTANCE, 6, 7, long.class, "dbId", true, "dbId");

  @SuppressWarnings("unchecked")
  public static final Property<ObjectBoxUserNodeRelation>[] __ALL_PROPERTIES = new Property[]{
      id,
      nodeId,
      userId,
      otherUserId,
      mode,
      lastModifiedTimestamp,
      dbId
  };

  /**
   * Both getIdProperty and the id getter use dbId, not the string id, as the entity key.
   */
  public static final Property<ObjectBoxUserNodeRelation> __ID_PROPERTY = dbId;

  @SuppressWarnings("unchecked")
  @Override
  public Property<ObjectBoxUserNodeRelation>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxUserNodeRelation> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxUserNodeRelation> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<ObjectBoxUserNodeRelation> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxUserNodeRelation> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class ObjectBoxUserNodeRelationIdGetter implements IdGetter<ObjectBoxUserNodeRelation> {
    /**
     * Returns the long key straight from the entity. ObjectBoxUserNodeRelationCursor.getId relies
     * on it.
     */
    @Override
    public long getId(ObjectBoxUserNodeRelation object) {
      return object.getDbId();
    }
  }
}
