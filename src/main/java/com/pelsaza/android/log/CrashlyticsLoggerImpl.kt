/*
 * Implements CrashLogger on Firebase Crashlytics. Failures and events become log lines through
 * log, while identifiers, build data, database size and feature flags become custom keys that
 * overwrite their previous value. Channel feature flags build up in the featureFlags map, so each
 * new channel flag republishes every channel seen so far under one key.
 */
package com.pelsaza.android.log

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLoggerImpl : CrashLogger {
    /**
     * Holds the latest ENABLE value for each channel name with every "channel_" removed; only
     * setFeatureFlag writes it, and it never removes entries.
     */
    private val featureFlags = HashMap<String, Any?>()

    override fun log(msg: String) {
        FirebaseCrashlytics.getInstance().log(msg)
    }

    override fun logLoginFailure(e: Throwable) {
        logFailure("Login Failure", e)
    }

    fun logFailure(name: String, e: Throwable?) {
        // A null error gives an empty message, e.g. logFailure("Sign Up Failure", null) logs "Sign
        // Up Failure: message=".
        log("$name: message=${if (e != null) e.localizedMessage else ""}")
    }

    override fun setFeatureFlag(feature: String, map: HashMap<String, Any?>) {
        // Channel flags only keep their ENABLE value, collected in one shared key;
        // other features are logged with their whole map
        if (feature.startsWith("channel_")) {
            // clean the featureName
            val featureName = feature.replace("channel_", "")
            // set the latest value for the given feature
            featureFlags[featureName] = map["ENABLE"]
            // update crashlytics
            FirebaseCrashlytics.getInstance().setCustomKey("FF channels", featureFlags.toString())
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("FF $feature", map.toString())
        }
    }

    override fun recordException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun logToaTruncation(tile: String, cmd: Byte, data: ByteArray, mps: Int) {
        // contentToString prints the bytes as a list such as [1, 2, 3] rather than the array's
        // identity.
        val message = "createToaTransaction truncation for tile $tile : cmd $cmd ${data.contentToString()} mps=$mps"
        log(message)
    }

    override fun logDbSize(size: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("db_size_bytes", size)
    }

    override fun logBuildInfo(version: Int, revision: Int, timestamp: Long, density: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("ProdCat", "version=$version revision=$revision ts=$timestamp density=$density")
    }

    override fun logRefreshSessionFailure(e: Throwable) {
        logFailure("Refresh Session Failure", e)
    }

    override fun logRegisterClientFailure(e: Throwable) {
        logFailure("Register Client Failure", e)
    }

    override fun logSignUpFailure(e: Throwable) {
        logFailure("Sign Up Failure", e)
    }

    override fun setUserUuid(userUuid: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("User UUID", userUuid)
    }

    override fun setClientUuid(clientUuid: String?) {
        // A null client id is stored as an empty string.
        FirebaseCrashlytics.getInstance().setCustomKey("Client UUID", clientUuid ?: "")
    }

    override fun logPushReceived() {
        log("priority=4 tag=TileFirebaseMessagingService msg=onMessageReceived")
    }
}
