/*
 * Declares a Retrofit PUT that uploads a log body to the same android/incidents path template as
 * PutS3DiagnosticEndpoint, with caller-supplied Host, Date and Authorization headers.
 */
package com.garnoto.tile.endpoints;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutS3DiagnosticLogEndpoint {

    /**
     * Since report, log and screenshot share one path template, only the three path values decide
     * which object a request writes, so the log needs its own incidentFilename; with Call<Void>
     * only the status code reports the outcome.
     */
    @PUT("android/incidents/{userUuid}/{formattedTimestamp}/{incidentFilename}")
    Call<Void> sendDiagnosticReportLog(@Path("userUuid") String userUuid,
                                       @Path("formattedTimestamp") String formattedTimestamp,
                                       @Path("incidentFilename") String incidentFilename,
                                       @Header("Host") String hostHeaderValue,
                                       @Header("Date") String dateString,
                                       @Header("Authorization") String authHeaderValue,
                                       @Body RequestBody logsBytes);

}
