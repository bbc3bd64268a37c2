/*
 * Declares an asynchronous Retrofit GET of the app properties resource and the nested plain-data
 * classes its response is read into. The response nests as GetAppPropertiesResponse, then result,
 * then properties. From there it branches into location, firmware, app, UI and URL groups. The
 * method has two overloads that differ only in whether a client UUID header is sent. Results
 * arrive through the Callback rather than a return value.
 */
package com.garnoto.tile.endpoints;

import java.util.Map;
import java.util.Set;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;

public interface GetAppPropertiesEndpoint {

    String ENDPOINT_PATTERN = "%s/appproperties";

    static public class CheckoutProperties
    {
        public String URL;
    }

    static public class ReferralProperties
    {
        public String URL;
    }


    static public class RenewalProperties
    {
        public String URL;
    }

    static public class Ui
    {
        public int MaxPlayServicesVersionForMapFix;
    }

    static public class DcsPriorityPolicy {
        /**
         * A long count of milliseconds.
         */
        public long lowLatencyEventTriggerIntervalInMillis;
    }

    static public class BleLogging {
        public boolean enable;
    }

    static public class FeatureToggles {
        public BleLogging ble_logging;
    }

    static public class LocProperties
    {
        public boolean LocManagerToggle;
        public boolean WifiCache;
        public int WifiCacheLifetime;
    }

    static public class FwProperty
    {
        public int AdvInt;
        public int PPM;
    }

    static public class AppProperties
    {
        /**
         * App-level groups: rating prompt, community thresholds, feature toggles and event
         * priority policy.
         */
        public AppRaterProperties AppRater;
        public CommunityProperties Community;
        public FeatureToggles feature_toggles;
        public DcsPriorityPolicy dcs_priority_policy;

    }

    static public class CommunityProperties {
        public int MinimumTilersAroundCount;
        public int MinimumTilesFoundCount;
    }

    static public class AppRaterProperties
    {
        public boolean IsEnabled;
        public int DaysUntilPrompt;
        public int UsesUntilPrompt;
        public float LostTileFoundWeight;
        public float BuyMoreTilesWeight;
        public float FindSoundDoneWeight;
        public int MaxMALTiles;
        public float NavigationWeight;
        public int OldestLocationUpdateInSeconds;
        public int MinimumConnectedTiles;
        public int MinimumActivatedTiles;
    }

    static public class Properties
    {
        /**
         * A set, so duplicate names in the response collapse to one entry.
         */
        public Set<String> EXCLUDED_MANUFACTURERS;
        public LocProperties LOC;
        /**
         * Firmware settings keyed by a string; each value carries AdvInt and PPM.
         */
        public Map<String, FwProperty> FW;
		public AppProperties APP;
        public Ui UI;
        public RenewalProperties RENEWAL;
        public ReferralProperties REFERRAL;
        public CheckoutProperties CHECKOUT;
    }

    static public class Result
    {
        public Properties properties;
    }


    static public class GetAppPropertiesResponse
    {
        /**
         * Envelope fields shared with the other endpoints in this package; the payload itself is
         * under result.
         */
        public int result_code;
		public int revision;
		public String timestamp;
		public int version;
        public Result result;
    }


    /**
     * Sends the client UUID, request timestamp and signature as headers. The void return with a
     * Callback makes Retrofit run the call asynchronously and hand back the parsed response or an
     * error.
     */
    @GET("/appproperties")
    void getAppProperties(@Header("tile_client_uuid")String clientUUID,
                          @Header("tile_request_timestamp")String timestamp,
                          @Header("tile_request_signature")String signature,
                          Callback<GetAppPropertiesResponse> callback);


    /**
     * Same request without the tile_client_uuid header, for callers that have no client UUID to
     * send.
     */
    @GET("/appproperties")
    void getAppProperties(@Header("tile_request_timestamp")String timestamp,
                          @Header("tile_request_signature")String signature,
                          Callback<GetAppPropertiesResponse> callback);
}
