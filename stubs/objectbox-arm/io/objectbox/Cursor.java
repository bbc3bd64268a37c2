/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Replaces io.objectbox.Cursor of objectbox-java 3.5.0: the generated cursors' collect calls gather
 * an object's property values into a row of the transaction's in-memory data, and reads build
 * entity objects from those rows (InMemoryDb), as the native layer does.
 */
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Works on Java maps in the transaction's InMemoryDb state where the ObjectBox Cursor calls its
 * native library. The constructor binds the handle to this object so that the static collect
 * methods can find it. Reads turn rows of the cursor's entity type into objects through
 * InMemoryDb.toEntity, and writes first take the state's own copy of a table or relation. A put
 * arrives as collect calls that fill pendingRow, and the one flagged PUT_FLAG_COMPLETE stores the
 * row under its id, or under the type's next id when that id is 0.
 */
@Internal
public abstract class Cursor<T> implements Closeable {

    static boolean TRACK_CREATION_STACK;
    static boolean LOG_READ_NOT_CLOSED;

    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected final boolean readOnly;
    protected boolean closed;
    private final Throwable creationThrowable;

    private final int entityTypeId;
    private Map<Integer, Object> pendingRow;
    private long position;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        if (tx == null) throw new IllegalArgumentException("Transaction is null");
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        this.readOnly = tx.isReadOnly();
        this.entityTypeId = entityInfo.getEntityId();
        this.creationThrowable = TRACK_CREATION_STACK ? new Throwable() : null;
        InMemoryDb.bind(cursor, this);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    private InMemoryDb.State view() {
        tx.checkOpen();
        return tx.memTx().view();
    }

    private TreeMap<Long, Map<Integer, Object>> table() {
        return view().table(entityTypeId);
    }

    private TreeMap<Long, Map<Integer, Object>> tableForWrite() {
        if (readOnly) throw new IllegalStateException("Cannot write in a read transaction");
        return view().tableForWrite(entityTypeId);
    }

    private T entityAt(Map.Entry<Long, Map<Integer, Object>> entry) {
        if (entry == null) return null;
        position = entry.getKey();
        return InMemoryDb.toEntity(boxStoreForEntities, entityInfo, entry.getKey(), entry.getValue());
    }

    private List<T> entities(Iterable<Long> ids) {
        TreeMap<Long, Map<Integer, Object>> table = table();
        List<T> list = new ArrayList<>();
        for (Long id : ids) {
            Map<Integer, Object> row = table.get(id);
            if (row != null) list.add(InMemoryDb.toEntity(boxStoreForEntities, entityInfo, id, row));
        }
        return list;
    }

    public T get(long key) {
        Map<Integer, Object> row = table().get(key);
        if (row == null) return null;
        position = key;
        return InMemoryDb.toEntity(boxStoreForEntities, entityInfo, key, row);
    }

    public T next() {
        return entityAt(table().higherEntry(position));
    }

    public T first() {
        return entityAt(table().firstEntry());
    }

    public List<T> getAll() {
        return entities(table().keySet());
    }

    public boolean deleteEntity(long key) {
        return tableForWrite().remove(key) != null;
    }

    public void deleteAll() {
        tableForWrite().clear();
    }

    public boolean seek(long key) {
        boolean found = table().containsKey(key);
        if (found) position = key;
        return found;
    }

    public long count(long maxCountOrZero) {
        long size = table().size();
        return maxCountOrZero > 0 ? Math.min(size, maxCountOrZero) : size;
    }

