/*
 * Writes ObjectBoxCoverageLevel objects in a single collect call. Currency and name go in string
 * slots, isPremium goes in as a 1 or 0 long, and value fills the double slot. The returned ID is
 * stored back and the store attached, then pending subscriptionFeatures to-many changes are
 * applied.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/** ObjectCursor instantiated by {@link ObjectBoxCoverageLevel_}. */
public final class ObjectBoxCoverageLevelCursor extends Cursor<ObjectBoxCoverageLevel> {
  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxCoverageLevel> {
    @Override
    public Cursor<ObjectBoxCoverageLevel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new ObjectBoxCoverageLevelCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final ObjectBoxCoverageLevel_.ObjectBoxCoverageLevelIdGetter ID_GETTER = ObjectBoxCoverageLevel_.__ID_GETTER;

  private static final int __ID_value = ObjectBoxCoverageLevel_.value.id;
  private static final int __ID_currency = ObjectBoxCoverageLevel_.currency.id;
  private static final int __ID_name = ObjectBoxCoverageLevel_.name.id;
  private static final int __ID_isPremium = ObjectBoxCoverageLevel_.isPremium.id;

  public ObjectBoxCoverageLevelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxCoverageLevel_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxCoverageLevel entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(ObjectBoxCoverageLevel entity) {
    String currency = entity.getCurrency();
    // Local names follow the property IDs (currency 2, name 3); a null string gets ID 0 and is
    // skipped.
    int __id2 = currency != null ? __ID_currency : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;

    // FIRST and COMPLETE together make this one call the whole put; value fills the last, double
    // pair with no null check.
    long __insertedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id2, currency, __id3, name, 0, null, 0, null,
            __ID_isPremium, entity.isPremium() ? 1L : 0L, 0, 0L, 0, 0L,
            0, 0, 0, 0, 0, 0, 0, 0.0F, __ID_value, entity.getValue());

    entity.setDbId(__insertedId);
    attachEntity(entity);

    // Placed after setDbId so the relation update uses this object's stored ID.
    checkApplyToManyToDb(entity.subscriptionFeatures, ObjectBoxSubscriptionFeature.class);
    return __insertedId;
  }

  private void attachEntity(ObjectBoxCoverageLevel entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
