package com.garnoto.tile.toa;

/**
 * Per-tile control of ringtone updates; every method is keyed by tileId.
 */
public interface UpdatingTileSongDelegate {

    // This can be a failure or a success, just a toast.
    enum ToastType {
        SUCCESS,
        FAIL,
        TOO_MANY_FAILURES
    }

    /**
     * Creates an updater for the tile unless one already exists.
     */
    void startSongUpdating(String tileId, String ringtoneName, String tofuFilePath);

    String getUpdatingStatus(String tileId);

    /**
     * Replaces the UI listener of the tile's updater, cancelling the previous one.
     */
    void setUpdatesListener(String tileId, UpdatingTileSongUpdatesUI_Listener listener);

    void refreshProgress(String tileId);

    /**
     * Removes the tile's updater and unregisters its listeners.
     */
    void stopUpdating(String tileId);

    /**
     * Stops ringing the tile and ends its updating process.
     */
    void stopRingingTile(String tileId);

    /**
     * Used to stop ringing the tile while the updating process is happening.
     */
    void stopSongPlayback(String tileId);

    /**
     * Used to display the appropriate Toast depending on success or failure of
     * ringtone ringing.
     */
    void showToast(String tileId, ToastType success);

    /**
     * True while the tile has an active updater.
     */
    boolean isUpdating(String tileId);

    /**
     * Null when the tile is not cached.
     */
    String getTileName(String tileId);
}
