/*
 * Defines the shape of an incident report, with owned tiles and their locations plus discovered
 * tiles, and a Retrofit PUT that uploads a prepared RequestBody to
 * android/incidents/{userUuid}/{formattedTimestamp}/{incidentFilename} with caller-supplied Host,
 * Date and Authorization headers. The method takes a raw body, so Retrofit does not send the
 * report classes directly. The log and screenshot interfaces use the same path template.
 */
package com.garnoto.tile.endpoints;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutS3DiagnosticEndpoint {
    /**
     * Top-level record: tzoffset is its only int field, every other scalar is a String, and the
     * two arrays hold the per-tile entries.
     */
    class IncidentReport {
        public String timestamp;
        public String os_build_fingerprint;
        public String manufacturer;
        public String model;
        public String version;
        public String os_name;
        public String os_release;
        public String locale;
        public String connection_states;
        public String bundleIdentifier;
        public String description;
        public String bluetooth_restarts;
        public String user_uuid;
        public String client_uuid;
        public int tzoffset;
        /**
         * Arrays may be null or empty; nothing here requires either kind of tile to be present.
         */
        public OwnedTileIncidentReport[] owned_tiles;
        public DiscoveredTileIncidentReport[] discovered_tiles;
    }

    class OwnedTileIncidentReport {
        public String status;
        public String activation_timestamp;
        public boolean is_lost;
        public String owner;
        public String name;
        public String firmware_version;
        public String last_modified_timestamp;
        /**
         * A nested object rather than flat fields, holding doubles for position, accuracy, course
         * and speed plus its own timestamp string.
         */
        public OwnedTileLocationIncidentReport location;
        public boolean visible;
        public boolean is_dead;
        public String registration_timestamp;
        public String tile_uuid;
    }

    class OwnedTileLocationIncidentReport {
        public double latitude;
        public double altitude;
        public double h_accuracy;
        public double v_accuracy;
        public String timestamp;
        public double course;
        public double longitude;
        public double speed;
    }

    /**
     * Carries both uuid and tile_uuid as separate strings.
     */
    class DiscoveredTileIncidentReport {
        public String last_modified_timestamp;
        public String uuid;
        public String tile_uuid;
    }

    /**
     * Call<Void> ignores any response body, so only the HTTP status reports the outcome; Retrofit
     * throws on a null path value, and a null header is simply not sent.
     */
    @PUT("android/incidents/{userUuid}/{formattedTimestamp}/{incidentFilename}")
    Call<Void> sendDiagnosticReport(@Path("userUuid") String userUuid,
                                    @Path("formattedTimestamp") String formattedTimestamp,
                                    @Path("incidentFilename") String incidentFilename,
                                    @Header("Host") String hostHeaderValue,
                                    @Header("Date") String dateString,
                                    @Header("Authorization") String authHeaderValue,
                                    @Body RequestBody requestBody);
}
