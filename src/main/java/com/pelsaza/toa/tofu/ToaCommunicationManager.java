package com.pelsaza.toa.tofu;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Holds the listeners weakly, one per tile id; a second listener for the same tile is ignored
 * until the first is removed, as in com.garnoto.tile.managers.ToaCommunicationManager.
 */
public class ToaCommunicationManager implements ToaCommunicationDelegate {

    public final HashMap<String, WeakReference<ToaCommunicationListener>> listeners = new HashMap<>();

    @Override
    public synchronized void addListener(ToaCommunicationListener listener, String tileId) {
        if (getListener(tileId) == null) {
            listeners.put(tileId, new WeakReference<>(listener));
        }
    }

    @Override
    public synchronized void removeListener(ToaCommunicationListener listener, String tileId) {
        ToaCommunicationListener current = getListener(tileId);
        if (current == null || current == listener) {
            listeners.remove(tileId);
        }
    }

    @Override
    public synchronized ToaCommunicationListener getListener(String tileId) {
        WeakReference<ToaCommunicationListener> reference = listeners.get(tileId);
        return reference != null ? reference.get() : null;
    }
}
