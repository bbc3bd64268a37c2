/*
 * Writes ObjectBoxTrustedPlace entities into the store through a native cursor bound to a
 * transaction. put streams the entity's fields across three chained collect calls and returns the
 * stored key. The nested Factory is how the store builds this cursor for the entity type. Property
 * ids come from the descriptors in ObjectBoxTrustedPlace_.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxTrustedPlaceCursor extends Cursor<ObjectBoxTrustedPlace> {
  private static final ObjectBoxTrustedPlace_.ObjectBoxTrustedPlaceIdGetter ID_GETTER = ObjectBoxTrustedPlace_.__ID_GETTER;

  /**
   * Each __ID_ constant is the property id from ObjectBoxTrustedPlace_; for example, userUuid
   * resolves to 2. A put passes 0 in its place to leave that property out.
   */
  private static final int __ID_id = ObjectBoxTrustedPlace_.id.id;

  private static final int __ID_userUuid = ObjectBoxTrustedPlace_.userUuid.id;

  private static final int __ID_address = ObjectBoxTrustedPlace_.address.id;

  private static final int __ID_label = ObjectBoxTrustedPlace_.label.id;

  private static final int __ID_type = ObjectBoxTrustedPlace_.type.id;

  private static final int __ID_latitude = ObjectBoxTrustedPlace_.latitude.id;

  private static final int __ID_longitude = ObjectBoxTrustedPlace_.longitude.id;

  private static final int __ID_radius = ObjectBoxTrustedPlace_.radius.id;

  public ObjectBoxTrustedPlaceCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxTrustedPlace_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxTrustedPlace entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ObjectBoxTrustedPlace entity) {
    String id = entity.getId();
    // A null string gets property id 0, so the collect call skips that field instead of writing a
    // value.
    int idPropertyId = id != null ? __ID_id : 0;
    String userUuid = entity.getUserUuid();
    int userUuidPropertyId = userUuid != null ? __ID_userUuid : 0;
    String address = entity.getAddress();
    int addressPropertyId = address != null ? __ID_address : 0;
    String label = entity.getLabel();
    int labelPropertyId = label != null ? __ID_label : 0;

    // PUT_FLAG_FIRST opens a multi-call put, and this call fills the four string slots with four
    // of the five string properties.
    collect400000(cursor, 0, PUT_FLAG_FIRST, idPropertyId, id, userUuidPropertyId, userUuid, addressPropertyId, address, labelPropertyId, label);

    String type = entity.getType();
    int typePropertyId = type != null ? __ID_type : 0;

    // The middle call has no flag. It carries type in a string slot, radius in the float slot and
    // latitude in the double slot.
    collect313311(cursor, 0, 0, typePropertyId, type, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __ID_radius, entity.getRadius(), __ID_latitude, entity.getLatitude());

    // Longitude needs a second double slot, so a last call carries it. It passes the entity's
    // dbId, ends the put with PUT_FLAG_COMPLETE and returns the stored key.
    long dbId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, __ID_longitude, entity.getLongitude());

    // Writing the key back lets a later put of the same object update this row rather than add
    // another.
    entity.setDbId(dbId);
    return dbId;
  }

  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxTrustedPlace> {
    @Override
    public Cursor<ObjectBoxTrustedPlace> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ObjectBoxTrustedPlaceCursor(tx, cursor, boxStore);
    }
  }
}
