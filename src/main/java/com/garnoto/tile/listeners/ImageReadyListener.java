/*
 * Callbacks for an image load that is ready, failed or cleared.
 */
package com.garnoto.tile.listeners;

public interface ImageReadyListener {
    void onImageReady();
    void onImageFailed();
    void onImageCleared();
}
