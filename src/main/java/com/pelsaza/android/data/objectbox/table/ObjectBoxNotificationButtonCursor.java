/*
 * Persists ObjectBoxNotificationButton objects. put first saves a pending post-action target
 * through that entity's cursor. It then sends the four string fields in one native call and the
 * remaining fields in a second call, which completes the write and returns the id. After the id is
 * set on the entity, the entity is bound to the store and pending changes to its notifications
 * list are written.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.NotificationButton;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Cursor class for {@link ObjectBoxNotificationButton}.
 */
@SuppressWarnings("unused")
public final class ObjectBoxNotificationButtonCursor extends Cursor<ObjectBoxNotificationButton> {
    /**
     * Each cursor holds its own converter instances: one for the action parameter list and one for
     * the button style.
     */
    private final StringListConverter actionParamsConverter = new StringListConverter();
    private final NotificationButtonStyleConverter buttonStyleConverter = new NotificationButtonStyleConverter();

    private static final ObjectBoxNotificationButton_.ObjectBoxNotificationButtonIdGetter ID_GETTER = ObjectBoxNotificationButton_.__ID_GETTER;

    private static final int __ID_title = ObjectBoxNotificationButton_.title.id;
    private static final int __ID_localizedTitle = ObjectBoxNotificationButton_.localizedTitle.id;
    private static final int __ID_action = ObjectBoxNotificationButton_.action.id;
    private static final int __ID_actionParams = ObjectBoxNotificationButton_.actionParams.id;
    private static final int __ID_buttonStyle = ObjectBoxNotificationButton_.buttonStyle.id;
    private static final int __ID_index = ObjectBoxNotificationButton_.index.id;
    private static final int __ID_postActionToOneId = ObjectBoxNotificationButton_.postActionToOneId.id;


    public ObjectBoxNotificationButtonCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxNotificationButton_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxNotificationButton entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxNotificationButton entity) {
        // Saving the target first gives it an id before that id is written to postActionToOneId
        // further down.
        ToOne<ObjectBoxNotificationPostAction> postActionToOne = entity.postActionToOne;
        if (postActionToOne != null && postActionToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxNotificationPostAction> targetCursor = getRelationTargetCursor(ObjectBoxNotificationPostAction.class);
            try {
                postActionToOne.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the extra cursor even when saving the target throws.
                targetCursor.close();
            }
        }
        String title = entity.getTitle();
        int __id1 = title != null ? __ID_title : 0;
        String localizedTitle = entity.getLocalizedTitle();
        int __id2 = localizedTitle != null ? __ID_localizedTitle : 0;
        String action = entity.getAction();
        int __id3 = action != null ? __ID_action : 0;
        List<String> actionParams = entity.getActionParams();
        int __id4 = actionParams != null ? __ID_actionParams : 0;
        // Opens a two-part put. The id argument is 0 here, and only the later call flagged
        // complete carries dbId and returns the assigned id. A null field gets property id 0 and
        // is skipped, and actionParams is converted only when present.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, title, __id2, localizedTitle, __id3, action, __id4, __id4 != 0 ? actionParamsConverter.convertToDatabaseValue(actionParams) : null);
        NotificationButton.ButtonStyle buttonStyle = entity.getButtonStyle();
        int __id5 = buttonStyle != null ? __ID_buttonStyle : 0;
        // This part completes the write. buttonStyle goes as a converted string in the first
        // string slot, and the target id and index fill two long slots, with all others zeroed. A
        // dbId of 0 yields a newly assigned id.
        long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
                __id5, __id5 != 0 ? buttonStyleConverter.convertToDatabaseValue(buttonStyle) : null, 0, null, 0, null, 0, null,
                __ID_postActionToOneId, entity.postActionToOne.getTargetId(), __ID_index, entity.getIndex(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setDbId(__assignedId);

        // Gives the entity a reference to the store so its relations can be resolved after
        // loading.
        attachEntity(entity);
        // This must run after setDbId, because entries for the notifications relation refer to
        // this entity's id.
        checkApplyToManyToDb(entity.notifications, ObjectBoxNotification.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxNotificationButton entity) {
        entity.__boxStore = boxStoreForEntities;
    }
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxNotificationButton> {
        @Override
        public Cursor<ObjectBoxNotificationButton> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxNotificationButtonCursor(tx, cursor, boxStore);
        }
    }
}
