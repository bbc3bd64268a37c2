package com.garnoto.tile.nux.product

/**
 * Base class for all items in [NuxBrandSelectListAdapter]
 */
abstract class NuxBrandSelectListItem(val layoutId: Int)
