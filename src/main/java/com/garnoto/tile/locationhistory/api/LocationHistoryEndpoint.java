/*
 * Retrofit contract and Gson models for the location history endpoint. getLocationHistory returns
 * a response whose result holds a completeness flag and a list of LocationUpdateResult points,
 * each exposed through the LocalTileLocation interface so they can be handled like locally stored
 * locations.
 */
package com.garnoto.tile.locationhistory.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.pelsaza.android.data.table.AnomalyCheckState;
import com.pelsaza.android.data.table.LocalTileLocation;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LocationHistoryEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/location/history/%s";

    @GET("tiles/location/history/{tileUuid}")
    Call<LocationHistoryResponse> getLocationHistory(
            @Path("tileUuid") String encodedTileUuid,
            @Header("tile_client_uuid") String clientUuid,
            @Header("tile_request_timestamp") String requestTimestamp,
            @Header("tile_request_signature") String sigHash,
            @Query("start_ts") long startTime,
            @Query("end_ts") long endTime,
            @Query("aggregation") boolean aggregation
    );

    @Keep
    class LocationUpdateResult implements LocalTileLocation {
        @SerializedName("tile_uuid")
        public String tileUuid;
        @SerializedName("location_timestamp")
        public long timestamp;
        @SerializedName("precision")
        public float accuracy;
        public double latitude, longitude;

        @Override
        public String getTileId() {
            return tileUuid;
        }

        @Override
        public long getStartTimestamp() {
            return timestamp;
        }

        /**
         * A server point is a single instant, so the start and end timestamps are both
         * location_timestamp.
         */
        @Override
        public long getEndTimestamp() {
            return timestamp;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public float getAccuracy() {
            return accuracy;
        }

        /**
         * Source, client ID, anomaly state and last-modified time are not in the response and get
         * fixed values; the constant 1 is returned for every point.
         */
        @Override
        public int getSource() {
            return 1;
        }

        @Override
        public String getClientId() {
            return null;
        }

        @Override
        public AnomalyCheckState getAnomalyCheckState() {
            return null;
        }

        @Override
        public long getServerLastModifiedTs() {
            return 0;
        }
    }

    @Keep
    class LocationHistoryResult {
        public static final String LOCATION_HISTORY_COMPLETE = "Y";
        public static final String LOCATION_HISTORY_INCOMPLETE = "N";

        @SerializedName("complete_history")
        public String completeHistory;
        @SerializedName("location_updates")
        public List<LocationUpdateResult> locationUpdates;

        /**
         * True for any value other than exactly "Y", including null and "N", so a missing flag is
         * treated as more data pending.
         */
        public boolean serverHasMoreData() {
            return !LOCATION_HISTORY_COMPLETE.equals(completeHistory);
        }
    }

    @Keep
    class LocationHistoryResponse {
        public LocationHistoryResult result;
        public String timestamp;
        @SerializedName("tilestamp_ms")
        public long timestampMs;
        public int revision, version;
        @SerializedName("result_code")
        public int resultCode;
    }
}
