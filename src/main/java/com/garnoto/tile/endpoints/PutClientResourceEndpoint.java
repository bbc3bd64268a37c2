/*
 * Declares a Retrofit call that registers a client record with an HTTP PUT to
 * clients/{clientUuid}. App, OS, device, push-token, locale and beta details go as form fields in
 * the body, and the client id, timestamp and signature go as headers. The reply is mapped onto
 * PutClientResourceResponse and its nested Result.
 */
package com.garnoto.tile.endpoints;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutClientResourceEndpoint {
  String ENDPOINT_PATTERN = "%s/clients/%s";

  @FormUrlEncoded
  @PUT("clients/{clientUuid}")
  Call<PutClientResourceResponse> registerClient(@Path("clientUuid") String clientUuid,
                                                 @Header("tile_client_uuid") String deviceIdTile,
                                                 @Header("tile_request_timestamp") String timestamp,
                                                 @Header("tile_request_signature") String signature,
                                                 @Field("registration_timestamp") String registrationTime,
                                                 @Field("app_id") String appId,
                                                 @Field("app_version") String appVersion,
                                                 @Field("os_name") String osNmae,
                                                 @Field("os_release") String osVersion,
                                                 @Field("model") String deviceModel,
                                                 @Field("user_device_name") String deviceName,
                                                 @Field("push_notification_token") String pushNotificationToken,
                                                 @Field("locale") String locale,
                                                 @Field("beta_option") boolean betaOption);

  /**
   * Plain public fields filled by the Retrofit converter. When the reply omits a key, a numeric
   * field stays 0 and an object field stays null.
   */
  class PutClientResourceResponse {
    public int version;
    public int result_code;
    public String timestamp;
    public Result result;
    public int revision;
  }

  class Result {
    public String locale;
    public String client_uuid;
    public String model;
    public String app_id;
    public long last_modified_timestamp;
  }
}
