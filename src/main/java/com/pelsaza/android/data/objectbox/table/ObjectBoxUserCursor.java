/*
 * Writes ObjectBoxUser entities through a native cursor bound to a transaction. put sends all four
 * strings in one collect call, then the timestamp with the key in a second call, and stores the
 * returned key on the entity. The nested Factory is how the store creates this cursor.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxUserCursor extends Cursor<ObjectBoxUser> {
  private static final ObjectBoxUser_.ObjectBoxUserIdGetter ID_GETTER = ObjectBoxUser_.__ID_GETTER;

  private static final int __ID_id = ObjectBoxUser_.id.id;

  private static final int __ID_email = ObjectBoxUser_.email.id;

  private static final int __ID_fullName = ObjectBoxUser_.fullName.id;

  private static final int __ID_imageUrl = ObjectBoxUser_.imageUrl.id;

  private static final int __ID_lastModifiedTimestamp = ObjectBoxUser_.lastModifiedTimestamp.id;

  public ObjectBoxUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxUser_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxUser entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ObjectBoxUser entity) {
    String id = entity.getId();
    // A null string gets property id 0, so that field is left out of the write.
    int idPropertyId = id != null ? __ID_id : 0;
    String email = entity.getEmail();
    int emailPropertyId = email != null ? __ID_email : 0;
    String fullName = entity.getFullName();
    int fullNamePropertyId = fullName != null ? __ID_fullName : 0;
    String imageUrl = entity.getImageUrl();
    int imageUrlPropertyId = imageUrl != null ? __ID_imageUrl : 0;

    // PUT_FLAG_FIRST starts the put. The four string slots exactly fit id, email, fullName and
    // imageUrl, so one call covers them all.
    collect400000(cursor, 0, PUT_FLAG_FIRST, idPropertyId, id, emailPropertyId, email, fullNamePropertyId, fullName, imageUrlPropertyId, imageUrl);

    long lastModifiedTimestamp = entity.getLastModifiedTimestamp();
    // This call takes only long values and ends the put with PUT_FLAG_COMPLETE. The timestamp is
    // always written because a primitive long cannot be null; the unused slots pass property id 0.
    long dbId = collect004000(cursor, entity.getDbId(), PUT_FLAG_COMPLETE, __ID_lastModifiedTimestamp, lastModifiedTimestamp, 0, 0L, 0, 0L, 0, 0L);

    // The stored key goes back onto the entity, so the next put of it updates rather than inserts.
    entity.setDbId(dbId);
    return dbId;
  }

  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxUser> {
    @Override
    public Cursor<ObjectBoxUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ObjectBoxUserCursor(tx, cursor, boxStore);
    }
  }
}
