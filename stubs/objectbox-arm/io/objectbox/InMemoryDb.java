/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Not part of objectbox-java: the in-memory data of one BoxStore (rows by entity type and id,
 * standalone relations, id sequences), its transactions, and the mapping of stored rows to entity
 * objects that the native layer otherwise does. Nothing is written to disk.
 */
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps each store's data as State versions. A read transaction uses the last committed State as
 * it is. A write transaction takes the store's write lock and works on a shallow copy whose tables
 * and relations are copied again on their first write, and commit makes that copy the committed
 * one and releases the lock. Handles are counters mapped to Java objects in one static map. Rows
 * map property ids to values, and EntityMapper turns them into entity objects by reflection:
 * through the no-argument constructor and fields or, without one, through a constructor whose
 * parameter types fit the non-virtual properties in order.
 */
public final class InMemoryDb {

    // ---- Handles: the long values that stand where the native layer keeps its pointers ----

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();

    public static long newHandle() {
        return NEXT_HANDLE.getAndIncrement();
    }

    public static long register(Object object) {
        long handle = newHandle();
        OBJECTS.put(handle, object);
        return handle;
    }

    public static void bind(long handle, Object object) {
        OBJECTS.put(handle, object);
    }

    public static Object lookup(long handle) {
        return OBJECTS.get(handle);
    }

    public static void unregister(long handle) {
        OBJECTS.remove(handle);
    }

    // ---- Data ----

    /** One version of the data. Committed states are never changed; a write transaction changes a copy. */
    public static final class State {
        final Map<Integer, TreeMap<Long, Map<Integer, Object>>> tables;
        final Map<Integer, Map<Long, LinkedHashSet<Long>>> relations;
        final Map<Integer, Long> lastIds;
        private final Set<Integer> ownTables = new HashSet<>();
        private final Set<Integer> ownRelations = new HashSet<>();
        final Set<Integer> changedTypes = new HashSet<>();

        State() {
            tables = new HashMap<>();
            relations = new HashMap<>();
            lastIds = new HashMap<>();
        }

        private State(State from) {
            tables = new HashMap<>(from.tables);
            relations = new HashMap<>(from.relations);
            lastIds = new HashMap<>(from.lastIds);
        }

        public TreeMap<Long, Map<Integer, Object>> table(int entityTypeId) {
            TreeMap<Long, Map<Integer, Object>> table = tables.get(entityTypeId);
            return table != null ? table : new TreeMap<>();
        }

        TreeMap<Long, Map<Integer, Object>> tableForWrite(int entityTypeId) {
            changedTypes.add(entityTypeId);
            if (ownTables.add(entityTypeId)) {
                TreeMap<Long, Map<Integer, Object>> old = tables.get(entityTypeId);
                tables.put(entityTypeId, old != null ? new TreeMap<>(old) : new TreeMap<>());
            }
            return tables.get(entityTypeId);
        }

        public Map<Long, LinkedHashSet<Long>> relation(int relationId) {
            Map<Long, LinkedHashSet<Long>> relation = relations.get(relationId);
            return relation != null ? relation : new HashMap<>();
        }

        Map<Long, LinkedHashSet<Long>> relationForWrite(int relationId) {
            if (ownRelations.add(relationId)) {
                Map<Long, LinkedHashSet<Long>> copy = new HashMap<>();
                Map<Long, LinkedHashSet<Long>> old = relations.get(relationId);
                if (old != null) {
                    for (Map.Entry<Long, LinkedHashSet<Long>> e : old.entrySet()) {
                        copy.put(e.getKey(), new LinkedHashSet<>(e.getValue()));
                    }
                }
                relations.put(relationId, copy);
            }
            return relations.get(relationId);
        }

        long nextId(int entityTypeId) {
            long next = lastIds.getOrDefault(entityTypeId, 0L) + 1;
            lastIds.put(entityTypeId, next);
            return next;
        }

