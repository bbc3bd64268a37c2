/*
 * Base for connection-state publishers. Listeners are held through weak references, so registering
 * does not keep them alive. The class also stores the current state, and on a real change it calls
 * the subclass's notifyListener for each listener that is still reachable.
 */
package com.garnoto.tile.managers;

import com.pelsaza.core.connection.ConnectionChangedListener;
import com.pelsaza.core.connection.ble.BleConnectionChangedListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConnectionChangedManager<T> implements ConnectionChangedListener<T> {

    public final ArrayList<WeakReference<T>> mListeners = new ArrayList();
    public boolean mConnected;

    public ConnectionChangedManager(boolean connected) {
        this.mConnected = connected;
    }

    @Override
    public final void removeListener(T listener) {
        Iterator it = this.mListeners.iterator();
        while (it.hasNext()) {
            WeakReference reference = (WeakReference) it.next();
            // Only the first live reference equal to the listener is removed; cleared references
            // stay in the list.
            if (!(reference == null || reference.get() == null || !reference.get().equals(listener))) {
                it.remove();
                break;
            }
        }
        this.mListeners.trimToSize();
    }

    @Override
    public final void addListener(T listener) {
        // The list holds weak references, so compare against the listeners they point to.
        for (WeakReference<T> reference : this.mListeners) {
            T existing = reference != null ? reference.get() : null;
            if (existing != null && existing.equals(listener)) {
                return;
            }
        }
        this.mListeners.add(new WeakReference(listener));
    }

    public abstract void notifyListener(T listener, boolean connected);

    public final void setConnected(boolean connected) {
        // Setting the current state again does nothing, so listeners hear only transitions: true
        // followed by true is silent.
        if (this.mConnected != connected) {
            this.mConnected = connected;
            for (int i = 0; i < this.mListeners.size(); i++) {
                // Null entries and references whose listener was collected are skipped but not
                // pruned.
                if (!(this.mListeners.get(i) == null || this.mListeners.get(i).get() == null)) {
                    notifyListener(this.mListeners.get(i).get(), connected);
                }
            }
        }
    }
}
