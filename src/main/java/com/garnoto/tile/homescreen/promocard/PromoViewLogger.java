/*
 * Holds the analytics delegate, plus the last promo ID and source that had an impression logged,
 * which the presenter compares to avoid logging repeats.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class PromoViewLogger {

    public final TileEventAnalyticsDelegate analyticsDelegate;
    public String lastLoggedSource;
    public String lastLoggedPromoId;

    public PromoViewLogger(TileEventAnalyticsDelegate analyticsDelegate) {
        this.analyticsDelegate = analyticsDelegate;
    }
}
