/*
 * Lists the AudioManager modes for which AppTargetSdk31HelperImpl reports audio as not allowed.
 */
package com.garnoto.tile.utils

import android.media.AudioManager

val blockedAudioModes = setOf(
    AudioManager.MODE_IN_CALL,
    AudioManager.MODE_IN_COMMUNICATION,
    AudioManager.MODE_CALL_SCREENING,
    AudioManager.MODE_RINGTONE
)
