package com.garnoto.tile.homescreen.v2

import com.garnoto.tile.databinding.CardHomeTileBinding
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate

/**
 * Card for a node that is not shown as lost. The shared base class binds every view of the
 * regular card through its wrapper.
 */
class HomeNodeViewHolder(
    val binding: CardHomeTileBinding,
    geocoderDelegate: GeocoderDelegate,
    geoUtils: GeoUtils,
    homeAdapterListener: HomeAdapterListener
) : BaseNodeViewHolder(
    CardHomeTileBindingWrapper(binding),
    geocoderDelegate,
    geoUtils,
    homeAdapterListener,
)
