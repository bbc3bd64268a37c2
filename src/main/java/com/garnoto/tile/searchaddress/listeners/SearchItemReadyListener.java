/*
 * Callback that receives a SearchItem once one is ready.
 */
package com.garnoto.tile.searchaddress.listeners;

public interface SearchItemReadyListener {

    void onItemReady(SearchItem searchItem);
}
