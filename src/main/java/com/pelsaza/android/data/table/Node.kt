/*
 * Describes one item in the user's hierarchy, such as a group, tile, phone or tag. It carries
 * identity, parent links, visibility, status and timestamps. The nested enums turn stored strings
 * into constants, and the type checks compare against nodeType.
 */
package com.pelsaza.android.data.table

/**
 * Represents a node(tile partner product, group, etc.)
 */

interface Node {

    val id: String
    val nodeType: NodeType
    val name: String
    val productCode : String?
    val imageUrl: String?
    val thumbnailImage: String?
    val archetypeCode: String?
    val parentIds: Set<String>
    /**
     * uiIndex is the only var here, so every implementation must allow it to be reassigned.
     */
    var uiIndex: Int
    val visible: Boolean
    val status: Status
    val activationTimestamp: Long
    val lastModifiedTimestamp: Long
    val ownerUserId: String
    val userNodeRelationIds: Set<String>
    val description: String?


    enum class NodeType {
        GROUP, TILE, PHONE, TAG, UNKNOWN;

        companion object {
            @JvmStatic
            fun from(string: String?): NodeType {

                // Matching is exact and case-sensitive on the constant name. Null, empty or
                // unknown strings such as "group" fall back to UNKNOWN instead of throwing as
                // valueOf would; Status.from below behaves the same way.
                return values().find { it.name == string } ?: UNKNOWN
            }
        }
    }

    enum class Status {
        PENDING,
        ACTIVATED,
        DISASSOCIATED,
        PENDING_DISASSOCIATED,
        DISOWNED,
        UNKNOWN;

        companion object {
            @JvmStatic
            fun from(string: String?): Status {

                return values().find { it.name == string } ?: UNKNOWN
            }
        }
    }


    fun isGroupType(): Boolean {
        return nodeType == NodeType.GROUP
    }

    fun isTileType(): Boolean {
        return nodeType == NodeType.TILE
    }

    fun isPhoneTileType(): Boolean {
        return nodeType == NodeType.PHONE
    }

    fun isTagType(): Boolean {
        return nodeType == NodeType.TAG
    }
}
