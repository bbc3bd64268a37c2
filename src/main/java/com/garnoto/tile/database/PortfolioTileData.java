/*
 * Portfolio storage contract that adds reloading a single object in place.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.PortfolioResources;

public interface PortfolioTileData extends BaseTileData<PortfolioResources>{
    void refresh(PortfolioResources portfolioResources);
}
