/*
 * Requests messaging session settings for one tile with an asynchronous Retrofit POST that sends
 * no body. Result returns the protocol, server, port, client id parts, topic, credentials and QoS
 * level.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PostMqttSessionEndpoint {
    /**
     * Formatting with a prefix and a tile UUID, e.g. ("P","t1"), yields "P/messaging/t1".
     */
    String ENDPOINT_PATTERN = "%s/messaging/%s";

    @POST("/messaging/{tileUuid}")
    void syncMqttServerSession(@Path("tileUuid") String tileUuid,
                               @Header("tile_client_uuid") String tileClientUuidHeader,
                               @Header("tile_request_timestamp") String tileRequestTimestampHeader,
                               @Header("tile_request_signature") String tileRequestSignatureHeader,
                               Callback<PostMqttSessionResponse> callback);

    class PostMqttSessionResponse {
        public int result_code;

        public String timestamp;

        public int revision;

        public int version;

        public Result result;
    }

    /**
     * The port arrives as a string while qos is an int, so a caller needing a numeric port must
     * parse mqtt_port.
     */
    class Result {
        public String mqtt_protocol;
        public String mqtt_server;
        public String mqtt_port;
        public String mqtt_clientid_prefix;
        public String mqtt_clientid;
        public String mqtt_topic;
        public String mqtt_username;
        public String mqtt_password;
        public int qos;
    }
}
