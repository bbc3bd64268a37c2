/*
 * Holds one tile's state as a Kotlin data class that implements Tile. createTile copies the
 * properties of any Tile into a new TileImpl, and equals and hashCode both work over every
 * constructor property. When a property is added to Tile, it must be added in four places: the
 * constructor, createTile, equals and hashCode. If one is missed, copies lose the value, or
 * equality and hashing stop agreeing. Only uiIndex is a var; every other property is fixed once
 * the object is built.
 */
package com.pelsaza.android.data.table

import androidx.core.util.ObjectsCompat

/**
 * The explicit equals and hashCode below replace the versions the data class would generate, while
 * toString, copy and the componentN functions are still generated. uiIndex is a var and feeds both
 * equals and hashCode. Changing it on an instance that is already a HashMap key or a HashSet
 * element changes its hash, so that entry can no longer be found until it is removed and added
 * again.
 */
data class TileImpl(
    override val authKey: String?,
    override val firmware: TileFirmware?,
    override val firmwareVersion: String?,
    override val isDead: Boolean,
    override val metadata: Map<String, String>,
    override val renewalStatus: Tile.RenewalStatus,
    override val supersededTileUuid: String?,
    override val isLost: Boolean,
    override val isOwnerContactProvided: Boolean,
    override val reverseRingEnabled1: Boolean,
    override val defaultVolume: String,
    override val volume: String,
    override val priorityAffectedTime: Long,
    override val cardMinimized: Boolean,
    override val lastDiagnosticConnectionAttemptTs: Long,
    override val batteryStatus: Tile.BatteryStatus,
    override val isSomeoneElseConnected: Boolean,
    override val currentlyConnectedClientUuid: String?,
    override val currentlyConnectedDevice: String?,
    override val currentlyConnectedEmail: String?,
    override val lastTimeConnEventOccurred: Long,
    override val tileRingState: Tile.TileRingState,
    override val protectStatus: Tile.ProtectStatus,

    override val id: String,
    override val parentIds: Set<String>,
    override val userNodeRelationIds: Set<String>,
    override val status: Node.Status,
    override val ownerUserId: String,
    override val nodeType: Node.NodeType,
    override val lastModifiedTimestamp: Long,
    override val activationTimestamp: Long,
    override val name: String,
    override val description: String?,
    override val thumbnailImage: String?,
    override val imageUrl: String?,
    override val productCode: String?,
    override val archetypeCode: String?,
    override val visible: Boolean,
    override var uiIndex: Int
) : Tile {

    // Holds only the factory below; no shared state lives here.
    companion object {
        /**
         * Turns any Tile, whatever its implementation, into a TileImpl, so the caller gets this
         * class's equality, hashing and data-class copy behaviour. The return type is Tile, so
         * callers must cast to reach copy().
         */
        fun createTile(tile: Tile): Tile {
            // Passes each property by named argument, so reordering the constructor parameters
            // cannot swap values of the same type. metadata, parentIds and userNodeRelationIds are
            // passed as the same references, so the new object shares those collections with the
            // source tile.
            return TileImpl(
                authKey = tile.authKey,
                firmware = tile.firmware,
                firmwareVersion = tile.firmwareVersion,
                isDead = tile.isDead,
                metadata = tile.metadata,
                renewalStatus = tile.renewalStatus,
                supersededTileUuid = tile.supersededTileUuid,
                isLost = tile.isLost,
                isOwnerContactProvided = tile.isOwnerContactProvided,
                reverseRingEnabled1 = tile.reverseRingEnabled1,
                defaultVolume = tile.defaultVolume,
                volume = tile.volume,
                priorityAffectedTime = tile.priorityAffectedTime,
                cardMinimized = tile.cardMinimized,
                lastDiagnosticConnectionAttemptTs = tile.lastDiagnosticConnectionAttemptTs,
                batteryStatus = tile.batteryStatus,
                isSomeoneElseConnected = tile.isSomeoneElseConnected,
                currentlyConnectedClientUuid = tile.currentlyConnectedClientUuid,
                currentlyConnectedDevice = tile.currentlyConnectedDevice,
                currentlyConnectedEmail = tile.currentlyConnectedEmail,
                lastTimeConnEventOccurred = tile.lastTimeConnEventOccurred,
                tileRingState = tile.tileRingState,
                protectStatus = tile.protectStatus,
                id = tile.id,
                parentIds = tile.parentIds,
                userNodeRelationIds = tile.userNodeRelationIds,
                status = tile.status,
                ownerUserId = tile.ownerUserId,
                nodeType = tile.nodeType,
                lastModifiedTimestamp = tile.lastModifiedTimestamp,
                activationTimestamp = tile.activationTimestamp,
                name = tile.name,
                description = tile.description,
                thumbnailImage = tile.thumbnailImage,
                imageUrl = tile.imageUrl,
                productCode = tile.productCode,
                archetypeCode = tile.archetypeCode,
                visible = tile.visible,
                uiIndex = tile.uiIndex
            )
        }
    }

    // Accepts any Tile, not only TileImpl, so a TileImpl can equal another implementation whose
    // properties all match. No class check is made beyond the is Tile test.
    override fun equals(other: Any?): Boolean {
        // The && chain stops at the first mismatch, and id is compared first, so tiles with
        // different ids return false after one comparison. The order of the rest affects only
        // speed, never the result. Each == calls equals on the values, so metadata and the id sets
        // compare by content, and null equals only null.
        return other is Tile &&
                id == other.id &&
                parentIds == other.parentIds &&
                userNodeRelationIds == other.userNodeRelationIds &&
                status == other.status &&
                ownerUserId == other.ownerUserId &&
                nodeType == other.nodeType &&
                lastModifiedTimestamp == other.lastModifiedTimestamp &&
                activationTimestamp == other.activationTimestamp &&
                name == other.name &&
                description == other.description &&
                thumbnailImage == other.thumbnailImage &&
                imageUrl == other.imageUrl &&
                productCode == other.productCode &&
                archetypeCode == other.archetypeCode &&
                isLost == other.isLost &&
                isOwnerContactProvided == other.isOwnerContactProvided &&
                visible == other.visible &&
                uiIndex == other.uiIndex &&
                authKey == other.authKey &&
                firmwareVersion == other.firmwareVersion &&
                isDead == other.isDead &&
                metadata == other.metadata &&
                renewalStatus == other.renewalStatus &&
                batteryStatus == other.batteryStatus &&
                supersededTileUuid == other.supersededTileUuid &&
                protectStatus == other.protectStatus &&
                reverseRingEnabled1 == other.reverseRingEnabled1 &&
                defaultVolume == other.defaultVolume &&
                volume == other.volume &&
                priorityAffectedTime == other.priorityAffectedTime &&
                cardMinimized == other.cardMinimized &&
                lastDiagnosticConnectionAttemptTs == other.lastDiagnosticConnectionAttemptTs &&
                isSomeoneElseConnected == other.isSomeoneElseConnected &&
                currentlyConnectedClientUuid == other.currentlyConnectedClientUuid &&
                currentlyConnectedDevice == other.currentlyConnectedDevice &&
                currentlyConnectedEmail == other.currentlyConnectedEmail &&
                lastTimeConnEventOccurred == other.lastTimeConnEventOccurred &&
                tileRingState == other.tileRingState &&
                firmware == other.firmware
    }

    // Must stay consistent with equals: it hashes exactly the properties equals compares, so two
    // tiles that are equal always hash alike.
    override fun hashCode(): Int {
        // ObjectsCompat.hash puts its arguments into a vararg array and hashes that array, so the
        // order of the arguments changes the result. The Boolean, Int and Long values are boxed
        // first, and a null property adds zero at its position. For example, two tiles that differ
        // only in uiIndex, 1 versus 2, almost surely get different hashes.
        return ObjectsCompat.hash(
            id,
            parentIds,
            userNodeRelationIds,
            status,
            ownerUserId,
            nodeType,
            lastModifiedTimestamp,
            activationTimestamp,
            name,
            description,
            thumbnailImage,
            imageUrl,
            productCode,
            archetypeCode,
            isLost,
            isOwnerContactProvided,
            visible,
            uiIndex,
            this.authKey,
            this.firmwareVersion,
            this.isDead,
            this.metadata,
            this.renewalStatus,
            this.batteryStatus,
            this.supersededTileUuid,
            this.protectStatus,
            this.reverseRingEnabled1,
            this.defaultVolume,
            this.volume,
            this.priorityAffectedTime,
            this.cardMinimized,
            this.lastDiagnosticConnectionAttemptTs,
            this.isSomeoneElseConnected,
            this.currentlyConnectedClientUuid,
            this.currentlyConnectedDevice,
            this.currentlyConnectedEmail,
            this.lastTimeConnEventOccurred,
            this.tileRingState,
            this.firmware,
        )
    }
}
