/*
 * Declares the tile service operations: sharing, activation and deactivation, metadata, MQTT
 * session and connection state, discovered tile reports, zones, product data, firmware, and event
 * log upload. Nearly every method returns void and reports its outcome through a Retrofit Callback
 * typed with the matching endpoint's response class. updateDiscoveredTilesSynchronous instead
 * returns its result directly, and uploadEventsLog reports through a completion object. Several
 * methods take runs of adjacent String parameters, so callers must keep the declared order.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.endpoints.GetProductEndpoint;
import com.garnoto.tile.endpoints.GetProductsEndpoint;
import com.garnoto.tile.endpoints.GetTileConnectionStateEndpoint;
import com.garnoto.tile.endpoints.GetTileMetadata;
import com.garnoto.tile.endpoints.GetTilesResourceEndpoint;
import com.garnoto.tile.endpoints.GetUsersTilesResourceEndpoint;
import com.garnoto.tile.endpoints.GetZonesEndpoint;
import com.garnoto.tile.endpoints.PostAuthTilesResourceEndpoint;
import com.garnoto.tile.endpoints.PostClientsDiscoveredTilesEndpoint;
import com.garnoto.tile.endpoints.PostGenerateTileUuidEndpoint;
import com.garnoto.tile.endpoints.PostMqttSessionEndpoint;
import com.garnoto.tile.endpoints.PutTileAttributesEndpoint;
import com.garnoto.tile.endpoints.PutTileFirmwareVersionEndpoint;
import com.garnoto.tile.endpoints.PutTileResourceEndpoint;
import com.garnoto.tile.endpoints.PutUpdateTileIsLostEndpoint;
import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion;
import com.garnoto.tile.managers.AnalyticsLoggingAbstractManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.client.Response;

/**
 * Only the endpoint response types are fixed here, and callers depend on them to read results.
 */
public interface TilesApi {
    void unsubscribedMqtt(Callback<Response> callback);
    void deleteSharedTile(String tileUuid, String email, Callback<Response> callback);
    void noteTileReset(String tileUuid, long timestampInMillis, Callback<Response> callback);
    void shareTileToUser(String tileUuid, String email, Callback<Response> callback);

    /**
     * Seven String and long values come before the callback in a fixed order; swapping two Strings
     * would still compile.
     */
    void publishPushNotification(String tileUuid,
                                 String ownerEmail,
                                 String subject,
                                 String message,
                                 String urlString,
                                 String locationImageUrl,
                                 long timestamp,
                                 String buttonText,
                                 Callback<Response> callback);

    void getTileMetadata(String tileUuid, Callback<GetTileMetadata.GetTileMetadataResponse> callback);

    void syncMqttServerInfo(String clientUuid, Callback<PostMqttSessionEndpoint.PostMqttSessionResponse> callback);

    void syncUserTiles(Callback<GetUsersTilesResourceEndpoint.GetUsersTilesResourceResponse> callback);

    /**
     * Takes a list of tile UUIDs despite the singular parameter name.
     */
    void syncUserTilesDetails(List<String> tileUuid, Callback<GetTilesResourceEndpoint.GetTilesResourceResponse> callback);

    /**
     * The authenticated variant sends the image, UUID and secret as raw bytes plus a type. The
     * unauthenticated variant below sends the image as a File with no secret. Both reply with the
     * same response type.
     */
    void addTileAuth(String tileUuid, String clientUuid, byte[] imageBytes, byte[] tileUuidBytes, byte[] secret, String eTileAddress, String eTileNonce, String phoneTileUuid, String type, Callback<PostAuthTilesResourceEndpoint.Response> callback);
    void addTileNoAuth(String tileUuid, String clientUuid, File image, String eTileAddress, String eTileNonce, String phoneTileUuid, Callback<PostAuthTilesResourceEndpoint.Response> callback);

    /**
     * Finalizing and deactivating share the activation response type.
     */
    void finalizeTileActivation(String tileUuid, Callback<PostAuthTilesResourceEndpoint.Response> callback);

    void deactivateTile(String tileUuid, Callback<PostAuthTilesResourceEndpoint.Response> callback);
    void updateDiscoveredTiles(String tileUuid, String subject, String message, String urlString, String locationImageUrl, String rssi, String deltaT, Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult> callback);
    /**
     * Same inputs as updateDiscoveredTiles, but the result is returned instead of passed to a
     * callback, so the caller waits for it; rssi and deltaT are Strings here.
     */
    PostClientsDiscoveredTilesEndpoint.PostClientsResult updateDiscoveredTilesSynchronous(String tileUuid, String subject, String message, String urlString, String locationImageUrl, String rssi, String deltaT);
    void syncTileConnectionState(String user, Callback<GetTileConnectionStateEndpoint.Response> callback);
    /**
     * lastConnectionStateChange is a long timestamp, while the state itself is a String.
     */
    void updateTileConnectionState(String tileUuid, String subscriptionToken, String lastMqttConnectionState, long lastConnectionStateChange, Callback<Response> callback);

    void editTile(String tileUuid, String fileName, File image, boolean isLost, Callback<PutTileResourceEndpoint.PutTileResourceResponse> callback);

    void putTileAttributes(String tileUuid, String name, File image, String tileToken, Callback<PutTileAttributesEndpoint.PutTileAttributesResponse> callback);
    void getZones(String ownerClientUuid, long fromTimestamp, Callback<GetZonesEndpoint.getZoneResourceResponse> callback);

    /**
     * Here rssi is a double, unlike the String rssi in the discovered tile reports.
     */
    void updateSingleTile(long timestamp, double latitude, double longitude, double rssi, float locationAccuracyMeters, String tileUuid, Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult> callback);

    void getProductData(String productId, String uuid, String version, String sku, Callback<GetProductEndpoint.GetProductResourceResponse> callback);

    /**
     * The version is a long here but a String in getProductData.
     */
    void getProductsData(long version, String sku, Callback<GetProductsEndpoint.GetProductsResourceResponse> callback);

    void updateTileIsLost(String tileUuid, boolean lost, Callback<PutUpdateTileIsLostEndpoint.PutTileMarkAsLostResponse> callback);
    void updateTileFirmware(String tileUuid, String firmware, Callback<PutTileFirmwareVersionEndpoint.PutTileResourceResponse> callback);

    void updateFw10AdvertisingInterval(String tileUuid, int advertisingInterval, Callback<Response> callback);

    /**
     * Receives its collaborators as arguments and reports through the completion object rather
     * than a Callback.
     */
    void uploadEventsLog(File file, String email, String token, PersistenceDelegate persistenceDelegate, AnalyticsTransmitLogEventCompletion completion, AnalyticsLoggingAbstractManager.AnalyticsLoggingType loggingType, DateProvider dateProvider, AuthenticationDelegate authenticationDelegate);

    /**
     * Both metadata writes send a JSONObject as the request body.
     */
    void deleteTileMetadata(String tileUuid, JSONObject body, Callback<Response> callback);

    void putTileMetadata(String tileUuid, JSONObject body, Callback<Response> callback);

    void generatePhoneTileUuid(String deviceUuid, Callback<PostGenerateTileUuidEndpoint.PostGenerateTileUuidResult> callback);

}
