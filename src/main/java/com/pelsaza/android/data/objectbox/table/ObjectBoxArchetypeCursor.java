/*
 * Writes ObjectBoxArchetype objects into the store. A put first saves a new or changed icon
 * through a media-resource cursor. It then sends the row in two native collect calls: the first
 * carries the four text fields, with tags turned into a database value by tagsConverter, and the
 * second carries the icon id, viewType and the key, and returns the assigned id. Finally the id is
 * written back and the entity is bound to this cursor's store.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class ObjectBoxArchetypeCursor extends Cursor<ObjectBoxArchetype> {
    private static final ObjectBoxArchetype_.ObjectBoxArchetypeIdGetter ID_GETTER = ObjectBoxArchetype_.__ID_GETTER;
    private static final int __ID_code = ObjectBoxArchetype_.code.id;
    private static final int __ID_displayName = ObjectBoxArchetype_.displayName.id;
    private static final int __ID_description = ObjectBoxArchetype_.description.id;
    private static final int __ID_tags = ObjectBoxArchetype_.tags.id;
    private static final int __ID_viewType = ObjectBoxArchetype_.viewType.id;
    private static final int __ID_iconToOneId = ObjectBoxArchetype_.iconToOneId.id;
    /**
     * One converter per cursor, used only when tags is not null.
     */
    private final StringListConverter tagsConverter = new StringListConverter();

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxArchetype> {
        public Cursor<ObjectBoxArchetype> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ObjectBoxArchetypeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public ObjectBoxArchetypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxArchetype_.__INSTANCE, boxStore);
    }

    public long getId(ObjectBoxArchetype entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(ObjectBoxArchetype entity) {
        ToOne<ObjectBoxMediaResource> iconToOne = entity.iconToOne;
        // The icon must be saved first so its target id exists for the second collect call; the
        // target cursor is closed even if that save throws.
        if (iconToOne != null && iconToOne.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);

            try {
                iconToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String code = entity.getCode();
        int __id1 = code != null ? __ID_code : 0;
        String displayName = entity.getDisplayName();
        int __id2 = displayName != null ? __ID_displayName : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;
        List<String> tags = entity.getTags();
        int __id4 = tags != null ? __ID_tags : 0;
        // Flag 1 opens the put, and the key is sent with the final call instead; null values get
        // id 0 and are skipped, e.g. a null description leaves __id3 at zero.
        collect400000(this.cursor, 0L, 1, __id1, code, __id2, displayName, __id3, description, __id4, __id4 != 0 ? this.tagsConverter.convertToDatabaseValue(tags) : null);
        // Flag 2 finishes the put begun above and yields the id; the string slots are empty here
        // because the first call already carried them.
        long __assignedId = collect313311(this.cursor, entity.getDbId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_iconToOneId, entity.iconToOne.getTargetId(), __ID_viewType, entity.getViewType(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setDbId(__assignedId);
        this.attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxArchetype entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }
}