        void usedId(int entityTypeId, long id) {
            if (id > lastIds.getOrDefault(entityTypeId, 0L)) lastIds.put(entityTypeId, id);
        }
    }

    /** The state a transaction reads and writes. */
    public static final class Tx {
        final InMemoryDb db;
        final boolean write;
        State view;
        boolean active = true;

        Tx(InMemoryDb db, boolean write) {
            this.db = db;
            this.write = write;
            if (write) db.writeLock.lock();
            this.view = write ? new State(db.committed) : db.committed;
        }

        public State view() {
            return view;
        }

        /** Makes the changes visible to others and returns the entity type ids that changed. */
        int[] commit() {
            if (!write) return new int[0];
            if (!active) throw new IllegalStateException("Transaction is not active");
            int[] changed = view.changedTypes.stream().mapToInt(Integer::intValue).toArray();
            db.committed = view;
            finish();
            return changed;
        }

        void reset() {
            view = write ? new State(db.committed) : db.committed;
        }

        void finish() {
            if (active) {
                active = false;
                if (write) db.writeLock.unlock();
            }
        }
    }

    final ReentrantLock writeLock = new ReentrantLock();
    volatile State committed = new State();

    public Tx begin(boolean write) {
        return new Tx(this, write);
    }

    /** The state that code of this thread sees: its active transaction's, or the last committed. */
    public static State currentView(BoxStore store) {
        Transaction tx = store.activeTx.get();
        if (tx != null && !tx.isClosed()) return tx.memTx().view();
        return store.memDb().committed;
    }

    // ---- Stored values ----

