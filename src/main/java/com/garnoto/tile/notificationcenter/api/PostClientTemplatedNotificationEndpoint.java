/*
 * Declares a Retrofit service that posts a templated notification for a user as a form-encoded
 * body, with client uuid, request timestamp and signature sent as headers. Both post methods use
 * the same path, and the second also sends a notification_uuid field. The reply is read into
 * TemplateNotificationResponse, and ClientTemplatedNotificationListener is a success and failure
 * callback pair with Stub as a do-nothing implementation.
 */
package com.garnoto.tile.notificationcenter.api;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PostClientTemplatedNotificationEndpoint {

    /**
     * Two placeholders, base URL then user uuid; with "base" and "u1" it yields
     * "base/users/u1/templated_notifications/", the same path the annotations use.
     */
    String ENDPOINT_PATTERN = "%s/users/%s/templated_notifications/";

    @POST("users/{userUuid}/templated_notifications/")
    @FormUrlEncoded
    retrofit2.Call<TemplateNotificationResponse> postTemplatedNotification
            (@Path("userUuid") String userUuid,
             @Header("tile_client_uuid") String clientUuid,
             @Header("tile_request_timestamp") String timeStamp,
             @Header("tile_request_signature") String signature,
             @Field("data") String data);

    @POST("users/{userUuid}/templated_notifications/")
    @FormUrlEncoded
    retrofit2.Call<TemplateNotificationResponse> postTemplatedNotificationWithUuid
            (@Path("userUuid") String userUuid,
             @Header("tile_client_uuid") String clientUuid,
             @Header("tile_request_timestamp") String timeStamp,
             @Header("tile_request_signature") String signature,
             @Field("notification_uuid") String notificationUuid,
             @Field("data") String data);

    /**
     * Gson fills notificationUuid from the JSON key "result".
     */
    class TemplateNotificationResponse {
        @SerializedName("result")
        public String notificationUuid;
    }

    class Stub implements ClientTemplatedNotificationListener {
        @Override
        public void onSuccess(String notificationUuid) {

        }

        @Override
        public void onFailure() {

        }
    }

    interface ClientTemplatedNotificationListener {
        void onSuccess(String notificationUuid);
        void onFailure();
    }
}
