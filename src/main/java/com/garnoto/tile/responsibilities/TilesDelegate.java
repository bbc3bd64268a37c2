/*
 * Declares the tile data operations the app uses: listeners, listing and counting tiles, adding
 * tiles, sharing, renaming, per-tile flags and settings, sync control and discovered-tile lookup.
 * It also inherits TileLocationListener and
 * DetailStateDelegate.PhoneTileInteractionDelegateProvider, so one implementation serves all three
 * roles. Methods taking a GenericCallListener, AddTileListener, ShareCallListener or retrofit
 * Callback return void and report through that argument.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.activation.TileActivationListener;
import com.garnoto.tile.endpoints.PostMqttSessionEndpoint;
import com.garnoto.tile.listeners.TileAlertStateListener;
import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.network.AddTileListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.network.ShareCallListener;
import com.garnoto.tile.tables.DiscoveredTile;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit.Callback;

public interface TilesDelegate extends TileLocationListener, DetailStateDelegate.PhoneTileInteractionDelegateProvider {

    /**
     * Paired with removeTilesListener; alert-state, activation and generic-call listeners have
     * their own add methods.
     */
    void addTilesListener(TilesListener listener);

    void addTileWithImage(String tileName, File imgFile, AddTileListener listener);

    /**
     * Returns a String, unlike the other add methods, which return void.
     */
    String addTileWithMetadata(String tileName, String imageUrl, Map<String, String> metadata);

    boolean hasTiles();

    List<Tile> getTiles();

    List<Tile> getAllTiles();

    void refreshTiles();

    int getActiveTileCount();

    void addAlertStateListener(TileAlertStateListener listener);

    void removeTilesListener(TilesListener listener);

    /**
     * newTimestamp is a boolean flag passed alongside the long timestamp.
     */
    void updateTileTimestamp(String tileId, long timestamp, boolean newTimestamp);

    boolean isSyncing();

    void clearTiles();

    void syncTiles();

    boolean isTileActive(String tileId);

    boolean shouldRefreshTiles();

    long getLastUpdateTime();

    int getTilesCount();

    void addActivationListener(TileActivationListener activationListener);

    /**
     * The tile-adding variants differ by argument form: a vendor and a String subscription id
     * here, then a battery level and a long subscription id, then three byte-array keys with
     * firmware version and MAC address.
     */
    void addTileWithDetails(String tileId, String tileName, String vendor, boolean activated, String deviceType, String productCode, String subscriptionId);

    void addTileWithNumbers(String tileId, String tileName, boolean activated, int batteryLevel, String deviceType, String productCode, long subscriptionId);

    void addTileWithKeys(String tileId, byte[] key1, byte[] key2, byte[] key3, String productCode, String deviceType, String firmwareVersion, String macAddress);

    /**
     * The final modifier on tileId binds only the implementation's parameter and has no effect on
     * callers.
     */
    void updateTileState(final String tileId, boolean activated, long subscriptionId, String productCode);

    void updateTileVisibility(String tileId, boolean visible, GenericCallListener genericCallListener);

    void updateTileStatus(String tileId, boolean enabled, String reason, GenericCallListener genericCallListener);

    /**
     * Bulk removal and addition both take lists of tile ids.
     */
    void removeTileIds(List<String> removeTileIds);

    void addTileIds(List<String> addTileIds);

    void stopTileRinging(String tileId);

    void setTiles(List<Tile> tiles);

    int getSharedTileCount();

    String getTileImageUrl(String tileId);

    void removeActivationListener(TileActivationListener activationListener);

    void fetchTile(String tileId, GenericCallListener callListener);

    void removeTile(String tileId);

    void addGenericCallListener(GenericCallListener genericCallListener);

    /**
     * Sharing reports through ShareCallListener, while the image variant and unshareTile use
     * GenericCallListener.
     */
    void shareTile(String tileId, String email, ShareCallListener shareCallListener);

    void removeGenericCallListener(GenericCallListener genericCallListener);

    void shareTileWithImage(String tileId, String email, File imgFile, String time, GenericCallListener genericCallListener);

    void unshareTile(String tileId, String sharerEmailId, GenericCallListener genericCallListener);

    void updateTileImage(String tileId, String productCode, File imgFile, boolean success, GenericCallListener genericCallListener);

    /**
     * Takes a retrofit Callback typed to the MQTT session response instead of one of the app's
     * listener types.
     */
    void requestMqttSession(String tileId, Callback<PostMqttSessionEndpoint.PostMqttSessionResponse> callback);

    boolean isTileConnected(String tileId);

    void updateSharedState(String tileUuid, boolean isSharedWithOthers, String incomingSharer);

    boolean isTileShareable();

    /**
     * updateTiles and createTiles take the same arguments: a list of ids, a JSON object and a
     * listener.
     */
    void updateTiles(List<String> tileIds, JSONObject key, GenericCallListener callListener);

    void renameTile(String productCode, String tileName);

    void setTileNickname(final String productCode, String tileName);

    void createTiles(List<String> tileIds, JSONObject key, GenericCallListener callListener);

    boolean isTileAvailable(String productCode);

    boolean isTileRinging(String productCode);

    boolean isTileLost(String productCode);

    void setTileOwner(final String productCode, String owner);

    boolean tileHasValue(final String productCode, String key);

    void setTileMetadata(final String id, String metadata);

    void setTileValue(final String tileId, String name);

    /**
     * Returns the MAC address as an int, while getDiscoveredTileWithMacAddress takes one as a
     * String.
     */
    int getTileMacAddress(final String tileId);

    String getTileSerialNumber(String tileId);

    void updateTileDetails(String productCode, String deviceName, String serial, String version, String firmware, String mac);

    String getTileModel(final String tileId);

    boolean isTileOwnedByUser(final String tileId);

    String getTileFirmware(String productCode);

    /**
     * Takes an int mask, while setTileFlag takes only a boolean with no mask.
     */
    boolean hasTileFlag(String productCode, int mask);

    void setTileFlag(String productCode, boolean flag);

    void setTileLevel(String productCode, int level);

    void setTileIndex(final String tileId, int index);

    void setTileNotifications(String productCode, boolean flag);

    void setTileShareable(String productCode, boolean isShareable);

    void setTileRingable(String productCode, boolean isRingable);

    void setTileUpdatable(String productCode, boolean isUpdatable);

    String getLastSyncTime();

    boolean isUpdatePending();

    void clearDiscoveredTiles();

    /**
     * Takes the type as an int, matching the return type of getTileType.
     */
    boolean isValidTileType(int type);

    boolean isSharingEnabled();

    String getTileName(final String productCode);

    String getTileProductCode(final String tileId);

    boolean isTileMine(final String productCode);

    String getTileOwnerId(final String productCode);

    boolean isTileConnectable();

    /**
     * startSync, stopSync, resetSyncState and clearSyncState control syncing, and isSyncing
     * reports whether it is running.
     */
    void startSync();

    void onTilesUpdated();

    void stopSync();

    boolean isTileLocked(final String tileId);

    void resetSyncState();

    void clearSyncState();

    void startTileRinging(String productCode);

    void ringTile(String productCode);

    boolean isTileMuted(String productCode);

    void muteTile(String productCode);

    /**
     * Returns a whole Tile model, unlike most getters here, which return single fields.
     */
    Tile getTileById(String productCode);

    int getTileRssi(String productCode);

    void clearTileState(final String tileId);

    void resetTile(final String tileId);

    void markTileSeen(String productCode);

    boolean isTileNew(String productCode);

    int getTileBatteryLevel(String productCode);

    int getTileVersion(String productCode);

    int getTileType(final String tileId);

    String getTileUserId(String productCode);

    boolean isTileRingable();

    boolean isTileUpdatable();

    List<DiscoveredTile> getDiscoveredTiles();

    /**
     * setTileSetting and setTileOption share a signature: a product code, a field name and a
     * boolean value.
     */
    void setTileSetting(String productCode, String field, boolean value);

    DiscoveredTile getDiscoveredTileWithMacAddress(String mac);

    void setTileOption(String productCode, String field, boolean value);

    int getPendingCount();

}
