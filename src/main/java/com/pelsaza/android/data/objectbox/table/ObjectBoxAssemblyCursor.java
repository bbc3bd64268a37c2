/*
 * Writes ObjectBoxAssembly objects to the store. put gathers the entity's values into one native
 * collect call, writes the assigned id back, attaches the store and then saves the minorLines
 * to-many relation. Property ids are read once from ObjectBoxAssembly_ into static fields, and the
 * Factory lets the library create this cursor for a transaction.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link ObjectBoxAssembly} 的 Cursor 类，用于实际和数据库进行插入、删除、更新等操作。
 * <p>
 * Cursor 是特定实体数据的视图，也表示数据库中的表视图。Cursor 类中负责调用 JNI 方法。
 * </p>
 */
@SuppressWarnings("ALL")
public final class ObjectBoxAssemblyCursor extends Cursor<ObjectBoxAssembly> {

    /**
     * 实体主键获取器
     **/
    private final static ObjectBoxAssembly_.ObjectBoxAssemblyIdGetter ID_GETTER = ObjectBoxAssembly_.__ID_GETTER;

    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_productGroupCode = ObjectBoxAssembly_.productGroupCode.id;
    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_lastModifiedTimestamp = ObjectBoxAssembly_.lastModifiedTimestamp.id;

    public ObjectBoxAssemblyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxAssembly_.__INSTANCE, boxStore);
    }

    /**
     * 将 BoxStore 关联到此实体内
     **/
    private void attachEntity(ObjectBoxAssembly entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * 返回实体的 ID
     **/
    @Override
    public long getId(ObjectBoxAssembly entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxAssembly entity) {
        String productGroupCode = entity.getProductGroupCode();
        // A null code gets property id 0, which makes the native call skip that string slot, so
        // null is stored as absent.
        int __id1 = productGroupCode != null ? __ID_productGroupCode : 0;

        // collect313311 has slots for three strings, one byte array, three longs, three ints, one
        // float and one double; only the first string and first long are used, and the rest pass
        // id 0.
        long __assignedEntityId = collect313311(cursor, entity.getId(), 3, __id1, productGroupCode, 0, null, 0, null, 0, null, __ID_lastModifiedTimestamp, entity.getLastModifiedTimestamp(), 0, 0, 0,0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0);

        // The id must be set before the relation step below, since the to-many links refer to this
        // entity by id.
        entity.setId(__assignedEntityId);

        attachEntity(entity);

        checkApplyToManyToDb(entity.minorLines, ObjectBoxMinorLine.class);

        return __assignedEntityId;
    }
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxAssembly> {
        @Override
        public Cursor<ObjectBoxAssembly> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxAssemblyCursor(tx, cursor, boxStore);
        }
    }
}
