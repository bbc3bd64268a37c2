/*
 * Plays either a bundled tune on the alarm stream or a sound from a URL on the music stream, each
 * through its own MediaPlayer. soundPlaying and soundControllers hold one slot per SoundType,
 * indexed by ordinal. A request for a type that is still marked playing returns null instead of a
 * second player. startPlayer sets the volume, schedules a timeout on uiHandler, starts the player
 * and wraps it in a MediaSoundController. CleanUpPlayerRunnable later releases the player and
 * clears the flag. The headset receiver is registered in the foreground and unregistered in the
 * background, and it keeps wiredHeadphonesPlugged current.
 */
package com.garnoto.tile.managers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import com.garnoto.tile.R
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.exceptions.TileMediaPlayerException
import com.garnoto.tile.responsibilities.SoundDelegate
import com.garnoto.tile.responsibilities.SoundDelegate.SoundController
import com.garnoto.tile.responsibilities.SoundDelegate.SoundListener
import com.garnoto.tile.responsibilities.SoundDelegate.SoundType
import com.garnoto.tile.sound.SoundProvider
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.log.CrashlyticsLogger
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber
import android.content.res.AssetFileDescriptor

class SoundManager(
    private val context: Context,
    persistenceManager: PersistenceDelegate,
    uiHandler: Handler,
    soundProvider: SoundProvider
) : AppLifecycleObject, SoundDelegate {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Set true by startPlayer and set false by CleanUpPlayerRunnable, MediaSoundController.play
     * and setSoundSource. Both play methods check it before creating a player.
     */
    val soundPlaying = BooleanArray(SoundType.values().size)
    /**
     * Holds the most recent controller for each type, and MediaSoundController.play clears its
     * slot.
     */
    val soundControllers = arrayOfNulls<SoundController>(SoundType.values().size)
    private val headsetIntentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
    /**
     * Written only by HeadsetInfoReceiver, so it updates only while the app is in the foreground
     * and the receiver is registered.
     */
    var wiredHeadphonesPlugged = false
    private val headsetInfoReceiver = HeadsetInfoReceiver(this)
    val uiHandler: Handler
    private val soundProvider: SoundProvider

    /**
     * Sets the stream volume, starts the player and schedules the timeout that ends playback.
     * The previous stream volume is handed to the cleanup runnable.
     */
    private fun startPlayer(
        soundType: SoundType, volume: Int, looping: Long, listener: SoundListener,
        mediaPlayer: MediaPlayer, fidelityMode: Boolean, audioStream: Int, stoppable: Boolean
    ): SoundController? {
        // Read before the volume changes so the cleanup runnable can restore it. For example, an
        // alarm volume of 3 raised to a maximum of 7 goes back to 3 on cleanup.
        val playSoundAt = audioManager.getStreamVolume(audioStream)
        audioManager.setStreamVolume(audioStream, volume, 0)
        val cleanupRunnable =
            CleanUpPlayerRunnable(mediaPlayer, playSoundAt, soundType, audioStream)
        val timeoutRunnable: Runnable?
        timeoutRunnable = if (looping == 0L && mediaPlayer.duration == 0) {
            null
        } else {
            // Only a stoppable sound loops, so the tune repeats until the timeout or a stop ends
            // it.
            mediaPlayer.isLooping = stoppable
            DispatchRunnable(listener, cleanupRunnable, this, soundType, 0)
                .also {
                    uiHandler.postDelayed(
                        it, if (stoppable) looping else mediaPlayer.duration.toLong()
                    )
                }
        }
        mediaPlayer.start()
        // Marked only after start(), so a failed start leaves the slot free.
        soundPlaying[soundType.ordinal] = true
        return MediaSoundController(
            this,
            timeoutRunnable,
            listener,
            fidelityMode,
            cleanupRunnable,
            mediaPlayer,
            soundType
        )
            .also {
                soundControllers[soundType.ordinal] = it
            }
    }

    /**
     * Reports the music stream, not the alarm stream that the tune uses.
     */
    override fun getSoundVolume(): Int =
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    override fun playSound(listener: SoundListener?): SoundController? {
        if (wiredHeadphonesPlugged || audioManager.isBluetoothA2dpOn) {
            soundProvider.getFidelityTileMediaPlayer(context)
        }
        // The tune always plays at the alarm stream's maximum volume.
        return createTileTunePlayer(
            audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM),
            listener!!,
            AudioManager.STREAM_ALARM
        )
    }

    private fun createTileTunePlayer(volume: Int, listener: SoundListener, stream: Int): SoundController? {
        val soundType = SoundType.TILE_TUNE
        val shouldPlay = persistenceDelegate.shouldPlaySounds
        // While a tune is still marked playing, no player is created and null is returned.
        if (!soundPlaying[SoundType.TILE_TUNE.ordinal]) {
            val mediaPlayer: MediaPlayer? = try {
                val descriptor: AssetFileDescriptor? =
                    context.resources.openRawResourceFd(R.raw.double_tap_success)
                if (descriptor != null) {
                    MediaPlayer().apply {
                        setDataSource(
                            descriptor.fileDescriptor,
                            descriptor.startOffset,
                            descriptor.length
                        )
                        setAudioStreamType(stream)
                        // The descriptor is closed once setDataSource has taken it and before
                        // prepare() runs.
                        descriptor.close()
                        prepare()
                    }
                } else {
                    null
                }
            } catch (e: IOException) {
                Timber.e("createMediaPlayer failed:${e.localizedMessage}")
                null
            } catch (e: IllegalArgumentException) {
                Timber.e("createMediaPlayer failed:${e.localizedMessage}")
                null
            } catch (e: SecurityException) {
                Timber.e("createMediaPlayer failed:${e.localizedMessage}")
                null
            } catch (e: IllegalStateException) {
                Timber.e("createMediaPlayer failed:${e.localizedMessage}")
                null
            }
            // A null descriptor and any of the four caught failures both end here. The exception
            // carries the resource id as a string.
            if (mediaPlayer == null) {
                throw TileMediaPlayerException(R.raw.double_tap_success.toString())
            }
            // Runs as a stoppable, non-fidelity sound, so it loops for up to five minutes (300000
            // ms) unless it is stopped first.
            return startPlayer(
                soundType,
                volume,
                TimeUnit.MINUTES.toMillis(5L),
                listener,
                mediaPlayer,
                false,
                stream,
                true
            )
        }
        return null
    }

    override fun playSoundFromUrl(
        soundURI: String?,
        listener: SoundListener?
    ): SoundController? {
        // The current music volume is passed on as the target, so setStreamVolume in startPlayer
        // leaves that volume unchanged.
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val soundType = SoundType.INTERNET_URL
        if (!soundPlaying[SoundType.INTERNET_URL.ordinal]) {
            val internetMediaPlayer: MediaPlayer? = try {
                MediaPlayer().apply {
                    // Any failure releases the half-built player before the exception is rethrown.
                    // Only the four types caught below become null. Others still propagate after
                    // the release, for example a NullPointerException from a null soundURI.
                    try {
                        setDataSource(soundURI!!)
                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                        prepare()
                    } catch (e: Exception) {
                        release()
                        throw e
                    }
                }
            } catch (e: IOException) {
                Timber.e("createMediaPlayer failed:${e.localizedMessage}")
                null
            } catch (e: IllegalArgumentException) {
                Timber.e("createMediaPlayer failed:${e.localizedMessage}")
                null
            } catch (e: SecurityException) {
                Timber.e("createMediaPlayer failed:${e.localizedMessage}")
                null
            } catch (e: IllegalStateException) {
                Timber.e("createMediaPlayer failed:${e.localizedMessage}")
                null
            }
            if (internetMediaPlayer != null) {
                // Runs in fidelity mode and is not stoppable, so it does not loop and the timeout
                // fires after the player's own duration. The 30 s value only keeps the timeout
                // from being skipped.
                return startPlayer(
                    soundType,
                    currentVolume,
                    TimeUnit.SECONDS.toMillis(30L),
                    listener!!,
                    internetMediaPlayer,
                    true,
                    AudioManager.STREAM_MUSIC,
                    false
                )
            } else {
                throw TileMediaPlayerException(soundURI!!)
            }
        }
        return null
    }

    override fun onAppBackground() {
        try {
            // Unregistering throws IllegalArgumentException when the receiver is not registered,
            // for example when the app goes to the background without an earlier foreground. Here
            // that exception is only logged.
            context.unregisterReceiver(headsetInfoReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.e("headsetInfoReceiver not registered")
        }
    }

    override fun onAppForeground() {
        context.registerReceiver(headsetInfoReceiver, headsetIntentFilter)
    }

    /**
     * Stops and releases the player once; restores the previous volume of the alarm stream.
     */
    inner class CleanUpPlayerRunnable(
        private val mediaPlayer: MediaPlayer,
        private val previousVolume: Int,
        private val soundType: SoundType,
        private val stream: Int
    ) : Runnable {
        /**
         * Guards against repeated runs, so the player is released and the volume restored at most
         * once.
         */
        var isReleased = false
        override fun run() {
            if (!isReleased) {
                try {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                    mediaPlayer.reset()
                    mediaPlayer.release()
                } catch (e: IllegalStateException) {
                    CrashlyticsLogger.logException(e)
                    // Leaves isReleased false and the type still marked playing, so a later run
                    // tries the release again.
                    return
                }
                try {
                    // The volume is restored only for the alarm stream; a music-stream sound keeps
                    // whatever volume it has.
                    if (stream == AudioManager.STREAM_ALARM) {
                        audioManager.setStreamVolume(stream, previousVolume, 0)
                    }
                    soundPlaying[soundType.ordinal] = false
                    isReleased = true
                } catch (e: IllegalStateException) {
                    CrashlyticsLogger.logException(e)
                }
            }
        }

    }

    init {
        // These run after all earlier property initializers. None of those initializers reads
        // uiHandler or soundProvider, and passing this to HeadsetInfoReceiver only stores the
        // reference.
        this.uiHandler = uiHandler
        this.soundProvider = soundProvider
    }
}
