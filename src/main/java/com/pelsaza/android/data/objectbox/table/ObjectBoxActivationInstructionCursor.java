/*
 * Writes ObjectBoxActivationInstruction objects into the ObjectBox store, using the property ids
 * and id getter held by ObjectBoxActivationInstruction_. A put first saves a new or changed image
 * target through its own cursor. It then sends the scalar fields and the image id in one native
 * collect call and writes the assigned id back. Last, it applies pending changes to the two
 * product-group lists, which need that id.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ObjectBoxActivationInstructionCursor extends Cursor<ObjectBoxActivationInstruction> {
    private static final ObjectBoxActivationInstruction_.ObjectBoxActivationInstructionIdGetter ID_GETTER = ObjectBoxActivationInstruction_.__ID_GETTER;
    private static final int __ID_instruction = ObjectBoxActivationInstruction_.instruction.id;
    private static final int __ID_link = ObjectBoxActivationInstruction_.link.id;
    private static final int __ID_order = ObjectBoxActivationInstruction_.order.id;
    private static final int __ID_imageToOneId = ObjectBoxActivationInstruction_.imageToOneId.id;

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxActivationInstruction> {
        public Cursor<ObjectBoxActivationInstruction> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ObjectBoxActivationInstructionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public ObjectBoxActivationInstructionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxActivationInstruction_.__INSTANCE, boxStore);
    }

    public long getId(ObjectBoxActivationInstruction entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(ObjectBoxActivationInstruction entity) {
        ToOne<ObjectBoxMediaResource> imageToOne = entity.imageToOne;
        // The image must be stored before this row so its target id is known; the target cursor is
        // closed in finally even if that save throws.
        if (imageToOne != null && imageToOne.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);

            try {
                imageToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String instruction = entity.getInstruction();
        // A null string gets id 0, so collect leaves that slot out; a null link, for example,
        // makes __id2 zero.
        int __id1 = instruction != null ? __ID_instruction : 0;
        String link = entity.getLink();
        int __id2 = link != null ? __ID_link : 0;
        // Flag 3 marks this as both the first and the final collect call of the put; a dbId of 0
        // lets the store assign a new id, which is returned.
        long __assignedId = collect313311(this.cursor, entity.getDbId(), 3, __id1, instruction, __id2, link, 0, null, 0, null, __ID_imageToOneId, entity.imageToOne.getTargetId(), __ID_order, entity.getOrder(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setDbId(__assignedId);
        this.attachEntity(entity);
        // The lists are applied only after setDbId, since links to product groups need this
        // object's id.
        this.checkApplyToManyToDb(entity.preActivationInstructions, ObjectBoxProductGroup.class);
        this.checkApplyToManyToDb(entity.troubleshootTips, ObjectBoxProductGroup.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxActivationInstruction entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }
}
