/*
 * Writes ObjectBoxBrand objects into the store through the native cursor handle, using property
 * IDs read once from ObjectBoxBrand_. A put first stores any pending icon target through a cursor
 * for ObjectBoxMediaResource. It then streams the fields in three collect calls, which must run in
 * order from PUT_FLAG_FIRST to PUT_FLAG_COMPLETE. Finally it writes the returned ID and the store
 * back into the entity.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/** ObjectCursor instantiated by {@link ObjectBoxBrand_}. */
public final class ObjectBoxBrandCursor extends Cursor<ObjectBoxBrand> {
  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxBrand> {
    @Override
    public Cursor<ObjectBoxBrand> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new ObjectBoxBrandCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final ObjectBoxBrand_.ObjectBoxBrandIdGetter ID_GETTER = ObjectBoxBrand_.__ID_GETTER;

  private static final int __ID_code = ObjectBoxBrand_.code.id;
  private static final int __ID_displayName = ObjectBoxBrand_.displayName.id;
  private static final int __ID_productGroups = ObjectBoxBrand_.productGroups.id;
  private static final int __ID_tier = ObjectBoxBrand_.tier.id;
  private static final int __ID_description = ObjectBoxBrand_.description.id;
  private static final int __ID_index = ObjectBoxBrand_.index.id;
  private static final int __ID_lastModifiedTimestamp = ObjectBoxBrand_.lastModifiedTimestamp.id;
  private static final int __ID_iconToOneId = ObjectBoxBrand_.iconToOneId.id;

  /**
   * One converter per cursor turns the productGroups list into the String that its column holds.
   */
  private final StringListConverter productGroupsConverter = new StringListConverter();

  public ObjectBoxBrandCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxBrand_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxBrand entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(ObjectBoxBrand entity) {
    ToOne<ObjectBoxMediaResource> iconToOne = entity.iconToOne;
    // A new or changed ToOne target must be written first, so that its ID exists before
    // iconToOneId is stored below; the target cursor is closed even if that put throws.
    if (iconToOne != null && iconToOne.internalRequiresPutTarget()) {
      Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
      try {
        iconToOne.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    String code = entity.getCode();
    // A zero property ID tells the collect call to skip that slot, so a null string is left
    // unwritten.
    int __id1 = code != null ? __ID_code : 0;
    String displayName = entity.getDisplayName();
    int __id2 = displayName != null ? __ID_displayName : 0;
    List<String> productGroups = entity.getProductGroups();
    int __id3 = productGroups != null ? __ID_productGroups : 0;
    String description = entity.getDescription();
    int __id5 = description != null ? __ID_description : 0;

    // Opens the multi-step put with the four string slots; the key is 0 here because only the
    // completing call passes it.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id1, code, __id2, displayName, __id3, __id3 != 0 ? productGroupsConverter.convertToDatabaseValue(productGroups) : null, __id5, description);

    long __value = entity.getTier();
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_tier, __value, __ID_index, entity.getIndex(), __ID_lastModifiedTimestamp, entity.getLastModifiedTimestamp(),
            0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

    // The completing call passes dbId as the key and returns the stored ID, and a dbId of 0 makes
    // the store assign a new one. The icon target ID is read only now, after any target put above.
    long __insertedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
            0, null, 0, null, 0, null, 0, null,
            __ID_iconToOneId, entity.iconToOne.getTargetId(), 0, 0L, 0, 0L,
            0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

    entity.setDbId(__insertedId);
    // Gives the entity its store so its relations can resolve later.
    attachEntity(entity);
    return __insertedId;
  }

  private void attachEntity(ObjectBoxBrand entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
