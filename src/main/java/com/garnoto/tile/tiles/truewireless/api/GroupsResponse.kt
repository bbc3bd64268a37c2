/*
 * Response envelope with the same shape as GroupsAttributesResponse, returned by getGroups.
 */
package com.garnoto.tile.tiles.truewireless.api

import androidx.annotation.Keep

@Keep
data class GroupsResponse(
    val version: Int,
    val revision: Int,
    val timestamp: String,
    val timestamp_ms: Long,
    val result_code: Int,
    val result: GroupsResult
)
