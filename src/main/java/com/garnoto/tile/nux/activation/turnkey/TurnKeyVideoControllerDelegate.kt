package com.garnoto.tile.nux.activation.turnkey

import android.content.Context
import android.net.Uri
import com.garnoto.tile.common.VideoControllerMediaDelegate
import timber.log.Timber

/**
 * The turn-on screen's video delegate: names the bundled asset that plays when the instruction's
 * video cannot be loaded, and logs the uri that failed.
 */
class TurnKeyVideoControllerDelegate(val context: Context) : VideoControllerMediaDelegate {

    // Stand-in value: the name of the bundled fallback video is not in the code.
    override fun getAssetPath(): String = FALLBACK_VIDEO_ASSET

    override fun onSourceFallback(badUri: Uri) {
        Timber.w("Activation video could not be loaded, playing the bundled one instead: %s", badUri)
    }

    companion object {
        const val FALLBACK_VIDEO_ASSET = "turn_key_activation_video.mp4"
    }
}
