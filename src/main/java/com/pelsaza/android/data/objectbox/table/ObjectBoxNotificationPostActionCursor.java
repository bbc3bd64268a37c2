/*
 * Writes ObjectBoxNotificationPostAction objects into the store through an ObjectBox cursor. put
 * reads each field and leaves out any null ones, turns the actionParams list into one string with
 * StringListConverter, and writes all values in a single native call. It then stores the assigned
 * id on the object, attaches the store and saves pending changes to the buttons list. Factory lets
 * the store create this cursor for a transaction.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for "ObjectBoxNotificationPostAction".
 */
public final class ObjectBoxNotificationPostActionCursor extends Cursor<ObjectBoxNotificationPostAction> {
  private static final ObjectBoxNotificationPostAction_.ObjectBoxNotificationPostActionIdGetter ID_GETTER = ObjectBoxNotificationPostAction_.__ID_GETTER;


  /**
   * Each cursor has its own instance, and put uses it only when actionParams is not null.
   */
  private final StringListConverter actionParamsConverter = new StringListConverter();

  private static final int __ID_localizedText = ObjectBoxNotificationPostAction_.localizedText.id;
  private static final int __ID_action = ObjectBoxNotificationPostAction_.action.id;
  private static final int __ID_actionParams = ObjectBoxNotificationPostAction_.actionParams.id;

  public ObjectBoxNotificationPostActionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxNotificationPostAction_.__INSTANCE, boxStore);
  }

  private void attachEntity(ObjectBoxNotificationPostAction entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long getId(ObjectBoxNotificationPostAction entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ObjectBoxNotificationPostAction entity) {
    String localizedText = entity.getLocalizedText();
    // A property id of 0 tells the native call to skip that slot, so a null localizedText is left
    // out of the stored object rather than written.
    int __id1 = localizedText != null ? __ID_localizedText : 0;
    String action = entity.getAction();
    int __id2 = action != null ? __ID_action : 0;
    List<String> actionParams = entity.getActionParams();
    int __id3 = actionParams != null ? __ID_actionParams : 0;
    String actionParams2 = __id3 != 0 ? actionParamsConverter.convertToDatabaseValue(actionParams) : null;

    // A dbId of 0 marks a new object, and the store assigns its id. The two flags mark this one
    // call as the whole put, and the unused slots are passed with id 0.
    long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, localizedText, __id2, action, __id3, actionParams2,
        0, null, 0, 0L, 0, 0L, 0, 0L,
        0, 0, 0, 0, 0, 0,
        0, 0.0f, 0, 0.0);
    entity.setDbId(__assignedId);

    // The id must be set and the store attached before the buttons are saved, since each button's
    // back link needs this object's id.
    attachEntity(entity);
    checkApplyToManyToDb(entity.buttons, ObjectBoxNotificationButton.class);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxNotificationPostAction> {
    @Override
    public Cursor<ObjectBoxNotificationPostAction> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ObjectBoxNotificationPostActionCursor(tx, cursor, boxStore);
    }
  }
}
