/*
 * Answers account questions by delegating: the client UUID comes from persistence, session
 * validity from the cookie, and key pairs from the KeyStore. clearSession wipes the cookie and
 * then every stored key pair.
 */
package com.pelsaza.auth

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.network.CookieDelegate

class TileAccountManager(
    private val persistenceDelegate: PersistenceDelegate,
    private val cookieDelegate: CookieDelegate,
    private val keyStore: KeyStore
) : TileAccountDelegate {

    override val clientUuid: String?
        get() = persistenceDelegate.clientUuid

    /**
     * A session counts as valid only if a non-empty cookie is stored and the cookie delegate does
     * not report it expired.
     */
    override val hasValidSession: Boolean
        get() = !cookieDelegate.getCookie().isNullOrEmpty() && !cookieDelegate.isExpired()

    override fun getUserKeyPair(userUuid: String): UserKeyPair? = keyStore.getUserKeyPair(userUuid)

    override fun saveUserKeyPair(userUuid: String, userKeyPair: UserKeyPair) {
        keyStore.saveUserKeyPair(userUuid, userKeyPair)
    }

    override fun clearSession() {
        cookieDelegate.clear()
        keyStore.clear()
    }
}
