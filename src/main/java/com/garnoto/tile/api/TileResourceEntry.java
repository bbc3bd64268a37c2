/*
 * Gson model for one tile in a server response, exposed to the app through the Tile interface. The
 * snake_case public fields receive JSON values by matching key names, and two fields are renamed
 * with SerializedName. Many getters map straight to a field or convert a status string through a
 * from() lookup. Others return fixed values (null, false, 0, HEALTHY, STOPPED) that do not come
 * from the parsed data, and isOwnerContactProvided throws instead of returning. The only mutable
 * client-side state is the UI index, which is set after parsing.
 */
package com.garnoto.tile.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garnoto.tile.tiles.truewireless.api.NodeResponse;
import com.garnoto.tile.tiles.truewireless.api.TileFirmwareResponse;
import com.garnoto.tile.tiles.truewireless.api.UserNodeDataResponse;
import com.garnoto.tile.tiles.truewireless.api.UserNodeRelationResponse;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileFirmware;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keep stops the shrinker from removing or renaming these fields. Renaming them would stop Gson
 * from matching them to the JSON keys.
 */
@Keep
public class TileResourceEntry implements Tile {

    public String tile_uuid;
    public String description;
    public String name;
    public String thumbnailImage;
    public String image_url;

    public String auth_key;
    public String status;
    public String auth_timestamp;
    public String product;
    public String archetype;
    public long activation_timestamp;
    public long registration_timestamp;
    public long last_modified_timestamp;
    public String protect_status;
    public String renewal_status;
    public String battery_status;
    public String owner_user_uuid;
    public NodeResponse group;
    public HashSet<String> parents;
    public HashMap<String, UserNodeRelationResponse> all_user_node_relationships;
    public UserNodeDataResponse user_node_data;
    public String tile_type;

    public boolean lost;
    public boolean is_dead;
    public boolean visible;

    public String firmware_version;

    /**
     * The JSON key "metadata" fills this map, which getMetadata returns as is and may be null.
     */
    @SerializedName("metadata")
    public HashMap<String, String> tile_metadata;

    /**
     * The JSON key "firmware" fills this field. getFirmware returns it as a TileFirmware, so
     * TileFirmwareResponse must stay assignable to that type.
     */
    @SerializedName("firmware")
    public TileFirmwareResponse tile_firmware;

    /**
     * The display position starts at 0 and changes only through setUiIndex. No getter derives it
     * from the parsed tile data.
     */
    private int _uiIndex = 0;

    @Override
    public boolean isSomeoneElseConnected() {
        return false;
    }

    @Override
    public String getCurrentlyConnectedEmail() {
        return null;
    }

    @Override
    public String getCurrentlyConnectedDevice() {
        return null;
    }

    @Override
    public String getCurrentlyConnectedClientUuid() {
        return null;
    }

    @Override
    public Node.Status getStatus() {
        // The raw status string goes to Node.Status.from. How unknown or missing values map is
        // decided there.
        return Node.Status.from(status);
    }

    @Override
    public Tile.BatteryStatus getBatteryStatus() {
        return Tile.BatteryStatus.HEALTHY;
    }

    @Override
    public String getImageUrl() {
        return image_url;
    }

    @Override
    public String getId() {
        return tile_uuid;
    }

    @Override
    public long getLastModifiedTimestamp() {
        return last_modified_timestamp;
    }

    @Override
    public boolean isLost() {
        return lost;
    }

    @Override
    public Tile.ProtectStatus getProtectStatus() {
        return Tile.ProtectStatus.from(protect_status);
    }

    @Override
    public Tile.RenewalStatus getRenewalStatus() {
        return Tile.RenewalStatus.from(renewal_status);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getThumbnailImage() {
        return thumbnailImage;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getArchetypeCode() {
        return archetype;
    }

    @Override
    public String getProductCode() {
        return product;
    }

    @Override
    public Map<String, String> getMetadata() {
        return tile_metadata;
    }

    @Override
    public Node.NodeType getNodeType() {
        return Node.NodeType.from(tile_type);
    }

    @Override
    public String getSupersededTileUuid() {
        return null;
    }

    @Override
    public long getLastDiagnosticConnectionAttemptTs() {
        return 0;
    }

    @Override
    public long getLastTimeConnEventOccurred() {
        return 0;
    }

    @Override
    public Tile.TileRingState getTileRingState() {
        return Tile.TileRingState.STOPPED;
    }

    @Override
    public String getVolume() {
        return null;
    }

    @Override
    public String getDefaultVolume() {
        return null;
    }

    @Override
    public long getActivationTimestamp() {
        return activation_timestamp;
    }

    @Override
    public String getOwnerUserId() {
        return owner_user_uuid;
    }

    @Override
    public boolean isOwnerContactProvided() {
        // Callers must not ask this type for the owner-contact flag. Any call fails at runtime
        // with IllegalStateException.
        throw new IllegalStateException("This value is not synchronized with this response");
    }

    @Override
    public boolean isDead() {
        return false;
    }

    @Override
    public boolean getReverseRingEnabled1() {
        return false;
    }

    @Override
    public TileFirmware getFirmware() {
        return tile_firmware;
    }

    @Override
    public boolean getCardMinimized() {
        return false;
    }

    @Override
    public String getFirmwareVersion() {
        return firmware_version;
    }

    @Override
    public long getPriorityAffectedTime() {
        return 0;
    }

    @Override
    public boolean getVisible() {
        return visible;
    }

    @Override
    public String getAuthKey() {
        return auth_key;
    }

    @Override
    public Set<String> getParentIds() {
        // A missing "parents" key leaves the field null, so an empty set is returned instead.
        // Otherwise the parsed set itself is returned, not a copy.
        return parents == null ? Collections.emptySet() : parents;
    }

    @Override
    public Set<String> getUserNodeRelationIds() {
        // Returns the key set of the relationships map, so keys "a" and "b" give the set {"a",
        // "b"}, and a null map gives an empty set. A key set is a live view of the map, not a
        // copy.
        return all_user_node_relationships == null ? Collections.emptySet() : all_user_node_relationships.keySet();
    }

    @Override
    public int getUiIndex() {
        return _uiIndex;
    }

    @Override
    public void setUiIndex(int index) {
        _uiIndex = index;
    }
}
