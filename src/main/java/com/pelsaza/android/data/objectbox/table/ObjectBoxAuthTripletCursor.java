/*
 * Writes ObjectBoxAuthTriplet objects to the store. put reads the four string fields, marks each
 * null one with property id 0, passes them all in one native collect call and writes the returned
 * id back into the entity. The entity has no relations, so put has no attach or relation step. The
 * Factory lets the library create this cursor for a transaction.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link ObjectBoxAuthTriplet} 的 Cursor 类，用于实际和数据库进行插入、删除、更新等操作。
 * <p>
 * Cursor 是特定实体数据的视图，也表示数据库中的表视图。Cursor 类中负责调用 JNI 方法。
 * </p>
 */
@SuppressWarnings("ALL")
public final class ObjectBoxAuthTripletCursor extends Cursor<ObjectBoxAuthTriplet> {

    /**
     * 实体主键获取器
     **/
    private final static ObjectBoxAuthTriplet_.ObjectBoxAuthTripletIdGetter ID_GETTER = ObjectBoxAuthTriplet_.__ID_GETTER;

    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_tileId = ObjectBoxAuthTriplet_.tileId.id;
    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_randA = ObjectBoxAuthTriplet_.randA.id;
    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_randT = ObjectBoxAuthTriplet_.randT.id;
    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_sresT = ObjectBoxAuthTriplet_.sresT.id;

    public ObjectBoxAuthTripletCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxAuthTriplet_.__INSTANCE, boxStore);
    }

    /**
     * 返回实体的 ID
     **/
    @Override
    public long getId(ObjectBoxAuthTriplet entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxAuthTriplet entity) {
        String tileId = entity.getTileId();
        // Property id 0 for a null value makes the native call skip the slot, and the same rule
        // holds for the next three strings; for example, tileId "A" with randA null passes (id of
        // tileId, "A") and (0, null).
        int __id1 = tileId != null ? __ID_tileId : 0;
        String randA = entity.getRandA();
        int __id2 = randA != null ? __ID_randA : 0;
        String randT = entity.getRandT();
        int __id3 = randT != null ? __ID_randT : 0;
        String sresT = entity.getSresT();
        int __id4 = sresT != null ? __ID_sresT : 0;

        // collect400000 takes exactly four string slots, matching the four string properties; the
        // entity's current id is passed as the key, and 0 means a new object.
        long __assignedEntityId = collect400000(cursor, entity.getId(), 3, __id1, tileId, __id2, randA, __id3, randT, __id4, sresT);

        // Writing the id back means a second put of the same object updates its row instead of
        // inserting another.
        entity.setId(__assignedEntityId);

        return __assignedEntityId;
    }
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxAuthTriplet> {
        @Override
        public Cursor<ObjectBoxAuthTriplet> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxAuthTripletCursor(tx, cursor, boxStore);
        }
    }
}
