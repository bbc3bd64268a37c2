/*
 * Single-method callback that hands one SearchItem to the implementer.
 */
package com.garnoto.tile.trustedplace.listeners

import com.garnoto.tile.searchaddress.listeners.SearchItem

interface TrustedPlacesSearchResultReadyListener {
    fun onSearchItemReady(searchItem: SearchItem)
}
