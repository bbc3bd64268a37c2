/*
 * Builds the app's service URLs by joining hosts and suffixes from an ApiEndpointRepository, and
 * carries out environment switches. Most getters append "/api/v1" to one or more repository
 * values, while the rest pass a value through unchanged. A switch logs out, wipes every listed
 * preference file, stores the new environment and then ends the process, so the app has to be
 * launched again to use it.
 */
package com.garnoto.tile.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.common.datastore.PreferenceFileNames;
import com.garnoto.tile.managers.LogoutManager;

import dagger.Lazy;

public class ApiEndpoints {

    private final ApiEndpointRepository endpointRepository;
    /**
     * Resolved on the first get() call, which only changeEnvironment makes.
     */
    private final Lazy<LogoutManager> logoutManager;

    public ApiEndpoints(ApiEndpointRepository endpointRepository, Lazy<LogoutManager> logoutManager) {
        this.endpointRepository = endpointRepository;
        this.logoutManager = logoutManager;
    }

    public void changeEnvironment(Context context, ApiEnvironment environment) {
        logoutManager.get().logOut(true);
        for (String fileName : PreferenceFileNames.FILE_NAMES) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // commit() writes synchronously, so each cleared file is on disk before the process
            // exits below.
            sharedPreferences.edit().clear().commit();
        }
        // Applied only after every preference file has been cleared.
        endpointRepository.setEnvironment(environment);
        // Terminates the process, so this method never returns normally to its caller.
        Runtime.getRuntime().exit(0);
    }

    public String getTileWebBaseUrl() {
        return endpointRepository.getTileWebBaseUrl();
    }

    public String getSecureWebBaseUrl() {
        return endpointRepository.getSecureWebBaseUrl();
    }

    public String getApiV1Url() {
        return endpointRepository.getApiHost() + "/api/v1";
    }

    public String getSecureApiV1Url() {
        // Example: secure host "H" and path suffix "/p" give "H/p/api/v1".
        return endpointRepository.getSecureApiHost() + endpointRepository.getApiPathSuffix() + "/api/v1";
    }

    public String getApiV1UrlWithVersion() {
        return endpointRepository.getTileApiBaseUrl() + endpointRepository.getApiVersionSuffix() + "/api/v1";
    }

    public String getTileApiBaseUrl() {
        return endpointRepository.getTileApiBaseUrl() + "/api/v1";
    }

    public String getApiKeyUrl() {
        return endpointRepository.getApiKeyUrl();
    }

}
