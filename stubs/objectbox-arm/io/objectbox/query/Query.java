/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Replaces io.objectbox.query.Query of objectbox-java 3.5.0 with the same members: the query's
 * conditions and order (InMemoryQuery) are evaluated in Java over the rows that the calling
 * thread's transaction sees, or else over the last committed data.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.InMemoryDb;
import io.objectbox.Property;
import io.objectbox.exception.NonUniqueResultException;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs queries in Java over an in-memory store. The constructor takes the condition spec
 * registered under the given handle and then drops that registration. Finds and counts read the
 * calling thread's view, collect the matching ids from the spec and build entities. The filter and
 * the comparator are applied next, and eager relations are touched. Parameter setters overwrite
 * the values of the spec's property conditions in place, so they change later finds. copy
 * registers spec.copy() under a new handle for a second Query. close only zeroes the handle, after
 * which checkOpen rejects further calls.
 */
@SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
public class Query<T> implements Closeable {

    final Box<T> box;
    private final BoxStore store;
    private final QueryPublisher<T> publisher;
    private final List<EagerRelation<T, ?>> eagerRelations;
    private final QueryFilter<T> filter;
    private final Comparator<T> comparator;
    private final int queryAttempts;
    private final InMemoryQuery.Spec spec;
    volatile long handle;

    Query(Box<T> box, long queryHandle, List<EagerRelation<T, ?>> eagerRelations, QueryFilter<T> filter,
          Comparator<T> comparator) {
        this.box = box;
        this.store = box.getStore();
        this.queryAttempts = store.internalQueryAttempts();
        this.handle = queryHandle;
        this.spec = (InMemoryQuery.Spec) InMemoryDb.lookup(queryHandle);
        InMemoryDb.unregister(queryHandle);
        this.publisher = new QueryPublisher<>(this, box);
        this.eagerRelations = eagerRelations;
        this.filter = filter;
        this.comparator = comparator;
    }

    private Query(Query<T> original, long handle) {
        this.box = original.box;
        this.store = original.store;
        this.queryAttempts = original.queryAttempts;
        this.handle = handle;
        this.spec = (InMemoryQuery.Spec) InMemoryDb.lookup(handle);
        InMemoryDb.unregister(handle);
        this.publisher = new QueryPublisher<>(this, box);
        this.eagerRelations = original.eagerRelations;
        this.filter = original.filter;
        this.comparator = original.comparator;
    }

    // Only marks the query closed; the real Query also frees its native query object, of which
    // this stub has none.
    public synchronized void close() {
        handle = 0;
    }

    public Query<T> copy() {
        checkOpen();
        return new Query<>(this, InMemoryDb.register(spec.copy()));
    }

    // Always 0 in this stub, whereas the real Query returns the cursor handle of the active
    // transaction.
    long cursorHandle() {
        return 0;
    }

    // ---- Evaluation ----

    private InMemoryDb.State view() {
        checkOpen();
        return InMemoryDb.currentView(store);
    }

    private List<Long> matchingIds(InMemoryDb.State state) {
        return spec.ids(state);
    }

    private T entity(InMemoryDb.State state, long id) {
        Map<Integer, Object> row = state.table(spec.entityInfo.getEntityId()).get(id);
        return row == null ? null : InMemoryDb.toEntity(store, box.getEntityInfo(), id, row);
    }

    /** All results: matching objects in order, then the filter and the comparator. */
    private List<T> results(InMemoryDb.State state) {
        List<T> list = new ArrayList<>();
        for (Long id : matchingIds(state)) {
            T entity = entity(state, id);
            if (entity != null && (filter == null || filter.keep(entity))) list.add(entity);
        }
        if (comparator != null) list.sort(comparator);
        return list;
    }

    /** The stored values of one property for the matching objects, in order (PropertyQuery). */
    List<Object> propertyValues(Property<?> property) {
        InMemoryDb.State state = view();
        Map<Long, Map<Integer, Object>> table = state.table(spec.entityInfo.getEntityId());
        List<Object> values = new ArrayList<>();
        for (Long id : matchingIds(state)) values.add(InMemoryQuery.value(property, id, table.get(id)));
        return values;
    }

    public T findFirst() {
        List<T> list = results(view());
        T result = list.isEmpty() ? null : list.get(0);
        if (result != null) resolveEagerRelation(result);
        return result;
    }

    private void ensureNoFilterNoComparator() {
        ensureNoFilter();
        ensureNoComparator();
    }

    private void ensureNoFilter() {
        if (filter != null) throw new UnsupportedOperationException("Does not work with a filter. Only find() and forEach() support filters.");
    }

    private void ensureNoComparator() {
        if (comparator != null) throw new UnsupportedOperationException("Does not work with a sorting comparator.");
    }

