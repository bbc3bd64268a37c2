/*
 * UI side of a song update: it shows confirm and retry dialogs that report the choice through a
 * DialogClickResultListener, shows progress with text, and reports when a song is ready.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.managers.UpdatingTileSongManager;

public interface UpdatingTileSongUpdatesUI_Listener {
    void cancel();
    void dismissDialog();
    boolean isShowing();
    void showConfirmDialog(String tileId, UpdatingTileSongManager.DialogClickResultListener dialogClickResultListener);
    void onSongReady(String songName);
    void showProgress(String tileId, float progress, String text);
    void showRetryDialog(String tileId, UpdatingTileSongManager.DialogClickResultListener dialogClickResultListener);
}
