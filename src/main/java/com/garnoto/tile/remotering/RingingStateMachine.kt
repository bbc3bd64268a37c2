/*
 * Tracks the ring state and turns the chosen song into volume chunks that are passed to the
 * listener one at a time. loadSongControl builds the chunks and sendNextVolumeChunk feeds them to
 * playSound. setState records each transition in a history that logIllegalAction reports.
 */
package com.garnoto.tile.remotering

import android.os.Handler
import android.os.Looper
import app.ringing.RingingStateTask
import com.garnoto.tile.volumecontrol.TileSongType
import com.garnoto.tile.volumecontrol.VolumeControl
import com.garnoto.tile.volumecontrol.VolumeControlFactory
import com.pelsaza.android.log.CrashlyticsLogger
import timber.log.Timber

class RingingStateMachine(
    val listener: RingingStateListener
) {

    /**
     * Volume adjustment stays off with offset 0 unless the listener overrides these defaults.
     */
    interface RingingStateListener {
        fun playSound(urlString: ByteArray)
        fun writeCommand(command: ByteArray)
        fun onStateReset()
        fun onRingingComplete()
        fun getVolumeOffset(): Int = 0
        fun isVolumeAdjustEnabled(): Boolean = false
    }

    enum class RingingStateType {
        RESET,
        READY,
        PLAY_ISSUED,
        AWAIT_PLAY_RESPONSE,
        RESPONSE_RECEIVED,
        PENDING_PLAY,
        PENDING_DONE
    }

    interface GetRingingStateTypeListener {
        fun onRingingStateTypeReceived(stateType: RingingStateType)
    }

    /**
     * Null until loadSongControl runs, and sendNextVolumeChunk does nothing while it is null.
     */
    var volumeControl: VolumeControl? = null
        private set

    var state = RingingStateType.RESET
        private set
    /**
     * Each setState call appends " action state", and the text is never trimmed.
     */
    private var history = ""

    private val handlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    val handler get() = handlerLazy.value

    /**
     * Plays the chunk at the current index, then advances the index but clamps it at the last
     * chunk. With three chunks, successive calls play 0, 1, 2, 2, 2.
     */
    fun sendNextVolumeChunk() {
        volumeControl?.let {
            val stateIndex = it.stateIndex
            it.stateIndex++
            if (it.stateIndex >= it.states.size) {
                it.stateIndex = it.states.size - 1
            }
            val chunk = it.states[stateIndex]
            listener.playSound(chunk)
        }
    }

    fun setState(stateType: RingingStateType, action: String) {
        Timber.i("setting the state")
        Timber.i("$this before setting state, history is $history")
        Timber.i("$this state was=$state new state is $stateType")
        state = stateType
        history += " $action $stateType"
    }

    /**
     * AUTOCHIRP ignores the song and the volume settings. Otherwise null or an unknown song name
     * falls back to the loud table, and "MUTE" throws.
     */
    fun loadSongControl(song: String?, songType: TileSongType? ) {

        val isVolumeAdjustEnabled = listener.isVolumeAdjustEnabled()
        // toByte keeps only the low 8 bits, e.g. 260 becomes 4.
        val volumeOffset = listener.getVolumeOffset().toByte()

        volumeControl =
            if (songType == TileSongType.AUTOCHIRP) {
                VolumeControl(arrayOf(VolumeControlFactory.autoChirpState))
            } else {
                val baseData =
                    when (song) {
                        "MUTE" -> throw RuntimeException("mute should not hit this code path")
                        "GRADUAL_INCREASE" -> VolumeControlFactory.gradualIncreaseStates
                        "GRADUAL_DECREASE" -> VolumeControlFactory.gradualDecreaseStates
                        "LOUD" -> VolumeControlFactory.loudStates
                        "MED" -> VolumeControlFactory.medStates
                        "SOFT" -> VolumeControlFactory.softStates
                        else -> VolumeControlFactory.loudStates
                    }

                // With adjustment on, each chunk is copied one byte longer with the offset
                // appended, so a 4-byte chunk becomes 5 bytes with the offset at index 4.
                val chunks = baseData.map { rawChunk ->
                    if (isVolumeAdjustEnabled) {
                        val size = rawChunk.size
                        rawChunk.copyOf(size + 1).also {
                            it[size] = volumeOffset
                        }
                    } else {
                        rawChunk
                    }
                }.toTypedArray()

                VolumeControl(chunks)
            }
    }

    /**
     * The actions post their step (app.ringing.RingingStateTask kinds) on the main thread:
     * startRinging plays the first chunk of the loaded song control (5), setSongControl plays its
     * next chunk (6), mute stops the ringing (7).
     */
    fun startRinging() {
        handler.post(RingingStateTask(this, 5))
    }

    fun setSongControl() {
        handler.post(RingingStateTask(this, 6))
    }

    fun mute() {
        handler.post(RingingStateTask(this, 7))
    }

    /**
     * Reports the problem without changing the state.
     */
    fun logIllegalAction(action: String) {
        val message = "Illegal state, was $state action was $action history is $history"
        CrashlyticsLogger.logException(IllegalStateException(message))
        Timber.i(message)
    }
}
