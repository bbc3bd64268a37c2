/*
 * Persists ObjectBoxNotificationContent objects. put first saves a pending content-data target
 * with that entity's own cursor. It then writes four string fields in a first native call. A
 * second call writes the action, the converted action parameters and the data target id, and
 * returns the id. Once the id is on the entity, the entity is given the store and its
 * notifications list changes are applied.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Cursor class for {@link ObjectBoxNotificationContent}.
 */
@SuppressWarnings("unused")
public final class ObjectBoxNotificationContentCursor extends Cursor<ObjectBoxNotificationContent> {
    /**
     * The null-to-empty converter is applied to localizedBadge only after put has checked that the
     * value is non-null.
     */
    private final NullToEmptyStringConverter localizedBadgeConverter = new NullToEmptyStringConverter();
    private final StringListConverter actionParamsConverter = new StringListConverter();

    private static final ObjectBoxNotificationContent_.ObjectBoxNotificationContentIdGetter ID_GETTER = ObjectBoxNotificationContent_.__ID_GETTER;

    private static final int __ID_localizedTitle = ObjectBoxNotificationContent_.localizedTitle.id;
    private static final int __ID_localizedDescription = ObjectBoxNotificationContent_.localizedDescription.id;
    private static final int __ID_localizedBadge = ObjectBoxNotificationContent_.localizedBadge.id;
    private static final int __ID_category = ObjectBoxNotificationContent_.category.id;
    private static final int __ID_action = ObjectBoxNotificationContent_.action.id;
    private static final int __ID_actionParams = ObjectBoxNotificationContent_.actionParams.id;
    private static final int __ID_dataToOneId = ObjectBoxNotificationContent_.dataToOneId.id;


    public ObjectBoxNotificationContentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxNotificationContent_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxNotificationContent entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxNotificationContent entity) {
        // Saving the target before the main write makes its id available for the dataToOneId slot
        // below.
        ToOne<ObjectBoxNotificationContentData> dataToOne = entity.dataToOne;
        if (dataToOne != null && dataToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxNotificationContentData> targetCursor = getRelationTargetCursor(ObjectBoxNotificationContentData.class);
            try {
                dataToOne.internalPutTarget(targetCursor);
            } finally {
                // The finally block closes the borrowed cursor even if saving the target fails.
                targetCursor.close();
            }
        }
        String localizedTitle = entity.getLocalizedTitle();
        int __id1 = localizedTitle != null ? __ID_localizedTitle : 0;
        String localizedDescription = entity.getLocalizedDescription();
        int __id2 = localizedDescription != null ? __ID_localizedDescription : 0;
        String localizedBadge = entity.getLocalizedBadge();
        int __id3 = localizedBadge != null ? __ID_localizedBadge : 0;
        String category = entity.getCategory();
        int __id4 = category != null ? __ID_category : 0;
        // First part of a two-part put, with id 0 and only the first flag. It carries title,
        // description, the converted badge and category, and a null field is skipped through
        // property id 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, localizedTitle, __id2, localizedDescription, __id3, __id3 != 0 ? localizedBadgeConverter.convertToDatabaseValue(localizedBadge) : null, __id4, category);
        String action = entity.getAction();
        int __id5 = action != null ? __ID_action : 0;
        List<String> actionParams = entity.getActionParams();
        int __id6 = actionParams != null ? __ID_actionParams : 0;
        // Second part, flagged complete. It sends action and the converted action parameters as
        // strings and the data target id as the first long, with the other slots zeroed. It
        // returns the new id when dbId is 0.
        long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
                __id5, action, __id6, __id6 != 0 ? actionParamsConverter.convertToDatabaseValue(actionParams) : null, 0, null, 0, null,
                __ID_dataToOneId, entity.dataToOne.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setDbId(__assignedId);

        // Binding the store lets the entity's relations be loaded lazily later.
        attachEntity(entity);
        // Applied only after setDbId, because relation entries for the notifications list need
        // this entity's assigned id.
        checkApplyToManyToDb(entity.notifications, ObjectBoxNotification.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxNotificationContent entity) {
        entity.__boxStore = boxStoreForEntities;
    }
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxNotificationContent> {
        @Override
        public Cursor<ObjectBoxNotificationContent> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxNotificationContentCursor(tx, cursor, boxStore);
        }
    }
}
