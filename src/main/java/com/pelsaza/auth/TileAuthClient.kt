package com.pelsaza.auth

import com.pelsaza.android.responsibilities.ClientRegistrationData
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

    /** Sends this client's registration (with its push token) to the server. */
    fun registerClient(registrationData: ClientRegistrationData): Completable
}
