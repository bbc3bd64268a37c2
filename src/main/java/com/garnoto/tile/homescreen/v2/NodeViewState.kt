/*
 * Carries a node's identity and display fields for a home card. Equality and hashing cover every
 * field except the image requester, so two states that differ only in their requester compare
 * equal; `toString` also leaves out the product code.
 */
package com.garnoto.tile.homescreen.v2

import androidx.core.util.ObjectsCompat
import com.garnoto.tile.utils.imageloader.ImageRequester

data class NodeViewState(
    val id: String,
    val tileId: String?,
    val name: String,
    val volume: String?,
    val archetypeCode: String?,
    val productCode: String?,
    val imageRequester: ImageRequester?
) {
    // The image requester takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (other !is NodeViewState) {
            return false
        }
        return id == other.id && tileId == other.tileId && name == other.name &&
            volume == other.volume && archetypeCode == other.archetypeCode && productCode == other.productCode
    }

    override fun hashCode(): Int {
        // Hashes the same six fields that `equals` compares, which keeps equal states hashing
        // alike.
        return ObjectsCompat.hash(id, tileId, name, volume, archetypeCode, productCode)
    }

    override fun toString(): String {
        return "NodeViewState(id='$id', tileId='$tileId', name='$name', volume='$volume', archetypeCode=$archetypeCode)"
    }
}
