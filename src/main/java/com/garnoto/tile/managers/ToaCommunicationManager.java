/*
 * Holds at most one communication listener per tile id through weak references, so a registered
 * listener can be garbage collected without being removed.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.listeners.ToaCommunicationListener;
import com.garnoto.tile.responsibilities.ToaCommunicationDelegate;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ToaCommunicationManager implements ToaCommunicationDelegate {

    public HashMap<String, WeakReference<ToaCommunicationListener>> listeners = new HashMap<>();

    @Override
    public void addCommunicationListener(String tileId, ToaCommunicationListener listener) {
        // Re-adding the same live listener keeps the current entry; a different listener, or a
        // cleared reference, replaces it.
        if (!listeners.containsKey(tileId) || listeners.get(tileId).get() != listener) {
            listeners.put(tileId, new WeakReference<>(listener));
        }
    }

    @Override
    public void removeCommunicationListener(String tileId, ToaCommunicationListener listener) {
        ToaCommunicationListener current = getCommunicationListener(tileId);
        // Removes the entry only if the caller owns it or the referent is already gone, so
        // removing a stale listener cannot evict a newer one.
        if (current == null || current == listener) {
            listeners.remove(tileId);
        }
    }

    @Override
    public ToaCommunicationListener getCommunicationListener(String tileId) {
        // Returns null both for unknown tiles and for entries whose listener has been collected;
        // cleared entries remain in the map.
        return listeners.containsKey(tileId) && listeners.get(tileId).get() != null ? listeners.get(tileId).get() : null;
    }
}
