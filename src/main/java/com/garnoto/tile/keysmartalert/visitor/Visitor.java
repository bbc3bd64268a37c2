/*
 * Visitor over the three kinds of search list item, with one method per concrete item type,
 * reached through the item's accept call.
 */
package com.garnoto.tile.keysmartalert.visitor;

import com.garnoto.tile.keysmartalert.SearchAddressListAdapter;

/**
 * Visitor interface for
 * {@link com.garnoto.tile.keysmartalert.SearchAddressListAdapter.SearchAddressListItem}
 */
public interface Visitor {
    void visitKnownAddress(SearchAddressListAdapter.KnownAddressListItem item);

    void visitPlace(SearchAddressListAdapter.PlacesListItem item);

    void visitCurrentLocation(SearchAddressListAdapter.CurrentLocationListItem item);
}
