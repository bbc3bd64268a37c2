/*
 * Records whether wired headphones are plugged in, taken from the headset plug broadcast, into the
 * shared SoundManager flag.
 */
package com.garnoto.tile.managers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class HeadsetInfoReceiver(private val soundManager: SoundManager) : BroadcastReceiver() {

    @SuppressLint("NewApi")
    override fun onReceive(context: Context, intent: Intent) {
        val plugState = intent.getIntExtra("state", 0)
        // The "state" extra defaults to 0 when absent, and only the value 1 counts as plugged.
        val hasHeadphones = plugState == 1
        soundManager.wiredHeadphonesPlugged = hasHeadphones
        Timber.d("has wired headphones=$hasHeadphones")
    }

}
