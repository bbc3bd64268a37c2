/*
 * Records reverse ring sessions in a list, matching them by MAC address or tile id. Tiles are
 * focused and unfocused through FocusDelegate. addOrUpdateSession keeps a matching session when
 * the new event is connected or falls within 11,100 ms of it, and returns false. Otherwise it
 * replaces the session and returns true. Adding and finding lock on this tracker, while
 * removeSession takes no lock itself.
 */
package com.garnoto.tile.reversering

import com.garnoto.tile.connect.FocusDelegate
import timber.log.Timber

/**
 * Tracks reverse ring sessions
 */
internal class ReverseRingSessionTracker(private val focusDelegate: FocusDelegate) {
    private val sessions = mutableListOf<Session>()

    fun focusTile(mac: String?, id: String?) {
        Timber.d("[mac=$mac tid=$id] focus")
        focusDelegate.focus(id)
    }

    fun addOrUpdateSession(
        mac: String?,
        timestamp: Long,
        tileId: String?,
        connected: Boolean,
    ): Boolean {
        synchronized(this) {
            // A session needs at least one key, otherwise findSession could never match it.
            if (mac == null && tileId == null) {
                throw IllegalArgumentException("tileId and macAddress cannot both be missing")
            }

            // Example: a session starts at 1,000, and an unconnected event at 12,000 (diff 11,000)
            // keeps it. One at 12,200 (diff 11,200) replaces it. The stored timestamp never moves,
            // so the window counts from the first event.
            findSession(mac, tileId)?.let { session ->
                if (connected || (timestamp - session.timestamp) <= 11100L) {
                    // update session with new values
                    session.updateSessionIfNeeded(mac, tileId)
                    return false
                } else {
                    // Removal also unfocuses the old tile before the replacement is added.
                    removeSession(session)
                }
            }

            sessions.add(Session(timestamp, mac, tileId, connected))
            return true
        }
    }

    private fun Session.updateSessionIfNeeded(mac: String?, tileId: String?) {
        // Fills in only missing keys and never overwrites a known MAC address or tile id.
        if (this.macAddress == null) {
            this.macAddress = mac
        }

        if (this.tileId == null) {
            this.tileId = tileId
        }
    }

    fun findSession(mac: String?, tileId: String?): Session? {
        synchronized(this) {
            // Returns the first session in insertion order that matches either key. A null
            // argument never matches.
            sessions.forEach { session ->
                if (mac != null && mac == session.macAddress) {
                    return session
                }
                if (tileId != null && tileId == session.tileId) {
                    return session
                }
            }
            return null
        }
    }

    fun removeSession(session: Session): Boolean {
        // Unfocuses only when the delegate reports the tile as focused.
        session.tileId?.let { id ->
            if (focusDelegate.isFocused(id)) {
                focusDelegate.unfocus(id)
            }
        }

        return sessions.remove(session)
    }

    /**
     * A data class, so remove matches by field values rather than identity.
     */
    data class Session(
        val timestamp: Long,
        var macAddress: String?,
        var tileId: String?,
        val connected: Boolean
    )
}
