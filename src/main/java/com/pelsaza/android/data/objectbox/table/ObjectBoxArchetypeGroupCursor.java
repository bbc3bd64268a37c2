/*
 * Writes ObjectBoxArchetypeGroup objects into the store in a single native collect call, using
 * property ids from ObjectBoxArchetypeGroup_. The assigned id is written back into dbId. The
 * entity has no relations, so a put touches no other box.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class ObjectBoxArchetypeGroupCursor extends Cursor<ObjectBoxArchetypeGroup> {
    private static final ObjectBoxArchetypeGroup_.ObjectBoxArchetypeGroupIdGetter ID_GETTER = ObjectBoxArchetypeGroup_.__ID_GETTER;
    private static final int __ID_id = ObjectBoxArchetypeGroup_.id.id;
    private static final int __ID_displayName = ObjectBoxArchetypeGroup_.displayName.id;
    private static final int __ID_archetypeCodes = ObjectBoxArchetypeGroup_.archetypeCodes.id;
    private static final int __ID_code = ObjectBoxArchetypeGroup_.code.id;
    /**
     * Converts archetypeCodes to its database value; it is called only when the list is not null.
     */
    private final StringListConverter archetypeCodesConverter = new StringListConverter();

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxArchetypeGroup> {
        public Cursor<ObjectBoxArchetypeGroup> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ObjectBoxArchetypeGroupCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public ObjectBoxArchetypeGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxArchetypeGroup_.__INSTANCE, boxStore);
    }

    public long getId(ObjectBoxArchetypeGroup entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(ObjectBoxArchetypeGroup entity) {
        String displayName = entity.getDisplayName();
        // A null value gets id 0 so collect skips it; a null code, for example, leaves __id3 at 0.
        int __id1 = displayName != null ? __ID_displayName : 0;
        List<String> archetypeCodes = entity.getArchetypeCodes();
        int __id2 = archetypeCodes != null ? __ID_archetypeCodes : 0;
        String code = entity.getCode();
        int __id3 = code != null ? __ID_code : 0;
        // dbId is the key, with 0 meaning a new object; id is a separate long property passed with
        // its property id every time, so it is written even when it is 0.
        long __assignedId = collect313311(this.cursor, entity.getDbId(), 3, __id1, displayName, __id2, __id2 != 0 ? this.archetypeCodesConverter.convertToDatabaseValue(archetypeCodes) : null, __id3, code, 0, null, __ID_id, entity.getId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setDbId(__assignedId);
        return __assignedId;
    }
}
