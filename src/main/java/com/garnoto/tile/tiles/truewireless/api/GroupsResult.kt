/*
 * Group data shared by both envelopes: string-keyed maps of nodes and user-node relationships,
 * plus a root id and a users map that may be null.
 */
package com.garnoto.tile.tiles.truewireless.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupsResult(
    @SerializedName("root_id") val rootId: String?,
    val nodes: Map<String, NodeResponse>,
    @SerializedName("all_user_node_relationships") val userNodeRelationships: Map<String, UserNodeRelationResponse>,
    val users: Map<String, UserResponse>?,
)
