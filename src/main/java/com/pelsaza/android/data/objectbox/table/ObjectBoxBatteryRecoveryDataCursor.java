/*
 * Writes an ObjectBoxBatteryRecoveryData with one native put that carries nodeId, state, event and
 * timestamp, then copies the assigned id back onto the entity. A null String or enum field is
 * passed with property id 0, which marks that slot unused so the column is left out. For example,
 * a null event gives __id3 = 0, the converter is skipped and the event column is not written. The
 * Factory is the way the store obtains this cursor.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.BatteryRecoveryData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes ObjectBoxBatteryRecoveryData rows; state and event go through their converters.
 */
public final class ObjectBoxBatteryRecoveryDataCursor extends Cursor<ObjectBoxBatteryRecoveryData> {
  /**
   * ObjectBoxBatteryRecoveryData_ hands out this factory. Each cursor it builds has its own
   * converter instances.
   */
  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxBatteryRecoveryData> {
    @Override
    public Cursor<ObjectBoxBatteryRecoveryData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new ObjectBoxBatteryRecoveryDataCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final ObjectBoxBatteryRecoveryData_.ObjectBoxBatteryRecoveryDataIdGetter ID_GETTER = ObjectBoxBatteryRecoveryData_.__ID_GETTER;

  /**
   * Called only when the value is non-null, because put checks the matching id first.
   */
  private final BatteryRecoveryStateConverter stateConverter = new BatteryRecoveryStateConverter();
  private final BatteryRecoveryEventConverter eventConverter = new BatteryRecoveryEventConverter();

  /**
   * Property ids read once from the entity info, so the put writes into the columns the model
   * declares.
   */
  private static final int __ID_nodeId = ObjectBoxBatteryRecoveryData_.nodeId.id;
  private static final int __ID_state = ObjectBoxBatteryRecoveryData_.state.id;
  private static final int __ID_event = ObjectBoxBatteryRecoveryData_.event.id;
  private static final int __ID_timestamp = ObjectBoxBatteryRecoveryData_.timestamp.id;

  public ObjectBoxBatteryRecoveryDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxBatteryRecoveryData_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ObjectBoxBatteryRecoveryData entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ObjectBoxBatteryRecoveryData entity) {
    String nodeId = entity.getNodeId();
    int __id1 = nodeId != null ? __ID_nodeId : 0;
    BatteryRecoveryData.State state = entity.getState();
    int __id2 = state != null ? __ID_state : 0;
    BatteryRecoveryData.Event event = entity.getEvent();
    int __id3 = event != null ? __ID_event : 0;

    // Slots with property id 0 are unused, including the fourth String slot and all trailing
    // numeric pairs. Only timestamp is passed with its id regardless of the entity's values.
    long __insertedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, nodeId, __id2, __id2 != 0 ? stateConverter.convertToDatabaseValue(state) : null,
            __id3, __id3 != 0 ? eventConverter.convertToDatabaseValue(event) : null, 0, null,
            __ID_timestamp, entity.getTimestamp(), 0, 0L, 0, 0L,
            0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

    // Sets the assigned id, so putting the same object again updates this row.
    entity.setDbId(__insertedId);
    return __insertedId;
  }
}
