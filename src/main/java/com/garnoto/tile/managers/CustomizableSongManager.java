/*
 * Lets a user pick and preview a song for a tile whose product has the PROGRAM_SONG capability.
 * start loads the product's songs into a position-to-name TreeMap and an id-to-position HashMap,
 * marks the tile's stored song as selected, and registers for tile updates. stop undoes that and
 * frees the player. play first downloads a song whose file is missing and resumes through
 * playIfDownloaded once the download completes; otherwise it starts or retargets a sound
 * controller. The playing and downloading flags, selectedIndex and the listener are shared by all
 * these paths, so playback and the update screen do nothing until start has set the tile and
 * listener.
 */
package com.garnoto.tile.managers;

import android.media.AudioManager;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.garnoto.tile.exceptions.TileMediaResourceException;
import com.garnoto.tile.fragments.UpdatingCustomSongFragment;
import com.garnoto.tile.listeners.CustomSongChangedListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.tables.Song;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class CustomizableSongManager implements CustomizableSongDelegate, TilesListener {

    private static final String TAG = CustomizableSongManager.class.getName();

    /**
     * Length in milliseconds handed to playSound for every preview; 30000 is 30 seconds.
     */
    private static final int SAMPLE_LENGTH_MILLIS = 30000;

    private final Handler handler;
    private final TilesDelegate tilesDelegate;
    private final SoundDelegate soundDelegate;
    private final CustomizableSongDownloadDelegate downloadDelegate;
    private final ProductArchetypeDelegate productArchetypeDelegate;
    private final TilesListeners tilesListeners;

    /**
     * Songs offered for the current tile's product, replaced on each start and possibly null.
     * Their list positions are the indexes used by selectedIndex, songNames and songIndexById.
     */
    private List<Song> songs = new ArrayList<>();

    private String tileId;

    /**
     * Set in play and kept across selections so a new song can swap source while playing; only
     * releasePlayer sets it back to null.
     */
    private SoundDelegate.FidelityControlSoundController soundController;
    /**
     * Set true after play starts audio and set false only by the onSoundFinished callback;
     * togglePlayback and setSelectedIndex read it to choose between stopping and starting.
     */
    private boolean playing = false;
    private boolean updateFragmentShowing;
    /**
     * Position to song name, ordered by position; getSongNames hands this map out directly.
     */
    private final TreeMap<Integer, String> songNames = new TreeMap<>();
    /**
     * Song id to list position, so a song id stored on the tile can be mapped back to a UI
     * position.
     */
    private final HashMap<Integer, Integer> songIndexById = new HashMap<>();
    private CustomSongChangedListener songChangedListener;
    /**
     * -1 means no song is chosen yet; play treats that as position 0.
     */
    private int selectedIndex;
    /**
     * True while a download started by play is outstanding. A new selection, a failure or a
     * successful start clears it, and playIfDownloaded then ignores the completion.
     */
    private boolean downloading;

    CustomizableSongManager(TilesDelegate tilesDelegate, SoundDelegate soundDelegate,
                            CustomizableSongDownloadDelegate downloadDelegate,
                            ProductArchetypeDelegate productArchetypeDelegate,
                            Handler handler, TilesListeners tilesListeners) {
        this.tilesDelegate = tilesDelegate;
        this.soundDelegate = soundDelegate;
        this.downloadDelegate = downloadDelegate;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.handler = handler;
        this.tilesListeners = tilesListeners;
    }

    /**
     * Target of the download-complete callback. If the flag was cleared meanwhile, nothing
     * happens. Otherwise it plays only when the file for the currently selected index is now on
     * disk.
     */
    private void playIfDownloaded() {
        if(!downloading){
            return;
        }

        String songUrl = getSongKey(songs.get(selectedIndex));
        if (downloadDelegate.isSongDownloaded(songUrl)) {
            play();
        }
    }

    /**
     * An unknown tile id gives false; otherwise the answer comes from the product's PROGRAM_SONG
     * capability.
     */
    public boolean isProgramSong(String tileId) {
        Tile tile = tilesDelegate.getTileById(tileId);
        if (tile == null) {
            return false;
        }

        return productArchetypeDelegate.hasCapability(tile.getProduct(), ProductArchetypeManager.Capability.PROGRAM_SONG);
    }

    @Override
    public boolean isCustomSongTile(Tile tile) {
        // Shared tiles are excluded even when their product supports custom songs.
        if (tile == null || tile.isSharedWithOthers()) {
            return false;
        }
        return isProgramSong(tile.getTileUuid());
    }

    @Override
    public String getSongName(String tileId) {
        // A song id of -1 means no song is set, which yields an empty name instead of a lookup.
        int songId = tilesDelegate.getSongId(tileId);
        if (songId == -1) {
            return "";
        }
        return productArchetypeDelegate.getArchetypeName(songId);
    }

    /**
     * Rebuilds both lookup maps from the product's song list and selects the entry whose id
     * matches the tile's stored song id. If none matches, selectedIndex stays -1 and no
     * onSongChanged is sent. The listener is then told that playback is stopped, and refreshState
     * reports connection state later on the handler.
     */
    @Override
    public void start(String tileId, CustomSongChangedListener listener) {
        tilesListeners.registerListener(this);
        this.tileId = tileId;
        this.songChangedListener = listener;

        int songId = tilesDelegate.getSongId(tileId);
        songs = productArchetypeDelegate.getSongsByArchetype(tilesDelegate.getTileById(tileId).getProduct());
        songIndexById.clear();
        songNames.clear();
        selectedIndex = -1;
        if (songs != null) {
            for (int x = 0; x < songs.size(); x++) {
                songNames.put(x, songs.get(x).name);
                songIndexById.put(songs.get(x).id, x);
                if (songId == songs.get(x).id) {
                    selectedIndex = x;
                }
            }
        }

        // -1 is never a key, so this fires only when the stored song was found. Example: song ids
        // [7, 9] with stored id 9 give selectedIndex 1, and position 1 is reported with the second
        // name.
        if (songNames.containsKey(selectedIndex)) {
            songChangedListener.onSongChanged(selectedIndex, songNames.get(selectedIndex));
        }
        songChangedListener.onPlaybackStopped();

        refreshState();
    }

    @Override
    public void stop() {
        // Unregisters first so tile updates stop reaching this manager, then frees the player.
        // Nulling tileId and the listener makes later refreshState, play and showUpdateFragment
        // calls return early.
        tilesListeners.unregisterListener(this);
        releasePlayer();
        this.songChangedListener = null;
        this.tileId = null;
    }

    @Override
    public TreeMap<Integer, String> getSongNames() {
        // Returns the live map rather than a copy, so callers see whatever the next start puts in
        // it.
        return songNames;
    }

    @Override
    public String getSelectedSongName() {
        // Returns null when nothing is selected, because -1 is never a key.
        return songNames.get(selectedIndex);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void togglePlayback() {
        // Stopping only asks the controller to stop; the playing flag is cleared by the
        // onSoundFinished callback registered in play.
        if (playing) {
            if (soundController != null) {
                soundController.stop();
            }
        } else {
            play();
        }
    }

    /**
     * When the selected song's file is missing, this reports a download start, sets downloading
     * and requests the file, retrying through playIfDownloaded on completion. When the file
     * exists, it warns on zero volume, reports playback, then either swaps the running
     * controller's source or creates a new controller.
     */
    private void play() {
        if (songChangedListener == null) {
            return;
        }

        if (selectedIndex == -1) {
            selectedIndex = 0;
        }

        if (!downloadDelegate.isSongDownloaded(getSongKey(songs.get(selectedIndex)))) {
            songChangedListener.onDownloadStarted();
            downloading = true;

            String imageUrl = productArchetypeDelegate.getProductImageUrl(getSongKey(songs.get(selectedIndex)));
            downloadDelegate.downloadSong(getSongKey(songs.get(selectedIndex)), imageUrl, new CustomizableSongDownloadDelegate.SongDownloadCompleteListener() {
                @Override
                public void onDownloadComplete() {
                    playIfDownloaded();
                }
            });
        } else {
            // A music-stream volume of zero or less triggers onVolumeOff, but playback still goes
            // ahead.
            if (soundDelegate.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0 && songChangedListener != null) {
                songChangedListener.onVolumeOff();
            }

            songChangedListener.onPlaybackStarted();

            String filePath = downloadDelegate.getSongFilePath(getSongKey(songs.get(selectedIndex)));
            // While a preview is playing, only the source changes, so switching songs does not
            // rebuild the player.
            if (soundController != null && playing) {
                soundController.changeSource(filePath);
            } else {
                try {
                    soundController = soundDelegate.playSound(filePath, SAMPLE_LENGTH_MILLIS, new SoundDelegate.SoundListener() {
                        @Override
                        public void onSoundFinished() {
                            playing = false;
                            if (songChangedListener != null) {
                                songChangedListener.onPlaybackStopped();
                            }
                        }
                    }, AudioManager.STREAM_MUSIC, false);
                } catch (TileMediaResourceException e) {
                    MasterLog.e(TAG, e.getMessage());
                    // A media failure deletes the local file and calls play again, which now takes
                    // the download path for the same song.
                    downloadDelegate.deleteSong(getSongKey(songs.get(selectedIndex)));
                    play();
                    return;
                }
            }

            // Clearing downloading before notifySongSelected is what lets that method report the
            // change.
            downloading = false;
            playing = true;

            notifySongSelected();
        }
    }

    /**
     * The song's URL is the key for the download cache, the file path lookup and the product image
     * lookup.
     */
    private String getSongKey(Song song) {
        return productArchetypeDelegate.getSongUrl(song);
    }

    /**
     * Nothing is reported while a download is pending, so the UI hears of the selection once audio
     * actually starts.
     */
    private void notifySongSelected() {
        if (!downloading && songChangedListener != null) {
            songChangedListener.onSongChanged(selectedIndex, songNames.get(selectedIndex));
        }
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;

        if (playing) {
            soundController.stop();
        }
        downloading = false;
        play();
    }

    @Override
    public void showUpdateFragment() {
        if (updateFragmentShowing || TextUtils.isEmpty(tileId)) {
            return;
        }

        Tile tile = tilesDelegate.getTileById(tileId);
        if (!tile.isConnected()) {
            if (songChangedListener != null) {
                songChangedListener.onTileDisconnected();
            }
            updateFragmentShowing = false;
            releasePlayer();
            return;
        }

        updateFragmentShowing = true;
        String locationName = songChangedListener.getLocationName();

        final String songName = songNames.get(selectedIndex);
        UpdatingCustomSongFragment updatingCustomSongFragment = null;
        // The first check does not depend on the loop's song: if the selected name equals the
        // tile's current song name, the first pass builds a fragment with a null icon. Otherwise
        // the song whose name matches supplies the icon through getSongTitle. With an empty list
        // no fragment is built and only a log line results.
        for (Song song : songs) {

            if (TextUtils.equals(songName, getSongName(tile.getTileUuid()))) {
                updatingCustomSongFragment = UpdatingCustomSongFragment.newInstance(tile.getTileUuid(), null, songName, locationName);
                break;
            }

            if (TextUtils.equals(songName, song.name)) {
                String icon = productArchetypeDelegate.getSongTitle(song);

                updatingCustomSongFragment = UpdatingCustomSongFragment.newInstance(tile.getTileUuid(), icon, songName, locationName);
                break;
            }

        }

        if (updatingCustomSongFragment != null) {
            // Once the flag is set above, it is reset only here, when the fragment is destroyed.
            updatingCustomSongFragment.setOnDestroyListener(new OnDestroyListener() {
                @Override
                public void onDestroy() {
                    CustomizableSongManager.this.updateFragmentShowing = false;
                }
            });
            songChangedListener.showUpdatingFragment(updatingCustomSongFragment);
        } else {
            MasterLog.v(TAG, "updatingCustomSongFragment was null could not find song: " + songName + "inside of: " + songs);
        }

        releasePlayer();
    }

    /**
     * Stops the controller only if playing, then releases it and drops the reference so the next
     * play builds a new one. The playing flag is left as it is.
     */
    private void releasePlayer() {
        if (soundController != null) {
            if (playing) {
                soundController.stop();
            }
            soundController.release();
            soundController = null;
        }
    }

    @Override
    public void onResume(FragmentActivity activity) {
        // Re-reads the tile's stored song id and, through selectSongById, asks the listener to
        // select that song's position.
        int songId = tilesDelegate.getSongId(tileId);
        selectSongById(songId);
    }

    /**
     * releasePlayer the old song from resources
     */
    @Override
    public void onPause() {
        releasePlayer();
    }

    @Override
    public void onDownloadFailed() {
        // Clearing downloading turns any later completion callback into a no-op in
        // playIfDownloaded.
        downloading = false;
        if (songChangedListener != null) {
            songChangedListener.onPlaybackStopped();
        }
    }

    @Override
    public void refreshState() {
        // The work runs on the handler, so the tile and listener are checked again when the task
        // runs, after stop may have cleared them. When the tile is connected, has a stored song
        // and nothing is selected here, the listener is asked to select that position with true;
        // selectSongById passes false instead.
        handler.post(() -> {
            if (TextUtils.isEmpty(tileId) || songChangedListener == null) {
                return;
            }

            Tile tile = tilesDelegate.getTileById(tileId);
            if (tile == null || songChangedListener == null) {
                return;
            }

            songChangedListener.onConnectionStateChanged(tile.isConnected());

            if (tile.isConnected() && tilesDelegate.getSongId(tileId) != -1 && selectedIndex == -1) {
                Integer songIndex = songIndexById.get(tilesDelegate.getSongId(tileId));
                if (songIndex != null) {
                    songChangedListener.onSongIndexSelected(songIndex, true);
                }
            }
        });
    }

    public void selectSongById(int songId) {
        MasterLog.v(TAG, "songID: " + songId + " tileid: " + tileId);
        // -1 means no song is stored. Ids not in the current product's song list are ignored.
        if (songId == -1) {
            return;
        }

        Integer index = songIndexById.get(songId);
        if (index != null) {
            songChangedListener.onSongIndexSelected(index, false);
        }
    }

    /**
     * Passed to UpdatingCustomSongFragment through setOnDestroyListener; its onDestroy clears
     * updateFragmentShowing.
     */
    public interface OnDestroyListener {
        void onDestroy();
    }

}
