/*
 * Plays the built-in sound or a sound from a URL and returns a controller to play or stop it, with
 * an optional listener told when the sound finishes; playSound may throw TileMediaPlayerException.
 * FidelityControlSoundController adds switching the source URL and pausing.
 */
package com.garnoto.tile.responsibilities

import com.garnoto.tile.R
import com.garnoto.tile.exceptions.TileMediaPlayerException

interface SoundDelegate {
    @Throws(TileMediaPlayerException::class)
    fun playSound(listener: SoundListener?): SoundController?
    fun playSoundFromUrl(url: String?, listener: SoundListener?): SoundController?

    interface SoundController {
        fun play()
        fun stop()
    }

    interface SoundListener {
        fun onSoundFinished()
    }

    interface FidelityControlSoundController : SoundController {
        fun setSoundSource(url: String)
        fun pauseSound()
    }

    enum class SoundType constructor(val resId: Int) {
        TILE_TUNE(R.raw.double_tap_success),
        TURN_AROUND(R.raw.turn_around),
        INTERNET_URL(-1)
    }

    fun getSoundVolume(): Int
}
