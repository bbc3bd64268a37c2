/*
 * Writes ObjectBoxUserNodeRelation entities through a native cursor bound to a transaction. put
 * sends the four string fields in a first collect call, then the converted mode, the timestamp and
 * the key in a closing call. The per-cursor modeConverter turns the Mode enum into its stored
 * string. The nested Factory is how the store builds this cursor.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.UserNodeRelation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxUserNodeRelationCursor extends Cursor<ObjectBoxUserNodeRelation> {
  private static final ObjectBoxUserNodeRelation_.ObjectBoxUserNodeRelationIdGetter ID_GETTER = ObjectBoxUserNodeRelation_.__ID_GETTER;

  private static final int __ID_id = ObjectBoxUserNodeRelation_.id.id;

  private static final int __ID_nodeId = ObjectBoxUserNodeRelation_.nodeId.id;

  private static final int __ID_userId = ObjectBoxUserNodeRelation_.userId.id;

  private static final int __ID_otherUserId = ObjectBoxUserNodeRelation_.otherUserId.id;

  private static final int __ID_mode = ObjectBoxUserNodeRelation_.mode.id;

  private static final int __ID_lastModifiedTimestamp = ObjectBoxUserNodeRelation_.lastModifiedTimestamp.id;

  /**
   * Each cursor holds its own converter instance and uses it to turn Mode into the string value
   * that is written.
   */
  private final UserNodeRelationModeConverter modeConverter = new UserNodeRelationModeConverter();

  public ObjectBoxUserNodeRelationCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxUserNodeRelation_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxUserNodeRelation entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ObjectBoxUserNodeRelation entity) {
    String id = entity.getId();
    // As with the other string fields, null maps to property id 0, so the value is skipped rather
    // than stored.
    int idPropertyId = id != null ? __ID_id : 0;
    String nodeId = entity.getNodeId();
    int nodeIdPropertyId = nodeId != null ? __ID_nodeId : 0;
    String userId = entity.getUserId();
    int userIdPropertyId = userId != null ? __ID_userId : 0;
    String otherUserId = entity.getOtherUserId();
    int otherUserIdPropertyId = otherUserId != null ? __ID_otherUserId : 0;

    // The four string relation fields fill the four string slots of the opening call, which is
    // marked PUT_FLAG_FIRST.
    collect400000(cursor, 0, PUT_FLAG_FIRST, idPropertyId, id, nodeIdPropertyId, nodeId, userIdPropertyId, userId, otherUserIdPropertyId, otherUserId);

    UserNodeRelation.Mode mode = entity.getMode();
    int modePropertyId = mode != null ? __ID_mode : 0;
    // The converter runs only for a non-null mode. A null mode keeps property id 0 and a null
    // value and is never passed to convertToDatabaseValue.
    String convertedMode = modePropertyId != 0 ? modeConverter.convertToDatabaseValue(mode) : null;

    // This single closing call carries the converted mode in the first string slot and
    // lastModifiedTimestamp in the first long slot, with property id 0 in every other slot.
    // PUT_FLAG_COMPLETE ends the put, and the returned key is written back to dbId.
    long dbId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE, modePropertyId, convertedMode, 0, null, 0, null, 0, null, __ID_lastModifiedTimestamp, entity.getLastModifiedTimestamp(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

    entity.setDbId(dbId);
    return dbId;
  }

  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxUserNodeRelation> {
    @Override
    public Cursor<ObjectBoxUserNodeRelation> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new ObjectBoxUserNodeRelationCursor(tx, cursor, boxStore);
    }
  }
}