    public T findUnique() {
        ensureNoFilter();
        List<T> list = results(view());
        if (list.size() > 1) throw new NonUniqueResultException("Query does not have a unique result (more than one result): " + list.size());
        T result = list.isEmpty() ? null : list.get(0);
        if (result != null) resolveEagerRelation(result);
        return result;
    }

    public List<T> find() {
        // Reads the current view directly, without the retrying read transaction (callInReadTx)
        // around which the real find runs.
        List<T> list = results(view());
        resolveEagerRelations(list);
        return list;
    }

    public List<T> find(long offset, long limit) {
        ensureNoFilterNoComparator();
        List<T> all = results(view());
        int from = (int) Math.min(offset, all.size());
        int to = limit > 0 ? (int) Math.min(all.size(), from + limit) : all.size();
        List<T> list = new ArrayList<>(all.subList(from, to));
        resolveEagerRelations(list);
        return list;
    }

    public long findFirstId() {
        ensureNoFilterNoComparator();
        List<Long> ids = matchingIds(view());
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    public long findUniqueId() {
        ensureNoFilterNoComparator();
        List<Long> ids = matchingIds(view());
        if (ids.size() > 1) throw new NonUniqueResultException("Query does not have a unique result (more than one result): " + ids.size());
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    public long[] findIds() {
        return findIds(0, 0);
    }

    public long[] findIds(long offset, long limit) {
        ensureNoFilterNoComparator();
        List<Long> ids = matchingIds(view());
        int from = (int) Math.min(offset, ids.size());
        int to = limit > 0 ? (int) Math.min(ids.size(), from + limit) : ids.size();
        return ids.subList(from, to).stream().mapToLong(Long::longValue).toArray();
    }

    public LazyList<T> findLazy() {
        ensureNoFilterNoComparator();
        return new LazyList<>(box, findIds(), false);
    }

    public LazyList<T> findLazyCached() {
        ensureNoFilterNoComparator();
        return new LazyList<>(box, findIds(), true);
    }

    @SuppressWarnings("unchecked")
    public PropertyQuery property(Property<T> property) {
        return new PropertyQuery(this, property);
    }

    <R> R callInReadTx(Callable<R> callable) {
        return store.callInReadTxWithRetry(callable, queryAttempts, 10, true);
    }

    public void forEach(QueryConsumer<T> consumer) {
        ensureNoComparator();
        for (T entity : results(view())) {
            resolveEagerRelation(entity);
            try {
                consumer.accept(entity);
            } catch (BreakForEach breakForEach) {
                break;
            }
        }
    }

    void resolveEagerRelations(List<T> entities) {
        if (eagerRelations != null) {
            int entityIndex = 0;
            for (T entity : entities) {
                resolveEagerRelationForNonNullEagerRelations(entity, entityIndex);
                entityIndex++;
            }
        }
    }

    void resolveEagerRelationForNonNullEagerRelations(T entity, int entityIndex) {
        for (EagerRelation<T, ?> eagerRelation : eagerRelations) {
            if (eagerRelation.limit == 0 || entityIndex < eagerRelation.limit) {
                resolveEagerRelation(entity, eagerRelation);
            }
        }
    }

    void resolveEagerRelation(T entity) {
        if (eagerRelations != null) {
            for (EagerRelation<T, ?> eagerRelation : eagerRelations) resolveEagerRelation(entity, eagerRelation);
        }
    }

    void resolveEagerRelation(T entity, EagerRelation<T, ?> eagerRelation) {
        if (eagerRelations != null) {
            RelationInfo<T, ?> relationInfo = eagerRelation.relationInfo;
            if (relationInfo.toOneGetter != null) {
                ToOne<?> toOne = relationInfo.toOneGetter.getToOne(entity);
                if (toOne != null) toOne.getTarget();
            } else if (relationInfo.toManyGetter != null) {
                List<?> toMany = relationInfo.toManyGetter.getToMany(entity);
                if (toMany != null) toMany.size();
            }
        }
    }

    public long count() {
        ensureNoFilter();
        return matchingIds(view()).size();
    }

    // ---- Parameters ----

    private List<InMemoryQuery.PropCond> conditionsFor(Property<?> property) {
        checkOpen();
        List<InMemoryQuery.PropCond> found = new ArrayList<>();
        for (InMemoryQuery.PropCond c : spec.propertyConditions()) {
            if (c.property.id == property.id && c.property.getEntityId() == property.getEntityId()) found.add(c);
        }
        if (found.isEmpty()) throw new IllegalArgumentException("No condition for property " + property.name);
        return found;
    }

    private List<InMemoryQuery.PropCond> conditionsFor(String alias) {
        checkOpen();
        List<InMemoryQuery.PropCond> found = new ArrayList<>();
        for (InMemoryQuery.PropCond c : spec.propertyConditions()) {
            if (alias.equals(c.alias)) found.add(c);
        }
        if (found.isEmpty()) throw new IllegalArgumentException("No condition with alias " + alias);
        return found;
    }

    private Query<T> set(List<InMemoryQuery.PropCond> conditions, Object a, Object b) {
        for (InMemoryQuery.PropCond c : conditions) {
            c.a = a;
            c.b = b;
        }
        return this;
    }

    public Query<T> setParameter(Property<?> property, String value) {
        return set(conditionsFor(property), value, null);
    }

    public Query<T> setParameter(String alias, String value) {
        return set(conditionsFor(alias), value, null);
    }

    public Query<T> setParameter(Property<?> property, long value) {
        return set(conditionsFor(property), value, null);
    }

    public Query<T> setParameter(String alias, long value) {
        return set(conditionsFor(alias), value, null);
    }

    public Query<T> setParameter(Property<?> property, double value) {
        return set(conditionsFor(property), value, null);
    }

    public Query<T> setParameter(String alias, double value) {
        return set(conditionsFor(alias), value, null);
    }

    public Query<T> setParameter(Property<?> property, Date value) {
        return setParameter(property, value.getTime());
    }

    public Query<T> setParameter(String alias, Date value) {
        return setParameter(alias, value.getTime());
    }

    public Query<T> setParameter(Property<?> property, boolean value) {
        return setParameter(property, value ? 1 : 0);
    }

    public Query<T> setParameter(String alias, boolean value) {
        return setParameter(alias, value ? 1 : 0);
    }

    public Query<T> setParameters(Property<?> property, long value1, long value2) {
        return set(conditionsFor(property), value1, value2);
    }

    public Query<T> setParameters(String alias, long value1, long value2) {
        return set(conditionsFor(alias), value1, value2);
    }

    private static long[] longs(int[] values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) longs[i] = values[i];
        return longs;
    }

    public Query<T> setParameters(Property<?> property, int[] values) {
        return set(conditionsFor(property), longs(values), null);
    }

    public Query<T> setParameters(String alias, int[] values) {
        return set(conditionsFor(alias), longs(values), null);
    }

    public Query<T> setParameters(Property<?> property, long[] values) {
        return set(conditionsFor(property), values.clone(), null);
    }

    public Query<T> setParameters(String alias, long[] values) {
        return set(conditionsFor(alias), values.clone(), null);
    }

    public Query<T> setParameters(Property<?> property, double value1, double value2) {
        return set(conditionsFor(property), value1, value2);
    }

    public Query<T> setParameters(String alias, double value1, double value2) {
        return set(conditionsFor(alias), value1, value2);
    }

    public Query<T> setParameters(Property<?> property, String[] values) {
        return set(conditionsFor(property), values.clone(), null);
    }

    public Query<T> setParameters(String alias, String[] values) {
        return set(conditionsFor(alias), values.clone(), null);
    }

    public Query<T> setParameters(Property<?> property, String key, String value) {
        return set(conditionsFor(property), key, value);
    }

    public Query<T> setParameters(String alias, String key, String value) {
        return set(conditionsFor(alias), key, value);
    }

    public Query<T> setParameter(Property<?> property, byte[] value) {
        return set(conditionsFor(property), value.clone(), null);
    }

    public Query<T> setParameter(String alias, byte[] value) {
        return set(conditionsFor(alias), value.clone(), null);
    }

    // ---- Removal and observers ----

    public long remove() {
        ensureNoFilter();
        return store.callInTxNoException(() -> {
            long[] ids = findIds();
            box.remove(ids);
            return (long) ids.length;
        });
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        checkOpen();
        return new SubscriptionBuilder<>(publisher, null);
    }

    public SubscriptionBuilder<List<T>> subscribe(DataSubscriptionList dataSubscriptionList) {
        SubscriptionBuilder<List<T>> subscriptionBuilder = subscribe();
        subscriptionBuilder.dataSubscriptionList(dataSubscriptionList);
        return subscriptionBuilder;
    }

    public void publish() {
        publisher.publish();
    }

    // Builds only the entity name and the counts of top-level conditions and orders, unlike the
    // real Query, whose description text comes from the native query.
    public String describe() {
        checkOpen();
        return "Query for entity " + spec.entityInfo.getEntityName() + " with " + spec.conditions.size()
                + " condition(s) and " + spec.orders.size() + " order(s)";
    }

    // Formats each property condition as name, operator and values, one per line, instead of the
    // native parameter description that the real Query returns.
    public String describeParameters() {
        checkOpen();
        StringBuilder sb = new StringBuilder();
        for (InMemoryQuery.PropCond c : spec.propertyConditions()) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(c.property.name).append(' ').append(c.op).append(' ').append(c.a);
            if (c.b != null) sb.append(", ").append(c.b);
        }
        return sb.toString();
    }

    private void checkOpen() {
        if (handle == 0) throw new IllegalStateException("This query is closed. Build and use a new one.");
    }
}
