/*
 * Writes ObjectBoxNotificationTemplate objects into the store. put reads the name and JSON text,
 * leaves out any that are null, writes them in one native call and sets the returned id on the
 * object. There are no relations, so nothing else is saved. Factory creates this cursor for a
 * transaction.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ObjectBoxNotificationTemplate".
 */
public final class ObjectBoxNotificationTemplateCursor extends Cursor<ObjectBoxNotificationTemplate> {
  private static final ObjectBoxNotificationTemplate_.ObjectBoxNotificationTemplateIdGetter ID_GETTER = ObjectBoxNotificationTemplate_.__ID_GETTER;


  private static final int __ID_templateName = ObjectBoxNotificationTemplate_.templateName.id;
  private static final int __ID_jsonString = ObjectBoxNotificationTemplate_.jsonString.id;

  public ObjectBoxNotificationTemplateCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxNotificationTemplate_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ObjectBoxNotificationTemplate entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ObjectBoxNotificationTemplate entity) {
    String templateName = entity.getTemplateName();
    // Null fields get property id 0 so the native call skips them. For example, a template with a
    // name but no jsonString is written with only templateName.
    int __id1 = templateName != null ? __ID_templateName : 0;
    String jsonString = entity.getJsonString();
    int __id2 = jsonString != null ? __ID_jsonString : 0;

    // The third string slot and every number slot are unused, so each gets id 0. The result is the
    // id the store kept or assigned.
    long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, templateName, __id2, jsonString, 0, null,
        0, null, 0, 0L, 0, 0L, 0, 0L,
        0, 0, 0, 0, 0, 0,
        0, 0.0f, 0, 0.0);
    entity.setDbId(__assignedId);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<ObjectBoxNotificationTemplate> {
    @Override
    public Cursor<ObjectBoxNotificationTemplate> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ObjectBoxNotificationTemplateCursor(tx, cursor, boxStore);
    }
  }
}
