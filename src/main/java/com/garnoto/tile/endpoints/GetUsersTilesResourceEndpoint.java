/*
 * Loads the tiles linked to one user through an asynchronous Retrofit GET, and the envelope
 * carries an array of TileEntry rows plus the user's sessions. Each TileEntry keeps its
 * subscribers as SubscriberEntry values and turns them into Accessor objects on demand through
 * getSubscribers.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.tables.Accessor;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface GetUsersTilesResourceEndpoint {
    /**
     * Formatting with a prefix and a user UUID, e.g. ("P","u1"), yields "P/users/u1/user_tiles".
     */
    String ENDPOINT_PATTERN = "%s/users/%s/user_tiles";

    @GET("/users/{userUuid}/user_tiles")
    void getTiles(@Path("userUuid") String userUuid,
                  @Header("tile_client_uuid") String tileClientUuidHeader,
                  @Header("tile_request_timestamp") String tileRequestTimestampHeader,
                  @Header("tile_request_signature") String tileRequestSignatureHeader,
                  Callback<GetUsersTilesResourceResponse> callback);

    class TileEntry {
        public String tile_uuid;

        public String user_uuid;

        public String mode;

        public String other_user_uuid;

        public String other_user_email;

        public long last_modified_timestamp;

        /**
         * The list starts empty, so getSubscribers returns an empty list rather than failing when
         * nothing was added.
         */
        public ArrayList<SubscriberEntry> subscriberEntries = new ArrayList<>();

        /**
         * Builds a new list on each call with one Accessor per entry, in the same order, from the
         * entry's tile_uuid and email. Changing the returned list does not touch
         * subscriberEntries.
         */
        public ArrayList<Accessor> getSubscribers() {
            ArrayList<Accessor> list = new ArrayList<>();
            for (SubscriberEntry subscriberEntry: subscriberEntries) {
                list.add(new Accessor(subscriberEntry.tile_uuid, subscriberEntry.email));
            }
            return list;
        }
    }

    class SubscriberEntry {
        /**
         * TileEntry can read this private field because both classes are nested in the same
         * interface.
         */
        private String tile_uuid;
        public String email;

        public SubscriberEntry(String tile_uuid, String email) {
            this.tile_uuid = tile_uuid;
            this.email = email;
        }
    }

    class GetUsersTilesResourceResponse {
        public int result_code;

        public String timestamp;

        public int revision;

        public int version;

        public TileEntry[] result;

        public UserSession[] user_sessions;
    }

    class UserSession {
        public int key;

        public String client_uuid;

        public String name;
    }
}
