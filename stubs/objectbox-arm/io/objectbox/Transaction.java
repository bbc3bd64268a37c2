/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Replaces io.objectbox.Transaction of objectbox-java 3.5.0: a write transaction works on a copy of
 * the store's in-memory data (one writer at a time) and makes it the store's data on commit; a read
 * transaction reads the data committed when it began or was last renewed.
 */
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.io.Closeable;

@Internal
public class Transaction implements Closeable {

    static boolean TRACK_CREATION_STACK;

    private final long transaction;
    private final BoxStore store;
    private final boolean readOnly;
    private final Throwable creationThrowable;
    private final InMemoryDb.Tx memTx;
    private int initialCommitCount;
    private boolean recycled;
    private volatile boolean closed;

    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
        this.transaction = transaction;
        this.initialCommitCount = initialCommitCount;
        this.memTx = (InMemoryDb.Tx) InMemoryDb.lookup(transaction);
        InMemoryDb.unregister(transaction);
        this.readOnly = !memTx.write;
        this.creationThrowable = TRACK_CREATION_STACK ? new Throwable() : null;
    }

    InMemoryDb.Tx memTx() {
        return memTx;
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("Transaction is closed");
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            store.unregisterTransaction(this);
            memTx.finish();
        }
    }

    public void commit() {
        checkOpen();
        int[] entityTypeIdsAffected = memTx.commit();
        store.txCommitted(this, entityTypeIdsAffected);
    }

    public void commitAndClose() {
        commit();
        close();
    }

    public void abort() {
        checkOpen();
        memTx.finish();
    }

    public void reset() {
        checkOpen();
        initialCommitCount = store.commitCount;
        memTx.reset();
    }

    public void recycle() {
        checkOpen();
        recycled = true;
    }

    public void renew() {
        checkOpen();
        initialCommitCount = store.commitCount;
        recycled = false;
        memTx.reset();
    }

    public KeyValueCursor createKeyValueCursor() {
        throw new UnsupportedOperationException("Key/value cursors are not available in the in-memory store");
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        checkOpen();
        EntityInfo<T> entityInfo = store.getEntityInfo(entityClass);
        CursorFactory<T> factory = entityInfo.getCursorFactory();
        return factory.createCursor(this, InMemoryDb.newHandle(), store);
    }

    public BoxStore getStore() {
        return store;
    }

    public boolean isActive() {
        return !closed && memTx.active;
    }

    public boolean isRecycled() {
        checkOpen();
        return recycled;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isObsolete() {
        return initialCommitCount != store.commitCount;
    }

    @Internal
    long internalHandle() {
        return transaction;
    }

    @Override
    public String toString() {
        return "TX " + Long.toString(transaction, 16) + " (" + (readOnly ? "read-only" : "write") + ", initialCommitCount="
                + initialCommitCount + ")";
    }
}
