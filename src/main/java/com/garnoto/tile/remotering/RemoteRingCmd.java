/*
 * Plain data holder for a remote ring command: a tile uuid, a code, a client timestamp and a
 * nested Payload of string fields plus an event timestamp. Both toString methods print every field
 * in braces, and the outer one embeds the payload's own string.
 */
package com.garnoto.tile.remotering;

import androidx.annotation.Keep;

@Keep
public class RemoteRingCmd {
    public long client_ts;
    public Payload payload;
    public String tile_uuid;
    public String code;

    @Keep
    public static class Payload {
        public String email;
        public String client_uuid;
        public String sender_client_uuid;
        public String connection_state;
        public String ring_state;
        /**
         * Starts as LOUD on every new Payload, and that value stays unless a caller or
         * deserializer replaces it.
         */
        public String volume_level = "LOUD";
        public String keep_alive_interval;
        public long event_timestamp;
        public String user_device_name;
        public String session_id;

        @Override
        public String toString() {
            return "{ email: " + email + ", client_uuid: " + client_uuid + ", sender_client_uuid: " + sender_client_uuid +
                    ", connection_state: " + connection_state + ", event_timestamp: " + event_timestamp +
                    ", user_device_name: " + user_device_name + ", ring_state: " + ring_state + ", volume_level: " +
                    volume_level + ", keep_alive_interval: " + keep_alive_interval + ", session_id: " + session_id + " }";
        }
    }

    @Override
    public String toString() {
        // The payload goes through Payload.toString, or prints as null when it is unset.
        return "{ tile_uuid: " + tile_uuid + ", code: " + code + ", payload: " + payload + "}";
    }
}
