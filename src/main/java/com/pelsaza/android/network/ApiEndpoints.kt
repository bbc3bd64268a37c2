package com.pelsaza.android.network

import android.annotation.SuppressLint
import android.content.Context
import com.pelsaza.utils.common.ClearApplicationDelegate
import com.garnoto.tile.common.datastore.PreferenceFileNames
import dagger.Lazy

class ApiEndpoints(
    private val endpointRepository: ApiEndpointRepository,
    private val clearDelegate: Lazy<ClearApplicationDelegate>
) {
    /**
     * Recomputed on every read, so it follows environment changes.
     */
    val apiV1Url: String
        get() = endpointRepository.getApiBase() + "/api/v1"

    fun getBaseUrl(): String = endpointRepository.getApiBase()

    fun getAppId(): String = endpointRepository.getAppId()

    /** Base of the events service, read on every call. */
    fun getEventsBase(): String = endpointRepository.getEventsBase()

    /** Base of the location updates service, read on every call. */
    fun getLocationUpdatesBase(): String = endpointRepository.getLocationUpdatesBase()

    @SuppressLint("ApplySharedPref")
    fun resetAndSetEnvironment(context: Context, apiEnvironment: ApiEnvironment?) {
        // App data and every preference file are wiped before switching.
        clearDelegate.get().clearApplicationData()
        for (fileName in PreferenceFileNames.FILE_NAMES) {
            // Uses commit, not apply, so writes reach disk before the process exits below.
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().commit()
        }
        // A null environment throws here, after data has already been cleared.
        endpointRepository.setEnvironment(apiEnvironment!!)

        // kill the process after the environment change
        Runtime.getRuntime().exit(0)
    }
}
