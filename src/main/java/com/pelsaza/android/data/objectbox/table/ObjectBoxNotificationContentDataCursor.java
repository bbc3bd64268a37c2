/*
 * Writes ObjectBoxNotificationContentData entities into the ObjectBox store inside the current
 * transaction. The nested Factory builds a cursor from a transaction and native cursor handle. put
 * first saves an unsaved media target, then sends the three numeric fields and the media relation
 * id in one native collect call. It then writes the returned id back into the entity, attaches the
 * store and applies pending changes to the contents list. Property ids come from the
 * ObjectBoxNotificationContentData_ metadata class.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link ObjectBoxNotificationContentData}. Implemented by ObjectBox.
 */
@SuppressWarnings("unused")
public final class ObjectBoxNotificationContentDataCursor extends Cursor<ObjectBoxNotificationContentData> {
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxNotificationContentData> {
        @Override
        public Cursor<ObjectBoxNotificationContentData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxNotificationContentDataCursor(tx, cursor, boxStore);
        }
    }

    private static final ObjectBoxNotificationContentData_.ObjectBoxNotificationContentDataIdGetter ID_GETTER = ObjectBoxNotificationContentData_.__ID_GETTER;

    /**
     * Native property ids are read once from the metadata class; each collect call tags every
     * value with one of these ids.
     */
    private static final int __ID_latitude = ObjectBoxNotificationContentData_.latitude.id;
    private static final int __ID_longitude = ObjectBoxNotificationContentData_.longitude.id;
    private static final int __ID_accuracy = ObjectBoxNotificationContentData_.accuracy.id;
    private static final int __ID_mediaToOneId = ObjectBoxNotificationContentData_.mediaToOneId.id;

    public ObjectBoxNotificationContentDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxNotificationContentData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxNotificationContentData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Binds the entity to this cursor's box store so its relations (e.g. {@link ToOne}) can be resolved.
     */
    private void attachEntity(ObjectBoxNotificationContentData entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(ObjectBoxNotificationContentData entity) {
        {
            ToOne<ObjectBoxMediaResource> mediaToOne = entity.mediaToOne;
            // An unsaved media target is put first so that getTargetId below returns its real id
            // rather than none; the target cursor is closed in finally even if that put throws.
            if (mediaToOne != null && mediaToOne.internalRequiresPutTarget()) {
                Cursor<ObjectBoxMediaResource> mediaToOneCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
                try {
                    mediaToOne.internalPutTarget(mediaToOneCursor);
                } finally {
                    mediaToOneCursor.close();
                }
            }
        }
        double __v_latitude = entity.getLatitude();
        float __v_accuracy = entity.getAccuracy();
        double __v_longitude = entity.getLongitude();
        // One call with PUT_FLAG_FIRST | PUT_FLAG_COMPLETE writes the whole row: arguments come in
        // id/value pairs, and pairs with id 0 are unused slots. Passing getDbId makes the call
        // return the id the row got.
        long __id3 = collect002033(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_mediaToOneId, entity.mediaToOne.getTargetId(), 0, 0, __ID_accuracy, __v_accuracy, 0, 0, 0, 0, __ID_latitude, __v_latitude, __ID_longitude, __v_longitude, 0, 0);
        // Writing the id back makes a later put of the same object update this row.
        entity.setDbId(__id3);

        attachEntity(entity);
        // This runs after the id and store are set, because the contents rows reference this
        // entity by that id.
        checkApplyToManyToDb(entity.contents, ObjectBoxNotificationContent.class);
        return __id3;
    }
}
