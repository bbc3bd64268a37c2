/*
 * Callback run when the node repository reports that its nodes changed.
 */
package com.garnoto.tile.tiles.truewireless

interface NodeRepositoryListener {
    fun onChanged()
}