    /** Turns a stored value into the Java type of a field or constructor parameter. */
    public static Object toJava(Object value, Class<?> type) {
        if (value == null) return null;
        if (type.isInstance(value) && !(value instanceof Number)) return value;
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Number ? ((Number) value).longValue() != 0 : value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            if (type == char.class || type == Character.class) return (char) n.intValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == Date.class) return new Date(n.longValue());
        }
        if (value instanceof String[] && List.class.isAssignableFrom(type)) {
            return new ArrayList<>(Arrays.asList((String[]) value));
        }
        if (value instanceof List && type == String[].class) {
            return ((List<?>) value).toArray(new String[0]);
        }
        return value;
    }

    static Object primitiveDefault(Class<?> type) {
        if (!type.isPrimitive()) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return (char) 0;
        return toJava(0L, type);
    }

    static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return type;
    }

    // ---- Entities ----

    private static final Map<Class<?>, EntityMapper> MAPPERS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T toEntity(BoxStore store, EntityInfo<T> info, long id, Map<Integer, Object> row) {
        EntityMapper mapper = MAPPERS.computeIfAbsent(info.getEntityClass(), c -> new EntityMapper(info));
        return (T) mapper.create(store, id, row);
    }

    /** Builds entity objects from stored rows: by the no-argument constructor and fields, or by the all-properties constructor. */
    static final class EntityMapper {
        final Property<?>[] properties;
        final Field[] fields;
        final PropertyConverter<Object, Object>[] converters;
        final Constructor<?> noArgs;
        final Constructor<?> allArgs;
        final List<Integer> allArgsProperties = new ArrayList<>();
        final Field boxStoreField;

        @SuppressWarnings("unchecked")
        EntityMapper(EntityInfo<?> info) {
            Class<?> cls = info.getEntityClass();
            properties = info.getAllProperties();
            fields = new Field[properties.length];
            converters = new PropertyConverter[properties.length];
            for (int i = 0; i < properties.length; i++) {
                Property<?> p = properties[i];
                String fieldName = p.name;
                if (p.isVirtual && fieldName.endsWith("Id")) {
                    // The target id of a ToOne that has no field of its own: set through the ToOne.
                    Field toOne = findField(cls, fieldName.substring(0, fieldName.length() - 2));
                    fields[i] = toOne != null && ToOne.class.isAssignableFrom(toOne.getType()) ? toOne : null;
                } else {
                    fields[i] = findField(cls, fieldName);
                }
                if (p.converterClass != null) {
                    try {
                        Constructor<?> c = p.converterClass.getDeclaredConstructor();
                        c.setAccessible(true);
                        converters[i] = (PropertyConverter<Object, Object>) c.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create converter " + p.converterClass, e);
                    }
                }
                if (!p.isVirtual) allArgsProperties.add(i);
            }
            Constructor<?> none = null;
            try {
                none = cls.getDeclaredConstructor();
                none.setAccessible(true);
            } catch (NoSuchMethodException e) {
                // Entities without one are built by the all-properties constructor.
            }
            noArgs = none;
            Constructor<?> all = null;
            if (noArgs == null) {
                for (Constructor<?> c : cls.getDeclaredConstructors()) {
                    Class<?>[] params = c.getParameterTypes();
                    if (params.length != allArgsProperties.size()) continue;
                    boolean fits = true;
                    for (int k = 0; k < params.length && fits; k++) {
                        Property<?> p = properties[allArgsProperties.get(k)];
                        Class<?> expected = boxed(p.customType != null ? p.customType : p.type);
                        fits = boxed(params[k]).isAssignableFrom(expected) || expected.isAssignableFrom(boxed(params[k]));
                    }
                    if (fits) {
                        all = c;
                        break;
                    }
                }
                if (all == null) throw new IllegalStateException("No usable constructor in entity " + cls.getName());
                all.setAccessible(true);
            }
            allArgs = all;
            boxStoreField = findField(cls, "__boxStore");
        }

        static Field findField(Class<?> cls, String name) {
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    if (Modifier.isStatic(f.getModifiers())) return null;
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            return null;
        }

        Object value(int i, long id, Map<Integer, Object> row, Class<?> type) {
            Property<?> p = properties[i];
            Object stored = p.isId ? Long.valueOf(id) : row.get(p.id);
            if (converters[i] != null) {
                // Nothing is stored where the entity's value was null: it reads back as null.
                return stored == null ? null : converters[i].convertToEntityProperty(toJava(stored, p.type));
            }
            Object v = toJava(stored, type);
            return v != null ? v : primitiveDefault(type);
        }

        static void setToOneTargetId(Object entity, Field toOneField, Object targetId) throws IllegalAccessException {
            ToOne<?> toOne = (ToOne<?>) toOneField.get(entity);
            if (toOne == null) throw new IllegalStateException("ToOne object is null inside " + entity.getClass().getName());
            toOne.setTargetId(targetId != null ? ((Number) targetId).longValue() : 0);
        }

        Object create(BoxStore store, long id, Map<Integer, Object> row) {
            try {
                Object entity;
                if (noArgs != null) {
                    entity = noArgs.newInstance();
                    for (int i = 0; i < properties.length; i++) {
                        Field f = fields[i];
                        if (f == null) continue;
                        if (properties[i].isVirtual) {
                            setToOneTargetId(entity, f, row.get(properties[i].id));
                            continue;
                        }
                        Object v = value(i, id, row, f.getType());
                        if (v == null && f.getType().isPrimitive()) continue;
                        f.set(entity, v);
                    }
                } else {
                    Class<?>[] params = allArgs.getParameterTypes();
                    Object[] args = new Object[params.length];
                    for (int k = 0; k < params.length; k++) {
                        args[k] = value(allArgsProperties.get(k), id, row, params[k]);
                    }
                    entity = allArgs.newInstance(args);
                    for (int i = 0; i < properties.length; i++) {
                        if (!properties[i].isVirtual || fields[i] == null) continue;
                        setToOneTargetId(entity, fields[i], row.get(properties[i].id));
                    }
                }
                if (boxStoreField != null) boxStoreField.set(entity, store);
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot build entity " + properties[0].entity.getEntityName(), e);
            }
        }
    }
}
