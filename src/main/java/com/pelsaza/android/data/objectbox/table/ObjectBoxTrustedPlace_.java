/*
 * Describes the ObjectBoxTrustedPlace entity to the store: its names, entity id, nine Property
 * descriptors, the key property, how to read the key from an object, and which factory builds its
 * cursor. The EntityInfo getters only return these static fields. ObjectBoxTrustedPlaceCursor
 * takes its property ids from the descriptors declared here.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ObjectBoxTrustedPlace_ implements EntityInfo<ObjectBoxTrustedPlace> {
  public static final String __DB_NAME = "ObjectBoxTrustedPlace";

  public static final int __ENTITY_ID = 40;

  public static final String __ENTITY_NAME = "ObjectBoxTrustedPlace";

  public static final Class<ObjectBoxTrustedPlace> __ENTITY_CLASS = ObjectBoxTrustedPlace.class;

  public static final CursorFactory<ObjectBoxTrustedPlace> __CURSOR_FACTORY = new ObjectBoxTrustedPlaceCursor.Factory();

  @Internal
  static final ObjectBoxTrustedPlaceIdGetter __ID_GETTER = new ObjectBoxTrustedPlaceIdGetter();

  /**
   * Static fields initialise in textual order. This instance must come before the Property fields
   * that pass it; if it were moved below them, they would receive null.
   */
  public static final ObjectBoxTrustedPlace_ __INSTANCE = new ObjectBoxTrustedPlace_();

  /**
   * The arguments are the entity info, the ordinal (its position in __ALL_PROPERTIES), the
   * property id the cursor writes with, the Java type and the name. This id is an ordinary string
   * property, not the entity key.
   */
  public static final Property<ObjectBoxTrustedPlace> id = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 0, 1, String.class, "id");

  public static final Property<ObjectBoxTrustedPlace> userUuid = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 1, 2, String.class, "userUuid");

  public static final Property<ObjectBoxTrustedPlace> address = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 2, 3, String.class, "address");

  public static final Property<ObjectBoxTrustedPlace> label = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 3, 4, String.class, "label");

  public static final Property<ObjectBoxTrustedPlace> type = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 4, 5, String.class, "type");

  /**
   * latitude and longitude are doubles and radius is a float, which is why the cursor needs
   * separate double and float slots for them.
   */
  public static final Property<ObjectBoxTrustedPlace> latitude = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 5, 6, double.class, "latitude");

  public static final Property<ObjectBoxTrustedPlace> longitude = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 6, 7, double.class, "longitude");

  public static final Property<ObjectBoxTrustedPlace> radius = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 7, 8, float.class, "radius");

  /**
   * The extra true marks dbId as the id property. It is the long key the cursor passes to put and
   * writes back afterwards.
   */
  public static final Property<ObjectBoxTrustedPlace> dbId = new Property<ObjectBoxTrustedPlace>(__INSTANCE, 8, 9, long.class, "dbId", true, "dbId");

  /**
   * Elements are listed in ordinal order, 0 through 8, so each property's ordinal matches its
   * index here.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ObjectBoxTrustedPlace>[] __ALL_PROPERTIES = new Property[]{
      id,
      userUuid,
      address,
      label,
      type,
      latitude,
      longitude,
      radius,
      dbId
  };

  /**
   * getIdProperty and the id getter both resolve to dbId, so lookups by key use this long rather
   * than the string id.
   */
  public static final Property<ObjectBoxTrustedPlace> __ID_PROPERTY = dbId;

  @SuppressWarnings("unchecked")
  @Override
  public Property<ObjectBoxTrustedPlace>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxTrustedPlace> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObjectBoxTrustedPlace> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<ObjectBoxTrustedPlace> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxTrustedPlace> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class ObjectBoxTrustedPlaceIdGetter implements IdGetter<ObjectBoxTrustedPlace> {
    /**
     * Reads the long key directly from the entity. ObjectBoxTrustedPlaceCursor.getId delegates
     * here.
     */
    @Override
    public long getId(ObjectBoxTrustedPlace object) {
      return object.getDbId();
    }
  }
}
