/*
 * Declares the tile endpoint calls: adding with or without auth keys, editing, attributes,
 * sharing, lost status, firmware, activation, registration and a file upload. Every method returns
 * void, and the result reaches the caller only through the callback or completion passed last.
 * Callers must pass the callback kind each method names, since a TileCallback and a
 * TileCallbackAsync are not interchangeable here.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.analytics.dcs.AnalyticsTransmitLogEventCompletion;
import com.garnoto.tile.endpoints.DeleteTileAttributesEndpoint;
import com.garnoto.tile.endpoints.PostAuthTilesResourceEndpoint;
import com.garnoto.tile.endpoints.PostGenerateTileUuidEndpoint;
import com.garnoto.tile.endpoints.PutTileAttributesEndpoint;
import com.garnoto.tile.endpoints.PutTileFirmwareVersionEndpoint;
import com.garnoto.tile.endpoints.PutTileResourceEndpoint;
import com.garnoto.tile.endpoints.PutUpdateTileIsLostEndpoint;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileCallbackAsync;
import com.garnoto.tile.network.TileResponse;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.productcatalog.api.GetProductEndpoint;

import java.io.File;
import java.util.LinkedList;

/**
 * Each callback is typed by the response its endpoint returns: TileCallback gets the code with the
 * body, TileCallbackAsync the body alone.
 */
public interface TilesApi {

    /**
     * The three keys are passed as raw byte arrays. The other identifiers and all versions are
     * strings.
     */
    void addTileAuth(String tileUuid, String name, byte[] keyA, byte[] keyB, byte[] keyC, String productCode, String model, String serial, String fwVersion, String macAddress, TileCallback<PostAuthTilesResourceEndpoint.Response> callback);

    /**
     * Takes an image file in place of the three keys and MAC address, yet reports through the same
     * response type as addTileAuth.
     */
    void addTileNoAuth(String tileUuid, String name, File imageFile, String productCode, String model, String serial, String fwVersion, TileCallback<PostAuthTilesResourceEndpoint.Response> callback);

    /**
     * Takes product code, model, serial and firmware version, but no tile UUID; the result is the
     * product endpoint's response.
     */
    void checkModelFromTileUuid(String productCode, String model, String serial, String fwVersion, TileCallback<GetProductEndpoint.GetProductResourceResponse> callback);

    /**
     * The attribute names go in as a linked list, and the result arrives as the delete-attributes
     * response.
     */
    void clearTileAttributes(String tileUuid, LinkedList<String> attributes, TileCallback<DeleteTileAttributesEndpoint.DeleteTileAttributesResponse> callback);

    /**
     * Shares the auth-tiles response type with both add calls.
     */
    void deactivateTile(String tileUuid, TileCallback<PostAuthTilesResourceEndpoint.Response> callback);

    void editTile(String tileUuid, String name, boolean isArchetype, TileCallback<PutTileResourceEndpoint.PutTileResourceResponse> callback);

    /**
     * Here attributes is one string, not the list clearTileAttributes takes.
     */
    void editTileAttributes(String tileUuid, String name, File imageFile, String attributes, TileCallbackAsync<PutTileAttributesEndpoint.PutTileAttributesResponse> callback);

    /**
     * The async callback means only the body of the auth-tiles response reaches the caller.
     */
    void finalizeTileActivation(String tileUuid, String ownerUuid, TileCallbackAsync<PostAuthTilesResourceEndpoint.Response> callback);

    void generatePhoneTileUuid(String tileUuid, TileCallback<PostGenerateTileUuidEndpoint.PostGenerateTileUuidResult> callback);

    void noteTileReset(String tileUuid, long resetTimestamp, TileCallback<TileResponse> callback);

    /**
     * Every registration value except the timestamp is a string; the result is the plain
     * TileResponse.
     */
    void registerTile(String tileUuid, String typeValue, String codeValue, String headerValue, String bodyValue, String androidChannelIdValue, long timeStamp, TileCallback<TileResponse> callback);

    /**
     * Share and unshare take the same UUID pair and both report body-only through the async
     * callback.
     */
    void shareTile(String tileUuid, String sharedUserUuid, TileCallbackAsync<TileResponse> callback);

    void unshareTile(String tileUuid, String sharedUserUuid, TileCallbackAsync<TileResponse> callback);

    /**
     * The interval is an int; the signature gives no unit.
     */
    void updateFw10AdvertisingInterval(String tileUuid, int advertisingInterval, TileCallback<TileResponse> callback);

    void updateTileFwVersion(String tileUuid, String fwVersion, TileCallbackAsync<PutTileFirmwareVersionEndpoint.PutTileResourceResponse> callback);

    void updateTileIsLost(String tileUuid, boolean isLost, TileCallbackAsync<PutUpdateTileIsLostEndpoint.PutTileMarkAsLostResponse> callback);

    /**
     * The only method with no TileCallback or TileCallbackAsync: completion goes to the analytics
     * completion, with a persistence delegate passed along.
     */
    void uploadFile(String dcsPriority, File file, PersistenceDelegate delegate, AnalyticsTransmitLogEventCompletion callbackAdapter);
}
