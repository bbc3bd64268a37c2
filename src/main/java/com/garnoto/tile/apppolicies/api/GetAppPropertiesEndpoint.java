/*
 * Retrofit declaration of the app-properties GET request, together with the Gson classes its body
 * is parsed into. The two overloads differ only in whether the tile_client_uuid header is sent,
 * and AppPoliciesApiImpl picks one by whether the auth token is empty. The response nests as
 * GetAppPropertiesResponse, then Result, then Properties, which holds app, checkout,
 * terms-of-service, MQTT and excluded-manufacturer data. Field names map to JSON keys unchanged
 * unless SerializedName overrides them.
 */
package com.garnoto.tile.apppolicies.api;

import com.google.gson.annotations.SerializedName;
import com.pelsaza.android.data.sharedprefs.types.MqttPolicies;
import com.pelsaza.android.data.sharedprefs.types.TermsOfService;
import com.pelsaza.android.data.sharedprefs.types.UserPremiumSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GetAppPropertiesEndpoint {

    /**
     * Formatted with the app version only to build the string that gets signed, so "v1" gives
     * "v1/appproperties". The request itself uses the relative "appproperties" path on the
     * service's base URL.
     */
    String ENDPOINT_PATTERN = "%s/appproperties";

    /**
     * Gets App properties
     */
    @GET("appproperties")
    Call<GetAppPropertiesResponse> getAppProperties(
            @Header("tile_request_timestamp") String tileTimestamp,
            @Header("tile_request_signature") String tileSignature
    );

    /**
     * Gets App properties
     */
    @GET("appproperties")
    Call<GetAppPropertiesResponse> getAppProperties(
            @Header("tile_client_uuid") String tileClientId,
            @Header("tile_request_timestamp") String tileTimestamp,
            @Header("tile_request_signature") String tileSignature
    );

    class Properties {
        /**
         * The uppercase field names are matched to the JSON keys as written, so "APP" and
         * "CHECKOUT" must appear in exactly that case.
         */
        public AppProperties APP;
        public CheckoutProperties CHECKOUT;
        public Set<String> EXCLUDED_MANUFACTURERS;

        /**
         * The JSON key "TOS" fills this field.
         */
        @SerializedName("TOS")
        public TermsOfService TERMS_OF_SERVICE;

        /**
         * The JSON key "MQTT" fills this field. The annotation repeats the field name, so renaming
         * the field would not change the key.
         */
        @SerializedName("MQTT")
        public MqttPolicies MQTT;
    }

    class Result {
        public Properties properties;
    }

    class CheckoutProperties {
        public String URL;
    }

    /**
     * The server's feature toggles: feature name to a map of that feature's params and values.
     */
    class FeatureToggles extends HashMap<String, Object> {
    }

    class GetAppPropertiesResponse {
        public Result result;
        /**
         * The envelope fields version, revision and result_code stay 0 when their keys are
         * missing, and timestamp stays null.
         */
        public int version;
        public int revision;
        public int result_code;
        public String timestamp;
    }

    class AppProperties {
        /**
         * This field is typed Map<String, Object>, not the FeatureToggles class above. Gson
         * therefore fills it with plain nested maps, lists, strings, booleans, and numbers parsed
         * as Double.
         */
        @SerializedName("feature_toggles")
        public Map<String, Object> FeatureToggles;
        @SerializedName("user_premium_subscription")
        public UserPremiumSubscription UserPremiumSubscription;
        public CommunityProperties Community;
    }

    class CommunityProperties {
        /**
         * Both thresholds stay 0 when the JSON omits them, so a missing value reads as no minimum.
         */
        public int MinimumTilesFoundCount;
        public int MinimumTilersAroundCount;
    }
}
