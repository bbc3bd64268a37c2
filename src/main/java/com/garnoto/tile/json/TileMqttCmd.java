/*
 * Holds a command message as public fields (client timestamp, tile identifier, code and nested
 * payload) and renders them as strings for logging.
 */
package com.garnoto.tile.json;

public class TileMqttCmd {

    public long client_ts;

    public String tile_uuid;

    public String code;

    public Payload payload;

    public static class Payload {

        /**
         * A new Payload starts with "LOUD" here, while every other field starts as null or zero.
         */
        public String volume_level = "LOUD";

        public String email;

        public String ring_state;

        public String client_uuid;

        public String sender_client_uuid;

        public String connection_state;

        public String user_device_name;

        public String keep_alive_interval;

        public long event_timestamp;

        public String session_id;

        @Override
        public String toString() {
            // Unset string fields print as "null" and an unset event_timestamp prints as 0.
            return "{ email: " + email + ", client_uuid: " + client_uuid
                    + ", sender_client_uuid: " + sender_client_uuid + ", connection_state: "
                    + connection_state + ", event_timestamp: " + event_timestamp
                    + ", user_device_name: " + user_device_name + ", ring_state: " + ring_state
                    + ", volume_level: " + volume_level + ", keep_alive_interval: "
                    + keep_alive_interval + ", session_id: " + session_id + " }";
        }

    }

    @Override
    public String toString() {
        // client_ts is left out of this text, and the payload is rendered through its own
        // toString, or as "null" when absent.
        return "{ tile_uuid: " + tile_uuid + ", code: " + code + ", payload: " + payload + "}";
    }
}
