/*
 * Callbacks that drive the song-update UI. Every method has a default that does nothing, so
 * implementers override only what they need.
 */
package com.garnoto.tile.toa;

public interface UpdatingTileSongUpdatesUI_Listener {

    default void onFinished() {}

    default void cancel() {}

    default void onSongReady(String ringtoneName) {}

    default void onProgress(String status, float progressPercentage) {}

    /**
     * Returning the default false makes a ready song show a success toast instead of calling
     * onSongReady.
     */
    default boolean canCancel() { return false; }

    default void showWarningDialog(String message, UpdatingTileSongManager.DialogClickResultListener listener) {}

    default void showErrorDialog(String message, UpdatingTileSongManager.DialogClickResultListener listener) {}

}
