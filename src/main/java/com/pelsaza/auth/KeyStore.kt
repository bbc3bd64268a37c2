package com.pelsaza.auth

/**
 * Keeps each user's key pair on the device.
 */
interface KeyStore {
    fun getUserKeyPair(userUuid: String): UserKeyPair?

    fun saveUserKeyPair(userUuid: String, userKeyPair: UserKeyPair)

    fun removeUserKeyPair(userUuid: String)

    fun clear()
}
