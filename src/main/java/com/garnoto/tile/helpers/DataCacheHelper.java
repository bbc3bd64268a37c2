/*
 * Keeps an in-memory copy of items, indexed by key in a concurrent map and in order in a
 * copy-on-write list, and writes changes back through the data-access object on a supplied
 * executor. loadItems fills the cache from the database in the background, updateItems merges or
 * synchronizes a batch, and saveItem stores one item. Each of them changes memory under lock
 * before anything is persisted, and each checks the login state first. Subclasses supply an item's
 * key and the database query.
 */
package com.garnoto.tile.helpers;

import com.garnoto.tile.async.Async;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.utils.DbUtils;
import com.pelsaza.android.data.BaseTileData;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataCacheHelper<Item, Data extends BaseTileData<Item>> {

    public interface DataCacheListener {
        void onDataChanged();
    }

    /**
     * Claimed by tryBeginLoading and released by finishLoading. updateItems releases it on both
     * its logged-out path and its normal path.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public final Map<String, Item> itemsByKey = new ConcurrentHashMap<>();

    public final List<Item> itemList = new CopyOnWriteArrayList<>();

    public final Data dataAccess;

    /**
     * Held weakly, so the cache does not keep the listener alive. Callers must hold their own
     * reference, or notifications silently stop.
     */
    public final WeakReference<DataCacheListener> listenerRef;

    public final Executor executor;

    public final AuthenticationDelegate authenticationDelegate;
    public final Object lock = new Object();
    /**
     * Set once a loadItems run reaches its UI callback, even when the user was logged out and
     * nothing was read.
     */
    public volatile boolean loaded;
    public final MediaResourceDelegate mediaResourceDelegate;
    public final boolean mediaEnabled;

    public DataCacheHelper(AuthenticationDelegate authenticationDelegate,
                           MediaResourceDelegate mediaResourceDelegate,
                           Executor executor,
                           Data dataAccess,
                           DataCacheListener listener,
                           boolean mediaEnabled) {
        this.authenticationDelegate = authenticationDelegate;
        this.mediaResourceDelegate = mediaResourceDelegate;
        this.executor = executor;
        this.dataAccess = dataAccess;
        this.listenerRef = new WeakReference<>(listener);
        this.mediaEnabled = mediaEnabled;
    }

    public void onBeforeLoad() { }

    public abstract String getItemKey(Item item);

    public abstract List<Item> fetchItemsFromDb();

    /**
     * Keeps the list and the map in step. An item whose key is already cached replaces the old
     * object at the same list position, so order is kept; a new key is appended. Example: [a1, b]
     * with a1 under key "a", then putting a2 with key "a", gives [a2, b].
     */
    public final void putItem(Item item) {
        String key = getItemKey(item);
        if (itemsByKey.containsKey(key)) {
            Item old = itemsByKey.get(key);
            int index = itemList.indexOf(old);
            itemList.set(index, item);
        } else {
            itemList.add(item);
        }
        itemsByKey.put(key, item);
    }

    /**
     * With synchronize true, cached items whose keys are absent from the new list are dropped,
     * then every new item is put. Example: cache keys {a, b} and new keys {b, c} remove a, replace
     * b and add c. Storage later gets b and c as inserts and a as a removal.
     */
    public void updateItems(List<Item> itemList, boolean synchronize) {
        Set<Item> inserted = new HashSet<>();
        final Set<Item> removed = new HashSet<>();

        // A logged-out call still releases the loading flag, so a later tryBeginLoading can
        // succeed.
        if (!authenticationDelegate.isLoggedIn()) {
            finishLoading();
            return;
        }

        synchronized (lock) {
            if (synchronize) {
                removed.addAll(itemsByKey.values());
                for (Item item : itemList) {
                    String key = getItemKey(item);
                    if (itemsByKey.containsKey(key)) {
                        removed.remove(itemsByKey.get(key));
                    }
                }
                for (Item item : removed) {
                    removeItem(item);
                }
            }
            for (Item item : itemList) {
                putItem(item);
            }

            finishLoading();

            // Storage is written on the executor after memory is updated, so readers can see the
            // new items before they are persisted.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    inserted.addAll(itemList);
                    DbUtils.applyChanges(inserted, dataAccess, removed);
                    if (mediaEnabled) {
                        mediaResourceDelegate.persistPending();
                    }
                }
            });
        }
        DataCacheListener listener = listenerRef.get();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public synchronized boolean tryBeginLoading() {
        return loading.compareAndSet(false, true);
    }

    public void clearCache() {
        itemsByKey.clear();
        itemList.clear();
    }

    public synchronized void finishLoading() {
        loading.set(false);
    }

    public List<Item> getItems() {
        return Collections.unmodifiableList(itemList);
    }

    public Map<String, Item> getItemMap() {
        return Collections.unmodifiableMap(itemsByKey);
    }

    public Item getItemById(String id) {
        return itemsByKey.get(id);
    }

    /**
     * The database read runs in the background and the listener callback runs through Async's UI
     * step. A null result means the user was logged out, and then no listener is called.
     */
    public void loadItems() {
        Async.DoInBg<List<Item>> doInBg = new Async.DoInBg<List<Item>>() {
            @Override
            public List<Item> doInBackground() {
                if (!authenticationDelegate.isLoggedIn()) {
                    return null;
                }
                // Uses the same lock as updateItems and saveItem, so a load cannot interleave with
                // their in-memory writes.
                synchronized (lock) {
                    onBeforeLoad();
                    List<Item> list = fetchItemsFromDb();
                    for (Item item : list) {
                        putItem(item);
                    }
                    return list;
                }
            }
        };

        Async.AfterInUi<List<Item>> afterInUi = new Async.AfterInUi<List<Item>>() {
            @Override
            public void onResult(List<Item> items) {
                loaded = true;
                if (items != null) {
                    DataCacheListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onDataChanged();
                    }
                }
            }
        };

        Async async = Async.create(doInBg);
        async.setAfterInUi(afterInUi);
        async.execute();
    }

    public final void removeItem(Item item) {
        itemList.remove(item);
        itemsByKey.remove(getItemKey(item));
    }

    /**
     * A logged-out call changes nothing. The login state is checked again on the executor, so a
     * logout between the two checks skips the database write while the in-memory item stays.
     */
    public void saveItem(final Item item) {
        if (!authenticationDelegate.isLoggedIn()) {
            return;
        }
        synchronized (lock) {
            putItem(item);

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (authenticationDelegate.isLoggedIn()) {
                        dataAccess.createOrUpdate(item);
                    }
                }
            });
        }
        DataCacheListener listener = listenerRef.get();
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
