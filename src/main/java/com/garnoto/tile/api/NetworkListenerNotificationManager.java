/*
 * Keeps a list of network listeners and passes unauthorized and app-upgrade events to each one, in
 * the order they were added.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.listeners.NetworkListener;

import java.util.ArrayList;

public class NetworkListenerNotificationManager {

    private ArrayList<NetworkListener> networkListeners;

    public NetworkListenerNotificationManager() {
        this.networkListeners = new ArrayList<>();
    }

    public void addNetworkListener(NetworkListener listener) {
        // The duplicate check uses equals, so adding the same listener twice still notifies it
        // once.
        if (!networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
    }

    public void removeNetworkListener(NetworkListener listener) {
        if (listener != null) {
            networkListeners.remove(listener);
        }
        // Shrinks the backing capacity on every call, even when nothing was removed.
        networkListeners.trimToSize();
    }

    public void notifyUnauthorizedListeners() {
        for (NetworkListener listener : networkListeners) {
            listener.onUnauthorized();
        }
    }

    public void notifyAppNeedsUpgradeListeners() {
        for (NetworkListener listener : networkListeners) {
            listener.onAppNeedsUpgrade();
        }
    }

}
