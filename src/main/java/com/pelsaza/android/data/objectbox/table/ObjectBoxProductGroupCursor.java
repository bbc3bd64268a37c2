/*
 * Saves ObjectBoxProductGroup objects in the same steps as the product cursor. It stores a pending
 * portfolio target, sends the fields in three chained collect calls, sets the returned id on the
 * entity, attaches the store and then applies to-many changes. Two lists are turned into strings
 * before sending, and both booleans travel as 1 or 0. The two to-many lists both target
 * ObjectBoxActivationInstruction and are applied one after the other.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link ObjectBoxProductGroup}.
 * <p>
 * DO NOT REFERENCE DIRECTLY
 * Used internally.
 */
public final class ObjectBoxProductGroupCursor extends Cursor<ObjectBoxProductGroup> {
  private static final ObjectBoxProductGroup_.ObjectBoxProductGroupIdGetter ID_GETTER = ObjectBoxProductGroup_.__ID_GETTER;

  /**
   * Per-cursor converters that turn the productCodes and archetypeGroupIds lists into strings;
   * they are not called when the list is null.
   */
  private final StringListConverter productCodesConverter = new StringListConverter();

  private final LongListConverter archetypeGroupIdsConverter = new LongListConverter();

  /**
   * Ids come from ObjectBoxProductGroup_ and do not follow field order: minAppVersion has ordinal
   * 9 but id 11, and upsellDescription has id 17.
   */
  private static final int __ID_code = ObjectBoxProductGroup_.code.id;
  private static final int __ID_productCodes = ObjectBoxProductGroup_.productCodes.id;
  private static final int __ID_displayName = ObjectBoxProductGroup_.displayName.id;
  private static final int __ID_nickname = ObjectBoxProductGroup_.nickname.id;
  private static final int __ID_archetypeGroupIds = ObjectBoxProductGroup_.archetypeGroupIds.id;
  private static final int __ID_description = ObjectBoxProductGroup_.description.id;
  private static final int __ID_tileManufactured = ObjectBoxProductGroup_.tileManufactured.id;
  private static final int __ID_lastModifiedTimestamp = ObjectBoxProductGroup_.lastModifiedTimestamp.id;
  private static final int __ID_index = ObjectBoxProductGroup_.index.id;
  private static final int __ID_minAppVersion = ObjectBoxProductGroup_.minAppVersion.id;
  private static final int __ID_uiVisible = ObjectBoxProductGroup_.uiVisible.id;
  private static final int __ID_upsellDescription = ObjectBoxProductGroup_.upsellDescription.id;
  private static final int __ID_upsellProductGroupCode = ObjectBoxProductGroup_.upsellProductGroupCode.id;
  private static final int __ID_portfolioToOneId = ObjectBoxProductGroup_.portfolioToOneId.id;

  public ObjectBoxProductGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxProductGroup_.__INSTANCE, boxStore);
  }

  private void attachEntity(ObjectBoxProductGroup entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long getId(ObjectBoxProductGroup entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ObjectBoxProductGroup entity) {
    ToOne<ObjectBoxPortfolioResources> portfolioToOne = entity.portfolioToOne;
    // Storing a pending portfolio target first gives it an id before portfolioToOne.getTargetId is
    // read in the final collect call.
    if (portfolioToOne != null && portfolioToOne.internalRequiresPutTarget()) {
      Cursor<ObjectBoxPortfolioResources> targetCursor = getRelationTargetCursor(ObjectBoxPortfolioResources.class);
      try {
        portfolioToOne.internalPutTarget(targetCursor);
      } finally {
        // Closed in finally so that a failed target put still releases the target cursor.
        targetCursor.close();
      }
    }

    String code = entity.getCode();
    int __id1 = code != null ? __ID_code : 0;
    java.util.List<String> productCodes = entity.getProductCodes();
    int __id2 = productCodes != null ? __ID_productCodes : 0;
    String __productCodes = __id2 != 0 ? productCodesConverter.convertToDatabaseValue(productCodes) : null;
    String displayName = entity.getDisplayName();
    int __id3 = displayName != null ? __ID_displayName : 0;
    String nickname = entity.getNickname();
    // A null nickname sends (0, null), which leaves that property out of the record; every
    // reference-typed field here gets the same check.
    int __id4 = nickname != null ? __ID_nickname : 0;
    // First of three calls for one record; the flags go FIRST, then 0, then COMPLETE, and that
    // order must not change.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, code, __id2, __productCodes, __id3, displayName, __id4, nickname);
    java.util.List<Long> archetypeGroupIds = entity.getArchetypeGroupIds();
    int __id5 = archetypeGroupIds != null ? __ID_archetypeGroupIds : 0;
    String __archetypeGroupIds = __id5 != 0 ? archetypeGroupIdsConverter.convertToDatabaseValue(archetypeGroupIds) : null;
    String description = entity.getDescription();
    int __id6 = description != null ? __ID_description : 0;
    String minAppVersion = entity.getMinAppVersion();
    int __id10 = minAppVersion != null ? __ID_minAppVersion : 0;
    String upsellDescription = entity.getUpsellDescription();
    int __id11 = upsellDescription != null ? __ID_upsellDescription : 0;
    collect400000(cursor, 0, 0, __id5, __archetypeGroupIds, __id6, description, __id10, minAppVersion, __id11, upsellDescription);
    String upsellProductGroupCode = entity.getUpsellProductGroupCode();
    int __id12 = upsellProductGroupCode != null ? __ID_upsellProductGroupCode : 0;
    Boolean uiVisible = entity.getUiVisible();
    // uiVisible is a Boolean that may be null, so it gets its own id check just like the strings.
    int __id9 = uiVisible != null ? __ID_uiVisible : 0;
    // For uiVisible, __id9 != 0 is tested first so a null is never unboxed: null sends (0, 0),
    // while false sends (12, 0) and true sends (12, 1). The trailing zero pairs are unused slots.
    long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE, __id12, upsellProductGroupCode, 0, null, 0, null, 0, null, __ID_lastModifiedTimestamp, entity.getLastModifiedTimestamp(), __ID_portfolioToOneId, entity.portfolioToOne.getTargetId(), __ID_index, entity.getIndex(), __ID_tileManufactured, entity.getTileManufactured() ? 1 : 0, __id9, __id9 != 0 && uiVisible ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
    // The assigned id is written back before the to-many lists are applied, because they link to
    // this record.
    entity.setDbId(__assignedId);
    attachEntity(entity);

    // Both relations share the same target class and are applied in turn, only after the id
    // exists.
    checkApplyToManyToDb(entity.getPreActivationInstructions(), ObjectBoxActivationInstruction.class);
    checkApplyToManyToDb(entity.getTroubleshootTips(), ObjectBoxActivationInstruction.class);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxProductGroup> {
    @Override
    public Cursor<ObjectBoxProductGroup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ObjectBoxProductGroupCursor(tx, cursor, boxStore);
    }
  }
}
