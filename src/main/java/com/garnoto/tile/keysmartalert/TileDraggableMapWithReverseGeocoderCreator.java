/*
 * Callback that receives a map id and the map helper once setup finishes.
 */
package com.garnoto.tile.keysmartalert;

public interface TileDraggableMapWithReverseGeocoderCreator {
    void onGeocoderReady(int mapId, TileDraggableMapWithReverseGeocoder geocoder);
}
