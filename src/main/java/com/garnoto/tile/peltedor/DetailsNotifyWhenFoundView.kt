/*
 * Receives a tile's icon request and name from the presenter.
 */
package com.garnoto.tile.peltedor

import com.squareup.picasso.RequestCreator

interface DetailsNotifyWhenFoundView {
    fun showTileInfo(picassoRequest: RequestCreator, name: String)
}
