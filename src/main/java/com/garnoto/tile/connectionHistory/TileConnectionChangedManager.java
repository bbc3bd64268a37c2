/*
 * Passes tile connect and disconnect events on to registered listeners, which are held only
 * through weak references, so registering a listener doesn't keep it alive. Both notify methods
 * hold the set's lock while they iterate over a copy of it.
 */
package com.garnoto.tile.connectionHistory;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class acts as a manager for notifying listeners when a Tile connects or disconnects.
 */

public class TileConnectionChangedManager {

    /**
     * A garbage-collected listener is skipped on notify, but its cleared reference stays in the
     * set, because nothing here removes entries.
     */
    private Set<WeakReference<TileConnectionChangedListener>> listeners;

    public TileConnectionChangedManager() {
        this.listeners = Collections.synchronizedSet(new HashSet<>());
    }

    public void addListener(TileConnectionChangedListener listener) {
        WeakReference<TileConnectionChangedListener> listenerRef = new WeakReference<>(listener);

        synchronized (listeners) {
            listeners.add(listenerRef);
        }
    }

    public void notifyTileConnected(String tileId) {
        synchronized (listeners) {
            // Iterating a copy lets a callback add a listener without a
            // ConcurrentModificationException; the lock is held for the whole loop, so callbacks
            // run while holding it.
            for (WeakReference<TileConnectionChangedListener> listenerRef : new HashSet<>(listeners)) {
                if (listenerRef.get() != null) {
                    listenerRef.get().onTileConnected(tileId);
                }
            }
        }
    }

    public void notifyTileDisconnected(String tileId) {
        synchronized (listeners) {
            for (WeakReference<TileConnectionChangedListener> listenerRef : new HashSet<>(listeners)) {
                if (listenerRef.get() != null) {
                    listenerRef.get().onTileDisconnected(tileId);
                }
            }
        }
    }
}
