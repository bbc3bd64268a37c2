/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Replaces io.objectbox.BoxStore of objectbox-java 3.5.0 with the same members that the rest of the
 * library and the app call; the store keeps its data in memory (InMemoryDb) for the life of the
 * process instead of in the native database.
 */
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.exception.DbException;
import io.objectbox.exception.DbExceptionListener;
import io.objectbox.exception.DbSchemaException;
import io.objectbox.internal.Feature;
import io.objectbox.internal.NativeLibraryLoader;
import io.objectbox.internal.ObjectBoxThreadPool;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.SubscriptionBuilder;
import io.objectbox.sync.SyncClient;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class BoxStore implements Closeable {

    private static Object context;
    private static Object relinker;

    public static final String JNI_VERSION = "3.5.0-in-memory";
    private static final String VERSION = "3.5.0-in-memory";
    private static BoxStore defaultStore;
    private static final Set<String> openFiles = new HashSet<>();

    private final File directory;
    private final String canonicalPath;
    private final long handle;
    private final InMemoryDb memDb = new InMemoryDb();
    private final Map<Class<?>, String> dbNameByClass = new HashMap<>();
    private final Map<Class<?>, Integer> entityTypeIdByClass = new HashMap<>();
    private final Map<Class<?>, EntityInfo<?>> propertiesByClass = new HashMap<>();
    private final Map<Integer, Class<?>> classByEntityTypeId = new HashMap<>();
    private final int[] allEntityTypeIds;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Set<Transaction> transactions = Collections.synchronizedSet(new HashSet<>());
    private final ExecutorService threadPool;
    private final ObjectClassPublisher objectClassPublisher;
    final boolean debugTxRead;
    final boolean debugTxWrite;
    final boolean debugRelations;
    final ThreadLocal<Transaction> activeTx = new ThreadLocal<>();
    private volatile boolean closed;
    final Object txCommitCountLock = new Object();
    volatile int commitCount;
    private final boolean readOnly;
    private final int queryAttempts;
    private final TxCallback<?> failedReadTxAttemptCallback;
    private DbExceptionListener dbExceptionListener;
    private SyncClient syncClient;

    public static synchronized Object getContext() {
        return context;
    }

    public static synchronized Object getRelinker() {
        return relinker;
    }

    public static synchronized BoxStore getDefault() {
        if (defaultStore == null) throw new IllegalStateException("Please call buildDefault() before calling this method");
        return defaultStore;
    }

    static synchronized void setDefault(BoxStore store) {
        if (defaultStore != null) throw new IllegalStateException("Default store was already built before. ");
        defaultStore = store;
    }

    public static synchronized boolean clearDefaultStore() {
        boolean existed = defaultStore != null;
        defaultStore = null;
        return existed;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getVersionNative() {
        return JNI_VERSION;
    }

    /**
     * Always false in this stub, so a feature check never finds a feature; the library asks its
     * native part what that build supports.
     */
    public static boolean hasFeature(Feature feature) {
        return false;
    }

    public static boolean isObjectBrowserAvailable() {
        return false;
    }

    public static boolean isSyncAvailable() {
        return false;
    }

    public static boolean isSyncServerAvailable() {
        return false;
    }

    BoxStore(BoxStoreBuilder builder) {
        context = builder.context;
        relinker = builder.relinker;
        NativeLibraryLoader.ensureLoaded();

        directory = builder.directory;
        canonicalPath = getCanonicalPath(directory);
        verifyNotAlreadyOpen(canonicalPath);
        handle = InMemoryDb.newHandle();

        for (EntityInfo<?> entityInfo : builder.entityInfoList) {
            Class<?> entityClass = entityInfo.getEntityClass();
            int typeId = entityInfo.getEntityId();
            dbNameByClass.put(entityClass, entityInfo.getDbName());
            entityTypeIdByClass.put(entityClass, typeId);
            classByEntityTypeId.put(typeId, entityClass);
            propertiesByClass.put(entityClass, entityInfo);
        }
        allEntityTypeIds = new int[entityTypeIdByClass.size()];
        int i = 0;
        for (Integer id : entityTypeIdByClass.values()) allEntityTypeIds[i++] = id;

        objectClassPublisher = new ObjectClassPublisher(this);
        debugTxRead = (builder.debugFlags & DebugFlags.LOG_TRANSACTIONS_READ) != 0;
        debugTxWrite = (builder.debugFlags & DebugFlags.LOG_TRANSACTIONS_WRITE) != 0;
        debugRelations = builder.debugRelations;
        readOnly = builder.readOnly;
        queryAttempts = Math.max(builder.queryAttempts, 1);
        failedReadTxAttemptCallback = builder.failedReadTxAttemptCallback;
        threadPool = new ObjectBoxThreadPool(this);
    }

    InMemoryDb memDb() {
        return memDb;
    }

    static String getCanonicalPath(File directory) {
        if (directory.exists() && !directory.isDirectory()) {
            throw new DbException("Is not a directory: " + directory.getAbsolutePath());
        }
        try {
            return directory.getCanonicalPath();
        } catch (IOException e) {
            throw new DbException("Could not verify dir", e);
        }
    }

    static void verifyNotAlreadyOpen(String canonicalPath) {
        synchronized (openFiles) {
            if (!openFiles.add(canonicalPath)) {
                throw new DbException("Another BoxStore is still open for this directory: " + canonicalPath
                        + ". Hint: for most apps it's recommended to keep a BoxStore for the app's life time.");
            }
        }
    }

    static boolean isFileOpen(String canonicalPath) {
        synchronized (openFiles) {
            return openFiles.contains(canonicalPath);
        }
    }

    /**
     * runFinalization is ignored and the open set is read once. The library can run garbage
     * collection and wait while another store on the same path is still closing.
     */
    static boolean isFileOpenSync(String canonicalPath, boolean runFinalization) {
        return isFileOpen(canonicalPath);
    }

    public static boolean isDatabaseOpen(Object context, String dbNameOrNull) throws IOException {
        File dbDir = BoxStoreBuilder.getAndroidDbDir(context, dbNameOrNull);
        return isFileOpen(dbDir.getCanonicalPath());
    }

    public static boolean isDatabaseOpen(File baseDirectoryOrNull, String dbNameOrNull) throws IOException {
        File dbDir = BoxStoreBuilder.getDbDir(baseDirectoryOrNull, dbNameOrNull);
        return isFileOpen(dbDir.getCanonicalPath());
    }

    public static boolean isDatabaseOpen(File directory) throws IOException {
        return isFileOpen(directory.getCanonicalPath());
    }

    /**
     * The library reads this kB value from /proc/meminfo; here every key gives -1.
     */
    public static long sysProcMeminfoKb(String key) {
        return -1;
    }

    /**
     * The library reads this kB value from the process status under /proc; here every key gives
     * -1.
     */
    public static long sysProcStatusKb(String key) {
        return -1;
    }

    /**
     * The library gives the size of the database file in bytes; this in-memory store always gives
     * 0.
     */
    public long sizeOnDisk() {
        return 0;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed");
    }

    String getDbName(Class<?> entityClass) {
        return dbNameByClass.get(entityClass);
    }

    Integer getEntityTypeId(Class<?> entityClass) {
        return entityTypeIdByClass.get(entityClass);
    }

    @Internal
    public int getEntityTypeIdOrThrow(Class<?> entityClass) {
        Integer id = entityTypeIdByClass.get(entityClass);
        if (id == null) throw new DbSchemaException("No entity registered for " + entityClass);
        return id;
    }

    public Collection<Class<?>> getAllEntityClasses() {
        return dbNameByClass.keySet();
    }

    int[] getAllEntityTypeIds() {
        return allEntityTypeIds;
    }

    Class<?> getEntityClassOrThrow(int entityTypeId) {
        Class<?> cls = classByEntityTypeId.get(entityTypeId);
        if (cls == null) throw new DbSchemaException("No entity registered for type ID " + entityTypeId);
        return cls;
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        return (EntityInfo<T>) propertiesByClass.get(entityClass);
    }

    @Internal
    public Transaction beginTx() {
        checkOpen();
        if (readOnly) throw new IllegalStateException("A write transaction was requested, but the store is read-only");
        int initialCommitCount = commitCount;
        long txHandle = InMemoryDb.register(memDb.begin(true));
        Transaction tx = new Transaction(this, txHandle, initialCommitCount);
        transactions.add(tx);
        return tx;
    }

    @Internal
    public Transaction beginReadTx() {
        checkOpen();
        int initialCommitCount = commitCount;
        long txHandle = InMemoryDb.register(memDb.begin(false));
        Transaction tx = new Transaction(this, txHandle, initialCommitCount);
        transactions.add(tx);
        return tx;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void close() {
        boolean oldClosedState;
        synchronized (this) {
            oldClosedState = closed;
            if (!closed) {
                closed = true;
                List<Transaction> open;
                synchronized (transactions) {
                    open = new ArrayList<>(transactions);
                }
                for (Transaction t : open) {
                    if (t.isActive() && !t.isReadOnly()) {
                        // A write transaction of another thread is left to that thread.
                        continue;
                    }
                    t.close();
                }
                threadPool.shutdown();
            }
        }
        if (!oldClosedState) {
            synchronized (openFiles) {
                openFiles.remove(canonicalPath);
            }
        }
    }

    public boolean deleteAllFiles() {
        if (!isClosed()) throw new IllegalStateException("Store must be closed");
        return deleteAllFiles(directory);
    }

    public static boolean deleteAllFiles(File objectStoreDirectory) {
        if (!objectStoreDirectory.exists()) return true;
        if (isFileOpen(getCanonicalPath(objectStoreDirectory))) {
            throw new IllegalStateException("Cannot delete files: store is still open");
        }
        File dataFile = new File(objectStoreDirectory, "data.mdb");
        File lockFile = new File(objectStoreDirectory, "lock.mdb");
        if ((dataFile.exists() && !dataFile.delete()) || (lockFile.exists() && !lockFile.delete())) return false;
        return objectStoreDirectory.delete();
    }

    public static boolean deleteAllFiles(Object androidContext, String customDbNameOrNull) {
        return deleteAllFiles(BoxStoreBuilder.getAndroidDbDir(androidContext, customDbNameOrNull));
    }

    public static boolean deleteAllFiles(File baseDirectoryOrNull, String customDbNameOrNull) {
        return deleteAllFiles(BoxStoreBuilder.getDbDir(baseDirectoryOrNull, customDbNameOrNull));
    }

    public void removeAllObjects() {
        runInTx(() -> {
            InMemoryDb.State state = InMemoryDb.currentView(this);
            for (int typeId : allEntityTypeIds) state.tableForWrite(typeId).clear();
            for (Integer relationId : new ArrayList<>(state.relations.keySet())) state.relationForWrite(relationId).clear();
        });
    }

    @Internal
    public void unregisterTransaction(Transaction transaction) {
        transactions.remove(transaction);
    }

    void txCommitted(Transaction tx, int[] entityTypeIdsAffected) {
        synchronized (txCommitCountLock) {
            commitCount++;
        }
        List<Box<?>> allBoxes;
        synchronized (boxes) {
            allBoxes = new ArrayList<>(boxes.values());
        }
        for (Box<?> box : allBoxes) box.txCommitted(tx);
        if (entityTypeIdsAffected != null && entityTypeIdsAffected.length > 0) {
            objectClassPublisher.publish(entityTypeIdsAffected);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (boxes) {
            Box<?> box = boxes.get(entityClass);
            if (box == null) {
                if (!dbNameByClass.containsKey(entityClass)) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity. Please add it and trigger generation again.");
                }
                box = new Box<>(this, entityClass);
                boxes.put(entityClass, box);
            }
            return (Box<T>) box;
        }
    }

    private List<Box<?>> allBoxes() {
        synchronized (boxes) {
            return new ArrayList<>(boxes.values());
        }
    }

    public void runInTx(Runnable runnable) {
        Transaction tx = activeTx.get();
        if (tx == null) {
            tx = beginTx();
            activeTx.set(tx);
            try {
                runnable.run();
                tx.commit();
            } finally {
                activeTx.remove();
                for (Box<?> box : allBoxes()) box.txCommitted(tx);
                tx.close();
            }
        } else {
            if (tx.isReadOnly()) throw new IllegalStateException("Cannot start a transaction while a read only transaction is active");
            runnable.run();
        }
    }

    public void runInReadTx(Runnable runnable) {
        Transaction tx = activeTx.get();
        if (tx == null) {
            tx = beginReadTx();
            activeTx.set(tx);
            try {
                runnable.run();
            } finally {
                activeTx.remove();
                for (Box<?> box : allBoxes()) box.readTxFinished(tx);
                tx.close();
            }
        } else {
            runnable.run();
        }
    }

    /**
     * attempts, initialBackOffInMs and logAndHeal are ignored, so the callable runs once. The
     * library retries after a DbException, backing off between attempts.
     */
    public <T> T callInReadTxWithRetry(Callable<T> callable, int attempts, int initialBackOffInMs, boolean logAndHeal) {
        return callInReadTx(callable);
    }

    public <T> T callInReadTx(Callable<T> callable) {
        Transaction tx = activeTx.get();
        if (tx == null) {
            tx = beginReadTx();
            activeTx.set(tx);
            try {
                return callable.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Callable threw exception", e);
            } finally {
                activeTx.remove();
                for (Box<?> box : allBoxes()) box.readTxFinished(tx);
                tx.close();
            }
        } else {
            try {
                return callable.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Callable threw exception", e);
            }
        }
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        Transaction tx = activeTx.get();
        if (tx == null) {
            tx = beginTx();
            activeTx.set(tx);
            try {
                R result = callable.call();
                tx.commit();
                return result;
            } finally {
                activeTx.remove();
                for (Box<?> box : allBoxes()) box.txCommitted(tx);
                tx.close();
            }
        } else {
            if (tx.isReadOnly()) throw new IllegalStateException("Cannot start a transaction while a read only transaction is active");
            return callable.call();
        }
    }

    public <R> R callInTxNoException(Callable<R> callable) {
        try {
            return callInTx(callable);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runInTxAsync(Runnable runnable, TxCallback<Void> callback) {
        threadPool.submit(() -> {
            try {
                runInTx(runnable);
                if (callback != null) callback.txFinished(null, null);
            } catch (Throwable failure) {
                if (callback != null) callback.txFinished(null, failure);
            }
        });
    }

    public <R> void callInTxAsync(Callable<R> callable, TxCallback<R> callback) {
        threadPool.submit(() -> {
            try {
                R result = callInTx(callable);
                if (callback != null) callback.txFinished(result, null);
            } catch (Throwable failure) {
                if (callback != null) callback.txFinished(null, failure);
            }
        });
    }

    /**
     * The library returns its native diagnostics text. Here each registered entity gets one line
     * with its db name and its count of committed objects, such as "Note: 3 objects" for an entity
     * whose db name is Note.
     */
    public String diagnose() {
        StringBuilder sb = new StringBuilder("In-memory store (stand-in for the native library)\n");
        InMemoryDb.State state = memDb.committed;
        for (Map.Entry<Class<?>, Integer> e : entityTypeIdByClass.entrySet()) {
            sb.append(dbNameByClass.get(e.getKey())).append(": ").append(state.table(e.getValue()).size()).append(" objects\n");
        }
        return sb.toString();
    }

    /**
     * The library checks the database pages up to pageLimit and throws on corruption; this stub
     * checks nothing and always returns 0.
     */
    public long validate(long pageLimit, boolean checkLeafLevel) {
        return 0;
    }

    /**
     * The library closes read transactions left by finished threads and returns how many it
     * closed; this stub always returns 0.
     */
    public int cleanStaleReadTransactions() {
        return 0;
    }

    public void closeThreadResources() {
        for (Box<?> box : allBoxes()) box.closeThreadResources();
    }

    @Internal
    long internalHandle() {
        checkOpen();
        return handle;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SubscriptionBuilder<Class> subscribe() {
        checkOpen();
        return new SubscriptionBuilder<>((DataPublisher) objectClassPublisher, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> SubscriptionBuilder<Class<T>> subscribe(Class<T> forClass) {
        checkOpen();
        return new SubscriptionBuilder<>((DataPublisher) objectClassPublisher, forClass);
    }

    public String startObjectBrowser() {
        throw new IllegalStateException("ObjectBrowser is not available in the in-memory store");
    }

    public String startObjectBrowser(int port) {
        return startObjectBrowser();
    }

    public String startObjectBrowser(String urlToBindTo) {
        return startObjectBrowser();
    }

    public synchronized boolean stopObjectBrowser() {
        return false;
    }

    public int getObjectBrowserPort() {
        return 0;
    }

    public boolean isObjectBrowserRunning() {
        return false;
    }

    /**
     * The listener is only stored and never read in this class; the library hands it to its native
     * part, which calls it on database exceptions.
     */
    public void setDbExceptionListener(DbExceptionListener dbExceptionListener) {
        this.dbExceptionListener = dbExceptionListener;
    }

    @Internal
    public Future<?> internalScheduleThread(Runnable runnable) {
        return threadPool.submit(runnable);
    }

    @Internal
    public ExecutorService internalThreadPool() {
        return threadPool;
    }

    @Internal
    public boolean isDebugRelations() {
        return debugRelations;
    }

    @Internal
    public int internalQueryAttempts() {
        return queryAttempts;
    }

    @Internal
    public TxCallback<?> internalFailedReadTxAttemptCallback() {
        return failedReadTxAttemptCallback;
    }

    void setDebugFlags(int debugFlags) {
        // Nothing to log in the in-memory store.
    }

    long panicModeRemoveAllObjects(int entityId) {
        long[] removed = new long[1];
        runInTx(() -> {
            java.util.TreeMap<Long, Map<Integer, Object>> table = InMemoryDb.currentView(this).tableForWrite(entityId);
            removed[0] = table.size();
            table.clear();
        });
        return removed[0];
    }

    /**
     * In the library this is the pointer to the native store; here it is the number that
     * InMemoryDb.newHandle gave at construction.
     */
    public long getNativeStore() {
        checkOpen();
        return handle;
    }

    public SyncClient getSyncClient() {
        return syncClient;
    }

    void setSyncClient(SyncClient syncClient) {
        this.syncClient = syncClient;
    }
}
