package com.garnoto.tile.listeners;

/**
 * Told how the activation video the activity plays is going.
 */
public interface VideoListener {

    void onVideoPlaying();

    void onSeek(long currentPosition);

    void onVideoPaused();
}
