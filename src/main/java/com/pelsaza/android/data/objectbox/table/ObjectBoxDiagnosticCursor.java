/*
 * Writes ObjectBoxDiagnostic objects in one collect call, keyed by the entity's getId. The call
 * holds the tileUuid and diagnosticData strings, the diagnosticTimestamp long and uploadedAlready
 * as 1 or 0. Unlike the other cursors here, it reads and writes the key through getId and setId,
 * and it neither attaches a store nor touches relations.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/** ObjectCursor instantiated by {@link ObjectBoxDiagnostic_}. */
public final class ObjectBoxDiagnosticCursor extends Cursor<ObjectBoxDiagnostic> {
  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxDiagnostic> {
    @Override
    public Cursor<ObjectBoxDiagnostic> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new ObjectBoxDiagnosticCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final ObjectBoxDiagnostic_.ObjectBoxDiagnosticIdGetter ID_GETTER = ObjectBoxDiagnostic_.__ID_GETTER;

  private static final int __ID_tileUuid = ObjectBoxDiagnostic_.tileUuid.id;
  private static final int __ID_diagnosticTimestamp = ObjectBoxDiagnostic_.diagnosticTimestamp.id;
  private static final int __ID_diagnosticData = ObjectBoxDiagnostic_.diagnosticData.id;
  private static final int __ID_uploadedAlready = ObjectBoxDiagnostic_.uploadedAlready.id;

  public ObjectBoxDiagnosticCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxDiagnostic_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxDiagnostic entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(ObjectBoxDiagnostic entity) {
    String tileUuid = entity.getTileUuid();
    // A null string gets property ID 0 and is left unwritten.
    int __id1 = tileUuid != null ? __ID_tileUuid : 0;
    String diagnosticData = entity.getDiagnosticData();
    int __id3 = diagnosticData != null ? __ID_diagnosticData : 0;

    // A key of 0 asks the store for a new ID, while any other key overwrites the object stored
    // under it; the returned ID is copied back with setId.
    long __insertedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, tileUuid, __id3, diagnosticData, 0, null, 0, null,
            __ID_diagnosticTimestamp, entity.getDiagnosticTimestamp(), __ID_uploadedAlready, entity.getUploadedAlready() ? 1L : 0L, 0, 0L,
            0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

    entity.setId(__insertedId);
    return __insertedId;
  }
}
