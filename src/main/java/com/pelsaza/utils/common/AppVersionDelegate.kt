package com.pelsaza.utils.common

/**
 * Exposes methods to query app version.
 */
interface AppVersionDelegate {
    /**
     * Returns versionName
     */
    fun getAppVersion(): String

    /**
     * Flavor and build type come back as plain strings.
     */
    fun getFlavor(): String

    fun getBuildType(): String

    /**
     * Returns versionCode
     */
    fun getVersionCode(): Int

    /**
     * Returns deviceId
     */
    fun getDeviceId(): String
    fun clearAppCache()
}
