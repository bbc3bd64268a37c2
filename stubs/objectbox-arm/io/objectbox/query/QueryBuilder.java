/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Replaces io.objectbox.query.QueryBuilder of objectbox-java 3.5.0 with the same members: the
 * conditions, links and order are collected in Java (InMemoryQuery) for the Query to evaluate over
 * the in-memory store.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;
import io.objectbox.InMemoryDb;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Collects query conditions into Java lists instead of a native builder. Each condition's handle
 * is its 1-based position in conditions, and roots holds the top-level conditions that build()
 * copies into a spec. A pending or()/and() makes addCondition replace the previous root with a
 * Logic node joining it to the new condition. For example, equal(a,1).or().equal(b,2) adds
 * conditions 1 and 2, then Logic 3, leaving roots = [3]. link() passes a new sub-builder's roots
 * list to the Link condition and returns that sub-builder. build() registers the spec, hands its
 * handle to a new Query and closes this builder.
 */
@SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
public class QueryBuilder<T> {

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;
    public static final int NULLS_LAST = 8;
    public static final int NULLS_ZERO = 16;
    public static final int UNSIGNED = 4;

    enum Operator {
        NONE, AND, OR
    }

    private final Box<T> box;
    private final long storeHandle;
    private long handle;
    private long lastCondition;
    private long lastPropertyCondition;
    private Operator combineNextWith = Operator.NONE;
    private List<EagerRelation<T, ?>> eagerRelations;
    private QueryFilter<T> filter;
    private Comparator<T> comparator;
    private final boolean isSubQuery;

    private final EntityInfo<?> entityInfo;
    private final List<InMemoryQuery.Cond> conditions = new ArrayList<>();
    private final List<InMemoryQuery.Cond> roots = new ArrayList<>();
    private final List<InMemoryQuery.Order> orders = new ArrayList<>();

