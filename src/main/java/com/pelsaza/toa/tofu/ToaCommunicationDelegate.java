package com.pelsaza.toa.tofu;

/**
 * Keeps one TOA communication listener per tile id.
 */
public interface ToaCommunicationDelegate {

    void addListener(ToaCommunicationListener listener, String tileId);

    void removeListener(ToaCommunicationListener listener, String tileId);

    /** The tile's listener, or null when none is registered or it was collected. */
    ToaCommunicationListener getListener(String tileId);
}
