/*
 * Wraps one MediaPlayer started by SoundManager as the controller for one sound type. It ends
 * playback, rewinds, or reloads from a new URL. Ending cancels the pending timeout and tells the
 * listener the sound finished. It then releases the player and clears that type's slots in
 * SoundManager's soundPlaying and soundControllers arrays, so the type can be played again.
 */
package com.garnoto.tile.managers

import android.media.MediaPlayer
import com.garnoto.tile.responsibilities.SoundDelegate.FidelityControlSoundController
import com.garnoto.tile.responsibilities.SoundDelegate.SoundListener
import com.garnoto.tile.responsibilities.SoundDelegate.SoundType
import java.io.IOException
import timber.log.Timber

class MediaSoundController(
    private val soundManager: SoundManager, private val timeoutRunnable: Runnable?,
    private val soundListener: SoundListener, private val fidelityMode: Boolean,
    private val cleanUpRunnable: SoundManager.CleanUpPlayerRunnable,
    private val mediaPlayer: MediaPlayer?, private val soundType: SoundType
) : FidelityControlSoundController {

    override fun play() {
        // Throws NullPointerException when startPlayer scheduled no timeout, which happens when
        // looping was 0 and the player's duration was 0.
        soundManager.uiHandler.removeCallbacks(timeoutRunnable!!)
        soundListener.onSoundFinished()
        // Outside fidelity mode the cleanup runnable releases the player, and it restores the
        // alarm volume when the stream is the alarm stream. In fidelity mode the player is
        // released directly and no volume is restored.
        if (!fidelityMode) {
            cleanUpRunnable.run()
        } else {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
                mediaPlayer.let { player ->
                    if (player.isPlaying) {
                        player.stop()
                    }
                    player.reset()
                    player.release()
                    soundManager.soundPlaying[soundType.ordinal] = false
                }
            }
            // Cleared whether or not the player was playing.
            soundManager.soundPlaying[soundType.ordinal] = false
        }
        soundManager.soundControllers[soundType.ordinal] = null
    }

    override fun stop() {
        val mediaPlayer = mediaPlayer!!
        // Only rewinds a playing sound to the start; the player keeps running and no slot is
        // cleared.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.seekTo(0)
        }
    }

    override fun pauseSound() {
        cleanUpRunnable.run()
    }

    /**
     * Reuses this player for a new URL; on an IOException it is logged and start() is not called.
     */
    override fun setSoundSource(soundURI: String) {
        val mediaPlayer = mediaPlayer!!
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        soundManager.soundPlaying[soundType.ordinal] = false
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(soundURI)
            mediaPlayer.prepare()
        } catch (e: IOException) {
            Timber.e("e=$e")
            return
        }
        mediaPlayer.start()
    }

}
