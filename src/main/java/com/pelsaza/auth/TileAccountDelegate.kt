package com.pelsaza.auth

/**
 * The account of this client: its UUID, the session cookie and the user's key pair.
 */
interface TileAccountDelegate {
    val clientUuid: String?

    /** A session cookie is stored and has not expired. */
    val hasValidSession: Boolean

    fun getUserKeyPair(userUuid: String): UserKeyPair?

    fun saveUserKeyPair(userUuid: String, userKeyPair: UserKeyPair)

    /** Forgets the session cookie and the stored key pairs. */
    fun clearSession()
}
