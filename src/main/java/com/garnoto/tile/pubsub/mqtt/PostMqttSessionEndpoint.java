/*
 * Retrofit interface for a single POST call that fetches MQTT session settings for a tile. The
 * tile uuid fills the path, and the client uuid, timestamp and signature travel as headers. The
 * reply wraps a Result that holds the broker address, port, protocol, credentials, client id, QoS
 * and topic.
 */
package com.garnoto.tile.pubsub.mqtt;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Keep
public interface PostMqttSessionEndpoint {

    /**
     * Two %s slots, a base and a tile uuid, so "base" and "abc" format to "base/messaging/abc".
     */
    String ENDPOINT_PATTERN = "%s/messaging/%s";

    @POST("messaging/{tileUuid}")
    Call<PostMqttSessionResponse> syncMqttServerSession(@Path("tileUuid") String tileUuid,
                                                        @Header("tile_client_uuid") String clientUuid,
                                                        @Header("tile_request_timestamp") String timestamp,
                                                        @Header("tile_request_signature") String signature);

    @Keep
    class PostMqttSessionResponse {
        public int revision;
        public String timestamp;
        public int result_code;
        public int version;

        public Result result;
    }

    @Keep
    class Result {
        public String mqtt_clientid_prefix;
        public String mqtt_clientid;
        public String mqtt_server;
        public String mqtt_port;
        public String mqtt_protocol;
        public String mqtt_password;
        public String mqtt_username;
        public int qos;
        public String mqtt_topic;
    }
}
