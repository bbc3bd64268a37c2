/*
 * Read-only description of a map marker: position, title, asset, product code and visibility.
 */
package com.garnoto.tile.responsibilities;

public interface TileMarkerOptions {
    DefaultAssetDelegate getAsset();
    double getLatitude();
    double getLongitude();
    String getProductCode();
    String getTitle();
    boolean isVisible();
}
