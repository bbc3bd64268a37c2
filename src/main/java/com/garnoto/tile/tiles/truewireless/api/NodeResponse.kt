/*
 * Maps a JSON node record onto the Node, Tile and Group interfaces, using the Gson field names.
 * Computed getters turn the stored raw strings, arrays and nullable maps into typed enums, sets
 * and non-null collections on each read. Properties that exist only on the device side throw
 * RuntimeException when read. Code must get those values from elsewhere before treating this
 * object as a full Tile.
 */
package com.garnoto.tile.tiles.truewireless.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile

@Keep
class NodeResponse(
    override var id: String,

    var parents: Array<String>,
    @SerializedName("user_node_relationships")
    var userNodeRelationships: Array<String>,
    @SerializedName("status")
    var statusString: String,

    @SerializedName("owner_user_id")
    override var ownerUserId: String,
    @SerializedName("node_type")
    var nodeTypeString: String,
    @SerializedName("last_modified_timestamp")
    override var lastModifiedTimestamp: Long,
    @SerializedName("activation_timestamp")
    override var activationTimestamp: Long,
    override var name: String,
    override var description: String?,
    @SerializedName("thumbnail_image")
    override var thumbnailImage: String?,
    @SerializedName("image_url")
    override var imageUrl: String?,
    @SerializedName("product_code")
    override var productCode: String?,
    @SerializedName("archetype_code")
    override var archetypeCode: String?,
    @SerializedName("visible")
    override var visible: Boolean,

    user_node_data: UserNodeDataResponse?,

    val children: Array<String>?,
    @SerializedName("auth_key")
    override var authKey: String?,

    @SerializedName("firmware")
    override var firmware: TileFirmwareResponse?,
    @SerializedName("firmware_version")
    override val firmwareVersion: String?,
    @SerializedName("is_dead")
    override var isDead: Boolean,

    @SerializedName("metadata")
    val metadataNullable: Map<String, String>?,
    @SerializedName("renewal_status")
    val renewalStatusString: String?,

    @SerializedName("superseded_tile_uuid")
    override val supersededTileUuid: String?,
    @SerializedName("battery_status")
    val batteryStatusString: String?,
    @SerializedName("coverage_status")
    val protectStatusString: String?
) : Node, Tile, Group {

    // Local-only properties like this one throw on every read, so any caller that reads them from
    // a response fails with RuntimeException.
    override val isSomeoneElseConnected: Boolean
        get() = throw RuntimeException("This is a local-only value")

    override val currentlyConnectedDevice: String
        get() = throw RuntimeException("This is a local-only value")

    override val lastDiagnosticConnectionAttemptTs: Long
        get() = throw RuntimeException("This is a local-only value")

    override val currentlyConnectedEmail: String
        get() = throw RuntimeException("This is a local-only value")

    override val currentlyConnectedClientUuid: String
        get() = throw RuntimeException("This is a local-only value")

    override val cardMinimized: Boolean
        get() = throw RuntimeException("This is a local-only value")

    // Also throws, but its message says this response does not synchronize the value, rather than
    // calling it local-only.
    override val isLost: Boolean
        get() = throw RuntimeException("This value is not synchronized with this response")


    // Parsed from the raw string on each read and never cached; the mapping lives in
    // Node.Status.from.
    override val status: Node.Status
        get() = Node.Status.from(statusString)

    override val nodeType: Node.NodeType
        get() = Node.NodeType.from(nodeTypeString)

    // Built fresh on each read, and duplicate ids collapse, so ["a","a","b"] gives {"a","b"}.
    override val parentIds: Set<String>
        get() = parents.toSet()

    override val userNodeRelationIds: Set<String>
        get() = userNodeRelationships.toSet()

    // Always reads 0 and discards writes, so any ordering index set on this object is lost.
    override var uiIndex: Int
        get() = 0
        set(value) {}

    // Identity is the id alone: two responses with the same id but a different status or name are
    // equal. This keeps hashCode below consistent for sets and maps.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeResponse) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override val tileRingState: Tile.TileRingState
        get() = throw RuntimeException("This is a local-only value")

    override val volume: String
        get() = throw RuntimeException("This is a local-only value")

    override val defaultVolume: String
        get() = throw RuntimeException("This is a local-only value")

    override val isOwnerContactProvided: Boolean
        get() = throw RuntimeException("This value is not synchronized with this response")

    override val reverseRingEnabled1: Boolean
        get() = throw RuntimeException("This is a local-only value")

    override val priorityAffectedTime: Long
        get() = throw RuntimeException("This is a local-only value")

    override val lastTimeConnEventOccurred: Long
        get() = throw RuntimeException("This is a local-only value")

    // The deserialized value is kept in the field but never exposed; reads always give null.
    @SerializedName("user_node_data")
    var user_node_data: UserNodeDataResponse? = null
        get() = field?.let { null }
        set(value) {}

    // Passes the nullable string straight through, so RenewalStatus.from receives null when the
    // field is absent.
    override val renewalStatus: Tile.RenewalStatus
        get() = Tile.RenewalStatus.from(renewalStatusString)

    override val batteryStatus: Tile.BatteryStatus
        get() = Tile.BatteryStatus.from(batteryStatusString)

    override val protectStatus: Tile.ProtectStatus
        get() = Tile.ProtectStatus.from(protectStatusString)

    // Absent metadata reads as an empty map rather than null.
    override val metadata: Map<String, String>
        get() = metadataNullable ?: emptyMap()

    // Null children become an empty set; otherwise duplicates collapse as in parentIds.
    override val childIds: Set<String>
        get() = children?.toSet() ?: emptySet()
}
