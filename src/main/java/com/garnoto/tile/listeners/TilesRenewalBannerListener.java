/*
 * Extends TileBannerController with one call that shows a renewal banner built from four int
 * arguments.
 */
package com.garnoto.tile.listeners;

import com.garnoto.tile.responsibilities.TileBannerController;

public interface TilesRenewalBannerListener extends TileBannerController {
    void showRenewalBanner(int type, int daysLeft, int stringID, int redirectType);
}
