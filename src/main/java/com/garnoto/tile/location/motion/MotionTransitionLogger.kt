/*
 * Sends an "exception" event to remote logging on the activity transition channel; when the
 * message is null, the bundle carries no exception field.
 */
package com.garnoto.tile.location.motion

import com.garnoto.tile.analytics.RemoteLogging
import com.pelsaza.android.analytics.Channel
import com.pelsaza.utils.TileBundle

class MotionTransitionLogger(val remoteLogging: RemoteLogging) {

    fun logException(message: String?) {
        val bundle = TileBundle().apply {
            message?.let { put("exception", it) }
        }
        remoteLogging.logEvent(Channel.ACTIVITY_TRANSITION, "exception", bundle)
    }
}
