/*
 * Sets a banner color id and shows text with a nullable icon id.
 */
package com.garnoto.tile.responsibilities;

public interface TileBannerController {

    void setBannerColor(int colorId);

    void showBanner(String text, Integer iconId);
}
