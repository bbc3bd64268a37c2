/*
 * Member-less type; init casts its instance to the trusted-place fragment that hosts the map.
 */
package com.garnoto.tile.searchaddress;

public interface TileMapWithReverseGeocoderCreator {
}
