/*
 * Adds an event timestamp and a delay to a motion transition. The receiver builds one of these
 * from each platform transition event and passes it to listeners and remote logging. Its toString
 * prints the timestamp, motion and transition but not the delay.
 */
package com.garnoto.tile.location.motion

import com.pelsaza.android.data.table.Motion

class TileMotionTransitionEvent(val timestamp: Long,
                                open val delayMs: Long,
                                motion: Motion,
                                transition: String?) : TileMotionTransition(motion, transition) {

    override fun toString(): String {
        return "TileActivityTransitionEvent{" +
                "timestamp" + timestamp +
                ", motion=" + motion +
                ", transition" + transition +
                '}'
    }
}
