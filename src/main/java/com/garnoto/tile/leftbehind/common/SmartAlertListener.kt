/*
 * Callbacks for when a left-behind session starts or is cancelled.
 */
package com.garnoto.tile.leftbehind.common

interface SmartAlertListener {

    fun onSessionStarted(session: LeftBehindSession)

    fun onSessionCancelled(session: LeftBehindSession)
}
