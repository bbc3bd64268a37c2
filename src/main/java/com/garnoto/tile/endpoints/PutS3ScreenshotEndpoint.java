/*
 * Declares a Retrofit PUT that uploads a screenshot body to
 * android/incidents/{userUuid}/{formattedTimestamp}/{incidentFilename}, the path template shared
 * with the report and log uploads.
 */
package com.garnoto.tile.endpoints;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutS3ScreenshotEndpoint {

    /**
     * The RequestBody's own content type is sent as given; with Call<Void> only the HTTP status
     * reports the outcome, and a null path value makes Retrofit throw.
     */
    @PUT("android/incidents/{userUuid}/{formattedTimestamp}/{incidentFilename}")
    Call<Void> sendDiagnosticScreenshot(@Path("userUuid") String userUuid,
                                        @Path("formattedTimestamp") String formattedTimestamp,
                                        @Path("incidentFilename") String incidentFilename,
                                        @Header("Host") String hostHeaderValue,
                                        @Header("Date") String dateString,
                                        @Header("Authorization") String authHeaderValue,
                                        @Body RequestBody logsBytes);
}
