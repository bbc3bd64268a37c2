/*
 * Sets a banner's visibility from a flag and receives Tile records to display.
 */
package com.garnoto.tile.responsibilities;

import com.pelsaza.android.data.table.Tile;

import java.util.List;

public interface GiftRecipientBannerDelegate {

    void setGiftRecipientBannerVisible(boolean isGiftRecipient);

    void showGiftRecipientTiles(List<Tile> recipientTiles);

}
