package com.pelsaza.android.network

/**
 * Callbacks for changes to the user's status.
 */
interface UserStatusListener {

    /**
     * Only onLoggedOut must be implemented; the other callbacks default to doing nothing.
     */
    fun onLoggedOut()

    fun onStatusRefreshed() {}

    fun onSessionReset() {}
}
