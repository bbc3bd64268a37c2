/*
 * Keeps communication listeners per tile id with add, look-up and remove; the look-up returns a
 * single listener for a tile.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.listeners.ToaCommunicationListener;

public interface ToaCommunicationDelegate {
    void addCommunicationListener(String tileId, ToaCommunicationListener toaCommunicationListener);
    ToaCommunicationListener getCommunicationListener(String tileId);
    void removeCommunicationListener(String tileId, ToaCommunicationListener toaCommunicationListener);
}
