package com.garnoto.tile.helpers

import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile

interface NodeIconHelper {

    /**
     * Returns coil image requester for the desired node image.
     */
    fun getNodeIcon(node: Node, archetypeCode: String?): ImageRequester?

    fun hasNodeImage(node: Node) : Boolean

    /**
     * Returns coil image requester for desired tile image.
     */
    fun getTileIcon(tile: Tile, tileImageUrl: String?) : ImageRequester?

    /**
     * Returns coil image requester for desired node image with fallback logic.
     */
    fun getNodeImageRequester(node: Node): ImageRequester?

    fun getTileImageUrl(tile : Tile?) : String?

}
