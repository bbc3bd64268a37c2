/*
 * Holds at most one session in memory; a location lookup matches only that session's smart alert
 * location id, otherwise null.
 */
package com.garnoto.tile.leftbehind.common

class SessionRepository {

    var currentSession: LeftBehindSession? = null

    fun findSessionByLocationId(smartAlertLocationId: String): LeftBehindSession? {
        val id = currentSession?.smartAlertLocation?.id
        return if (smartAlertLocationId == id) {
            currentSession
        } else {
            null
        }
    }
}
