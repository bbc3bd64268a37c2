/*
 * Empty response type whose JSON content is ignored.
 */
package com.garnoto.tile.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TileResponse
