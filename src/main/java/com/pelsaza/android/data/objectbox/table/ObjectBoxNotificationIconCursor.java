/*
 * Writes ObjectBoxNotificationIcon entities into the ObjectBox store. put saves an unsaved image
 * target first. A single collect call then writes the archetype code and the image relation id and
 * returns the row id. Finally put writes that id into the entity, attaches the store and applies
 * pending changes to the notifications list.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link ObjectBoxNotificationIcon}. Implemented by ObjectBox.
 */
@SuppressWarnings("unused")
public final class ObjectBoxNotificationIconCursor extends Cursor<ObjectBoxNotificationIcon> {
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxNotificationIcon> {
        @Override
        public Cursor<ObjectBoxNotificationIcon> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxNotificationIconCursor(tx, cursor, boxStore);
        }
    }

    private static final ObjectBoxNotificationIcon_.ObjectBoxNotificationIconIdGetter ID_GETTER = ObjectBoxNotificationIcon_.__ID_GETTER;

    private static final int __ID_archetypeCode = ObjectBoxNotificationIcon_.archetypeCode.id;
    private static final int __ID_imageToOneId = ObjectBoxNotificationIcon_.imageToOneId.id;

    public ObjectBoxNotificationIconCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxNotificationIcon_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxNotificationIcon entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Binds the entity to this cursor's box store so its relations (e.g. {@link ToOne}) can be resolved.
     */
    private void attachEntity(ObjectBoxNotificationIcon entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(ObjectBoxNotificationIcon entity) {
        {
            ToOne<ObjectBoxMediaResource> imageToOneToOne = entity.imageToOne;
            // The image target is put first so that getTargetId in the collect call returns its
            // id, and the target cursor is closed in finally.
            if (imageToOneToOne != null && imageToOneToOne.internalRequiresPutTarget()) {
                Cursor<ObjectBoxMediaResource> imageToOneCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
                try {
                    imageToOneToOne.internalPutTarget(imageToOneCursor);
                } finally {
                    imageToOneCursor.close();
                }
            }
        }
        String archetypeCode = entity.getArchetypeCode();
        // If archetypeCode is null, the id is 0 and collect leaves that slot unwritten.
        int __id = archetypeCode != null ? __ID_archetypeCode : 0;
        // One call flagged PUT_FLAG_FIRST | PUT_FLAG_COMPLETE writes the whole row. Pairs with id
        // 0 are unused, and the call returns the id for the passed getDbId.
        long __id2 = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id, archetypeCode, 0, null, 0, null, 0, null, __ID_imageToOneId, entity.imageToOne.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setDbId(__id2);

        attachEntity(entity);
        // This runs after the id is set, since the notifications rows reference this icon through
        // its id.
        checkApplyToManyToDb(entity.notifications, ObjectBoxNotification.class);
        return __id2;
    }
}
