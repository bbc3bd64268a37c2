package com.garnoto.tile.location.motion

import com.pelsaza.android.data.table.Motion

/**
 * Holds one motion and a transition string; the client and receiver use "enter" and "exit" as its
 * values. The class is open so the event type can extend it.
 */
open class TileMotionTransition(open val motion: Motion,
                                open val transition: String?) {
    override fun toString(): String {
        return "TileActivityTransition{" +
                "motion=" + motion +
                ", transition" + transition +
                '}'
    }
}
