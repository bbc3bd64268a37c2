/*
 * At app initialization, sets two custom keys on Firebase Crashlytics: the API v1 endpoint URL and
 * the target SDK version. Every crash report sent afterwards then shows which backend and SDK
 * level produced it.
 */
package com.garnoto.tile.fabric

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.managers.TileAppInfo
import com.pelsaza.android.network.ApiEndpoints

class CrashlyticsManager(
    val apiEndpoints: ApiEndpoints,
    val tileAppInfo: TileAppInfo
) : AppLifecycleObject {

    override fun onAppInitialize() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("Endpoint", apiEndpoints.apiV1Url)
        // The target SDK number is turned into text before it is stored.
        crashlytics.setCustomKey("targetSdk", tileAppInfo.targetSdkVersion.toString())
    }
}
