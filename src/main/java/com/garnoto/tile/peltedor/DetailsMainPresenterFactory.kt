/*
 * Holds a node id, the node cache and the tile and phone presenters wrapped in dagger Lazy, which
 * creates each presenter only when it is first requested.
 */
package com.garnoto.tile.peltedor

import com.garnoto.tile.tiles.truewireless.NodeCache
import dagger.Lazy

class DetailsMainPresenterFactory(val nodeId: String?,
                                  val detailsMainTilePresenter: Lazy<DetailsMainTilePresenter>,
                                  val detailsMainPhonePresenter: Lazy<DetailsMainPhonePresenter>,
                                  val nodeCache: NodeCache,
)
