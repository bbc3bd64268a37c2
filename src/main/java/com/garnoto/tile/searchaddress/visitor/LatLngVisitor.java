/*
 * Holds the listener that receives a SearchItem when a search list item accepts this visitor.
 */
package com.garnoto.tile.searchaddress.visitor;

import com.garnoto.tile.searchaddress.listeners.SearchItemReadyListener;

public class LatLngVisitor {

    public final SearchItemReadyListener listener;

    public LatLngVisitor(SearchItemReadyListener listener) {
        this.listener = listener;
    }

}
