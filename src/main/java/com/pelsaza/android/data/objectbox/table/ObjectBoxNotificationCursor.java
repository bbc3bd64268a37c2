/*
 * Writes ObjectBoxNotification entities into the ObjectBox store. put first saves unsaved icon and
 * content targets. It then streams the fields through three collect calls that make up one native
 * put: the first, flagged PUT_FLAG_FIRST, carries four strings, and the second carries four more
 * strings and converted values. The third, flagged PUT_FLAG_COMPLETE, carries the numbers, the
 * relation ids and dbId and returns the stored id. After that the id is written back, the entity
 * is attached and pending button changes are applied. The converter instances belong to each
 * cursor.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.Notification;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Cursor class for {@link ObjectBoxNotification}. Implemented by ObjectBox.
 */
@SuppressWarnings("unused")
public final class ObjectBoxNotificationCursor extends Cursor<ObjectBoxNotification> {
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxNotification> {
        @Override
        public Cursor<ObjectBoxNotification> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxNotificationCursor(tx, cursor, boxStore);
        }
    }

    private static final ObjectBoxNotification_.ObjectBoxNotificationIdGetter ID_GETTER = ObjectBoxNotification_.__ID_GETTER;

    /**
     * Native property ids are read once from ObjectBoxNotification_ and tag each value in the
     * collect calls.
     */
    private static final int __ID_id = ObjectBoxNotification_.id.id;
    private static final int __ID_type = ObjectBoxNotification_.type.id;
    private static final int __ID_state = ObjectBoxNotification_.state.id;
    private static final int __ID_read = ObjectBoxNotification_.read.id;
    private static final int __ID_timestamp = ObjectBoxNotification_.timestamp.id;
    private static final int __ID_localizedHeader = ObjectBoxNotification_.localizedHeader.id;
    private static final int __ID_localizedTitle = ObjectBoxNotification_.localizedTitle.id;
    private static final int __ID_localizedDescription = ObjectBoxNotification_.localizedDescription.id;
    private static final int __ID_action = ObjectBoxNotification_.action.id;
    private static final int __ID_actionParams = ObjectBoxNotification_.actionParams.id;
    private static final int __ID_buttonLayout = ObjectBoxNotification_.buttonLayout.id;
    private static final int __ID_iconToOneId = ObjectBoxNotification_.iconToOneId.id;
    private static final int __ID_contentToOneId = ObjectBoxNotification_.contentToOneId.id;

    /**
     * These per-cursor converters are used only in put, to turn the header, action params and
     * button layout into stored values.
     */
    private final NullToEmptyStringConverter localizedHeaderConverter = new NullToEmptyStringConverter();
    private final StringListConverter actionParamsConverter = new StringListConverter();
    private final NotificationButtonLayoutConverter buttonLayoutConverter = new NotificationButtonLayoutConverter();

    public ObjectBoxNotificationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxNotification_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxNotification entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Binds the entity to this cursor's box store so its relations (e.g. {@link ToOne}) can be resolved.
     */
    private void attachEntity(ObjectBoxNotification entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(ObjectBoxNotification entity) {
        {
            // An unsaved icon target is put first so that getTargetId in the final collect call
            // returns its real id, and its cursor is closed in finally.
            ToOne<ObjectBoxNotificationIcon> iconToOneToOne = entity.iconToOne;
            if (iconToOneToOne != null && iconToOneToOne.internalRequiresPutTarget()) {
                Cursor<ObjectBoxNotificationIcon> iconToOneCursor = getRelationTargetCursor(ObjectBoxNotificationIcon.class);
                try {
                    iconToOneToOne.internalPutTarget(iconToOneCursor);
                } finally {
                    iconToOneCursor.close();
                }
            }
        }
        {
            // The content target is handled the same way, for the same reason.
            ToOne<ObjectBoxNotificationContent> contentToOneToOne = entity.contentToOne;
            if (contentToOneToOne != null && contentToOneToOne.internalRequiresPutTarget()) {
                Cursor<ObjectBoxNotificationContent> contentToOneCursor = getRelationTargetCursor(ObjectBoxNotificationContent.class);
                try {
                    contentToOneToOne.internalPutTarget(contentToOneCursor);
                } finally {
                    contentToOneCursor.close();
                }
            }
        }
        String id = entity.getId();
        // A property id of 0 tells collect to skip the slot. For example, a null type gives __id2
        // = 0, so no value is written for type.
        int __id = id != null ? __ID_id : 0;
        String type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;
        String localizedHeader = entity.getLocalizedHeader();
        int __id3 = localizedHeader != null ? __ID_localizedHeader : 0;
        String localizedTitle = entity.getLocalizedTitle();
        int __id4 = localizedTitle != null ? __ID_localizedTitle : 0;

        // This starts the put. The id argument is 0 because the row id is only given in the final
        // call. The header converter runs only when the header is non-null, since __id3 is 0
        // otherwise.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, type, __id3, __id3 != 0 ? localizedHeaderConverter.convertToDatabaseValue(localizedHeader) : null, __id4, localizedTitle);
        String localizedDescription = entity.getLocalizedDescription();
        int __id5 = localizedDescription != null ? __ID_localizedDescription : 0;
        String action = entity.getAction();
        int __id6 = action != null ? __ID_action : 0;
        List<String> actionParams = entity.getActionParams();
        int __id7 = actionParams != null ? __ID_actionParams : 0;
        Notification.ButtonLayout buttonLayout = entity.getButtonLayout();
        int __id8 = buttonLayout != null ? __ID_buttonLayout : 0;

        // Flags of 0 mark a middle chunk of the same put. The list and the button layout reach
        // their converters only when non-null.
        collect400000(cursor, 0, 0, __id5, localizedDescription, __id6, action, __id7, __id7 != 0 ? actionParamsConverter.convertToDatabaseValue(actionParams) : null, __id8, __id8 != 0 ? buttonLayoutConverter.convertToDatabaseValue(buttonLayout) : null);
        long timestamp = entity.getTimestamp();
        int __v_state = entity.getState();
        // The boolean is stored as the int 1 or 0.
        int __v_read = entity.getRead() ? 1 : 0;
        // The final chunk has four unused string slots with id 0 and passes getDbId with
        // PUT_FLAG_COMPLETE. It writes the timestamp, both relation ids, state and read, and
        // returns the row's id.
        long __id9 = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_timestamp, timestamp, __ID_iconToOneId, entity.iconToOne.getTargetId(), __ID_contentToOneId, entity.contentToOne.getTargetId(), __ID_state, __v_state, __ID_read, __v_read, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put update this row instead of adding a new one.
        entity.setDbId(__id9);

        attachEntity(entity);
        // This runs after the id and store are set, because button rows link to this notification
        // by its id.
        checkApplyToManyToDb(entity.buttons, ObjectBoxNotificationButton.class);
        return __id9;
    }
}
