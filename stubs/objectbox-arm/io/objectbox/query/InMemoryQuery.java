/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Not part of objectbox-java: the conditions and order that a QueryBuilder collects, evaluated in
 * Java over the rows of the in-memory store (io.objectbox.InMemoryDb).
 */
package io.objectbox.query;

import io.objectbox.EntityInfo;
import io.objectbox.InMemoryDb;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class InMemoryQuery {

    enum Op {
        NULL, NOT_NULL, EQ, NE, LT, LE, GT, GE, BETWEEN, IN, NOT_IN,
        CONTAINS, CONTAINS_ELEMENT, CONTAINS_KEY_VALUE, STARTS_WITH, ENDS_WITH
    }

    abstract static class Cond {
        abstract boolean matches(InMemoryDb.State state, long id, Map<Integer, Object> row);

        abstract Cond copy();

        void collectProperty(List<PropCond> out) {
        }
    }

    /** A condition on one property of the query's entity. */
    static final class PropCond extends Cond {
        final Property<?> property;
        final Op op;
        Object a;
        Object b;
        final boolean caseSensitive;
        String alias;

        PropCond(Property<?> property, Op op, Object a, Object b, boolean caseSensitive) {
            this.property = property;
            this.op = op;
            this.a = a;
            this.b = b;
            this.caseSensitive = caseSensitive;
        }

        @Override
        Cond copy() {
            PropCond c = new PropCond(property, op, a, b, caseSensitive);
            c.alias = alias;
            return c;
        }

        @Override
        void collectProperty(List<PropCond> out) {
            out.add(this);
        }

        @Override
        boolean matches(InMemoryDb.State state, long id, Map<Integer, Object> row) {
            Object v = property.isId ? Long.valueOf(id) : row.get(property.id);
            switch (op) {
                case NULL:
                    return v == null;
                case NOT_NULL:
                    return v != null;
                default:
                    break;
            }
            if (v == null) return false;
            Integer c;
            switch (op) {
                case EQ:
                    c = compare(v, a, caseSensitive);
                    return c != null && c == 0;
                case NE:
                    c = compare(v, a, caseSensitive);
                    return c != null && c != 0;
                case LT:
                    c = compare(v, a, caseSensitive);
                    return c != null && c < 0;
                case LE:
                    c = compare(v, a, caseSensitive);
                    return c != null && c <= 0;
                case GT:
                    c = compare(v, a, caseSensitive);
                    return c != null && c > 0;
                case GE:
                    c = compare(v, a, caseSensitive);
                    return c != null && c >= 0;
                case BETWEEN: {
                    Integer lower = compare(v, a, caseSensitive);
                    Integer upper = compare(v, b, caseSensitive);
                    return lower != null && upper != null && lower >= 0 && upper <= 0;
                }
                case IN:
                    return in(v);
                case NOT_IN:
                    return !in(v);
                case CONTAINS:
                    if (v instanceof String) return fold((String) v).contains(fold((String) a));
                    return anyElementEquals(v);
                case CONTAINS_ELEMENT:
                    if (v instanceof String) return fold((String) v).contains(fold((String) a));
                    return anyElementEquals(v);
                case CONTAINS_KEY_VALUE:
                    if (v instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                            if (e.getKey() instanceof String && e.getValue() != null
                                    && fold((String) e.getKey()).equals(fold((String) a))
                                    && fold(e.getValue().toString()).equals(fold((String) b))) return true;
                        }
                    }
                    return false;
                case STARTS_WITH:
                    return v instanceof String && fold((String) v).startsWith(fold((String) a));
                case ENDS_WITH:
                    return v instanceof String && fold((String) v).endsWith(fold((String) a));
                default:
                    return false;
            }
        }

        private String fold(String s) {
            return caseSensitive ? s : s.toLowerCase(Locale.ROOT);
        }

        private boolean anyElementEquals(Object v) {
            Collection<?> elements = v instanceof String[] ? Arrays.asList((String[]) v) : v instanceof Collection ? (Collection<?>) v : null;
            if (elements == null) return false;
            for (Object e : elements) {
                if (e instanceof String && fold((String) e).equals(fold((String) a))) return true;
            }
            return false;
        }

        private boolean in(Object v) {
            if (a instanceof long[] && v instanceof Number) {
                long x = ((Number) v).longValue();
                for (long l : (long[]) a) if (l == x) return true;
                return false;
            }
            if (a instanceof String[] && v instanceof String) {
                for (String s : (String[]) a) if (s != null && fold(s).equals(fold((String) v))) return true;
                return false;
            }
            return false;
        }
    }

    /** Compares a stored value with a condition's value; null where they don't compare. */
    static Integer compare(Object v, Object x, boolean caseSensitive) {
        if (v == null || x == null) return null;
        if (v instanceof Number && x instanceof Number) {
            boolean floating = v instanceof Double || v instanceof Float || x instanceof Double || x instanceof Float;
            return floating ? Double.compare(((Number) v).doubleValue(), ((Number) x).doubleValue())
                    : Long.compare(((Number) v).longValue(), ((Number) x).longValue());
        }
        if (v instanceof String && x instanceof String) {
            return caseSensitive ? ((String) v).compareTo((String) x) : ((String) v).compareToIgnoreCase((String) x);
        }
        if (v instanceof byte[] && x instanceof byte[]) {
            return Arrays.compareUnsigned((byte[]) v, (byte[]) x);
        }
        return null;
    }

    static final class Logic extends Cond {
        final Cond left;
        final Cond right;
        final boolean or;

        Logic(Cond left, Cond right, boolean or) {
            this.left = left;
            this.right = right;
            this.or = or;
        }

        @Override
        boolean matches(InMemoryDb.State state, long id, Map<Integer, Object> row) {
            return or ? left.matches(state, id, row) || right.matches(state, id, row)
                    : left.matches(state, id, row) && right.matches(state, id, row);
        }

        @Override
        Cond copy() {
            return new Logic(left.copy(), right.copy(), or);
        }

        @Override
        void collectProperty(List<PropCond> out) {
            left.collectProperty(out);
            right.collectProperty(out);
        }
    }

    /**
     * A link to related objects that must match the sub-query: by a ToOne's target id property (forward,
     * or backward from the objects holding it), or by a standalone relation (forward or backward).
     */
    static final class Link extends Cond {
        final int subEntityId;
        final int propertyId;
        final int relationId;
        final boolean backlink;
        final List<Cond> sub;

        Link(int subEntityId, int propertyId, int relationId, boolean backlink, List<Cond> sub) {
            this.subEntityId = subEntityId;
            this.propertyId = propertyId;
            this.relationId = relationId;
            this.backlink = backlink;
            this.sub = sub;
        }

        private boolean subMatches(InMemoryDb.State state, long subId) {
            Map<Integer, Object> subRow = state.table(subEntityId).get(subId);
            return subRow != null && all(sub, state, subId, subRow);
        }

        @Override
        boolean matches(InMemoryDb.State state, long id, Map<Integer, Object> row) {
            if (propertyId != 0 && !backlink) {
                Object targetId = row.get(propertyId);
                return targetId instanceof Number && subMatches(state, ((Number) targetId).longValue());
            }
            if (propertyId != 0) {
                for (Map.Entry<Long, Map<Integer, Object>> e : state.table(subEntityId).entrySet()) {
                    Object targetId = e.getValue().get(propertyId);
                    if (targetId instanceof Number && ((Number) targetId).longValue() == id
                            && all(sub, state, e.getKey(), e.getValue())) return true;
                }
                return false;
            }
            Map<Long, LinkedHashSet<Long>> relation = state.relation(relationId);
            if (!backlink) {
                LinkedHashSet<Long> targets = relation.get(id);
                if (targets != null) for (Long t : targets) if (subMatches(state, t)) return true;
                return false;
            }
            for (Map.Entry<Long, LinkedHashSet<Long>> e : relation.entrySet()) {
                if (e.getValue().contains(id) && subMatches(state, e.getKey())) return true;
            }
            return false;
        }

        @Override
        Cond copy() {
            return new Link(subEntityId, propertyId, relationId, backlink, copyAll(sub));
        }
    }

    /** Objects of another entity that point at this one through a ToOne: their number must be the given count. */
    static final class RelationCount extends Cond {
        final int targetEntityId;
        final int propertyId;
        final int count;

        RelationCount(int targetEntityId, int propertyId, int count) {
            this.targetEntityId = targetEntityId;
            this.propertyId = propertyId;
            this.count = count;
        }

        @Override
        boolean matches(InMemoryDb.State state, long id, Map<Integer, Object> row) {
            int n = 0;
            for (Map<Integer, Object> other : state.table(targetEntityId).values()) {
                Object targetId = other.get(propertyId);
                if (targetId instanceof Number && ((Number) targetId).longValue() == id) n++;
            }
            return n == count;
        }

        @Override
        Cond copy() {
            return this;
        }
    }

    static boolean all(List<Cond> conditions, InMemoryDb.State state, long id, Map<Integer, Object> row) {
        for (Cond c : conditions) if (!c.matches(state, id, row)) return false;
        return true;
    }

    static List<Cond> copyAll(List<Cond> conditions) {
        List<Cond> copy = new ArrayList<>();
        for (Cond c : conditions) copy.add(c.copy());
        return copy;
    }

    static final class Order {
        final Property<?> property;
        final int flags;

        Order(Property<?> property, int flags) {
            this.property = property;
            this.flags = flags;
        }
    }

    /** What a built Query evaluates: its conditions (all must match) and its order. */
    static final class Spec {
        final EntityInfo<?> entityInfo;
        final List<Cond> conditions;
        final List<Order> orders;

        Spec(EntityInfo<?> entityInfo, List<Cond> conditions, List<Order> orders) {
            this.entityInfo = entityInfo;
            this.conditions = conditions;
            this.orders = orders;
        }

        Spec copy() {
            return new Spec(entityInfo, copyAll(conditions), orders);
        }

        List<PropCond> propertyConditions() {
            List<PropCond> out = new ArrayList<>();
            for (Cond c : conditions) c.collectProperty(out);
            return out;
        }

        /** Ids of the matching objects, in the query's order (by id where the order leaves a tie). */
        List<Long> ids(InMemoryDb.State state) {
            TreeMap<Long, Map<Integer, Object>> table = state.table(entityInfo.getEntityId());
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> e : table.entrySet()) {
                if (all(conditions, state, e.getKey(), e.getValue())) ids.add(e.getKey());
            }
            if (!orders.isEmpty()) {
                Comparator<Long> byOrder = (x, y) -> {
                    for (Order o : orders) {
                        int c = compareForOrder(value(o.property, x, table.get(x)), value(o.property, y, table.get(y)), o.flags);
                        if (c != 0) return (o.flags & QueryBuilder.DESCENDING) != 0 ? -c : c;
                    }
                    return 0;
                };
                ids.sort(byOrder);
            }
            return ids;
        }
    }

    static Object value(Property<?> property, long id, Map<Integer, Object> row) {
        return property.isId ? Long.valueOf(id) : row.get(property.id);
    }

    static int compareForOrder(Object x, Object y, int flags) {
        if ((flags & QueryBuilder.NULLS_ZERO) != 0) {
            if (x == null) x = y instanceof String ? "" : Long.valueOf(0);
            if (y == null) y = x instanceof String ? "" : Long.valueOf(0);
        }
        if (x == null || y == null) {
            if (x == y) return 0;
            boolean nullsLast = (flags & QueryBuilder.NULLS_LAST) != 0;
            return (x == null) == nullsLast ? 1 : -1;
        }
        if ((flags & QueryBuilder.UNSIGNED) != 0 && x instanceof Number && y instanceof Number
                && !(x instanceof Double || x instanceof Float)) {
            return Long.compareUnsigned(((Number) x).longValue(), ((Number) y).longValue());
        }
        Integer c = compare(x, y, (flags & QueryBuilder.CASE_SENSITIVE) != 0);
        return c != null ? c : 0;
    }
}
