/*
 * Declares a Retrofit form PUT on clients/{existingClientUuid}/migrate that sends a new client
 * UUID together with app, OS, model, device name, push token and locale, and returns the raw
 * ResponseBody.
 */
package com.garnoto.tile.endpoints;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutClientMigrateEndpoint {

    String ENDPOINT_PATTERN = "%s/clients/%s/migrate";

    /**
     * Three client UUIDs can differ: existingClientUuid in the path, clientUuid in the
     * tile_client_uuid header and newClientUuid in the new_clientUUID field, whose mixed-case key
     * must stay as written; null fields are left out of the form.
     */
    @PUT("clients/{existingClientUuid}/migrate")
    @FormUrlEncoded
    Call<ResponseBody> migrateClient(@Path("existingClientUuid") String existingClientUuid,
                                     @Header("tile_client_uuid") String clientUuid,
                                     @Header("tile_request_timestamp") String requestTimestamp,
                                     @Header("tile_request_signature") String requestSignature,
                                     @Field("new_clientUUID") String newClientUuid,
                                     @Field("app_id") String appId,
                                     @Field("app_version") String appVersion,
                                     @Field("os_name") String osName,
                                     @Field("os_release") String osRelease,
                                     @Field("model") String model,
                                     @Field("user_device_name") String userDeviceName,
                                     @Field("push_notification_token") String pushNotificationToken,
                                     @Field("locale") String locale);
}
