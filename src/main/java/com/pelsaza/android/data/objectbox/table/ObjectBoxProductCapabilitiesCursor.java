/*
 * Writes ObjectBoxProductCapabilities objects into ObjectBox. put turns the entity's nine boolean
 * fields into 1 or 0 values, keyed by property ids taken from ObjectBoxProductCapabilities_, and
 * sends them in two collect calls. It then stores the returned id back in the entity, attaches the
 * store and applies the products relation. The nested Factory is the cursor factory that
 * ObjectBoxProductCapabilities_ hands out.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for working with a specific entity type (ObjectBoxProductCapabilities).
 * Makes CRUD (create, read, update, delete) operations on {@link ObjectBoxProductCapabilities} possible.
 */
public final class ObjectBoxProductCapabilitiesCursor extends Cursor<ObjectBoxProductCapabilities> {
  private final static ObjectBoxProductCapabilities_.ObjectBoxProductCapabilitiesIdGetter ID_GETTER = ObjectBoxProductCapabilities_.__ID_GETTER;

  /**
   * These are property ids, not array positions: showActivationEducationScreen has id 10 while
   * dbId has 9, so values must be written under these constants.
   */
  private final static int __ID_disassociateUxEnabled = ObjectBoxProductCapabilities_.disassociateUxEnabled.id;
  private final static int __ID_canProgramSongs = ObjectBoxProductCapabilities_.canProgramSongs.id;
  private final static int __ID_canDoubleTap = ObjectBoxProductCapabilities_.canDoubleTap.id;
  private final static int __ID_replaceUxEnabled = ObjectBoxProductCapabilities_.replaceUxEnabled.id;
  private final static int __ID_doubleTapSuppressedByDefault = ObjectBoxProductCapabilities_.doubleTapSuppressedByDefault.id;
  private final static int __ID_showMedVolume = ObjectBoxProductCapabilities_.showMedVolume.id;
  private final static int __ID_isRingable = ObjectBoxProductCapabilities_.isRingable.id;
  private final static int __ID_showPowerTip = ObjectBoxProductCapabilities_.showPowerTip.id;
  private final static int __ID_showActivationEducationScreen = ObjectBoxProductCapabilities_.showActivationEducationScreen.id;

  public ObjectBoxProductCapabilitiesCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
    super(tx, rawCursor, ObjectBoxProductCapabilities_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxProductCapabilities entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of this object within its box.
   */
  @Override
  public final long put(ObjectBoxProductCapabilities entity) {
    // First of the two calls for one object: flag 1 starts the put and flag 2 in the next call
    // completes it. Unused string and byte slots go in as id 0 with null, and the trailing id-0
    // pairs are unused float and double slots.
    collect313311(this.cursor, 0, 1, 0, null, 0, null, 0, null, 0, null,
            __ID_disassociateUxEnabled, entity.getDisassociateUxEnabled() ? 1 : 0,
            __ID_canProgramSongs, entity.getCanProgramSongs() ? 1 : 0,
            __ID_canDoubleTap, entity.getCanDoubleTap() ? 1 : 0,
            __ID_replaceUxEnabled, entity.getReplaceUxEnabled() ? 1 : 0,
            __ID_doubleTapSuppressedByDefault, entity.getDoubleTapSuppressedByDefault() ? 1 : 0,
            __ID_showMedVolume, entity.getShowMedVolume() ? 1 : 0,
            0, 0.0F,
            0, 0.0);

    // Passes the entity's current dbId and returns the id the row ends up with; the final 0, 0
    // pair fills an unused slot.
    long insertedId = collect004000(this.cursor, entity.getDbId(), 2,
            __ID_isRingable, entity.isRingable() ? 1 : 0,
            __ID_showPowerTip, entity.getShowPowerTip() ? 1 : 0,
            __ID_showActivationEducationScreen, entity.getShowActivationEducationScreen() ? 1 : 0,
            0, 0);
    // Writing the id back lets a later put of the same object address the same row.
    entity.setDbId(insertedId);
    attachEntity(entity);
    // Runs after the id is set, so changes to the products list are linked to this row's id.
    checkApplyToManyToDb(entity.products, ObjectBoxProduct.class);
    return insertedId;
  }
  private void attachEntity(ObjectBoxProductCapabilities entity) {
    // Sets the store on the entity on every put, whether the row is new or updated.
    entity.__boxStore = boxStoreForEntities;
  }

  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxProductCapabilities> {
    @Override
    public Cursor<ObjectBoxProductCapabilities> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ObjectBoxProductCapabilitiesCursor(tx, cursor, boxStore);
    }
  }
}
