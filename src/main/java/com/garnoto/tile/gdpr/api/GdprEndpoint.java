/*
 * Retrofit description of the GDPR HTTP endpoint together with the Gson models for its responses.
 * Both calls target users/{userUuid}/gdpr and carry the three tile_ request headers. The POST
 * sends its values as form-encoded fields. The two response classes share the same envelope
 * fields, and only the GET response carries a consent result.
 */
package com.garnoto.tile.gdpr.api;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GdprEndpoint {

    /**
     * Format pattern that GdprApiImpl fills with the user uuid through %s when computing the
     * signed header fields. It is not the request path itself.
     */
    static final String ENDPOINT_PATTERN = "user/%s/gdpr/";

    @GET("users/{userUuid}/gdpr")
    Call<GdprGetResponse> getGdpr(@Path("userUuid") String userUuid,
                                  @Header("tile_client_uuid") String clientUuid,
                                  @Header("tile_request_timestamp") String timestamp,
                                  @Header("tile_request_signature") String signature);

    @FormUrlEncoded
    @POST("users/{userUuid}/gdpr")
    Call<GdprPostResponse> postGdpr(@Path("userUuid") String userUuid,
                                    @Header("tile_client_uuid") String clientUuid,
                                    @Header("tile_request_timestamp") String timestamp,
                                    @Header("tile_request_signature") String signature,
                                    @Field("tos_opt_in") String tosOptIn,
                                    @Field("marketing_opt_in") String marketingOptIn,
                                    @Field("effective_tos_version") String currentTosVersion);

    /**
     * Consent state returned by the GET call. needsOptIn decides whether LegalComplianceManager
     * records the current URL as accepted.
     */
    class GdprGetResult {

        @SerializedName("needs_opt_in")
        public boolean needsOptIn;
        @SerializedName("tos_opt_in")
        public String tosOptIn;
        @SerializedName("marketing_opt_in")
        public String marketingOptIn;
    }

    /**
     * GET envelope, where result holds the consent state and may be null, which the caller checks.
     */
    class GdprGetResponse {

        public int version;
        public int revision;
        public String timestamp;
        /**
         * The JSON key "tilestamp_ms" is mapped onto timestampMs.
         */
        @SerializedName("tilestamp_ms")
        public long timestampMs;

        public GdprGetResult result;

        @SerializedName("result_code")
        public int resultCode;
    }

    /**
     * POST envelope with the same fields minus result. The manager only uses the fact that the
     * call succeeded.
     */
    class GdprPostResponse {

        public int version;
        public int revision;
        public String timestamp;
        @SerializedName("tilestamp_ms")
        public long timestampMs;

        @SerializedName("result_code")
        public int resultCode;
    }
}
