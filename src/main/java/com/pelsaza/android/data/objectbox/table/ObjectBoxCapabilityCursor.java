/*
 * Writes ObjectBoxCapability objects in one collect call that both starts and completes the put,
 * storing the name string and the two booleans as 1 or 0 longs. After the ID is written back and
 * the store attached, pending changes to the products to-many relation are applied.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/** ObjectCursor instantiated by {@link ObjectBoxCapability_}. */
public final class ObjectBoxCapabilityCursor extends Cursor<ObjectBoxCapability> {
  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxCapability> {
    @Override
    public Cursor<ObjectBoxCapability> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new ObjectBoxCapabilityCursor(tx, cursor, boxStoreForEntities);
    }
  }

  /**
   * IDs come through the shared getter in ObjectBoxCapability_, which reads getDbId.
   */
  private static final ObjectBoxCapability_.ObjectBoxCapabilityIdGetter ID_GETTER = ObjectBoxCapability_.__ID_GETTER;

  private static final int __ID_name = ObjectBoxCapability_.name.id;
  private static final int __ID_value = ObjectBoxCapability_.value.id;
  private static final int __ID_defaultValue = ObjectBoxCapability_.defaultValue.id;

  public ObjectBoxCapabilityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxCapability_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxCapability entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(ObjectBoxCapability entity) {
    String name = entity.getName();
    // A null name gets property ID 0 and is not written.
    int __id1 = name != null ? __ID_name : 0;

    // The key is the current dbId; 0 makes the store assign a new ID, which is returned.
    long __insertedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, name, 0, null, 0, null, 0, null,
            __ID_value, entity.getValue() ? 1L : 0L, __ID_defaultValue, entity.getDefaultValue() ? 1L : 0L, 0, 0L,
            0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

    entity.setDbId(__insertedId);
    attachEntity(entity);

    // Runs after setDbId so relation links refer to this object's stored ID.
    checkApplyToManyToDb(entity.products, ObjectBoxProduct.class);
    return __insertedId;
  }

  private void attachEntity(ObjectBoxCapability entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
