/*
 * Drives a tile's custom song picker: it loads the catalog's songs for one tile into position and
 * id lookups, plays previews of the selected song, and starts writing the chosen song to the tile.
 * setSongWithListener must run first, since it stores the tile id and the
 * CustomSongChangedListener that the other paths need; playSong undoes it, after which most
 * methods return early. Previews go through CustomizableSongDownloadDelegate, which fetches
 * missing audio files, and SoundDelegate, whose controller stays in fidelityController until
 * stopSound. stopSong checks the tile on the IO dispatcher and waits for a connected state before
 * it hands an UpdatingCustomSongFragment to the listener; UI calls and flag changes from
 * coroutines run on the main dispatcher.
 */
package com.garnoto.tile.productcatalog

import android.text.TextUtils
import com.garnoto.tile.exceptions.TileMediaPlayerException
import com.garnoto.tile.fragments.UpdatingCustomSongFragment
import com.garnoto.tile.listeners.CustomSongChangedListener
import com.garnoto.tile.responsibilities.CustomizableSongDelegate
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate
import com.garnoto.tile.responsibilities.SoundDelegate
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Song
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.coroutines.TileCoroutines
import java.util.Collections
import java.util.TreeMap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Registered as a TilesListener only from setSongWithListener until playSong, so onTilesUpdated
 * reacts only while a tile is bound.
 */
