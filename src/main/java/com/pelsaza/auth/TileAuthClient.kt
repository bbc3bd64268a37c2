package com.pelsaza.auth

import com.pelsaza.android.network.responses.UserResourceEntry
import com.pelsaza.android.responsibilities.ClientRegistrationData
import io.reactivex.Completable
import io.reactivex.Single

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

    /**
     * Opens a session for the user on this client; emits the user, or the server's refusal as an
     * HttpException.
     */
    fun logIn(email: String, password: String): Single<UserResourceEntry>

    /** Creates the account on the server; emits the new user, or the refusal as an HttpException. */
    fun signUp(email: String, password: String, locale: String): Single<UserResourceEntry>
}
