package com.pelsaza.auth

import io.reactivex.Completable

/**
 * The session of this client.
 */
interface TileAuthClient {
    val isLoggedIn: Boolean

    /** Tells the listeners that the user logged in. */
    fun onLoggedIn(userUuid: String)

    /** Clears the session and tells the listeners. */
    fun logOut(): Completable
}
