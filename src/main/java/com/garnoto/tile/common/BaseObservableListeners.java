/*
 * Keeps a synchronized set of listeners that subclasses notify through getIterable.
 */
package com.garnoto.tile.common;

import com.garnoto.tile.utils.GeneralUtils;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseObservableListeners<E> {
    private final Set<E> listenerSet = GeneralUtils.newSynchronizedSet();

    public void registerListener(E listener) {
        // Set semantics: registering the same listener twice keeps one entry.
        listenerSet.add(listener);
    }

    public void unregisterListener(E listener) {
        listenerSet.remove(listener);
    }

    public void clearListeners() {
        listenerSet.clear();
    }

    protected Iterable<E> getIterable() {
        Set<E> set;
        // Copies while holding the set's monitor, so dispatch loops walk a snapshot and callbacks
        // may register or unregister without disturbing the loop.
        synchronized(listenerSet) {
            set = new HashSet<>(listenerSet);
        }

        return set;
    }
}
