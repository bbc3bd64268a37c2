/*
 * Starts and stops a Tile's ring in one of two ways. When volumeControl is "MUTE", it posts a
 * RingTileRunnable to uiHandler after 250 ms; otherwise it sends a command over tileBleClient.
 * muted remembers which way started the ring so stopRing undoes it the same way. stopAlert can
 * resend the last ring once when restartOnStop is set.
 */
package com.garnoto.tile.managers

import android.os.Handler

import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.volumecontrol.TileSongType

import app.notify.RingTileRunnable

import timber.log.Timber

class RingTileHelper(
    val tileRingDelegate: TileRingDelegate,
    val tileBleClient: TileBleClient,
    val uiHandler: Handler
) {
    /**
     * Set by a MUTE sendRing and cleared by stopRing, which uses it to choose the runnable or the
     * BLE stop.
     */
    var muted: Boolean = false
    var restartOnStop: Boolean = false
    var volumeControl: String = "LOUD"
    var songType: TileSongType = TileSongType.FIND

    fun alertRing(tileUuid: String) {
        Timber.d("[tid=$tileUuid] alertTileRing")
        tileRingDelegate.cancelRingTile(tileUuid)
    }

    fun stopAlert(tileUuid: String) {
        Timber.d("[tid=$tileUuid] alertTileRingStop")
        tileRingDelegate.onRingStopped(tileUuid)
        // Replays the volumeControl and songType last stored by sendRing, then clears the flag so
        // it fires only once.
        if (restartOnStop) {
            sendRing(tileUuid, volumeControl, songType)
            restartOnStop = false
        }
    }

    fun sendRing(tileUuid: String, volumeControl: String, songType: TileSongType) {
        // Stored so stopAlert can repeat this ring later.
        this.volumeControl = volumeControl
        this.songType = songType
        if ("MUTE" == volumeControl) {
            muted = true
            Timber.d("[tid=$tileUuid] sendStartFakeRing")
            uiHandler.postDelayed(RingTileRunnable(this, tileUuid, 1), 250)
        } else {
            Timber.d("[tid=$tileUuid] sendStartBleRing $volumeControl")
            tileBleClient.setVolumeControl(tileUuid, volumeControl, songType)
        }
    }

    fun stopRing(tileUuid: String) {
        Timber.d("[tid=$tileUuid] stopTileInternal: muted=$muted")
        if (muted) {
            muted = false
            Timber.d("[tid=$tileUuid] sendStopFakeRing")
            uiHandler.postDelayed(RingTileRunnable(this, tileUuid, 0), 250)
        } else {
            Timber.d("[tid=$tileUuid] sendStopBleRing")
            tileBleClient.stopRinging(tileUuid)
        }
    }
}
