/*
 * Merges the node, info-card and add-tile callbacks into one type; BaseNodeViewHolder takes it and
 * stores it as a HomeNodeListener.
 */
package com.garnoto.tile.homescreen.v2

import com.garnoto.tile.homescreen.v2.info.HomeCardListener

interface HomeAdapterListener : HomeNodeListener, HomeCardListener, HomeAddTileListener
