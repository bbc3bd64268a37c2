/*
 * Retrofit error hook that reads the HTTP status of a failed call, tells registered network
 * listeners about unauthorized or upgrade-required responses, and hands back the same error
 * unchanged.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.NetworkManager;
import com.garnoto.tile.utils.NetworkUtils;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class NetworkErrorHandler implements ErrorHandler {

    private NetworkListenerNotificationManager networkListenerManager;

    public NetworkErrorHandler(NetworkListenerNotificationManager networkListenerManager) {
        this.networkListenerManager = networkListenerManager;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        MasterLog.v(NetworkManager.TAG, "handleError error=" + cause);
        // -1 means no status, from a null cause or a failure without a response, and matches
        // neither check below.
        int status = -1;
        if (cause != null && cause.getResponse() != null) {
            status = cause.getResponse().getStatus();
        }
        MasterLog.v(NetworkManager.TAG, "status=" + status);
        if (NetworkUtils.isUnauthorizedStatus(status)) {
            networkListenerManager.notifyUnauthorizedListeners();
        } else if (NetworkUtils.isUpgradeRequiredStatus(status)) {
            networkListenerManager.notifyAppNeedsUpgradeListeners();
        }
        // Returning the cause itself means callers still receive the original error.
        return cause;
    }
}