    // entityName is ignored here; the entity comes from box.getEntityInfo() and the handle from
    // InMemoryDb.newHandle(), whereas the real builder creates a native builder for that entity
    // name.
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
        this.storeHandle = storeHandle;
        this.entityInfo = box.getEntityInfo();
        this.handle = InMemoryDb.newHandle();
        this.isSubQuery = false;
    }

    private QueryBuilder(EntityInfo<?> entityInfo, long storeHandle) {
        this.box = null;
        this.storeHandle = storeHandle;
        this.entityInfo = entityInfo;
        this.handle = InMemoryDb.newHandle();
        this.isSubQuery = true;
    }

    // Only zeroes the handle so that verifyHandle rejects further use; the real builder also frees
    // its native builder.
    public synchronized void close() {
        handle = 0;
    }

    public Query<T> build() {
        verifyNotSubQuery();
        verifyHandle();
        if (combineNextWith != Operator.NONE) throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two conditions only.");
        InMemoryQuery.Spec spec = new InMemoryQuery.Spec(entityInfo, InMemoryQuery.copyAll(roots), new ArrayList<>(orders));
        long queryHandle = InMemoryDb.register(spec);
        Query<T> query = new Query<>(box, queryHandle, eagerRelations, filter, comparator);
        close();
        return query;
    }

    private void verifyNotSubQuery() {
        if (isSubQuery) throw new IllegalStateException("This call is not supported on sub query builders (links)");
    }

    private void verifyHandle() {
        if (handle == 0) throw new IllegalStateException("This QueryBuilder has already been closed. Please use a new instance.");
    }

    @SuppressWarnings("unchecked")
    public QueryBuilder<T> apply(QueryCondition<T> queryCondition) {
        ((QueryConditionImpl<T>) queryCondition).apply(this);
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    public QueryBuilder<T> order(Property<T> property, int flags) {
        verifyNotSubQuery();
        verifyHandle();
        if (combineNextWith != Operator.NONE) throw new IllegalStateException("An operator is pending. Use operators like and() and or() only between two conditions.");
        orders.add(new InMemoryQuery.Order(property, flags));
        return this;
    }

    public QueryBuilder<T> sort(Comparator<T> comparator) {
        this.comparator = comparator;
        return this;
    }

    public QueryBuilder<T> parameterAlias(String alias) {
        verifyHandle();
        if (lastPropertyCondition == 0) throw new IllegalStateException("No previous condition. Before you can assign an alias, you must first have a condition.");
        InMemoryQuery.Cond c = conditions.get((int) lastPropertyCondition - 1);
        if (c instanceof InMemoryQuery.PropCond) ((InMemoryQuery.PropCond) c).alias = alias;
        return this;
    }

    public <TARGET> QueryBuilder<TARGET> link(RelationInfo<?, TARGET> relationInfo) {
        boolean backlink = relationInfo.isBacklink();
        EntityInfo<?> relationOwner = backlink ? relationInfo.targetInfo : relationInfo.sourceInfo;
        return link(relationInfo, relationOwner, relationInfo.targetInfo, backlink);
    }

    private <TARGET> QueryBuilder<TARGET> link(RelationInfo<?, ?> relationInfo, EntityInfo<?> relationOwner, EntityInfo<?> target,
                                               boolean backlink) {
        verifyHandle();
        int propertyId = relationInfo.targetIdProperty != null ? relationInfo.targetIdProperty.id : 0;
        int relationId = relationInfo.relationId != 0 ? relationInfo.relationId : relationInfo.targetRelationId;
        QueryBuilder<TARGET> sub = new QueryBuilder<>(target, storeHandle);
        addCondition(new InMemoryQuery.Link(target.getEntityId(), propertyId, relationId, backlink, sub.roots));
        return sub;
    }

    public <TARGET> QueryBuilder<TARGET> backlink(RelationInfo<TARGET, ?> relationInfo) {
        if (relationInfo.isBacklink()) {
            throw new IllegalArgumentException("Double backlink: The relation is already a backlink, please use a regular link on the original relation instead.");
        }
        return link(relationInfo, relationInfo.sourceInfo, relationInfo.sourceInfo, true);
    }

    @SuppressWarnings("rawtypes")
    public QueryBuilder<T> eager(RelationInfo relationInfo, RelationInfo... more) {
        return eager(0, relationInfo, more);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public QueryBuilder<T> eager(int limit, RelationInfo relationInfo, RelationInfo... more) {
        verifyNotSubQuery();
        if (eagerRelations == null) eagerRelations = new ArrayList<>();
        eagerRelations.add(new EagerRelation(limit, relationInfo));
        if (more != null) {
            for (RelationInfo info : more) eagerRelations.add(new EagerRelation(limit, info));
        }
        return this;
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        verifyNotSubQuery();
        if (this.filter != null) throw new IllegalStateException("A filter was already defined, you can only assign one filter");
        this.filter = filter;
        return this;
    }

    public QueryBuilder<T> or() {
        combineOperator(Operator.OR);
        return this;
    }

    public QueryBuilder<T> and() {
        combineOperator(Operator.AND);
        return this;
    }

    private void combineOperator(Operator operator) {
        verifyHandle();
        if (lastCondition == 0) throw new IllegalStateException("No previous condition. Use operators like and() and or() only between two conditions.");
        if (combineNextWith != Operator.NONE) throw new IllegalStateException("Another operator is pending. Use operators like and() and or() only between two conditions.");
        combineNextWith = operator;
    }

    private void checkNoOperatorPending() {
        if (combineNextWith != Operator.NONE) throw new IllegalStateException("Another operator is pending. Use operators like and() and or() only between two conditions.");
    }

    private InMemoryQuery.Cond condition(long handle) {
        return conditions.get((int) handle - 1);
    }

    private long addCondition(InMemoryQuery.Cond condition) {
        verifyHandle();
        conditions.add(condition);
        long conditionHandle = conditions.size();
        if (combineNextWith != Operator.NONE) {
            InMemoryQuery.Cond previous = condition(lastCondition);
            roots.remove(previous);
            InMemoryQuery.Cond combined = new InMemoryQuery.Logic(previous, condition, combineNextWith == Operator.OR);
            conditions.add(combined);
            roots.add(combined);
            lastCondition = conditions.size();
            combineNextWith = Operator.NONE;
        } else {
            roots.add(condition);
            lastCondition = conditionHandle;
        }
        return conditionHandle;
    }

    private void checkCombineCondition(long currentCondition) {
        // Conditions are combined as they are added (addCondition).
    }

    long internalGetLastCondition() {
        return lastCondition;
    }

    void internalAnd(long leftCondition, long rightCondition) {
        combine(leftCondition, rightCondition, false);
    }

    void internalOr(long leftCondition, long rightCondition) {
        combine(leftCondition, rightCondition, true);
    }

    private void combine(long leftCondition, long rightCondition, boolean or) {
        InMemoryQuery.Cond left = condition(leftCondition);
        InMemoryQuery.Cond right = condition(rightCondition);
        roots.remove(left);
        roots.remove(right);
        InMemoryQuery.Cond combined = new InMemoryQuery.Logic(left, right, or);
        conditions.add(combined);
        roots.add(combined);
        lastCondition = conditions.size();
    }

    private QueryBuilder<T> property(Property<T> property, InMemoryQuery.Op op, Object a, Object b, boolean caseSensitive) {
        lastPropertyCondition = addCondition(new InMemoryQuery.PropCond(property, op, a, b, caseSensitive));
        return this;
    }

    private QueryBuilder<T> property(Property<T> property, InMemoryQuery.Op op, Object a) {
        return property(property, op, a, null, true);
    }

    private static boolean sensitive(StringOrder order) {
        return order == StringOrder.CASE_SENSITIVE;
    }

    private static long[] longs(int[] values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) longs[i] = values[i];
        return longs;
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return property(property, InMemoryQuery.Op.NULL, null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return property(property, InMemoryQuery.Op.NOT_NULL, null);
    }

    public QueryBuilder<T> relationCount(RelationInfo<T, ?> relationInfo, int relationCount) {
        if (relationInfo.targetIdProperty == null) {
            throw new IllegalArgumentException("relationCount is only supported for 1:N (backlink) relations.");
        }
        lastPropertyCondition = addCondition(new InMemoryQuery.RelationCount(relationInfo.targetInfo.getEntityId(),
                relationInfo.targetIdProperty.id, relationCount));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return property(property, InMemoryQuery.Op.EQ, value);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return property(property, InMemoryQuery.Op.NE, value);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return property(property, InMemoryQuery.Op.LT, value);
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, long value) {
        return property(property, InMemoryQuery.Op.LE, value);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return property(property, InMemoryQuery.Op.GT, value);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, long value) {
        return property(property, InMemoryQuery.Op.GE, value);
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return property(property, InMemoryQuery.Op.BETWEEN, value1, value2, true);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return property(property, InMemoryQuery.Op.IN, values.clone());
    }

    public QueryBuilder<T> notIn(Property<T> property, long[] values) {
        return property(property, InMemoryQuery.Op.NOT_IN, values.clone());
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        return property(property, InMemoryQuery.Op.IN, longs(values));
    }

    public QueryBuilder<T> notIn(Property<T> property, int[] values) {
        return property(property, InMemoryQuery.Op.NOT_IN, longs(values));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, boolean value) {
        return notEqual(property, value ? 1 : 0);
    }

    public QueryBuilder<T> equal(Property<T> property, Date value) {
        return equal(property, value.getTime());
    }

    public QueryBuilder<T> notEqual(Property<T> property, Date value) {
        return notEqual(property, value.getTime());
    }

    public QueryBuilder<T> less(Property<T> property, Date value) {
        return less(property, value.getTime());
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, Date value) {
        return lessOrEqual(property, value.getTime());
    }

    public QueryBuilder<T> greater(Property<T> property, Date value) {
        return greater(property, value.getTime());
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, Date value) {
        return greaterOrEqual(property, value.getTime());
    }

    public QueryBuilder<T> between(Property<T> property, Date value1, Date value2) {
        return between(property, value1.getTime(), value2.getTime());
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.EQ, value, null, sensitive(order));
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.NE, value, null, sensitive(order));
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.CONTAINS, value, null, sensitive(order));
    }

    public QueryBuilder<T> containsElement(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.CONTAINS_ELEMENT, value, null, sensitive(order));
    }

    public QueryBuilder<T> containsKeyValue(Property<T> property, String key, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.CONTAINS_KEY_VALUE, key, value, sensitive(order));
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.STARTS_WITH, value, null, sensitive(order));
    }

    public QueryBuilder<T> endsWith(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.ENDS_WITH, value, null, sensitive(order));
    }

    public QueryBuilder<T> less(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.LT, value, null, sensitive(order));
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.LE, value, null, sensitive(order));
    }

    public QueryBuilder<T> greater(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.GT, value, null, sensitive(order));
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, String value, StringOrder order) {
        return property(property, InMemoryQuery.Op.GE, value, null, sensitive(order));
    }

    public QueryBuilder<T> in(Property<T> property, String[] values, StringOrder order) {
        return property(property, InMemoryQuery.Op.IN, values.clone(), null, sensitive(order));
    }

    public QueryBuilder<T> equal(Property<T> property, double value, double tolerance) {
        return between(property, value - tolerance, value + tolerance);
    }

    public QueryBuilder<T> less(Property<T> property, double value) {
        return property(property, InMemoryQuery.Op.LT, value);
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, double value) {
        return property(property, InMemoryQuery.Op.LE, value);
    }

    public QueryBuilder<T> greater(Property<T> property, double value) {
        return property(property, InMemoryQuery.Op.GT, value);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, double value) {
        return property(property, InMemoryQuery.Op.GE, value);
    }

    public QueryBuilder<T> between(Property<T> property, double value1, double value2) {
        return property(property, InMemoryQuery.Op.BETWEEN, value1, value2, true);
    }

    public QueryBuilder<T> equal(Property<T> property, byte[] value) {
        return property(property, InMemoryQuery.Op.EQ, value.clone());
    }

    public QueryBuilder<T> less(Property<T> property, byte[] value) {
        return property(property, InMemoryQuery.Op.LT, value.clone());
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, byte[] value) {
        return property(property, InMemoryQuery.Op.LE, value.clone());
    }

    public QueryBuilder<T> greater(Property<T> property, byte[] value) {
        return property(property, InMemoryQuery.Op.GT, value.clone());
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, byte[] value) {
        return property(property, InMemoryQuery.Op.GE, value.clone());
    }
}
