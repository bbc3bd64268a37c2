/*
 * Tracks song updates per tile id: listeners are added, or attached and detached, progress and
 * names are queried, outcomes arrive through success, failure and cancel callbacks, and a toast is
 * shown for a ToastType.
 */
package com.garnoto.tile.responsibilities;

public interface UpdatingTileSongDelegate {
    public enum ToastType {
        SUCCESS,
        FAIL,
        TOO_MANY_FAILURES
    }

    void addSongUpdateListener(String tileId, SongUpdateListener songUpdateListener);
    void attachUpdatesListener(String tileId, UpdatingTileSongUpdatesUI_Listener updatingTileSongUpdatesUI_Listener);
    void cancelSongUpdate(String tileId);
    void detachUpdatesListener(String tileId);
    String getSongDisplayName(String tileId);
    String getSongStatus(String tileId);
    boolean isSongUpdating(String tileId);
    void onSongUpdateCancelled(String tileId);
    void onSongUpdateFailed(String tileId);
    void onSongUpdateSuccess(String tileId);
    void showToast(String tileId, ToastType toastType);
    void updateSongMetadata(String tileId, String first, String second);
}
