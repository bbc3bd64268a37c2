/*
 * Handles the result of a Retrofit call that uploads a file of analytics events, and reports
 * SUCCESS, FAILURE or STOP_UPLOADING to the completion listener. On either outcome, a status that
 * NetworkUtils.shouldStopUploading flags turns event upload off in persistence and yields
 * STOP_UPLOADING. Whether the log file is deleted depends on the outcome and the logging priority.
 * The completion is called last on both paths.
 */
package com.garnoto.tile.callbacks;

import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion;
import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion.TileEventUploadResult;
import com.garnoto.tile.managers.AnalyticsLoggingAbstractManager.AnalyticsLoggingType;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.utils.NetworkUtils;

import java.io.File;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UploadEventsLogCallback implements Callback<Response> {

    public static final String TAG = UploadEventsLogCallback.class.getName();

    private final File file;
    private final AnalyticsTransmitLogEventCompletion completion;
    private final PersistenceDelegate persistenceDelegate;
    private final AnalyticsLoggingType loggingType;
    private final DateProvider dateProvider;
    private final AuthenticationDelegate authenticationDelegate;

    public UploadEventsLogCallback(File file, PersistenceDelegate persistenceDelegate, AnalyticsTransmitLogEventCompletion completion, AnalyticsLoggingType loggingType, DateProvider dateProvider, AuthenticationDelegate authenticationDelegate) {
        this.file = file;
        this.completion = completion;
        this.persistenceDelegate = persistenceDelegate;
        this.loggingType = loggingType;
        this.dateProvider = dateProvider;
        this.authenticationDelegate = authenticationDelegate;
    }

    @Override
    public void success(Response serverResponse, Response response) {
        TileEventUploadResult result = TileEventUploadResult.SUCCESS;
        if (response != null && NetworkUtils.shouldStopUploading(response.getStatus())) {
            if (persistenceDelegate != null) {
                persistenceDelegate.setEventUploadEnabled(false);
            }
            result = TileEventUploadResult.STOP_UPLOADING;
        }
        // After a success the file is deleted even when the result is STOP_UPLOADING, so the same
        // file cannot be uploaded again from here.
        if (file != null) {
            file.delete();
        }
        // completion is called without a null check, so it must be non-null in both success and
        // failure.
        completion.onUploadResult(result);
    }

    @Override
    public void failure(RetrofitError error) {
        TileEventUploadResult result = TileEventUploadResult.FAILURE;
        // -1 stands for a failure with no HTTP response, such as a network error. Since it never
        // equals 400, such low-priority files are kept for verified users.
        int statusCode = -1;
        if (error != null && error.getResponse() != null) {
            statusCode = error.getResponse().getStatus();
            if (NetworkUtils.shouldStopUploading(error.getResponse().getStatus())) {
                if (persistenceDelegate != null) {
                    persistenceDelegate.setEventUploadEnabled(false);
                }
                result = TileEventUploadResult.STOP_UPLOADING;
            }
        }
        if (file != null) {
            // Low-priority logs are kept for a later retry unless the server rejected them with 400
            if (AnalyticsLoggingType.LOW_PRIORITY.equals(loggingType)) {
                if (!authenticationDelegate.isUserVerified() || statusCode == 400) {
                    file.delete();
                }
            } else if (AnalyticsLoggingType.HIGH_PRIORITY.equals(loggingType)) {
                file.delete();
            }
        }
        completion.onUploadResult(result);
    }
}