    /**
     * Unlike the ObjectBox Cursor, which destroys its native cursor here, this stub only drops the
     * handle, so a later collect call with it throws "Cursor is closed".
     */
    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            InMemoryDb.unregister(cursor);
        }
    }

    public int getPropertyId(String propertyName) {
        for (Property<T> property : entityInfo.getAllProperties()) {
            if (property.dbName.equals(propertyName) || property.name.equals(propertyName)) return property.id;
        }
        throw new IllegalArgumentException("No property " + propertyName + " in " + entityInfo.getEntityName());
    }

    /**
     * Scans every row of the table for an equal value at that property, where ObjectBox looks the
     * key up in the property's index; with several matches the lowest id wins, and 0 means none
     * was found.
     */
    @Internal
    long lookupKeyUsingIndex(int propertyId, String value) {
        for (Map.Entry<Long, Map<Integer, Object>> e : table().entrySet()) {
            if (value.equals(e.getValue().get(propertyId))) return e.getKey();
        }
        return 0;
    }

    public Transaction getTx() {
        return tx;
    }

    public boolean isObsolete() {
        return tx.isObsolete();
    }

    public boolean isClosed() {
        return closed;
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return tx.createCursor(targetClass);
    }

    /**
     * Does nothing in this stub, unlike ObjectBox, whose renew renews the native cursor.
     */
    public void renew() {
        // Reads always go to the transaction's current data.
    }

    @Internal
    long internalHandle() {
        return cursor;
    }

    @Internal
    List<T> getBacklinkEntities(int entityId, Property<?> relationIdProperty, long key) {
        return entities(Arrays.stream(getBacklinkIds(entityId, relationIdProperty, key)).boxed()::iterator);
    }

    @Internal
    long[] getBacklinkIds(int entityId, Property<?> relationIdProperty, long key) {
        List<Long> ids = new ArrayList<>();
        // Finds backlinks by scanning every row of the source entity's table, where ObjectBox uses
        // the relation property's index; ids come out ascending because the table is a TreeMap.
        for (Map.Entry<Long, Map<Integer, Object>> e : view().table(entityId).entrySet()) {
            Object target = e.getValue().get(relationIdProperty.id);
            if (target instanceof Number && ((Number) target).longValue() == key) ids.add(e.getKey());
        }
        return ids.stream().mapToLong(Long::longValue).toArray();
    }

    @Internal
    public List<T> getRelationEntities(int sourceEntityId, int relationId, long key, boolean backlink) {
        return entities(Arrays.stream(getRelationIds(sourceEntityId, relationId, key, backlink)).boxed()::iterator);
    }

    @Internal
    public long[] getRelationIds(int sourceEntityId, int relationId, long key, boolean backlink) {
        Map<Long, LinkedHashSet<Long>> relation = view().relation(relationId);
        if (!backlink) {
            LinkedHashSet<Long> targets = relation.get(key);
            return targets == null ? new long[0] : targets.stream().mapToLong(Long::longValue).toArray();
        }
        List<Long> sources = new ArrayList<>();
        for (Map.Entry<Long, LinkedHashSet<Long>> e : relation.entrySet()) {
            if (e.getValue().contains(key)) sources.add(e.getKey());
        }
        sources.sort(null);
        return sources.stream().mapToLong(Long::longValue).toArray();
    }

    @Internal
    public void modifyRelations(int relationId, long key, long[] targetKeys, boolean remove) {
        if (readOnly) throw new IllegalStateException("Cannot write in a read transaction");
        InMemoryDb.State state = view();
        Map<Long, LinkedHashSet<Long>> relation = state.relationForWrite(relationId);
        state.changedTypes.add(entityTypeId);
        LinkedHashSet<Long> targets = relation.computeIfAbsent(key, k -> new LinkedHashSet<>());
        for (long target : targetKeys) {
            if (remove) targets.remove(target);
            else targets.add(target);
        }
        if (targets.isEmpty()) relation.remove(key);
    }

    @Internal
    public void modifyRelationsSingle(int relationId, long key, long targetKey, boolean remove) {
        modifyRelations(relationId, key, new long[]{targetKey}, remove);
    }

    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orderedList, Class<TARGET> targetClass) {
        if (orderedList instanceof ToMany) {
            ToMany<TARGET> toMany = (ToMany<TARGET>) orderedList;
            if (toMany.internalCheckApplyToDbRequired()) {
                Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass);
                try {
                    toMany.internalApplyToDb(this, targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
    }

    @Override
    public String toString() {
        return "Cursor " + Long.toString(cursor, 16) + (closed ? "(closed)" : "");
    }

    // ---- The put calls of the generated cursors: each gathers up to a few values of one object ----

    private long collect(long key, int flags, Object... idsAndValues) {
        if ((flags & PUT_FLAG_FIRST) != 0 || pendingRow == null) pendingRow = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int propertyId = (Integer) idsAndValues[i];
            Object value = idsAndValues[i + 1];
            if (propertyId != 0 && value != null) pendingRow.put(propertyId, value);
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        Map<Integer, Object> row = pendingRow;
        pendingRow = null;
        TreeMap<Long, Map<Integer, Object>> table = tableForWrite();
        InMemoryDb.State state = view();
        if (key == 0) {
            key = state.nextId(entityTypeId);
        } else {
            state.usedId(entityTypeId, key);
        }
        table.put(key, row);
        position = key;
        return key;
    }

    private static Cursor<?> of(long cursor) {
        Cursor<?> c = (Cursor<?>) InMemoryDb.lookup(cursor);
        if (c == null) throw new IllegalStateException("Cursor is closed");
        return c;
    }

    private static Long l(long value) {
        return value;
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3,
                                        int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return of(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1 != null ? valueBA1.clone() : null, idLong1, l(valueLong1), idLong2, l(valueLong2),
                idLong3, l(valueLong3), idInt1, l(valueInt1), idInt2, l(valueInt2), idInt3, l(valueInt3),
                idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect430000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4,
                                        int idBA1, byte[] valueBA1, int idBA2, byte[] valueBA2,
                                        int idBA3, byte[] valueBA3) {
        return of(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4, idBA1, valueBA1 != null ? valueBA1.clone() : null,
                idBA2, valueBA2 != null ? valueBA2.clone() : null, idBA3, valueBA3 != null ? valueBA3.clone() : null);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return of(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                        int idFloat3, float valueFloat3,
                                        int idDouble1, double valueDouble1, int idDouble2, double valueDouble2,
                                        int idDouble3, double valueDouble3) {
        return of(cursor).collect(keyIfComplete, flags, idLong1, l(valueLong1), idLong2, l(valueLong2),
                idFloat1, valueFloat1, idFloat2, valueFloat2, idFloat3, valueFloat3,
                idDouble1, valueDouble1, idDouble2, valueDouble2, idDouble3, valueDouble3);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return of(cursor).collect(keyIfComplete, flags, idLong1, l(valueLong1), idLong2, l(valueLong2),
                idLong3, l(valueLong3), idLong4, l(valueLong4));
    }

    protected static long collectStringArray(long cursor, long keyIfComplete, int flags,
                                             int idStringArray, String[] stringArray) {
        return of(cursor).collect(keyIfComplete, flags, idStringArray, stringArray != null ? stringArray.clone() : null);
    }

    protected static long collectStringList(long cursor, long keyIfComplete, int flags,
                                            int idStringList, List<String> stringList) {
        return of(cursor).collect(keyIfComplete, flags, idStringList, stringList != null ? new ArrayList<>(stringList) : null);
    }
}
