/*
 * Holds a non-empty array of byte states with a mutable index into it, and maps volume names to
 * preset names.
 */
package com.garnoto.tile.volumecontrol

class VolumeControl(val states: Array<ByteArray>) {

    var stateIndex: Int = 0

    companion object {
        /**
         * Matching is exact, so null, unknown names and lower-case variants all map to
         * find_vol_none.
         */
        fun presetNameFor(volumeName: String?): String {
            return when (volumeName) {
                "LOUD" -> "find_loud"
                "SOFT" -> "find_soft"
                "MUTE" -> "find_mute"
                else -> "find_vol_none"
            }
        }
    }

    init {
        // Rejects an empty array, so the starting stateIndex of 0 points at a real state.
        if (states.isEmpty()) {
            throw IllegalArgumentException("State list cannot be empty")
        }
    }

}
