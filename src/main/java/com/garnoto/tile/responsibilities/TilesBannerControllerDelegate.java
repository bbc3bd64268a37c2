/*
 * One callback an implementer receives to learn the tiles banner was dismissed.
 */
package com.garnoto.tile.responsibilities;

public interface TilesBannerControllerDelegate {
    void onTilesBannerDismissed();
}
