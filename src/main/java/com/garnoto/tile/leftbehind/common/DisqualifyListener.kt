/*
 * Callback through which observers learn that a session lost an eligible tile.
 */
package com.garnoto.tile.leftbehind.common

interface DisqualifyListener {
    fun onDisqualified(session: LeftBehindSession?)
}
