/*
 * Writes ObjectBoxSong objects into the store. put first stores any media asset that either of the
 * song's two ToOne relations points at but that still needs storing, so both target ids are known.
 * It then writes the name, the two target ids and the int id in one native collect call. The id
 * the store returns is set back with setDbId, and the entity is tied to the store so its relations
 * can load later. Column ids are read once from ObjectBoxSong_ into static fields.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "ObjectBoxSong".
 */
@SuppressWarnings("unused")
public final class ObjectBoxSongCursor extends Cursor<ObjectBoxSong> {
    private static final ObjectBoxSong_.ObjectBoxSongIdGetter ID_GETTER = ObjectBoxSong_.__ID_GETTER;

    /**
     * Model ids of each column, used to tag values in the collect call; name's is 2, so a non-null
     * name is written under property 2.
     */
    private final static int __ID_id = ObjectBoxSong_.id.id;
    private final static int __ID_name = ObjectBoxSong_.name.id;
    private final static int __ID_fwAssetToOneId = ObjectBoxSong_.fwAssetToOneId.id;
    private final static int __ID_audioAssetToOneId = ObjectBoxSong_.audioAssetToOneId.id;

    public ObjectBoxSongCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxSong_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxSong entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ObjectBoxSong entity) {
        // A target that still has to be stored is put first through a cursor on the
        // ObjectBoxMediaAsset box, so getTargetId below returns its new id; the cursor is closed
        // even if that put throws.
        ToOne<ObjectBoxMediaAsset> fwAssetToOne = entity.fwAssetToOne;
        if (fwAssetToOne != null && fwAssetToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaAsset> targetCursor = getRelationTargetCursor(ObjectBoxMediaAsset.class);
            try {
                fwAssetToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the audio asset; both relations point at the same target type and each
        // opens and closes its own cursor.
        ToOne<ObjectBoxMediaAsset> audioAssetToOne = entity.audioAssetToOne;
        if (audioAssetToOne != null && audioAssetToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaAsset> targetCursor = getRelationTargetCursor(ObjectBoxMediaAsset.class);
            try {
                audioAssetToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String name = entity.getName();
        // A zero property id marks the slot as unused, so a null name writes nothing for that
        // column.
        int nameId = name != null ? __ID_name : 0;

        // Each value follows the id of the column it belongs to, and unused slots get id 0: the
        // first string slot holds the name, two long slots hold the asset target ids and one int
        // slot holds getId. getDbId is passed as the key, so 0 stores a new song and an existing
        // dbId overwrites that record.
        long __assignedId = collect313311(cursor, entity.getDbId(),
                3, nameId, name, 0, null, 0, null, 0,
                null, __ID_fwAssetToOneId, entity.fwAssetToOne.getTargetId(), __ID_audioAssetToOneId,
                entity.audioAssetToOne.getTargetId(), __ID_id, entity.getId(), 0, 0, 0,
                0, 0, 0, 0, 0.0f, 0, 0.0);
        // Written back so a later put updates this record instead of adding another.
        entity.setDbId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxSong entity) {
        // Gives the entity the store so its ToOne fields can resolve their targets after the put.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxSong> {
        @Override
        public Cursor<ObjectBoxSong> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxSongCursor(tx, cursor, boxStore);
        }
    }
}
