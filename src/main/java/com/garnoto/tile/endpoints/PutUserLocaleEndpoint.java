/*
 * Describes a Retrofit multipart PUT to users/{userUuid} that sends only a locale part, on the
 * same path PutUserInfoEndpoint uses for profile edits.
 */
package com.garnoto.tile.endpoints;

import com.pelsaza.android.network.responses.UserResourceEntry;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutUserLocaleEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s";

    @Multipart
    @PUT("users/{userUuid}")
    Call<PutUserInfoResponse> editUserLocale(@Path("userUuid") String uuid,
                                             @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                             @Part("locale") String locale);

    /**
     * This is distinct from PutUserInfoEndpoint.PutUserInfoResponse even though both share a name
     * and fields; importing the wrong one will not match this call's Call type.
     */
    class PutUserInfoResponse {
        public int result_code;
        public int version;
        public String timestamp;
        public int revision;
        public UserResourceEntry result;
    }

}