class CustomizableSongManager(
    private val tilesDelegate: TilesDelegate,
    private val nodeCache: NodeCache,
    private val tileDeviceCache: TileDeviceCache,
    private val soundDelegate: SoundDelegate,
    private val downloadDelegate: CustomizableSongDownloadDelegate,
    private val productCatalog: ProductCatalog,
    private val tilesListeners: TilesListeners,
    private val nodeShareHelper: NodeShareHelperImpl,
    private val tileCoroutines: TileCoroutines,
) : TilesListener,
    CustomizableSongDelegate {

    /**
     * updateRingtone attaches one of these to the updating fragment to clear saveAlreadyClicked
     * when that fragment is destroyed.
     */
    fun interface OnDestroyListener {
        fun onDestroy()
    }

    /**
     * Set by setSongWithListener and cleared by playSong; while it is null or empty,
     * onTilesUpdated and stopSong return early.
     */
    private var tileUuid: String? = null
    private var songChangedListener: CustomSongChangedListener? = null
    /**
     * Non-null from a successful playSoundFromUrl until stopSound; while it and isSoundPlaying are
     * both set, a new selection swaps the source instead of creating a player.
     */
    private var fidelityController: SoundDelegate.FidelityControlSoundController? = null

    /**
     * Position in songs; -1 means the tile's stored song id was not in the list, and
     * playSelectedSong turns -1 into 0 before indexing.
     */
    private var currentSongIndex = 0
    private var isSoundPlaying = false
    /**
     * Set while a preview downloads; clearing it makes the pending download callback skip
     * playback.
     */
    private var isDownloading = false
    /**
     * Limits playSelectedSong to one retry after a TileMediaPlayerException; reset after any
     * successful start.
     */
    private var playRetried = false
    /**
     * Set once a save starts and cleared by showPleaseConnectTileDialog, when the tile or the song
     * name is not found, or when the updating fragment is destroyed, so only one save runs at a
     * time.
     */
    private var saveAlreadyClicked = false

    /**
     * Replaced in setSongWithListener by the list the catalog returns for the tile's product code.
     */
    private var songs = Collections.synchronizedList(mutableListOf<Song>())
    /**
     * Position to song name; as a TreeMap it iterates in list order for callers of
     * getSongsByIndex.
     */
    private val songNamesByIndex = TreeMap<Int, String>()
    private val songIndexById = HashMap<Int, Int>()

    override fun onTilesUpdated() {
        // Runs on the main dispatcher because it calls the listener directly.
        tileCoroutines.getAppScope().launch(tileCoroutines.getMainDispatcher()) {
            val songChangedListener = songChangedListener
            if (songChangedListener == null) {
                return@launch
            }
            if (TextUtils.isEmpty(tileUuid)) return@launch
            val tile = nodeCache.getTileById(tileUuid)
            val tileDevice = tileDeviceCache.findTileDevice(null, tileUuid)
            // A tile with no cached device counts as disconnected.
            val isConnected = tileDevice != null && tileDevice.connected
            if (tile == null) return@launch

            // we need the UI to show that song upload isn't available right now
            songChangedListener.onSongVisibilityChanged(isConnected)

            // restore list position if we have
            if (isConnected) {
                // Restores a selection only when the tile has a stored song and
                // setSongWithListener found no position for it; the position comes from
                // songIndexById.
                if (tilesDelegate.getCustomSongId(tileUuid!!) != -1 && currentSongIndex == -1) {
                    val songIdForTag = tilesDelegate.getCustomSongId(tileUuid!!)
                    val positionForSongId = songIndexById[songIdForTag]
                    if (positionForSongId != null) {
                        songChangedListener.onSongSelectionChanged(positionForSongId, true)
                    }
                }
            }
        }
    }

    /**
     * updateRingtone compares this name with the chosen one; -1 from the delegate means no custom
     * song is stored.
     */
    override fun getSongPath(tileUuid: String): String {
        val customSongId = tilesDelegate.getCustomSongId(tileUuid)
        if (customSongId == -1) {
            return ""
        } else {
            return productCatalog.getSongName(customSongId)
        }
    }

    /**
     * Starts saving the selected song to the tile; the guard logs and rejects a call while a save
     * is running or when no tile is bound.
     */
    override fun stopSong() {
        if (saveAlreadyClicked || TextUtils.isEmpty(tileUuid)) {
            val message = "[tid=${tileUuid}] Cannot saveClicked(): saveAlreadyClicked=${saveAlreadyClicked}"
            Timber.w(message)
            return
        }
        // Returns without setting saveAlreadyClicked, so a later call can still start a save.
        if (songChangedListener == null) {
            return
        }
        // Set before the save coroutine starts, so a second tap is rejected by the guard above.
        saveAlreadyClicked = true
        tileCoroutines.getAppScope().launch(tileCoroutines.getIoDispatcher()) {
            // On each early exit below, saveAlreadyClicked is cleared on the main dispatcher so
            // the next tap is accepted.
            val tile = nodeCache.getTileById(tileUuid)
            if (tile == null) {
                Timber.e("[tid=${tileUuid}] Tile not found")
                withContext(tileCoroutines.getMainDispatcher()) {
                    saveAlreadyClicked = false
                }
                return@launch
            }
            val tileDevice = tileDeviceCache.findTileDevice(null, tileUuid)
            if (tileDevice == null) {
                withContext(tileCoroutines.getMainDispatcher()) {
                    showPleaseConnectTileDialog()
                }
            } else {
                // Null when currentSongIndex is -1, for example when the stored song was not in
                // the list and nothing was chosen since.
                val songName = songNamesByIndex[currentSongIndex]
                if (songName == null) {
                    Timber.e("[tid=${tileUuid}] au dioSongName not found for currentSongIndexInUIList=$currentSongIndex")
                    withContext(tileCoroutines.getMainDispatcher()) {
                        saveAlreadyClicked = false
                        this@CustomizableSongManager.stopSound()
                    }
                    return@launch
                }
                // A separate coroutine, so the stopSound call below runs without waiting for it.
                // The collector ends after the first CONNECTED or disconnected state.
                tileCoroutines.getAppScope().launch(tileCoroutines.getIoDispatcher()) {
                    // CONNECTING only refreshes the progress UI and keeps collecting.
                    tileDeviceCache.connectionStateChangedFlow(tile.id).collect { newTileDevice ->
                        Timber.d("[tid=${tileUuid}] connection state: ${newTileDevice.connectionState}")
                        when(newTileDevice.connectionState) {
                            ConnectionState.CONNECTED -> {
                                updateRingtone(tile, songName)
                                // cancel() cancels this launched coroutine and ensureActive() then
                                // throws CancellationException, which ends collect after
                                // updateRingtone has finished.
                                cancel()
                                ensureActive()
                            }
                            ConnectionState.CONNECTING -> {
                                withContext(tileCoroutines.getMainDispatcher()) {
                                    showConnectingProgress()
                                }
                            }
                            else -> {
                                withContext(tileCoroutines.getMainDispatcher()) {
                                    showPleaseConnectTileDialog()
                                }
                                // The connect prompt also clears saveAlreadyClicked; collection
                                // then ends the same way as for CONNECTED.
                                cancel()
                                ensureActive()
                            }
                        }
                    }
                }
            }
            // Runs right after the collector is launched or the prompt shown, so the preview stops
            // while the connection is still pending.
            withContext(tileCoroutines.getMainDispatcher()) {
                this@CustomizableSongManager.stopSound()
            }
        }
    }

    private suspend fun updateRingtone(tile: Tile, songName: String) {
        var updatingSongFragment: UpdatingCustomSongFragment? = null
        // The getSongPath check does not depend on songItem, so when the name is already the
        // tile's stored song the first iteration picks a fragment with a null fwFileName;
        // otherwise the matching catalog song supplies fwFileName. An empty list leaves the
        // fragment null.
        for (songItem in songs) {
            if (songName == getSongPath(tile.id)) {
                updatingSongFragment =
                    UpdatingCustomSongFragment.newInstance(tile.id, null, songName, true)
                break
            } else if (songName == songItem.name) {
                val fwFileName = productCatalog.getFwFileName(songItem)
                updatingSongFragment =
                    UpdatingCustomSongFragment.newInstance(tile.id, fwFileName, songName, true)
                break
            }
        }
        withContext(tileCoroutines.getMainDispatcher()) {
            // Called whether or not a fragment was found.
            songChangedListener?.onSongCancelled()
        }
        if (updatingSongFragment == null) {
            Timber.i("[tid=${tileUuid}] updatingCustomSongFragment was null " +
                "could not find song: ${songName}inside of: $songs")
            return
        }
        val frag = updatingSongFragment
        withContext(tileCoroutines.getMainDispatcher()) {
            // saveAlreadyClicked stays set from stopSong until this fragment is destroyed, so no
            // second save starts meanwhile.
            frag.onDestroyListener = OnDestroyListener {
                saveAlreadyClicked = false
            }
            songChangedListener?.onUpdatingFragmentAttached(frag)
        }
    }

    /**
     * Undoes setSongWithListener; afterwards onTilesUpdated, stopSong and playSelectedSong return
     * early.
     */
    override fun playSong() {
        tilesListeners.unregisterListener(this)
        this.stopSound()
        songChangedListener = null
        tileUuid = null
    }

    /**
     * False for tag-type tiles and grantee tiles; otherwise the cached tile's product must have
     * CAN_PROGRAM_SONGS, and a tile missing from nodeCache gives false.
     */
    override fun isSongAvailableForTile(tile: Tile): Boolean =
        !(tile.isTagType() || nodeShareHelper.isGrantee(tile.id))
            && (nodeCache.getTileById(tile.id)
            ?.let { productCatalog.hasCapability(it.productCode, Product.Capability.CAN_PROGRAM_SONGS) }
            ?: false)

    override fun getSongName(): String {
        return songNamesByIndex[currentSongIndex] ?: ""
    }

    /**
     * Example: songs with ids 7, 9 and 12 and stored id 9 give songIndexById {7:0, 9:1, 12:2} and
     * currentSongIndex 1; a stored id not in the list leaves -1.
     */
    override fun setSongWithListener(tileUuid: String, customTileSongFragment: CustomSongChangedListener) {
        tilesListeners.registerListener(this)
        this.tileUuid = tileUuid
        this.songChangedListener = customTileSongFragment
        val songID = tilesDelegate.getCustomSongId(tileUuid)
        songs =
            productCatalog.getSongs(nodeCache.getTileById(tileUuid)?.productCode)
        songIndexById.clear()
        songNamesByIndex.clear()
        currentSongIndex = -1
        for (i in songs.indices) {
            songNamesByIndex[i] = songs[i].name
            songIndexById[songs[i].id] = i
            if (songID == songs[i].id) {
                currentSongIndex = i
            }
        }

        // Only a matched song is announced, since -1 is never a key.
        if (songNamesByIndex.containsKey(currentSongIndex)) {
            songChangedListener?.onSongNameChanged(currentSongIndex, songNamesByIndex[currentSongIndex] ?: "")
        }
        songChangedListener?.onSongUploadStarted()
        // Runs the connection check now rather than waiting for the next tiles update.
        onTilesUpdated()
    }

    override fun clearSong() {
        // An in-flight download then finishes without starting playback.
        isDownloading = false
        songChangedListener?.onSongUploadStarted()
    }

    override fun setSongIndex(songIndex: Int) {
        // Re-selecting the current position neither restarts nor downloads again.
        if (currentSongIndex == songIndex) return
        currentSongIndex = songIndex

        if (isSoundPlaying) {
            fidelityController?.play()
        }
        // playSelectedSong sets this again if the new song needs a download; any earlier
        // download's callback then plays whatever position is current.
        isDownloading = false
        this.playSelectedSong()
    }

    /**
     * Returns the field itself, so callers see each later rebuild.
     */
    override fun getSongsByIndex(): TreeMap<Int, String>? {
        return songNamesByIndex
    }

    override fun resumeSong() {
        if (isSoundPlaying) {
            fidelityController?.play()
        } else {
            this.playSelectedSong()
        }
    }

    /**
     * Returns the selected position, -1 when no song is selected.
     */
    override fun getSongCount(): Int {
        return currentSongIndex
    }

    /**
     * Reports the tile's stored song to the listener as deselected; nothing happens without a
     * bound tile, a stored song, or a position for its id.
     */
    override fun releaseSongResources() {
        if (tileUuid != null) {
            val songID = tilesDelegate.getCustomSongId(tileUuid!!)
            Timber.i("[tid=${tileUuid}] songID: $songID")
            if (songID != -1) {
                val songIndex = songIndexById[songID]
                if (songIndex != null) {
                    songChangedListener?.onSongSelectionChanged(songIndex, false)
                }
            }
        }
    }

    private fun playSelectedSong() {
        if (songChangedListener == null) return
        if (currentSongIndex == -1) currentSongIndex = 0
        if (songs.isEmpty()) {
            val tile = nodeCache.getTileById(tileUuid)
            // The catalog is queried again only so its current count appears in the logged
            // exception.
            val songSizeFromProductDelegate =
                productCatalog.getSongs(tile?.productCode).size
            CrashlyticsLogger.logException(
                RuntimeException(
                    "Eligible songs empty for productCode=%s tileUuid=%s songSizeFromProductDelegate=%d".format(
                        tile?.productCode,
                        tileUuid,
                        songSizeFromProductDelegate
                    )
                )
            )
            return
        }
        val song = songs[currentSongIndex]
        val songAudioFileName = productCatalog.getAudioFileName(song)
        // The callback re-enters this method once the file is there.
        if (!downloadDelegate.isSongDownloaded(songAudioFileName)) {
            songChangedListener?.onSongPlayStarted()
            isDownloading = true
            downloadDelegate.downloadSong(
                songAudioFileName,
                productCatalog.getAudioBaseUrl(songAudioFileName)
            ) {
                // play once the download is done, unless the selection was cleared meanwhile
                if (isDownloading) {
                    playSelectedSong()
                }
            }
        } else {
            // if user has muted phone
            if (soundDelegate.getSoundVolume() <= 0) {
                // Playback still continues at zero volume; the listener is only notified.
                songChangedListener?.onSongDeleted()
            }

            songChangedListener?.onSongSaved()
            val urlSong =
                downloadDelegate.getDownloadedSongPath(songAudioFileName)
            if (fidelityController != null && isSoundPlaying) {
                fidelityController?.setSoundSource(urlSong)
            } else {
                try {
                    // onSoundFinished clears isSoundPlaying, so the next selection takes this
                    // branch and creates a new controller.
                    fidelityController = soundDelegate.playSoundFromUrl(
                        urlSong,
                        object : SoundDelegate.SoundListener {
                            override fun onSoundFinished() {
                                isSoundPlaying = false
                                songChangedListener?.onSongUploadStarted()
                            }
                        }
                    ) as SoundDelegate.FidelityControlSoundController?
                } catch (e: TileMediaPlayerException) {
                    Timber.e("[tid=${tileUuid}] e=${e.message}")
                    CrashlyticsLogger.log(
                        "CustomizableSongManager: Error playing sound: resourceName=${e.mediaResourceName}, " +
                        "reason=${e.errorMessage}"
                    )
                    // The failing file is deleted and playback is retried once. If the delegate
                    // then reports it as not downloaded, the retry downloads it again.
                    downloadDelegate.deleteSong(songAudioFileName)
                    if (!playRetried) {
                        playRetried = true
                        playSelectedSong()
                    } else {
                        playRetried = false
                    }
                    return
                }
            }
            // Reached only after a source was set or a player created, so retry and download state
            // are reset.
            isDownloading = false
            playRetried = false
            isSoundPlaying = true
            songChangedListener?.onSongNameChanged(currentSongIndex, songNamesByIndex[currentSongIndex] ?: "")
        }
    }

    private fun showConnectingProgress() {
        songChangedListener?.onSongListRefreshed()
    }

    private fun showPleaseConnectTileDialog() {
        songChangedListener?.onSongCancelled()
        songChangedListener?.onSongUploadFinished()
        saveAlreadyClicked = false
    }

    fun stopSound() {
        // Without a controller nothing happens; otherwise it is released and the next play creates
        // a new one.
        if (fidelityController != null) {
            if (isSoundPlaying) {
                fidelityController?.play()
            }
            fidelityController?.pauseSound()
            fidelityController = null
            isSoundPlaying = false
        }
    }

    /**
     * Stops the preview without unbinding the tile or listener.
     */
    override fun onPause() {
        stopSound()
    }
}
