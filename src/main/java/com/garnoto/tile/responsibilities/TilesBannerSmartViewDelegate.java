/*
 * Shows or hides the smart banner on the tiles view.
 */
package com.garnoto.tile.responsibilities;

public interface TilesBannerSmartViewDelegate {
    void showSmartBanner();
    void hideSmartBanner();

}
