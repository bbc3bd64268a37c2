/*
 * Saves ObjectBoxProduct objects through the native cursor handle kept by the base Cursor class. A
 * put does these steps in order. First it stores any pending portfolio target. Next it streams the
 * fields to the native side in three collect calls that open, continue and complete one record. It
 * then writes the returned id back onto the entity, attaches the store and applies pending
 * capability changes. List fields become strings through this cursor's own converters, and the
 * nested Factory builds a cursor for each transaction and handle.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link ObjectBoxProduct}.
 * <p>
 * DO NOT REFERENCE DIRECTLY
 * Used internally.
 */
public final class ObjectBoxProductCursor extends Cursor<ObjectBoxProduct> {
  /**
   * Shared id reader taken from the metadata class; getId only delegates to it.
   */
  private static final ObjectBoxProduct_.ObjectBoxProductIdGetter ID_GETTER = ObjectBoxProduct_.__ID_GETTER;

  /**
   * Each cursor owns its converters, and put calls them only for non-null lists.
   */
  private final LongListConverter archetypeGroupsConverter = new LongListConverter();

  private final IntListConverter songIdsConverter = new IntListConverter();

  /**
   * Property ids read from the metadata class; each value in a put is tagged with one of these, or
   * with 0 when the value is absent.
   */
  private static final int __ID_code = ObjectBoxProduct_.code.id;
  private static final int __ID_displayName = ObjectBoxProduct_.displayName.id;
  private static final int __ID_productFriendlyName = ObjectBoxProduct_.productFriendlyName.id;
  private static final int __ID_archetypeGroups = ObjectBoxProduct_.archetypeGroups.id;
  private static final int __ID_description = ObjectBoxProduct_.description.id;
  private static final int __ID_lastModifiedTimestamp = ObjectBoxProduct_.lastModifiedTimestamp.id;
  private static final int __ID_songIds = ObjectBoxProduct_.songIds.id;
  private static final int __ID_fcc = ObjectBoxProduct_.fcc.id;
  private static final int __ID_ic = ObjectBoxProduct_.ic.id;
  private static final int __ID_ncc_taiwan = ObjectBoxProduct_.ncc_taiwan.id;
  private static final int __ID_hardware_model = ObjectBoxProduct_.hardware_model.id;
  private static final int __ID_portfolioToOneId = ObjectBoxProduct_.portfolioToOneId.id;

  public ObjectBoxProductCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxProduct_.__INSTANCE, boxStore);
  }

  private void attachEntity(ObjectBoxProduct entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long getId(ObjectBoxProduct entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ObjectBoxProduct entity) {
    ToOne<ObjectBoxPortfolioResources> portfolioToOne = entity.portfolioToOne;
    // When the relation reports that its target still needs storing, that target is put first so
    // it has an id before getTargetId is read in the final collect call.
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
    // A null value sends property id 0, so that slot is left out of the record; a null code, for
    // example, sends the pair (0, null).
    int __id1 = code != null ? __ID_code : 0;
    String displayName = entity.getDisplayName();
    int __id2 = displayName != null ? __ID_displayName : 0;
    String productFriendlyName = entity.getProductFriendlyName();
    int __id3 = productFriendlyName != null ? __ID_productFriendlyName : 0;
    java.util.List<Long> archetypeGroups = entity.getArchetypeGroups();
    int __id4 = archetypeGroups != null ? __ID_archetypeGroups : 0;
    String __archetypeGroups = __id4 != 0 ? archetypeGroupsConverter.convertToDatabaseValue(archetypeGroups) : null;
    // PUT_FLAG_FIRST opens the record, the next call passes 0 and the last passes
    // PUT_FLAG_COMPLETE, so these three calls must stay in this order within one put.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, code, __id2, displayName, __id3, productFriendlyName, __id4, __archetypeGroups);
    String description = entity.getDescription();
    int __id5 = description != null ? __ID_description : 0;
    java.util.List<Integer> songIds = entity.getSongIds();
    int __id6 = songIds != null ? __ID_songIds : 0;
    String __songIds = __id6 != 0 ? songIdsConverter.convertToDatabaseValue(songIds) : null;
    String fcc = entity.getFcc();
    int __id8 = fcc != null ? __ID_fcc : 0;
    String ic = entity.getIc();
    int __id9 = ic != null ? __ID_ic : 0;
    collect400000(cursor, 0, 0, __id5, description, __id6, __songIds, __id8, fcc, __id9, ic);
    String ncc_taiwan = entity.getNcc_taiwan();
    int __id10 = ncc_taiwan != null ? __ID_ncc_taiwan : 0;
    String hardware_model = entity.getHardware_model();
    int __id11 = hardware_model != null ? __ID_hardware_model : 0;
    // Slots this entity does not need get id 0 and empty values; the entity's current dbId goes in
    // and the id the store assigned comes back.
    long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE, __id10, ncc_taiwan, __id11, hardware_model, 0, null, 0, null, __ID_lastModifiedTimestamp, entity.getLastModifiedTimestamp(), __ID_portfolioToOneId, entity.portfolioToOne.getTargetId(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setDbId(__assignedId);
    attachEntity(entity);

    // Capability links are applied only after the entity holds its assigned id and has been
    // attached.
    checkApplyToManyToDb(entity.getCapabilities(), ObjectBoxCapability.class);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxProduct> {
    @Override
    public Cursor<ObjectBoxProduct> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ObjectBoxProductCursor(tx, cursor, boxStore);
    }
  }
}
