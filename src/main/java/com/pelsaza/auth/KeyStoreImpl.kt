/*
 * Keeps each user's key pair in SharedPreferences under three entries named from a shared prefix
 * and the user's UUID: the Base64 public key, the Base64 private key and an optional expiration
 * stored as a long. Reads need both keys present. Save and remove write all three entries through
 * one editor. clear drops only the prefixed entries, and every write goes through apply.
 */
package com.pelsaza.auth

import android.content.SharedPreferences
import android.util.Base64

/**
 * Stores the key pairs in SharedPreferences, the keys Base64-encoded, one entry set per user.
 */
class KeyStoreImpl(private val sharedPreferences: SharedPreferences) : KeyStore {

    override fun getUserKeyPair(userUuid: String): UserKeyPair? {
        // A missing public or private key makes the whole pair read as null, so a half-stored pair
        // is never returned.
        val publicKey = sharedPreferences.getString(publicKeyName(userUuid), null) ?: return null
        val privateKey = sharedPreferences.getString(privateKeyName(userUuid), null) ?: return null
        val expirationName = expirationName(userUuid)
        // contains is checked first so that a stored 0L stays different from having no expiration.
        val expiration =
            if (sharedPreferences.contains(expirationName)) sharedPreferences.getLong(expirationName, 0L) else null
        return UserKeyPair(decode(publicKey), decode(privateKey), expiration)
    }

    override fun saveUserKeyPair(userUuid: String, userKeyPair: UserKeyPair) {
        val editor = sharedPreferences.edit()
            .putString(publicKeyName(userUuid), encode(userKeyPair.publicKeyBytes))
            .putString(privateKeyName(userUuid), encode(userKeyPair.privateKeyBytes))
        val expiration = userKeyPair.expirationTimestamp
        if (expiration != null) {
            editor.putLong(expirationName(userUuid), expiration)
        } else {
            // Removing the entry stops a pair saved without an expiration from reading back an
            // older pair's value.
            editor.remove(expirationName(userUuid))
        }
        editor.apply()
    }

    override fun removeUserKeyPair(userUuid: String) {
        sharedPreferences.edit()
            .remove(publicKeyName(userUuid))
            .remove(privateKeyName(userUuid))
            .remove(expirationName(userUuid))
            .apply()
    }

    override fun clear() {
        val editor = sharedPreferences.edit()
        // Only prefixed keys are removed, so any other entry in the same preferences file
        // survives.
        for (key in sharedPreferences.all.keys) {
            if (key.startsWith(PREFIX)) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun decode(value: String): ByteArray = Base64.decode(value, Base64.NO_WRAP)

    /**
     * For user "u1" this gives "user_key_pair.u1.public_key".
     */
    private fun publicKeyName(userUuid: String) = "$PREFIX$userUuid.public_key"

    private fun privateKeyName(userUuid: String) = "$PREFIX$userUuid.private_key"

    private fun expirationName(userUuid: String) = "$PREFIX$userUuid.expiration"

    private companion object {
        const val PREFIX = "user_key_pair."
    }
}
