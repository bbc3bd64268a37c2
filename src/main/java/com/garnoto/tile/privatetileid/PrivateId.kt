/*
 * Value type holding a hashed id, an optional tile id and counter, and a version.
 */
package com.garnoto.tile.privatetileid

data class PrivateId(
    val hashedId: String,
    val tileId: String?,
    val counter: Short?,
    val version: Int
) {
}
